/*
 * Gson-mapped record of a booking result: provider, travel id, requested strategy, nested trip
 * details, state, two long timestamps and an int list price. Gson fills the private fields by
 * their serialized names without calling the setters, and the accessors only read and write them
 * one to one.
 */
package lordatro.model_v2.travel_tiktak.book;

import com.google.gson.annotations.SerializedName;

import lordatro.enums.RequestedStrategy;
import lordatro.model.StateResponse;

public class Data{

	@SerializedName("provider")
	private String provider;

	@SerializedName("travelId")
	private String travelId;

	@SerializedName("requestedStrategy")
	private RequestedStrategy requestedStrategy;

	@SerializedName("details")
	private Details details;

	/**
	 * Kept as long, like startedOn, so values beyond the int range fit; Gson leaves 0 when the key
	 * is absent.
	 */
	@SerializedName("updatedOn")
	private long updatedOn;

	@SerializedName("state")
	private StateResponse state;

	@SerializedName("startedOn")
	private long startedOn;

	/**
	 * An int, so a JSON number beyond the int range makes Gson parsing fail instead of wrapping.
	 */
	@SerializedName("listPrice")
	private int listPrice;

	public void setProvider(String provider){
		this.provider = provider;
	}

	public String getProvider(){
		return provider;
	}

	public void setTravelId(String travelId){
		this.travelId = travelId;
	}

	public String getTravelId(){
		return travelId;
	}

	public void setRequestedStrategy(RequestedStrategy requestedStrategy){
		this.requestedStrategy = requestedStrategy;
	}

	public RequestedStrategy getRequestedStrategy(){
		return requestedStrategy;
	}

	public void setDetails(Details details){
		this.details = details;
	}

	public Details getDetails(){
		return details;
	}

	public void setUpdatedOn(long updatedOn){
		this.updatedOn = updatedOn;
	}

	public long getUpdatedOn(){
		return updatedOn;
	}

	public void setState(StateResponse state){
		this.state = state;
	}

	public StateResponse getState(){
		return state;
	}

	public void setStartedOn(long startedOn){
		this.startedOn = startedOn;
	}

	public long getStartedOn(){
		return startedOn;
	}

	public void setListPrice(int listPrice){
		this.listPrice = listPrice;
	}

	public int getListPrice(){
		return listPrice;
	}

	@Override
 	public String toString(){
		// Every value is wrapped in single quotes, numbers too; details and state print through
		// their own toString, and nulls print as null.
		return 
			"Data{" + 
			"provider = '" + provider + '\'' + 
			",travelId = '" + travelId + '\'' + 
			",requestedStrategy = '" + requestedStrategy + '\'' +
			",details = '" + details + '\'' + 
			",updatedOn = '" + updatedOn + '\'' +
			",state = '" + state + '\'' +
			",startedOn = '" + startedOn + '\'' + 
			",listPrice = '" + listPrice + '\'' +
			"}";
		}
}
