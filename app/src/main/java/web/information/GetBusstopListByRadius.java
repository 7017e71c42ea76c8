/*
 * Finds bus stops near a coordinate with one GET request and returns the raw response body. The
 * constructor stores the latitude and longitude and fixes the day id and scan radius. getRequest
 * places these in the path before App.Language and App.IsEggedDb.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetBusstopListByRadius extends BaseRequest<String> {
	Double CoordinateLat;
	Double CoordinateLng;
	int DayOrderId;
	int ScanRadius;

	public GetBusstopListByRadius(Double latitude, Double longitude) {
		CoordinateLat = latitude;
		CoordinateLng = longitude;
		// Both values are set here and callers cannot change them. With latitude 32.5 and
		// longitude 34.9 the path continues /1/32.5/34.9/500/ before the language segment. Boxed
		// Doubles use Double.toString, so a null coordinate appears as the text null.
		DayOrderId = 1;
		ScanRadius = 500;
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetBusstopListByRadius/" + DayOrderId + "/" + CoordinateLat + "/"
				+ CoordinateLng + "/" + ScanRadius + "/" + App.Language + "/" + App.IsEggedDb;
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
