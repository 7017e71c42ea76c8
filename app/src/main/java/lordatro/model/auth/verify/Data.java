package lordatro.model.auth.verify;

import com.google.gson.annotations.SerializedName;

/**
 * The token pair returned by verify and refresh, and nested as "auth" in the profile.
 */
public class Data{

	@SerializedName("authenticationToken")
	private String authenticationToken;

	@SerializedName("refreshToken")
	private String refreshToken;

	public String getAuthenticationToken(){
		return authenticationToken;
	}

	public String getRefreshToken(){
		return refreshToken;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"authenticationToken = '" + authenticationToken + '\'' + 
			",refreshToken = '" + refreshToken + '\'' + 
			"}";
		}
}
