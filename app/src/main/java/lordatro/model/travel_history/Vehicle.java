/*
 * Holds four strings describing a vehicle, each read by Gson from the JSON key of the same name.
 * Nothing is parsed or checked, so location and type stay raw text, and any of the four can be
 * null when the JSON omits it. toString lists all four values.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

public class Vehicle{

	@SerializedName("headSign")
	private String headSign;

	@SerializedName("driverName")
	private String driverName;

	@SerializedName("location")
	private String location;

	@SerializedName("type")
	private String type;

	public void setHeadSign(String headSign){
		this.headSign = headSign;
	}

	public String getHeadSign(){
		return headSign;
	}

	public void setDriverName(String driverName){
		this.driverName = driverName;
	}

	public String getDriverName(){
		return driverName;
	}

	public void setLocation(String location){
		this.location = location;
	}

	public String getLocation(){
		return location;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	@Override
 	public String toString(){
		return 
			"Vehicle{" + 
			",headSign = '" + headSign + '\'' + 
			",driverName = '" + driverName + '\'' + 
			",location = '" + location + '\'' + 
			",type = '" + type + '\'' + 
			"}";
		}
}
