/*
 * The envelope of the verify reply; its data holds the token pair.
 */
package lordatro.model.auth.verify;

import com.google.gson.annotations.SerializedName;

public class VerifyResult{

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
