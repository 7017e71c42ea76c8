/*
 * Loads the period types from the students service and maps the JSON array reply to PeriodType
 * with Gson. No token or parameters are sent.
 */
package web.students;

import classes.students.PeriodType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class GetPeriods  extends BaseRequest<ArrayList<PeriodType>> {
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client//Period/GetPeriods/";
        HttpRequestBase getPostRequest = new HttpGet(requestStr);

        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<PeriodType> processResult(HttpResponse response) throws Exception {

        // Decoded with the entity's declared charset, or ISO-8859-1 if none is declared.
        resultStr = EntityUtils.toString(response.getEntity());
        ArrayList<PeriodType> periodTypes = new ArrayList<>();
        // The empty list above is discarded, so a JSON null reply yields null.
        periodTypes = new Gson().fromJson(resultStr, new TypeToken<ArrayList<PeriodType>>() {
        }.getType());
        return periodTypes;
    }
}
