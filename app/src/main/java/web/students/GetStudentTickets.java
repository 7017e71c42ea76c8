/*
 * Lists a student's tickets for one status, in Hebrew or English. getRequest joins language,
 * student id and status with semicolons into one path segment and adds the access token.
 * processResult returns an empty list for a null reply or a null "tickets" value; otherwise it
 * maps "tickets" with Gson.
 */
package web.students;

import classes.students.Tickets;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import web.BaseRequest;

public class GetStudentTickets extends BaseRequest<ArrayList<Tickets>> {

    /**
     * Taken from the "lang" preference when the object is created: "1", or no value, gives "HE",
     * and anything else gives "EN".
     */
    private String lang = App.sharedPreferences.getString("lang", "1").equals("1") ? "HE" : "EN";
    private String StudentId, Status;

    public GetStudentTickets(String studentId, String status) {
        this.StudentId = studentId;
        this.Status = status;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        // Example: lang "HE", student "123" and status "2" end the path with HE;123;2, with no
        // encoding of the values.
        requestStr = "https://reservations.transit.example/Transit.Students.Client/Tickets/GetStudentTickets/" + lang + ";" + StudentId + ";" + Status;

        HttpRequestBase getPostRequest = new HttpGet(requestStr);
        getPostRequest.setHeader("Content-type", "application/json");
        getPostRequest.setHeader("X-Auth-Token", App.sharedPreferences.getString("accesToken", ""));
        return getPostRequest;
    }

    @Override
    protected ArrayList<Tickets> processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity());
        ArrayList<Tickets> tickets = new ArrayList<>();
        // a null response or a null "tickets" field is treated as having no tickets
        if (resultStr.trim().equals("null")) {
            return tickets;
        }
        else{
            // Reached only when the body is not null. A missing "tickets" key throws
            // JSONException.
            JSONObject json = new JSONObject(resultStr);
            if (json.has("tickets") && json.isNull("tickets")) {
                return tickets;
            }
            // The "tickets" value is read as text and parsed again by Gson, so an empty array
            // gives an empty list.
            String temp = json.getString("tickets");
            tickets  = new Gson().fromJson(temp, new TypeToken<ArrayList<Tickets>>() {}.getType());
        }

        return tickets;
    }
}
