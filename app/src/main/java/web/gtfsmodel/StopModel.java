package web.gtfsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of a trip, as listed by the stops service.
 */
public class StopModel {

    @SerializedName("stop_id")
    @Expose
    private String stopId;

    @SerializedName("stop_name")
    @Expose
    private String stopName;

    public String getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }
}
