/*
 * The envelope of the booking reply; getData is null when absent.
 */
package lordatro.model_v2.travel_tiktak.book;

import com.google.gson.annotations.SerializedName;

public class BookResponse{

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
