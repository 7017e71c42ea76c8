/*
 * Gson envelope of the push reply: data and error, each null when absent.
 */
package lordatro.model.push;

import com.google.gson.annotations.SerializedName;

public class PushResponse{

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
