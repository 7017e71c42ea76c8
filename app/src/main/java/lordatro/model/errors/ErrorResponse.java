package lordatro.model.errors;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply shape; also parsed from error bodies to read the server's error code and message.
 */
public class ErrorResponse{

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

	@Override
 	public String toString(){
		return 
			"ErrorResponse{" + 
			"data = '" + data + '\'' + 
			",error = '" + error + '\'' + 
			"}";
		}
}
