package lordatro.model;

import com.google.gson.annotations.SerializedName;

/**
 * A ride state as reported by the server; an unknown state string reads as null.
 */
public class StateResponse{

	@SerializedName("state")
	private State state;

	public State getState(){
		return state;
	}

	@Override
 	public String toString(){
		return 
			"StateResponse{" + 
			"state = '" + state + '\'' + 
			"}";
		}
}
