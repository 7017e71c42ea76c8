/*
 * Fetches the places list for a day, city, place and line with one GET request. The four
 * constructor values form the path in that order, followed by App.Language and App.IsEggedDb. The
 * response body is returned as a raw string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetPlacesList extends BaseRequest<String> {
	String DayOrder;
	int SearchCityId;
	int SearchPlaceId;
	int LineNumberId;

	public GetPlacesList(String dayOrder, int searchCityId, int searchPlaceId, int lineNumberId) {
		DayOrder = dayOrder;
		SearchCityId = searchCityId;
		SearchPlaceId = searchPlaceId;
		LineNumberId = lineNumberId;
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		// Path order must match the server's route: day, city, place, line, language, flag. Ints
		// are written in decimal form, so a city id of 0 appears as the segment /0/.
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetPlacesList/" + DayOrder + "/" + SearchCityId + "/"
				+ SearchPlaceId + "/" + LineNumberId + "/" + App.Language + "/" + App.IsEggedDb;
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
