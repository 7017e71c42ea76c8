/*
 * Gson-mapped holder pairing a key string with a list of ConfigurationsItem entries; both fields
 * stay null when the JSON lacks them.
 */
package lordatro.model.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("configurations")
	private List<ConfigurationsItem> configurations;

	@SerializedName("key")
	private String key;

	public List<ConfigurationsItem> getConfigurations() {
		return configurations;
	}

	public String getKey() {
		return key;
	}
}
