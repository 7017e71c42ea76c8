/*
 * Asks the student service whether a student is registered by POSTing a student-shaped JSON
 * object. Only the ID and the ID-or-passport value come from the constructor. Every other field
 * starts as an empty string and nothing in the class changes it, so those keys are always sent
 * empty. The reply body is returned as UTF-8 text without interpretation. No X-Auth-Token header
 * is added, so this call does not depend on a stored access token.
 */
package web.students;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class IsStudentExists extends BaseRequest<String> {

    /**
     * The empty-string defaults keep every key present in the JSON with a "" value. org.json's put
     * would drop a key whose value is null.
     */
    String StudentId, TzOrPassport, City ="", Email ="", FirstName ="", LastName ="", AddressStreet ="", AddressHouse ="", AddressNeighborhood ="", AddressCity ="",
            AddressZip ="", PhonePfxPrimary ="", PhonePrimary ="", PhonePfxSecondary ="", PhoneSecondary ="", Password ="", Prefix ="", CreatorID ="";

    public IsStudentExists(String StudentId, String TzOrPassport) {
        this.StudentId = StudentId;
        this.TzOrPassport = TzOrPassport;
    }
    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client//Student/IsStudentExists/";
        HttpPost req = new HttpPost(requestStr);

        JSONObject json = new JSONObject();

        // Key names and capitalisation match the body SaveStudent sends, so the server receives
        // the same object shape for both calls.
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




        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");

        return req;
    }

    @Override
    protected String processResult(final HttpResponse result) throws Exception {
        // The decoded text is the whole result; no parsing or preference write happens here.
        resultStr = EntityUtils.toString(result.getEntity(), Consts.UTF_8);
        return resultStr;    }
}
