/*
 * Carries a payment method's hint and status text, mapped to the JSON keys hint and status;
 * toString prints an unset value as 'null' inside its quotes.
 */
package lordatro.model.user.new_user;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodInfo {

	@SerializedName("hint")
	private String hint;
	@SerializedName("status")
	private String status;

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getHint() {
		return hint;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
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
