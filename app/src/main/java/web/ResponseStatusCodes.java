/*
 * App-defined result codes shared across the web layer. Every value is distinct: OK is 0, and the
 * Google group runs from 101 to 109.
 */
package web;

public class ResponseStatusCodes {
    public static final int NO_INTERNET_CONNECTION = 400;
    public static final int OK = 0;
    public static final int ERROR_LOADING_ROUTE_STOPS = 200;
    public static final int GENERAL_RESPONSE_ERROR = 1000;

    // google status codes
    public static final int GOOGLE_NOT_FOUND = 101;
    public static final int GOOGLE_ZERO_RESULTS = 102;
    public static final int GOOGLE_MAX_WAYPOINTS_EXCEEDED = 103;
    public static final int GOOGLE_MAX_ROUTE_LENGTH_EXCEEDED = 104;
    public static final int GOOGLE_INVALID_REQUEST = 105;
    public static final int GOOGLE_OVER_QUERY_LIMIT = 106;
    public static final int GOOGLE_REQUEST_DENIED = 107;
    public static final int GOOGLE_UNKNOWN_ERROR = 108;
    public static final int GOOGLE_OVER_DAILY_LIMIT = 109;
}
