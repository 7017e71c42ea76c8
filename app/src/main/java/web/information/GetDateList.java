/*
 * Requests the date list for App.Language and App.IsEggedDb with a parameterless GET and returns
 * the response body as an unparsed string.
 */
package web.information;

import com.quatenex.appmall.App;

import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpGet;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.util.EntityUtils;

import web.BaseRequest;

public class GetDateList extends BaseRequest<String> {


	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetDateList/" + App.Language + "/" + App.IsEggedDb;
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
