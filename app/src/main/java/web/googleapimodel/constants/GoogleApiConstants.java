/*
 * Collects the string literals used with a routes web service: the base URL, response status
 * codes, travel and vehicle type names, transit mode and preference parameter values, a language
 * code and a channel query suffix. Several values are spelled exactly like the constant names in
 * Enums, so an enum's name() equals the matching string here.
 */
package web.googleapimodel.constants;

public class GoogleApiConstants {

    /**
     * Has the same value as GTFSWebConstants.GTFS_WEB_BASE_API and ends with a slash, so paths
     * appended to it need no leading slash.
     */
    public static final String GOOGLE_API_BASE_URL = "https://api.qa.routes-service.example/routes/";
    public static final String STATUS_CODE_OK = "OK";
    public static final String STATUS_CODE_ZERO_RESULTS = "ZERO_RESULTS";
    public static final String STATUS_CODE_NOT_FOUND = "NOT_FOUND";
    public static final String STATUS_CODE_OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
    public static final String STATUS_CODE_REQUEST_DENIED = "REQUEST_DENIED";
    public static final String STATUS_CODE_INVALID_REQUEST = "INVALID_REQUEST";
    public static final String STATUS_CODE_MAX_WAYPOINTS_EXCEEDED = "MAX_WAYPOINTS_EXCEEDED";
    public static final String STATUS_CODE_MAX_ROUTE_LENGTH_EXCEEDED = "MAX_ROUTE_LENGTH_EXCEEDED";
    public static final String STATUS_CODE_UNKNOWN_ERROR = "UNKNOWN_ERROR";
    public static final String STATUS_CODE_OVER_DAILY_LIMIT = "OVER_DAILY_LIMIT ";

    /**
     * This lowercase value equals the name of Enums.TravelMode.transit; TRAVEL_MODE_TRANSIT
     * differs only in case, so a case-sensitive comparison treats the two as different.
     */
    public static final String TRANSIT_MODE = "transit";

    public static final String TRAVEL_MODE_WALKING = "WALKING";
    public static final String TRAVEL_MODE_TRANSIT = "TRANSIT";

    public static final String VEHICLE_TYPE_TRAM = "TRAM";
    /**
     * The constant name says TRAIN but the value is HEAVY_RAIL, and comparisons use the value.
     */
    public static final String VEHICLE_TYPE_TRAIN = "HEAVY_RAIL";

    public static final String TRANSIT_TYPE_SUBWAY = "SUBWAY";
    public static final String VEHICLE_TYPE_BUS = "BUS";
    public static final String VEHICLE_TYPE_CABLE_CAR = "CABLE_CAR";

    /**
     * These two values equal the names of Enums.APITransitPreference, and the mode values below
     * equal the names of Enums.APITransitMode.
     */
    public static final String TRANSIT_PREFERENCE_LESS_WALK = "less_walking";
    public static final String TRANSIT_PREFERENCE_FEWER_TRANSFERS = "fewer_transfers";
    public static final String TRAIN_TRANSIT_MODE = "train";
    public static final String RAIL_TRANSIT_MODE = "rail";
    public static final String BUS_TRANSIT_MODE = "bus";
    public static final String SUBWAY_TRANSIT_MODE = "subway";
    public static final String TRAM_TRANSIT_MODE = "tram";
    /**
     * Equals the name of Enums.LanguageCode.iw.
     */
    public static final String HEBREW_LANGUAGE_CODE = "iw";
    /**
     * Starts with an ampersand, so it can only be appended after a query string that already has
     * at least one parameter.
     */
    public static final String PQ_ANDROID = "&channel=PQ_Android_Prod";
}
