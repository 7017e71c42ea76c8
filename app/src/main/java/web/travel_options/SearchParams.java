/*
 * Carries the parameters of a travel options search as a Gson-mapped object, each private field
 * bound to the JSON key named in its @SerializedName annotation. Every value, including the seat
 * count and the accessibility flag, is typed as String, so callers compare or parse text rather
 * than numbers or booleans. Fields start null and stay null for any key the JSON omits. The
 * setters store their argument unchanged and do no checks.
 */
package web.travel_options;

import com.google.gson.annotations.SerializedName;

public class SearchParams {

	/**
	 * Held as text, e.g. "2" rather than 2, so turning it into a number is left to whoever reads
	 * it.
	 */
	@SerializedName("numberOfSeats")
	private String numberOfSeats;

	@SerializedName("provider")
	private String provider;

	@SerializedName("requestId")
	private String requestId;

	@SerializedName("providerId")
	private String providerId;

	@SerializedName("origin")
	private String origin;

	@SerializedName("destination")
	private String destination;

	@SerializedName("transitRoutingPreference")
	private String transitRoutingPreference;

	/**
	 * A String, not a boolean, so a test on it compares text, and null means the key was absent.
	 */
	@SerializedName("accessibleVehicleRequired")
	private String accessibleVehicleRequired;

	@SerializedName("userId")
	private String userId;

	public void setNumberOfSeats(String numberOfSeats){
		this.numberOfSeats = numberOfSeats;
	}

	public String getNumberOfSeats(){
		return numberOfSeats;
	}

	public void setProvider(String provider){
		this.provider = provider;
	}

	public String getProvider(){
		return provider;
	}

	public void setRequestId(String requestId){
		this.requestId = requestId;
	}

	public String getRequestId(){
		return requestId;
	}

	public void setProviderId(String providerId){
		this.providerId = providerId;
	}

	public String getProviderId(){
		return providerId;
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

	public void setTransitRoutingPreference(String transitRoutingPreference){
		this.transitRoutingPreference = transitRoutingPreference;
	}

	public String getTransitRoutingPreference(){
		return transitRoutingPreference;
	}

	public void setAccessibleVehicleRequired(String accessibleVehicleRequired){
		this.accessibleVehicleRequired = accessibleVehicleRequired;
	}

	public String getAccessibleVehicleRequired(){
		return accessibleVehicleRequired;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	/**
	 * Builds a one-line log form listing all nine fields in declaration order. Each value is
	 * wrapped in single quotes, so a missing field prints as 'null' rather than being skipped.
	 */
	@Override
 	public String toString(){
		return 
			"SearchParams{" + 
			"numberOfSeats = '" + numberOfSeats + '\'' + 
			",provider = '" + provider + '\'' + 
			",requestId = '" + requestId + '\'' + 
			",providerId = '" + providerId + '\'' + 
			",origin = '" + origin + '\'' + 
			",destination = '" + destination + '\'' + 
			",transitRoutingPreference = '" + transitRoutingPreference + '\'' + 
			",accessibleVehicleRequired = '" + accessibleVehicleRequired + '\'' + 
			",userId = '" + userId + '\'' + 
			"}";
		}
}
