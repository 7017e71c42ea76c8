/*
 * Gson mapping for a reply that holds an SMS send status and a verification code. Both are plain
 * strings left null when missing. Setters allow building one by hand, and toString prints both
 * values quoted.
 */
package lordatro.model.new_model.login;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("smsSendStatus")
	private String smsSendStatus;

	@SerializedName("verificationCode")
	private String verificationCode;

	public void setSmsSendStatus(String smsSendStatus){
		this.smsSendStatus = smsSendStatus;
	}

	public String getSmsSendStatus(){
		return smsSendStatus;
	}

	public void setVerificationCode(String verificationCode){
		this.verificationCode = verificationCode;
	}

	public String getVerificationCode(){
		return verificationCode;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"smsSendStatus = '" + smsSendStatus + '\'' + 
			",verificationCode = '" + verificationCode + '\'' + 
			"}";
		}
}
