/*
 * Transit part of a step: the line, the stops where the ride begins and ends, and the departure
 * time. Gson leaves each field null when the reply lacks it.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransitDetails {

    @SerializedName("line")
    @Expose
    private Line line;

    @SerializedName("departure_stop")
    @Expose
    private Stop departureStop;

    @SerializedName("arrival_stop")
    @Expose
    private Stop arrivalStop;

    /**
     * DepartureTime holds a boxed Long, so its value can itself be null.
     */
    @SerializedName("departure_time")
    @Expose
    private DepartureTime departureTime;

    public Line getLine() {
        return line;
    }

    public Stop getDepartureStop() {
        return departureStop;
    }

    public Stop getArrivalStop() {
        return arrivalStop;
    }

    public DepartureTime getDepartureTime() {
        return departureTime;
    }
}
