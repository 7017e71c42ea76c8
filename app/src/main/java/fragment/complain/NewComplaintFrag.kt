/*
 * Builds the contact-us screen as a Compose UI hosted in a fragment. NewComplaintFrag creates a
 * ComposeView whose content is ComplaintScreen, passing in its activity and its own doBackPress,
 * so the action bar's close icon pops the fragment. ComplaintScreen lays a white sheet over a
 * header image. The sheet holds two option cards that open the general-inquiries and complaints
 * fragments through GlobalUtils, then social icons and two text links that open addresses through
 * the platform URI handler. The cards need the hosting FragmentActivity to navigate, and the
 * preview passes null.
 */
package fragment.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import lordatro.components.setStatusBarGradiant
import main.BaseFragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import lordatro.components.NewActionBar
import lordatro.compose_theme.complaintOptionDescripText
import lordatro.compose_theme.contactUsCardText
import lordatro.compose_theme.discountSubtitleGrey
import lordatro.compose_theme.greenText
import lordatro.compose_theme.ltGreenCardBg
import utils.GlobalUtils
import com.quatenex.appmall.R

class NewComplaintFrag : BaseFragment() {
    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends rather than when
            // the fragment does. A fragment kept on the back stack therefore gets a fresh
            // composition when its view is created again.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MaterialTheme {
                    // activity is read from the fragment at composition time and may be null if
                    // the fragment is detached; ComplaintScreen only forwards it to the navigation
                    // helpers.
                    ComplaintScreen(activity, doBackPress = {
                        doBackPress()
                    })
                }
            }
        }
        // The !! cannot fail here, since composeView was assigned just above.
        return composeView!!

    }

    override fun doBackPress() {
        // Guarded so that a back press after detaching does nothing, instead of letting
        // requireActivity throw.
        if (activity != null) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }


    override fun onResume() {
        super.onResume()
        // Applied on every resume, including on return from the inquiry or complaint screens that
        // this one opens.
        activity?.let { setStatusBarGradiant(it) }

    }
}


@Composable
fun ComplaintScreenPreview() {
    // Passes no activity and an empty back handler, so it renders the screen, but its cards have
    // no activity to navigate with.
    ComplaintScreen(null) {}
}

@Composable
fun ComplaintScreen(activity: FragmentActivity?, doBackPress: () -> Unit) {
    // The two columns overlap inside this Box: the header column sits at the top, and the white
    // sheet, drawn second, covers its lower part.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NewActionBar(
                null,
                stringResource(R.string.contact_us),
                R.drawable.ic_close_white_tik_tak,
                doBackPress
            )
            // Crop scaling fills the image bounds, so the picture is cut rather than letterboxed;
            // the sheet covers whatever lies below its top edge.
            Image(
                painter = painterResource(id = R.drawable.contact_us_screen_bg),
                contentDescription = "תמונה של מזכירה",
                contentScale = ContentScale.Crop
            )
        }

        // Takes 60% of the Box height and is aligned to the bottom. Background comes before
        // padding in the chain, so the rounded white shape spans the whole column and only the
        // content is inset by 30 and 26 dp.
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(start = 30.dp, end = 30.dp, top = 26.dp, bottom = 26.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ComplaintOptionButton(
                    R.drawable.ic_general_inquiries,
                    stringResource(R.string.general_inquiries_title),
                    stringResource(R.string.general_inquiries_descrip),
                ) { onClickGeneralInquiries(activity) }
                // A Spacer with 6 dp padding on every side and no size of its own is 12 dp tall,
                // which is the gap between the two cards.
                Spacer(modifier = Modifier.padding(6.dp))
                ComplaintOptionButton(
                    R.drawable.ic_complaints,
                    stringResource(R.string.complaints_title),
                    stringResource(R.string.complaints_descrip),
                ) { onClickComplaints(activity) }
            }
            // Takes all leftover height in the sheet, pushing the heading, social icons and links
            // down to its bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.stay_in_touch),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // Marks the text as a heading for accessibility services; with
                        // mergeDescendants false it stays its own node.
                        heading()
                    },
                color = discountSubtitleGrey,
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    ResourcesCompat.getFont(
                        LocalContext.current,
                        R.font.almoni_dl_aaa_regular
                    )!!
                ),
                textAlign = TextAlign.Center
            )
            SocialNetworkRow()
            // Same Spacer rule as above: 10 dp on each side gives 20 dp between the icons and the
            // link row.
            Spacer(modifier = Modifier.padding(10.dp))
            LinkRow()
        }
    }
}

