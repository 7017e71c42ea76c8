/*
 * Response envelope holding travel state data or an error, both nullable, that also implements
 * Parcelable so it can be passed through a Parcel.
 */
package lordatro.model.book_travel.travels_state

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import lordatro.model.errors.ErrorResponse

class TravelsStateResponse() : Parcelable {

    @SerializedName("data")
    var data: TravelState? = null

    @SerializedName("error")
    var error: ErrorResponse? = null

    // Nothing is read from the parcel; the object is restored empty.
    constructor(parcel: Parcel) : this() {

    }

    override fun toString(): String {

        return "TravelsStateResponse{" +
                "data = '" + data + '\''.toString() +
                ",error = '" + error + '\''.toString() +
                "}"
    }

    /**
     * Writes nothing, which matches the parcel constructor that reads nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when rebuilding from a Parcel; createFromParcel
     * builds through the parcel constructor, and newArray returns a null-filled array of the given
     * size.
     */
    companion object CREATOR : Parcelable.Creator<TravelsStateResponse> {
        override fun createFromParcel(parcel: Parcel): TravelsStateResponse {
            return TravelsStateResponse(parcel)
        }

        override fun newArray(size: Int): Array<TravelsStateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
