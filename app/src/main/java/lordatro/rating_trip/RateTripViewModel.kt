/*
 * Holds the state of a trip rating screen and sends it as a rating request. That state is the star
 * rating, comment text, improvement chips and travel id. Screen input arrives through the setters
 * and is kept in state flows. onSendClicked builds the request from the current values. Its
 * success callback posts an analytics event and then emits on either the rating-dialog flow or the
 * next-screen flow; a failure emits on the error flow. Each event flow keeps one buffered value
 * and drops the oldest, so tryEmit never suspends, and with no collector only the latest event
 * waits. The View contract's progress calls do nothing.
 */
package lordatro.rating_trip

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import lordatro.model.book_travel.feedback.FeedbackResponse
import lordatro.model.rating.RatingReq
import lordatro.rest.egged_picku.NetworkCore
import lordatro.utils.Listener
import lordatro.utils.TimeHelper

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import log.AppAnalytics
import log.AppAnalyticsEventsEnum

import utils.SharedPrefsUtils

class RateTripViewModel : ViewModel(), ContractRateTrip.View {

    // rating
    private val _rating = MutableStateFlow(0)
    /**
     * The rating starts at 0, which sendEnabled treats as no rating given.
     */
    val rating = _rating.asStateFlow()

    // comment
    private val _comments = MutableStateFlow("")
    val comments = _comments.asStateFlow()

    // improvementList
    private val _improvementList = MutableStateFlow(listOf<Improvement>())
    val improvementList = _improvementList.asStateFlow()

    /** Travel Id */
    private val _travelId = mutableStateOf("")
    /**
     * The travel id is backed by Compose state, so a composable that reads travelId recomposes
     * when setTravelId changes it.
     */
    val travelId: String
        get() = _travelId.value

    fun setTravelId(id: String) { _travelId.value = id }


    /** Is from travel tab */
    private val _isFromTravelTab = mutableStateOf(false)
    val isFromTravelTab: Boolean
        get() = _isFromTravelTab.value

    fun setIsFromTravelTab(fromTravelTab: Boolean) { _isFromTravelTab.value = fromTravelTab }

    val showError = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val _openNextActivity = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val openNextActivity = _openNextActivity

    val showRatingDialog = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The map is filled on each successful send and kept between sends. Every key is written again
     * on each success rather than cleared first.
     */
    private val _customMap = mutableMapOf<String, String>()
    val customMap = _customMap


    fun onCommentsChange(newValue: String) {
        _comments.value = newValue
    }

    fun setRatingState(rating: Int) {
        _rating.value = rating
    }

    /**
     * Replaces the whole list with the given texts, all unselected. Duplicate texts become
     * separate entries, but setImprovementSelected then toggles them together because it matches
     * on text.
     */
    fun setImprovementListItems(improvementTextList: List<String>) {
        val list = mutableListOf<Improvement>()
        improvementTextList.forEach { list.add(Improvement(it, false)) }
        _improvementList.value = list
    }

    /**
     * Items are matched by text, not position, and the list is rebuilt through update so the flow
     * emits a new list. A text that is not in the list leaves every item unchanged.
     */
    fun setImprovementSelected(text: String, selected: Boolean) {
        _improvementList.update { improvementList ->
            improvementList.map {
                if (it.text == text) it.copy(selected = selected) else it
            }
        }
    }

    /**
     * Computed on each read rather than exposed as a flow. It is false only when the rating is 0
     * or less, no improvement is selected and the comment is empty. For example, rating 0 with
     * comment "ok" gives true.
     */
    val sendEnabled: Boolean
        get() = when {
            _rating.value <= 0 && _improvementList.value.none { it.selected } && _comments.value.isEmpty() -> {
                false
            }
            else -> true
        }

    override fun showError() {
        // With the buffer slot and DROP_OLDEST, tryEmit always succeeds here, so its result is not
        // checked.
        showError.tryEmit(true)
    }

    override fun openNextActivity() {
        _openNextActivity.tryEmit(true)
    }

