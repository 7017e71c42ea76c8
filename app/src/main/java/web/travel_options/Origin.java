package web.travel_options;

import com.google.gson.annotations.SerializedName;

/**
 * Pickup stop of a travel option, read from the "pickupStop" key. Both values are boxed, so an
 * absent key reads as null.
 */
public class Origin{

	@SerializedName("time")
	private Long time;

	@SerializedName("walkTime")
	private Integer walkTime;

	public Long getTime(){
		return time;
	}

	public Integer getWalkTime() {
		return walkTime;
	}
}
