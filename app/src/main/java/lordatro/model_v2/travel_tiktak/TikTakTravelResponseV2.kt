/*
 * Envelope with data and error parts. getTikTakOptions reaches through data and returns null when
 * data is missing, so callers can skip that check.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class TikTakTravelResponseV2 {

    @SerializedName("data")
    var data: TikTakTravelResponse? = null

    @SerializedName("error")
    var error: Error? = null

    override fun toString(): String {
        return "Response{" +
                "data = '" + data +
                '\''.toString() +
                ",error = '" + error +
                '\''.toString() +
                "}"
    }

    fun getTikTakOptions(): TiktakOptions? {
        return if (data == null) null else data!!.tiktakOptions
    }

}
