/*
 * Wraps each pickup-service endpoint in a static method that enqueues a Retrofit call and turns
 * the reply into either a typed result or a message string for a Listener. Calls that need a
 * session first go through postRefreshToken, which checks the stored tokens, renews them when near
 * expiry, clears the session on 400 or 401, and only then lets the request out. Error replies
 * become user text through baseErrorRetrofitParser, handleFailure and the message helpers. Many
 * methods also post analytics events and user properties, keep the last ride state in a static
 * field, and write tokens and login flags to shared preferences.
 */
package lordatro.rest.egged_picku;

import android.util.Log;

import classes.information.TimeAPIResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.quatenex.appmall.StatusHelper;

import correct.org.apache.commons.lang3.text.StrBuilder;

import lordatro.db.DatabaseCore;
import lordatro.discounts.model.DiscountList;
import lordatro.discounts.model.DiscountResponse;
import lordatro.discounts.model.DiscountsData;
import lordatro.discounts.model.DiscountsItem;
import lordatro.model.Push;
import lordatro.model.State;
import lordatro.model.StateResponse;
import lordatro.model.auth.verify.VerifyResult;
import lordatro.model.book_travel.Book;
import lordatro.model.book_travel.BookTravelResponse;
import lordatro.model.book_travel.TikTakBooking;
import lordatro.model.book_travel.cancel.CancelTravelCostResponse;
import lordatro.model.book_travel.feedback.FeedbackResponse;
import lordatro.model.book_travel.travels_state.TravelState;
import lordatro.model.book_travel.travels_state.TravelsStateResponse;
import lordatro.model.configuration.ConfigurationResponse;
import lordatro.model.credit.Payment;
import lordatro.model.credit.PaymentResponse;
import lordatro.model.credit.data.PaymentResponseData;
import lordatro.model.errors.ErrorResponse;
import lordatro.model.future_travel.FutureResponse;
import lordatro.model.map.MapResponse;
import lordatro.model.new_model.login.LoginResult;
import lordatro.model.new_model.profile.UserProfileResult;
import lordatro.model.new_model.travel_card.FreeRidesResponse;
import lordatro.model.new_model.travel_card.TravelCardResponse;
import lordatro.model.new_model.travel_card.buy.BuyTravelCardRequest;
import lordatro.model.new_model.travel_card.buy.BuyTravelCardResponse;
import lordatro.model.new_model.travel_card.number_of_tickets.NumberOfTicketsResponse;
import lordatro.model.push.PushResponse;
import lordatro.model.push.text.TextResponse;
import lordatro.model.rating.RatingReq;
import lordatro.model.travel_history.TravelHistory;
import lordatro.model.user.profile.User;
import lordatro.model.user_image.UserImageResponse;
import lordatro.model_v2.travel_tiktak.DropoffStop;
import lordatro.model_v2.travel_tiktak.PickupStop;
import lordatro.model_v2.travel_tiktak.TikTakTravelResponse;
import lordatro.model_v2.travel_tiktak.TikTakTravelResponseV2;
import lordatro.model_v2.travel_tiktak.TiktakOptions;
import lordatro.model_v2.travel_tiktak.TravelOptionsItem;
import lordatro.model_v2.travel_tiktak.book.BookResponse;
import lordatro.model_v2.travel_tiktak.book.Details;
import lordatro.rest.RestClientManager;
import lordatro.utils.JWTUtils;
import lordatro.utils.Listener;
import lordatro.utils.StrUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppAnalytics;
import log.AppAnalyticsEventsEnum;
import log.AppAnalyticsHelper;
import log.UserPropertiesEnum;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.EggedLog;
import utils.SharedPrefsUtils;
import utils.hazards.HazardsAnalytics;

import web.DateutilKt;
import web.googleapimodel.GoogleApiResponse;
import web.googleapimodel.GoogleApiResponseData;

/**
 * Static entry points to the pickup service; results come back through the Listener passed to each
 * call. Most calls here first pass through postRefreshToken. Login, verify, payment credit, credit
 * session, free rides, text download, configuration, polygon, route list, route deletion and
 * prebook cancel are sent without that check.
 */
public class NetworkCore {
    /**
     * Tag passed to EggedLog and to the android Log calls in the discount and time methods.
     */
    private static final String TAG = "NetworkCore";
    /**
     * The last ride state reported to analytics, kept for the whole process to suppress repeated
     * events. It starts as UNKNOWN, so the first other state always posts.
     */
    private static State lastState = State.UNKNOWN;

