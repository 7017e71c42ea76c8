/*
 * Renders an empty-state view: a column inset from each side by a third of the screen width and
 * pushed down by a fifth of the screen height, holding an icon above a centered message. Both
 * sizes are read from the current configuration on each composition.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import lordatro.compose_theme.emptyDiscountMessageStyle
import com.quatenex.appmall.R

@ExperimentalTextApi
@Composable
fun EmptyDiscounts() {
    // Integer division in dp: on a 360dp-wide screen each side gets 120dp, leaving about 120dp for
    // the icon and text.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(
            horizontal = (LocalConfiguration.current.screenWidthDp / 3).dp,
            vertical = 0.dp
        )
    ) {

       // A Box with only a height acts as a spacer, so an 800dp-tall screen leaves 160dp above the
       // icon.
       Box(modifier = Modifier.height((LocalConfiguration.current.screenHeightDp / 5).dp))

        // Unspecified tint keeps the drawable's own colors, and a null description marks the icon
        // as decorative for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_empty_discounts),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 8.dp),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(id = R.string.empty_discounts_and_rides),
            style = emptyDiscountMessageStyle(),
            textAlign = TextAlign.Center,
        )
    }
}
