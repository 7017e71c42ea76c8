/*
 * Takes the SMS code for the phone number this screen was opened with and passes both to the
 * presenter. It lets the rider ask for a new code once a countdown ends. The presenter drives the
 * screen through the view methods: loading state, a restarted countdown, a wrong-code error and
 * the next screen it picks. One CountDownTimer at a time writes the send-again label; it is
 * replaced on each restart and cancelled with the view.
 */
package lordatro.phone_authentication.verify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatenex.appmall.EggedPinEntryEditText;
import com.quatenex.appmall.R;

import lordatro.credit.CreditFragment;
import lordatro.personal_details.PersonalDetailsFragment;
import lordatro.profile.ProfileFragment;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * Second step of the sign-in: the SMS code sent to the phone. "Send again" waits out the
 * countdown the code was sent with.
 */
public class VerifyCodeFragment extends BaseFragment implements ContractVerifyCode.View {

    public static final String TAG = VerifyCodeFragment.class.getSimpleName();
    private static final String ARG_PHONE = "phone";
    /**
     * Seconds before the first send-again is allowed, that is four minutes.
     */
    private static final long SEND_AGAIN_SECONDS = 240;

    PresenterVerifyCode presenter;
    private String phone;
    private EggedPinEntryEditText codeEt;
    private TextView sendAgainTv;
    private CountDownTimer countDownTimer;

    /**
     * The number goes in the arguments so it is kept if the fragment is recreated. initViews reads
     * it with requireArguments, which throws if the fragment was built without this factory.
     */
    public static VerifyCodeFragment newInstance(String phone) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_verify_code, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        phone = requireArguments().getString(ARG_PHONE);
        presenter = new PresenterVerifyCode(VerifyCodeFragment.this);
        ((TextView) fragmentRoot.findViewById(R.id.verify_code_title_tv)).setText(getString(R.string.verify_code_title, phone));
        codeEt = fragmentRoot.findViewById(R.id.verify_code_et);
        sendAgainTv = fragmentRoot.findViewById(R.id.verify_code_send_again_tv);
        // The error text is cleared before each attempt so an old message does not linger over a
        // new result.
        fragmentRoot.findViewById(R.id.verify_code_validate_btn).setOnClickListener(v -> {
            ((TextView) fragmentRoot.findViewById(R.id.verify_code_error_tv)).setText("");
            presenter.onValidateClicked(phone, codeEt.getText().toString());
        });
        sendAgainTv.setOnClickListener(v -> presenter.onSendAgainClicked(phone));
        // The first code was sent just before this screen opened.
        startCountDownTimer(SEND_AGAIN_SECONDS);
    }

    @Override
    public void onDestroyView() {
        // Cancelled here so a tick after the view is gone does not write to the old send-again
        // label.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showLoading() {
        fragmentRoot.findViewById(R.id.verify_code_progress).setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.verify_code_validate_btn).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        fragmentRoot.findViewById(R.id.verify_code_progress).setVisibility(View.GONE);
        fragmentRoot.findViewById(R.id.verify_code_validate_btn).setEnabled(true);
    }

    @Override
    public void startCountDownTimer(long seconds) {
        // A restart replaces the running timer. Without the cancel, two timers would write the
        // label and the older one's onFinish would enable sending early.
        if (countDownTimer != null)
            countDownTimer.cancel();
        sendAgainTv.setEnabled(false);
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, split into minutes and seconds for the label: 125400 ms
                // gives 125 s, shown as 2 and 5.
                long left = millisUntilFinished / 1000;
                sendAgainTv.setText(getString(R.string.verify_code_send_again_in, left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                sendAgainTv.setText(R.string.verify_code_send_again);
                sendAgainTv.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void moveToNextScreen(ContractVerifyCode.FragmentName fragmentName, boolean isSeniorCitizen) {
        Fragment next;
        // Profile and Credit have their own screens. Any other value opens personal details with
        // the senior-citizen flag and false as the second argument, where the profile screen
        // passes true when updating.
        switch (fragmentName) {
            case Profile:
                next = new ProfileFragment();
                break;
            case Credit:
                next = CreditFragment.newInstance(false);
                break;
            default:
                next = PersonalDetailsFragment.newInstance(isSeniorCitizen, false);
        }
        GlobalUtils.beginFragmentTransaction(getActivity(), next, next.getClass().getSimpleName());
    }

    @Override
    public void showError() {
        // The wrong code is cleared so the rider types a fresh one.
        codeEt.setText("");
        ((TextView) fragmentRoot.findViewById(R.id.verify_code_error_tv)).setText(R.string.verify_code_wrong);
    }
}
