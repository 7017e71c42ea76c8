/*
 * Posts a trip query to the booking service and returns the reply parsed as a JSON object. The six
 * constructor strings are converted to JSON numbers inside a nested RequestObject, beside a fixed
 * SourceId and the stored language.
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

public class GetDatesHaveTrips extends BaseRequest<JSONObject> {

    String tripType;
    String direction;
    String countPass;
    String mainStation;
    String endStation;
    String startStaion;

    public GetDatesHaveTrips(String tripType,String direction,String countPass,String mainStation,String endStation,String startStaion) {
        this.tripType = tripType;
        this.direction = direction;
        this.countPass = countPass;
        this.mainStation = mainStation;
        this.endStation = endStation;
        this.startStaion = startStaion;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {

        requestStr = "https://booking.transit.example/Booking.Client/Trip/GetDatesHaveTrips/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObjectData = new JSONObject();
        // Each value is parsed before sending, so the service gets numbers rather than strings:
        // tripType "2" becomes 2 and startStaion "10023" becomes 10023. A null or non-numeric
        // string throws NumberFormatException here, before any request exists.
        requestObjectData.put("tripType", Integer.parseInt(tripType));
        // Station ids use Long.parseLong, so they may exceed the int range that tripType,
        // direction and countPass are held to.
        requestObjectData.put("startStation",Long.parseLong(startStaion));
        requestObjectData.put("endStation", Long.parseLong(endStation));
        requestObjectData.put("mainStation", Long.parseLong(mainStation));
        requestObjectData.put("direction", Integer.parseInt(direction));
        requestObjectData.put("countPass", Integer.parseInt(countPass));

        requestObject.put("RequestObject", requestObjectData);

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected JSONObject processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);

        // A body that is not a JSON object, such as an array or an empty string, makes this
        // constructor throw JSONException.
        JSONObject results = new JSONObject(resultStr);
        return results;

    }
}
