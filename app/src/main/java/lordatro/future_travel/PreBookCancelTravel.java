/*
 * Carries a pre-booked ride's cancel cost and request id between screens as a Parcelable.
 * writeToParcel writes the payment type name, the amount and the id, and the Parcel constructor
 * reads them back in that same order. Both must change together.
 */
package lordatro.future_travel;

import android.os.Parcel;
import android.os.Parcelable;

import lordatro.model.book_travel.cancel.PaymentType;
import lordatro.utils.PaymentTypeHelper;

/**
 * Cancellation cost of a pre-booked ride, handed to FutureRideCancelDialog.
 */
public class PreBookCancelTravel implements Parcelable {

    private final PaymentType paymentType;
    private final double amount;
    private final String requestID;

    public PreBookCancelTravel(PaymentType paymentType, double amount, String requestID) {
        this.paymentType = paymentType;
        this.amount = amount;
        this.requestID = requestID;
    }

    protected PreBookCancelTravel(Parcel in) {
        // valueOf throws for a name that is not a PaymentType constant. writeToParcel calls
        // name(), so paymentType must not be null when the object is parcelled.
        paymentType = PaymentType.valueOf(in.readString());
        amount = in.readDouble();
        requestID = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PreBookCancelTravel> CREATOR = new Creator<PreBookCancelTravel>() {
        @Override
        public PreBookCancelTravel createFromParcel(Parcel in) {
            return new PreBookCancelTravel(in);
        }

        @Override
        public PreBookCancelTravel[] newArray(int size) {
            return new PreBookCancelTravel[size];
        }
    };

    /**
     * The cost as shown to the user, or a no-cost label when the amount is zero.
     */
    public String getPaymentMethodsTypeAndAmount() {
        return PaymentTypeHelper.paymentMethodsTypeAndAmountCancel(paymentType, amount);
    }

    public String getRequestID() {
        return requestID;
    }

    @Override
    public int describeContents() {
        // It returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType.name());
        dest.writeDouble(amount);
        dest.writeString(requestID);
    }
}
