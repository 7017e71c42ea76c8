/*
 * Gson envelope of the user profile reply, holding data and error. A missing key leaves that field
 * null.
 */
package lordatro.model.user.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileResult{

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
