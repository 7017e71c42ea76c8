/*
 * Top-level Gson wrapper for a route response whose only content is the tiktak_options block of
 * travel options.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class TikTakRouteResponse {

    @SerializedName("tiktak_options")
    var tiktakOptions: TiktakOptions? = null

    override fun toString(): String {
        val result = "TikTakRouteResponse{" +
                "tiktak_options = \'" + tiktakOptions +
                '\''.toString() +
                "}"
        return result
    }
}
