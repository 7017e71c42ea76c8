package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import web.BaseRouteModel;

/**
 * One route option in the route list. polyline, bounds and reservedPlace are not in the reply;
 * they are filled from the route and the reserved lines after parsing.
 */
public class Leg extends BaseRouteModel {

    @SerializedName("steps")
    @Expose
    private List<Step> steps;

    private OverviewPolyline polyline;

    private Bounds bounds;

    private boolean reservedPlace;

    public List<Step> getSteps() {
        return steps;
    }

    public void setPolyline(OverviewPolyline polyline) {
        this.polyline = polyline;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public void setReservedPlace(boolean reservedPlace) {
        this.reservedPlace = reservedPlace;
    }
}
