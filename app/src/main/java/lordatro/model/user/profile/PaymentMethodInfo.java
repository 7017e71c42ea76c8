/*
 * Holds the hint and status strings of a payment method inside profile records, mapped to the JSON
 * keys hint and status; toString prints an unset value as 'null'.
 */
package lordatro.model.user.profile;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodInfo{

	@SerializedName("hint")
	private String hint;

	@SerializedName("status")
	private String status;

	public void setHint(String hint){
		this.hint = hint;
	}

	public String getHint(){
		return hint;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"PaymentMethodInfo{" + 
			"hint = '" + hint + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
