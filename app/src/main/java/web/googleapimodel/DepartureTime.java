package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * value is the departure time in seconds since the epoch.
 */
public class DepartureTime {

    @SerializedName("value")
    @Expose
    private Long value;

    public Long getValue() {
        return value;
    }
}
