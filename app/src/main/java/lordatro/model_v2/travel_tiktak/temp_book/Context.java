/*
 * Gson-mapped context of a temporary booking: booking, pickup, dropoff and cancel times, a delay
 * flag, provider id and name, the travel id, and the two stops. Gson sets the fields directly by
 * their serialized names, so absent keys stay 0, false or null, and the accessors only copy values
 * in and out.
 */
package lordatro.model_v2.travel_tiktak.temp_book;

import com.google.gson.annotations.SerializedName;

public class Context {

	/**
	 * bookingTime, listedPickupTime and cancelTime are int while the other times are long, so a
	 * JSON value above the int range makes Gson parsing fail for these three only.
	 */
	@SerializedName("bookingTime")
	private int bookingTime;

	/**
	 * Not imported, so DropoffStop and PickupStop resolve to this temp_book package rather than
	 * the travel_tiktak types used by the book Details.
	 */
	@SerializedName("dropoffStop")
	private DropoffStop dropoffStop;

	@SerializedName("pickupStop")
	private PickupStop pickupStop;

	@SerializedName("listedPickupTime")
	private int listedPickupTime;

	/**
	 * A JSON boolean that defaults to false when absent; following bean naming, its getter is
	 * isDelayed.
	 */
	@SerializedName("delayed")
	private boolean delayed;

	@SerializedName("updatedOn")
	private long updatedOn;

	/**
	 * dropoffTime and pickupTime are long, unlike the int listedPickupTime, so the listed and
	 * actual pickup times have different ranges.
	 */
	@SerializedName("dropoffTime")
	private long dropoffTime;

	@SerializedName("pickupTime")
	private long pickupTime;

	@SerializedName("cancelTime")
	private int cancelTime;

	@SerializedName("travelId")
	private String travelId;

	@SerializedName("providerId")
	private String providerId;

	@SerializedName("startedOn")
	private long startedOn;

	@SerializedName("providerName")
	private String providerName;

	public void setBookingTime(int bookingTime){
		this.bookingTime = bookingTime;
	}

	public int getBookingTime(){
		return bookingTime;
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

	public void setListedPickupTime(int listedPickupTime){
		this.listedPickupTime = listedPickupTime;
	}

	public int getListedPickupTime(){
		return listedPickupTime;
	}

	public void setDelayed(boolean delayed){
		this.delayed = delayed;
	}

	public boolean isDelayed(){
		return delayed;
	}

	public void setUpdatedOn(long updatedOn){
		this.updatedOn = updatedOn;
	}

	public long getUpdatedOn(){
		return updatedOn;
	}

	public void setDropoffTime(long dropoffTime){
		this.dropoffTime = dropoffTime;
	}

	public long getDropoffTime(){
		return dropoffTime;
	}

	public void setPickupTime(long pickupTime){
		this.pickupTime = pickupTime;
	}

	public long getPickupTime(){
		return pickupTime;
	}

	public void setCancelTime(int cancelTime){
		this.cancelTime = cancelTime;
	}

	public int getCancelTime(){
		return cancelTime;
	}

	public void setTravelId(String travelId){
		this.travelId = travelId;
	}

	public String getTravelId(){
		return travelId;
	}

	public void setProviderId(String providerId){
		this.providerId = providerId;
	}

	public String getProviderId(){
		return providerId;
	}

	public void setStartedOn(long startedOn){
		this.startedOn = startedOn;
	}

	public long getStartedOn(){
		return startedOn;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public String getProviderName(){
		return providerName;
	}

	@Override
 	public String toString(){
		// Prints all thirteen fields in declaration order, each wrapped in single quotes,
		// including the boolean and numeric ones.
		return 
			"Context{" + 
			"bookingTime = '" + bookingTime + '\'' + 
			",dropoffStop = '" + dropoffStop + '\'' + 
			",pickupStop = '" + pickupStop + '\'' + 
			",listedPickupTime = '" + listedPickupTime + '\'' + 
			",delayed = '" + delayed + '\'' + 
			",updatedOn = '" + updatedOn + '\'' + 
			",dropoffTime = '" + dropoffTime + '\'' + 
			",pickupTime = '" + pickupTime + '\'' + 
			",cancelTime = '" + cancelTime + '\'' + 
			",travelId = '" + travelId + '\'' + 
			",providerId = '" + providerId + '\'' + 
			",startedOn = '" + startedOn + '\'' + 
			",providerName = '" + providerName + '\'' + 
			"}";
		}
}
