/*
 * Declares the profile screen contract: the view shows name, id, card hint and optional fields,
 * and navigates by one of two tag constants sent for update-details or replace-card.
 */
package lordatro.profile;

import android.content.Context;

public interface ContractProfile {

    String TAG_UPDATE_DETAILS = "TAG_UPDATE_DETAILS";
    String TAG_REPLACE_CARD = "TAG_REPLACE_CARD";

    interface View {

        Context getContext();

        void loadName(String userName);

        void loadUserId(String userId);

        void loadCredit(String hint);

        void moveToNextScreen(String tag);

        void onLogOut(String userId);

        void showError(String errorCodesMessage);

        void showFields(boolean isSeniorCitizen, boolean isNeedRideRequest);

    }

    interface Presenter {

        void onUpdateDetailsClicked();

        void onChangeCardClicked();

        void logOut(String userId);
    }
}
