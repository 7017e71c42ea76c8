/*
 * Declares the Retrofit endpoints used through the XML-converting client: two form-encoded POSTs
 * to one relay path, and one POST whose full target URL and raw body come from the caller.
 */
package lordatro.rest.creditGuard;

import lordatro.model.CreditGuardResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CreditGuardService {
     String BASE_URL = "https://kupot1.creditguard.co.il";

    @FormUrlEncoded
    @POST("/xpo/Relay")
    Call<CreditGuardResult> getUserToken(@Field("int_in") String int_in,
                                         @Field("user") String user,
                                         @Field("password") String pass);

    @FormUrlEncoded
    @POST("/xpo/Relay")
    Call<CreditGuardResult> sendCardToCreditGuardOld(@Field("int_in") String int_in, @Field("sessionId") String sessionId);
    @POST
    Call<CreditGuardResult> sendCardToCreditGuard(@Body RequestBody body, @Url String url);





}
