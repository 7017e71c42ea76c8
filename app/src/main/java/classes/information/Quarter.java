/*
 * Describes a quarter inside a city: its ID, name, description, priority and owning City. It
 * writes these as a JSONObject using upper-case keys.
 */
package classes.information;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

public class Quarter implements Serializable {

    int ID;
    String NAME;
    String DESCRIPTION;
    int PRIORITY;

    /**
     * Because City is Serializable too, Java serialization of a Quarter carries its City along,
     * unlike toJSON.
     */
    City CITY;

    public Quarter(int iD, String nAME, String dESCRIPTION, int pRIORITY, City cITY) {
        ID = iD;
        NAME = nAME;
        DESCRIPTION = dESCRIPTION;
        PRIORITY = pRIORITY;
        CITY = cITY;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        DESCRIPTION = dESCRIPTION;
    }

    public int getPRIORITY() {
        return PRIORITY;
    }

    public void setPRIORITY(int pRIORITY) {
        PRIORITY = pRIORITY;
    }

    public City getCITY() {
        return CITY;
    }

    public void setCITY(City cITY) {
        CITY = cITY;
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", ID);
            jsonObject.put("NAME", NAME);
            jsonObject.put("DESCRIPTION", DESCRIPTION);
            jsonObject.put("PRIORITY", PRIORITY);
            // CITY never reaches the JSON: org.json removes a key when put is given null, so the
            // result has no CITY entry.
            jsonObject.put("CITY", null);


        } catch (JSONException e) {
            // This logs without a tag, unlike City, then falls through to return the partly built
            // object.
            EggedLog.eException(e);
        }

        return jsonObject;
    }
}
