/*
 * Searches the booking service for trips that match a route, dates, time, and ticket and passenger
 * options, and decodes the JSON array reply into Trips objects. The thirteen constructor strings
 * are stored as given and converted only when getRequest runs. Five become JSON numbers and the
 * other eight are sent as strings, inside a nested RequestObject beside a fixed SourceId and the
 * stored language. A bad numeric string therefore fails when the request is built, not at
 * construction.
 */
package web;

import classes.Trips;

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

public class GetTrips extends BaseRequest<ArrayList<Trips>> {

    String tripType;
    String startStaion;
    String endStation;
    String tripDateforward;
    String timeFrom;
    String tripDateBack;
    String freeReturn;
    String mainStation;
    String direction;
    String ticketType;
    String passNum;
    String priceCode;
    String forwardNextDay;

    /**
     * All arguments are positional Strings, so swapping two of them still compiles, and their
     * order here differs from the order in which the JSON keys are written.
     */
    public GetTrips(String tripType,
                    String startStaion,
                    String endStation,
                    String tripDateforward,
                    String timeFrom,
                    String tripDateBack,
                    String freeReturn,
                    String mainStation,
                    String direction,
                    String ticketType,
                    String passNum,
                    String priceCode,
                    String forwardNextDay) {
        this.tripType = tripType;
        this.startStaion = startStaion;
        this.endStation = endStation;
        this.tripDateforward = tripDateforward;
        this.timeFrom = timeFrom;
        this.tripDateBack = tripDateBack;
        this.freeReturn = freeReturn;
        this.mainStation = mainStation;
        this.direction = direction;
        this.ticketType = ticketType;
        this.passNum = passNum;
        this.priceCode = priceCode;
        this.forwardNextDay = forwardNextDay;

    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Trip/GetTrips/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObjectData = new JSONObject();
        // tripType and direction go through Integer.parseInt and the three stations through
        // Long.parseLong. With tripType "1" and startStaion "20400" the body holds 1 and 20400 as
        // numbers, while null or "" throws NumberFormatException.
        requestObjectData.put("tripType", Integer.parseInt(tripType));
        requestObjectData.put("startStation",Long.parseLong(startStaion));
        requestObjectData.put("endStation", Long.parseLong(endStation));
        requestObjectData.put("mainStation", Long.parseLong(mainStation));
        requestObjectData.put("direction", Integer.parseInt(direction));
        // From here on, values pass through unchanged, so passNum "2" is sent as the string "2". A
        // null value makes JSONObject.put remove the key, which leaves that field out of the body.
        requestObjectData.put("tripDateforward", tripDateforward);
        requestObjectData.put("timeFrom", timeFrom);
        requestObjectData.put("tripDateBack", tripDateBack);
        requestObjectData.put("freeReturn", freeReturn);
        requestObjectData.put("ticketType", ticketType);
        requestObjectData.put("passNum", passNum);
        requestObjectData.put("priceCode", priceCode);
        requestObjectData.put("forwardNextDay", forwardNextDay);

        requestObject.put("RequestObject", requestObjectData);

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<Trips> processResult(HttpResponse response) throws Exception {
            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
            ArrayList<Trips> mMyTravelTypes = new ArrayList<>();
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Trips>>() {}.getType();
            // An empty body gives null from Gson, and a body that is not an array throws
            // JsonSyntaxException.
            mMyTravelTypes = gson.fromJson(resultStr, listType);
            return mMyTravelTypes;
    }
}
