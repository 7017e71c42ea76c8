/*
 * Fetches the question list from the students service and returns the raw body text. The trailing
 * "1" in the path is fixed, and no token is sent.
 */
package web.students;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetQuestions extends BaseRequest<String> {
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Utils/GetQuestions/1";

        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // Without a charset argument, EntityUtils falls back to ISO-8859-1 when the entity
        // declares no charset.
        resultStr = EntityUtils.toString(response.getEntity());
        return resultStr;
    }
}
