package classes;

import java.io.Serializable;

/**
 * Serializable because Trips, which is Serializable, holds a list of these.
 */
public class Station implements Serializable {
    String stationDesc;

    public String getStationDesc() {
        return stationDesc;
    }
}
