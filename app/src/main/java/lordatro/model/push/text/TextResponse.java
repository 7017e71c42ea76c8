/*
 * Gson envelope of the text catalog. data is a list of PushDataItem, the entity AppDatabase
 * stores, or null when absent.
 */
package lordatro.model.push.text;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextResponse{

	@SerializedName("data")
	private List<PushDataItem> data;

	@SerializedName("error")
	private Error error;

	public List<PushDataItem> getData(){
		return data;
	}

	public Error getError(){
		return error;
	}
}
