/*
 * Bundles a provider name, token, terminal id and nested Info, each under its JSON name for Gson.
 * The four-argument constructor fills every field; the empty constructor leaves all four null.
 */
package lordatro.model.credit;

import com.google.gson.annotations.SerializedName;

public class Payment{

	@SerializedName("providerName")
	private String providerName;

	@SerializedName("token")
	private String token;

	@SerializedName("terminalId")
	private String terminalId;

	@SerializedName("info")
	private Info info;

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

	public String getProviderName(){
		return providerName;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	public void setInfo(Info info){
		this.info = info;
	}

	public Info getInfo(){
		return info;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public Payment(String providerName, String token, Info info, String terminalId) {
		this.providerName = providerName;
		this.token = token;
		this.terminalId = terminalId;
		this.info = info;
	}

	public Payment() {
	}

	/**
	 * Leaves terminalId out of the text and wraps the nested Info's own toString in quotes; a null
	 * info prints as 'null'.
	 */
	@Override
	public String toString(){
		return 
			"Payment{" + 
			"providerName = '" + providerName + '\'' + 
			",token = '" + token + '\'' + 
			",info = '" + info + '\'' +
			"}";
		}
}
