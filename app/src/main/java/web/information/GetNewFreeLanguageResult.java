/*
 * Submits a free-text question by POSTing a small JSON object and returns the raw response body.
 * The constructor only stores the search text. getRequest adds the language and the database flag
 * from App, and leaves the option id and session id empty.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class GetNewFreeLanguageResult extends BaseRequest<String> {	
	String FreeTextQuestion;

	public GetNewFreeLanguageResult(String searchValue) {
		FreeTextQuestion = searchValue;
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetFreeLanguageJsonResult/";
		HttpPost request = new HttpPost(requestStr);
		
		JSONObject obj = new JSONObject();
		JSONObject custmerFeedback = new JSONObject();
		custmerFeedback.put("FreeTextQuestion", FreeTextQuestion);
		custmerFeedback.put("FreeTextOptionId", "");
		custmerFeedback.put("Language", App.Language);
		custmerFeedback.put("IsEggedDb", App.IsEggedDb);
		custmerFeedback.put("FreeTextSessionId", "");
		
		obj.put("custmerFeedback", custmerFeedback);
		
		// Only the custmerFeedback object is serialized, so the server receives its five keys at
		// the top level with no wrapper. The text is encoded as UTF-8, so non-ASCII questions
		// reach the server intact.
		StringEntity entity = new StringEntity(custmerFeedback.toString(), Consts.UTF_8);

		request.setEntity(entity);
		request.setHeader("Content-type", "application/json");

		return request;
	}

	@Override
	protected String processResult(HttpResponse result) throws Exception {
		resultStr = EntityUtils.toString(result.getEntity());
		return resultStr;
	}
}
