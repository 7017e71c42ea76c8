/*
 * Reads the comma-separated active reason codes from shared preferences, turns each into a Reason
 * with its catalogue text, and mirrors that list into CheckboxString rows shown by
 * CheckboxAdapter. Checkbox clicks and comment edits go to CancelRideViewModel, which decides
 * after each change whether send is enabled. The send button starts disabled. Leaving is triggered
 * by the view model's goHome flow as well as by the two buttons.
 */
package lordatro.cancel_ride_reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatenex.appmall.MainActivity
import com.quatenex.appmall.StatusHelper
import com.quatenex.appmall.databinding.FragmentCacnelRideReasonBinding
import kotlinx.coroutines.launch
import lordatro.adapters.CheckboxAdapter
import lordatro.adapters.OnItemClickListener
import main.BaseFragment
import utils.SharedPrefsUtils

/**
 * Asks why the ride was cancelled: the reasons the configuration lists (their texts from the text
 * catalogue) and a free text. Sending, "not now" and back all go to the home screen.
 */
class CancelRideFragment : BaseFragment(), OnItemClickListener {
    companion object {
        const val TAG = "CancelRideFragment"
        private const val TRAVEL_ID = "travelId"

        fun newInstance(travelId: String) = CancelRideFragment().apply {
            arguments = Bundle().apply { putString(TRAVEL_ID, travelId) }
        }
    }

    private lateinit var viewModel: CancelRideViewModel
    private lateinit var binding: FragmentCacnelRideReasonBinding
    private lateinit var rows: List<CheckboxString>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCacnelRideReasonBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(CancelRideViewModel::class.java)
        // A bundle without this key gives an empty travel id, not null; requireArguments throws
        // only when no bundle was set at all.
        viewModel.setTravelId(requireArguments().getString(TRAVEL_ID, ""))
        // Blank pieces are dropped, so a null or empty preference gives no rows, and "a,,b," gives
        // exactly a and b.
        viewModel.setReasonListItems(SharedPrefsUtils.cancelReasonActiveCodes.orEmpty().split(",")
            .filter { it.isNotBlank() }.map { Reason(it, StatusHelper.getTextByCode(it), false) })
        // Rows are copied once from the current reasonList, in the same order as the adapter shows
        // them, which onItemClick depends on.
        rows = viewModel.reasonList.value.map { CheckboxString(it.selected, it.text, it.code) }
        binding.fragmentCancelRv.layoutManager = LinearLayoutManager(context)
        binding.fragmentCancelRv.adapter = CheckboxAdapter(rows, this)
        binding.fragmentReasonTripTextbox.doAfterTextChanged {
            viewModel.onCommentsChange(it.toString())
            binding.sendBtn.isEnabled = viewModel.getSendEnabled()
        }
        binding.sendBtn.isEnabled = false
        binding.sendBtn.setOnClickListener { viewModel.onSendClicked() }
        binding.fragmentReasonTripNotNowBtn.setOnClickListener { doBackPress() }
        binding.warpTopBarBackIm.setOnClickListener { doBackPress() }
        binding.warpTopBarMenuImg.setOnClickListener { MainActivity.onClickActionBarMenu() }
        // A fresh collector starts in each new view's lifecycleScope and ends with that view; a
        // null owner, after the view is gone, starts nothing.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycleScope?.launch { viewModel.goHome.collect { doBackPress() } }
        }
        return binding.root
    }

    override fun onItemClick(position: Int) {
        // The reason is identified to the view model by its text, not its code.
        viewModel.setReasonSelected(rows[position].text, rows[position].isMarked)
        binding.sendBtn.isEnabled = viewModel.getSendEnabled()
    }

    /** The reasons list has no rating. */
    override fun onItemRatingClick(travelId: String) {
    }

    override fun doBackPress() {
        // A null name with INCLUSIVE pops every back stack entry, not just this one.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
