/*
 * Collects the rider's phone number and hands it to the presenter, which reports back through the
 * view methods here. A click on next clears the old error and sends the trimmed number. While the
 * presenter works, the button is disabled so the number cannot be sent twice. On success the
 * verify-code screen opens with the number read again from the field.
 */
package lordatro.phone_authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quatenex.appmall.R;
import com.quatenex.appmall.databinding.FragmentPhoneAuthenticationBinding;

import lordatro.phone_authentication.verify.VerifyCodeFragment;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * First step of the ride-service sign-in: the phone number the SMS code is sent to.
 */
public class PhoneAuthenticationFragment extends BaseFragment implements ContractPhoneAuthentication.View {

    public static final String TAG = PhoneAuthenticationFragment.class.getSimpleName();

    PresenterPhoneAuthentication presenter;
    private FragmentPhoneAuthenticationBinding mBinding;

    public PhoneAuthenticationFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be set before initViews, which attaches the click listener to its
        // button.
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_phone_authentication, container, false);
        View view = mBinding.getRoot();
        initViews();
        return view;
    }

    private void initViews() {
        presenter = new PresenterPhoneAuthentication(PhoneAuthenticationFragment.this);
        mBinding.nextBtn.setOnClickListener(v -> {
            mBinding.errorTv.setText("");
            // Trimming here and again in moveToNextScreen keeps the checked number and the number
            // passed on the same, as long as the field is not edited in between.
            presenter.onNextClicked(mBinding.phoneEt.getText().toString().trim());
        });
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Stays disabled until hideLoading, so a second click cannot start another request.
        mBinding.nextBtn.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.nextBtn.setEnabled(true);
    }

    @Override
    public void moveToNextScreen() {
        GlobalUtils.beginFragmentTransaction(getActivity(),
                VerifyCodeFragment.newInstance(mBinding.phoneEt.getText().toString().trim()), VerifyCodeFragment.TAG);
    }

    @Override
    public void showError(String errorCodesMessage) {
        mBinding.errorTv.setText(errorCodesMessage);
    }
}
