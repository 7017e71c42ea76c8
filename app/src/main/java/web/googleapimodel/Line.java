/*
 * Describes a transit line as parsed by Gson: its short name, the agencies running it and its
 * vehicle. Each getter returns null when its field is absent from the reply.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A transit line. vehicle type is one of BUS, TRAM, HEAVY_RAIL, CABLE_CAR, ...
 */
public class Line {

    @SerializedName("short_name")
    @Expose
    private String shortName;

    @SerializedName("agencies")
    @Expose
    private List<Agency> agencies;

    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;

    public String getShortName() {
        return shortName;
    }

    public List<Agency> getAgencies() {
        return agencies;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
