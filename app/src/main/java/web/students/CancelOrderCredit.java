/*
 * Asks the students service to cancel a ticket order and issue a credit for it. The constructor
 * stores the caller's values. getRequest posts the student id, ticket id, cause and approval
 * reference as a UTF-8 JSON body with the saved access token. processResult turns the reply into a
 * JSONObject or null.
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

public class CancelOrderCredit extends BaseRequest<JSONObject> {

    String TicketId, StudentId, eMail, cause, ApprovalRef;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Tickets/CancelOrderCredit/";

        HttpPost getPostRequest = new HttpPost(requestStr);
        JSONObject creditParams = new JSONObject();
        // org.json's put removes a key whose value is null, so a null cause or reference is left
        // out of the body rather than sent as null.
        creditParams.put("StudentID", StudentId);
        creditParams.put("TicketId", TicketId);
        creditParams.put("Cause", cause);
        creditParams.put("ApprovalRef", ApprovalRef);
        StringEntity scredit = new StringEntity(creditParams.toString(), Consts.UTF_8);
        getPostRequest.setEntity(scredit);

        getPostRequest.setHeader("Content-type", "application/json");
        getPostRequest.setHeader("Accept", "application/json");
        // The token is read from shared preferences under "accesToken" each time the request is
        // built. If nothing is saved, the header is sent with an empty value.
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken",""));
        return getPostRequest;
    }

    public CancelOrderCredit(String ticketId, String studentId, String eMail, String cause, String approvalRef) {
        super();
        TicketId = ticketId;
        StudentId = studentId;
        this.eMail = eMail;
        this.cause = cause;
        ApprovalRef = approvalRef;
    }

    @Override
    protected JSONObject processResult(HttpResponse response) throws Exception {
        // No charset is passed, so EntityUtils uses the charset the entity declares, or ISO-8859-1
        // if it declares none.
        resultStr = EntityUtils.toString(response.getEntity());
        // Callers get null when the body contains neither "0" nor "true", and an empty object for a
        // bare "0". Otherwise the body must parse as a JSON object, or JSONException propagates.
        if (resultStr.equals("0"))
            return new JSONObject();
        // Any 0 character is enough, so a body such as {"Status":10} is parsed and returned.
        if (resultStr.equals("0") || resultStr.contains("0") || resultStr.contains("true"))
            return new JSONObject(resultStr);
        else
            return null;
    }
}
