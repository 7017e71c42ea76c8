/*
 * Wraps a click callback in a callable composable that draws an always-enabled back-arrow icon
 * button, with no content description on the icon.
 */
package lordatro.rating_trip

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

class RatingAppBarIcon(private val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClick,
            enabled = true,
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        )
    }
}
