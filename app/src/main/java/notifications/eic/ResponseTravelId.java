/*
 * Gson model holding one string, read from or written to the JSON key "travelId", with a toString
 * for logging.
 */
package notifications.eic;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents object of travelId.
 */
public class ResponseTravelId {

    @SerializedName("travelId")
    private String travelId;

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getTravelId() {
        return travelId;
    }

    @Override
    public String toString() {
        return "ResponseTravelId{" +
                "travelId = '" + travelId + '\'' +
                '}';
    }
}
