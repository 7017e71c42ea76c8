/*
 * Attaches one image to an existing feedback entry by POSTing a JSON object with the feedback id
 * and the image as a PNG data URI. The reply body is returned as raw text.
 */
package web.feedback;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class InsertPictureToSurvey extends BaseRequest<String> {
    String FeedbackId;
    String ImageData;

    public InsertPictureToSurvey(String feedbackId, String imageData) {
        FeedbackId = feedbackId;
        // A null or empty image is stored as null. Any other value is treated as bare base64 PNG
        // data and gets the "data:image/png;base64," prefix, so callers must not add the prefix
        // themselves.
        if (imageData==null ||imageData.isEmpty())
        {
            ImageData = null;
        }
        else
        ImageData = "data:image/png;base64," + imageData;
    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr="https://feedback.transit.example/feedback/feedBackApi/Api/InsertPictureToSurvey/";
        HttpPost request = new HttpPost(requestStr);
        JSONObject obj = new JSONObject();

        obj.put("FeedbackId", FeedbackId);
        // org.json's put with a plain null removes the key, so JSONObject.NULL is used to keep
        // "ImageData" in the body as an explicit JSON null.
        obj.put("ImageData", ImageData==null ? JSONObject.NULL:ImageData);

        request.setEntity(new StringEntity(obj.toString(), Consts.UTF_8));
        request.setHeader("Content-type","application/json");

        return request;
    }

    @Override
    protected String processResult(HttpResponse response) throws Exception {
        resultStr = EntityUtils.toString(response.getEntity());



        return resultStr;
    }
}
