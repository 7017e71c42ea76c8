/*
 * Shows the free-ride section in one of two forms, chosen by the count: a padded column with a
 * localized title above the remaining amount (drawn by DiscountRemaining), or a single padded
 * message saying there are no free rides.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quatenex.appmall.R

import lordatro.compose_theme.discountItemTitleStyle
import lordatro.compose_theme.noFreeRidesStyle

/**
 * Zero and negative counts both take the empty branch.
 */
@Composable
fun DiscountFreeRides(count: Int) = if (count > 0) OnAvailableFreeRides(count) else OnEmptyRides()

@Composable
private fun OnAvailableFreeRides(count: Int) = Column(
    Modifier.padding(
        start = 20.dp,
        top = 8.dp
    )
) {
    val title = stringResource(R.string.free_rides_title)
    Text(
        text = title,
        modifier = Modifier.padding(vertical = 6.dp),
        style = discountItemTitleStyle()
    )
    // The count is passed on unchanged, and on this branch it is always at least 1.
    DiscountRemaining(count)
}

/**
 * The extra top and bottom padding gives the message vertical space of its own, since it has no
 * title row above it.
 */
@Composable
private fun OnEmptyRides() = Text(
    text = stringResource(R.string.discounts_no_free_rides),
    modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 16.dp),
    style = noFreeRidesStyle()
)
