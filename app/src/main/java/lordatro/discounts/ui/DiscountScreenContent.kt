/*
 * Renders the discounts screen by watching the view model's discounts state and picking one
 * composable per state: a centered spinner while loading, a scrollable list when discounts
 * arrived, or one of two empty views. The loaded view stacks a titled list of discount items, a
 * divider, and a titled free-rides section, with fixed spacers between them.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp

import com.quatenex.appmall.R

import lordatro.compose_theme.dividerGrey
import lordatro.compose_theme.loadingGreen
import lordatro.discounts.DiscountsViewModel
import lordatro.discounts.DiscountsViewModel.DiscountsState.DiscountsLoaded
import lordatro.discounts.DiscountsViewModel.DiscountsState.Empty
import lordatro.discounts.DiscountsViewModel.DiscountsState.EmptyDiscountWithFreeRides
import lordatro.discounts.DiscountsViewModel.DiscountsState.Loading
import lordatro.discounts.model.DiscountsData

@Composable
@ExperimentalTextApi
fun DiscountContent(model: DiscountsViewModel = DiscountsViewModel()) {
    // collectAsState subscribes to the state flow, so every new emission recomposes this function
    // and the when below runs again with the latest state.
    val state by model.discountsState.collectAsState()
    // A delegated property cannot be smart-cast, hence the explicit casts in the branches; any
    // state not listed here draws nothing.
    when (state) {
        is Loading -> OnLoading()
        is DiscountsLoaded -> OnDiscountsLoaded((state as DiscountsLoaded).discounts)
        is Empty -> EmptyDiscounts()
        is EmptyDiscountWithFreeRides -> EmptyDiscountsWithFreeRides((state as EmptyDiscountWithFreeRides).numOfFreeRides)
        else -> { /* ignore */ }
    }
}

@Composable
fun OnLoading() {

    // Filling the whole size is what lets Alignment.Center place the spinner in the middle of the
    // screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = loadingGreen)
    }
}

@Composable
fun OnDiscountsLoaded(discounts: DiscountsData) {

    // The remembered scroll state starts at offset 0 and keeps its position across recompositions.
    Column(
        modifier = Modifier.verticalScroll(state = rememberScrollState(0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DiscountSectionTitle(text = stringResource(R.string.discount_section_title))
        // For items with ids 1, 2, 3 the flags are true, true, false; an item with the same id as
        // the last one also gets no separator.
        discounts.discounts.forEach { discount ->
            // every item but the last one gets a separator
            DiscountItem(discount, discounts.discounts.last().discount.discountId != discount.discount.discountId)
        }

        // A Spacer with padding has no content, so the padding alone makes a 24dp vertical gap.
        Spacer(modifier = Modifier.padding(top = 24.dp))
        Divider(color = dividerGrey, thickness = 1.dp)

        Spacer(modifier = Modifier.padding(top = 50.dp))
        DiscountSectionTitle(text = stringResource(R.string.discount_benefits_title))
        DiscountFreeRides(discounts.numberOfFreeRides)

        Spacer(modifier = Modifier.padding(top = 50.dp))
    }
}
