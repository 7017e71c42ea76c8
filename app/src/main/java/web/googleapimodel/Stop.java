package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Departure or arrival stop of a transit step. code is not in the reply; it is set from the
 * matching stop of the stops service.
 */
public class Stop {

    @SerializedName("name")
    @Expose
    private String name;

    private String code;

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
