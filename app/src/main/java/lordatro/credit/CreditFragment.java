/*
 * Gathers card number, expiry, id and CVV and hands them to PresenterImpl, which answers through
 * the Contract.View methods below. The expiry is not typed: it comes from ExpiredDateDialog,
 * opened with this fragment as its target, and reaches onActivityResult, so until a date is picked
 * an empty expiry is passed on. While a request runs, the progress methods also disable the next
 * button, which keeps a second tap from starting another. On success the replace flag stored by
 * newInstance chooses between going back and opening the profile.
 */
package lordatro.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenex.appmall.R;

import lordatro.dialogs.ExpiredDateDialog;
import lordatro.profile.ProfileFragment;

import main.BaseFragment;

import utils.GlobalUtils;

/**
 * Adds the rider's credit card, or replaces it when opened from the profile.
 */
public class CreditFragment extends BaseFragment implements Contract.View {

    public static final String TAG = CreditFragment.class.getSimpleName();
    private static final String ARG_REPLACE = "isReplace";

    /**
     * Created in initViews, so each new view gets its own presenter bound to this fragment.
     */
    PresenterImpl presenter;
    /** The expiry as the dialog gives it, MMYY. */
    private String expire = "";

    public static CreditFragment newInstance(boolean isReplace) {
        CreditFragment fragment = new CreditFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REPLACE, isReplace);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_credit, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        presenter = new PresenterImpl(CreditFragment.this);
        fragmentRoot.findViewById(R.id.credit_expiry_tv).setOnClickListener(v -> {
            ExpiredDateDialog dialog = ExpiredDateDialog.newInstance(getString(R.string.credit_expiry));
            // The target fragment and request code are what route the dialog's result back to
            // onActivityResult here.
            dialog.setTargetFragment(CreditFragment.this, ExpiredDateDialog.DIALOG_REQUEST_CODE);
            dialog.show(getParentFragmentManager(), ExpiredDateDialog.TAG);
        });
        fragmentRoot.findViewById(R.id.credit_next_btn).setOnClickListener(v -> {
            ((TextView) fragmentRoot.findViewById(R.id.credit_error_tv)).setText("");
            presenter.onNextClicked(text(R.id.credit_card_number_et), expire, text(R.id.credit_id_et), text(R.id.credit_cvv_et));
        });
    }

    /**
     * Surrounding spaces are trimmed, so " 1234 " reaches the presenter as "1234".
     */
    private String text(int id) {
        return ((EditText) fragmentRoot.findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not resultCode.
        if (requestCode == ExpiredDateDialog.DIALOG_REQUEST_CODE && data != null) {
            // The stored value stays MMYY while the label shows it split after two characters, so
            // "0927" displays as "09/27"; a value shorter than two characters makes substring
            // throw.
            expire = data.getStringExtra(ExpiredDateDialog.MY_VALUE);
            ((TextView) fragmentRoot.findViewById(R.id.credit_expiry_tv)).setText(expire.substring(0, 2) + "/" + expire.substring(2));
        }
    }

    @Override
    public void doBackPress() {
        // Skips the pop once the fragment is detached.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showProgressBar() {
        // Disabled together with showing the spinner; hideProgressBar restores both.
        fragmentRoot.findViewById(R.id.credit_progress).setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.credit_next_btn).setEnabled(false);
    }

    @Override
    public void hideProgressBar() {
        fragmentRoot.findViewById(R.id.credit_progress).setVisibility(View.GONE);
        fragmentRoot.findViewById(R.id.credit_next_btn).setEnabled(true);
    }

    @Override
    public void showError(String errorMsg) {
        ((TextView) fragmentRoot.findViewById(R.id.credit_error_tv)).setText(errorMsg);
    }

    /** A replaced card goes back to the profile; a new one opens it. */
    @Override
    public void moveToNextScreen() {
        // A bundle without the flag reads as false, so such a fragment opens the profile.
        if (requireArguments().getBoolean(ARG_REPLACE))
            doBackPress();
        else
            GlobalUtils.beginFragmentTransaction(getActivity(), new ProfileFragment(), ProfileFragment.TAG);
    }
}
