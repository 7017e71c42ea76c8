/*
 * The envelope of the cancel-cost reply; its data holds the amount and payment type.
 */
package lordatro.model.book_travel.cancel;

import com.google.gson.annotations.SerializedName;

public class CancelTravelCostResponse{

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
