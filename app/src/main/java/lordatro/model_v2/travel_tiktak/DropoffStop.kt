/*
 * Gson-mapped drop-off stop of a travel option, holding time, quote, walk time, location and
 * min/max offsets. The name is private, so reads go through getName, which substitutes a localized
 * default when no name was received.
 */
package lordatro.model_v2.travel_tiktak

import com.google.gson.annotations.SerializedName
import com.quatenex.appmall.StatusHelper

class DropoffStop {

    @SerializedName("time")
    var time: Long = 0

    @SerializedName("timeQuote")
    var timeQuote: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("walkTime")
    var walkTime: Int = 0

    @SerializedName("location")
    var location: String? = null

    @SerializedName("minOffsetTime")
    var timeMinOffset: Long = 0

    @SerializedName("maxOffsetTime")
    var timeMaxOffset: Long = 0

    /**
     * Leaves out the min and max offsets.
     */
    override fun toString(): String {
        val result = "DropoffStop{" +
                "timeQuote = \'" + timeQuote +
                '\''.toString() +
                ",name = \'" + name +
                '\''.toString() +
                ",walkTime = \'" + walkTime +
                '\''.toString() +
                ",location = \'" + location +
                '\''.toString() +
                ",time = \'" + time +
                '\''.toString() +
                "}"
        return result
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Replaces a null or empty name with StatusHelper's text for the drop-off default code and
     * stores it, so later calls and toString also see the default rather than the blank value.
     */
    fun getName(): String {
        if (name == null) {
            name = StatusHelper.getTextByCode("DODefaultLocationText")
        } else if (name!!.isEmpty()) {
            name = StatusHelper.getTextByCode("DODefaultLocationText")
        }
        return name!!
    }
}
