/*
 * Carries a travel option's vehicle type, bound by Gson from the "type" key.
 */
package web.travel_options;

import com.google.gson.annotations.SerializedName;

public class Vehicle{

	@SerializedName("type")
	private String type;

	public String getType(){
		return type;
	}
}
