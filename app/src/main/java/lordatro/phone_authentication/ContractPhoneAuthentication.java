/*
 * Pairs the phone-entry screen's view callbacks with a presenter that receives the entered number
 * when the user advances.
 */
package lordatro.phone_authentication;

import android.content.Context;

public interface ContractPhoneAuthentication {

	interface View {

		Context getContext();

		void showLoading();

		void hideLoading();

		void moveToNextScreen();

        void showError(String errorCodesMessage);

    }

	interface Presenter {

		void onNextClicked(String phoneNumber);

	}
}
