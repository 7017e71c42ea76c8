/*
 * Posts start, end and search symbols to the booking service and decodes the JSON array reply into
 * SiteSymbol objects. The body matches GetAlternativeEndStations field for field, so only the
 * endpoint differs. The constructor strings are sent unchanged in a nested RequestObject, beside a
 * fixed SourceId and the stored language.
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

public class GetAlternativeStartStations extends BaseRequest<ArrayList<SiteSymbol>> {

    String siteSymbolStart;
    String siteSymbolEnd;
    String siteSymbolSearch;


    public GetAlternativeStartStations(String siteSymbolStart,String siteSymbolEnd,String siteSymbolSearch) {
        this.siteSymbolStart = siteSymbolStart;
        this.siteSymbolEnd = siteSymbolEnd;
        this.siteSymbolSearch = siteSymbolSearch;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://booking.transit.example/Booking.Client/Station/GetAlternativeStartStations/";
        HttpPost request = new HttpPost(requestStr);

        JSONObject requestObject = new JSONObject();
        requestObject.put("SourceId", "5");
        // lang is taken from shared preferences at build time and falls back to "1" when unset.
        requestObject.put("lang", App.sharedPreferences.getString("lang","1"));

        JSONObject requestObject2 = new JSONObject();
        requestObject2.put("siteSymbolStart", siteSymbolStart);
        requestObject2.put("siteSymbolEnd", siteSymbolEnd);
        requestObject2.put("siteSymbolSearch", siteSymbolSearch);
        // TripDt always carries the current device time, whatever dates the caller has in mind,
        // formatted by App.dateFormat.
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
                // The TypeToken gives Gson the generic type ArrayList<SiteSymbol>, which a class
                // literal cannot. An empty body decodes to null, not to an empty list.
                mMyTravelTypes = gson.fromJson(resultStr, listType);

            return mMyTravelTypes;

    }
}
