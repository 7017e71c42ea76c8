/*
 * Options block of a response: request id, expiration, provider, booking flag and the list of
 * travel options.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class TiktakOptions {

    @SerializedName("expiration")
    var expiration: Int = 0

    @SerializedName("provider")
    var provider: String? = null

    /**
     * Nullable, unlike the booking flags on TikTakTravelResponse and TravelOptionsItem, so a
     * missing key stays null here instead of false.
     */
    @SerializedName("validForBooking")
    var validForBooking: Boolean? = null

    @SerializedName("requestId")
    var requestId: String? = null

    @SerializedName("travelOptions")
    var travelOptions: List<TravelOptionsItem>? = null

    /**
     * Omits provider and validForBooking.
     */
    override fun toString(): String {
        return "TiktakOptions{" +
                "requestId = '" + requestId +
                '\''.toString() +
                ",expiration = '" + expiration +
                '\''.toString() +
                ",travelOptions = '" + travelOptions +
                '\''.toString() +
                "}"
    }
}
