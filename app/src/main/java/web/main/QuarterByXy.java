/*
 * Looks up quarters near a coordinate and returns them as Address objects. getRequest puts
 * latitude, longitude and distance into a GET path, followed by the app's language and database
 * flag. processResult decodes the body as UTF-8 and maps the JSON array with Gson.
 */
package web.main;

import classes.information.Address;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class QuarterByXy extends BaseRequest<ArrayList<Address>> {

    /**
     * All three are kept as text and sent verbatim, so whatever the caller formatted, such as
     * "32.08", appears in the path exactly as it is.
     */
    String CoordinateLat, CoordinateLng, CoordinateDistance;

    public QuarterByXy(String CoordinateLat, String CoordinateLng, String CoordinateDistance) {
        this.CoordinateLat = CoordinateLat;
        this.CoordinateLng = CoordinateLng;
        this.CoordinateDistance = CoordinateDistance;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://transit-api.example/mslwebapi/api/passengerinfo/QuarterByXy/" + CoordinateLat + "/" + CoordinateLng + "/" +
                CoordinateDistance + "/" + App.Language + "/" + App.IsEggedDb;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<Address> processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        ArrayList<Address> addressList = new ArrayList<>();
        // The empty list created above is discarded, so a JSON null body gives null rather than an
        // empty list.
        addressList = new Gson().fromJson(resultStr, new TypeToken<ArrayList<Address>>() {
        }.getType());

        return addressList;
    }
}
