package web;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the routes service replies. BaseNetworkResponse treats any errorCode other than 0 as a
 * failure.
 */
public class BaseResponse {

    @SerializedName("error_code")
    @Expose
    protected long errorCode;
}
