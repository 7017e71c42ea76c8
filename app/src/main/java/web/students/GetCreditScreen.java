/*
 * Requests a payment screen from the students service. The POST body combines terminal and
 * merchant ids fixed in this class, a language code, and the caller's unique id, student id and
 * reply URL, sent with the saved access token. processResult returns the reply text with every
 * double quote removed.
 */
package web.students;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class GetCreditScreen extends BaseRequest<String> {

    /**
     * Language is worked out once, when the object is created, from the "lang" preference: "1", or
     * no saved value, gives "HE", and any other value gives "EN".
     */
    String Terminal = "YOUR_TERMINAL_ID", Language = App.sharedPreferences.getString("lang", "1").equals("1") ? "HE" : "EN", Marchant = "YOUR_MERCHANT_ID", UnicId, StudentId, ReplayUrl;

    public GetCreditScreen(String UnicId, String StudentId, String ReplayUrl) {
        this.UnicId = UnicId;
        this.StudentId = StudentId;
        this.ReplayUrl = ReplayUrl;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Credit/GetCreditScreen/";
        HttpPost getPostRequest = new HttpPost(requestStr);
        JSONObject creditParams = new JSONObject();
        creditParams.put("Terminal", Terminal);
        creditParams.put("Language", Language);
        creditParams.put("Marchant", Marchant);
        creditParams.put("UnicId", UnicId);
        creditParams.put("StudentId", StudentId);
        creditParams.put("ReplayUrl", ReplayUrl);

        StringEntity scredit = new StringEntity(creditParams.toString(), Consts.UTF_8);
        getPostRequest.setEntity(scredit);

        getPostRequest.setHeader("Content-type", "application/json");

        // The token comes from the "accesToken" preference; an empty string is sent if none is
        // stored.
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken", ""));
        return getPostRequest;
    }


    @Override
    protected String processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        // A JSON string reply such as "abc" in quotes comes back as abc; quote characters inside
        // the text are removed as well.
        return resultStr.replaceAll("\"", "");
    }
}
