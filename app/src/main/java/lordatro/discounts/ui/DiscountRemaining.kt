/*
 * Shows a one-line label followed by the remaining discount count, with both texts sharing a
 * baseline.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quatenex.appmall.R
import lordatro.compose_theme.discountRemainingStyle
import lordatro.compose_theme.discountRemainingValueStyle

/**
 * The count is shown through toString with no formatting, so zero or negative values appear
 * exactly as passed.
 */
@Composable
fun DiscountRemaining(count: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts align by baseline, so their differing styles still share one text line and
        // the Row's Top alignment does not position them.
        Text(
            modifier = Modifier.alignByBaseline(),
            style = discountRemainingStyle(),
            text = stringResource(R.string.discount_quantitiy_left),
        )
        // The 4dp horizontal padding adds space before and after the number.
        Text(
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = 4.dp),
            style = discountRemainingValueStyle(),
            text = count.toString()
        )
    }

}
