/*
 * Sends an email through the server with one POST request. The constructor stores the recipient,
 * body and subject. getRequest serializes them into a UTF-8 JSON object with an empty recipient
 * name, and processResult returns the raw response body.
 */
package web.information;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class SendMail extends BaseRequest<String> {
	String ToAddress;
	String Body;
	String subject;

	public SendMail(String address, String body, String subject) {
		ToAddress = address;
		Body = body;
		this.subject = subject;
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/SendMail/";
		HttpPost request = new HttpPost(requestStr);
		JSONObject obj = new JSONObject();

		obj.put("ToAddress", ToAddress);
		// ToName is always sent as an empty string, and the remaining three keys come from the
		// constructor arguments. A null argument drops its key from the JSON.
		obj.put("ToName", "");
		obj.put("Subject", subject);
		obj.put("Body", Body);

		StringEntity entity = new StringEntity(obj.toString(), Consts.UTF_8);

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
