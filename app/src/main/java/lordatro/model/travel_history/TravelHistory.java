/*
 * Gson envelope of the ride history. data is a list of DataItem entries, or null when absent,
 * beside error.
 */
package lordatro.model.travel_history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelHistory{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("error")
	private Error error;

	public List<DataItem> getData(){
		return data;
	}

	public Error getError(){
		return error;
	}
}
