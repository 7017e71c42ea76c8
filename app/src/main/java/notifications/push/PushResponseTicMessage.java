/*
 * Gson model for the travelId carried in a push message; the no-argument constructor lets Gson
 * build it before filling the field.
 */
package notifications.push;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents object of travelId received in a push message.
 */
public class PushResponseTicMessage {

    public PushResponseTicMessage() {

    }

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
        // The label reads "PushResponse", not the class name.
        return "PushResponse{" +
                "travelId = '" + travelId + '\'' +
                '}';
    }

}
