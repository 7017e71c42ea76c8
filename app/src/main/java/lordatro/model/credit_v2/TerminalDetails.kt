/*
 * Gson-mapped terminal settings: an API URL, a terminal id and a version, all strings.
 */
package lordatro.model.credit_v2

import com.google.gson.annotations.SerializedName

data class TerminalDetails(
    @SerializedName("apiUrl")
    val apiUrl: String,
    @SerializedName("terminalId")
    val terminalId: String,
    @SerializedName("version")
    val version: String
)
