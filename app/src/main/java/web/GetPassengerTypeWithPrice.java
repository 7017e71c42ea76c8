/*
 * Asks the booking service for passenger types with prices for a route, direction, travel date and
 * trip type, and decodes the JSON array reply into PassengerType objects. The five constructor
 * strings go unparsed into a nested RequestObject, beside a fixed SourceId and the stored
 * language. After decoding, the list is never null and lacks the reply's first element.
 */
package web;

import classes.PassengerType;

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

public class GetPassengerTypeWithPrice extends BaseRequest<ArrayList<PassengerType>> {

    String startStaion;
    String endStation;
    String direction;
    String travelDate;
    String tripType;


    public GetPassengerTypeWithPrice(String startStaion,String endStation,String direction,String travelDate,String tripType) {
        this.startStaion = startStaion;
        this.endStation = endStation;
        this.direction = direction;
        this.travelDate = travelDate;
        this.tripType = tripType;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Passenger/GetPassengerTypeWithPrice/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        requestObject2.put("tripType",tripType);
        requestObject2.put("travelDate", travelDate);
        requestObject2.put("direction", direction);
        // The station fields are renamed for sending: endStation goes out as siteSymbolEnd and
        // startStaion as siteSymbolStart, the same keys the station requests use.
        requestObject2.put("siteSymbolEnd", endStation);
        requestObject2.put("siteSymbolStart", startStaion);
        requestObject.put("RequestObject", requestObject2);

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<PassengerType> processResult(HttpResponse response) throws Exception {


            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
            ArrayList<PassengerType> mMyTravelTypes = new ArrayList<PassengerType>();
                Gson gson = new Gson();

                Type listType = new TypeToken<ArrayList<PassengerType>>() {
                }.getType();
                mMyTravelTypes = gson.fromJson(resultStr, listType);
                // Gson returns null for an empty body, and replacing that null with a new list
                // keeps the size check and removal below from throwing NullPointerException.
                if (mMyTravelTypes == null)
                    mMyTravelTypes = new ArrayList<PassengerType>();
                // the first entry returned by the service is dropped
                if (mMyTravelTypes.size() > 0)
                    mMyTravelTypes.remove(0);

            // Worked cases: a reply of three types gives two, a reply of one gives an empty list,
            // and [] or an empty body also gives an empty list.
            return mMyTravelTypes;

    }
}
