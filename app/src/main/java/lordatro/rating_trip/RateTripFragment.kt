/*
 * Builds a trip-rating screen in Compose and hosts it in a fragment: an app bar, a background
 * image and a white bottom sheet with five stars, two rows of improvement chips, a comment field,
 * a send button and a cancel link. The fragment creates RateTripViewModel, gives it the travel id
 * and tab flag from its arguments, and renders RatingTripScreen inside a ComposeView. The UI reads
 * rating, improvementList and comments with collectAsState and writes changes back through the
 * view model's setters. The send button only calls the view model. The fragment collects the view
 * model's openNextActivity, showError and showRatingDialog flows and reacts by going back, showing
 * a toast or opening RatingDialog. Cancel, the app bar arrow and the post-send exit all end in
 * backPress.
 */
package lordatro.rating_trip

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dialogs.RatingDialog
import kotlinx.coroutines.launch
import main.BaseFragment
import com.quatenex.appmall.App
import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.R
import lordatro.compose_theme.aboutBodyTextStyle
import lordatro.compose_theme.cursorGrey
import lordatro.compose_theme.indicatorGrey
import lordatro.compose_theme.tikTakBtn
import lordatro.compose_theme.tikTakBtnDisabled
import lordatro.compose_theme.topBarDarkGreen
import lordatro.compose_theme.tripRatingTitleStyle
import lordatro.db.DatabaseCore

/**
 * Base width of the app bar's back click box, which is H_DP minus SM_PADDING.
 */
const val H_DP = 72
/**
 * Radius of the sheet's two top corners. It also sets the sheet's vertical padding.
 */
const val CORNER_SIZE_DP = 20
/**
 * Inner padding on both sides of the sheet.
 */
const val BODY_PADDING_HONRIZONTAL_DP = 14
/**
 * Vertical padding equals the corner radius, so content starts below the rounded top corners.
 */
const val BODY_PADDING_VERTICAL_DP = CORNER_SIZE_DP
/**
 * Modifier.padding on an empty Spacer pads every side, so each spacer is twice its value. Here the
 * gap between stars is 4*2 + 3*2 = 14 dp.
 */
const val STAR_PADDING_DP = 4
/**
 * Used between the title, the feedback text and the stars, giving a 12 dp gap each time.
 */
const val TITLE_PADDING_DP = 6
/**
 * Used after the star bar and again after the send button.
 */
const val STAR_SECTION_PADDING_DP = 10
const val Y_INPUT_PADDING_DP = 6
const val RATING_STAR_ROUND_DP = 3
/**
 * Used as the spacer above the chips and subtracted from the app bar click box width.
 */
const val SM_PADDING = 4
const val BUTTON_WIDTH_DP = 140

/**
 * Feeds the view model with improvement texts from the database LiveData, then lays out the app
 * bar above a Box where the rating sheet sits over the background.
 */
@Composable
fun RatingTripScreen(viewLifecycleOwner : LifecycleOwner, ratingTripViewModel: RateTripViewModel) {
    // This registers an observer on each composition of this function, all tied to
    // viewLifecycleOwner.
    DatabaseCore.retrieveAllPushDataItemLiveData(App.appContext).observe(
        viewLifecycleOwner) {
        // A fresh list is built for each emission, so the view model gets a full replacement each
        // time, not an appended list.
        val iList = mutableListOf<String>()
        // An empty emission is ignored, so earlier improvement items stay in the view model. A
        // non-empty list with no matches still sets an empty list.
        if (it.size > 0) {
            it.forEach { item ->
                if (item != null && item.textCode != null && item.textCode.contains("Improvement")) {
                    iList.add(item.text)
                }
            }
            // Only the text strings go in. The rows later read improvementList as Improvement
            // objects, so that mapping happens in the view model.
            ratingTripViewModel.setImprovementListItems(iList)
        }
    }
    // This cast throws ClassCastException unless the screen is hosted in a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    Column(verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start
    ) {

        // The arrow uses the same backPress as the cancel link, so both leave the screen the same
        // way.
        RatingAppBar(topBarDarkGreen){
            backPress(activity, ratingTripViewModel.isFromTravelTab)
        }

        // Later children draw on top, so the sheet, aligned to the bottom end, covers the lower
        // part of the image.
        Box{
            //Background
            Image( contentScale = ContentScale.FillBounds,
                painter = painterResource(id = R.drawable.rating_trip_bg),
                contentDescription = "")
            //Rating bottom sheet
            TripRatingBottomSheet(Modifier.align(Alignment.BottomEnd), activity, ratingTripViewModel)

        }

    }

}

/**
 * Reads rating, improvement items and comments as state, so any change in the view model
 * recomposes the sheet. SpaceBetween spreads the leftover height between the children.
 */
