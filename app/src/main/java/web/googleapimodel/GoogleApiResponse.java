/*
 * Wraps the reply's data object; getData returns null when the reply has no data field.
 */
package web.googleapimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the routes options call.
 */
public class GoogleApiResponse {

    @SerializedName("data")
    @Expose
    private GoogleApiResponseData data;

    public GoogleApiResponseData getData() {
        return data;
    }
}
