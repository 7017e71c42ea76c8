/*
 * Looks up one booking order by order id, depot, customer identity and identity type, posting all
 * four as strings in a nested RequestObject. The JSON object reply is decoded into an Order and
 * passed through App.removeDuplicatesTravel, and what that helper returns goes to the caller.
 */
package web;

import classes.Order;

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

import org.json.JSONObject;

public class GetOrderDetailsWithCustomer extends BaseRequest<Order> {

    String orderId;
    String orderDepot;
    String identity;
    String identityType;

    public GetOrderDetailsWithCustomer(String orderId,String orderDepot,String identity,String identityType) {
        this.orderId = orderId;
        this.orderDepot = orderDepot;
        this.identity = identity;
        this.identityType = identityType;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Order/GetOrderDetailsWithCustomer/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        // The language comes from shared preferences at build time, with "1" when unset.
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        requestObject2.put("orderId",orderId);
        requestObject2.put("orderDepot",orderDepot);
        requestObject2.put("identity",identity);
        requestObject2.put("identityType",identityType);
        requestObject.put("RequestObject", requestObject2);

        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected Order processResult(HttpResponse response) throws Exception {

            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);

                Gson gson = new Gson();

                // TypeToken<Order> yields the same Type as Order.class, since Order takes no type
                // parameters.
                Type listType = new TypeToken<Order>() {}.getType();
                Order mMyTravelTypes = gson.fromJson(resultStr, listType);
                // The parsed order is not returned directly: the helper's return value replaces
                // it, so a change to that helper changes what every caller of this request sees.
                mMyTravelTypes = App.removeDuplicatesTravel(mMyTravelTypes);

            return mMyTravelTypes;
    }
}
