package lordatro.model.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value pair of the default configuration.
 */
public class ConfigurationsItem{

	@SerializedName("key")
	private String key;

	@SerializedName("value")
	private String value;

	public String getKey(){
		return key;
	}

	public String getValue(){
		return value;
	}
}
