package lordatro.model.credit.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the stored credit card lookup; callers only check that it arrived.
 */
public class PaymentResponseData{

	@SerializedName("error")
	private Error error;

	public Error getError(){
		return error;
	}
}
