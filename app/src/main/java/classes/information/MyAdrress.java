/*
 * Pairs a City with a Quarter and serializes both as nested JSON under the keys City and Quarter.
 */
package classes.information;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

public class MyAdrress {

    City city;
    Quarter quarter;

    public MyAdrress() {
    }

    public MyAdrress(City city, Quarter quarter) {
        this.city = city;
        this.quarter = quarter;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Quarter getQuarter() {
        return quarter;
    }

    public void setQuarter(Quarter quarter) {
        this.quarter = quarter;
    }

    /**
     * Both fields must be set first, since the no-arg constructor leaves them null; a null one
     * throws NullPointerException, which the JSONException handler does not catch.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("City", city.toJSON());
            jsonObject.put("Quarter", quarter.toJSON());
        } catch (JSONException e) {
            EggedLog.eException(e);

        }

        return jsonObject;
    }
}
