/*
 * Requests trip solutions for an order date, two quarter ids and an hour, and flattens their
 * schedules into one list of ScheduleObject. getRequest builds a GET path with a fixed "1" segment
 * before the language and database flag. processResult walks the nested reply with org.json and
 * passes only the innermost schedule text to Gson.
 */
package web.main;

import classes.information.ScheduleObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import web.BaseRequest;

public class GetTripSolution extends BaseRequest<ArrayList<ScheduleObject>> {

    String solutionNumber, DateOrderId, FromQuarterId, ToQuarterId, Hour;

    public GetTripSolution(String DateOrderId, String FromQuarterId, String ToQuarterId, String Hour) {
        this.DateOrderId = DateOrderId;
        this.FromQuarterId = FromQuarterId;
        this.ToQuarterId = ToQuarterId;
        this.Hour = Hour;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // The literal "/1" adds its own path segment between Hour and the language, so the service
        // always receives 1 in that position.
        requestStr = "https://transit-api.example/mslwebapi/api/passengerinfo/GetTripSolution/" + DateOrderId + "/" + FromQuarterId + "/" + ToQuarterId + "/" + Hour + "/1" + "/" + App.Language + "/" + App.IsEggedDb;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<ScheduleObject> processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<ScheduleObject> schedules = new ArrayList<>();
        // the server spells this key "fisrtSolution"
        if (resultStr.contains("fisrtSolution")) {
            JSONObject OBJRep = new JSONObject(resultStr);
            JSONArray OBJfirst = new JSONArray(OBJRep.get("fisrtSolution").toString());
            // Each solution contributes only the schedules of its first transition, and an empty
            // Transitions array makes get(0) throw JSONException. Example: two solutions whose
            // first transitions hold three and two schedules give a list of five.
            for (int i = 0; i < OBJfirst.length(); i++) {
                JSONObject jsonObject = OBJfirst.getJSONObject(i);
                JSONArray OBJtrans = new JSONArray(jsonObject.get("Transitions").toString());
                JSONObject objSched = new JSONObject(OBJtrans.get(0).toString());
                schedules.addAll(new Gson().fromJson(objSched.getString("ScheduleList"), new TypeToken<ArrayList<ScheduleObject>>() {
                }.getType()));

            }

        } else {
            schedules = new ArrayList<>();

        }

        return schedules;

    }
}
