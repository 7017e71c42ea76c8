/*
 * Holds shared composable lambdas built from string and drawable resources: a send label, a white
 * close icon, and a single-line centred title. A fourth lambda wraps that title under a fixed
 * content alpha. Declaring them once at top level lets composables reuse the same instances.
 */
package lordatro.rating_trip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import lordatro.compose_theme.orderRideBtnText
import com.quatenex.appmall.R

/**
 * The RowScope receiver lets this fill a slot that expects Row content, such as a Material
 * button's content.
 */
internal val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(id = R.string.label_send),
        style = orderRideBtnText())
}

/**
 * The white tint overrides the ambient content colour, and the description is read by
 * accessibility services.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_close_white_tik_tak),
        contentDescription = stringResource(R.string.back),
        tint = Color.White)
}

/**
 * The text is centred across the full width only because fillMaxWidth widens it. Longer text is
 * cut to one line.
 */
internal val lambda3: @Composable () -> Unit = {
    Text(text = stringResource(R.string.travel_state_trip_is_ended),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = orderRideBtnText())
}

/**
 * Material Text takes its alpha from LocalContentAlpha when the style sets no colour, so this
 * fixes the alpha to high whatever an enclosing component provides.
 */
internal val lambda4: @Composable () -> Unit = {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        lambda3.invoke()
    }
}
