/*
 * Wraps a placeholder string in a callable composable that draws it as end-aligned text.
 */
package lordatro.rating_trip

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

class CommentFieldText(private val placeholder: String) {

    @Composable
    operator fun invoke() {
        Text(text = placeholder, textAlign = TextAlign.End)
    }
}
