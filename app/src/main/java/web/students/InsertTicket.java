/*
 * Records a ticket purchase by POSTing a JSON body to the ticket service and returns the server's
 * reply body as text. The constructor takes the student, organisation, ticket type, issue type,
 * price, payment method, purchase date and sub-period. getRequest adds three fixed fields and the
 * access token stored under "accesToken", which Login and SaveStudent write. processResult does no
 * parsing, so the caller reads the reply itself.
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

public class InsertTicket extends BaseRequest<String> {

    /**
     * subOrgId, printCode and ticketStatusId have no constructor parameter, so every request sends
     * subOrgId "73" and "0" for the other two.
     */
    String subOrgId = "73" ,StudentId, orgId, ticketTypeId, IssueTypeId, ticketPriceId, paymentMethodId, PurchaseDate, printCode = "0" , ticketStatusId ="0", SubPeriodId ;
    public InsertTicket (String StudentId, String orgId, String ticketTypeId, String IssueTypeId, String ticketPriceId, String paymentMethodId, String PurchaseDate, String SubperiodId) {
        this.StudentId = StudentId;
        this.orgId = orgId;
        this.ticketTypeId = ticketTypeId;
        this.IssueTypeId = IssueTypeId;
        this.ticketPriceId = ticketPriceId;
        this.paymentMethodId = paymentMethodId;
        this.PurchaseDate = PurchaseDate;
        this.SubPeriodId = SubperiodId;
    }
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client/Tickets/InsertTicket/";
        HttpPost req = new HttpPost(requestStr);
        JSONObject json = new JSONObject();

        json.put("StudentId", StudentId);
        json.put("orgId", orgId);
        json.put("subOrgId", subOrgId);
        json.put("ticketTypeId", ticketTypeId);
        json.put("IssueTypeId", IssueTypeId);
        json.put("ticketPriceId", ticketPriceId);

        json.put("paymentMethodId", paymentMethodId);
        json.put("PurchaseDate", PurchaseDate);
        json.put("printCode", printCode);
        json.put("ticketStatusId", ticketStatusId);
        json.put("SubPeriodId", SubPeriodId);



        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");
        // Reads the key "accesToken", which is the spelling Login and SaveStudent write. If
        // nothing is stored there, the header value is empty.
        req.setHeader("X-Auth-Token",   App.sharedPreferences.getString("accesToken", ""));

        return req;
    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        // The body is decoded as UTF-8 and returned unchanged as the result.
        resultStr = EntityUtils.toString(result.getEntity(), Consts.UTF_8);
        return resultStr;
    }
}
