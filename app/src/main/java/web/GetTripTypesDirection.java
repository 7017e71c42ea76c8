/*
 * Posts a body holding only the fixed SourceId and the stored language, with no RequestObject and
 * no per-instance data, and decodes the JSON array reply into TripTypesDirection objects.
 */
package web;

import classes.TripTypesDirection;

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

import org.json.JSONObject;

public class GetTripTypesDirection extends BaseRequest<ArrayList<TripTypesDirection>> {


    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Trip/GetTripTypesDirection/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        // lang falls back to "1" when shared preferences hold no value, and it is read on each
        // build.
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<TripTypesDirection> processResult(HttpResponse response) throws Exception {

        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<TripTypesDirection> mMyTravelTypes = new ArrayList<TripTypesDirection>();
        Gson gson = new Gson();

            Type listType = new TypeToken<ArrayList<TripTypesDirection>>() {}.getType();
            // The body is decoded whatever the HTTP status. A body that is not a JSON array makes
            // Gson throw JsonSyntaxException, and an empty body yields null in place of the list
            // created above.
            mMyTravelTypes = gson.fromJson(resultStr, listType);

        return mMyTravelTypes;
    }
}
