/*
 * Holds one place suggestion as four strings (an id plus full, primary and secondary display
 * text), with a plain getter and setter for each field. It implements Serializable, so instances
 * can be written and read back through Java object serialization along with any subclass fields.
 */
package classes.routsmodel;

import java.io.Serializable;

public class PlaceAutoComplete implements Serializable
{
    private String placeId;
    private String placeFullText;
    private String placePrimaryText;
    private String placeSecondaryText;

    public PlaceAutoComplete(String placeId, String placeFullText, String placePrimaryText, String placeSecondaryText)
    {
        this.placeId = placeId;
        this.placeFullText = placeFullText;
        this.placePrimaryText = placePrimaryText;
        this.placeSecondaryText = placeSecondaryText;
    }

    /**
     * Leaves all four fields null. PlaceLocation's constructors rely on this implicit super call
     * and then fill every field through the setters.
     */
    public PlaceAutoComplete()
    {

    }

    public String getPlaceId()
    {
        return placeId;
    }

    public void setPlaceId(String placeId)
    {
        this.placeId = placeId;
    }

    public String getPlaceFullText()
    {
        return placeFullText;
    }

    public void setPlaceFullText(String placeFullText)
    {
        this.placeFullText = placeFullText;
    }

    public String getPlacePrimaryText()
    {
        return placePrimaryText;
    }

    public void setPlacePrimaryText(String placePrimaryText)
    {
        this.placePrimaryText = placePrimaryText;
    }

    public String getPlaceSecondaryText()
    {
        return placeSecondaryText;
    }

    public void setPlaceSecondaryText(String placeSecondaryText)
    {
        this.placeSecondaryText = placeSecondaryText;
    }

}
