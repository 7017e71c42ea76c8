/*
 * Callback pair for a network call: a typed success response, or a BaseErrorResponse on failure.
 */
package web;

import retrofit2.Response;

public interface NetworkResponseListener<T> {
    void onNetworkSuccessListener(Response<T> response);

    void onNetworkFailure(BaseErrorResponse response);
}