    /**
     * Starts login by sending the phone number, without the token gate, so it works while no
     * tokens are stored. On a 200 with a body the LoginResult is passed on as it stands; nothing
     * is saved here, and the tokens are stored later by postAuthVerify.
     */
    public static void postAuthLogin(final Listener<LoginResult> mListener, String phoneNumber) {
        RestClientManager.getEggedPickUServiceInstance().postAuthLogin(phoneNumber).enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // Retrofit fills body() only for 2xx responses. A non-null body with a code other
                // than 200, such as 201, takes the generic error, and every error status lands in
                // the else branch.
                if (response.body() != null) {

                    if (response.code() == 200) {
                        mListener.onSuccess(response.body());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    // Any response without a body reports the fixed phone-number message, whatever
                    // its status code.
                    mListener.onFailure("מספר טלפון לא תקין");
                }
            }

            // Transport failures, such as no connection or a timeout, arrive here instead of in
            // onResponse. The throwable's localized message goes to the user as it stands; only a
            // null throwable or a null message falls back to the general network text.
            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {

                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Finishes login with the phone number and the verification code, again without the token
     * gate, so it can run before any tokens exist. A 200 with a body saves the authentication and
     * refresh tokens that every gated call later reads from SharedPrefsUtils.
     */
    public static void postAuthVerify(final Listener<VerifyResult> mListener, String phoneNumber, String verifyCode) {
        RestClientManager.getEggedPickUServiceInstance().postAuthVerify(phoneNumber, verifyCode).enqueue(new Callback<VerifyResult>() {
            @Override
            public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                if (response.body() != null) {

                    // onSuccess runs before the tokens are stored, so code inside it that reads
                    // SharedPrefsUtils still sees the previous tokens.
                    if (response.code() == 200) {
                        mListener.onSuccess(response.body());
                        // Both tokens are read from the response data without a null check, so a
                        // 200 reply is expected to carry that data.
                        SharedPrefsUtils.INSTANCE.setAuthenticationToken(response.body().getData().getAuthenticationToken());
                        SharedPrefsUtils.INSTANCE.setRefreshToken(response.body().getData().getRefreshToken());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    // getErrorMessage does not read the body, so a 401 here reports "401: "
                    // followed by the general network text rather than a server message.
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(response.code() + ": " + error);

                }
            }

            @Override
            public void onFailure(Call<VerifyResult> call, Throwable t) {
                // Same transport-failure handling as the login call: the localized message if
                // there is one, otherwise the general text.
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Always asks the server for new tokens when both are stored, whatever their expiry.
     */
    public static void postRefreshTokenForce(final Listener<VerifyResult> mListener) {

        // Both getters are used with isEmpty directly, so they must return non-null strings; the
        // code treats an empty string as no token.
        String config = SharedPrefsUtils.INSTANCE.getAuthenticationToken();
        String refresh = SharedPrefsUtils.INSTANCE.getRefreshToken();
        // Either token being empty ends the session locally without a request: tokens cleared,
        // logged-in flag false, user id emptied, analytics user properties cleared.
        if (config.isEmpty() || refresh.isEmpty()){
            // The event records which token was empty, as "Empty" or "Valid" for each, so a logout
            // with one surviving token can be told apart from one with none.
            HazardsAnalytics.logLogout("tokens_empty",
                HazardsAnalytics.arg("auth_token", config.isEmpty() ? "Empty" : "Valid"),
                HazardsAnalytics.arg("refresh_token", refresh.isEmpty() ? "Empty" : "Valid")
            );
            SharedPrefsUtils.INSTANCE.setRefreshToken("");
            SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
            // The logged-in flag and user id live in the app's shared preferences, not in
            // SharedPrefsUtils. apply() updates the in-memory values at once and writes to disk in
            // the background, so a read right after this sees the cleared state.
            App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
            App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "").apply();
            // The listener learns of the failure before the analytics user properties are cleared.
            mListener.onFailure("user not have tokens");
            AppAnalytics.INSTANCE.clearUserProperty();
            return;
        }

        // Uses the token-specific service instance rather than the plain one used by the other
        // endpoints, and sends both current tokens.
        RestClientManager.getEggedPickUServiceInstanceToken().postRefreshToken(config, refresh).enqueue(new Callback<VerifyResult>() {
            @Override
            public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        SharedPrefsUtils.INSTANCE.setAuthenticationToken(response.body().getData().getAuthenticationToken());
                        String refreshToken = response.body().getData().getRefreshToken();
                        // The stored refresh token is replaced only when the response carries a
                        // non-empty one. The authentication token is always replaced.
                        if (refreshToken != null && !refreshToken.isEmpty()){
                            SharedPrefsUtils.INSTANCE.setRefreshToken(refreshToken);
                        }
                        // onSuccess runs after both stores, so a listener that reads
                        // SharedPrefsUtils here sees the renewed tokens, unlike in postAuthVerify.
                        mListener.onSuccess(response.body());
                    } else if (response.code() == 401) {
                        HazardsAnalytics.logLogout("error_on_postRefreshTokenForce",
                            HazardsAnalytics.arg("code", response.code())
                        );
                        // The listener is told before the tokens and flags are cleared, so a
                        // listener that reads them inside onFailure still sees the old session.
                        mListener.onFailure("Unauthorized");
                        SharedPrefsUtils.INSTANCE.setRefreshToken("");
                        SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
                        App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
                        App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "").apply();
                        AppAnalytics.INSTANCE.clearUserProperty();
                    } else if (response.code() == 400) {
                        HazardsAnalytics.logLogout("error_on_postRefreshTokenForce",
                            HazardsAnalytics.arg("code", response.code())
                        );
                        // 400 gets exactly the same treatment as 401 above: a logout event with
                        // the code, "Unauthorized" to the listener, then the whole session
                        // cleared, user id included.
                        mListener.onFailure("Unauthorized");
                        SharedPrefsUtils.INSTANCE.setRefreshToken("");
                        SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
                        App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
                        App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "").apply();
                        AppAnalytics.INSTANCE.clearUserProperty();
                    }
                } else if (response.code() == 400 || response.code() == 401) {
                    // Error statuses normally arrive without a parsed body, so a rejected refresh
                    // usually lands in this branch rather than in the two above. Here the session
                    // is cleared first and the listener is told last.
                    HazardsAnalytics.logLogout("error_on_postRefreshTokenForce");
                    SharedPrefsUtils.INSTANCE.setRefreshToken("");
                    SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
                    App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
                    App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "").apply();
                    AppAnalytics.INSTANCE.clearUserProperty();
                    mListener.onFailure("Unauthorized");
                } else {
                    // Any other status only reports "response" plus the code, for example
                    // "response500", and keeps the tokens.
                    mListener.onFailure("response" + response.code());
                }
            }

            @Override
            public void onFailure(Call<VerifyResult> call, Throwable t) {
                // A transport failure leaves both tokens stored, so a later call can try again.
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * The token gate in front of most authenticated calls. Callers continue in onSuccess and pass
     * its reason through in onFailure.
     */
    public static void postRefreshToken(final Listener<VerifyResult> mListener) {


        // Same token reads as in postRefreshTokenForce; an empty string counts as no token.
        String authToken = SharedPrefsUtils.INSTANCE.getAuthenticationToken();
        String refreshToken = SharedPrefsUtils.INSTANCE.getRefreshToken();
        // An empty token on either side is treated as logged out, without contacting the server.
        // Unlike postRefreshTokenForce, the stored user id is left in place.
        if (authToken.isEmpty() || refreshToken.isEmpty()){
            HazardsAnalytics.logLogout("tokens_empty",
                HazardsAnalytics.arg("auth_token", authToken.isEmpty() ? "Empty" : "Valid"),
                HazardsAnalytics.arg("refresh_token", refreshToken.isEmpty() ? "Empty" : "Valid")
            );
            SharedPrefsUtils.INSTANCE.setRefreshToken("");
            SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
            App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
            mListener.onFailure("user not have tokens");
            AppAnalytics.INSTANCE.clearUserProperty();
            return;
        }

        try {
            // Only tokens close to expiry are sent for renewal. postRefreshTokenForce is the
            // variant that always asks the server.
            if (JWTUtils.isNearExpiration(authToken) || JWTUtils.isNearExpiration(refreshToken)) {
                // The renewal request goes out with both current tokens; the caller's own request
                // waits until onSuccess below.
                RestClientManager.getEggedPickUServiceInstanceToken().postRefreshToken(authToken, refreshToken).enqueue(new Callback<VerifyResult>() {
                    @Override
                    public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
                        // A body with status 401 is kept out of this branch and handled as a
                        // logout below.
                        if (response.body() != null && response.code() != 401) {
                            if (response.code() == 200) {
                                // The authentication token is always replaced; the refresh token
                                // only when the response carries a non-empty one.
                                SharedPrefsUtils.INSTANCE.setAuthenticationToken(response.body().getData().getAuthenticationToken());
                                String newRefreshToken = response.body().getData().getRefreshToken();
                                if (newRefreshToken != null && !newRefreshToken.isEmpty()) {
                                    SharedPrefsUtils.INSTANCE.setRefreshToken(newRefreshToken);
                                }
                                // Gated callers send their own request from inside this onSuccess,
                                // after the new authentication token has been stored.
                                mListener.onSuccess(response.body());
                            } else {
                                HazardsAnalytics.logLogout("ref_tok", HazardsAnalytics.arg("err_code", response.code()));
                            }
                        } else if (response.code() == 401 || response.code() == 400) {
                            // 400 and 401 end the session: both tokens cleared and the logged-in
                            // flag set false, with the listener told first. The user id is left,
                            // as in the empty-token case above.
                            HazardsAnalytics.logLogout("ref_tok", HazardsAnalytics.arg("err_code", response.code()));
                            mListener.onFailure("Unauthorized");
                            SharedPrefsUtils.INSTANCE.setRefreshToken("");
                            SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
                            App.sharedPreferences.edit().putBoolean("EGGED_IS_LOGGED_IN_BOOL", false).apply();
                            AppAnalytics.INSTANCE.clearUserProperty();
                        } else {
                            // Other codes, for example 503 giving "response503", leave the tokens
                            // stored, so the next gated call checks expiry and tries the renewal
                            // again.
                            HazardsAnalytics.logLogout("ref_tok", HazardsAnalytics.arg("response_body", "none"));
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyResult> call, Throwable t) {
                        // The event is recorded before the null check below, so it is logged even
                        // when the throwable carries no message.
                        HazardsAnalytics.logLogout("ref_tok", HazardsAnalytics.arg("server_error", t));
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });

            } else {
                // When neither token is near expiry no request is made and onSuccess is called
                // with null. Every caller's onSuccess must therefore ignore its VerifyResult
                // argument.
                mListener.onSuccess(null);
            }
        } catch (Exception e) {
            // An exception from the expiry check or from building the call ends up here. It is
            // recorded as a logout event and written to the log.
            HazardsAnalytics.logLogout("ref_tok", HazardsAnalytics.arg("check_fails", e));
            // The exception goes to the log, and the caller only gets the general network message,
            // not the exception text.
            EggedLog.eException(e);
            mListener.onFailure(generalMessageNetworkError());
        }
    }

    /**
     * Creates the user profile after login, without the token gate. On a 200 the tokens nested in
     * the profile's auth object replace both stored tokens, and the body then goes to the
     * listener.
     */
    public static void postAddUser(final Listener<UserProfileResult> mListener, String authenticationToken, User user) {
        RestClientManager.getEggedPickUServiceInstance().postAddUser(user).enqueue(new Callback<UserProfileResult>() {
            @Override
            public void onResponse(Call<UserProfileResult> call, Response<UserProfileResult> response) {
                if (response.body() != null) {

                    if (response.code() == 200) {

                        // The tokens and the accessible-car flag are stored before onSuccess, so
                        // the listener already sees the new values.
                        SharedPrefsUtils.INSTANCE.setAuthenticationToken(response.body().getData().getAuth().getAuthenticationToken());
                        SharedPrefsUtils.INSTANCE.setRefreshToken(response.body().getData().getAuth().getRefreshToken());
                        // apply() makes the flag readable at once from the same shared
                        // preferences, before onSuccess runs.
                        App.sharedPreferences.edit().putBoolean("LORDATRO_NEED_ACCESSIBLE_CAR", response.body().getData().isIsAccessibleCarRequired()).apply();
                        mListener.onSuccess(response.body());

                        // This follow-up getUser runs only for its side effect of refreshing the
                        // analytics user properties; its result is dropped.
                        getUser(new Listener<UserProfileResult>() {
                            @Override
                            public void onSuccess(UserProfileResult pair) {

                            }

                            @Override
                            public void onFailure(String reason) {

                            }
                        });
                    } else {
                        // A 2xx other than 200 is treated as a failure even though a body arrived.
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(response.code() + ": " + error);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResult> call, Throwable t) {
                // A transport failure stores nothing and skips the follow-up profile load.
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });

    }

    /**
     * Sends the edited profile after the token gate. A body-less error joins code and text with a
     * space, for example "400 " plus the general text, not with the colon used by the other
     * profile calls.
     */
    public static void updateUser(final Listener<UserProfileResult> mListener, final User user) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().updateUser(user).enqueue(new Callback<UserProfileResult>() {
                    @Override
                    public void onResponse(Call<UserProfileResult> call, Response<UserProfileResult> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                // The listener gets the update reply first; the follow-up getUser
                                // runs afterwards and passes through the token gate again.
                                mListener.onSuccess(response.body());
                                // A fresh getUser follows a successful update only to refresh the
                                // analytics user properties; its result is dropped.
                                getUser(new Listener<UserProfileResult>() {
                                    @Override
                                    public void onSuccess(UserProfileResult pair) {

                                    }

                                    @Override
                                    public void onFailure(String reason) {

                                    }
                                });
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + " " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfileResult> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            // Token-gate failures such as "user not have tokens" or "Unauthorized" pass straight
            // to the caller, and the update is not sent.
            @Override
            public void onFailure(String reason) {
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Loads the current profile behind the token gate. postAddUser and updateUser also call it
     * with empty listeners, so a failure there is silent and only the analytics properties are
     * affected.
     */
    public static void getUser(final Listener<UserProfileResult> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getUser().enqueue(new Callback<UserProfileResult>() {
                    @Override
                    public void onResponse(Call<UserProfileResult> call, Response<UserProfileResult> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                UserProfileResult result = response.body();
                                // The listener is told first; analytics user properties are
                                // updated afterwards, and only when data is present.
                                mListener.onSuccess(result);
                                if (result.getData()!=null){
                                    // Without data no property call is made, so the properties set
                                    // earlier stay as they were.
                                    AppAnalytics.INSTANCE.updateUserProperty(result.getData());
                                }
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + ": " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfileResult> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // When the gate fails no profile request goes out and the gate's reason is
                // forwarded unchanged.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Uploads the image part prepared by the caller, after the token gate. The caller builds the
     * MultipartBody.Part, including its field name and file body.
     */
    public static void postAddPicture(final Listener<UserImageResponse> mListener, final MultipartBody.Part file) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                // The image goes out as a multipart file together with a "png" format part and the
                // "base64" argument.
                RequestBody format = RequestBody.create(MultipartBody.FORM, "png");

                // The "base64" string is passed to the service method as it stands, next to the
                // file and format parts.
                RestClientManager.getEggedPickUServiceInstance().postAddPicture(file, format, "base64").enqueue(new Callback<UserImageResponse>() {
                    @Override
                    public void onResponse(Call<UserImageResponse> call, Response<UserImageResponse> response) {

                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else if (response.code() == 413) {
                            mListener.onFailure("אנא העלה שוב תמונה של הכרטיס (תמונה גדולה מידי) ");
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + ": " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserImageResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means the image is not uploaded.
                mListener.onFailure(reason);
            }
        });
    }


    /**
     * Returns the image as the raw body text after the token gate, with no parsing. A 2xx body of
     * zero length still succeeds, with an empty string.
     */
    public static void getPicture(final Listener<String> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getPicture().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            try {
                                // The body is passed on as its raw text. string() consumes it, so
                                // it cannot be read again.
                                mListener.onSuccess(response.body().string());
                            } catch (IOException e) {
                                EggedLog.eException(e);
                                // A read failure while draining the body is logged and reported as
                                // the general network message.
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Removes the stored image after the token gate; no body is read on success or on failure.
     */
    public static void deletePicture(final Listener<String> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult verifyResult) {
                RestClientManager.getEggedPickUServiceInstance().deletePicture().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only 200 counts as removed; a 204 No Content, for example, reports the
                        // general error.
                        if (response.code() == 200) {
                            mListener.onSuccess("image removed");
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no delete request is sent.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Saves a payment method after the token gate and passes back the PaymentResponse on an exact
     * 200.
     */
    public static void postAddPayment(final Listener<PaymentResponse> mListener, final Payment payment) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                RestClientManager.getEggedPickUServiceInstance().postAddPayment(payment).enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + ": " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means the payment is not sent.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Reads stored payment credit without the token gate; errors read as "code: text", for example
     * "500: " followed by the general network message.
     */
    public static void getPaymentCredit(final Listener<PaymentResponseData> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getPaymentCredit().enqueue(new Callback<PaymentResponseData>() {
            @Override
            public void onResponse(Call<PaymentResponseData> call, Response<PaymentResponseData> response) {
                if (response.body() != null) {

                    if (response.code() == 200) {
                        mListener.onSuccess(response.body());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(response.code() + ": " + error);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponseData> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }
    /**
     * Asks for a credit session without the token gate. The credit_v2 Response model is written
     * with its full package name because its simple name clashes with the imported Retrofit
     * Response.
     */
    public static void getCreditSession(final Listener<lordatro.model.credit_v2.Response> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getCreditSession().enqueue(new Callback<lordatro.model.credit_v2.Response>() {
            @Override
            public void onResponse(Call<lordatro.model.credit_v2.Response> call, Response<lordatro.model.credit_v2.Response> response) {
                // Any 2xx with a body succeeds here, unlike the exact 200 test used in the other
                // calls.
                if (response.isSuccessful() && response.body() != null) {
                    mListener.onSuccess(response.body());
                } else {
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(response.code() + ": " + error);
                }
            }

            @Override
            public void onFailure(Call<lordatro.model.credit_v2.Response> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }
    /**
     * Lists the user's travel cards after the token gate.
     */
    public static void getTravelCard(final Listener<TravelCardResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult verifyResult) {

                // Cards are requested newest first by createdDate.
                RestClientManager.getEggedPickUServiceInstance().getTravelCard("createdDate", "desc").enqueue(new Callback<TravelCardResponse>() {
                    @Override
                    public void onResponse(Call<TravelCardResponse> call, Response<TravelCardResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            // The error body is not read; the reason is "response" plus the code,
                            // such as "response404".
                            mListener.onFailure("response" + response.code());
                        }
                    }


                    @Override
                    public void onFailure(Call<TravelCardResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate passes its reason through and no card list is requested.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Reads FreeRidesResponse without the token gate, with the same status handling as the payment
     * credit call.
     */
    public static void getFreeRides(final Listener<FreeRidesResponse> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getFreeRides().enqueue(new Callback<FreeRidesResponse>() {
            @Override
            public void onResponse(Call<FreeRidesResponse> call, Response<FreeRidesResponse> response) {
                if (response.body() != null) {

                    if (response.code() == 200) {
                        mListener.onSuccess(response.body());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(response.code() + ": " + error);
                }
            }

            @Override
            public void onFailure(Call<FreeRidesResponse> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Fetches one page of ride history after the token gate. pageNumber and pageSize go to the
     * service unchanged; no range check happens here, so out-of-range pages are left to the
     * server.
     */
    public static void getTravelHistory(final Listener<TravelHistory> mListener, final int pageNumber, final int pageSize) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                // History is requested newest first by createDate. The overload below lets the
                // caller choose the order.
                RestClientManager.getEggedPickUServiceInstance().getTravelHistory(pageNumber, pageSize, "createDate", "desc").enqueue(new Callback<TravelHistory>() {
                    @Override
                    public void onResponse(Call<TravelHistory> call, Response<TravelHistory> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            mListener.onFailure("response" + response.code());
                        }
                    }


                    @Override
                    public void onFailure(Call<TravelHistory> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate passes its reason through and no history is requested.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Same request as the three-argument overload, with the sort direction chosen by the caller;
     * passing true gives the same call as that overload.
     */
    public static void getTravelHistory(final Listener<TravelHistory> mListener, final int pageNumber, final int pageSize, final boolean isDescending) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                // false requests the oldest entries first.
                String sortOrder = isDescending ? "desc" : "asc";
                RestClientManager.getEggedPickUServiceInstance().getTravelHistory(pageNumber, pageSize, "createDate", sortOrder).enqueue(new Callback<TravelHistory>() {
                    @Override
                    public void onResponse(Call<TravelHistory> call, Response<TravelHistory> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            mListener.onFailure("response" + response.code());
                        }
                    }


                    @Override
                    public void onFailure(Call<TravelHistory> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate passes its reason through and no history is requested.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Buys a travel card after the token gate. price and value are sent together in a
     * BuyTravelCardRequest, in that order, with no check here that either is positive.
     */
    public static void buyTravelCard(final int price, final int value, final Listener<BuyTravelCardResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                RestClientManager.getEggedPickUServiceInstance().buyTravelCard(new BuyTravelCardRequest(price, value)).enqueue(new Callback<BuyTravelCardResponse>() {
                    @Override
                    public void onResponse(Call<BuyTravelCardResponse> call, Response<BuyTravelCardResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            // A refused purchase reports only "response" plus the code, for
                            // example "response402".
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyTravelCardResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no purchase request is made, so nothing is charged from this
                // call.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Reads the number of available tickets after the token gate and mirrors it into the
     * HAS_TRAVEL_CARD_PROPERTY user property.
     */
    public static void getTravelCardAvailableRides(final Listener<NumberOfTicketsResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getTravelCardAvailableRides().enqueue(new Callback<NumberOfTicketsResponse>() {
                    @Override
                    public void onResponse(Call<NumberOfTicketsResponse> call, Response<NumberOfTicketsResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                // onSuccess runs before the property is updated, so code in the
                                // listener cannot rely on the property already reflecting this
                                // reply.
                                mListener.onSuccess(response.body());

                                // Missing data and zero available tickets both set
                                // HAS_TRAVEL_CARD_PROPERTY to "false".
                                if (response.body().getData() != null && response.body().getData().getNumberOfTicketsAvailable() > 0) {
                                    AppAnalytics.INSTANCE.updateUserProperty(UserPropertiesEnum.HAS_TRAVEL_CARD_PROPERTY, "true");
                                } else {
                                    AppAnalytics.INSTANCE.updateUserProperty(UserPropertiesEnum.HAS_TRAVEL_CARD_PROPERTY, "false");
                                }
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            // The reason here is only the general network text, without the status
                            // code.
                            mListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<NumberOfTicketsResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Books with the older Book model after the token gate. Unlike bookTravelV it posts no
     * analytics, and a body-less error passes only the general text, without the code.
     */
    public static void bookTravelOld(final Listener<BookTravelResponse> mListener, final Book book) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                RestClientManager.getEggedPickUServiceInstance().bookTravel(book).enqueue(new Callback<BookTravelResponse>() {
                    @Override
                    public void onResponse(Call<BookTravelResponse> call, Response<BookTravelResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<BookTravelResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                mListener.onFailure(reason);
            }
        });
    }


    /**
     * Books a ride and reports request, success and failure events carrying the request id,
     * service area, origin and destination.
     */
    public static void bookTravelV(final Listener<BookResponse> mListener, final TikTakBooking book) {
        // Writes the booking's toString to the debug log under the tag "book".
        Log.d("book", book.toString());
        // The builder starts with the request id and is captured by onResponse, which adds service
        // area, origin and destination to it later.
        AppAnalyticsHelper.ArgsBuilder argsBuilder = AppAnalyticsHelper.build();
        argsBuilder.append(AppAnalyticsHelper.ReportField.TiktakRequestId, book.getRequestId());
        // The request event is posted before the token check, so it is counted even when the
        // booking never reaches the server.
        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_BOOK_REQUEST, argsBuilder.build());
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                // Only the inner Book is sent; the meta data with coordinates and service area
                // stays on the device for analytics.
                RestClientManager.getEggedPickUServiceInstance().bookTravelV2(book.getBook()).enqueue(new Callback<BookResponse>() {
                    @Override
                    public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                        boolean isValidResponse = response != null && response.isSuccessful();
                        BookResponse bookResponse = null;
                        lordatro.model_v2.travel_tiktak.book.Data bookData = null;
                        if (isValidResponse) {
                            bookResponse = response.body();
                            bookData = bookResponse != null ? bookResponse.getData() : null;
                            // a booking only counts as successful when it carries data
                            isValidResponse = bookData != null;
                        }
                        // details is null both when the reply failed and when the server sent no
                        // details; either way origin and destination fall back to the requested
                        // coordinates.
                        Details details = bookData != null ? bookData.getDetails() : null;
                        // Origin and destination come from the server's booking details, with the
                        // requested coordinates as the second argument to StrUtil.fallback. The
                        // same applies to the destination below.
                        String origin = StrUtil.fallback(details != null ? details.getOrigin() : null, book.getMetaData().getOriginLatLng());
                        String destination = StrUtil.fallback(details != null ? details.getDestination() : null, book.getMetaData().getDestinationLatLng());
                        // The service area always comes from the request meta data, never from the
                        // reply.
                        String serviceAreaId = book.getMetaData().getGetServiceAreaId();
                        // These fields are added to the same builder that already carries the
                        // request id, so the success and fail events share all of them.
                        argsBuilder.append(AppAnalyticsHelper.ReportField.ServiceAreaId, serviceAreaId)
                                .append(AppAnalyticsHelper.ReportField.Origin, origin)
                                .append(AppAnalyticsHelper.ReportField.Destination, destination);

                        // When isValidResponse is false the second test is not evaluated. A 2xx
                        // reply without booking data is therefore reported as a failure.
                        if (!isValidResponse || !response.isSuccessful()) {
                            // The response is parsed once, and the result is reused for both the
                            // user message and the analytics reason.
                            BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                            // For a 2xx reply without booking data the parsed object has no error
                            // body, so in normal mode the listener gets the status code text, such
                            // as "200", and in verbose mode the full response dump.
                            mListener.onFailure(handleFailure(baseErrorRetrofit));
                            // The fail event carries the server error code from the same parsed
                            // body, or the status code text when the body has none.
                            AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_BOOK_FAIL, AppAnalyticsHelper.generateFailReasonMap(handleFailureStatusMode(baseErrorRetrofit), argsBuilder.build()));
                        } else {
                            // The success event is posted before onSuccess, so analytics records
                            // the booking even if the listener throws.
                            AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_BOOK_SUCCESS, argsBuilder.build());
                            mListener.onSuccess(bookResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<BookResponse> call, Throwable t) {
                        // The listener gets the no-connection text, while analytics records the
                        // general network message.
                        mListener.onFailure(networkError());
                        // This fail event uses a fresh builder, so it carries service area, origin
                        // and destination from the request but no request id, unlike the other two
                        // failure paths.
                        String serviceAreaId = book.getMetaData().getGetServiceAreaId();
                        AppAnalyticsHelper.ArgsBuilder argsBuilder2 = AppAnalyticsHelper.build().append(AppAnalyticsHelper.ReportField.ServiceAreaId, serviceAreaId)
                                .append(AppAnalyticsHelper.ReportField.Origin, book.getMetaData().getOriginLatLng())
                                .append(AppAnalyticsHelper.ReportField.Destination, book.getMetaData().getDestinationLatLng());
                        // The error text recorded is the general network message, not the
                        // throwable's message, so the transport cause is not part of the event.
                        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_BOOK_FAIL, AppAnalyticsHelper.generateErrorMap(generalMessageNetworkError(), argsBuilder2.build()));

                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed token check is reported as a booking failure carrying its reason, and
                // the booking itself is not sent.
                AppAnalyticsHelper.ArgsBuilder argsBuilder2 = AppAnalyticsHelper.build()
                        .append(AppAnalyticsHelper.ReportField.TiktakRequestId, book.getRequestId())
                        .append(AppAnalyticsHelper.ReportField.ServiceAreaId, book.getMetaData().getGetServiceAreaId())
                        .append(AppAnalyticsHelper.ReportField.Origin, book.getMetaData().getOriginLatLng())
                        .append(AppAnalyticsHelper.ReportField.Destination, book.getMetaData().getDestinationLatLng());
                // The token-check reason, such as "Unauthorized", becomes the error text of the
                // fail event and then reaches the listener unchanged.
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_BOOK_FAIL, AppAnalyticsHelper.generateErrorMap(reason, argsBuilder2.build()));
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Registers the Push data for notifications after the token gate.
     */
    public static void signToPush(final Listener<PushResponse> mListener, final Push push) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                RestClientManager.getEggedPickUServiceInstance().signToPush(push).enqueue(new Callback<PushResponse>() {
                    @Override
                    public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<PushResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means the device is not registered by this call.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Downloads notification texts without the token gate. A 200 with a non-empty list hands it to
     * DatabaseCore before the listener is told; the body goes to onSuccess even when the list is
     * empty.
     */
    public static void downloadTextFile(String lang, final Listener<TextResponse> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getPushText().enqueue(new Callback<TextResponse>() {
            @Override
            public void onResponse(Call<TextResponse> call, Response<TextResponse> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        // Only a non-empty list is saved, so an empty reply does not touch the
                        // texts stored earlier.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            DatabaseCore.savePushDataItem(App.appContext, response.body().getData());
                        }
                        mListener.onSuccess(response.body());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    // Body-less replies report "response" plus the code, such as "response404".
                    mListener.onFailure("response" + response.code());
                }
            }

            @Override
            public void onFailure(Call<TextResponse> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Loads app configuration without the token gate. Only a 200 whose configuration list has at
     * least one entry succeeds; every other outcome reaches onFailure.
     */
    public static void getConfiguration(final Listener<ConfigurationResponse> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getConfiguration().enqueue(new Callback<ConfigurationResponse>() {
            @Override
            public void onResponse(Call<ConfigurationResponse> call, Response<ConfigurationResponse> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        // A 200 without any configurations counts as a failure, so the listener
                        // never receives an empty configuration.
                        if (response.body().getData() == null || response.body().getData().getConfigurations() == null ||
                                response.body().getData().getConfigurations().size() <= 0) {
                            mListener.onFailure(generalMessageNetworkError());
                        } else {
                            mListener.onSuccess(response.body());
                        }
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    // Body-less replies report "response" plus the code, such as "response500".
                    mListener.onFailure("response" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ConfigurationResponse> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Sends a rating and comment for one ride after the token gate. rate goes out as given; no
     * range is checked here.
     */
    public static void feedbackTravel(final Listener<FeedbackResponse> mListener, final String travelId, final int rate, final String comment) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().feedbackTravel(travelId, rate, comment).enqueue(new Callback<FeedbackResponse>() {
                    @Override
                    public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + ": " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means the feedback is not sent.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Same feedback flow using a prepared RatingReq instead of separate fields.
     */
    public static void feedbackTravel(final Listener<FeedbackResponse> mListener, final RatingReq ratingReq) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().feedbackTravel(ratingReq).enqueue(new Callback<FeedbackResponse>() {
                    @Override
                    public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(response.code() + ": " + error);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means the feedback is not sent.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Polls the active ride state after the token gate. Each 200 with data also goes through
     * sendStateToAnalytics, which compares it against the static lastState.
     */
    public static void stateOfTravel(final Listener<TravelsStateResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().stateOfTravel().enqueue(new Callback<TravelsStateResponse>() {

                    @Override
                    public void onResponse(Call<TravelsStateResponse> call, Response<TravelsStateResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body().getData() != null) {
                                    // Analytics are posted before the listener is told.
                                    sendStateToAnalytics(response.body().getData());
                                }
                                // onSuccess gets the whole body, even when its data is null.
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            // The error body is parsed for its message. A null error body, or one
                            // without an error object, lands in the last catch and is reported as
                            // "Error failure: " plus the exception.
                            Gson gson = new Gson();
                            try {
                                // string() reads and consumes the error body; the parsed
                                // ErrorResponse is expected to hold an error object with a
                                // message.
                                String message = gson.fromJson(response.errorBody().string(), ErrorResponse.class).getError().getMessage();
                                mListener.onFailure(message);
                            } catch (IOException e) {
                                EggedLog.eException(e);
                                mListener.onFailure(generalMessageNetworkError());
                            } catch (JsonSyntaxException jsonException) {
                                // Text that is not valid JSON gives the Gson exception text after
                                // a fixed prefix. This catch must stay above the general Exception
                                // catch, since Java rejects a subclass catch placed after its
                                // superclass.
                                mListener.onFailure("Error response parsing failure: " + jsonException.toString());
                            } catch (Exception e) {
                                mListener.onFailure("Error failure: " + e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TravelsStateResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no state is fetched and lastState stays as it was.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Posts one analytics event per change of ride state. A null state, whether outer or inner, is
     * skipped.
     */
    private static void sendStateToAnalytics(TravelState stateData) {
        // Null at either level returns before lastState is touched, so an empty poll does not
        // reset the comparison.
        if (stateData == null || stateData.getState() == null) return;
        StateResponse stateResponse = stateData.getState();
        // A missing or empty travel id is reported as the text "null".
        String tripID = (stateData.getTravelId() != null && !stateData.getTravelId().isEmpty()) ? stateData.getTravelId() : "null";
        // The params are built before the inner state is checked, so they are dropped when that
        // state turns out to be null.
        Map<String, String> params = AppAnalyticsHelper.build()
                .append(AppAnalyticsHelper.ReportField.TravelId, tripID)
                .append(AppAnalyticsHelper.ReportField.ServiceAreaId, stateData.getProvider()).build();
        // A null inner state also returns before lastState changes.
        if (stateResponse.getState() == null) return;
        // lastState is shared by every trip and every poll, so an event fires only when the state
        // changes. For example, polls returning ASSIGNED, ASSIGNED, ARRIVING post two events, not
        // three. A new ride whose first state equals the previous ride's last state posts nothing
        // for that state.
        if (stateResponse.getState().equals(lastState)) return;
        // The stored state advances even for states the switch ignores, such as UNKNOWN. So
        // ASSIGNED, then UNKNOWN, then ASSIGNED again posts TIKTAK_RIDE_ACTIVE twice.
        lastState = stateResponse.getState();
        switch (stateResponse.getState()) {
            // START and ASSIGNED are distinct states that map to one event, so START followed by
            // ASSIGNED posts TIKTAK_RIDE_ACTIVE twice.
            case START:
            case ASSIGNED:
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_ACTIVE, params);
                break;
            case ARRIVING:
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_PU_V_ARRIVING, params);
                break;
            case ARRIVED:
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_PU_V_ARRIVED, params);
                break;
            case PICKEDUP:
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_PU_BOARDED, params);
                break;
            case APPROACHING_DROPOFF:
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_DO_APPROACHING, params);
                break;
            case COMPLETE:
                // A later poll still returning COMPLETE is suppressed by lastState, so the
                // completed event posts once per change.
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_RIDE_DO_COMPLETED, params);
                break;
        }
    }

    /**
     * Polls route options for a search request id after the token gate. On 200 the inner
     * TikTakTravelResponse goes to the listener and, when present, through routeOptionValidator
     * for search analytics; failures post TIKTAK_SEARCH_FAIL.
     */
    public static void getRouteOptionUpdates(final Listener<TikTakTravelResponse> mListener, final String requestId) {
        // This builder is created once and shared by every callback below. Fields added in one
        // path appear in every event built from it afterwards.
        AppAnalyticsHelper.ArgsBuilder argsBuilder = AppAnalyticsHelper.build().append(AppAnalyticsHelper.ReportField.ServiceAreaId, null);
        // The service area starts as null here; routeOptionValidator fills in "null" only when the
        // built map has no such key.
        argsBuilder.append(AppAnalyticsHelper.ReportField.TiktakRequestId, requestId);
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getRouteOptionUpdates(requestId).enqueue(new Callback<TikTakTravelResponseV2>() {
                    @Override
                    public void onResponse(Call<TikTakTravelResponseV2> call, Response<TikTakTravelResponseV2> response) {
                        TikTakTravelResponseV2 bodyData = response.body();
                        if (bodyData != null) {
                            // Only the appending matters here; the map built on this line is
                            // discarded.
                            argsBuilder.appendOriginAndDestination(bodyData.getTikTakOptions()).build();
                            if (response.code() == 200) {
                                if (bodyData.getData() != null) {
                                    // The freshly built map is handed down, and the first-option
                                    // analysis may write service_area_id into it.
                                    routeOptionValidator(bodyData.getData(), argsBuilder.build());
                                }
                                // getData() may be null and is still passed to onSuccess, so the
                                // listener must handle null.
                                mListener.onSuccess(bodyData.getData());
                            } else {
                                // A 2xx other than 200 has no error body, so the fail event
                                // carries the status text, such as "201", in normal mode.
                                BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(handleFailureStatusMode(baseErrorRetrofit), argsBuilder.build()));
                                // The listener gets only the general text; the status code and
                                // server code go to analytics alone.
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            // A non-2xx reply arrives here, since Retrofit leaves the body null;
                            // the parsed error body supplies the server code for the fail event.
                            BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                            AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(handleFailureStatusMode(baseErrorRetrofit), argsBuilder.build()));
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TikTakTravelResponseV2> call, Throwable t) {
                        // As in bookTravelV, analytics records the general text while the user
                        // sees the no-connection label.
                        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(generalMessageNetworkError(), argsBuilder.build()));
                        mListener.onFailure(networkError());
                    }
                });
            }


            @Override
            public void onFailure(String reason) {
                // When the token check fails the same request is still sent. This path does not
                // add origin and destination to the analytics fields, and it passes the HTTP
                // reason phrase on error.
                RestClientManager.getEggedPickUServiceInstance().getRouteOptionUpdates(requestId).enqueue(new Callback<TikTakTravelResponseV2>() {
                    @Override
                    public void onResponse(Call<TikTakTravelResponseV2> call, Response<TikTakTravelResponseV2> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body().getData() != null) {
                                    routeOptionValidator(response.body().getData(), argsBuilder.build());
                                }
                                // As in the gated path, null data still reaches onSuccess.
                                mListener.onSuccess(response.body().getData());
                            } else {
                                BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(handleFailureStatusMode(baseErrorRetrofit), argsBuilder.build()));
                                // response.message() is the HTTP reason phrase, which is empty
                                // under HTTP/2, so the listener can receive an empty string here.
                                mListener.onFailure(response.message());
                            }

                        } else {
                            BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                            AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(handleFailureStatusMode(baseErrorRetrofit), argsBuilder.build()));
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TikTakTravelResponseV2> call, Throwable t) {
                        // Transport failures on this path are reported the same way as on the
                        // gated path.
                        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(generalMessageNetworkError(), argsBuilder.build()));
                        mListener.onFailure(networkError());
                    }
                });
            }
        });

    }

    /**
     * Chooses between a missing-options failure and the detailed first-option analysis. requestMap
     * may be changed in place on either path.
     */
    private static void routeOptionValidator(TikTakTravelResponse data, Map<String, String> requestMap) {
        try {
            if (data != null && data.getTiktakOptions() != null) {
                routeOptionValidatorAnalytics(data.getTiktakOptions(), requestMap);
            } else {
                // "null" is filled in only when no service area was recorded yet, so an earlier
                // value is kept.
                if (!requestMap.containsKey("service_area_id")) {
                    requestMap.put("service_area_id", "null");
                }
                // The reason no-tiktak-option is also used when the options list is empty, so
                // analytics cannot tell those two cases apart by reason alone.
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateFailReasonMap("no-tiktak-option", requestMap));
            }
        } catch (Exception e) {
            // Analytics failures are only logged so that they never break the search flow.
            EggedLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Sorts the first travel option of a search into three outcomes: expiration -1 posts
     * TIKTAK_SEARCH_FAIL, not bookable posts TIKTAK_SEARCH_PROGRESS_FAIL, and bookable posts
     * TIKTAK_SEARCH_SUCCESS with stop details. Both routeOptionValidator and checkIfInPolygon call
     * it, and any exception is only logged.
     */
    public static void routeOptionValidatorAnalytics(TiktakOptions tiktakOptions, Map<String, String> requestMap) {
        try {
            // This copy is taken before requestMap is changed below. A service_area_id written
            // into requestMap later therefore never appears in analyticsMap.
            Map<String, String> analyticsMap = new HashMap<>(requestMap);
            // Any missing level, from the options object down to a null first entry, posts the
            // fail event with requestMap unchanged.
            if (tiktakOptions == null || tiktakOptions.getTravelOptions() == null || tiktakOptions.getTravelOptions().size() <= 0 || tiktakOptions.getTravelOptions().get(0) == null) {
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateFailReasonMap("no-tiktak-option", requestMap));
                return;
            }
            // Only the first option is inspected; later options never affect which event is
            // posted.
            TravelOptionsItem travelOptionsItem = tiktakOptions.getTravelOptions().get(0);
            final String detailedStatus = travelOptionsItem.getStatus();
            // An expiration of -1 is reported as a failed search. The option's own status is the
            // reason when it has one, otherwise "no-tiktak-option".
            if (travelOptionsItem.getExpiration() == -1) {
                // The service area is written into requestMap itself, so the caller's map keeps
                // this value after the call returns.
                if (travelOptionsItem.getServiceAreaId() != null && !travelOptionsItem.getServiceAreaId().isEmpty()) {
                    requestMap.put("service_area_id", "" + travelOptionsItem.getServiceAreaId());
                } else {
                    requestMap.put("service_area_id", "null");
                }
                if (detailedStatus != null && !detailedStatus.isEmpty()) {
                    // The option's status text becomes the fail reason as it stands.
                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateFailReasonMap(detailedStatus, requestMap));
                } else {
                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_FAIL, AppAnalyticsHelper.generateFailReasonMap("no-tiktak-option", requestMap));
                }
            } else if (!travelOptionsItem.isValidForBooking()) {
                // Built from the untouched copy, so this event takes the service area from the
                // option, with "null" given to append as the fallback, plus origin and
                // destination.
                AppAnalyticsHelper.ArgsBuilder argsBuilder =
                        AppAnalyticsHelper.build(analyticsMap).append(AppAnalyticsHelper.ReportField.ServiceAreaId, travelOptionsItem.getServiceAreaId(), "null")
                                .appendOriginAndDestination(tiktakOptions);
                if (detailedStatus != null && !detailedStatus.isEmpty()) {
                    // A non-bookable option whose status is "OK", in any letter case, posts no
                    // event at all.
                    if (!detailedStatus.equalsIgnoreCase("OK")) {
                        AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_PROGRESS_FAIL, AppAnalyticsHelper.generateFailReasonMap(detailedStatus, argsBuilder.build()));
                    }
                } else {
                    // A missing or empty status is reported with the reason empty_status, which a
                    // bookable check never produces.
                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_PROGRESS_FAIL, AppAnalyticsHelper.generateFailReasonMap("empty_status", argsBuilder.build()));
                }
            } else {
                // A failure while reading the stop details is only logged. The success event below
                // is still posted with whatever fields were gathered before the failure.
                try {//valid
                    // Each text field is added only when present and non-empty, so an absent stop
                    // name leaves no pu_name key rather than an empty one.
                    if (travelOptionsItem.getPickupStop() != null) {
                        PickupStop pickupStop = travelOptionsItem.getPickupStop();
                        if (pickupStop.getName() != null && !pickupStop.getName().isEmpty()) {
                            analyticsMap.put("pu_name", pickupStop.getName());
                        }
                        if (pickupStop.getLocation() != null && !pickupStop.getLocation().isEmpty()) {
                            analyticsMap.put("pu_location", pickupStop.getLocation());
                        }
                        if (pickupStop.getTimeQuote() != null && !pickupStop.getTimeQuote().isEmpty()) {
                            analyticsMap.put("pu_time_quote", pickupStop.getTimeQuote());
                        }
                        // The numeric fields are always written, turned into text by
                        // concatenation; for example, a pickup time of 0 becomes "0".
                        analyticsMap.put("pu_time", "" + pickupStop.getTime());
                        analyticsMap.put("pu_time_max_offset", "" + pickupStop.getTimeMaxOffset());
                        analyticsMap.put("pu_time_min_offset", "" + pickupStop.getTimeMinOffset());
                        analyticsMap.put("pu_walk_time", "" + pickupStop.getWalkTime());
                    }

                    // Dropoff fields mirror the pickup ones under the do_ prefix, with the same
                    // presence rules.
                    if (travelOptionsItem.getDropoffStop() != null) {
                        DropoffStop dropoffStop = travelOptionsItem.getDropoffStop();
                        if (dropoffStop.getName() != null && !dropoffStop.getName().isEmpty()) {
                            analyticsMap.put("do_name", dropoffStop.getName());
                        }
                        if (dropoffStop.getLocation() != null && !dropoffStop.getLocation().isEmpty()) {
                            analyticsMap.put("do_location", dropoffStop.getLocation());
                        }
                        if (dropoffStop.getTimeQuote() != null && !dropoffStop.getTimeQuote().isEmpty()) {
                            analyticsMap.put("do_time_quote", dropoffStop.getTimeQuote());
                        }
                        analyticsMap.put("do_time", "" + dropoffStop.getTime());
                        analyticsMap.put("do_time_max_offset", "" + dropoffStop.getTimeMaxOffset());
                        analyticsMap.put("do_time_min_offset", "" + dropoffStop.getTimeMinOffset());
                        analyticsMap.put("do_walk_time", "" + dropoffStop.getWalkTime());
                    }
                    // Unlike the expired branch, the service area here goes into analyticsMap, not
                    // requestMap, so the caller's map is left untouched on success.
                    if (travelOptionsItem.getServiceAreaId() != null && !travelOptionsItem.getServiceAreaId().isEmpty()) {
                        analyticsMap.put("service_area_id", "" + travelOptionsItem.getServiceAreaId());
                    } else {
                        analyticsMap.put("service_area_id", "null");
                    }

                } catch (Exception e) {
                    EggedLog.e(TAG, e.getLocalizedMessage());
                }
                // The success event is built from analyticsMap, which also carries the request
                // fields copied at the start.
                AppAnalyticsHelper.ArgsBuilder argsBuilder =
                        AppAnalyticsHelper.build(analyticsMap)
                                .append(AppAnalyticsHelper.ReportField.TiktakRequestId, tiktakOptions.getRequestId())
                                .append(AppAnalyticsHelper.ReportField.UserId, getUserId())
                                .appendOriginAndDestination(tiktakOptions);
                // The user id comes from getUserId, so a missing stored id appears as the text
                // "null"; the request id comes from the options, not from the caller.
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_SEARCH_SUCCESS, argsBuilder.build());
            }

        } catch (Exception e) {
            // Any failure in the analysis is only logged, so search results still reach the
            // caller.
            EggedLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Deletes a stored route entry by the given key without the token gate.
     */
    public static void deleteRouteOption(final Listener<ResponseBody> mListener, final String route) {
        RestClientManager.getEggedPickUServiceInstance().deleteRouteOption(route).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx counts as success, and the body passed on may be null.
                if (response.isSuccessful()) {
                    mListener.onSuccess(response.body());
                } else {
                    // Non-2xx replies get the unknownError text from StatusHelper, with no code or
                    // body.
                    mListener.onFailure(unknownError());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    // Unlike most transport-failure handlers here, this one does not write the
                    // message to the log.
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Cancels the current ride after the token gate; this method sends no travel id.
     */
    public static void cancelTravel(final Listener<String> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().cancelTravel().enqueue(new Callback<ErrorResponse>() {
                    @Override
                    public void onResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                // The success value is the response object's toString(), not a
                                // field of it.
                                mListener.onSuccess(response.body().toString());
                            } else {
                                // A 2xx other than 200 fails with the general text even though a
                                // body arrived.
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            // Only the general text is reported, without the status code.
                            mListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<ErrorResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no cancel request is made.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Fetches the cost of cancelling the current ride after the token gate.
     */
    public static void getCancelTravelCost(final Listener<CancelTravelCostResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getCancelTravelCost().enqueue(new Callback<CancelTravelCostResponse>() {
                    @Override
                    public void onResponse(Call<CancelTravelCostResponse> call, Response<CancelTravelCostResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<CancelTravelCostResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no cost is fetched.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * The error body is not read, and every caller gets the general network message. A 404 in
     * postAddPayment, for example, reports "404: " followed by that text.
     */
    public static String getErrorMessage(ResponseBody errorBody) {
        return generalMessageNetworkError();
    }

    /**
     * Returns the localized general network error text used by most failure paths in this class.
     */
    public static String generalMessageNetworkError() {
        // Without an application context there are no resources to read, so the plain text "error"
        // is returned.
        if (App.appContext != null) {
            return App.appContext.getResources().getString(R.string.network_error_);
        } else {
            return "error";
        }
    }

    /**
     * Returns the localized no-connection label, used for transport failures in the booking,
     * route-option and route-list paths.
     */
    public static String networkError() {
        if (App.appContext != null) {
            return App.appContext.getResources().getString(R.string.label_no_internet_connection);
        } else {
            return "error";
        }
    }

    /**
     * Looks up the unknownError text in StatusHelper by its code.
     */
    public static String unknownError() {
        String ret = StatusHelper.INSTANCE.getTextByCode("unknownError");
        return ret;
    }

    /**
     * Same lookup as the no-argument version, with the given message added; for example "details"
     * gives the unknownError text, a newline, then "details".
     */
    public static String unknownError(String meesage) {
        // The given message goes on a new line after the unknownError text.
        String ret = StatusHelper.INSTANCE.getTextByCode("unknownError") + "\n" + meesage;
        return ret;
    }

    /**
     * Loads the service-area polygon data without the token gate and passes it on as an org.json
     * JSONObject.
     */
    public static void getPolygon(final Listener<JSONObject> mListener) {
        RestClientManager.getEggedPickUServiceInstance().getPolygon().enqueue(new Callback<MapResponse>() {
            @Override
            public void onResponse(Call<MapResponse> call, Response<MapResponse> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body().getData());
                            // The data is turned back into JSON text and parsed as an object. If
                            // the data is null, Gson writes "null", the JSONObject constructor
                            // throws, and the caller gets a failure.
                            JSONObject jsonObject = new JSONObject(json);
                            mListener.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            EggedLog.eException(e);
                            // A JSON parse failure is logged and reported as the general text.
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    // Body-less replies report "response" plus the code, such as "response404".
                    mListener.onFailure("response" + response.code());
                }
            }

            @Override
            public void onFailure(Call<MapResponse> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Lists scheduled future rides after the token gate.
     */
    public static void getSchedulePrebook(final Listener<FutureResponse> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                RestClientManager.getEggedPickUServiceInstance().getSchedulePrebook().enqueue(new Callback<FutureResponse>() {

                    @Override
                    public void onResponse(Call<FutureResponse> call, Response<FutureResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            mListener.onFailure("response" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<FutureResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no scheduled rides are fetched.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Gets the cancellation cost for one scheduled ride by travelId after the token gate.
     */
    public static void getPrebookCancelTravelCost(final Listener<CancelTravelCostResponse> mListener, final String travelId) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {

                RestClientManager.getEggedPickUServiceInstance().getPrebookCancelTravelCost(travelId).enqueue(new Callback<CancelTravelCostResponse>() {
                    @Override
                    public void onResponse(Call<CancelTravelCostResponse> call, Response<CancelTravelCostResponse> response) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                mListener.onSuccess(response.body());
                            } else {
                                mListener.onFailure(generalMessageNetworkError());
                            }
                        } else {
                            String error = getErrorMessage(response.errorBody());
                            mListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<CancelTravelCostResponse> call, Throwable t) {
                        if (t != null && t.getLocalizedMessage() != null) {
                            EggedLog.e(TAG, t.getLocalizedMessage());
                            mListener.onFailure(t.getLocalizedMessage());
                        } else {
                            mListener.onFailure(generalMessageNetworkError());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // A failed gate means no cost is fetched.
                mListener.onFailure(reason);
            }
        });
    }

    /**
     * Cancels one scheduled ride by travelId without the token gate. Success needs an exact 200
     * with a body; the ResponseBody is passed on unread, so the listener must read or close it.
     */
    public static void prebookCancelTravel(final Listener<ResponseBody> mListener, final String travelId) {
        RestClientManager.getEggedPickUServiceInstance().prebookCancelTravel(travelId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        mListener.onSuccess(response.body());
                    } else {
                        mListener.onFailure(generalMessageNetworkError());
                    }
                } else {
                    String error = getErrorMessage(response.errorBody());
                    mListener.onFailure(error);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t != null && t.getLocalizedMessage() != null) {
                    EggedLog.e(TAG, t.getLocalizedMessage());
                    mListener.onFailure(t.getLocalizedMessage());
                } else {
                    mListener.onFailure(generalMessageNetworkError());
                }
            }
        });
    }

    /**
     * Turns a parsed error response into user text. The server's error code is looked up through
     * StatusHelper; a null response gives the general network message.
     */
    public static String handleFailure(BaseErrorRetrofit response) {
        // A null argument can only come from a caller passing null, since baseErrorRetrofitParser
        // always returns an object.
        if (response != null) {
            if (response.getErrorBody() != null && !response.getErrorBody().isEmpty()) {
                Gson gson = new Gson();
                try {
                    // A body that is not an ErrorResponse, or that has no error object, throws
                    // here and falls back to unexpectedErrorHandle. This method therefore does not
                    // throw to its caller.
                    String code = gson.fromJson(response.getErrorBody(), ErrorResponse.class).getError().getCode();
                    // StatusHelper turns the server code into display text; the mapping lives
                    // there, not here.
                    return StatusHelper.INSTANCE.getTextByCodeAndParse(code);
                } catch (Exception e) {
                    return unexpectedErrorHandle(response);
                }
            } else {
                return unexpectedErrorHandle(response);
            }
        } else {
            return generalMessageNetworkError();
        }
    }

    /**
     * Parses the body the same way as handleFailure, but returns the raw server error code for
     * analytics instead of user text.
     */
    public static String handleFailureStatusMode(BaseErrorRetrofit response) {
        // A null argument gives the general network message, matching handleFailure.
        if (response != null) {
            if (response.getErrorBody() != null && !response.getErrorBody().isEmpty()) {
                Gson gson = new Gson();
                try {
                    String code = gson.fromJson(response.getErrorBody(), ErrorResponse.class).getError().getCode();
                    // Unlike handleFailure, the raw code is returned without going through
                    // StatusHelper, so analytics sees the server's own code.
                    return code;
                } catch (Exception e) {
                    return unexpectedErrorHandle(response);
                }
            } else {
                return unexpectedErrorHandle(response);
            }
        } else {
            return generalMessageNetworkError();
        }
    }

    /**
     * In verbose mode the whole response dump is returned. Otherwise the status code is returned
     * as text, for example "503".
     */
    private static String unexpectedErrorHandle(BaseErrorRetrofit response) {
        // The verbose setting is read from SharedPrefsUtils; with it on, users see raw response
        // details instead of a short code.
        if (SharedPrefsUtils.INSTANCE.isVerboseMode()) {
            return unknownErrorVerboseMode(response);
        } else {
            if (response.getResponseStatusCode() != null) {
                return response.getResponseStatusCode();
            } else {
                return generalMessageNetworkError();
            }
        }
    }

    /**
     * Builds the verbose dump from the parsed response fields, skipping any that are null.
     */
    private static String unknownErrorVerboseMode(BaseErrorRetrofit response) {
        // The parts are appended without separators, so the raw response, headers, message, body
        // and code run together in one string.
        StrBuilder strBuilder = new StrBuilder();
        strBuilder.append("");
        if (response != null) {
            if (response.getRawResponse() != null) {
                strBuilder.append(response.getRawResponse());
            }
            if (response.getHeaders() != null) {
                strBuilder.append(response.getHeaders());
            }
            if (response.getMessage() != null) {
                strBuilder.append(response.getMessage());
            }
            if (response.getErrorBody() != null) {
                strBuilder.append(response.getErrorBody());
            }
            if (response.getResponseStatusCode() != null) {
                strBuilder.append(response.getResponseStatusCode());
            }
        }
        return strBuilder.toString();
    }


    /**
     * Requests route suggestions for the given query map without the token gate. The query is also
     * posted as ROUTE_SEARCH_REQUEST parameters; a 2xx reply runs checkIfInPolygon before
     * onSuccess, and an error reply posts ROUTE_SEARCH_FAIL.
     */
    public static void getRoutesList(final Listener<GoogleApiResponse> mListener, final HashMap<String, String> query) {
        // A null query sends no request event, but the call is still made.
        if (query != null) {
            AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_REQUEST, query);
        }

        RestClientManager.getEggedPickUServiceInstance().getRouteList(query).enqueue(new Callback<GoogleApiResponse>() {
            @Override
            public void onResponse(Call<GoogleApiResponse> call, Response<GoogleApiResponse> response) {
                if (response.isSuccessful()) {
                    GoogleApiResponse googleApiResponse = response.body();
                    if (googleApiResponse != null) {
                        checkIfInPolygon(googleApiResponse);
                    }
                    // A 2xx reply without a body still reaches onSuccess, with null.
                    mListener.onSuccess(googleApiResponse);
                } else {
                    // The response is parsed once, and the result is reused for the user message
                    // and the analytics reason.
                    BaseErrorRetrofit baseErrorRetrofit = baseErrorRetrofitParser(response);
                    mListener.onFailure(handleFailure(baseErrorRetrofit));
                    // Unlike the search-option fail events, this one carries only the reason, with
                    // no request or area fields.
                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(handleFailureStatusMode(baseErrorRetrofit)));
                }
            }

            @Override
            public void onFailure(Call<GoogleApiResponse> call, Throwable t) {
                // The fail event records the general text while the user sees the no-connection
                // label.
                AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_FAIL, AppAnalyticsHelper.generateErrorMap(generalMessageNetworkError()));
                mListener.onFailure(networkError());
            }
        });
    }

    /**
     * Posts analytics for a finished route search. Each call starts from a new requestMap, so
     * nothing carries over between searches.
     */
    public static void checkIfInPolygon(GoogleApiResponse googleApiResponse) {
        Map<String, String> requestMap = new HashMap<>();
        // Each level is read with a null check, so a reply without data or options falls into the
        // false branch instead of throwing.
        GoogleApiResponseData data = googleApiResponse != null ? googleApiResponse.getData() : null;
        TiktakOptions tiktakOptions = data != null ? data.getTiktakOptions() : null;
        List<TravelOptionsItem> travelOptions = tiktakOptions != null ? tiktakOptions.getTravelOptions() : null;
        // A search counts as having a TikTak option only when the list holds at least one entry.
        // The first entry is then checked by routeOptionValidatorAnalytics.
        if (data != null && tiktakOptions != null && travelOptions != null && travelOptions.size() > 0) {
            requestMap.put("has_tiktak_option", "true");
            AppAnalyticsHelper.ArgsBuilder argsBuilder = AppAnalyticsHelper.build(requestMap)
                    .append(AppAnalyticsHelper.ReportField.TiktakRequestId, tiktakOptions.getRequestId())
                    .appendServiceProviderId(tiktakOptions)
                    .appendOriginAndDestination(tiktakOptions);
            AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_SUCCESS, argsBuilder.build());
            // The same requestMap, now holding has_tiktak_option, is passed down, so an expired
            // first option adds service_area_id to it and that fail event also carries
            // has_tiktak_option.
            routeOptionValidatorAnalytics(tiktakOptions, requestMap);
        } else {
            // appendOriginAndDestination receives the options object here, which may be null.
            requestMap.put("has_tiktak_option", "false");
            AppAnalyticsHelper.ArgsBuilder argsBuilder = AppAnalyticsHelper.build(requestMap)
                    .appendOriginAndDestination(tiktakOptions);
            // Both outcomes post ROUTE_SEARCH_SUCCESS; has_tiktak_option is what tells them apart.
            AppAnalytics.postEvent(AppAnalyticsEventsEnum.ROUTE_SEARCH_SUCCESS, argsBuilder.build());
        }
    }


    private static String getUserId() {
        // Without a stored id the literal text "null" is returned, and callers pass it on as is.
        return App.sharedPreferences.getString("LORDATRO_USER_ID", "null");
    }


    /**
     * Response mapper
     *
     * @param response is the ended response from retrofit
     * @param <T>      is the data type response
     * @return raw data of the response in BaseErrorRetrofit object
     */
    private static <T> BaseErrorRetrofit baseErrorRetrofitParser(Response<T> response) {
        // Copies what later handling needs from a finished response, so the error body is read
        // once and can be inspected several times through the returned object.
        BaseErrorRetrofit baseErrorRetrofit = new BaseErrorRetrofit();
        // The status code is always set here, so unexpectedErrorHandle never reaches its null-code
        // branch for an object built by this parser.
        baseErrorRetrofit.setResponseStatusCode("" + response.code());
        if (response.headers() != null && response.headers().size() > 0) {
            // Headers are stored as one string through toString, for the verbose dump.
            baseErrorRetrofit.setHeaders(response.headers().toString());
        }
        if (response.message() != null && !response.message().isEmpty()) {
            baseErrorRetrofit.setMessage(response.message());
        }
        if (response.raw() != null) {
            // The raw OkHttp response's toString is kept for the verbose dump.
            baseErrorRetrofit.setRawResponse(response.raw().toString());

        }
        if (response.errorBody() != null) {
            try {
                // string() consumes the error body, so it can be read only once. After this parser
                // runs, use the stored copy through handleFailure and handleFailureStatusMode
                // instead of reading errorBody() again.
                String s = response.errorBody().string();
                // An empty body is not stored, so getErrorBody() stays null and handleFailure
                // takes the unexpected-error path.
                if (!s.isEmpty()) {
                    baseErrorRetrofit.setErrorBody(s);
                }
            } catch (IOException e) {
                // A read failure leaves the error body unset, so later handling falls back to the
                // status code.
                EggedLog.eException(e);
            }
        }

        return baseErrorRetrofit;
    }

    /**
     * Loads the user's discounts after the token gate, updates the HAS_DISCOUNTS user property,
     * and posts one event per discount.
     */
    public static void getDiscounts(final Listener<DiscountsData> mListener) {
        postRefreshToken(new Listener<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult pair) {
                // Without a stored user id, the text "null" is sent as the id.
                String userId = getUserId();
                RestClientManager.getEggedPickUServiceInstance().getUserDiscounts(userId).enqueue(new Callback<DiscountResponse>() {
                    @Override
                    public void onResponse(Call<DiscountResponse> call, Response<DiscountResponse> response) {

                        DiscountResponse data = response.body();
                        Log.i(TAG, "got discount data: " + data);
                        DiscountsData discountData = data != null ? data.getData() : null;
                        // Missing discount data is treated as an empty list. HAS_DISCOUNTS then
                        // becomes "false" while onSuccess still receives null.
                        DiscountList list = discountData != null ? discountData.getDiscounts() : new DiscountList();
                        // Any reply that carries a body counts as success here; no status code is
                        // checked.
                        if (data != null) {
                            // hasDiscounts comes from the list, which is empty when the data or
                            // the discounts are missing.
                            boolean hasDiscounts = !list.isEmpty();
                            AppAnalytics.INSTANCE.updateUserProperty(UserPropertiesEnum.HAS_DISCOUNTS, String.valueOf(hasDiscounts));
                            // onSuccess runs after the property update and before the per-item
                            // events.
                            mListener.onSuccess(data.getData());

                            if (hasDiscounts) {
                                for (DiscountsItem di : list) {
                                    // One TIKTAK_DISCOUNTS event is posted per discount item, so
                                    // three items post three events.
                                    HashMap map = new HashMap<>();
                                    // Each item is expected to carry a discount, since
                                    // getDiscount() is used without a null check.
                                    map.put("discount_id", di.getDiscount().getDiscountId());
                                    map.put("discount_name", di.getDiscount().getName());
                                    // The map is raw, so quantity_left is stored with whatever
                                    // type the item returns.
                                    map.put("quantity_left", di.getQuantityLeft());
                                    AppAnalytics.postEvent(AppAnalyticsEventsEnum.TIKTAK_DISCOUNTS, map);
                                }
                            }

                        } else {
                            mListener.onFailure("Failed to get Discount data");
                            // A missing body is the only failure on this path; the HTTP reason
                            // phrase goes to the log, not to the listener.
                            Log.e(TAG, "Discounts - Response:" + (response != null ? response.message() : null));
                        }
                    }

                    @Override
                    public void onFailure(Call<DiscountResponse> call, Throwable t) {
                        String errorMsg = t.getMessage();
                        Log.i(TAG, "failed to get discounts: " + errorMsg);
                        // String.valueOf turns a missing message into the text "null".
                        mListener.onFailure(String.valueOf(errorMsg));
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // Token-gate failures pass through unchanged, and no discount property is updated.
                mListener.onFailure(msg);
            }

        });
    }

    /**
     * Never reports failure. A missing body or a network error both give the device time,
     * formatted by millisToDateString.
     */
    public static void getCurrentTimeFromWeb(final Listener<String> mListener) {
        // Asks the service from getTimeApiService for the current time in the Asia/Jerusalem zone,
        // without the token gate and through its own service instance.
        RestClientManager.getTimeApiService().getCurrentTimeTimeAPI("Asia/Jerusalem").enqueue(new Callback<TimeAPIResponse>() {
            @Override
            public void onResponse(Call<TimeAPIResponse> call, Response<TimeAPIResponse> response) {
                TimeAPIResponse data = response.body();
                Log.i(TAG, "got time data: " + data);
                if (data == null) {
                    Log.e(TAG, "failed to get time from TimeAPI, getting system time");
                    String sysTime = DateutilKt.millisToDateString(System.currentTimeMillis());
                    mListener.onSuccess(sysTime); // fallback to system time
                } else {
                    // The service's date string is passed on as it stands, without going through
                    // millisToDateString, so its format is whatever the service sends.
                    mListener.onSuccess(data.getDate());
                }
            }

            @Override
            public void onFailure(Call<TimeAPIResponse> call, Throwable t) {
                Log.e(TAG, "failed to get time from TimeAPI, getting system time " + t.getMessage());
                // The throwable's message is only logged; the listener still gets a time string.
                mListener.onSuccess(DateutilKt.millisToDateString(System.currentTimeMillis())); // fallback to system time
            }
        });
    }
}
