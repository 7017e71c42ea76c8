/*
 * Pairs a state with its timestamp, both kept as raw strings from Gson. Both are null when the
 * JSON omits them, and nothing here parses the timestamp.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

public class PreviousStatesItem{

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
			"PreviousStatesItem{" + 
			"state = '" + state + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
