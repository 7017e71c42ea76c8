/*
 * Requests the real-time lines for a single bus stop with one GET request. The stop id is a path
 * segment followed by App.Language and App.IsEggedDb, and the response body is returned as an
 * unparsed string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetRealtimeBusLineListByBustop extends BaseRequest<String> {
	String SelectedBusstopId;

	public GetRealtimeBusLineListByBustop(String busstopId) {
		SelectedBusstopId = busstopId;
		
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetRealtimeBusLineListByBustop/" + SelectedBusstopId + "/" + App.Language
				+ "/" + App.IsEggedDb;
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
