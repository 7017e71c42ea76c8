/*
 * A mutable holder for the details of a failed HTTP call: error body, status code, raw response,
 * headers and message, all kept as plain strings and set one by one through the setters. Nothing
 * is checked or derived, so any field stays null until set.
 */
package lordatro.rest.egged_picku;

public class BaseErrorRetrofit {
    private String errorBody;
    /**
     * The status code is held as text, so a caller must parse it before comparing it with a
     * number.
     */
    private String responseStatusCode;
    private String rawResponse;
    private String headers;
    private String message;

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public String getResponseStatusCode() {
        return responseStatusCode;
    }

    public void setResponseStatusCode(String responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a field that was never set prints as 'null'.
        return "BaseErrorRetrofit{" +
                "errorBody='" + errorBody + '\'' +
                ", responseStatusCode='" + responseStatusCode + '\'' +
                ", rawResponse='" + rawResponse + '\'' +
                ", headers='" + headers + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
