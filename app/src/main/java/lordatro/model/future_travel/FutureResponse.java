/*
 * Top-level Gson envelope holding a list of DataItem records plus an Error object. Either is null
 * when its key is absent, while an empty JSON array gives an empty list.
 */
package lordatro.model.future_travel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FutureResponse {

    @SerializedName("data")
    private List<DataItem> data;

    @SerializedName("error")
    private Error error;

    public List<DataItem> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return "FutureResponse{" +
                "data=" + data +
                ", error=" + error +
                '}';
    }
}
