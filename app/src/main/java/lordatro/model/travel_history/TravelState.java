/*
 * Holds a trip's state and timestamp as raw strings read by Gson. They are null when the JSON
 * omits them, and the timestamp is never parsed into a time.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

public class TravelState{

	@SerializedName("state")
	private String state;

	@SerializedName("timestamp")
	private String timestamp;

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	public String getTimestamp(){
		return timestamp;
	}

	@Override
 	public String toString(){
		return 
			"TravelState{" + 
			"state = '" + state + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
