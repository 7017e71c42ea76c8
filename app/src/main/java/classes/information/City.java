/*
 * Holds a city's numeric ID, name and priority, and turns them into a JSONObject whose keys are
 * the upper-case field names; Quarter keeps a City, and MyAdrress pairs one with a Quarter.
 */
package classes.information;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

public class City implements Serializable {
    private static final String TAG = "City";
    int ID;
    String NAME;
    int PRIORITY;

    public City(int id, String name, int priority) {
        ID = id;
        NAME = name;
        PRIORITY = priority;

    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getPRIORITY() {
        return PRIORITY;
    }

    public void setPRIORITY(int PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", ID);
            jsonObject.put("NAME", NAME);
            jsonObject.put("PRIORITY", PRIORITY);

        } catch (JSONException e) {
            // If a put throws JSONException, it is logged with TAG and the object built so far is
            // still returned, never null.
            EggedLog.eException(TAG, e);
        }

        return jsonObject;
    }
}
