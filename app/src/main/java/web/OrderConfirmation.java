/*
 * Posts an order confirmation with the order number, the SMS and mail flags and the identity,
 * nested as RequestObject in the common envelope of SourceId and lang. The reply body comes back
 * as an unparsed string.
 */
package web;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

public class OrderConfirmation extends BaseRequest<String> {


    String orderNumber;

    String sendSms;

    String identity;

    String sendMail;

    /**
     * Neither contact field is set by the constructor or anywhere else here, so both go out as
     * empty strings.
     */
    String customerEmail = "";

    String customerPhoneNumber = "";

    public OrderConfirmation(String orderNumber, String sendSms, String identity, String sendMail) {
        this.orderNumber = orderNumber;
        this.sendSms = sendSms;
        this.identity = identity;
        this.sendMail = sendMail;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Client/Order/OrderConfirmation/";
        HttpPost httpPost = new HttpPost(requestStr);


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SourceId", "5");
        // Uses the stored language, or "1" when preferences hold none.
        jsonParam.put("lang", App.sharedPreferences.getString("lang", "1"));


        // Fields passed as null are removed by JSONObject.put rather than sent, so the server sees
        // those keys as absent.
        JSONObject RequestObject = new JSONObject();
        RequestObject.put("orderNumber", orderNumber);
        RequestObject.put("sendSms", sendSms);
        RequestObject.put("identity", identity);
        RequestObject.put("sendMail", sendMail);
        RequestObject.put("customerEmail", customerEmail);
        RequestObject.put("customerPhoneNumber", customerPhoneNumber);
        jsonParam.put("RequestObject", RequestObject);
        httpPost.setEntity(new StringEntity(jsonParam.toString(), Consts.UTF_8));
        httpPost.setHeader("Content-type", "application/json");

        return httpPost;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        // No status check or parsing is done; the caller gets the text of success and error
        // replies alike.
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        return resultStr;
    }
}