@Composable
fun ComplaintOptionButton(
    icon: Int, title: String, description: String, onClick: () -> Unit
) {
    // Forces right-to-left layout whatever the device locale, so start is the right side. The icon
    // sits at the right and the text column to its left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Height is fixed at 90 dp, so a long title or description has to fit within it.
        Row(
            Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(
                    color = ltGreenCardBg.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(CornerSize(8.dp))
                )
                .padding(start = 20.dp, end = 20.dp)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = ""
            )
            Column(
                Modifier.padding(start = 24.dp, end = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = contactUsCardText()
                )
                Text(
                    text = description,
                    style = complaintOptionDescripText()
                )
            }
        }
    }
}

@Composable
fun SocialNetworkRow() {
    // Read during composition because LocalUriHandler is a composition local; the click lambdas
    // below call it later.
    val uriHandler = LocalUriHandler.current

    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each icon except the last has 24 dp end padding, so the gaps fall only between icons and
        // the centred row stays balanced.
        Image(
            painter = painterResource(id = R.drawable.ic_facebook_black),
            contentDescription = "facebook",
            modifier = Modifier
                .padding(end = 24.dp)
                .clickable {
                    uriHandler.openUri("https://www.facebook.com/example.page/?fref=ts")
                }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_instagram_black),
            contentDescription = "instagram",
            modifier = Modifier
                .padding(end = 24.dp)
                .clickable {
                    uriHandler.openUri("https://www.instagram.com/example_account/")
                }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_youtube_black),
            contentDescription = "youtube",
            modifier = Modifier.clickable {
                uriHandler.openUri("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
            }
        )
    }
}

@Composable
fun LinkRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // SpaceBetween puts the site link at one end of the row and the accessibility link at the
        // other.
        ClickableEggedSiteURL()
        ClickableAccessibilityLink()
    }
}


@Composable
fun ClickableEggedSiteURL() {
    val annotatedString = buildAnnotatedString {
        pushStyle(
            style = SpanStyle(
                color = greenText,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            )
        )
        // The try/finally pops the style pushed above even if appendLink throws, keeping the
        // builder's style stack balanced.
        try {
            appendLink(
                "www.transit.example",
                "https://www.transit.example/"
            )
        } finally {
            pop()
        }
    }

    val uriHandler = LocalUriHandler.current
    // The modifier click and onClick open the same address. onClick receives the tapped character
    // offset but ignores it, so any tap on the text does the same thing.
    ClickableText(text = annotatedString,
        modifier = Modifier.clickable {
            uriHandler.openUri("https://www.transit.example/")
        }, style = TextStyle(
            textAlign = TextAlign.Center
        ), onClick = {
            uriHandler.openUri("https://www.transit.example/")
        })
}

@Composable
fun ClickableAccessibilityLink() {
    // Read outside buildAnnotatedString because stringResource is composable and the builder
    // lambda is not.
    val statement = stringResource(R.string.accessibility_statement)
    val annotatedString = buildAnnotatedString {
        pushStyle(
            style = SpanStyle(
                color = greenText,
                fontWeight = FontWeight.Light,
                textDecoration = TextDecoration.Underline
            )
        )
        try {
            appendLink(
                statement,
                "http://www.transit.example"
            )
        } finally {
            pop()
        }
    }

    val uriHandler = LocalUriHandler.current

    // Same pattern as the site link: the text is underlined and both click paths open one fixed
    // address.
    ClickableText(text = annotatedString,
        modifier = Modifier.clickable {
            uriHandler.openUri("http://www.transit.example")
        }, style = TextStyle(
            textAlign = TextAlign.Center
        ), onClick = {
            uriHandler.openUri("http://www.transit.example")
        })
}

/**
 * Appends linkText wrapped in a string annotation whose tag and value are both linkUrl. The pop
 * here closes that annotation, the most recent push, so the annotation covers exactly linkText. A
 * style the caller pushed earlier stays open for the caller to pop.
 */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(
        tag = linkUrl,
        annotation = linkUrl
    )
    append(linkText)
    pop()
}

/**
 * Hands a new PublicInquiriesFragment, with its class name as the tag, to
 * GlobalUtils.beginFragmentTransaction, passing activity on as it is, null included.
 */
fun onClickGeneralInquiries(activity: FragmentActivity?) {
    GlobalUtils.beginFragmentTransaction(
        activity,
        PublicInquiriesFragment(),
        "PublicInquiriesFragment"
    )
}

/**
 * Same as above for ComplainMainFragment; each click builds a new instance.
 */
fun onClickComplaints(activity: FragmentActivity?) {
    GlobalUtils.beginFragmentTransaction(
        activity,
        ComplainMainFragment(),
        "ComplainMainFragment"
    )
}
