package lordatro.model.book_travel.cancel;

import com.google.gson.annotations.SerializedName;

/**
 * Payment methods of a ride. The JSON value is also returned by getValue.
 */
public enum PaymentType {

    @SerializedName("travelCard")
    TRAVEL_CARD("travelCard"),
    @SerializedName("creditCard")
    CREDIT_CARD("creditCard"),
    @SerializedName("freeRides")
    FREE_RIDES("freeRides");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
