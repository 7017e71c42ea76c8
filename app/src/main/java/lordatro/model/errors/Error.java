package lordatro.model.errors;

import com.google.gson.annotations.SerializedName;

/**
 * code may hold several comma-separated codes; StatusHelper turns them into text.
 */
public class Error{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"code = '" + code + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}
}
