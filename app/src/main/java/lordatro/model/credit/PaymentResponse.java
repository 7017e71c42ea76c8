/*
 * Gson target for a reply that carries a hint and a status string, both left null when the JSON
 * lacks them.
 */
package lordatro.model.credit;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse{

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
			"PaymentResponse{" + 
			"hint = '" + hint + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
