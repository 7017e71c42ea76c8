/*
 * Holds a single transit preference, which starts as BEST_ROUTE, and maps it to a string value. It
 * stores the helper as Gson JSON in shared preferences under its own key. Loading returns a new
 * default instance when preferences are unavailable or nothing is stored. Saving and deleting are
 * skipped while App.sharedPreferences is null.
 */
package classes.routsmodel;

import android.text.TextUtils;

import classes.enums.RoutesEnums;

import com.google.gson.Gson;
import com.quatenex.appmall.App;

public class TransitPreferenceHelper
{
	private static final String TAG = "TransitPreferenceHelper";
	private RoutesEnums.TransitPreference transitPreference;

	public TransitPreferenceHelper()
	{
		transitPreference = RoutesEnums.TransitPreference.BEST_ROUTE;
	}

	public RoutesEnums.TransitPreference getTransitPreference()
	{
		return transitPreference;
	}

	public static void saveInstanceToPreferences(TransitPreferenceHelper transitPreferenceHelper)
	{
		if(App.sharedPreferences != null)
		{
			Gson mGson = new Gson();
			String jsonString = mGson.toJson(transitPreferenceHelper);
			App.sharedPreferences.edit().putString("egged.sp.route_prefs", jsonString).apply();
		}
	}

	public static void deleteInstanceFromPreferences()
	{
		if(App.sharedPreferences != null)
		{
			App.sharedPreferences.edit().remove("egged.sp.route_prefs").apply();
		}
	}

	public static TransitPreferenceHelper getInstanceFromPreferences()
	{
		TransitPreferenceHelper transitPreferenceHelper = null;
		if (App.sharedPreferences != null)
		{
			Gson mGson = new Gson();
			String jsonString = App.sharedPreferences.getString("egged.sp.route_prefs", "");
			if (!TextUtils.isEmpty(jsonString))
			{
				transitPreferenceHelper = mGson.fromJson(jsonString, TransitPreferenceHelper.class);
			}
		}

		if (transitPreferenceHelper == null)
		{
			transitPreferenceHelper = new TransitPreferenceHelper();
		}
		return transitPreferenceHelper;
	}

	/**
	 * Accepts any preference value, not only FEWER_TRANSFERS, and stores it exactly as passed.
	 */
	public void setTransitPreference(RoutesEnums.TransitPreference fewerTransfers)
	{
		this.transitPreference = fewerTransfers;
	}

	/**
	 * BEST_ROUTE yields an empty string, so the default preference adds no value. Any constant
	 * without a case here returns null, which callers must handle.
	 */
	public String getStringValue()
	{
		switch (transitPreference)
		{
			case BEST_ROUTE:
				return "";

			case LESS_WALKING:
				return "less_walking";

			case FEWER_TRANSFERS:
				return "fewer_transfers";

			default:
				return null;
		}
	}

	/**
	 * Only the enum reference is copied, so changing the copy's preference does not affect this
	 * helper.
	 */
	public TransitPreferenceHelper duplicate()
	{
		TransitPreferenceHelper transitPreferenceHelper = new TransitPreferenceHelper();
		transitPreferenceHelper.setTransitPreference(getTransitPreference());
		return transitPreferenceHelper;
	}
}
