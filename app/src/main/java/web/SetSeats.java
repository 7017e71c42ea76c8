/*
 * Posts a seat selection object in the common envelope and maps the reply with Gson into an
 * OrderAndStatus. The order list of that result has duplicates removed through
 * App.removeDuplicatesTravel. Failures are logged rather than thrown, so the caller may receive
 * null.
 */
package web;

import classes.OrderAndStatus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import utils.EggedLog;

public class SetSeats extends BaseRequest<OrderAndStatus> {
    JSONObject jsonObject;

    public SetSeats(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Client/Trip/SetSeats/";
        HttpPost httpPost = new HttpPost(requestStr);


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SourceId", "5");
        jsonParam.put("lang", App.sharedPreferences.getString("lang", "1"));
        jsonParam.put("RequestObject", jsonObject);
        httpPost.setEntity(new StringEntity(jsonParam.toString(), Consts.UTF_8));
        httpPost.setHeader("Content-type", "application/json");

        return httpPost;
    }

    @Override
    protected OrderAndStatus processResult(HttpResponse response) throws Exception {

        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        OrderAndStatus setSeats = null;
        try {
            Gson gson = new Gson();

            setSeats = gson.fromJson(resultStr, new TypeToken<OrderAndStatus>() {}.getType());
            // An empty body makes Gson return null, so this line then throws; the exception is
            // logged and null is returned, so callers must handle a null result.
            setSeats.setOrder(App.removeDuplicatesTravel(setSeats.getOrder()));
        }catch (Exception e) {
            // Every exception from parsing or de-duplication is swallowed here; the method returns
            // whatever setSeats holds at that point, which is null when Gson failed.
            EggedLog.eException(e);
        }
        return setSeats;
    }
}
