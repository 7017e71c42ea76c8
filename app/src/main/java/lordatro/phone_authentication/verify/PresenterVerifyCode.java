/*
 * Verifies the SMS code for a phone number, stores the returned tokens and phone number, then
 * fetches the user profile to choose the next screen. The chain runs onValidateClicked, then
 * getUser, then a payment credit request, each started from the previous step's success callback.
 * Loading stays shown until one of the final branches hides it. A failed profile fetch routes to
 * NewUser. A failed credit request, or any exception while storing the profile, routes to Credit.
 * Full success routes to Profile with the senior-citizen flag. Resending restarts a 240-second
 * countdown only when the SMS status is "sentOk".
 */
package lordatro.phone_authentication.verify;

import tordavex.AppsFlyerManager;

import com.google.gson.Gson;
import com.quatenex.appmall.App;

import lordatro.model.auth.verify.VerifyResult;
import lordatro.model.credit.data.PaymentResponseData;
import lordatro.model.new_model.login.LoginResult;
import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.user.profile.SeniorCitizenClaimEnum;
import lordatro.rest.egged_picku.NetworkCore;
import lordatro.rest.egged_picku.UserConverter;
import lordatro.utils.Listener;

import utils.SharedPrefsUtils;

public class PresenterVerifyCode implements ContractVerifyCode.Presenter {

	private final static  String TAG = "PresenterVerifyCode";

	private final ContractVerifyCode.View view;

	public PresenterVerifyCode(ContractVerifyCode.View view) {
		this.view = view;
	}

	@Override
	public void onValidateClicked(String phoneNumber, String randomCode) {
		view.showLoading();
		NetworkCore.postAuthVerify(new Listener<VerifyResult>() {
			@Override
			public void onSuccess(VerifyResult result) {
				AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.ACTION, AppsFlyerManager.AppsFlyerEvents.TIKTAK_AUTH_COMPLETED);

				SharedPrefsUtils.INSTANCE.setAuthenticationToken(result.getData().getAuthenticationToken());
				SharedPrefsUtils.INSTANCE.setRefreshToken(result.getData().getRefreshToken());
				App.sharedPreferences.edit().putString("LORDATRO_PHONE", phoneNumber).apply();
				// getUser continues the flow, and after a successful verification it is the only
				// path that hides the loading indicator.
				getUser();
				signToPush();
			}

			@Override
			public void onFailure(String errorCodesMessage) {
				view.hideLoading();
				// The server's error text is dropped, because showError takes no argument.
				view.showError();
			}
		}, phoneNumber, randomCode);
	}


	@Override
	public void onSendAgainClicked(String phoneNumber) {
		// Resending neither shows loading nor reports failures, so an empty, null or non-"sentOk"
		// result leaves the view unchanged.
		NetworkCore.postAuthLogin(new Listener<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				if(loginResult == null || loginResult.getData() == null || loginResult.getData().getSmsSendStatus() == null){
					return;
				}

				if(loginResult.getData().getSmsSendStatus().equals("sentOk")){
					// 240 seconds is four minutes of countdown.
					view.startCountDownTimer(240);
				}
			}

			@Override
			public void onFailure(String errorCodesMessage) {

			}
		}, phoneNumber);
	}


	private void signToPush() {
	}


	/**
	 * Fetches the profile and caches it, with several derived flags, in shared preferences, then
	 * requests the payment credit, whose outcome picks Profile or Credit.
	 */
	private void getUser(){
		NetworkCore.getUser(new Listener<UserProfileResult>() {
			@Override
			public void onSuccess(UserProfileResult profileResult) {
				try {
					// Every branch below assigns this once, so it is effectively final and can be
					// read inside the nested credit callback.
					boolean IS_SENIOR_CITIZEN;

					// The converted profile is stored as JSON under LORDATRO_USER, which
					// PushPopupDialog reads back as a User to greet by first name.
					String userString = new Gson().toJson(UserConverter.convertResult(profileResult));
					App.sharedPreferences.edit().putString("LORDATRO_USER", userString).apply();
					App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", true).apply();
					App.sharedPreferences.edit().putBoolean("LORDATRO_NEED_ACCESSIBLE_CAR", profileResult.getData().isIsAccessibleCarRequired()).apply();
					App.sharedPreferences.edit().putString("LORDATRO_USER_ID", profileResult.getData().getUserId()).apply();
					App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", true).apply();

					// A null claim leaves LORDATRO_OLD_CITIZEN_BOOL untouched, so a value stored
					// by an earlier login stays while false is passed on.
					if(profileResult.getData().getSeniorCitizenClaim() != null){
						if(profileResult.getData().getSeniorCitizenClaim().equals(SeniorCitizenClaimEnum.confirmed)){
							App.sharedPreferences.edit().putBoolean("LORDATRO_OLD_CITIZEN_BOOL", true).apply();
							IS_SENIOR_CITIZEN = true;
						} else {
							App.sharedPreferences.edit().putBoolean("LORDATRO_OLD_CITIZEN_BOOL", false).apply();
							IS_SENIOR_CITIZEN = false;
						}
					} else {
						IS_SENIOR_CITIZEN = false;
					}

					// The credit request starts only after all profile values are stored.
					NetworkCore.getPaymentCredit(new  Listener<PaymentResponseData>() {
						@Override
						public void onSuccess(PaymentResponseData result) {
							App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", true).apply();

							// Only this branch forwards the senior flag. Both Credit branches pass
							// false.
							view.moveToNextScreen(ContractVerifyCode.FragmentName.Profile, IS_SENIOR_CITIZEN );
							view.hideLoading();
						}

						@Override
						public void onFailure(String errorCodesMessage) {
							App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", false).apply();

							view.moveToNextScreen(ContractVerifyCode.FragmentName.Credit, false);
							view.hideLoading();
						}
					});
				} catch (Exception e) {
					// Any exception while converting or storing clears the cached user and goes to
					// Credit without a credit request, for example a null profile data object at
					// the accessible-car read.
					App.sharedPreferences.edit().putString("LORDATRO_USER", "").apply();

					view.moveToNextScreen(ContractVerifyCode.FragmentName.Credit, false);
					view.hideLoading();
					App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", true).apply();
					App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", false).apply();
				}
			}

			@Override
			public void onFailure(String errorCodesMessage) {
				// A failed profile fetch is treated as a new user: the cached user and id are
				// cleared and both update flags are set to false.
				App.sharedPreferences.edit().putString("LORDATRO_USER", "").apply();
				App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "").apply();

				view.hideLoading();
				view.moveToNextScreen(ContractVerifyCode.FragmentName.NewUser, false);
				App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_MODE_BOOL", false).apply();
				App.sharedPreferences.edit().putBoolean("LORDATRO_UPDATE_CREDIT_BOOL", false).apply();
			}
		});
	}
}
