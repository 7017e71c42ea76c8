package lordatro.model.map;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The service-area polygon is kept as a JsonObject so it can be written back to JSON unchanged.
 */
public class MapResponse{

	@SerializedName("data")
	private JsonObject data;

	@SerializedName("error")
	private Error error;

	public JsonObject getData(){
		return data;
	}

	public Error getError(){
		return error;
	}
}
