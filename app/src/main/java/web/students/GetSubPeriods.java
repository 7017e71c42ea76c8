/*
 * Loads the sub-periods of one semester type and maps the JSON array reply to SubPeriod with Gson.
 * The semester type passed to the constructor is the last path segment.
 */
package web.students;

import classes.students.SubPeriod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import web.BaseRequest;

public class GetSubPeriods extends BaseRequest<ArrayList<SubPeriod>> {

    String SemesterType;
    public GetSubPeriods(String SemesterType){
        this.SemesterType = SemesterType;
    }
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // SemesterType is appended without encoding, so it must already be usable as a path
        // segment.
        requestStr = "https://reservations.transit.example/Transit.Students.Client//Period/GetSubPeriods/"+SemesterType;
        HttpRequestBase getPostRequest = new HttpGet(requestStr);

        getPostRequest.setHeader("Content-type", "application/json");
        return getPostRequest;
    }

    @Override
    protected ArrayList<SubPeriod> processResult(HttpResponse response) throws Exception {

        // Decoded with the entity's declared charset, or ISO-8859-1 if none is given.
        resultStr = EntityUtils.toString(response.getEntity());
        ArrayList<SubPeriod> subPeriods = new ArrayList<>();
        // The empty list is replaced, so a JSON null reply yields null.
        subPeriods = new Gson().fromJson(resultStr, new TypeToken<ArrayList<SubPeriod>>() {
        }.getType());
        return subPeriods;
    }
}
