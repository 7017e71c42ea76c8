/*
 * Fetches the payment types for one trip type from the booking service and decodes the JSON array
 * reply into PaymentType objects. The trip type is sent as the string TripTypeId inside a nested
 * RequestObject, next to a fixed SourceId and the stored language. The result follows the same
 * rule as in GetPassengerTypeWithPrice: it is never null and lacks the reply's first element.
 */
package web;

import classes.PaymentType;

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

public class GetPaymentTypes extends BaseRequest<ArrayList<PaymentType>> {

    String tripType;
    public GetPaymentTypes(String tripType) {
        this.tripType = tripType;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // This endpoint sits under api/Utils and is named as its class, as the other booking
        // requests are.
        requestStr = "https://booking.transit.example/Booking.Client/api/Utils/GetPaymentTypes/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        // tripType is sent unparsed, so "3" goes out as the JSON string "3", unlike
        // GetDatesHaveTrips, which parses its trip type to a number.
        requestObject2.put("TripTypeId", tripType);

        requestObject.put("RequestObject", requestObject2);


        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<PaymentType> processResult(HttpResponse response) throws Exception {

            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);

            ArrayList<PaymentType> mMyTravelTypes = new ArrayList<PaymentType>();
                Gson gson = new Gson();

                Type listType = new TypeToken<ArrayList<PaymentType>>() {
                }.getType();
                mMyTravelTypes = gson.fromJson(resultStr, listType);
                // A null from Gson, which an empty body produces, becomes an empty list so the
                // size check and removal that follow do not fail.
                if (mMyTravelTypes == null)
                    mMyTravelTypes = new ArrayList<PaymentType>();
                // the first entry returned by the service is dropped
                if (mMyTravelTypes.size() > 0)
                    mMyTravelTypes.remove(0);

            // For a reply [a, b], only b is returned.
            return mMyTravelTypes;

    }
}
