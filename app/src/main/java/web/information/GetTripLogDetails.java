/*
 * Requests trip log details for one schedule entry by POSTing a JSON body of three-slot arrays and
 * returns the raw response body. The constructor copies each schedule value into slot 0 of a
 * three-element array, with null in the other two slots. It serializes that array with Gson and
 * parses the result into a JSONArray field. getRequest then places every array, the validity date,
 * a zero special price and the App language and flag into one JSON object.
 */
package web.information;

import classes.information.ScheduleObject;

import com.google.gson.Gson;
import com.quatenex.appmall.App;

import correct.org.apache.http.Consts;
import correct.org.apache.http.HttpResponse;
import correct.org.apache.http.client.methods.HttpPost;
import correct.org.apache.http.client.methods.HttpRequestBase;
import correct.org.apache.http.entity.StringEntity;
import correct.org.apache.http.util.EntityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

import web.BaseRequest;

public class GetTripLogDetails extends BaseRequest<String> {
	JSONArray CompanyIDArray;
	JSONArray CompanyNameArray;
	JSONArray DtDestinationBusstopArray;
	JSONArray DtOriginBusstopArray;
	JSONArray DistanceArray;
	JSONArray MakatArray;
	JSONArray MakatDestinationBusstopArray;
	JSONArray MazanDestinationArray;
	JSONArray PriceArray;
	JSONArray MigunArray;
	JSONArray MilitaryAreaArray;
	JSONArray MakatOriginBusstopArray;
	JSONArray OriginQuarterIdArray;
	JSONArray DestinationQuarterIdArray;
	JSONArray PlatformArray;
	JSONArray ShilutArray;
	String DtValidity;
	int SpecialPrice;

	public GetTripLogDetails(ScheduleObject schedule) {
		try {
			// Each array has the pattern [value, null, null]. Gson writes null array elements as
			// null, so for example a distance of 42 becomes "[42,null,null]" and yields a
			// three-element JSONArray whose last two entries are JSON nulls.
			Integer tempIds[] = { schedule.getCompany().getId(), null, null };
			Gson gson = new Gson();
			CompanyIDArray = new JSONArray(gson.toJson(tempIds));
			String tempNames[] = { schedule.getCompany().getName(), null, null };
			CompanyNameArray = new JSONArray(gson.toJson(tempNames));
			String tempBusstopDest[] = { schedule.getDtDestinationBusstop(), null, null };
			DtDestinationBusstopArray = new JSONArray(gson.toJson(tempBusstopDest));
			String tempBusstopOr[] = { schedule.getDtOriginBusstop(), null, null };
			DtOriginBusstopArray = new JSONArray(gson.toJson(tempBusstopOr));
			Integer tempDist[] = { schedule.getDistance(), null, null };
			DistanceArray = new JSONArray(gson.toJson(tempDist));
			// The Makat string is parsed to an int, so "0123" is sent as 123. A non-numeric Makat
			// throws NumberFormatException, which the JSONException handler does not catch, so the
			// constructor fails.
			Integer tempMakat[] = { Integer.parseInt(schedule.getMakat()), null, null };
			MakatArray = new JSONArray(gson.toJson(tempMakat));
			Integer tempMakDest[] = { schedule.getMakatDestinationBusstop(), null, null };
			MakatDestinationBusstopArray = new JSONArray(gson.toJson(tempMakDest));
			Integer tempMazanDest[] = { schedule.getMazanToYaad(), null, null };
			MazanDestinationArray = new JSONArray(gson.toJson(tempMazanDest));
			Double temPrice[] = { schedule.getPrice(), null, null };
			PriceArray = new JSONArray(gson.toJson(temPrice));
			Integer temMigun[] = { schedule.getMigun(), null, null };
			MigunArray = new JSONArray(gson.toJson(temMigun));
			Integer temprMilita[] = { schedule.getMilitaryArea(), null, null };
			MilitaryAreaArray = new JSONArray(gson.toJson(temprMilita));
			Integer tempMakOr[] = { schedule.getMakatOriginBusstop(), null, null };
			MakatOriginBusstopArray = new JSONArray(gson.toJson(tempMakOr));
			Integer tempOpt[] = { schedule.getOriginQuarterId(), null, null };
			OriginQuarterIdArray = new JSONArray(gson.toJson(tempOpt));
			Integer temDest[] = { schedule.getDestinationQuarterId(), null, null };
			DestinationQuarterIdArray = new JSONArray(gson.toJson(temDest));
			String tempPlat[] = { schedule.getPlatformNumber(), null, null };
			PlatformArray = new JSONArray(gson.toJson(tempPlat));
			String tempShilut[] = { schedule.getShilut(), null, null };
			ShilutArray = new JSONArray(gson.toJson(tempShilut));
			DtValidity = schedule.getDate();
			SpecialPrice = 0;
		} catch (JSONException e) {
			EggedLog.eException(e);
		}		
	}

	@Override
	protected HttpRequestBase getRequest() throws Exception {
		requestStr = "https://mslworld.egged.co.il/mslwebapi/api/passengerinfo/GetTripLogDetails/";
		HttpPost request = new HttpPost(requestStr);
							
		JSONObject obj = new JSONObject();
		// With Android's org.json, putting a null value removes the key. Any array left null by a
		// failed constructor is therefore missing from the body rather than sent as null.
		obj.put("CompanyIDArray", CompanyIDArray);
		obj.put("CompanyNameArray", CompanyNameArray);
		obj.put("DtOriginBusstopArray", DtOriginBusstopArray);
		obj.put("DtDestinationBusstopArray", DtDestinationBusstopArray);
		obj.put("DistanceArray", DistanceArray);
		obj.put("MakatOriginBusstopArray", MakatOriginBusstopArray);
		obj.put("MakatDestinationBusstopArray", MakatDestinationBusstopArray);
		obj.put("MazanDestinationArray", MazanDestinationArray);
		obj.put("PriceArray", PriceArray);
		obj.put("MigunArray", MigunArray);
		obj.put("MilitaryAreaArray", MilitaryAreaArray);
		obj.put("MakatArray", MakatArray);
		obj.put("OriginQuarterIdArray", OriginQuarterIdArray);
		obj.put("DestinationQuarterIdArray", DestinationQuarterIdArray);
		obj.put("PlatformArray", PlatformArray);
		obj.put("ShilutArray", ShilutArray);
		obj.put("DtValidity", DtValidity);
		// SpecialPrice is always 0 here, because the constructor sets it to 0 and nothing else
		// assigns it.
		obj.put("SpecialPrice", SpecialPrice);
		obj.put("IsEggedDb", App.IsEggedDb);
		obj.put("Language", App.Language);
		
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
