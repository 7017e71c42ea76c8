/*
 * Gson-mapped pick-up stop with the same fields as DropoffStop: walk time, location, time, quote
 * and offsets. The name is private and read through getName, so a missing name becomes a localized
 * default.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName
import com.quatenex.appmall.StatusHelper

class PickupStop {

    @SerializedName("walkTime")
    var walkTime: Int = 0

    @SerializedName("location")
    var location: String? = null

    @SerializedName("name")
    private var name: String? = null

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Null or empty names are overwritten with StatusHelper's text for the pick-up default code;
     * the result is stored, so toString afterwards prints the default.
     */
    fun getName(): String {
        if (null == name) {
            name = StatusHelper.getTextByCode("PUDefaultLocationText")
        } else if (name!!.isEmpty()) {
            name = StatusHelper.getTextByCode("PUDefaultLocationText")
        }
        return name!!
    }

    @SerializedName("minOffsetTime")
    var timeMinOffset: Long = 0

    @SerializedName("maxOffsetTime")
    var timeMaxOffset: Long = 0

    @SerializedName("time")
    var time: Long = 0

    @SerializedName("timeQuote")
    var timeQuote: String? = null

    /**
     * Unlike DropoffStop, includes both offsets.
     */
    override fun toString(): String {
        return "PickupStop{" +
                "timeQuote='" + timeQuote + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", walkTime=" + walkTime +
                ", location='" + location + '\''.toString() +
                ", time=" + time +
                ", timeMaxOffset=" + timeMaxOffset +
                ", timeMinOffset=" + timeMinOffset +
                '}'.toString()
    }
}
