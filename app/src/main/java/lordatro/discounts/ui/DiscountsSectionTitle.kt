/*
 * Draws a section heading in the bold grey title style, inset 20dp from the start with 16dp above
 * and 10dp below.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import lordatro.compose_theme.discountTitleGryBold

@Composable
fun DiscountSectionTitle(text : String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 10.dp),
        style = discountTitleGryBold()
    )
}
