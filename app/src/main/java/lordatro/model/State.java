/*
 * Travel states, each mapped by Gson to a server state string.
 */
package lordatro.model;

import com.google.gson.annotations.SerializedName;

public enum State {

    /**
     * The names differ from the JSON values: "scheduled.pending" reads as START, and
     * "riding.boarded" below reads as PICKEDUP.
     */
    @SerializedName("scheduled.pending")
    START,
    @SerializedName("scheduled.assigned")
    ASSIGNED,
    @SerializedName("scheduled.arrived")
    ARRIVED,
    @SerializedName("scheduled.arriving")
    ARRIVING,
    @SerializedName("riding.boarded")
    PICKEDUP,
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("riding.approachingDropoff")
    APPROACHING_DROPOFF,
    @SerializedName("complete")
    COMPLETE;

}
