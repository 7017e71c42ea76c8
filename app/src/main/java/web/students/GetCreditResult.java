/*
 * Fetches the outcome of a credit transaction by its id with the saved access token, and returns
 * the response body unchanged for the caller to interpret.
 */
package web.students;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.net.URLEncoder;

import web.BaseRequest;

public class GetCreditResult extends BaseRequest<String> {

    String TransactionId;
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // The id is form-encoded, so "a b" becomes "a+b", and a ";" is appended after it. A null
        // id makes URLEncoder throw NullPointerException before any request exists.
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Credit/GetCreditResult/" + URLEncoder.encode(TransactionId, "UTF-8") + ";";
        HttpRequestBase getPostRequest = new HttpGet(requestStr);

        getPostRequest.setHeader("Content-type", "application/json");
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken", ""));
        return getPostRequest;
    }

    public GetCreditResult(String transactionId) {
        TransactionId = transactionId;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // The text is stored in the inherited resultStr and also returned as is.
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        return resultStr;
    }
}
