/*
 * Sends the entered phone number to the login endpoint and turns the result into view calls.
 * Loading is shown first. The view then moves to the next screen when the SMS status is "sentOk",
 * or otherwise shows an error message.
 */
package lordatro.phone_authentication;

import lordatro.model.new_model.login.LoginResult;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.utils.Listener;

public class PresenterPhoneAuthentication implements ContractPhoneAuthentication.Presenter {

	private static final String TAG = "PresenterPhoneAuthentic";
	private final ContractPhoneAuthentication.View view;

    public PresenterPhoneAuthentication(ContractPhoneAuthentication.View view) {
        this.view = view;
    }


	@Override
	public void onNextClicked(String phoneNumber) {
		view.showLoading();
		NetworkCore.postAuthLogin(new Listener<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				view.hideLoading();
				// A missing result, data or status is handled like a network error and shows the
				// general message, not a server text.
				if(loginResult == null || loginResult.getData() == null || loginResult.getData().getSmsSendStatus() == null){
					view.hideLoading();
					view.showError(NetworkCore.generalMessageNetworkError());
					return;
				}
				if(loginResult.getData().getSmsSendStatus().equals("sentOk")){
					view.moveToNextScreen();
				} else {
					view.hideLoading();
					view.showError(NetworkCore.generalMessageNetworkError());
				}
			}

			@Override
			public void onFailure(String errorCodesMessage) {
				view.hideLoading();
				// Only a failed request forwards the server's own error text to the view.
				view.showError(errorCodesMessage);
			}
		}, phoneNumber);
	}
}
