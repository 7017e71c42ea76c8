/*
 * Renders a Material button with 22dp rounded corners, a caller-chosen background color, a 40dp
 * top margin and a label styled by orderRideBtnText. Clicks go straight to onClick.
 */
package lordatro.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import lordatro.compose_theme.orderRideBtnText

@Composable
fun RadiusButton(
    color: Color,
    btnText: String,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(22.dp)
    // Only the background is overridden; the other colors keep ButtonDefaults values.
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = color
    )
    Button(
        onClick = onClick,
        modifier = Modifier.padding(top = 40.dp),
        shape = shape,
        colors = buttonColors
    ) {
        Text(
            text = btnText,
            modifier = Modifier.padding(end = 7.dp),
            style = orderRideBtnText(),
        )
    }
}
