/*
 * Gson-mapped session payload: terminal details, an optional request template, a session
 * expiration string and a session id.
 */
package lordatro.model.credit_v2

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("terminalDetails")
    val terminalDetails: TerminalDetails,
    @SerializedName("requestTemplate")
    val requestTemplate: RequestTemplate?,
    @SerializedName("sessionExpiration")
    val sessionExpiration: String,
    @SerializedName("sessionId")
    val sessionId: String
)
