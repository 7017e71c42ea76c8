/*
 * Uploads profile fields and an optional image as a multipart PUT to requestStr, with headers
 * added by setHeaders. It reduces the JSON reply to "ok" or to the server's message. An MD5 hex
 * digest of the email is sent as the signature part.
 */
package web;

import correct.org.apache.commons.codec.digest.DigestUtils;
import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPut;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.mime.HttpMultipartMode;
import correct.org.apache.http.entity.mime.MultipartEntity;
import correct.org.apache.http.entity.mime.content.FileBody;
import correct.org.apache.http.entity.mime.content.StringBody;
import correct.org.apache.http.util.EntityUtils;

import java.io.File;

import org.json.JSONObject;

public class SetUserDetails extends BaseRequest<String> {
    private String userGender;
    private String userEmail;
    private String userFullName;
    private String userDateOfBirth;
    File ImageFile;

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

        // Gender and full name are encoded as UTF-8, while email and date of birth use
        // StringBody's default charset.
        multipartEntity.addPart("userGender", new StringBody(userGender, Consts.UTF_8));

        // Concatenating with "" turns a null email into the text "null" before hashing, so a
        // digest is computed even then.
        multipartEntity.addPart("signature", new StringBody(DigestUtils.md5Hex("" + userEmail)));

        multipartEntity.addPart("userEmail", new StringBody(userEmail));

        multipartEntity.addPart("userFullName", new StringBody(userFullName, Consts.UTF_8));

        multipartEntity.addPart("userDateOfBirth", new StringBody(userDateOfBirth));
        // No ImageFile part is sent when the file is null.
        if (ImageFile != null) {
            multipartEntity.addPart("ImageFile", new FileBody(ImageFile));
        }

        HttpPut httpPut = new HttpPut(requestStr);

        httpPut.setEntity(multipartEntity);
        setHeaders(httpPut);
        return httpPut;
    }




    public SetUserDetails(File ImageFile, String userGender, String userEmail, String userFullName, String userDateOfBirth){
        this.ImageFile = ImageFile;
        this.userGender = userGender;
        this.userEmail = userEmail;
        this.userFullName = userFullName;
        this.userDateOfBirth = userDateOfBirth;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
        JSONObject obj =(new JSONObject(resultStr));
        // A reply without a boolean "error" key throws JSONException. When error is false the
        // result is "ok"; otherwise responseMessage is returned, and a missing responseMessage
        // throws too.
        Boolean isError = obj.getBoolean("error");
        if (!isError) {
            return "ok";
        }
        return obj.getString("responseMessage");
    }
}
