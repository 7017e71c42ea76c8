/*
 * Declares the Retrofit calls to the backend gateway: a reCaptcha assessment, a GET for session
 * and terminal data, and a POST with the finished order. Each path is resolved against BASE_URL.
 */
package web.egged

import classes.AssessmentRequest
import classes.AssessmentResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import web.ccat.CcatReq
import web.ccst.CCSTResponse

/**
 * This interface contains all web services specific for the backend WS
 */
interface EggedService {

    @POST(GET_ASSESSMENT)
    fun getAssessment(@Body params: AssessmentRequest):Call<AssessmentResponse>

    /**
     * The header asks the server to close the connection after replying, so the connection is not
     * kept open for reuse.
     */
    @Headers("Connection:close")
    @GET(GET_CCST)
    fun getCCST():Call<CCSTResponse>

    @POST(UPDATE_CCAT)
    fun updateCCAT(@Body reqObj:CcatReq):Call<ResponseBody>

    companion object {
        val BASE_URL = "https://apigw.example/"
        private const val GET_ASSESSMENT = "reCaptcha/assessment"
        private const val UPDATE_CCAT = "pp/UpdateCCAT"
        private const val GET_CCST = "pp/GetCCST"
    }

}
