/*
 * Posts a JSON search request for the stops of a chosen trip and returns the raw response body.
 * One constructor copies values from two addresses, a selected stop and a schedule result into
 * fields, and getRequest later assembles them into a JSON body. The other constructor takes a
 * ready JSONObject, which getRequest then sends unchanged. Fields the request does not use are
 * sent as empty strings.
 */
package web.information;

import classes.information.MyAdrress;
import classes.information.ResultObject;

import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONObject;

import web.BaseRequest;

public class GetBusStopList extends BaseRequest<String> {
	String DateOrder;
	int DayOrder;
	int LineNumberId;
	int SearchCityId;
	int SearchPlaceId;
	String Makat;
	int BusStationArrangementD;
	int BusStationArrangementA;
	String OriginTime;
	String SelectedBusstopId;
	String Chalufa;
	MyAdrress FromAddress;
	MyAdrress ToAddress;
	JSONObject obj;		

	/**
	 * The search city comes from ToAddress's city, but the search place comes from FromAddress's
	 * quarter. result.getSchedule() must be non-null, as must both addresses' city and quarter
	 * objects.
	 */
	public GetBusStopList(MyAdrress FromAddress, MyAdrress ToAddress, int dayOrder, int lineNumberId, String selectedBusstopId, ResultObject result) {
		DateOrder = result.getSchedule().getDate();
		DayOrder = dayOrder;
		LineNumberId = lineNumberId;
		SearchCityId = ToAddress.getCity().getID();
		SearchPlaceId = FromAddress.getQuarter().getID();
		Makat = result.getSchedule().getMakat();
		BusStationArrangementD = result.getSchedule().getBusStationArrangementD();
		BusStationArrangementA = result.getSchedule().getBusStationArrangementA();
		// The origin time must contain at least three slash-separated parts, or indexing
		// tempOrigin[2] throws. The first two parts are swapped and any part after the third is
		// dropped, so "a/b/c" becomes "b/a/c".
		String tempOrigin[] = result.getSchedule().getOriginTime().split("/");
		OriginTime = tempOrigin[1] + "/" + tempOrigin[0] + "/" + tempOrigin[2];
		SelectedBusstopId = selectedBusstopId;
		Chalufa = result.getSchedule().getChalufa();
		this.FromAddress = FromAddress;
		this.ToAddress = ToAddress;
	}

	/**
	 * Only obj is set here, and every other field keeps its default value. This is harmless
	 * because getRequest skips the field-based body whenever obj is non-null.
	 */
	public GetBusStopList(JSONObject obj) {
		this.obj = obj;		
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetBusStopList/";
		HttpPost request = new HttpPost(requestStr);
		JSONObject obj = this.obj;
		// A supplied object takes precedence over the fields. The body is built from the fields
		// only when no object was supplied, and that built object lives only inside this call.
		if (obj == null) {
			obj = new JSONObject();
			obj.put("Language", App.Language);
			obj.put("IsEggedDb", App.IsEggedDb);
			obj.put("FromAddress", FromAddress.toJSON());
			obj.put("ToAddress", ToAddress.toJSON());
			obj.put("DayOrder", DayOrder);
			obj.put("DateOrder", DateOrder);
			obj.put("LineNumberId", LineNumberId);
			obj.put("SearchCityId", SearchCityId);
			obj.put("SearchPlaceId", SearchPlaceId);
			obj.put("Hour", "");
			obj.put("Makat", Makat);
			obj.put("Chalufa", Chalufa);
			obj.put("BusStationArrangementD", BusStationArrangementD);
			obj.put("BusStationArrangementA", BusStationArrangementA);
			obj.put("OriginTime", OriginTime);
			obj.put("CoordinateLat", "");
			obj.put("CoordinateLng", "");
			obj.put("CoordinateDistance", "");
			obj.put("FreeTextQuestion", "");
			obj.put("FreeTextOptionId", "");
			obj.put("FreeTextSessionId", "");
			obj.put("SelectedBusstopId", SelectedBusstopId);
			obj.put("CityPlaceExpression", "");
			obj.put("StreetId", "");
			obj.put("HouseNumber", "");
		}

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
