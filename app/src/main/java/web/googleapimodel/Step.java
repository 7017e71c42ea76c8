/*
 * One step of a leg, parsed from the travel mode, transit details, start and end locations,
 * duration and trip id. stops is not in the reply and is assigned afterwards through setStops,
 * while setLiveDataStops publishes a stop list to observers of liveDataStops.
 */
package web.googleapimodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import web.gtfsmodel.StopModel;

/**
 * One walking or transit step of a leg. stops are loaded later for transit steps and are also
 * posted to liveDataStops.
 */
public class Step {

    @SerializedName("travel_mode")
    @Expose
    private String travelMode;

    @SerializedName("transit_details")
    @Expose
    private TransitDetails transitDetails;

    @SerializedName("start_location")
    @Expose
    private Location startLocation;

    @SerializedName("end_location")
    @Expose
    private Location endLocation;

    @SerializedName("duration")
    @Expose
    private Duration duration;

    @SerializedName("trip_id")
    @Expose
    private String tripId;

    private ArrayList<StopModel> stops;

    /**
     * transient, so Gson skips this field; it is created by its initializer, which runs because
     * Gson builds Step through its no-argument constructor.
     */
    private transient MutableLiveData<ArrayList<StopModel>> liveDataStops = new MutableLiveData<>();

    public String getTravelMode() {
        return travelMode;
    }

    public TransitDetails getTransitDetails() {
        return transitDetails;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getTripId() {
        return tripId;
    }

    /**
     * Only stores the list; observers are not notified unless setLiveDataStops is also called.
     */
    public void setStops(ArrayList<StopModel> stops) {
        this.stops = stops;
    }

    public void setLiveDataStops(ArrayList<StopModel> stops) {
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and if several posts come before then, only the last is delivered.
        liveDataStops.postValue(stops);
    }
}
