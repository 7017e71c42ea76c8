/*
 * Two ride-request strategies, mapped by Gson to "onDemand" and "preBook".
 */
package lordatro.enums;

import com.google.gson.annotations.SerializedName;

public enum RequestedStrategy {
    @SerializedName("onDemand")
    ON_DEMAND,
    @SerializedName("preBook")
    PRE_BOOK
}
