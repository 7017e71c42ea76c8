/*
 * Sends a cancellation notice for a ticket by POSTing the student ID, ticket ID and cause as JSON,
 * with the stored access token in the X-Auth-Token header. The reply body is returned as text;
 * nothing is parsed or stored.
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

public class SendEmailCancel extends BaseRequest<String> {

    String studentId, TicketId, Cause;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client/Tickets/SendEmailCancel/";
        HttpPost req = new HttpPost(requestStr);


        JSONObject json = new JSONObject();

        json.put("StudentId", studentId);
        json.put("TicketId", TicketId);
        // This body uses the keys "StudentId" and lower-case "cause", whereas SendOrderCancel
        // sends "studentId" and "Cause". The server receives each spelling exactly as written.
        json.put("cause", Cause);
        // "sms" is always "true", because there is no constructor parameter for it.
        json.put("sms", "true");


        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");
        req.setHeader("Accept", "application/json");
        req.setHeader("X-Auth-Token",   App.sharedPreferences.getString("accesToken", ""));

        return req;
    }


    public SendEmailCancel(String studentId, String TicketId, String cause) {
        this.studentId = studentId;
        this.TicketId = TicketId;
        this.Cause = cause;

    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        // No charset is passed here, unlike the UTF-8 decoding in InsertTicket and SaveStudent.
        // EntityUtils therefore uses the charset the response declares, or the library default.
        resultStr = EntityUtils.toString(result.getEntity());
    return resultStr;
    }
}
