/*
 * Defines the code-verification screen. The view can run a resend countdown and navigate to one of
 * three destinations with a senior-citizen flag, and the presenter validates or resends codes.
 */
package lordatro.phone_authentication.verify;

import android.content.Context;

public interface ContractVerifyCode {

	enum FragmentName{
		Profile,
		Credit,
		NewUser
	}

	interface View {

		Context getContext();

		void showLoading();

		void hideLoading();

		void startCountDownTimer(long seconds);

		void moveToNextScreen(FragmentName fragmentName, boolean isSeniorCitizen);

		void showError();
	}

	interface Presenter {

		void onValidateClicked(String phoneNumber, String randomCode);

		void onSendAgainClicked(String phoneNumber);
	}
}
