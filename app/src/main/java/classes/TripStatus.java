/*
 * Serializable pair of a status code string and its description, held by Trip. Both start null and
 * change only through their setters.
 */
package classes;

import java.io.Serializable;

public class TripStatus implements Serializable {
	String tripStatus;
	String tripStatusDesc;

	public String getTripStatus() {
		return tripStatus;
	}

	public void setTripStatus(String tripStatus) {
		this.tripStatus = tripStatus;
	}

	public String getTripStatusDesc() {
		return tripStatusDesc;
	}

	public void setTripStatusDesc(String tripStatusDesc) {
		this.tripStatusDesc = tripStatusDesc;
	}

}
