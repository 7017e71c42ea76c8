/*
 * Signs a student in by POSTing the user ID, password, host address, MAC address and token as
 * JSON, then parses the JSON reply into a StudentUser with Gson. When the reply marks the user as
 * valid, processResult stores the returned access token, first and last name, ID, and the password
 * that was sent. They go into shared preferences, and the other student requests read the token
 * from there under "accesToken". The parsed user is returned whether or not it is valid.
 */
package web.students;

import classes.students.StudentUser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class Login extends BaseRequest<StudentUser> {

    String  UserId, UserPassword, UserHostAddress, UserMacAddress, UserToken;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr = "https://reservations.example/Transit.Students.Client/Account/Login/";
        HttpPost req = new HttpPost(requestStr);

        JSONObject json = new JSONObject();

        // org.json drops a key whose value is null, so a null constructor argument leaves that key
        // out of the body.
        json.put("UserId", UserId);
        json.put("UserPassword", UserPassword );
        json.put("UserHostAddress", UserHostAddress);
        json.put("UserMacAddress", UserMacAddress);
        json.put("UserToken", UserToken);


        StringEntity params = new StringEntity(json.toString(), Consts.UTF_8);
        req.setEntity(params);
        req.setHeader("Content-type", "application/json");
        req.setHeader("Accept", "application/json");

        return req;
    }

    public Login( String userId, String userPassoword, String userHostAddress, String userMacAddress, String userToken)
    {
        this.UserId = userId;
        this.UserPassword = userPassoword;
        this.UserHostAddress = userHostAddress;
        this.UserMacAddress = userMacAddress;
        this.UserToken = userToken;

    }

    @Override
    protected StudentUser processResult(final HttpResponse result) throws Exception {

        StudentUser user = null;
        resultStr = EntityUtils.toString(result.getEntity(), Consts.UTF_8);
        user =  new StudentUser();
        Gson gson = new Gson();
        // Gson's result replaces the StudentUser created on the line above.
        user = gson.fromJson(resultStr,  new TypeToken<StudentUser>() {
        }.getType());
        // The validity value is compared with the literal "true". Any other text, including
        // "True", skips storing.
        if(user.getUserValid().equals("true")){
            // Each put uses its own editor and commits on its own, so the five values are written
            // in five synchronous commits, in this order.
            App.sharedPreferences.edit().putString("accesToken", user.getUserToken()).commit();
            App.sharedPreferences.edit().putString(App.firstNmee, user.getUserFirstName()).commit();
            App.sharedPreferences.edit().putString(App.lastName, user.getUserLastName()).commit();
            // Spaces are removed from the returned ID before it is stored; for example, "12 345"
            // becomes "12345".
            App.sharedPreferences.edit().putString(App.identity, user.getUserId().replaceAll(" ", "")).commit();
            // Stores the password given to the constructor, not a value from the reply.
            App.sharedPreferences.edit().putString(App.password, UserPassword).commit();

        }
        return user;
    }
}
