package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * value is the duration in seconds.
 */
public class Duration {

    @SerializedName("value")
    @Expose
    private long value;

    public long getValue() {
        return value;
    }
}
