/*
 * Shows how many rides are left on the travel card. Creating the view inflates the layout and
 * builds a presenter that starts the ride-count request at once, and that presenter later calls
 * loadNumberOfTickets or shows its own failure toast. Each new view creation therefore issues a
 * new request. The back arrow pops the fragment back stack.
 */
package lordatro.travel_tab.balance_ride;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentBalanceRideBinding;

import lordatro.utils.DebugToastManager;

import main.BaseFragment;

public class BalanceRideFragment extends BaseFragment implements ContractBalanceRideFragment.View {

    public static final String TAG = BalanceRideFragment.class.getSimpleName();

    PresenterBalanceRideFragment presenter;
    private FragmentBalanceRideBinding mBinding;

    public BalanceRideFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_balance_ride, container, false);
        View view = mBinding.getRoot();
        // initViews reads mBinding, so it has to run after the inflate above.
        initViews();
        return view;
    }

    private void initViews() {
        presenter = new PresenterBalanceRideFragment(BalanceRideFragment.this);
        mBinding.rideBalanceBackIm.setOnClickListener(v -> doBackPress());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.titleTxt.setFocusable(true);
        mBinding.titleTxt.setFocusableInTouchMode(true);
        mBinding.titleTxt.requestFocus();
        // Moving focus to the title and sending a focused accessibility event makes screen readers
        // start on the title.
        mBinding.titleTxt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }

    @Override
    public void doBackPress() {
        // getActivity returns null once the fragment is detached, so the pop is skipped then.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        DebugToastManager.getInstance().showDebugToast(getActivity(), error, DebugToastManager.LENGTH_LONG);
    }

    @Override
    public void loadNumberOfTickets(int balance) {
        // Appending an empty string turns the int into text; TextView.setText(int) would treat the
        // number as a string resource id.
        mBinding.balanceRideCardAmountNumTv.setText(balance + "");
    }

}
