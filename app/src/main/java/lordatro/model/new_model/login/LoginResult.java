/*
 * Gson envelope of the login reply, holding its data and error objects. A missing key leaves that
 * field null.
 */
package lordatro.model.new_model.login;

import com.google.gson.annotations.SerializedName;

public class LoginResult{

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
