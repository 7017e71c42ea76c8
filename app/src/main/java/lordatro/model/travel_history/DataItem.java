/*
 * Holds one trip from the travel history as Gson reads it from JSON, and lets it move between
 * Android components as a Parcelable. The parcel carries nine of the eleven fields. travelDetails
 * and travelState are never written, so they come back null after a round trip.
 * paymentMethodsTypeAndAmount hands the payment method and paid units to PaymentTypeHelper to
 * build a string.
 */
package lordatro.model.travel_history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lordatro.utils.PaymentTypeHelper;

public class DataItem implements Parcelable {

    @SerializedName("travelDetails")
    private TravelDetails travelDetails;

    @SerializedName("travelState")
    private TravelState travelState;

    /**
     * Read as a double, so fractional units from JSON are kept. A missing key reads as 0.0.
     */
    @SerializedName("payedUnits")
    private double payedUnits;

    @SerializedName("endedOn")
    private String endedOn;

    @SerializedName("travelId")
    private String travelId;

    @SerializedName("payedUsing")
    private PaymentMethod payedUsing;

    @SerializedName("payedPrice")
    private double payedPrice;

    /**
     * A number here, while endedOn is kept as a string. A missing key reads as 0.
     */
    @SerializedName("startedOn")
    private long startedOn;

    @SerializedName("cardId")
    private String cardId;


    /**
     * Stays 0 when the JSON omits it.
     */
    @SerializedName("feedbackRate")
    private int feedbackRate;


    @SerializedName("numberOfSeats")
    private int numberOfSeats;


    /**
     * Passes payedUsing and payedUnits to PaymentTypeHelper. payedUsing can be null, for example
     * when the JSON string matched no SerializedName value, which Gson reads as null.
     */
    public String paymentMethodsTypeAndAmount() {
        return PaymentTypeHelper.paymentMethodsTypeAndAmount(payedUsing, payedUnits);
    }
    /**
     * Reads in the exact order writeToParcel writes: double, string, string, string, double, long,
     * string, int, int. Any mismatch shifts every later field.
     */
    protected DataItem(Parcel in) {
        payedUnits = in.readDouble();
        endedOn = in.readString();
        travelId = in.readString();
        // valueOf throws IllegalArgumentException for any string that is not a constant name. The
        // value comes from name() in writeToParcel, or is null when payedUsing was null.
        String payedUsingName = in.readString();
        payedUsing = payedUsingName == null ? null : PaymentMethod.valueOf(payedUsingName);
        payedPrice = in.readDouble();
        startedOn = in.readLong();
        cardId= in.readString();
        feedbackRate= in.readInt();
        numberOfSeats= in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty array.
     */
    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel in) {
            return new DataItem(in);
        }

        @Override
        public DataItem[] newArray(int size) {
            return new DataItem[size];
        }
    };

    public void setTravelState(TravelState travelState) {
        this.travelState = travelState;
    }

    public TravelState getTravelState() {
        return travelState;
    }

    public void setPayedUnits(double payedUnits) {
        this.payedUnits = payedUnits;
    }

    public double getPayedUnits() {
        return payedUnits;
    }

    public void setEndedOn(String endedOn) {
        this.endedOn = endedOn;
    }

    public String getEndedOn() {
        return endedOn;
    }

    public void setTravelDetails(TravelDetails travelDetails) {
        this.travelDetails = travelDetails;
    }

    public TravelDetails getTravelDetails() {
        return travelDetails;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setPayedUsing(PaymentMethod payedUsing) {
        this.payedUsing = payedUsing;
    }

    public PaymentMethod getPayedUsing() {
        return payedUsing;
    }

    public void setPayedPrice(double payedPrice) {
        this.payedPrice = payedPrice;
    }

    public double getPayedPrice() {
        return payedPrice;
    }

    public void setStartedOn(long startedOn) {
        this.startedOn = startedOn;
    }

    public long getStartedOn() {
        return startedOn;
    }

    public int getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(int feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getNumberOfSeats() {
        return numberOfSeats;
    }

    public void setNumberOfSeats(int numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }

    @Override
    public String toString() {
        return "DataItem{" +
                "travelState=" + travelState +
                ", payedUnits=" + payedUnits +
                ", feedbackRate=" + feedbackRate +
                ", endedOn='" + endedOn + '\'' +
                ", travelDetails=" + travelDetails +
                ", travelId='" + travelId + '\'' +
                ", payedUsing=" + payedUsing +
                ", payedPrice=" + payedPrice +
                ", startedOn=" + startedOn +
                ", cardId='" + cardId + '\'' +
                ", numberOfSeats="+ numberOfSeats+

                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. Adding, removing or moving a write needs the
        // matching change there. travelDetails and travelState are skipped.
        dest.writeDouble(payedUnits);
        dest.writeString(endedOn);
        dest.writeString(travelId);
        // A null payedUsing is written as a null string. The
        // constant name is written, not the JSON value, so renaming a constant breaks reading
        // older parcels.
        dest.writeString(payedUsing == null ? null : payedUsing.name());
        dest.writeDouble(payedPrice);
        dest.writeLong(startedOn);
        dest.writeString( cardId);
        dest.writeInt(feedbackRate);
        dest.writeInt(numberOfSeats);
    }
}
