/*
 * Posts a JSONObject to the order CheckCanCancel endpoint in the same SourceId/lang/RequestObject
 * envelope as the other order calls, and returns the reply parsed as a JSON object.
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

public class CheckCanCancel extends BaseRequest<JSONObject> {

    JSONObject jsonObject;

    public CheckCanCancel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {

        requestStr = BASE_URL+Order+"CheckCanCancel/";
        HttpPost request = new HttpPost(requestStr);
        JSONObject data = new JSONObject();
        data.put("SourceId","5");
        // lang comes from shared preferences and is "1" when it was never set.
        data.put("lang",App.sharedPreferences.getString("lang","1"));
        data.put("RequestObject",jsonObject);
        StringEntity entity = new StringEntity(data.toString(), Consts.UTF_8);
        request.setEntity(entity);
        request.setHeader("Content-type", "application/json");
        return request;

    }


    @Override
    protected JSONObject processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(),Consts.UTF_8);
        // A body that is not a JSON object makes the constructor throw JSONException, which passes
        // out through processResult's throws clause; resultStr still holds the raw text.
        JSONObject res = new JSONObject(resultStr);

        return res;
    }
}
