/*
 * Card summary with hint and status strings under matching JSON keys. Its toString labels the
 * output PaymentMethodInfo rather than CreditCard, which matters when matching printed text.
 */
package lordatro.model.new_model.profile;

import com.google.gson.annotations.SerializedName;

public class CreditCard {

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
