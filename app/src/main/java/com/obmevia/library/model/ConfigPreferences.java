/*
 * Stores the signed-in user's tokens, profile fields, search filters, last location and a cached
 * address list as string entries in the shared preferences file named "preferences", using the get
 * and put helpers inherited from Preferences. Every value is kept as a string. Numbers such as the
 * user id and birth date are written with String.valueOf and read back with NumberUtils, the
 * location is kept as two decimal strings, and the address list is kept as JSON through Gson. A
 * getter for a key that was never written returns the empty string, or zero for the numeric ones.
 * The profile image is kept as a file in the app directory, not as a preference.
 */
package com.obmevia.library.model;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmevia.library.utils.ImageUtils;
import com.obmevia.library.utils.StorageUtils;

import correct.org.apache.commons.lang3.StringUtils;
import correct.org.apache.commons.lang3.math.NumberUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConfigPreferences extends Preferences {
	/**
	 * Each constant's string is the key on disk, so changing a string leaves values saved under
	 * the old key unreadable to the getters.
	 */
	private static final String USER_LANGUAGE = "USER_LANGUAGE";
	private static final String ACCESS_TOKEN = "ACCESS_TOKEN";
	private static final String GCM_DEVICE_TOKEN = "GCM_DEVICE_TOKEN";
	private static final String USER_NAME = "USER_NAME";
	private static final String USER_EMAIL = "USER_EMAIL";
	private static final String USER_FULLNAME = "USER_FULLNAME";
	private static final String USER_PHONE = "USER_PHONE";
	private static final String USER_DOB_UNIX = "USER_DOB_UNIX";
	private static final String USERID = "USERID";
	private static final String USER_PASSWORD = "USER_PASSWORD";
	private static final String USER_IMAGEURL = "USER_IMAGEURL";

	private static final String LAST_LOCATION_LAT = "LAST_LOCATION_LAT";
	private static final String LAST_LOCATION_LON = "LAST_LOCATION_LON";
	private static final String LASTSIMPLEADDRESS = "LASTSIMPLEADDRESS";

	private static final String USER_ADDRESS = "USER_ADDRESS";
	private static final String USER_AGE = "USER_AGE";
	private static final String USER_GENDER = "USER_GENDER";
	private static final String USER_EXPIRIENCE = "USER_EXPIRIENCE";
	private static final String USER_PRICE = "USER_PRICE";
	private static final String USER_PRICE_BY="USER_PRICE_BY" ;
	private static final String USER_NUMCHILDREN = "USER_NUMCHILDREN";
	private static final String USER_CHILDRENTYPE1 = "USER_CHILDRENTYPE1";
	private static final String USER_CHILDRENTYPE2 = "USER_CHILDRENTYPE2";
	private static final String USER_CHILDRENTYPE3 = "USER_CHILDRENTYPE3";
	private static final String USER_HASCAR = "USER_HASCAR";
	private static final String USER_MORE = "USER_MORE";
	private static final String user_Address_State="user_Address_State";
	private static final String user_Address_City="user_Address_City";
	private static final String user_Address_Street="user_Address_Street";

	/**
	 * These five keys are stored without the USER_ prefix that their constant names carry; for
	 * example, getUserFilterAgehigh reads "Filter_AgeHigh".
	 */
	private static final String USER_Filter_AgeHigh = "Filter_AgeHigh";
	private static final String USER_Filter_AgeLow = "Filter_AgeLow";
	private static final String USER_Filter_Distance = "Filter_Distance";
	private static final String USER_Filter_isRated = "Filter_isRated";
	private static final String USER_Filter_Price = "Filter_Price";
	private static final String FB_EMAIL = "FB_EMAIL";
	private static final String FB_USERNAME = "FB_USERNAME";
	private static final String FB_USERFULLNAME = "FB_USERFULLNAME";
	private static final String FB_USER_ID = "FB_USER_ID";
	private static final String FB_ACCESS_TOKEN = "FB_ACCESS_TOKEN";

	/**
	 * Opens the file named "preferences"; that name decides which stored data this instance reads
	 * and writes.
	 */
	public ConfigPreferences(Application context) {
		super("preferences");
	}

	public String getAccessToken() {
		return get(ACCESS_TOKEN);
	}
	public String getFBAccessToken() {
		return get(FB_ACCESS_TOKEN);
	}
	public String getFBEmail() {
		return get(FB_EMAIL);
	}
	public String getFBUserFullName() {
		return get(FB_USERFULLNAME);
	}
	public String getFBUserID() {
		return get(FB_USER_ID);
	}
	public String getFBUserName() {
		return get(FB_USERNAME);
	}

	public String getGCMDeviceToken() {
		return get(GCM_DEVICE_TOKEN);
	}
	/**
	 * Like every plain getter here, these return "" rather than null for a key that was never
	 * written, because Preferences.get supplies that default.
	 */
	public String getUserAddressState() { return get(user_Address_State);}
	public String getUserAddressCity() { return get(user_Address_City);}
	public String getUserAddressStreet() { return get(user_Address_Street);}
	public String getUserAddress() { return get(USER_ADDRESS);}
	public String getUserAge() { return get(USER_AGE);}
	public String getUserGender() { return get(USER_GENDER);}
	public String getUserExpirience() { return get(USER_EXPIRIENCE);}
	public String getUserPrice() { return get(USER_PRICE);}
	public String getUserPriceBy() { return get(USER_PRICE_BY);}
	public String getUserNumChildren() { return get(USER_NUMCHILDREN);}
	public String getUserChildrenType1() { return get(USER_CHILDRENTYPE1);}
	public String getUserChildrenType2() { return get(USER_CHILDRENTYPE2);}
	public String getUserChildrenType3() { return get(USER_CHILDRENTYPE3);}
	public String getUserHascar() { return get(USER_HASCAR);}
	public String getUserMore() { return get(USER_MORE);}

	public String getUserFilterAgehigh() {return get(USER_Filter_AgeHigh);}
	public String getUserFilterDistance() {return get(USER_Filter_Distance);}
	public String getUserFilterPrice() {return get(USER_Filter_Price);}
	public String getUserFilterAgelow() {return get(USER_Filter_AgeLow);}
	public String getUserFilterIsrated() {return get(USER_Filter_isRated);}

	//Location
	public Location getLastLocation(){
		double lat = NumberUtils.toDouble(get(LAST_LOCATION_LAT));
		double lon = NumberUtils.toDouble(get(LAST_LOCATION_LON));
		// The provider name "preferences" marks this Location as rebuilt from storage; only
		// latitude and longitude are restored, so time, accuracy and altitude are left unset.
		Location latlon = new Location("preferences");
		latlon.setLatitude(lat);
		latlon.setLongitude(lon);
		return latlon ;
	}

	public ArrayList<String> getLastSimpleAddress(){
		ArrayList<String> result = new ArrayList<String>();
		// Any exception, such as one from malformed JSON, is swallowed and the list built so far
		// is returned.
		try{
			String lastAddresses = get(LASTSIMPLEADDRESS);
			// A missing key reads as "", which skips parsing and returns the empty list.
			if(!lastAddresses.isEmpty()) {
				Gson gson = new Gson();
				// The type comes from the raw ArrayList class, the same way setLastSimpleAddress
				// builds it when writing, so Gson gets no element type information.
				Type myType = TypeToken.get(result.getClass()).getType();

				result = gson.fromJson(lastAddresses, myType);
			}
		}catch (Exception ignored){}
		return result ;
	}

	public long getUserDOB() {
		// setUserDOB writes this value as a decimal string, and toLong returns 0 when nothing is
		// stored or the text is not a number.
		return NumberUtils.toLong(get(USER_DOB_UNIX));
	}

	public String getUserEmail() {
		return get(USER_EMAIL);
	}

	public String getUserFullName() {
		return get(USER_FULLNAME);
	}

	public long getUserID() {
		// Returns 0 when no id is stored, which is the same value that setUserID(0) reads back as.
		return NumberUtils.toLong(get(USERID));
	}

	public File getUserImageFile() {
		// Uses the same fixed path as getIsUserImageFile, so the two methods must change together.
		File imageFile = new File(StorageUtils.getAppDir(), "UserImage.jpg");
		// When ImageUtils.isImageFile rejects the file, an empty file is created if none exists;
		// an IOException is ignored, so the returned File may still not exist on disk.
		if (!ImageUtils.isImageFile(imageFile))
			try {
				imageFile.createNewFile();
			} catch (IOException ignored) {
			}
		return imageFile;
	}

	public Boolean getIsUserImageFile() {
		// Checks the same file without creating anything, unlike getUserImageFile.
		File imageFile = new File(StorageUtils.getAppDir(), "UserImage.jpg");
		return ImageUtils.isImageFile(imageFile);
	}


	public String getUserImageURL() {
		return get(USER_IMAGEURL);
	}

	public Language getUserLanguage() {
		// setUserLanguage stores Language.toString(), so fromName must accept that text for the
		// value to round-trip.
		return Language.fromName(get(USER_LANGUAGE));
	}

	public String getUserName() {
		return get(USER_NAME);
	}

	public String getUserPassword() {
		return get(USER_PASSWORD);
	}

	public String getUserPhone() {
		return get(USER_PHONE);
	}

	public boolean hasAccessToken() {
		// Returns false both for an absent key, which reads as "", and for a token made only of
		// whitespace.
		return StringUtils.isNotBlank(get(ACCESS_TOKEN));
	}

	public void setAccessToken(String accessToken) {
		put(ACCESS_TOKEN, accessToken);
	}
	public void setFBAccessToken(String accessToken) {
		put(FB_ACCESS_TOKEN, accessToken);
	}
	public void setFBEmail(String email) {
		put(FB_EMAIL, email);
	}

	public void setFBUserFullName(String email) {
		put(FB_USERFULLNAME, email);
	}
	public void setFBUserID(String userid) {
		put(FB_USER_ID, userid);
	}
	public void setFBUserName(String username) {
		put(FB_USERNAME, username);
	}

	public void setGCMDeviceToken(String dt) {
		put(GCM_DEVICE_TOKEN, dt);
	}

	public void setLastLocation(Location location){
		// location must be non-null; latitude and longitude are saved as two separate commits, so
		// a registered listener sees the latitude change before the longitude.
		put(LAST_LOCATION_LAT, String.valueOf(location.getLatitude()));
		put(LAST_LOCATION_LON, String.valueOf(location.getLongitude()));
	}

	public void setLastSimpleAddress(ArrayList<String> currentAddress){
		// A null list throws inside the try and, like any Gson failure, is swallowed, which leaves
		// the previously stored value in place.
		try{
			Gson gson = new Gson();
			Type myType = TypeToken.get(currentAddress.getClass()).getType();
			String lastAddress = gson.toJson(currentAddress, myType);

			put(LASTSIMPLEADDRESS, lastAddress);
		}catch (Exception ignored){}
	}

	public void setListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {

		// The listener is called for each key this file changes, and since every setter's put
		// commits on its own, each setter call triggers it separately.
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public void setUserDOB(long dob) {
		put(USER_DOB_UNIX, String.valueOf(dob));
	}

	public void setUserEmail(String email) {
		put(USER_EMAIL, email);
	}

	public void setUserFullName(String fullName) {
		put(USER_FULLNAME, fullName);
	}

	public void setUserID(long id) {
		put(USERID, String.valueOf(id));
	}

	public void setUserImageURL(String imageUrl) {
		put(USER_IMAGEURL, imageUrl);
	}

	public void setUserLanguage(Language language) {
		// language must be non-null, and its toString() text is what getUserLanguage parses back.
		put(USER_LANGUAGE, language.toString());
	}

	public void setUserName(String userName) {
		put(USER_NAME, userName);
	}

	public void setUserPassword(String pass) {
		put(USER_PASSWORD, pass);
	}

	public void setUserPhone(String phone) {
		put(USER_PHONE, phone);
	}
	public void setUserAddress(String address) {
		put(USER_ADDRESS, address);
	}
	public void setUserAddressState(String address) {
		put(user_Address_State, address);
	}
	public void setUserAddressCity(String address) {
		put(user_Address_City, address);
	}
	public void setUserAddressStreet(String address) {
		put(user_Address_Street, address);
	}
	public void setUserNumChildren(String numchild) {
		put(USER_NUMCHILDREN, numchild);
	}
	public void setUserChildrenType1(String childtype1) {
		put(USER_CHILDRENTYPE1, childtype1);
	}
	public void setUserChildrenType2(String childtype2) {
		put(USER_CHILDRENTYPE2, childtype2);
	}
	public void setUserChildrenType3(String childtype3) {
		put(USER_CHILDRENTYPE3, childtype3);
	}
	public void setUserAge(String age) {
		put(USER_AGE, age);
	}
	public void setUserGender(String gender) {
		put(USER_GENDER, gender);
	}
	public void setUserExpirience(String expirience) {
		put(USER_EXPIRIENCE, expirience);
	}
	public void setUserPrice(String price) {
		put(USER_PRICE, price);
	}
	public void setUserPriceBy(String priceBy) {
		put(USER_PRICE_BY, priceBy);
	}
	public void setUserHascar(String hascar) {
		put(USER_HASCAR, hascar);
	}
	public void setUserMore(String more) {
		put(USER_MORE, more);
	}
	public void setUserFilterAgehigh(String AgeHigh) {
		put(USER_Filter_AgeHigh, AgeHigh);
	}
	public void setUserFilterDistance(String Distance) {
		put(USER_Filter_Distance, Distance);
	}
	public void setUserFilterPrice(String Price) {
		put(USER_Filter_Price, Price);
	}
	public void setUserFilterAgelow(String AgeLow) {
		put(USER_Filter_AgeLow, AgeLow);
	}
	public void setUserFilterIsrated(String israted) {
		put(USER_Filter_isRated, israted);
	}

	final static public SharedPreferences.OnSharedPreferenceChangeListener debugPrinter = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(
				final SharedPreferences sharedPreferences, final String key) {
		}
	};

	void debugPrint() {
		prefs.registerOnSharedPreferenceChangeListener(debugPrinter);
	}
}
