/*
 * Gson model of a time reply, each property bound by @SerializedName to the JSON key of the same
 * name.
 */
package classes.information

import com.google.gson.annotations.SerializedName

data class TimeAPIResponse(
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String
)
