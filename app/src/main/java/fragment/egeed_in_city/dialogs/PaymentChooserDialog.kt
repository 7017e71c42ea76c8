/*
 * Shows the payment methods held by an activity-scoped PaymentViewModel in a bottom-sheet list and
 * writes the user's choice back to that view model. onCreateView inflates the layout, fetches the
 * view model and attaches the adapter. onViewCreated then observes the method list and checks the
 * entry whose type matches the view model's selected payment. A tap checks the tapped row, stores
 * it as the clicked payment and closes the sheet. Checked flags are written straight onto the view
 * model's list items, so the host screen sees the same state.
 */
package fragment.egeed_in_city.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatenex.appmall.R
import com.quatenex.appmall.databinding.PaymentChooserBinding
import lordatro.booking_trip.PaymentOptionsAdapter
import lordatro.booking_trip.PaymentViewModel
import lordatro.future_travel.adapter.PaymentSelectionListener
import lordatro.model.book_travel.cancel.PaymentType
import utils.AccessibilityCheck

class PaymentChooserDialog : BottomSheetDialogFragment(), PaymentSelectionListener {

    companion object {
        const val TAG: String = "PaymentChooserDialog"
    }

    private lateinit var mBinding: PaymentChooserBinding
    private var paymentOptionsAdapter: PaymentOptionsAdapter? = null
    private var paymentViewModel: PaymentViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PaymentChooserBinding.inflate(inflater, container, false)
        // Scoping to the activity gives this sheet and its host one shared instance. The value is
        // null if the fragment has no activity.
        paymentViewModel = activity?.run { ViewModelProvider(this).get(PaymentViewModel::class.java) }

        // The adapter must exist before onViewCreated starts observing, because the observer
        // passes each new list to it.
        setPaymentAdapter()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setAccessibility()
        roundCorners(view)
        subscribeForPaymentEvents()
    }

    private fun setAccessibility() {
        context?.let {
            if (AccessibilityCheck.isExploreByTouchEnabled(it)) {
                mBinding.chooserTitleTv.contentDescription = getString(R.string.payment_methods_access)
                mBinding.chooserTitleTv.isFocusable = true;
                mBinding.chooserTitleTv.isFocusableInTouchMode = true;
                mBinding.chooserTitleTv.requestFocus()
                mBinding.chooserTitleTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    private fun roundCorners(view: View) {
        // Requires the root view to already have a parent, the sheet's container. That parent's
        // background is cleared so only this view's own background is drawn.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun subscribeForPaymentEvents() {
        paymentViewModel?.paymentMethods?.observe(viewLifecycleOwner) {
            paymentOptionsAdapter?.setPaymentMethods(it)
            // Index 0 is the fallback when no item's type matches the selected payment. Types are
            // compared by reference (===).
            var selectedIndex = 0

            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    if (it[i].paymentType === paymentViewModel?.selectedPayment?.value) {
                        selectedIndex = i
                        break
                    }
                }
                // Example: list [A, B, C] with B selected gives index 1, so B is checked and
                // stored again. With nothing matching, A is chosen.
                onPaymentSelected(selectedIndex)
            }
        }
    }

    private fun setPaymentAdapter() {
        paymentOptionsAdapter = PaymentOptionsAdapter(activity, this)
        mBinding.fragmentBookTripRvPayment.layoutManager = LinearLayoutManager(activity)
        mBinding.fragmentBookTripRvPayment.adapter = paymentOptionsAdapter
    }

    override fun onPaymentSelected(position: Int) {
        paymentViewModel?.setSelectedPayment(setAdapterAndGetSelected(position, false))
    }

    override fun onPaymentChoiceClick(position: Int) {
        paymentViewModel?.setClickedPayment(setAdapterAndGetSelected(position, true))
    }

    private fun setAdapterAndGetSelected(position: Int, isClick: Boolean): PaymentType? {
        var selectedPayment: PaymentType? = null
        val paymentMethods = paymentViewModel?.paymentMethods?.value
        // get throws if position is outside the list. The result is null only when there is no
        // list.
        val paymentMethod = paymentMethods?.get(position)
        if (paymentMethod != null) {
            selectedPayment = paymentMethod.paymentType
        }
        if (!paymentMethods.isNullOrEmpty()) {
            for (i in 0 until paymentMethods.size) {
                // Leaves exactly one item checked, the one at position, then redraws the whole
                // list.
                paymentMethods[i].isChecked = i == position
            }
            paymentOptionsAdapter?.notifyDataSetChanged()

            // Only taps close the sheet. Selection made by the observer leaves it open.
            if (isClick) {
                dismiss()
            }
        }
        return selectedPayment
    }
}
