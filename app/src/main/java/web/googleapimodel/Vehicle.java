/*
 * Holds the vehicle type string of a transit line, null when the reply omits it.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }
}
