/*
 * Gson model of a push registration, holding a platform type and a device token under the JSON
 * keys "platformType" and "deviceToken".
 */
package lordatro.model;

import com.google.gson.annotations.SerializedName;

public class Push {

	@SerializedName("platformType")
	private String platformType;

	public void setPlatformType(String platformType){
		this.platformType = platformType;
	}

	public String getPlatformType(){
		return platformType;
	}

	@SerializedName("deviceToken")
	private String deviceToken;

	public void setDeviceToken(String deviceToken){
		this.deviceToken = deviceToken;
	}

	public String getDeviceToken(){
		return deviceToken;
	}

	/**
	 * Builds a readable form with both fields in single quotes; a null field shows as null.
	 */
	@Override
 	public String toString(){
		return 
			"Push{" + 
			"platformType = '" + platformType + '\'' + 
			",deviceToken = '" + deviceToken + '\'' + 
			"}";
		}
}
