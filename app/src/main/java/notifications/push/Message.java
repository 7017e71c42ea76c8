/*
 * Gson model whose single field binds to the JSON key "travelId"; the empty constructor lets Gson
 * create instances.
 */
package notifications.push;

import com.google.gson.annotations.SerializedName;

public class Message {

    public Message() {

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
        return "Message{" +
                "travelId = '" + travelId + '\'' +
                '}';
    }


}
