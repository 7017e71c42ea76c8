/*
 * Fetches a fixed info-service address by GET and returns the reply body as UTF-8 text without
 * parsing it, so callers get whatever the service sends.
 */
package web;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

public class GetNewInVersion extends BaseRequest<String> {

    @Override
    protected HttpRequestBase getRequest() throws Exception {

        requestStr = "https://info.transit.example/MslWebApi/api/passengerinfo/WhatsNewInVersion/6/Android";
        HttpGet request = new HttpGet(requestStr);
        // No body is attached, so this header only labels the request.
        request.setHeader("Content-type", "application/json");

        return request;

    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {

            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
            return resultStr;
    }
}
