/*
 * Renders one discount as a column placed 20dp from the top and start: title, start and end dates,
 * rates, remaining quantity, then an optional divider. Both dates pass through the private
 * dateFormat helper to become short strings before DiscountDates receives them, and the caller's
 * showDivider flag decides whether a divider closes the column.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import lordatro.discounts.model.DiscountsItem

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun DiscountItem(discount: DiscountsItem, showDivider: Boolean) {


    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DiscountItemTitle(name = discount.discount.name)

        DiscountDates(
            start = dateFormat(discount.discount.discountAvailable.start),
            end = dateFormat(discount.discount.discountAvailable.end)
        )

        DiscountRates(discount = discount.discount)

        DiscountRemaining(count = discount.quantityLeft)

        // Nothing follows the remaining count unless the caller passes true.
        if (showDivider)
            DiscountDivider()
    }
}

private fun dateFormat(date: Date): String {
    // A new formatter is built on every call, using the device's default locale, and prints
    // two-digit day, month and year joined by dots.
    val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
    return dateFormat.format(date)
}
