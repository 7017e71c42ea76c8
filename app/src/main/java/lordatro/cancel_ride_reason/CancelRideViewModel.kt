/*
 * Holds the cancel-reason screen's comment text, reason list and travel id. One-off events for
 * error, going home and the rating dialog are sent through shared flows with a one-slot buffer
 * that drops the oldest event. tryEmit therefore never suspends, but with no replay, an event
 * emitted while nothing collects is lost. Selection changes replace the list with copied Reason
 * objects. onSendClicked sends the current state as one analytics event and then signals going
 * home.
 */
package lordatro.cancel_ride_reason

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import lordatro.rating_trip.ContractRateTrip

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import log.AppAnalytics

class CancelRideViewModel : ViewModel(), ContractRateTrip.View {
    private val _comments = MutableStateFlow("")
    val comments: StateFlow<String> = _comments.asStateFlow()
    private val _reasonList = MutableStateFlow<List<Reason>>(emptyList())
    val reasonList = _reasonList.asStateFlow()
    private val _travelId = mutableStateOf("")
    val travelId : String get() = _travelId.value
    val showError = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _goHome = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val goHome: MutableSharedFlow<Boolean> = _goHome
    val showRatingDialog = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun setTravelId(id: String) {
        _travelId.value = id
    }

    fun onCommentsChange(newValue: String) {
        _comments.value = newValue
    }

    fun setReasonListItems(cancelReasonsTextList: List<Reason>) {
        _reasonList.value = cancelReasonsTextList
    }

    fun setReasonSelected(text: String, selected: Boolean) {
        // Matching is by text, so every reason that shares the text changes. If nothing changes,
        // the new list equals the old one and the StateFlow emits nothing.
        _reasonList.update { list ->
            list.map { reason ->
                if (reason.text == text) {
                    reason.copy(selected = selected)
                } else {
                    reason
                }
            }
        }
    }

    /**
     * "send" button becomes enable if either the user has marked at least one checkbox or entered a
     * free text
     */
    fun getSendEnabled(): Boolean =
        _reasonList.value.any { reason: Reason ->
            reason.selected
        } || _comments.value.isNotEmpty()


    override fun showError() {
        showError.tryEmit(true)
    }

    override fun hideProgressBar() {
    }

    override fun openNextActivity() {
        _goHome.tryEmit(true)
    }
    override fun showRatingDialog() {
        showRatingDialog.tryEmit(true)
    }

    override fun showProgressBar() {

    }

    fun onSendClicked() {
        // Unselected reasons and an empty comment are logged as the literal string "null", not
        // omitted.
        var userTypedText = "null"
        val params = HashMap<String, CharSequence>()
        params["travel_id"] = _travelId.value
        // Each reason adds its code as a key. For example, with R1 selected and R2 not, the params
        // are travel_id→id, R1→R1's text and R2→"null". A repeated code keeps only the last
        // reason's value.
        _reasonList.value.forEach { reason ->
            userTypedText = if (reason.selected) {
                reason.text
            } else {
                "null"
            }
            params[reason.code] = userTypedText
        }

        params["CANCEL_REASON_ACTIVE_ANY"] =
            _comments.value.ifEmpty {
                "null"
            }

        AppAnalytics.postEvent("tk_cancel_reason_active", params)

        // The home event is emitted only after the analytics event is posted.
        openNextActivity()
    }
}
