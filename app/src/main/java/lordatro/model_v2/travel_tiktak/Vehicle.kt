/*
 * A vehicle read by Gson. type is nullable, and toString prints it as is.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName

class Vehicle {

    @SerializedName("type")
    var type: String? = null

    override fun toString(): String {
        return "Vehicle{type='$type'}"
    }
}