@Composable
fun TripRatingBottomSheet(modifier: Modifier, activity : FragmentActivity, ratingTripViewModel : RateTripViewModel){
    val rating = ratingTripViewModel.rating.collectAsState()
    val improvementItems = ratingTripViewModel.improvementList.collectAsState()
    // The sheet takes 74% of the Box height and sits at the bottom end over the background image.
    Column(modifier = modifier
        .clip(
            RoundedCornerShape(topStart = CORNER_SIZE_DP.dp,
                topEnd = CORNER_SIZE_DP.dp)
        )
        .fillMaxHeight(0.74f)
        .background(Color.White)
        .padding(horizontal = BODY_PADDING_HONRIZONTAL_DP.dp,
                 vertical = BODY_PADDING_VERTICAL_DP.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally){
        // Clip comes before background so the white fill takes the rounded shape. Padding comes
        // after it so the padding stays inside the white area.
        val comments = ratingTripViewModel.comments.collectAsState()
        Text(text = stringResource(id = R.string.trip_rating_title),
             style = tripRatingTitleStyle())
        Spacer(modifier = Modifier.padding(TITLE_PADDING_DP.dp))
        Text(text = stringResource(id = R.string.feedback_message),
             style = aboutBodyTextStyle())
        Spacer(modifier = Modifier.padding(TITLE_PADDING_DP.dp))
        // The stars are stateless. A tap calls setRatingState, the rating flow changes, and the
        // new value comes back here to refill the stars.
        RatingStarBar(rating.value) {
            ratingTripViewModel.setRatingState(it)
        }
        Spacer(modifier = Modifier.padding(STAR_SECTION_PADDING_DP.dp))
        Text(text = stringResource(id = R.string.recommendation_message),
             style = aboutBodyTextStyle())
        Spacer(modifier = Modifier.padding(SM_PADDING.dp))
        // The rows split the list as take(3) and takeLast(2), which matches exactly only with five
        // items. With four items, the third item appears in both rows. With two or fewer, both
        // rows show the same items.
        ImprovementRow(
            improvementList = improvementItems.value.take(3)
        ) {item, isSelected ->
            ratingTripViewModel.setImprovementSelected(item, isSelected)
        }

        // Both rows report a toggle as the item string plus its new selected flag, so the view
        // model keys selection by text.
        ImprovementRow(
            improvementList = improvementItems.value.takeLast(2)
        ) {item, isSelected ->
            ratingTripViewModel.setImprovementSelected(item, isSelected)
        }

        Spacer(modifier = Modifier.padding(Y_INPUT_PADDING_DP.dp))
        // This is a controlled field. The text shown is only what comes back from onCommentsChange
        // through the comments flow, so dropping that round trip would freeze the input.
        CommentField(comments.value,
                    { newValue ->
                    ratingTripViewModel.onCommentsChange(newValue)},
            stringResource(id = R.string.comment_hint),
            KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done)
        )
        // SendBtn is a ColumnScope extension so it can use weight inside this Column.
        SendBtn(ratingTripViewModel)
        Spacer(modifier = Modifier.padding(STAR_SECTION_PADDING_DP.dp))
        // Cancel goes straight to backPress without telling the view model, so nothing typed or
        // selected is sent.
        ClickableText(text = AnnotatedString(stringResource(id = R.string.cancel)),
                                        style = aboutBodyTextStyle(),
        onClick = {
            backPress(activity, ratingTripViewModel.isFromTravelTab)
        })
    }
}


/**
 * Wraps one LazyRow of chips. The callback receives the item text and its new selected state.
 */
@Composable
fun ImprovementRow(improvementList: List<Improvement>,
                   setMapSelection: ((String, Boolean) -> Unit)
){
    // Right-to-left direction makes the chips start from the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,){
        LazyRow() {
            // The chip items are added through the improvementItems extension on the LazyRow
            // scope.
            improvementItems(improvementList, setMapSelection)
        }
    }
}

/**
 * Holds no state of its own. The caller owns the text and decides what each edit becomes.
 */
@Composable
fun CommentField(
    comment: String,
    onNewValue: (String) -> Unit,
    placeholder: String,
    keyboardOptions: KeyboardOptions
){
    // Right-to-left direction puts the label and text on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,){
        // With singleLine false and maxLines 10, the field grows line by line up to ten lines and
        // then scrolls. The Done action comes from the caller's keyboard options.
        TextField(
            value = comment,
            onValueChange = {newValue ->
                onNewValue(newValue)
            },
            label = { CommentPlaceholder(placeholder)},
            keyboardOptions = keyboardOptions,
            singleLine = false,
            maxLines = 10,
            colors = TextFieldDefaults.textFieldColors(
                textColor = cursorGrey,
                backgroundColor = Color.Transparent,
                cursorColor = cursorGrey,
                focusedIndicatorColor = indicatorGrey,
                unfocusedIndicatorColor = indicatorGrey,
                disabledIndicatorColor = indicatorGrey,
                focusedLabelColor = cursorGrey
            )
        )
    }
}

