/*
 * Shows the rider's profile as the presenter supplies it and turns its three buttons into
 * presenter calls. The presenter answers with name, user id, card hint and the senior and
 * accessibility flags. moveToNextScreen then opens personal details or card entry with true as
 * their flag, and onLogOut wipes the local session. The senior flag kept from showFields is what
 * the details screen is opened with.
 */
package lordatro.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import lordatro.credit.CreditFragment;
import lordatro.personal_details.PersonalDetailsFragment;

import log.AppAnalytics;

import main.BaseFragment;

import utils.GlobalUtils;
import utils.SharedPrefsUtils;
import utils.hazards.HazardsAnalytics;

/**
 * The signed-in rider's profile: name, user id and card, with update, card replacement and
 * log-out.
 */
public class ProfileFragment extends BaseFragment implements ContractProfile.View {

    public static final String TAG = ProfileFragment.class.getSimpleName();

    PresenterProfile presenter;
    /**
     * False until showFields runs, so opening details before the profile arrives passes false.
     */
    private boolean isSeniorCitizen;

    public ProfileFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_ride_profile, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        // The presenter shows the cached user id and starts the profile request in its constructor.
        presenter = new PresenterProfile(ProfileFragment.this);
        fragmentRoot.findViewById(R.id.profile_update_details_btn).setOnClickListener(v -> presenter.onUpdateDetailsClicked());
        fragmentRoot.findViewById(R.id.profile_replace_card_btn).setOnClickListener(v -> presenter.onChangeCardClicked());
        // The stored user id is read at click time; an empty string is passed when none is stored.
        fragmentRoot.findViewById(R.id.profile_log_out_btn).setOnClickListener(v ->
                presenter.logOut(App.sharedPreferences.getString("LORDATRO_USER_ID", "")));
    }

    private TextView textView(int id) {
        return fragmentRoot.findViewById(id);
    }

    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void loadName(String userName) {
        textView(R.id.profile_name_tv).setText(userName);
    }

    @Override
    public void loadUserId(String userId) {
        textView(R.id.profile_user_id_tv).setText(getString(R.string.profile_user_id, userId));
    }

    @Override
    public void loadCredit(String hint) {
        // An empty hint means no saved card; otherwise the hint is formatted into the card label.
        textView(R.id.profile_credit_tv).setText(hint.isEmpty() ? getString(R.string.profile_no_card) : getString(R.string.credit_card_hint, hint));
    }

    @Override
    public void moveToNextScreen(String tag) {
        // Tags are compared with the constant first, so a null or unknown tag matches neither
        // branch and nothing opens.
        if (ContractProfile.TAG_UPDATE_DETAILS.equals(tag))
            GlobalUtils.beginFragmentTransaction(getActivity(), PersonalDetailsFragment.newInstance(isSeniorCitizen, true), PersonalDetailsFragment.TAG);
        else if (ContractProfile.TAG_REPLACE_CARD.equals(tag))
            GlobalUtils.beginFragmentTransaction(getActivity(), CreditFragment.newInstance(true), CreditFragment.TAG);
    }

    /** Ends the ride-service session on this device and goes back to the home screen. */
    @Override
    public void onLogOut(String userId) {
        // Logged before the id is wiped below.
        HazardsAnalytics.logLogout("user_log_out", HazardsAnalytics.arg("user_id", userId));
        // Both tokens, the login flag, the user id and the user are reset, so a later check of the
        // flag finds the rider logged out.
        SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
        SharedPrefsUtils.INSTANCE.setRefreshToken("");
        // apply changes the in-memory values at once and writes them to disk in the background.
        App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).putString("LORDATRO_USER_ID", "")
                .putString("LORDATRO_USER", "").apply();
        AppAnalytics.INSTANCE.clearUserProperty();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack,
        // returning to the activity's base screen.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showError(String errorCodesMessage) {
        textView(R.id.profile_error_tv).setText(errorCodesMessage);
    }

    @Override
    public void showFields(boolean isSeniorCitizen, boolean isNeedRideRequest) {
        this.isSeniorCitizen = isSeniorCitizen;
        // Each badge uses GONE rather than INVISIBLE so it takes no space when its flag is off.
        fragmentRoot.findViewById(R.id.profile_senior_tv).setVisibility(isSeniorCitizen ? View.VISIBLE : View.GONE);
        fragmentRoot.findViewById(R.id.profile_accessible_tv).setVisibility(isNeedRideRequest ? View.VISIBLE : View.GONE);
    }
}
