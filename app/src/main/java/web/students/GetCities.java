/*
 * Loads the students service's city list in Hebrew or English and maps the JSON array reply to
 * Cityobject with Gson.
 */
package web.students;

import classes.students.Cityobject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class GetCities extends BaseRequest<ArrayList<Cityobject>> {
    /**
     * Set from the "lang" preference when the object is created: "1", or no saved value, gives
     * "HE" and anything else gives "EN". Changing the setting later does not affect an existing
     * instance.
     */
    String lang = App.sharedPreferences.getString("lang", "1").equals("1") ? "HE" : "EN";

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Utils/GetCities/" + lang;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);

        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<Cityobject> processResult(HttpResponse response) throws Exception {

        // Without a charset argument, the body is decoded with the entity's declared charset or
        // ISO-8859-1.
        resultStr = EntityUtils.toString(response.getEntity());
        ArrayList<Cityobject> cities = new ArrayList<Cityobject>();
        // The new list above is replaced, so a JSON null reply gives null rather than an empty
        // list.
        cities  = new Gson().fromJson(resultStr, new TypeToken<ArrayList<Cityobject>>() {
        }.getType());
        return cities;
    }
}