// Not skipped when the sheet recomposes: its view model is the same object while the rating, choices or
// comment it reads have changed.
@NonSkippableComposable
@Composable
fun ColumnScope.SendBtn(ratingTripViewModel: RateTripViewModel){
    // This is read once per composition. The button stays clickable when disabled, so the click
    // handler checks the flag again and only the colour signals the state.
    val sendEnabled = ratingTripViewModel.sendEnabled
    // weight(1f, false) gives the button a share of the leftover height without stretching it, so
    // it keeps its 44 dp height plus 20 dp top padding.
    val mModifier = Modifier
        .weight(1f, false)
        .padding(top = 20.dp)
        .height(44.dp)
        .width(BUTTON_WIDTH_DP.dp)
    // A 26 dp radius is larger than half of the 44 dp height. Compose caps corners at half the
    // smaller side, so the ends come out fully round.
    val mShape = RoundedCornerShape(26.dp)
    val mButtonColors = ButtonDefaults.buttonColors(
                        backgroundColor = if (sendEnabled)
                            tikTakBtn else tikTakBtnDisabled)
    // onClick captures sendEnabled from this composition, so a click acts on the state that was
    // last drawn.
    Button(
        onClick = {
                  if (sendEnabled)
                      onSendClicked(ratingTripViewModel)
        },
        modifier = mModifier,
        shape = mShape,
        colors = mButtonColors,
    ) {
        SendButtonLabel()
    }
}

/**
 * Just forwards to the view model. Results of the send reach the UI only through the flows the
 * fragment collects.
 */
fun onSendClicked(ratingTripViewModel: RateTripViewModel){
    ratingTripViewModel.onSendClicked()
}


///----------------------------------------------------------------------------Stars Composables----

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingStarBar(rating: Int, setRating: ((Int) -> Unit)) {
    // Star index i is filled when i + 1 <= rating. For example, rating 3 fills indices 0, 1 and 2,
    // rating 0 fills none, and any value above 5 fills all five.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(5) { index ->
            Spacer(modifier = Modifier.padding(STAR_PADDING_DP.dp))
            // The touch handler is remembered per star number and callback, and is rebuilt only
            // when setRating changes.
            Image(
                painter = painterResource(
                    id = if (index + 1 <= rating) R.drawable.trip_rating_star_filled
                    else R.drawable.trip_rating_star
                ),
                contentDescription = "",
                modifier = Modifier.pointerInteropFilter(
                    onTouchEvent = remember(setRating, index + 1) {
                        { event: MotionEvent ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                // The rating is set on the first touch down, not on release, so
                                // pressing a star picks it at once. Touching the same star again
                                // sets the same value, so the bar offers no way back to 0.
                                setRating(index + 1)
                            }
                            // Returning true for every event claims the whole gesture for this
                            // star, so later move and up events go to the same star.
                            true
                        }
                    })
            )
            Spacer(modifier = Modifier.padding(RATING_STAR_ROUND_DP.dp))
        }
    }
}



///----------------------------------------------------------------------------RatingAppBar----

@Composable
fun RatingAppBar(backgroundColor: Color,
                 onClick: () -> Unit
){
    // The clickable area is 72 - 4 = 68 dp wide, on the start side of the bar.
    val leftClickBoxModifier =
        Modifier
            .fillMaxHeight()
            .width(H_DP.dp - SM_PADDING.dp)
    // White content colour makes the icon and title text white on the given background.
    TopAppBar(modifier = Modifier.fillMaxWidth(),
        backgroundColor = backgroundColor,
        contentColor = Color.White) {
        // Both rows sit in this 64 dp Box and overlap at the start edge. The title row is drawn
        // after the click box.
        Box(modifier = Modifier.height(64.dp)){
            // Left click box
            Row(modifier = leftClickBoxModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high) {
                    // RatingAppBarIcon(onClick) returns a composable, which is invoked right away
                    // with the high content alpha set above.
                    RatingAppBarIcon(onClick)()
                }
            }// end left click box

            // Title box
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                // h6 becomes the default text style for whatever RatingAppBarTitle draws.
                ProvideTextStyle(value = MaterialTheme.typography.h6){
                    RatingAppBarTitle()
                }
            }// end title box
        }
    }
}

