/*
 * Sends a customer complaint as a JSON body in an HTTP PUT and returns the server's reply as plain
 * text. The constructor stores the caller's contact details and message. getRequest then builds
 * the JSON from them and adds a date stamp for the current day. processResult hands back the body
 * without parsing it.
 */
package web.feedback;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPut;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import web.BaseRequest;

public class InsertCustomerRequestSF extends BaseRequest<String> {
    String LineNum;
    String FirstName;
    String LastName;
    String Email;
    String CellPhone;
    String Phone;
    String Street;
    String HouseNum;
    String City;
    String Content;

    /**
     * Street, HouseNum and City are always set to "" and are never written into the request body.
     */
    public InsertCustomerRequestSF(String line, String firstName, String lastName, String email, String cellPhone, String phone, String content) {
        LineNum = line;
        FirstName = firstName;
        LastName = lastName;
        Email = email;
        CellPhone = cellPhone;
        Phone = phone;
        Street = "";
        HouseNum = "";
        City = "";
        Content = content;

    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr="https://api.transit.example/prod/salesforce/complain/";
        HttpPut request = new HttpPut(requestStr);
        JSONObject obj = new JSONObject();

        obj.put("firstName", FirstName);
        obj.put("lastName", LastName);
        obj.put("email", Email);
        obj.put("cellPhone", CellPhone);
        obj.put("phone", Phone);
        obj.put("content", Content);
        // eventDate is today's date, for example "2024-03-05", taken from the device's default
        // time zone. Locale.ROOT keeps the digits ASCII whatever language the device uses.
        obj.put("eventDate",new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis())));
        obj.put("lineNum", LineNum);
        // isEgged and isApp are fixed to true for every request.
        obj.put("isEgged",true);
        obj.put("isApp", true);

        // The body is encoded as UTF-8, so non-Latin names and complaint text reach the server
        // intact.
        request.setEntity(new StringEntity(obj.toString(), Consts.UTF_8));
        request.setHeader("content-type","application/json");
        request.setHeader("p-appkey", "YOUR_APP_KEY");
        request.setHeader("cookie", "YOUR_COOKIE");

        return request;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity());


        return resultStr;
    }
}
