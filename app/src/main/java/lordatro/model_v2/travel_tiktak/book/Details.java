/*
 * Gson-mapped trip details nested in the booking Data: pickup and dropoff stops, origin and
 * destination strings, and the vehicle. The stop and vehicle types are imported from the parent
 * travel_tiktak package, not the same-named stop types that temp_book's Context resolves from its
 * own package.
 */
package lordatro.model_v2.travel_tiktak.book;

import com.google.gson.annotations.SerializedName;

import lordatro.model_v2.travel_tiktak.DropoffStop;
import lordatro.model_v2.travel_tiktak.PickupStop;
import lordatro.model_v2.travel_tiktak.Vehicle;

public class Details {

	@SerializedName("dropoffStop")
	private DropoffStop dropoffStop;

	@SerializedName("pickupStop")
	private PickupStop pickupStop;

	@SerializedName("origin")
	private String origin;

	@SerializedName("destination")
	private String destination;

	@SerializedName("vehicle")
	private Vehicle vehicle;

	public void setDropoffStop(DropoffStop dropoffStop){
		this.dropoffStop = dropoffStop;
	}

	public DropoffStop getDropoffStop(){
		return dropoffStop;
	}

	public void setPickupStop(PickupStop pickupStop){
		this.pickupStop = pickupStop;
	}

	public PickupStop getPickupStop(){
		return pickupStop;
	}

	public void setOrigin(String origin){
		this.origin = origin;
	}

	public String getOrigin(){
		return origin;
	}

	public void setDestination(String destination){
		this.destination = destination;
	}

	public String getDestination(){
		return destination;
	}

	public void setVehicle(Vehicle vehicle){
		this.vehicle = vehicle;
	}

	public Vehicle getVehicle(){
		return vehicle;
	}

	@Override
 	public String toString(){
		// The stops and vehicle print through their own toString inside single quotes, and a field
		// Gson left unset prints as null.
		return 
			"Details{" + 
			"dropoffStop = '" + dropoffStop + '\'' + 
			",pickupStop = '" + pickupStop + '\'' + 
			",origin = '" + origin + '\'' + 
			",destination = '" + destination + '\'' + 
			",vehicle = '" + vehicle + '\'' + 
			"}";
		}
}
