/*
 * Error response whose code is either given directly as a number or derived from a Google status
 * string.
 */
package web.googleapimodel;

import web.BaseErrorResponse;

public class GoogleApiErrorResponse extends BaseErrorResponse {

    public GoogleApiErrorResponse(int errCode) {
        super(errCode);
    }

    public GoogleApiErrorResponse(String status) {
        // The superclass is built with 0, and errorCode is then replaced with the translated code,
        // for example "NOT_FOUND" becomes 101.
        super(0);
        errorCode = GoogleApiErrorTranslator.translateStringStatusCode(status);
    }
}
