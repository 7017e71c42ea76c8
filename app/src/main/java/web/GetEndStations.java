/*
 * Posts a station symbol and a direction id to the booking service and returns the matching end
 * stations as SiteSymbol objects, decoded from the JSON array reply. Both constructor values go
 * into the nested RequestObject as strings, unparsed, next to a fixed SourceId and the language
 * from shared preferences.
 */
package web;

import classes.SiteSymbol;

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

public class GetEndStations extends BaseRequest<ArrayList<SiteSymbol>> {

    String siteSymbol;
    String directionId;

    public GetEndStations(String siteSymbol,String directionId) {
        this.siteSymbol = siteSymbol;
        this.directionId = directionId;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Station/GetEndStations/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        // The language defaults to "1" when no value is stored, and it is read again on every
        // build.
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        requestObject2.put("siteSymbol", siteSymbol);
        requestObject2.put("directionId", directionId);

        requestObject.put("RequestObject", requestObject2);


        StringEntity entity = new StringEntity(requestObject.toString(), Consts.UTF_8);
        request.setEntity(entity );
        request.setHeader("Content-type", "application/json");
        return request;
    }

    @Override
    protected ArrayList<SiteSymbol> processResult(HttpResponse response) throws Exception {

            resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);

            ArrayList<SiteSymbol> mMyTravelTypes = new ArrayList<>();
                Gson gson = new Gson();

                Type listType = new TypeToken<ArrayList<SiteSymbol>>() {}.getType();
                // The TypeToken carries the generic type ArrayList<SiteSymbol> to Gson. An empty
                // body yields null rather than the list created above, and a body that is not an
                // array throws JsonSyntaxException.
                mMyTravelTypes = gson.fromJson(resultStr, listType);

            return mMyTravelTypes;

    }
}
