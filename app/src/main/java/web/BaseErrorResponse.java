/*
 * Translates an integer error code into a string resource id for display and into a fixed status
 * label, using the same code table in both methods. Codes 101, 102, 200 and 400 have their own
 * entries. Every other code falls to the general error, including the 1000 that
 * BaseNetworkResponse uses.
 */
package web;

import com.quatenex.appmall.R;

public class BaseErrorResponse {
    private static final String TAG = "BaseErrorResponse";

    private String errorMessage;
    protected int errorCode;

    public BaseErrorResponse(int errorCode){
        this.errorCode = errorCode;
    }

    /**
     * Example: code 400 gives R.string.label_no_internet_connection, while 1000 matches no case
     * and gives R.string.text_general_error.
     */
    public int getStringErrorResourceId(){
        int errorResId;

        switch (errorCode){
            case 101:
                errorResId = R.string.text_location_not_found;
                break;

            case 102:
                errorResId = R.string.text_zero_results;
                break;

            case 200:
                errorResId = R.string.label_failure_when_loading_route_stations;
                break;

            case 400:
                errorResId = R.string.label_no_internet_connection;
                break;

            default:
                errorResId = R.string.text_general_error;
                break;
        }

        return errorResId;
    }

    /**
     * Keep these cases in step with getStringErrorResourceId so that the label and the message
     * describe the same error.
     */
    public String getErrorResourceStatus(){
        String status;

        switch (errorCode){
            case 101:
                status = "GOOGLE_NOT_FOUND_LOCATION";
                break;

            case 102:
                status = "GOOGLE_ZERO_RESULTS";
                break;

            case 200:
                status = "ERROR_LOADING_ROUTE_STOPS";
                break;

            case 400:
                status = "NO_INTERNET_CONNECTION";
                break;
            default:
                status = "GENERAL_ERROR";
                break;
        }

        return status;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
