/*
 * Encodes a prepared request body, posts it asynchronously through the cached CreditGuardService
 * proxy, and reports either the parsed result or an error string to a Listener.
 */
package lordatro.rest.creditGuard;

import lordatro.model.CreditGuardResult;
import lordatro.model.credit_v2.CreditguardRequest;
import lordatro.rest.RestClientManager;
import lordatro.utils.Listener;

import java.io.UnsupportedEncodingException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCore {
    final private static String TAG = "NetworkCore";


    public static void sendCardToCreditGuard(final Listener<CreditGuardResult> listener, CreditguardRequest creditguardRequest) {

        byte[] postData;

        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run. If it did, the listener would get error and nothing would be sent.
            postData = creditguardRequest.getBody().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            listener.onFailure("error");
            return;

        }

        // The bytes are sent as they are under the form-urlencoded type, so getBody must already
        // be in that format.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postData);

        // enqueue returns at once and runs the call in the background; on Android, Retrofit
        // delivers both callbacks on the main thread.
        RestClientManager.getCreditGuardServiceInstance().sendCardToCreditGuard(body, creditguardRequest.getUrl()).enqueue(new Callback<CreditGuardResult>() {
            @Override
            public void onResponse(Call<CreditGuardResult> call, Response<CreditGuardResult> response) {

                // Only status 200 with a parsed body counts as success. For example, 201, 500 or a
                // 200 whose XML produced no body all report error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        listener.onSuccess(response.body());
                    } else
                        listener.onFailure("error");
                } else
                    listener.onFailure("error");
            }

            @Override
            public void onFailure(Call<CreditGuardResult> call, Throwable t) {

                // Network and conversion failures land here; the Throwable's message may be null
                // and is passed on unchanged.
                listener.onFailure(t.getMessage());
            }
        });


    }





}
