/*
 * Builds a single Text line showing a discount period: a localized prefix, a colon, then the start
 * and end values joined by a dash.
 */
package lordatro.discounts.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quatenex.appmall.R

import lordatro.compose_theme.discountDatesTextStyle

/**
 * The strings are inserted exactly as given, so start "A" and end "B" produce the prefix followed
 * by ": A - B".
 */
@Composable
fun DiscountDates(start: String, end: String) = Text(
    text = stringResource(id = R.string.discount_dates_prefix) + ": $start - $end",
    style = discountDatesTextStyle()
)
