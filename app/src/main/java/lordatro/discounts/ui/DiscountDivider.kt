/*
 * Draws a separator made of 16 dp of empty space above a full-width, 1 dp thick line in the
 * theme's divider grey.
 */
package lordatro.discounts.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import lordatro.compose_theme.dividerGrey

@Composable
fun DiscountDivider() = Column {
    // The Column stacks the spacer over the line, so the gap falls between the preceding content
    // and the divider.
    Spacer(Modifier.height(16.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = dividerGrey,
        thickness = 1.dp
    )
}
