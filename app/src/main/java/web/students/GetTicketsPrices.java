/*
 * Fetches the price list for one ticket period and sub-period with a GET request and parses the
 * JSON array reply into TicketTypeCity objects. getRequest packs the language, period and
 * sub-period into the URL path, and processResult reads the body and hands it to Gson. The parsed
 * list is the request's typed result.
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

public class GetTicketsPrices extends BaseRequest<ArrayList<TicketTypeCity>> {

    /**
     * Set once per instance, when the object is built. A stored "lang" of "1", or no stored value,
     * selects "HE"; any other stored value selects "EN".
     */
    String lang = App.sharedPreferences.getString("lang", "1").equals("1") ? "HE" : "EN";
    String ticketPeriod, SubPeriod;

    public GetTicketsPrices(String ticketPeriod, String subPeriodId) {
        this.ticketPeriod = ticketPeriod;
        this.SubPeriod = subPeriodId;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // The three values share one path segment as lang;period;subPeriod, for example "HE;5;2"
        // for period "5" and sub-period "2". They are appended exactly as given.
        requestStr = "https://reservations.example/Transit.Students.Client/Ticket/GetTicketsPrices/" + this.lang +  ";" +
                this.ticketPeriod + ";" +
                this.SubPeriod;
        HttpGet request = new HttpGet(requestStr);
        request.setHeader("Content-type", "application/json");
        return request;

    }
    @Override
    protected ArrayList<TicketTypeCity> processResult(final HttpResponse result) throws Exception {
        resultStr = EntityUtils.toString(result.getEntity());

        ArrayList<TicketTypeCity> items = new ArrayList<>();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic ArrayList<TicketTypeCity> type to
        // Gson. Gson's result replaces the empty list created above.
        items = gson.fromJson(resultStr, new TypeToken<ArrayList<TicketTypeCity>>() {
        }.getType());
        return items;
    }
}
