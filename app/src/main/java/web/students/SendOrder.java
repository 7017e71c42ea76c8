/*
 * Asks the ticket service to send an order for a ticket using a GET request. The student ID,
 * ticket ID and the sms, email and pdf values are joined into the URL path. No token header is
 * set, and the reply body is returned as text.
 */
package web.students;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class SendOrder extends BaseRequest<String> {

    String StudentId, ticketid, sms, email, pdf;
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // The values are joined with semicolons in this fixed order, for example
        // "123;45;true;false;true". A null argument appears as the text "null" in the path.
        requestStr = "https://reservations.example/Transit.Students.Client/Tickets/SendOrder/"
                + StudentId + ";" + ticketid + ";" + sms + ";" + email + ";" + pdf;
        HttpGet request = new HttpGet(requestStr);
        request.setHeader("Content-type", "application/json");
        return request;

    }

    public SendOrder(String StudentId, String ticketid, String sms, String email, String pdf) {
        this.StudentId = StudentId;
        this.ticketid = ticketid;
        this.sms = sms;
        this.email = email;
        this.pdf = pdf;

    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        resultStr = EntityUtils.toString(result.getEntity());
        return resultStr;
    }
}
