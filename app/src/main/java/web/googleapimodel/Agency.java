/*
 * Carries the name of an agency running a transit line, read from the name field.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Agency {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
