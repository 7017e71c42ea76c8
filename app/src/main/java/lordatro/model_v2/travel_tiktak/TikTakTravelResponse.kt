/*
 * Payload of a travel response: the tiktak_options block plus provider, user, update time and a
 * flag for whether the result can be booked. Gson fills it, and it sits under the data key of
 * TikTakTravelResponseV2.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class TikTakTravelResponse {

    @SerializedName("tiktak_options")
    var tiktakOptions: TiktakOptions? = null

    @SerializedName("updatedOn")
    var updatedOn:Long = 0


    /**
     * Stays false when the JSON omits the key, because Gson keeps the initializer value.
     */
    @SerializedName("validForBooking")
    var isValidForBooking:Boolean = false

    @SerializedName("provider")
    var provider: String? = null


    @SerializedName("userId")
    var userId: String? = null


    @SerializedName("providerId")
    var providerId: String? = null

    /**
     * Printed as Data{...}, matching its place inside TikTakTravelResponseV2.
     */
    override fun toString(): String {
        return "Data{" +
                "provider = '" + provider +
                '\''.toString() +
                ",tiktak_options = '" + tiktakOptions +
                '\''.toString() +
                ",providerId = '" + providerId +
                '\''.toString() +
                ",updatedOn = '" + updatedOn +
                '\''.toString() +
                ",validForBooking = '" + isValidForBooking +
                '\''.toString() +
                ",userId = '" + userId +
                '\''.toString() +
                "}"
    }


}
