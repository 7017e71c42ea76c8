/*
 * Converts a Dp to sp through the current composition's density, so it must run inside a
 * composable.
 */
package lordatro.discounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit


@Composable
fun Dp.dpToSp(): TextUnit {
    val density = LocalDensity.current
    return with(density) { this@dpToSp.toSp() }
}
