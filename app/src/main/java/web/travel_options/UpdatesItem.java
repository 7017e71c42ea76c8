/*
 * Models one travel option update as parsed by Gson, with each annotated field bound to the JSON
 * key in its @SerializedName. Each stop arrives in two forms: pickupStop and dropoffStop parse
 * into Origin and Destination objects, while the origin and destination keys fill plain location
 * strings. The counts are primitive ints, so a missing key reads as 0, whereas the prices and
 * timeToExpiration are boxed and stay null. The unannotated fields isCountAlready and
 * timeToExpiration are still matched by Gson under their own field names.
 */
package web.travel_options;

import com.google.gson.annotations.SerializedName;

import lordatro.model.TravelOptionsStatusEnum;

public class UpdatesItem{


	@SerializedName("creditCardPrice")
	private Double creditCardPrice;

	/**
	 * Bound to the dropoffStop key, not destination. That key feeds destinationLocation below, so
	 * swapping the two annotations would swap what the JSON fills.
	 */
	@SerializedName("dropoffStop")
	private Destination destination;

	@SerializedName("destination")
	private String destinationLocation;

	/**
	 * Primitive, so when the JSON omits it the value stays 0, the same as a sent zero.
	 */
	@SerializedName("expiration")
	private int expiration;

	@SerializedName("freeRides")
	private int freeRides;

	private boolean isCountAlready;


	@SerializedName("numberOfSeatsReserved")
	private int numberOfSeatsReserved;


	@SerializedName("pickupStop")
	private Origin origin;

	/**
	 * The origin key fills this string, while the nested pickupStop object goes to the origin
	 * field above.
	 */
	@SerializedName("origin")
	private String originLocation;

	/**
	 * Boxed and unannotated: Gson uses the key timeToExpiration, and the value stays null until it
	 * is set or present in the JSON.
	 */
	private Long timeToExpiration;

	@SerializedName("travelCardPrice")
	private Double travelCardPrice;

	@SerializedName("status")
	private TravelOptionsStatusEnum travelOptionsStatusEnum;

	@SerializedName("vehicle")
	private Vehicle vehicle;

	public int getNumberOfSeatsReserved() {
		return numberOfSeatsReserved;
	}

	public void setNumberOfSeatsReserved(int numberOfSeatsReserved) {
		this.numberOfSeatsReserved = numberOfSeatsReserved;
	}

	public int getFreeRides() {
		return freeRides;
	}

	public void setFreeRides(int freeRides) {
		this.freeRides = freeRides;
	}

	public boolean isCountAlready() {
		return isCountAlready;
	}

	public void setCountAlready(boolean countAlready) {
		isCountAlready = countAlready;
	}

	/**
	 * Static, so Gson leaves it out when reading or writing this class.
	 */
	private final static String TAG = "UpdatesItem";

	public Double getCreditCardPrice() {
		return creditCardPrice;
	}

	public void setCreditCardPrice(Double creditCardPrice) {
		this.creditCardPrice = creditCardPrice;
	}

	public Double getTravelCardPrice() {
		return travelCardPrice;
	}

	public void setTravelCardPrice(Double travelCardPrice) {
		this.travelCardPrice = travelCardPrice;
	}

	public String getOriginLocation() {
		return originLocation;
	}

	public void setOriginLocation(String originLocation) {
		this.originLocation = originLocation;
	}

	public String getDestinationLocation() {
		return destinationLocation;
	}

	public void setDestinationLocation(String destinationLocation) {
		this.destinationLocation = destinationLocation;
	}



	public int getExpiration() {
		return expiration;
	}

	public void setExpiration(int expiration) {
		this.expiration = expiration;
	}



	public void setOrigin(Origin origin){
		this.origin = origin;
	}

	public Origin getOrigin(){
		return origin;
	}

	public void setDestination(Destination destination){
		this.destination = destination;
	}

	public Destination getDestination(){
		return destination;
	}


	public void setVehicle(Vehicle vehicle){
		this.vehicle = vehicle;
	}

	public Vehicle getVehicle(){
		return vehicle;
	}



	public Long getTimeToExpiration() {
		return timeToExpiration;
	}

	public void setTimeToExpiration(Long timeToExpiration) {
		this.timeToExpiration = timeToExpiration;
	}

	public TravelOptionsStatusEnum getTravelOptionsStatusEnum() {
		return travelOptionsStatusEnum;
	}

	public void setTravelOptionsStatusEnum(TravelOptionsStatusEnum travelOptionsStatusEnum) {
		this.travelOptionsStatusEnum = travelOptionsStatusEnum;
	}

	@Override
	public String toString() {
		return "UpdatesItem{" +
				"origin=" + origin +
				", destination=" + destination +
				", vehicle=" + vehicle +
				", creditCardPrice=" + creditCardPrice +
				", travelCardPrice=" + travelCardPrice +
				", originLocation='" + originLocation + '\'' +
				", destinationLocation='" + destinationLocation + '\'' +
				", expiration=" + expiration +
				", freeRides=" + freeRides +
				", timeToExpiration=" + timeToExpiration +
				", travelOptionsStatusEnum=" + travelOptionsStatusEnum +
				", isCountAlready=" + isCountAlready +
				'}';
	}
}
