/*
 * Submits a completed review for a trip as a JSON POST. The body merges trip details from a JSON
 * string supplied to the constructor with the user's free text, age group and answers. The
 * constructor parses that string once into myjsonObject, and getRequest reads its nested "Ot"
 * object field by field. Each WarpAnswer is converted through Gson into JSON and placed in a
 * "Value" array under REVIEW_QUESTION. The reply body is returned unparsed.
 */
package web.feedback;

import classes.feedback.WarpAnswer;

import com.google.gson.Gson;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

import web.BaseRequest;

public class InsertReviewFeedback extends BaseRequest<String> {

    private static final String TAG = "InsertReviewFeedback";
    String FREE_TEXT;
    String AGE_GROUP_ID;
    String LICENSE_NUMBER;
    String object;
    ArrayList<WarpAnswer> warpAnswer;
  JSONObject myjsonObject;

    public InsertReviewFeedback(String fREE_TEXT, String lICENSE_NUMBER, String aGE_GROUP_ID, String object, ArrayList<WarpAnswer> warpAnswer) {
        FREE_TEXT = fREE_TEXT;
        AGE_GROUP_ID = aGE_GROUP_ID;
        LICENSE_NUMBER = lICENSE_NUMBER;
        this.object = object;
        this.warpAnswer = warpAnswer;


        // If the string is not valid JSON, the error is only logged and myjsonObject stays null.
        // getRequest then throws when it reaches myjsonObject.get, and the catch below logs and
        // rethrows that exception.
        try {
            myjsonObject=new JSONObject(object);
        } catch (JSONException e) {
            EggedLog.eException(TAG,e);
        }

    }

    @Override
    protected HttpRequestBase getRequest() throws Exception {
        requestStr="https://feedback.transit.example/feedback/feedBackApi/Api/InsertReviewFeedback/";
        HttpPost request = new HttpPost(requestStr);
        JSONObject obj = new JSONObject();

        // Ot.get throws on any missing key; the catch logs and rethrows, so no request is built
        // from a partial body.
        try {
            JSONObject Ot = null;

                // "Ot" holds the trip record, and it is copied into a separate JSONObject through
                // its string form. If "Ot" is missing, get throws.
                Ot = new JSONObject(myjsonObject.get("Ot").toString());

            JSONObject AGE_GROUP_OBJECT = new JSONObject(Ot.get("AGE_GROUP").toString());
            obj.put("ADDRESS", Ot.get("ADDRESS"));
            obj.put("AGE_GROUP", AGE_GROUP_OBJECT);
            // AGE_GROUP_ID comes from the constructor argument, while the AGE_GROUP object itself
            // is copied from Ot.
            obj.put("AGE_GROUP_ID", AGE_GROUP_ID);
            obj.put("AGE_GROUP_IDIsNull", false);
            obj.put("DRIVER_ID", Ot.get("DRIVER_ID"));
            obj.put("DRIVER_IDIsNull", Ot.get("DRIVER_IDIsNull"));
            obj.put("FREE_TEXT", FREE_TEXT);
            obj.put("ID", Ot.get("ID"));
            obj.put("IDIsNull", Ot.get("IDIsNull"));
            // LICENSE_NUMBER in the body is taken from Ot, not from the constructor argument.
            obj.put("LICENSE_NUMBER", Ot.get("LICENSE_NUMBER"));
            obj.put("LICENSE_NUMBERIsNull", Ot.get("LICENSE_NUMBERIsNull"));
            obj.put("LINENO", Ot.get("LINENO"));
            obj.put("MKT_LINE", Ot.get("MKT_LINE"));
            obj.put("MKT_LINEIsNull", Ot.get("MKT_LINEIsNull"));
            obj.put("NAME_LINE", Ot.get("NAME_LINE"));
            // REVIEW_ID is always sent as 1.
            obj.put("REVIEW_ID", 1);
            obj.put("REVIEW_IDIsNull", false);

            JSONObject jsonObjectReviewQuestion = new JSONObject();

            JSONArray jsonArrayReviewQuestion = new JSONArray();
            // Each answer is serialized by Gson and re-parsed into org.json form so it can go into
            // the JSONArray. A null list throws here and is rethrown by the catch.
            for (int i = 0; i < warpAnswer.size(); i++) {
                Gson gson = new Gson();
                JSONObject objectReviewQuestion = new JSONObject(gson.toJson(warpAnswer.get(i)));
                jsonArrayReviewQuestion.put(objectReviewQuestion);
            }
            jsonObjectReviewQuestion.put("Value", jsonArrayReviewQuestion);
            obj.put("REVIEW_QUESTION", jsonObjectReviewQuestion);

            obj.put("START_DTIsNull", false);
            obj.put("START_TIME", Ot.get("START_TIME"));
            obj.put("START_TIMEIsNull", false);

            // These three keys are optional: has() guards them, so a missing key is left out
            // instead of throwing the way the Ot.get calls above do.
            if (myjsonObject.has("StartDate"))
              obj.put("StartDate", myjsonObject.get("StartDate"));
            if ( Ot.has("START_DT"))
            obj.put("START_DT", Ot.get("START_DT"));
            if ( myjsonObject.has("StartTime"))
            obj.put("StartTime", myjsonObject.get("StartTime"));

        } catch (Exception e) {
            EggedLog.eException(e);
            throw e;
        }
        JSONArray arr=new JSONArray();
        arr.put(obj);

        // The body is the single object obj.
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
