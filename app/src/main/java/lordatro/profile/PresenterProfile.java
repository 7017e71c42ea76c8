/*
 * Loads the profile screen as soon as the presenter is built. The cached user id is shown first,
 * then a profile request refreshes the name, id, optional fields and card hint and rewrites the
 * cached values. The click handlers only forward to the view, passing a navigation tag or the user
 * id for logout. Failed requests show the server's message.
 */
package lordatro.profile;

import com.google.gson.Gson;
import com.quatenex.appmall.App;

import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.user.profile.SeniorCitizenClaimEnum;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.rest.egged_picku.UserConverter;
import lordatro.utils.Listener;

import utils.EggedLog;

public class PresenterProfile implements ContractProfile.Presenter {

    private final static String TAG = "PresenterProfile";

    private final ContractProfile.View view;

    public PresenterProfile(ContractProfile.View  view) {
        this.view = view;
        // The cached id, or an empty string, is shown at once while the profile request runs.
        view.loadUserId(App.sharedPreferences.getString("LORDATRO_USER_ID", ""));

        NetworkCore.getUser(new Listener<UserProfileResult>() {
            @Override
            public void onSuccess(UserProfileResult profileResult) {
                // First and last name are joined by one space. A null part shows as the text
                // "null" through string concatenation.
                view.loadName(profileResult.getData().getFirstName() + " " + profileResult.getData().getLastName());
                view.loadUserId(profileResult.getData().getUserId());
                App.sharedPreferences.edit().putString("LORDATRO_USER_ID", profileResult.getData().getUserId()).apply();
                App.sharedPreferences.edit().putBoolean("LORDATRO_NEED_ACCESSIBLE_CAR", profileResult.getData().isIsAccessibleCarRequired()).apply();

                boolean IS_SENIOR_CITIZEN = false;
                // Only a confirmed claim sets the senior flag. Any other claim stores false, matching
                // what the view is told.
                if(profileResult.getData().getSeniorCitizenClaim() != null && profileResult.getData().getSeniorCitizenClaim().equals(SeniorCitizenClaimEnum.confirmed)){
                    IS_SENIOR_CITIZEN = true;
                }
                App.sharedPreferences.edit().putBoolean("LORDATRO_OLD_CITIZEN_BOOL", IS_SENIOR_CITIZEN).apply();

                // The same accessible-car value stored above also decides whether the ride-request
                // field is shown.
                boolean isNeedRideRequest = profileResult.getData().isIsAccessibleCarRequired();
                view.showFields(IS_SENIOR_CITIZEN, isNeedRideRequest);

                // A hint counts only when longer than two characters. A hint of "12" gives an
                // empty card field, while "1234" is shown and sets update mode. Update mode is
                // never reset to false here.
                if(profileResult.getData().getCreditCard() != null &&
                        profileResult.getData().getCreditCard().getHint() != null &&
                        profileResult.getData().getCreditCard().getHint().length() > 2){
                    App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", true).apply();
                    view.loadCredit(profileResult.getData().getCreditCard().getHint());
                } else {
                    view.loadCredit("");
                }

                try {
                    // Conversion failures are only logged, so any earlier cached user JSON stays
                    // in place.
                    String userString = new Gson().toJson(UserConverter.convertResult(profileResult));
                    App.sharedPreferences.edit().putString("LORDATRO_USER", userString).apply();
                } catch (Exception e) {
                    EggedLog.e(TAG, "getUser ", e);
                }
            }

            @Override
            public void onFailure(String errorCodesMessage) {
                view.showError(errorCodesMessage);
            }
        });
    }

    @Override
    public void onUpdateDetailsClicked() {
        view.moveToNextScreen(ContractProfile.TAG_UPDATE_DETAILS);
    }

    @Override
    public void logOut(String userId) {
        // Logout is left entirely to the view with the given id. The presenter clears no stored
        // values.
        view.onLogOut(userId);
    }

    @Override
    public void onChangeCardClicked() {
        view.moveToNextScreen(ContractProfile.TAG_REPLACE_CARD);
    }
}
