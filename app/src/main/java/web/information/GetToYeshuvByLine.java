/*
 * Asks which destination cities a line reaches from a given quarter on a day, using one GET
 * request. The path holds the day, quarter and line, then App.Language and App.IsEggedDb, and the
 * response body is returned unparsed.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetToYeshuvByLine extends BaseRequest<String> {
	String DayOrder;
	int FromQuarterId;
	int LineNumberId;

	public GetToYeshuvByLine(String dayOrder, int fromQuarterId, int lineNumberId) {
		DayOrder = dayOrder;
		FromQuarterId = fromQuarterId;
		LineNumberId = lineNumberId;
		
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		// The day string is inserted as is, while the quarter and line ints are written in decimal
		// form.
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetToYeshuvByLine/" + DayOrder + "/" + FromQuarterId
				+ "/" + LineNumberId + "/" + App.Language + "/" + App.IsEggedDb;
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
