/*
 * Renders the discounts area when there are no discounts: a titled section with an empty-content
 * message, then a divider and a gap, then a benefits section showing the free-ride count.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lordatro.compose_theme.emptyDiscountMessageStyle
import com.quatenex.appmall.R

@Composable
fun EmptyDiscountsWithFreeRides(freeRides: Int) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(vertical = 16.dp)
    ) {

        DiscountSectionTitle(stringResource(R.string.discount_section_title))

        // The 48dp bottom padding here and the 48dp Spacer after the divider give equal gaps above
        // and below it.
        Text(
            text = stringResource(id = R.string.discounts_empty_content),
            style = emptyDiscountMessageStyle(),
            modifier = Modifier.padding(start = 20.dp, top = 22.dp,bottom = 48.dp),
        )

        DiscountDivider()

        Spacer(modifier = Modifier.height(48.dp))

        DiscountSectionTitle(stringResource(R.string.discount_benefits_title))

        // freeRides is passed through unchanged, so how zero or any other count is shown is up to
        // DiscountFreeRides.
        DiscountFreeRides(freeRides)

    }
}
