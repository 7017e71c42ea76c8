/*
 * Maps Google API status strings to the app's numeric error codes: "OK" maps to 0 and the known
 * failures map to codes from 101 to 109.
 */
package web.googleapimodel;

public class GoogleApiErrorTranslator {

    public static int translateStringStatusCode(String strCode){
        int numCode;
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // status.
        switch (strCode){
            case "OK":
                numCode = 0;
                break;
            case "NOT_FOUND":
                numCode = 101;
                break;
            case "ZERO_RESULTS":
                numCode = 102;
                break;
            case "MAX_WAYPOINTS_EXCEEDED":
                numCode = 103;
                break;
            case "MAX_ROUTE_LENGTH_EXCEEDED":
                numCode = 104;
                break;
            case "INVALID_REQUEST":
                numCode = 105;
                break;
            case "OVER_QUERY_LIMIT":
                numCode = 106;
                break;
            case "REQUEST_DENIED":
                numCode = 107;
                break;
            case "OVER_DAILY_LIMIT":
                numCode = 109;
                break;
            case "UNKNOWN_ERROR":
            // Any unlisted string, including differences in letter case, falls through to 108, the
            // same code as "UNKNOWN_ERROR".
            default:
                numCode = 108;
                break;
        }

        return numCode;
    }
}
