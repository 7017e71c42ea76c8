/*
 * Posts a type id to the station endpoint inside the common JSON envelope of SourceId, lang and
 * RequestObject. Gson then turns the JSON array that comes back into a list of SiteSymbol objects.
 * getRequest builds the POST and processResult reads the reply, and both share the requestStr and
 * resultStr fields with the base request.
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

import java.util.ArrayList;

import org.json.JSONObject;

public class GetstartStationToTripType extends BaseRequest<ArrayList<SiteSymbol>> {
    /**
     * Sent as the RequestObject value with no change; a null id makes JSONObject.put remove the
     * key, so the server then gets no RequestObject.
     */
    String typeId;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Client/Station/GetstartStationToTripType/";
        HttpPost httpPost = new HttpPost(requestStr);


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SourceId", "5");
        jsonParam.put("lang", App.sharedPreferences.getString("lang", "1"));
        jsonParam.put("RequestObject", typeId);

        httpPost.setEntity(new StringEntity(jsonParam.toString(), Consts.UTF_8));
        httpPost.setHeader("Content-type", "application/json");

        return httpPost;
    }


    public GetstartStationToTripType(String typeId) {
        this.typeId = typeId;
    }

    @Override
    protected ArrayList<SiteSymbol> processResult(HttpResponse response) throws Exception {

        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<SiteSymbol> setSeats = new ArrayList<>();
        Gson gson = new Gson();

        // The TypeToken keeps the element type, so entries become SiteSymbol objects rather than
        // maps; an empty body or a body of "null" yields null, not an empty list.
        setSeats = gson.fromJson(resultStr, new TypeToken<ArrayList<SiteSymbol>>(){}.getType());
        return setSeats;
    }
}
