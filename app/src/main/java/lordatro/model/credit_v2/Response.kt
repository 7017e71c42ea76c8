/*
 * Gson-mapped envelope pairing a Data payload with an error field.
 */
package lordatro.model.credit_v2

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: Data,
    @SerializedName("error")
    val error: Error
)
