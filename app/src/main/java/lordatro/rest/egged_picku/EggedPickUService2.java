/*
 * Declares only the header-taking token-refresh call of EggedPickUService, with the same base URL,
 * path and fields, so an implementation built from it exposes no other endpoint.
 */
package lordatro.rest.egged_picku;

import lordatro.model.auth.verify.VerifyResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EggedPickUService2 {
    String EGGED_PICKU_BASE_URL = "https://api.bus-service.example";
    String AUTH_QUERY_REFRESH ="/auth/token/refresh";

    @POST(AUTH_QUERY_REFRESH)
    @FormUrlEncoded
    Call<VerifyResult> postRefreshToken(@Header("Authorization") String authBearerToken, @Field("refreshToken") String refreshToken);
}
