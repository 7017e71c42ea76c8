/*
 * Saves an order by posting a caller-built JSON object as RequestObject in the common envelope,
 * and returns the reply parsed as a JSONObject.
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

public class SaveOrder extends  BaseRequest<JSONObject>{

    private static final String TAG = "SaveOrder";
    JSONObject jsonObject;


    public SaveOrder(JSONObject obj) {
        this.jsonObject = obj;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Client/Order/SaveOrder/";
        HttpPost httpPost = new HttpPost(requestStr);


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SourceId", "5");
        jsonParam.put("lang", App.sharedPreferences.getString("lang", "1"));

        // The caller's object is embedded and then serialised on the next line, so whatever state
        // it has at that moment is what gets sent.
        jsonParam.put("RequestObject", jsonObject);
        httpPost.setEntity(new StringEntity(jsonParam.toString(), Consts.UTF_8));
        httpPost.setHeader("Content-type", "application/json");

        return httpPost;
    }

    @Override
    protected JSONObject processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        // Throws JSONException if the body is empty or is not a JSON object, for example a bare
        // array; the HTTP status is not checked.
        JSONObject   obj =(new JSONObject(resultStr));
        return obj;
    }
}
