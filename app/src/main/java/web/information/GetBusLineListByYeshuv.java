/*
 * Fetches the bus lines for a departure city on a given day with one GET request. The path carries
 * the city id and day value from the constructor, then App.Language and App.IsEggedDb.
 * processResult returns the response body as an unparsed string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetBusLineListByYeshuv extends BaseRequest<String>{
	int FromCityId;
	String DayOrder;
	
	public GetBusLineListByYeshuv(int fromCityId, String dayOrder) {
		FromCityId = fromCityId;
		DayOrder = dayOrder;
		
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		// The path segments are fixed in this order: city id, day, language, flag. DayOrder is
		// concatenated as given, so a null day becomes the text null in the path.
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetBusLineListByYeshuv/" + FromCityId + "/" + DayOrder
				+ "/" + App.Language + "/" + App.IsEggedDb;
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
