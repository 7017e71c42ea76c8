/*
 * Asks the booking service, with one JSON POST, for alternative end stations given start, end and
 * search symbols, and decodes the JSON array reply into SiteSymbol objects. getRequest builds the
 * body from the three constructor strings, and processResult reads the reply. Both keep their text
 * in the inherited requestStr and resultStr fields. The envelope holds a fixed SourceId, the
 * stored language and a nested RequestObject.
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
import java.util.Date;

import org.json.JSONObject;

public class GetAlternativeEndStations extends BaseRequest<ArrayList<SiteSymbol>> {

    String siteSymbolStart;
    String siteSymbolEnd;
    String siteSymbolSearch;

    public GetAlternativeEndStations(String siteSymbolStart,String siteSymbolEnd,String siteSymbolSearch) {
        this.siteSymbolStart = siteSymbolStart;
        this.siteSymbolEnd = siteSymbolEnd;
        this.siteSymbolSearch = siteSymbolSearch;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Station/GetAlternativeEndStations/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        // The language is read from shared preferences each time the request is built, with "1"
        // when nothing is stored, so a changed setting applies to the next request.
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        requestObject2.put("siteSymbolStart", siteSymbolStart);
        requestObject2.put("siteSymbolEnd", siteSymbolEnd);
        requestObject2.put("siteSymbolSearch", siteSymbolSearch);
        // TripDt is the device's current date and time at build time, formatted by the shared
        // App.dateFormat.
        requestObject2.put("TripDt", App.dateFormat.format(new Date()));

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
                // Gson returns null for an empty body, so the list made above is replaced and the
                // caller can receive null rather than an empty list.
                mMyTravelTypes = gson.fromJson(resultStr, listType);

            return mMyTravelTypes;

    }
}
