/*
 * Posts the fixed SourceId and stored language to the booking service and decodes the reply into a
 * list of TripType objects. processResult parses only on status 200, so any other status returns
 * an empty list. A 200 reply that is not a JSON array throws instead of returning.
 */
package web;

import classes.TripType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTripTyps extends BaseRequest<ArrayList<TripType>> {


    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Trip/GetTripTyps/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<TripType> processResult(HttpResponse response) throws Exception {
        // The body is read before the status check, so it is consumed and kept in resultStr even
        // when it is then ignored.
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<TripType> mMyTravelTypes = new ArrayList<>();
        if (response.getStatusLine().getStatusCode() == 200) {
            // throws if the response is not a JSON array
            new JSONArray(resultStr);
            Gson gson = new Gson();

            Type listType = new TypeToken<ArrayList<TripType>>() {}.getType();
            // The JSONArray built above is discarded once it has served as a check, and Gson then
            // decodes the same text.
            mMyTravelTypes = gson.fromJson(resultStr, listType);
        }

        return mMyTravelTypes;
    }
}
