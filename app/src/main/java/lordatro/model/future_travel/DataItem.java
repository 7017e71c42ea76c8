/*
 * Read-only Gson mapping of one travel record: departure time, origin and destination strings,
 * prices, seat count, ids, state, and nested Vehicle, PickupStop and DropoffStop objects from
 * another model package. Only getters exist, so values come from deserialization alone. A missing
 * JSON key leaves an object null, a number 0 and a boolean false. FutureResponse holds a list of
 * these records.
 */
package lordatro.model.future_travel;

import com.google.gson.annotations.SerializedName;

import lordatro.model_v2.travel_tiktak.DropoffStop;
import lordatro.model_v2.travel_tiktak.PickupStop;
import lordatro.model_v2.travel_tiktak.Vehicle;

public class DataItem {

    /**
     * Kept as raw text; nothing here parses it or applies a time zone.
     */
    @SerializedName("departureTime")
    private String departureTime;

    @SerializedName("requestedStrategy")
    private String requestedStrategy;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    /**
     * Copied unchanged from the JSON number with no unit conversion, the same as createDate below.
     */
    @SerializedName("updatedDate")
    private long updatedDate;

    @SerializedName("accessibleVehicleRequired")
    private boolean accessibleVehicleRequired;

    @SerializedName("userId")
    private String userId;

    /**
     * Vehicle and the two stops are nested objects, each null when its key is missing, so callers
     * must check before reading them.
     */
    @SerializedName("vehicle")
    private Vehicle vehicle;

    @SerializedName("pickupStop")
    private PickupStop pickupStop;

    @SerializedName("dropoffStop")
    private DropoffStop dropoffStop;

    @SerializedName("provider")
    private String provider;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("providerId")
    private String providerId;

    /**
     * The record carries several separate identifiers (request, travel, payment, provider, user);
     * none is derived from another here.
     */
    @SerializedName("requestId")
    private String requestId;

    @SerializedName("travelId")
    private String travelId;

    @SerializedName("state")
    private String state;

    @SerializedName("serviceAreaId")
    private String serviceAreaId;

    /**
     * Both prices are doubles, so fractional amounts pass through unrounded. A missing key yields
     * 0.0, which cannot be told apart from a real zero price.
     */
    @SerializedName("creditCardPrice")
    private double creditCardPrice;

    @SerializedName("listPrice")
    private double listPrice;

    @SerializedName("createDate")
    private long createDate;

    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("numberOfSeats")
    private int numberOfSeats;

    public String getDepartureTime() {
        return departureTime;
    }

    public DropoffStop getDropoffStop() {
        return dropoffStop;
    }

    public PickupStop getPickupStop() {
        return pickupStop;
    }

    public String getRequestedStrategy() {
        return requestedStrategy;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public double getCreditCardPrice() {
        return creditCardPrice;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public boolean isAccessibleVehicleRequired() {
        return accessibleVehicleRequired;
    }

    public String getUserId() {
        return userId;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public int getNumberOfSeats() {
        return numberOfSeats;
    }

    public String getProvider() {
        return provider;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTravelId() {
        return travelId;
    }

    public String getState() {
        return state;
    }

    public String getServiceAreaId() {
        return serviceAreaId;
    }

    public double getListPrice() {
        return listPrice;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Prints the fields in a different order from their declarations and quotes only the strings.
     * The stops and vehicle use their own toString, and a null one prints as null.
     */
    @Override
    public String toString() {
        return "DataItem{" +
                "departureTime='" + departureTime + '\'' +
                ", dropoffStop=" + dropoffStop +
                ", pickupStop=" + pickupStop +
                ", requestedStrategy='" + requestedStrategy + '\'' +
                ", origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", creditCardPrice=" + creditCardPrice +
                ", updatedDate=" + updatedDate +
                ", accessibleVehicleRequired=" + accessibleVehicleRequired +
                ", userId='" + userId + '\'' +
                ", vehicle=" + vehicle +
                ", numberOfSeats=" + numberOfSeats +
                ", provider='" + provider + '\'' +
                ", paymentId='" + paymentId + '\'' +
                ", providerId='" + providerId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", travelId='" + travelId + '\'' +
                ", state='" + state + '\'' +
                ", serviceAreaId='" + serviceAreaId + '\'' +
                ", listPrice=" + listPrice +
                ", createDate=" + createDate +
                '}';
    }
}
