/*
 * Fetches review feedback for one vehicle with an HTTP GET and returns the raw response body as a
 * string, without parsing it. BaseRequest drives the call through getRequest and then
 * processResult.
 */
package web.feedback;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetReviewFeedback extends BaseRequest<String> {
    String vehicleId;

    public GetReviewFeedback(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // vehicleId is appended to the path as given, with no URL encoding, and is kept in the
        // inherited requestStr.
        requestStr = "https://feedback.transit.example/feedback/feedBackApi/Api/GetReviewFeedback/" + vehicleId;
        HttpRequestBase request = new HttpGet(requestStr);
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // The whole entity is read as text and also kept in the inherited resultStr.
        resultStr = EntityUtils.toString(response.getEntity());
        return resultStr;
    }
}
