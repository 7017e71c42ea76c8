/*
 * Fetches the booking service's parameter list by GET, with no body, and returns the reply parsed
 * as a JSON array.
 */
package web;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONArray;

public class GetParameters extends BaseRequest<JSONArray> {

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Utils/GetParameters";
        HttpGet request = new HttpGet(requestStr);
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected JSONArray processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        // A body that is a JSON object or is empty makes JSONArray throw JSONException, which
        // propagates out of processResult.
        JSONArray results = new JSONArray(resultStr);
        return results;
    }
}
