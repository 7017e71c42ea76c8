/*
 * Lists the ways a trip can be paid. Gson matches the JSON strings given in SerializedName, not
 * the constant names.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

public enum PaymentMethod {

    @SerializedName("travelCard")
    TRAVEL_CARD,
    @SerializedName("freeRides")
    FREE_RIDES,
    @SerializedName("creditCard")
    CREDIT_CARD,
    @SerializedName("J4")
    J4
}
