/*
 * Draws a Compose top app bar: a Material TopAppBar on a dark green background, with a centred
 * heading from a string resource and one trailing icon button that passes taps to the caller.
 */
package dalvovex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quatenex.appmall.R
import lordatro.compose_theme.topBarDarkGreen

/**
 * The bar's text and icon come from fixed resources, and a tap on the action button runs onClick.
 */
@Composable
fun EggedAppBar(
    title: String,
    iconStart: Boolean,
    navigationIcon: Boolean,
    iconResource: Int,
    onClick: () -> Unit,
) {
    // fillMaxWidth lets the centred heading span the title slot, and the 20.dp start padding moves
    // its centre to the right.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.about_egged_city_tv),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp),
                textAlign = TextAlign.Center,
            )
        },
        actions = {
            IconButton(onClick = { onClick() }) {
                // The white tint replaces the drawable's own colours so the arrow matches
                // contentColor, and the back string is its accessibility label.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_white_right),
                    contentDescription = stringResource(R.string.back),
                    tint = Color.White,
                )
            }
        },
        backgroundColor = topBarDarkGreen,
        contentColor = Color.White,
    )
}

@Composable
fun EggedAppBar() {
}
