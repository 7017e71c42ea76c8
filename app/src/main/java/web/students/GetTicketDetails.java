/*
 * Fetches the details of one ticket. getRequest posts the ticket and student ids as a UTF-8 JSON
 * body with the saved access token, and processResult maps the reply, a single JSON object, to
 * TicketDetails with Gson.
 */
package web.students;

import classes.students.TicketDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class GetTicketDetails extends BaseRequest<TicketDetails> {

    String TicketId, StudentId;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Tickets/GetTicketDetails/";

        HttpPost getPostRequest = new HttpPost(requestStr);
        JSONObject ticketDetailsParams = new JSONObject();
        // Keys are case-sensitive, and this body uses "StudentId" while the cancel request uses
        // "StudentID", so each must stay as written.
        ticketDetailsParams.put("TicketId", TicketId);
        ticketDetailsParams.put("StudentId", StudentId);

        StringEntity sTicketDetails = new StringEntity(ticketDetailsParams.toString(), Consts.UTF_8);
        getPostRequest.setEntity(sTicketDetails);

        getPostRequest.setHeader("Content-type", "application/json");
        // The token is read from the "accesToken" preference each time, and is empty if none is
        // saved.
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken", ""));
        return getPostRequest;
    }

    public GetTicketDetails(String ticketId, String studentId) {
        super();
        TicketId = ticketId;
        StudentId = studentId;
    }

    @Override
    protected TicketDetails processResult(HttpResponse response) throws Exception {
        // No charset argument, so ISO-8859-1 is used when the entity declares none.
        resultStr = EntityUtils.toString(response.getEntity());
        TicketDetails details = new TicketDetails();
        // The TicketDetails created above is discarded; a JSON null reply gives null.
        details = new Gson().fromJson(resultStr, new TypeToken<TicketDetails>() {
        }.getType());
        return details;
    }
}
