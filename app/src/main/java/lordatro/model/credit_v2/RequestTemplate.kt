/*
 * HTTP method, URL and body template string, read by Gson from JSON.
 */
package lordatro.model.credit_v2

import com.google.gson.annotations.SerializedName

data class RequestTemplate(
    @SerializedName("method")
    val method: String,
    @SerializedName("bodyTemplate")
    val bodyTemplate: String,
    @SerializedName("url")
    val url: String
)
