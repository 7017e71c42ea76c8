/*
 * Starts a PayPal payment by posting a caller-built JSON object inside the common envelope. From
 * the reply it reads the PayPal redirect URLs, the token and a comma-separated transaction details
 * string. processResult fills a PayPal object only on HTTP 200; with any other status it returns a
 * PayPal with nothing set.
 */
package web;

import classes.PayPal;
import classes.TransactionDetails;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

public class InitializePayPal extends  BaseRequest<PayPal> {

    private JSONObject jsonObject;

    public InitializePayPal(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Client/payment/InitializePayPal/";
        HttpPost httpPost = new HttpPost(requestStr);

        JSONObject jsonParam = new JSONObject();
        jsonParam.put("SourceId", "5");
        jsonParam.put("lang", App.sharedPreferences.getString("lang", "1"));
        jsonParam.put("RequestObject", jsonObject);

        httpPost.setEntity(new StringEntity(jsonParam.toString(), Consts.UTF_8));
        httpPost.setHeader("Content-type", "application/json");

        return httpPost;
    }

    @Override
    protected PayPal processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        PayPal payPal = new PayPal();
        // Any status other than 200 skips parsing, so callers learn of failure from the unset
        // fields, not from an exception; inside this branch getString throws JSONException if a
        // key is absent.
        if (response.getStatusLine().getStatusCode() == 200) {
            JSONObject jsonObject = new JSONObject(resultStr);
            payPal.setPayPalURL(jsonObject.getString("payPalURL"));
            payPal.setPayPalURLParameters(jsonObject.getString("payPalURLParameters"));
            payPal.setToken(jsonObject.getString("Token"));
            payPal.setPayPalUrlBackOk(jsonObject.getString("payPalUrlBackOk"));
            payPal.setPayPalUrlBackCancel(jsonObject.getString("payPalUrlBackCancel"));

            String details = jsonObject.getString("TransactionDetails");
            TransactionDetails transactionDetails =new TransactionDetails();
            // Each pair is split on its first colon only: "ORDER_ID:55,KEY:x:y" gives ORDER_ID
            // "55" and KEY "x:y". A pair with no colon that still matches a key throws
            // ArrayIndexOutOfBoundsException.
            String[] pairs = details.split(",");
            for (int i=0;i<pairs.length;i++) {
                String pair = pairs[i];
                String[] keyValue = pair.split(":", 2);
                // Keys match by substring, so surrounding quotes or spaces still match; the first
                // branch that matches wins, which makes the order of the checks matter, and pairs
                // that match none are ignored.
                if (keyValue[0].contains("ORDER_I")) {
                    transactionDetails.setORDER_ID(keyValue[1]);
                }else if (keyValue[0].contains("TRANSACTION_D")) {
                    transactionDetails.setTRANSACTION_DT(keyValue[1]);
                }else if (keyValue[0].contains("METHOD_I")) {
                    transactionDetails.setMETHOD_ID(keyValue[1]);
                }else if (keyValue[0].contains("KE")) {
                    transactionDetails.setKEY(keyValue[1]);
                }else if (keyValue[0].contains("CORRELATION_I")) {
                    transactionDetails.setCORRELATION_ID(keyValue[1]);
                }
            }
            payPal.setTransactionDetails(transactionDetails);
        }

        return payPal;
    }

}
