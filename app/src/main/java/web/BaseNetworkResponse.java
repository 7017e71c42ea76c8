/*
 * Retrofit callback that hides the shared progress dialog on every outcome and passes the result
 * to a NetworkResponseListener. A response counts as a success only when HTTP succeeded, the body
 * is non-null and the body's errorCode is 0. Anything else reaches the listener as a
 * BaseErrorResponse.
 */
package web;

import dialogs.DialogsManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseNetworkResponse<T extends BaseResponse> implements Callback<T> {
    protected NetworkResponseListener responseListener;

    public BaseNetworkResponse(NetworkResponseListener listener){
        this.responseListener = listener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogsManager.getInstance().hideProgressDialog();
        if(response.isSuccessful() && response.body() != null) {
            // Any nonzero server errorCode becomes code 1000, so the listener gets the general
            // error rather than the server's own code.
            long errorCode = response.body().errorCode;

            if (errorCode == 0L) {
                responseListener.onNetworkSuccessListener(response);
            } else {
                BaseErrorResponse errorResponse = new BaseErrorResponse(1000);

                responseListener.onNetworkFailure(errorResponse);
            }
        } else {
            BaseErrorResponse errorResponse = new BaseErrorResponse(1000);

            responseListener.onNetworkFailure(errorResponse);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DialogsManager.getInstance().hideProgressDialog();
        // A NoInternetConnectionCall maps to 400, the no-connection message. A cancelled call
        // produces no listener callback at all.
        if(call instanceof NoInternetConnectionCall) {
            BaseErrorResponse response = new BaseErrorResponse(400);
            responseListener.onNetworkFailure(response);
        } else if (!call.isCanceled()) {
            BaseErrorResponse errorResponse = new BaseErrorResponse(1000);
            responseListener.onNetworkFailure(errorResponse);
        }
    }
}
