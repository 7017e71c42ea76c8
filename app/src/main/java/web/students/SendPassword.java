/*
 * POSTs a student-shaped JSON object to the SendPassword endpoint. Only the ID, the ID-or-passport
 * value and the password come from the constructor. The profile fields default to empty strings,
 * NewStudent is fixed at "false", Token and RavKav are sent empty, and the stored access token
 * goes in the X-Auth-Token header. The reply body is returned as UTF-8 text, and nothing is saved
 * locally, unlike in Login and SaveStudent.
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

public class SendPassword extends BaseRequest<String> {



    String StudentID, TzOrPassport,
            Password;
    /**
     * The empty-string defaults keep these keys in the body; org.json would drop them if they were
     * null.
     */
    String City ="", Email ="", FirstName ="", LastName ="", AddressStreet ="", AddressHouse ="", AddressNeighborhood ="", AddressCity ="",
            AddressZip ="", PhonePfxPrimary ="", PhonePrimary ="", PhonePfxSecondary ="", PhoneSecondary ="",  Prefix ="", CreatorID ="";

    /**
     * DateCreated and DateUpdate get no value in this class. While they are null, put leaves those
     * two keys out of the body.
     */
    String Token = "", RavKav = "", DateCreated, DateUpdate;

    /**
     * Private, with no constructor or setter that changes it, so every request from this class
     * sends "false".
     */
    private String NewStudent = "false";

    public SendPassword(String StudentId, String TzOrPassport,
                        String Password) {
        this.StudentID= StudentId;
        this.TzOrPassport = TzOrPassport;

        this.Password = Password;

    }
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client/Student/SendPassword/";
        HttpPost req = new HttpPost(requestStr);

        JSONObject json = new JSONObject();

        // The key here is "StudentID" with a capital D, whereas IsStudentExists and SaveStudent
        // send "StudentId".
        json.put("StudentID", StudentID);
        json.put("TzOrPassport", TzOrPassport);
        json.put("City", City);
        json.put("Email", Email);
        json.put("FirstName", FirstName);
        json.put("LastName", LastName);

        json.put("AddressStreet", AddressStreet);
        json.put("AddressHouse" , AddressHouse);
        json.put("AddressNeighborhood", AddressNeighborhood);
        json.put("AddressCity", AddressCity);

        json.put("AddressZip", AddressZip);
        json.put("PhonePfxPrimary", PhonePfxPrimary);
        json.put("PhonePrimary", PhonePrimary);
        json.put("PhonePfxSecondary", PhonePfxSecondary);
        json.put("PhoneSecondary", PhoneSecondary);
        json.put("Prefix", Prefix);

        json.put("Password", Password);
        json.put("CreatorID", CreatorID);
        json.put("NewStudent", this.NewStudent);

        json.put("Token", Token);
        json.put("RavKav", RavKav);
        json.put("DateCreated", DateCreated);
        json.put("DateUpdate", DateUpdate);




        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");
        req.setHeader("Accept", "application/json");

        req.setHeader("X-Auth-Token",   App.sharedPreferences.getString("accesToken", ""));

        return req;
    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        resultStr = EntityUtils.toString(result.getEntity(), Consts.UTF_8);
        // Returned as raw text; no preferences are written.
        return resultStr;    }
}
