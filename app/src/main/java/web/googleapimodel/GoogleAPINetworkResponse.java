/*
 * Adapts Retrofit's callback for GoogleApiResponse calls to the app's NetworkResponseListener.
 * Both callbacks first hide the shared progress dialog and then report the outcome. An HTTP
 * success with a body goes to onNetworkSuccessListener with the whole Retrofit Response. An empty
 * body, an HTTP error status or a transport failure goes to onNetworkFailure with a numeric code.
 * A call that was cancelled produces no listener callback at all.
 */
package web.googleapimodel;

import dialogs.DialogsManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import web.NetworkResponseListener;
import web.NoInternetConnectionCall;

public class GoogleAPINetworkResponse implements Callback<GoogleApiResponse> {
    private static final String TAG = "GoogleAPINetworkRespons";

    private NetworkResponseListener<GoogleApiResponse> mListener;

    public GoogleAPINetworkResponse(NetworkResponseListener<GoogleApiResponse> listener) {
        this.mListener = listener;
    }

    @Override
    public void onResponse(Call<GoogleApiResponse> call, Response<GoogleApiResponse> response) {

        DialogsManager.getInstance().hideProgressDialog();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                mListener.onNetworkSuccessListener(response);
            }
            else{
                callErrorResponse(1000);
            }
        }
        else {
            // An HTTP error status gets the same generic code 1000 as an empty body, so the
            // listener cannot tell the two apart.
            callErrorResponse(1000);
        }
    }

    @Override
    public void onFailure(Call<GoogleApiResponse> call, Throwable t) {

        DialogsManager.getInstance().hideProgressDialog();

        // A NoInternetConnectionCall is reported as 400. It is checked before the cancel test.
        if (call instanceof NoInternetConnectionCall){
            callErrorResponse(400);
        }
        else if (!call.isCanceled()) {
            callErrorResponse(1000);
        }
    }

    public void callErrorResponse(int errCode){
        GoogleApiErrorResponse googleApiErrorResponse = new GoogleApiErrorResponse(errCode);
        mListener.onNetworkFailure(googleApiErrorResponse);
    }

    /**
     * Takes a Google status string such as "ZERO_RESULTS" and maps it to a number through
     * GoogleApiErrorTranslator.
     */
    public void callErrorResponse(String errCode){
        GoogleApiErrorResponse googleApiErrorResponse = new GoogleApiErrorResponse(errCode);
        mListener.onNetworkFailure(googleApiErrorResponse);
    }
}
