/*
 * A route model that can be passed through an Android Parcel. It holds whether the vehicle is
 * accessible and a TiktakOptions value. Only the accessibility flag is written to and read from
 * the parcel, so an instance rebuilt by CREATOR always has null TiktakOptions.
 */
package web.googleapimodel;

import android.os.Parcel;
import android.os.Parcelable;

import lordatro.model_v2.travel_tiktak.TiktakOptions;

import web.BaseRouteModel;

public class EggedInCityRoute extends BaseRouteModel implements Parcelable {
    private boolean isAccessibleVehicle;
    private TiktakOptions travelOptions;

    public EggedInCityRoute(Parcel in) {
        // This read must match writeToParcel: one byte, where any non-zero value means true.
        isAccessibleVehicle = in.readByte() != 0;
    }

    public EggedInCityRoute() {

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. It does so through the Parcel
     * constructor.
     */
    public static final Creator<EggedInCityRoute> CREATOR = new Creator<EggedInCityRoute>() {
        @Override
        public EggedInCityRoute createFromParcel(Parcel in) {
            return new EggedInCityRoute(in);
        }

        @Override
        public EggedInCityRoute[] newArray(int size) {
            return new EggedInCityRoute[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0, because the writer used here has no boolean
        // method.
        dest.writeByte((byte) (isAccessibleVehicle ? 1 : 0));
    }


    public TiktakOptions getTiktakOptions() {
        return travelOptions;
    }

    public void setTiktakOptions(TiktakOptions travelOptions) {
        this.travelOptions = travelOptions;
    }

    public boolean isAccessibleVehicle() {
        return isAccessibleVehicle;
    }

    public void setAccessibleVehicle(boolean accessibleVehicle) {
        isAccessibleVehicle = accessibleVehicle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        return "EggedInCityRoute{" +
                "isAccessibleVehicle=" + isAccessibleVehicle +
                ", travelOptions=" + travelOptions +
                '}';
    }
}
