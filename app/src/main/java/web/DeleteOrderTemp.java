/*
 * Posts a String to the order DeleteOrderTemp endpoint and returns the raw reply body without
 * parsing it.
 */
package web;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

public class DeleteOrderTemp extends BaseRequest<String> {


    String order;


    public DeleteOrderTemp(String order) {
        this.order = order;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {

        requestStr = BASE_URL+Order+"DeleteOrderTemp/";
        HttpPost request = new HttpPost(requestStr);
        JSONObject data = new JSONObject();
        data.put("SourceId","5");
        data.put("lang",App.sharedPreferences.getString("lang","1"));
        // Because order is a String, RequestObject is sent as a JSON string value rather than a
        // nested object as in the other order requests. A null order makes put remove the key.
        data.put("RequestObject",order);
        StringEntity entity = new StringEntity(data.toString(), Consts.UTF_8);
        request.setEntity(entity);
        request.setHeader("Content-type", "application/json");
        return request;

    }


    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // The reply is returned as text, leaving its interpretation to the caller.
        resultStr = EntityUtils.toString(response.getEntity(),Consts.UTF_8);
        return resultStr;
    }
}
