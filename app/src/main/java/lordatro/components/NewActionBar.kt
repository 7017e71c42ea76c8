/*
 * Builds a 56dp green action bar in Compose and, separately, paints the activity window behind a
 * transparent status bar with a drawable. Inside the bar, the optional icon, title and close image
 * all sit in one Box, so the icon and title both center and overlap. Only the close image is moved
 * to the start edge. setStatusBarGradiant works on the window itself and does not depend on the
 * composable.
 */
package lordatro.components

import android.graphics.drawable.Drawable
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.quatenex.appmall.R
import lordatro.compose_theme.greenText

@Composable
fun NewActionBar(
    @DrawableRes drawable: Int?,
    title: String?,
    @DrawableRes closeBtn: Int?,
    closeBtnOnClick: (() -> Unit)?
) {
    // Applied on all four sides of the title text only.
    var padding = 4.dp
    Box(
        Modifier.fillMaxWidth().height(56.dp).background(greenText)
            .padding(start = 20.dp, end = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Any non-null drawable shows the fixed action bar icon
        if (drawable != null) {
            // The drawable argument only decides whether the icon shows; its value is never read.
            // The announced label joins two string resources with a space.
            Image(
                painter = painterResource(id = R.drawable.new_action_bar_icon),
                contentDescription = stringResource(R.string.heading) + " " + stringResource(R.string.egged),
            )

        }
        if (title != null) {
            // Screen readers hear the heading prefix plus the title, e.g. title "Rides" gives
            // heading string + " Rides".
            val contDesc = stringResource(R.string.heading) + " " + title
            Text(
                modifier = Modifier
                    .padding(padding)
                    .semantics {
                        contentDescription = contDesc
                    },
                text = title,
                color = Color.White,
            )
        }
        if (closeBtn != null) {
            // The passed closeBtn id is drawn here, unlike the icon above.
            Image(
                painter = painterResource(id = closeBtn),
                contentDescription = "כפתור סגור",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        // With a null callback the image still takes taps but nothing happens.
                        closeBtnOnClick?.invoke()
                    },
            )

        }

    }
}

@Suppress("DEPRECATION")
fun setStatusBarGradiant(activity: FragmentActivity) {
    val window: Window = activity.window
    val background: Drawable? =
        AppCompatResources.getDrawable(activity, R.drawable.new_app_bar)

    // Without this flag the window does not draw the system bar background, and the status bar
    // color below would have no effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = activity.resources.getColor(android.R.color.transparent)
    // If the drawable lookup returns null, the window background is set to null.
    window.setBackgroundDrawable(background)
}
