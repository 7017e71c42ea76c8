/*
 * Looks up bus stops for one Makat value with a GET request. The Makat is a path segment followed
 * by App.Language and App.IsEggedDb, and the response body is returned as a raw string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetBusStopByMakat extends BaseRequest<String> {
	String Makat;

	public GetBusStopByMakat(String makat) {
		Makat = makat;
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetBusStopByMakat/" + Makat + "/" + App.Language + "/" + App.IsEggedDb;
		HttpGet request = new HttpGet(requestStr);

		request.setHeader("Content-type", "application/json");

		return request;
	}

	@Override
	protected String processResult(HttpResponse result) throws Exception {
		// Reads the whole response entity into a String without parsing it, so any JSON handling
		// is left to the caller.
		resultStr = EntityUtils.toString(result.getEntity());
		return resultStr;
	}
}
