/*
 * Shows a discount's peak and off-peak rates side by side, split by a thin vertical rule.
 * DiscountRates reads each rate from DiscountsViewModel.peakRate and offPeakRate and passes it,
 * with a localized title, to DiscountSingleRate. DiscountSingleRate stacks the title above the
 * number and the currency sign.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import lordatro.compose_theme.discountRateSign
import lordatro.compose_theme.discountRateStyle
import lordatro.compose_theme.discountRateTitleStyle
import lordatro.discounts.DiscountsViewModel
import lordatro.discounts.model.DiscountItemModel

import com.quatenex.appmall.R

@Composable
fun DiscountRates(discount: DiscountItemModel) {
    // IntrinsicSize.Min gives the row the height of its tallest child, so the fillMaxHeight on the
    // divider and columns has that height to fill rather than all the available space.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(vertical = 20.dp)
        ,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        DiscountSingleRate(
            stringResource(id = R.string.discount_rate_peak),
            DiscountsViewModel.peakRate(discount)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
            ,
            color = Color(0xe7, 0xe7, 0xe7),
            thickness = 1.dp
        )

        Spacer(modifier = Modifier.width(24.dp))

        DiscountSingleRate(
            stringResource(id = R.string.discount_rate_offpeak),
            DiscountsViewModel.offPeakRate(discount)
        )

    }
}
@Composable
private fun DiscountSingleRate(title: String, rate: Double) {
    // With fillMaxHeight, SpaceBetween keeps the title at the top and the rate at the bottom, so
    // both rates line up at the bottom even if one title wraps.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,

    ) {
        Text(title, style = discountRateTitleStyle())
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Double.toString prints the default form, for example 10.0 gives "10.0". Baseline
            // alignment keeps the number and the sign on one text line despite their different
            // styles.
            Text(rate.toString(), style = discountRateStyle(), modifier = Modifier.alignByBaseline())
            Text("\u20aa", style = discountRateSign(), modifier = Modifier.alignByBaseline().padding(horizontal = 2.dp), fontWeight = FontWeight.W700)
        }
    }
}
