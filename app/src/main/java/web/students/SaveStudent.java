/*
 * Creates or updates a student record by POSTing the full profile as JSON, and on success copies
 * the profile into shared preferences. Two constructors take the same eighteen profile fields. The
 * longer one also sets NewStudent, which otherwise stays "true" and is sent in the body.
 * getRequest attaches the access token stored under "accesToken". processResult treats a body of
 * exactly "true" as success and saves the names, ID, ID type, primary phone and prefix, email and
 * password locally. Separately, when NewStudent is "true", it takes a new access token from the
 * response's Token header; InsertTicket and the other token-bearing requests read that token.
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

public class SaveStudent extends BaseRequest<String> {

    String   StudentId, TzOrPassport, City, Email, FirstName, LastName,AddressStreet, AddressHouse, AddressNeighborhood,
            AddressCity, AddressZip, PhonePfxPrimary, PhonePrimary, PhonePfxSecondary, PhoneSecondary, Password,
            Prefix, CreatorID;
    /**
     * With the default "true", the eighteen-argument constructor sends NewStudent "true" and turns
     * on token capture in processResult. Any other value passed to the longer constructor turns
     * the capture off.
     */
    private String NewStudent = "true";
    public SaveStudent(String StudentId, String TzOrPassport, String City, String Email, String FirstName, String LastName,
                       String AddressStreet, String AddressHouse, String AddressNeighborhood, String AddressCity, String AddressZip,
                       String PhonePfxPrimary, String PhonePrimary, String PhonePfxSecondary, String PhoneSecondary, String
                               password,
                       String Prefix, String CreatorID)
    {
        this.StudentId = StudentId;
        this.TzOrPassport = TzOrPassport;
        this.City = City;
        this.Email = Email;
        this.FirstName = FirstName;
        this.LastName = LastName;

        this.AddressStreet = AddressStreet;
        this.AddressHouse = AddressHouse;
        this.AddressNeighborhood = AddressNeighborhood;
        this.AddressCity = AddressCity;
        this.AddressZip = AddressZip;

        this.PhonePfxPrimary = PhonePfxPrimary;
        this.PhonePrimary = PhonePrimary;
        this.PhonePfxSecondary = PhonePfxSecondary;
        this.PhoneSecondary = PhoneSecondary;

        this.Password = password;
        this.Prefix = Prefix;
        this.CreatorID = CreatorID;

    }

    /**
     * Makes the same assignments as the constructor above, plus NewStudent. processResult tests
     * that value with equals("true"), so its exact spelling matters.
     */
    public SaveStudent(String StudentId, String TzOrPassport, String City, String Email, String FirstName, String LastName,
                       String AddressStreet, String AddressHouse, String AddressNeighborhood, String AddressCity, String AddressZip,
                       String PhonePfxPrimary, String PhonePrimary, String PhonePfxSecondary, String PhoneSecondary, String
                               password,
                       String Prefix, String CreatorID, String NewStudent)
    {
        this.StudentId = StudentId;
        this.TzOrPassport = TzOrPassport;
        this.City = City;
        this.Email = Email;
        this.FirstName = FirstName;
        this.LastName = LastName;

        this.AddressStreet = AddressStreet;
        this.AddressHouse = AddressHouse;
        this.AddressNeighborhood = AddressNeighborhood;
        this.AddressCity = AddressCity;
        this.AddressZip = AddressZip;

        this.PhonePfxPrimary = PhonePfxPrimary;
        this.PhonePrimary = PhonePrimary;
        this.PhonePfxSecondary = PhonePfxSecondary;
        this.PhoneSecondary = PhoneSecondary;

        this.Password = password;
        this.Prefix = Prefix;
        this.CreatorID = CreatorID;

        this.NewStudent = NewStudent;

    }
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client/Student/SaveStudent/";
        HttpPost req = new HttpPost(requestStr);

        JSONObject json = new JSONObject();

        json.put("StudentId", StudentId);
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
        // NewStudent is sent as a string value, not as a JSON boolean.
        json.put("NewStudent", this.NewStudent);





        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");
        req.setHeader("Accept", "application/json");

        // If nothing is stored under "accesToken", the header carries an empty string.
        req.setHeader("X-Auth-Token",   App.sharedPreferences.getString("accesToken", ""));

        return req;
    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        resultStr = EntityUtils.toString(result.getEntity(), Consts.UTF_8);
        // Only a body of exactly "true" counts as success. Any surrounding whitespace or quotes
        // fail the check, and then none of these eight values is stored.
        if(resultStr.equals("true")){
            App.sharedPreferences.edit().putString(App.firstNmee,FirstName).commit();
            App.sharedPreferences.edit().putString(App.lastName,LastName).commit();
            App.sharedPreferences.edit().putString(App.identity, StudentId).commit();
            // The ID-or-passport value is stored under App.identityType.
            App.sharedPreferences.edit().putString(App.identityType,TzOrPassport).commit();
            App.sharedPreferences.edit().putString(App.phone,PhonePrimary).commit();
            App.sharedPreferences.edit().putString(App.phonePfx, PhonePfxPrimary).commit();
            App.sharedPreferences.edit().putString(App.email, Email).commit();
            App.sharedPreferences.edit().putString(App.password, Password).commit();
        }
        // The header text is "Token: <value>"; keep only the value
        if(NewStudent.equals("true")&& result.getHeaders("Token").length > 0 && result.getHeaders("Token")[0]!=null) {
            // The token capture does not depend on the body check above, so it can update the
            // stored token even when the profile was not saved. For a header printed as "Token:
            // abc123", indexOf(":") returns 5 and +2 skips the colon and the space, so
            // substring(7) keeps "abc123".
            App.sharedPreferences.edit().putString("accesToken"  , result.getHeaders("Token")[0].toString().substring(result.getHeaders("Token")[0].toString().indexOf(":")+2)).commit();
        }
        return resultStr;    }
}
