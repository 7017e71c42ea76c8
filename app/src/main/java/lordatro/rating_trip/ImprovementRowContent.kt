/*
 * Emits one rounded, outlined button per improvement into a lazy list. Selected buttons are black
 * with white text; the others are white with black text. A click passes the item's text and its
 * flipped selection to the supplied callback. Nothing in this class changes the list, so a
 * button's look only changes once the caller supplies a new list with the updated flag.
 */
package lordatro.rating_trip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ImprovementRowContent(
    private val improvementList: List<Improvement>,
    private val setMapSelection: (String, Boolean) -> Unit,
) {

    operator fun LazyListScope.invoke() {
        items(improvementList.size) { index ->

            val text = improvementList[index].text
            val selected = improvementList[index].selected

            OutlinedButton(
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                onClick = remember(setMapSelection, text, selected) {
                    {
                        // The handler is remembered with the callback, text and selected flag as
                        // keys. Once selected flips, the handler is rebuilt, so a second click
                        // sends the opposite value and does not repeat the first.
                        setMapSelection.invoke(text, !selected)
                    }
                },
                shape = RoundedCornerShape(22.dp),
                border = BorderStroke(1.dp, Color.Black),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (selected) Color.Black else Color.White,
                    contentColor = if (selected) Color.White else Color.Black
                )
            ) {
                Text(
                    text = text,
                    fontSize = 12.sp,
                    letterSpacing = 0.1.sp
                )
            }
        }
    }
}
