/*
 * Requests a schedule between two quarters on a date for one line, optionally through two
 * connection ids. Both constructors fill the same six fields, and getRequest joins them into a GET
 * path followed by App.Language and App.IsEggedDb. The response body comes back as a raw string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetScheduleList extends BaseRequest<String> {
	String DateOrderId;
	int FromQuarterId;
	String FirstConnectionId;
	String SecondConnectionId;
	int ToQuarterId;
	int LineNumberId;

	public GetScheduleList(String dateOrder, int fromQuaterId, String firstConnectionId, String secondConnectionId,
			int toQuaterId, int lineNumberId) {
		DateOrderId = dateOrder;
		FromQuarterId = fromQuaterId;
		FirstConnectionId = firstConnectionId;
		SecondConnectionId = secondConnectionId;
		ToQuarterId = toQuaterId;
		LineNumberId = lineNumberId;

	}

	/**
	 * Without connections, both connection ids are the string "0". The path therefore always has
	 * the same number of segments, such as /date/5/0/0/9/line/.
	 */
	public GetScheduleList(String dateOrder, int fromQuaterId, int toQuaterId, int lineNumberId) {
		DateOrderId = dateOrder;
		FromQuarterId = fromQuaterId;
		FirstConnectionId = "0";
		SecondConnectionId = "0";
		ToQuarterId = toQuaterId;
		LineNumberId = lineNumberId;

	}


	@Override
	protected HttpRequestBase getRequest() throws Exception {
		// The connection ids are strings and are concatenated verbatim. A null connection passed
		// to the six-argument constructor therefore appears as the segment null.
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetScheduleList/" + DateOrderId + "/" + FromQuarterId + "/"
				+ FirstConnectionId + "/" + SecondConnectionId + "/" + ToQuarterId + "/" + LineNumberId + "/"
				+ App.Language + "/" + App.IsEggedDb;

		HttpGet request = new HttpGet(requestStr);

		request.setHeader("Content-type", "application/json");

		return request;
	}

	@Override
	protected String processResult(HttpResponse result) throws Exception {
		resultStr = EntityUtils.toString(result.getEntity());
		return resultStr;
	}
}
