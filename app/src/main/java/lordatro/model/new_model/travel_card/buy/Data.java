/*
 * Holds one bought travel-card purchase, filled by Gson from JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor write and read the six
 * fields in the same order, and CREATOR uses that constructor to rebuild the object.
 * getPurchaseDate turns a long numeric string into a dd/MM/yy date and otherwise returns the raw
 * text.
 */
package lordatro.model.new_model.travel_card.buy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import utils.EggedLog;

public class Data implements Parcelable {
    /**
     * Log tag for the parse failure caught in getPurchaseDate.
     */
    private static final String TAG = "Data";
    @SerializedName("purchaseCode")
    private String purchaseCode;

    @SerializedName("purchaseDate")
    private String purchaseDate;

    @SerializedName("price")
    private int price;

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("available")
    private int available;

    @SerializedName("value")
    private int value;

    /**
     * Reads in exactly the order writeToParcel writes: string, string, int, string, int, int. A
     * change on one side must be mirrored on the other, or values land in the wrong fields.
     */
    protected Data(Parcel in) {
        purchaseCode = in.readString();
        purchaseDate = in.readString();
        price = in.readInt();
        cardId = in.readString();
        available = in.readInt();
        value = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an empty array.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }


    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getAvailable() {
        return available;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "purchaseCode = '" + purchaseCode + '\'' +
                        ",purchaseDate = '" + purchaseDate + '\'' +
                        ",price = '" + price + '\'' +
                        ",cardId = '" + cardId + '\'' +
                        ",available = '" + available + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchaseCode);
        dest.writeString(purchaseDate);
        dest.writeInt(price);
        dest.writeString(cardId);
        dest.writeInt(available);
        dest.writeInt(value);
    }

    // Long values are treated as epoch milliseconds and shown as dd/MM/yy
    public String getPurchaseDate() {
        // Only strings longer than 10 characters are tried. A short value such as 05/03/24, or any
        // 10-character value, passes through unchanged.
        if (purchaseDate != null && purchaseDate.length() > 10) {
            try {
                long milliSeconds = Long.parseLong(purchaseDate);
                Date date = new Date(milliSeconds);
                // A new formatter is built on each call and uses the device's default time zone,
                // so the same millisecond value can show a different day on devices in different
                // zones.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                String dateFormat = formatter.format(date);
                return dateFormat;
            } catch (Exception ex) {
                EggedLog.e(TAG, "getPurchaseDate: ", ex);
            }
        }
        return purchaseDate;
    }

}
