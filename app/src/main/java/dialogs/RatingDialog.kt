/*
 * Shows a feedback dialog and reports back whether the user chose the OK button. Title, message
 * and button text each come from StatusHelper.getTextByCode, with the matching string resource
 * passed as the second argument. The close icon and the OK button both dismiss the dialog, and
 * only OK first sets rateInStore. Every dismissal ends in onDismiss, which hands rateInStore to
 * the callback. The empty constructor lets the system rebuild the fragment, and a rebuilt dialog
 * has no callback.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.quatenex.appmall.R
import com.quatenex.appmall.StatusHelper

import lordatro.rating_trip.RateTripDialogCallback

class RatingDialog() : DialogFragment() {
    companion object {
        const val TAG = "RatingDialog"
    }

    /** Null in a dialog the system rebuilds, which then only closes. */
    var dialogCallback: RateTripDialogCallback? = null

    /**
     * The callback is kept only in this field, so it is lost when the fragment is recreated.
     */
    constructor(dialogCallback: RateTripDialogCallback) : this() {
        this.dialogCallback = dialogCallback
    }

    /**
     * Stays false on close-icon dismissal or any other dismissal that skips the OK button.
     */
    var rateInStore: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rating_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIconIv: ImageView = view.findViewById(R.id.fragment_rating_dialog_close_iv)
        val titleTv: TextView = view.findViewById(R.id.fragment_rating_dialog_title)
        val subTitle2Tv: TextView = view.findViewById(R.id.fragment_rating_dialog_title2)
        val okButtonTv: TextView = view.findViewById(R.id.fragment_rating_dialog_ok)
        val title = getString(R.string.app_ride_rating_positive_feedback_title)
        titleTv.text = StatusHelper.getTextByCode("APP_RIDE_RATING_POSITIVE_FEEDBACK_TITLE", title)
        val subTitle = getString(R.string.app_ride_rating_positive_feedback_message)
        subTitle2Tv.text = StatusHelper.getTextByCode("APP_RIDE_RATING_POSITIVE_FEEDBACK_MESSAGE", subTitle)
        val okButtonText = getString(R.string.app_ride_rating_positive_feedback_button)
        okButtonTv.text = StatusHelper.getTextByCode("APP_RIDE_RATING_POSITIVE_FEEDBACK_BUTTON", okButtonText)

        closeIconIv.setOnClickListener { dismiss() }

        okButtonTv.setOnClickListener {
            // Set before dismiss() so that onDismiss already sees true when it reports.
            rateInStore = true
            dismiss()
        }
    }

    /**
     * The callback runs before the superclass so it gets the result even as the dialog is torn
     * down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogCallback?.onDismiss(rateInStore)
        super.onDismiss(dialog)
    }

}
