/*
 * Keeps a list of transit modes and turns it into a pipe-separated, URL-encoded string. It
 * persists the helper as Gson JSON in shared preferences under a fixed key.
 * getInstanceFromPreferences falls back to bus, train and tram when nothing is stored or
 * preferences are unavailable. Save and delete do nothing while App.sharedPreferences is null.
 */
package classes.routsmodel;

import android.text.TextUtils;

import classes.enums.RoutesEnums;

import com.google.gson.Gson;
import com.quatenex.appmall.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TransitModeHelper
{
	private static final String TAG = "TransitModeHelper";
	/**
	 * The list may hold duplicates, because addTransitMode does not check for an existing entry
	 * and removeTransitMode drops only the first match.
	 */
	private ArrayList<RoutesEnums.TransitMode> transitModes;

	public TransitModeHelper()
	{
		transitModes = new ArrayList<>();
	}

	/**
	 * Returns the live list, so changes made through it affect this helper and anything saved from
	 * it later.
	 */
	public ArrayList<RoutesEnums.TransitMode> getTransitModes()
	{
		return transitModes;
	}

	public static void saveInstanceToPreferences(TransitModeHelper transitModeHelper)
	{
		if(App.sharedPreferences != null)
		{
			Gson mGson = new Gson();
			String jsonString = mGson.toJson(transitModeHelper);
			// apply() commits to disk asynchronously, while the in-memory preferences update
			// immediately.
			App.sharedPreferences.edit().putString("egged.sp.route_modes", jsonString).apply();
		}
	}

	public static void deleteInstanceFromPreferences()
	{
		if(App.sharedPreferences != null)
		{
			App.sharedPreferences.edit().remove("egged.sp.route_modes").apply();
		}
	}

	public static TransitModeHelper getInstanceFromPreferences()
	{
		TransitModeHelper transitModeHelper = null;
		if (App.sharedPreferences != null)
		{
			Gson mGson = new Gson();
			String jsonString = App.sharedPreferences.getString("egged.sp.route_modes", "");
			if (!TextUtils.isEmpty(jsonString))
			{
				transitModeHelper = mGson.fromJson(jsonString, TransitModeHelper.class);
			}
		}

		// Defaults apply only when nothing was stored or parsing produced null. A stored empty
		// list is returned as is.
		if (transitModeHelper == null)
		{
			transitModeHelper = new TransitModeHelper();
			transitModeHelper.addTransitMode(RoutesEnums.TransitMode.BUS);
			transitModeHelper.addTransitMode(RoutesEnums.TransitMode.TRAIN);
			transitModeHelper.addTransitMode(RoutesEnums.TransitMode.TRAM);
		}

		return transitModeHelper;
	}

	public void addTransitMode(RoutesEnums.TransitMode transitMode)
	{
		transitModes.add(transitMode);
	}

	public void removeTransitMode(RoutesEnums.TransitMode transitMode)
	{
		transitModes.remove(transitMode);
	}

	/**
	 * Example: [BUS, TRAIN] gives "bus%7Ctrain%7C". Every mode, including the last, is followed by
	 * an encoded pipe, and an empty list gives an empty string.
	 */
	public String getStringValue()
	{
		StringBuilder stringBuilder = new StringBuilder();
		for (RoutesEnums.TransitMode transitMode : transitModes)
		{
			stringBuilder.append(getSingleTransitModeValue(transitMode));
			try
			{
				stringBuilder.append(URLEncoder.encode("|", "UTF-8"));
			}
			catch(UnsupportedEncodingException e)
			{
				// UTF-8 is a charset every Java platform must support, so this raw-pipe fallback
				// is not reached in practice.
				stringBuilder.append("|");
			}
		}
		return stringBuilder.toString();
	}

	private String getSingleTransitModeValue(RoutesEnums.TransitMode transitMode)
	{
		switch (transitMode)
		{
			case BUS:
				return "bus";
			case SUBWAY:
				return "subway";
			case TRAIN:
				return "train";
			case TRAM:
				return "tram";
			case RAIL:
				return "rail";
			// Modes with no case here map to an empty string, which leaves only a separator in the
			// output for them.
			default:
				return "";
		}
	}

	/**
	 * Copies the modes into a fresh list, so adding or removing modes on the copy leaves this
	 * helper's list unchanged.
	 */
	public TransitModeHelper duplicate()
	{
		TransitModeHelper newTransitModeDuplicate = new TransitModeHelper();
		ArrayList<RoutesEnums.TransitMode> currentTransitModes = getTransitModes();
		for (RoutesEnums.TransitMode transitMode : currentTransitModes)
		{
			newTransitModeDuplicate.addTransitMode(transitMode);
		}
		return newTransitModeDuplicate;
	}
}
