/*
 * Names the keys for entries in the app's SharedPreferences, so classes that read and write the
 * same entry agree on it. A key's string value, not the constant's name, identifies the stored
 * entry. Editing a value therefore loses access to data saved under the old string.
 */
package utils;

public class SharedPrefConstants {
    public static final String NO = "NO";
    public final static String YES = "YES";

    public final static String KEY_RESEREVED_LINES = "egged.sp.reserved_lines";

    /**
     * The stored text differs from the constant's name. SharedPrefUtils reads this boolean with a
     * default of true.
     */
    public final static String KEY_SHOW_RESULT_DIALOG = "notDisplayMessage";
    public static final String EGGED_IS_OWN_CAR = "EGGED_IS_OWN_CAR";

    public static final String UNKNOWN = "UNKNOWN";

    public static final String IS_USER_DENY_LOCATION = "IS_USER_DENY_LOCATION";

    /**
     * This is a separate entry from KEY_LAST_PLACES_OBJECT_LIST, which is the key SharedPrefUtils
     * uses for the recent-search list.
     */
    public static final String KEY_LAST_PLACES_SEARCH = "egged.sp.key.lastplacessearch";
    public static final String KEY_NOTIFICATION_CHANNEL_REVISION = "egged.sp.key.notification_channel_revision";

    public static final String KEY_ROUTE_MODES = "egged.sp.route_modes";
    public static final String KEY_ROUTE_PREFERENCES = "egged.sp.route_prefs";
    public final static String KEY_UUID = "egged.sp.uuid";

    /**
     * Holds the Gson JSON array of LastSearchObject entries that SharedPrefUtils reads, edits and
     * writes back as a whole.
     */
    public static final String KEY_LAST_PLACES_OBJECT_LIST = "last_search_arr";

    /**
     * Keys from here down use their own constant name as the stored text, unlike the dotted
     * lowercase keys above.
     */
    public static final String EGGED_IS_MALE = "EGGED_IS_MALE";

    public static final String LORDATRO_UPDATE_CREDIT_BOOL = "LORDATRO_UPDATE_CREDIT_BOOL";
    public static final String LORDATRO_UPDATE_MODE_BOOL = "LORDATRO_UPDATE_MODE_BOOL";
    public static final String LORDATRO_OLD_CITIZEN_BOOL = "LORDATRO_OLD_CITIZEN_BOOL";
    public static final String LORDATRO_NEED_VEHICLE_BOOL = "LORDATRO_NEED_VEHICLE_BOOL";
    public static final String LORDATRO_NEED_ACCESSIBLE_CAR = "LORDATRO_NEED_ACCESSIBLE_CAR";
    public static final String LORDATRO_PASSENGERS = "LORDATRO_PASSENGERS";
    public static final String LORDATRO_TRAVEL_CARD_AMOUNT = "LORDATRO_TRAVEL_CARD_AMOUNT";
    public static final String EGGED_IS_LOGGED_IN_BOOL = "EGGED_IS_LOGGED_IN_BOOL";
    public static final String LORDATRO_AUTHENTICATION_TOKEN = "LORDATRO_AUTHENTICATION_TOKEN";
    public static final String LORDATRO_REFRESH_TOKEN = "LORDATRO_REFRESH_TOKEN";
    public static final String LORDATRO_USER_FIRST_NAME = "LORDATRO_USER_FIRST_NAME";
    public static final String LORDATRO_USER_LAST_NAME = "LORDATRO_USER_LAST_NAME";
    public static final String LORDATRO_USER_ID = "LORDATRO_USER_ID";
    public static final String LORDATRO_USER_CARD_4_DIGITS = "LORDATRO_USER_CARD_4_DIGITS";
    public static final String LORDATRO_PHONE = "LORDATRO_PHONE";
    public static final String LORDATRO_USER = "LORDATRO_USER";
    public static final String LORDATRO_USER_LOCATION = "LORDATRO_USER_LOCATION";

}