    override fun showRatingDialog() {
        showRatingDialog.tryEmit(true)
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    fun onSendClicked() {
        // The arguments are, in order, the rate, travel id, comment and reason codes. The reasons
        // are copied into a new ArrayList when the request is built.
        val ratingReq = RatingReq(
            _rating.value,
            travelId,
            _comments.value,
            // One reason per selected improvement: its place in the list, from 1.
            ArrayList(_improvementList.value.mapIndexedNotNull { index, improvement ->
                if (improvement.selected) "reason-code-${_rating.value}-${index + 1}" else null
            }),
        )

        val sentComment = _comments.value
        val sentTravelId = travelId

        NetworkCore.feedbackTravel(object : Listener<FeedbackResponse> {
            override fun onSuccess(data: FeedbackResponse) {
                // These values are taken when the request is built, so they match what was sent.
                customMap["comment"] = sentComment
                customMap["travel_id"] = sentTravelId
                // The rate is stored as a string, for example 4 becomes "4".
                customMap["rating"] = "" + ratingReq.rate
                // get the reason id values from the reasons
                if (ratingReq.reasons != null && ratingReq.reasons.isNotEmpty()) {
                    // This is the list's string form, e.g. "[reason-code-4-1, reason-code-4-3]".
                    // Each check looks for "rate-n" in it, so rating_n is true when the nth
                    // improvement was selected: rating_1 and rating_3 here.
                    val oneChar = ratingReq.reasons.toString()
                    // Each pattern is "rate-n", for example "4-2" for rating 4. All reasons share
                    // the same rate, so only the index tells them apart.
                    val reason1 = String.format("%d-%d", ratingReq.rate, 1)
                    val reason2 = String.format("%d-%d", ratingReq.rate, 2)
                    val reason3 = String.format("%d-%d", ratingReq.rate, 3)
                    val reason4 = String.format("%d-%d", ratingReq.rate, 4)
                    val reason5 = String.format("%d-%d", ratingReq.rate, 5)

                    if (oneChar.contains(reason1)) {
                        customMap["rating_1"] = "true"
                    } else {
                        customMap["rating_1"] = "false"
                    }
                    if (oneChar.contains(reason2)) {
                        customMap["rating_2"] = "true"
                    } else {
                        customMap["rating_2"] = "false"
                    }
                    if (oneChar.contains(reason3)) {
                        customMap["rating_3"] = "true"
                    } else {
                        customMap["rating_3"] = "false"
                    }
                    if (oneChar.contains(reason4)) {
                        customMap["rating_4"] = "true"
                    } else {
                        customMap["rating_4"] = "false"
                    }
                    if (oneChar.contains(reason5)) {
                        customMap["rating_5"] = "true"
                    } else {
                        customMap["rating_5"] = "false"
                    }
                } else {
                    // With no reasons, every flag is false, so the map carries all five rating
                    // keys on every success.
                    customMap["rating_1"] = "false"
                    customMap["rating_2"] = "false"
                    customMap["rating_3"] = "false"
                    customMap["rating_4"] = "false"
                    customMap["rating_5"] = "false"
                }
                AppAnalytics.postEvent(
                    AppAnalyticsEventsEnum.TIKTAK_RATE_RIDE_INTERNAL,
                    customMap
                )
                // The dialog needs the rate to reach the stored threshold and the duration to the
                // last prompt to be at most minus the snooze days. With threshold 4, snooze 30 and
                // duration -40, -40 ≤ -30 holds, so rating 4 shows the dialog. With duration -10
                // the next screen opens instead.
                if (ratingReq.rate >= SharedPrefsUtils.appRatingThreshold!!
                    && TimeHelper.getDurationInDaysFromNow(SharedPrefsUtils.appRatingLastTime) <= -SharedPrefsUtils.appRatingDaysToSnooze!!) {
                    showRatingDialog()
                } else {
                    openNextActivity()
                }
            }

            override fun onFailure(message: String) {
                // The failure message is not passed on; observers only get true on showError.
                showError()
            }
        }, ratingReq)
    }
}
