/*
 * Builds the home screen as a fragment that hosts a Compose tree: an action bar and a cropped
 * background picture fill the screen, and a white bottom sheet holds three right-to-left buttons
 * for buying tickets, lost and found, and contacting the company. The fragment owns a shared flow.
 * The screen collects it once and opens an expiration dialog on MainActivity for each value it
 * receives, and the fragment's onTimeCheckComplete lambda emits true into it. Every action that
 * needs the host requires it to be MainActivity and throws ClassCastException otherwise.
 */
package fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import lordatro.components.setStatusBarGradiant
import kotlinx.coroutines.flow.MutableSharedFlow
import main.BaseFragment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.R

import lordatro.components.NewActionBar
import lordatro.compose_theme.greenText
import lordatro.compose_theme.homePageCardDescription
import lordatro.compose_theme.homePageCardText
import lordatro.compose_theme.ltGreenCardBg
import lordatro.dialogs.ExpirationDialog

import utils.EventsUtils

import web.BaseRequest

class HomeScreenFrag() : BaseFragment() {
    /**
     * With no replay and a buffer of one, tryEmit succeeds without suspending. A value emitted
     * while no collector is active is lost. A second value sent before the collector takes the
     * first makes tryEmit return false, and that value is dropped.
     */
    val showDialogFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private var composeView: ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // The composition, and with it the flow collector started in HomeScreen, ends with the
            // view lifecycle rather than the fragment, so a recreated view starts a fresh
            // collector.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            // The status bar is styled only while an activity is attached; a detached fragment
            // skips it.
            activity?.let { setStatusBarGradiant(it) }

            setContent {
                MaterialTheme {
                    HomeScreen(activity, showDialogFlow, onTimeCheckComplete = {
                        showDialogFlow.tryEmit(true)
                    })
                }
            }
        }
        composeView = view
        return view
    }

    /**
     * Back from the home screen finishes the whole activity instead of popping a fragment.
     */
    override fun doBackPress() {
        activity?.apply {
            finish()
        }
    }
}


@Composable
fun HomeScreen(
    activity: FragmentActivity?,
    showDialogFlow: MutableSharedFlow<Boolean>,
    onTimeCheckComplete: () -> Unit
) {
    val uriHandler = LocalUriHandler.current

    // Shows the redirect dialog every time the flow emits
    LaunchedEffect(Unit) {
        // The key Unit starts this collection once when HomeScreen enters the composition. collect
        // never returns, so the collection runs until the composition is disposed.
        showDialogFlow.collect {
            // The cast throws ClassCastException only once a value arrives and the activity is
            // null or not MainActivity.
            openCustomWebsiteRedirectDialog(activity as MainActivity)
        }
    }

    // The Box stacks its children. The full-size picture column is drawn first, and the bottom
    // sheet column is drawn over its lower part.
    Box(Modifier
        .fillMaxSize()
        .semantics { }, contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .align(Alignment.TopCenter)
                .semantics(true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NewActionBar(R.drawable.new_action_bar_icon, null, null, null)

            Image(
                painter = painterResource(R.drawable.home_screen_bg),
                contentDescription = "תמונה של אוטובוס",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // The sheet covers the bottom 48% of the height with only its top corners rounded. Padding
        // comes after background, so the buttons sit inside the white area.
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.48f)
                .background(
                    color = Color.White, shape = RoundedCornerShape(
                        topStart = 24.dp, topEnd = 24.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                    )
                )
                .padding(20.dp, 10.dp, 20.dp, 10.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            HomeScreenButton(
                icon = R.drawable.ic_buy_tickets,
                title = stringResource(R.string.buy_tickets),
                description = stringResource(R.string.buy_tickets_description),
                onClick = {
                    onClickBuyTickets(activity, uriHandler, onTimeCheckComplete)
                }
            )
            // A Spacer padded 6dp on every side measures 12dp by 12dp, giving a 12dp gap between
            // buttons.
            Spacer(Modifier.padding(6.dp))
            HomeScreenButton(
                icon = R.drawable.ic_lost_and_found,
                title = stringResource(R.string.lost_found),
                onClick = { onClickLostAndFound(uriHandler) }
            )
            Spacer(Modifier.padding(6.dp))
            HomeScreenButton(
                icon = R.drawable.ic_contact_us,
                title = stringResource(R.string.contact_us),
                onClick = { onClickContactUs(activity) }
            )
        }
    }
}

fun onClickBuyTickets(
    activity: FragmentActivity?, uriHandler: UriHandler, onTimeCheckComplete: () -> Unit
) {
    val context = activity

    // The type check only guards the call; the opened URL does not depend on the activity.
    if (context !is MainActivity) throw ClassCastException("All Fragments Must Be Under Main Activity")
    val ticketsUrl = BaseRequest.RESERVED_SEATS

    uriHandler.openUri(ticketsUrl)
}

private fun openCustomWebsiteRedirectDialog(
    activity: MainActivity
) {
    activity.supportFragmentManager.also {
        // Each call shows a new dialog instance under this tag.
        ExpirationDialog.newInstance().show(it, "CreditCardDialog")
    }
}

fun onClickContactUs(
    activity: FragmentActivity?
) {
    // The check comes before logging, so a wrong host records no event.
    if (activity !is MainActivity) throw ClassCastException("All Fragments Must Be Under Main Activity")

    // The contact event is recorded before control passes to the activity's complaint flow.
    EventsUtils.mainContactUs()
    activity.onClickComplain()
}

fun onClickLostAndFound(uriHandler: UriHandler) {
    // The page is opened through the Compose UriHandler, which hands the fixed, percent-encoded
    // URL to the system.
    uriHandler.openUri("https://www.bus-company.example/%D7%90%D7%91%D7%93%D7%95%D7%AA.aspx")
}

@Composable
fun HomeScreenButton(
    @DrawableRes icon: Int,
    title: String,
    description: String? = null,
    onClick: () -> Unit
) {
    // Remembered so the ripple's press state survives recomposition of the button.
    val interactionSource = remember { MutableInteractionSource() }

    // Right-to-left is forced regardless of device locale, so Arrangement.Start places the icon at
    // the right edge and the text to its left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ltGreenCardBg.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(CornerSize(8.dp))
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = greenText),
                    enabled = true,
                    onClick = { onClick() }
                )
                .padding(vertical = 16.dp, horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(64.dp)) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = ""
                )
            }
            // Padding of 12dp on each side gives a 24dp gap between icon and text.
            Spacer(Modifier.padding(12.dp))
            Column (
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited to one line and cut with an ellipsis when it is too long.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = homePageCardText()
                )
                // The description and its 4dp gap appear only when a description is passed. Of the
                // three home buttons, only buy tickets passes one.
                if (description != null) {
                    Spacer(Modifier.padding(2.dp))
                    Text(
                        text = description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = homePageCardDescription()
                    )
                }
            }
        }
    }
}
