/*
 * Gson envelope of the travel card purchase reply: its data and error, null when absent.
 */
package lordatro.model.new_model.travel_card.buy;

import com.google.gson.annotations.SerializedName;

public class BuyTravelCardResponse{

	@SerializedName("data")
	private Data data;

	@SerializedName("error")
	private Error error;

	public Data getData(){
		return data;
	}

	public Error getError(){
		return error;
	}
}
