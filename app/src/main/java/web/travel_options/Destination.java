/*
 * Holds one stop parsed by Gson, each field bound to the JSON key named in its @SerializedName;
 * UpdatesItem receives one of these from its dropoffStop key.
 */
package web.travel_options;

import com.google.gson.annotations.SerializedName;

public class Destination{

	@SerializedName("location")
	private String location;

	@SerializedName("name")
	private String name;

	/**
	 * Boxed, so a JSON without this key leaves null rather than 0.
	 */
	@SerializedName("time")
	private Long time;

	@SerializedName("timeQuote")
	private String timeQuote;


	@SerializedName("walkTime")
	private Integer walkTime;


	@Override
	public String toString() {
		return "Destination{" +
				"timeQuote='" + timeQuote + '\'' +
				", name='" + name + '\'' +
				", location='" + location + '\'' +
				", time=" + time +
				", walkTime=" + walkTime +
				'}';
	}

	public Integer getWalkTime() {
		return walkTime;
	}

	/**
	 * Takes a primitive int, so once set, walkTime can't be put back to null through this setter.
	 */
	public void setWalkTime(int walkTime) {
		this.walkTime = walkTime;
	}




	public void setTimeQuote(String timeQuote){
		this.timeQuote = timeQuote;
	}

	public String getTimeQuote(){
		return timeQuote;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setLocation(String location){
		this.location = location;
	}

	public String getLocation(){
		return location;
	}

	/**
	 * Same as setWalkTime: the long argument is autoboxed, so this can't restore null.
	 */
	public void setTime(long time){
		this.time = time;
	}

	public Long getTime(){
		return time;
	}
}
