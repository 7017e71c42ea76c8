/*
 * Gson fills these fields from the JSON key named in each @SerializedName annotation. The getters
 * and setters only read and write the fields, with no checks or copying. toString puts every field
 * into one line of text for logging.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

import lordatro.model_v2.travel_tiktak.DropoffStop;
import lordatro.model_v2.travel_tiktak.PickupStop;

/**
 * delayedTravel is a primitive, so a missing JSON key reads as false.
 */
public class TravelDetails{

	@SerializedName("delayedTravel")
	private boolean delayedTravel;

	/**
	 * origin and destination stay null when their keys are absent or hold JSON null.
	 */
	@SerializedName("destination")
	private String destination;

	/**
	 * dropoffStop, pickupStop and vehicle are nested objects. Each stays null when its key is
	 * absent, so callers must check before use.
	 */
	@SerializedName("dropoffStop")
	private DropoffStop dropoffStop;

	@SerializedName("origin")
	private String origin;

	@SerializedName("pickupStop")
	private PickupStop pickupStop;

	@SerializedName("vehicle")
	private Vehicle vehicle;

	public void setDelayedTravel(boolean delayedTravel){
		this.delayedTravel = delayedTravel;
	}

	public boolean isDelayedTravel(){
		return delayedTravel;
	}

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

	/**
	 * Each nested object is shown through its own toString. A null field prints as the word null
	 * inside quotes, so it reads the same as a string holding that text.
	 */
	@Override
 	public String toString(){
		return 
			"TravelDetails{" + 
			"delayedTravel = '" + delayedTravel + '\'' + 
			",dropoffStop = '" + dropoffStop + '\'' + 
			",pickupStop = '" + pickupStop + '\'' + 
			",origin = '" + origin + '\'' + 
			",destination = '" + destination + '\'' + 
			",vehicle = '" + vehicle + '\'' + 
			"}";
		}
}
