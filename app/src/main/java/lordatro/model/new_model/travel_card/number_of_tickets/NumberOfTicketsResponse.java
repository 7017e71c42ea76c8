/*
 * Gson envelope of the ticket count reply: its data and error objects, null when absent.
 */
package lordatro.model.new_model.travel_card.number_of_tickets;

import com.google.gson.annotations.SerializedName;

public class NumberOfTicketsResponse{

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
