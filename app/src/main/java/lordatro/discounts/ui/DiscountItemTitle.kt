/*
 * Shows a discount name as one Text, styled by discountItemTitleStyle from the compose theme.
 */
package lordatro.discounts.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import lordatro.compose_theme.discountItemTitleStyle

@Composable
fun DiscountItemTitle(name: String) {
    Text(
        text = name,
        style = discountItemTitleStyle()
    )
}
