/*
 * Fetches route plans for a trip from the passenger-info service and returns them as a list of
 * PathPlan. The constructor stores five strings. getRequest later joins them into a GET path,
 * together with the app's language and database flag. processResult reads the body as UTF-8 and
 * maps the JSON array to PathPlan objects with Gson.
 */
package web.main;

import classes.information.PathPlan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class GetSolutions extends BaseRequest<ArrayList<PathPlan>> {

    /**
     * name is the first path segment after passengerinfo, so it decides which service method is
     * called; the other four values follow it in a fixed order.
     */
    String DateOrderId, FromQuarterId, ToQuarterId, Hour, name;

    public GetSolutions(String DateOrderId, String FromQuarterId, String ToQuarterId, String Hour, String name) {
        this.DateOrderId = DateOrderId;
        this.FromQuarterId = FromQuarterId;
        this.ToQuarterId = ToQuarterId;
        this.Hour = Hour;
        this.name = name;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // Every value is inserted as given, with no encoding. The App language and flag are read
        // each time this runs, not when the object is constructed.
        requestStr = "https://transit-api.example/mslwebapi/api/passengerinfo/" + name + "/" + DateOrderId + "/" + FromQuarterId + "/" + ToQuarterId + "/" + Hour + "/" + App.Language + "/" + App.IsEggedDb;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<PathPlan> processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<PathPlan> paths = new ArrayList<>();
        // The empty list created above is replaced, so a body that is the JSON literal null yields
        // null rather than an empty list.
        paths = new Gson().fromJson(resultStr, new TypeToken<ArrayList<PathPlan>>() {
        }.getType());

        return paths;
    }
}
