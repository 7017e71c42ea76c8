/*
 * One route of the reply: its legs, plus the bounds and overview polyline that Leg keeps through
 * its own setters. Each getter returns null when its field is absent.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    @SerializedName("legs")
    @Expose
    private List<Leg> legs;

    @SerializedName("bounds")
    @Expose
    private Bounds bounds;

    @SerializedName("overview_polyline")
    @Expose
    private OverviewPolyline overviewPolyline;

    public List<Leg> getLegs() {
        return legs;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
