/*
 * Lists the ticket types offered for a period, a sub-period and a set of cities, in Hebrew or
 * English, and maps the JSON array reply to TicketTypeCity with Gson. No token is sent.
 */
package web.students;

import classes.students.TicketTypeCity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class GetTicketTypeByCity extends BaseRequest<ArrayList<TicketTypeCity>> {
    /**
     * Set when the object is created from the "lang" preference: "1", or no saved value, gives
     * "HE", and anything else gives "EN".
     */
    String lang = App.sharedPreferences.getString("lang", "1").equals("1") ? "HE" : "EN";
    String ticketPeriod, SubPeriod, cityList;

    public GetTicketTypeByCity(String ticketPeriod, String subPeriod, String cityList) {
        this.ticketPeriod = ticketPeriod;
        this.SubPeriod = subPeriod;
        this.cityList = cityList;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // The four values share one segment, separated by semicolons. cityList goes in as a single
        // string, so period "1", sub-period "2" and cityList "5" end the path with HE;1;2;5.
        requestStr = "https://reservations.transit.example/Transit.Students.Client//Tickets/GetTicketTypeByCity/" + lang + ";" + ticketPeriod + ";" + SubPeriod + ";" + cityList;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);

        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<TicketTypeCity> processResult(HttpResponse response) throws Exception {

        resultStr = EntityUtils.toString(response.getEntity());
        ArrayList<TicketTypeCity> subPeriods = new ArrayList<>();
        // The empty list is replaced, so a JSON null reply yields null.
        subPeriods = new Gson().fromJson(resultStr, new TypeToken<ArrayList<TicketTypeCity>>() {
        }.getType());
        return subPeriods;
    }
}
