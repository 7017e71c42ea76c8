/*
 * Fetches the organizations list from the students service with a GET that carries no token or
 * parameters, and returns the body text for the caller to parse.
 */
package web.students;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetOrganizations extends BaseRequest<String> {

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Utils/GetOrganizations/";

        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // No charset is given, so decoding uses the entity's declared charset or ISO-8859-1.
        resultStr = EntityUtils.toString(response.getEntity());
        return resultStr;
    }
}
