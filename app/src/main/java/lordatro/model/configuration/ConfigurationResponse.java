/*
 * Gson envelope of the configuration reply: a data object and an error object, either possibly
 * null.
 */
package lordatro.model.configuration;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponse{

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
