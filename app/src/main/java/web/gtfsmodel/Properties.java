/*
 * Holds two Gson-mapped boolean flags read from the pickup_only and drop_off_only keys; a missing
 * key leaves its flag at false.
 */
package web.gtfsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Properties implements Serializable {

    /**
     * A fixed serialVersionUID keeps the Java-serialized form readable across builds as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 3265340677006073859L;

    @SerializedName("pickup_only")
    @Expose
    private boolean pickupOnly;

    @SerializedName("drop_off_only")
    @Expose
    private boolean dropOffOnly;

    public boolean isPickupOnly() {
        return pickupOnly;
    }

    public void setPickupOnly(boolean pickupOnly) {
        this.pickupOnly = pickupOnly;
    }

    public boolean isDropOffOnly() {
        return dropOffOnly;
    }

    public void setDropOffOnly(boolean dropOffOnly) {
        this.dropOffOnly = dropOffOnly;
    }

}
