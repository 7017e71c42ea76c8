package utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistanceTimeparser {


    // Receives a JSONObject and returns a list with the distance, duration and polyline of the first route
    public List<HashMap<String, String>> parse(JSONObject jObject) {

        // Holds up to three one-entry maps, in this order: distance text, duration text, overview
        // polyline points. Distance and duration are added together, so the list has 0, 2 or 3
        // entries.
        List<HashMap<String, String>> routes = new ArrayList<HashMap<String, String>>() ;
        JSONArray jRoutes = null;
        JSONArray jLegs = null;

        try {

            // An empty routes or legs array makes get(0) throw JSONException, which yields an
            // empty list.
            jRoutes = jObject.getJSONArray("routes");

            /** Only the first leg of the first route is read */
            jLegs = ( (JSONObject)jRoutes.get(0)).getJSONArray("legs");
            List path = new ArrayList<HashMap<String, String>>();

            /** Getting distance from the json data */
            JSONObject distance = ((JSONObject)jLegs.get(0)).getJSONObject("distance");
            HashMap<String, String> hmDistance = new HashMap<String, String>();
            hmDistance.put("distance", distance.getString("text"));

            // Getting duration object
            JSONObject duration = ((JSONObject)jLegs.get(0)).getJSONObject("duration");
            HashMap<String, String> hmDuration = new HashMap<String, String>();
            hmDuration.put("duration", duration.getString("text"));
            // Adding distance object to the path
            routes.add(hmDistance);
            // Adding duration object to the path
            routes.add(hmDuration);

            // Getting polyline object
            JSONObject polyline = ((JSONObject)jRoutes.get(0)).getJSONObject("overview_polyline");
            HashMap<String, String> hmPolyline = new HashMap<String, String>();
            hmPolyline.put("overview_polyline", polyline.getString("points"));
            // Adding polyline object to the path
            routes.add(hmPolyline);
        } catch (JSONException e) {
            EggedLog.eException(e);
        }catch (Exception e){
        }

        // Never null. On any failure the entries parsed so far are returned, and only a
        // JSONException is logged.
        return routes;
    }

}
