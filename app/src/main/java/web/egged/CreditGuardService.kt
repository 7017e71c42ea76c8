/*
 * Declares a Retrofit endpoint that posts the request XML and a session id as form fields to a
 * per-call URL and parses the reply as an Ashrait.
 */
package web.egged

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

import web.credit.Ashrait

interface CreditGuardService {

    @FormUrlEncoded
    @POST
    fun sendCardToCreditGuard(@Field("int_in") reqXml :String,
                              @Field("sessionId") sessionId:String,
                              @Url url:String):Call<Ashrait>

    companion object {
        val BASE_URL = "https://kupot1.creditguard.co.il/"
    }
}
