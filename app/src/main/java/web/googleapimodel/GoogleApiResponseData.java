package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lordatro.model_v2.travel_tiktak.TiktakOptions;

/**
 * The transit routes found, plus the on-demand ride offer when there is one.
 */
public class GoogleApiResponseData {

    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    @SerializedName("tiktak_options")
    @Expose
    private TiktakOptions tiktakOptions;

    public List<Route> getRoutes() {
        return routes;
    }

    public TiktakOptions getTiktakOptions() {
        return tiktakOptions;
    }
}