///----------------------------------------------------------------------------PreView----

@Composable
fun Preview(){

}

// ---------------------------------------------------------------------------- Navigation Back Press ----
fun backPress(activity : FragmentActivity, isFromTravelTab : Boolean){
    // Opened from the travel tab, this screen is a fragment on the back stack, so popping returns
    // to that tab.
    if (isFromTravelTab){
        activity.supportFragmentManager.popBackStack()
    }
    else{
        // Otherwise MainActivity is started with CLEAR_TOP, so activities above an existing
        // MainActivity are removed instead of stacking.
        val intent = Intent(activity, MainActivity::class.java)
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The current activity is not finished here, so leaving it depends on the flags above.
        activity.startActivity(intent)
    }
}

/**
 * Used as the TextField label, which Material shows inside the field when empty and moves up on
 * focus.
 */
@Composable
fun CommentPlaceholder(placeholder: String) = CommentFieldText(placeholder)()

@Composable
fun RatingAppBarTitle() = lambda4()

/**
 * The RowScope receiver matches the content lambda of Button, so the label can be placed directly
 * inside it.
 */
@Composable
fun RowScope.SendButtonLabel() = lambda1()

/**
 * Not composable. It runs while the LazyRow builds its item list and calls invoke on an
 * ImprovementRowContent made from the list and callback.
 */
fun LazyListScope.improvementItems(improvementList: List<Improvement>,
                                   setMapSelection: ((String, Boolean) -> Unit)) =
    with(ImprovementRowContent(improvementList, setMapSelection)) { invoke() }

// ---------------------------------------------------------------------------- Fragment ----
/**
 * Hosts RatingTripScreen for one travel. After a send it goes back (or shows the store rating
 * dialog first), the way backPress does for the screen's own cancel.
 */
class RateTripFragment : BaseFragment() {
    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreateView, which
     * reads them.
     */
    companion object {
        private const val TRAVEL_ID = "travelId"
        private const val IS_FROM_TRAVEL_TAB = "isFromTravelTab"

        /**
         * Use this to create the fragment. onCreateView calls requireArguments, which throws if no
         * bundle was set.
         */
        fun newInstance(travelId: String, isFromTravelTab: Boolean) = RateTripFragment().apply {
            arguments = Bundle().apply {
                putString(TRAVEL_ID, travelId)
                putBoolean(IS_FROM_TRAVEL_TAB, isFromTravelTab)
            }
        }
    }

    /**
     * Set at the start of onCreateView. Calling doBackPress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RateTripViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the same view model survives recreation of the view and gets
        // the id and flag set again.
        viewModel = ViewModelProvider(this).get(RateTripViewModel::class.java)
        // A missing id becomes the empty string rather than null.
        viewModel.setTravelId(requireArguments().getString(TRAVEL_ID, ""))
        viewModel.setIsFromTravelTab(requireArguments().getBoolean(IS_FROM_TRAVEL_TAB))
        // For each new view lifecycle owner, three collectors are launched in that owner's
        // lifecycleScope. They are cancelled when that view is destroyed. The first one leaves the
        // screen whenever openNextActivity emits.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycleScope?.launch { viewModel.openNextActivity.collect { doBackPress() } }
            owner?.lifecycleScope?.launch {
                viewModel.showError.collect {
                    // Any showError emission gives the same generic toast, whatever the value.
                    Toast.makeText(requireContext(), R.string.text_general_error, Toast.LENGTH_SHORT).show()
                }
            }
            owner?.lifecycleScope?.launch {
                viewModel.showRatingDialog.collect {
                    // On dismiss the dialog reports whether the user chose the store. Either way
                    // the screen is closed afterwards.
                    RatingDialog(object : RateTripDialogCallback {
                        override fun onDismiss(goToStore: Boolean) {
                            if (goToStore) {
                                try {
                                    // The market scheme needs an app that handles it. Without one,
                                    // startActivity throws ActivityNotFoundException and the error
                                    // toast is shown instead.
                                    startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + requireContext().packageName)))
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(requireContext(), R.string.text_general_error, Toast.LENGTH_SHORT).show()
                                }
                            }
                            // Runs after the store activity is started, so going back happens
                            // whether or not the store opened.
                            doBackPress()
                        }
                    }).show(parentFragmentManager, RatingDialog.TAG)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // viewLifecycleOwner ties the screen's database observer to this view, so it
                    // stops when the view is destroyed.
                    RatingTripScreen(viewLifecycleOwner, viewModel)
                }
            }
        }
    }

    /**
     * When the fragment is not attached, activity is null and nothing happens.
     */
    override fun doBackPress() {
        activity?.let { backPress(it, viewModel.isFromTravelTab) }
    }
}
