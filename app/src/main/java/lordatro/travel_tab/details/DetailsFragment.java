/*
 * Drives the travel-card purchase through its presenter, which asks for the saved card hint as
 * soon as it is built and later reports the payment. The pay button calls the presenter, and the
 * progress bar shows while it works. The outcome opens either the thank-you screen, given the
 * purchase data, or the payment-failed screen.
 */
package lordatro.travel_tab.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentDetailsBinding;

import lordatro.model.new_model.travel_card.buy.Data;
import lordatro.travel_tab.payment_failed.PaymentFailedFragment;
import lordatro.travel_tab.thank_you.ThankYouFragment;
import lordatro.utils.DebugToastManager;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * Buying a travel card, charged to the rider's saved card: shows that card, pays, then thanks or
 * tells of the failure.
 */
public class DetailsFragment extends BaseFragment implements ContractDetailsFragment.View {

    public static final String TAG = DetailsFragment.class.getSimpleName();

    DetailsFragmentPresenter presenter;
    private FragmentDetailsBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false);
        // The presenter asks for the card hint in its constructor, so mBinding must already be set.
        presenter = new DetailsFragmentPresenter(DetailsFragment.this);
        mBinding.payBtn.setOnClickListener(v -> presenter.onPayClicked());
        return mBinding.getRoot();
    }

    @Override
    public void loadCredit(String hint) {
        // The profile may answer after the rider has left this screen.
        if (getActivity() == null) return;
        // An empty hint means no saved card, shown with the same no-card text as the profile
        // screen.
        mBinding.creditHintTv.setText(hint.isEmpty() ? getString(R.string.profile_no_card) : getString(R.string.credit_card_hint, hint));
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void moveToNextScreen(boolean success, Data data) {
        // On success the purchase data goes on to the thank-you screen, which fills its receipt
        // from it; on failure nothing is passed.
        if (success)
            GlobalUtils.beginFragmentTransaction(getActivity(), ThankYouFragment.newInstance(data), ThankYouFragment.TAG);
        else
            GlobalUtils.beginFragmentTransaction(getActivity(), new PaymentFailedFragment(), PaymentFailedFragment.TAG);
    }

    @Override
    public void showError(String message) {
        // Errors are shown only as a long toast.
        DebugToastManager.getInstance().showDebugToast(getActivity(), message, DebugToastManager.LENGTH_LONG);
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
