/*
 * Downloads one student's details with the saved access token, copies selected fields into the
 * app's shared preferences, and returns the raw body. The id given to the constructor becomes the
 * last path segment. processResult parses the body as a JSON object and writes each field under an
 * App key constant.
 */
package web.students;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class GetStudentDetails extends BaseRequest<String> {

    private String studentID;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.transit.example/Transit.Students.Client//Student/GetStudentDetails/" + studentID;

        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken",""));
        return getPostRequest;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity());
        // A body that is not a JSON object throws JSONException here, before any preference is
        // written.
        JSONObject jsonObject = new JSONObject(resultStr);
        // Each field is committed separately and synchronously, in this order. getString throws on
        // a missing key, so a reply without "phonePrimary" leaves the names and identity fields
        // saved and the later keys untouched.
        App.sharedPreferences.edit().putString(App.firstNmee, jsonObject.getString("firstName")).commit();
        App.sharedPreferences.edit().putString(App.lastName, jsonObject.getString("lastName")).commit();
        App.sharedPreferences.edit().putString(App.identity, jsonObject.getString("studentID")).commit();
        App.sharedPreferences.edit().putString(App.identityType, jsonObject.getString("tzOrPassport")).commit();
        App.sharedPreferences.edit().putString(App.phone, jsonObject.getString("phonePrimary")).commit();
        App.sharedPreferences.edit().putString(App.phonePfx, jsonObject.getString("phonePfxPrimary")).commit();
        App.sharedPreferences.edit().putString(App.email, jsonObject.getString("email")).commit();
        App.sharedPreferences.edit().putString(App.NewStudent, jsonObject.getString("newStudent")).commit();
        return resultStr;
    }

    public GetStudentDetails(String studentID) {
        this.studentID = studentID;
    }
}
