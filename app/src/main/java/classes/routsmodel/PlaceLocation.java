/*
 * Adds a latitude and longitude to a place suggestion. Each constructor fills the inherited text
 * fields from a different source: an existing PlaceAutoComplete, a single label string, or a
 * LocationHelper.CustomPlaceLocation. Coordinates are stored exactly as given.
 */
package classes.routsmodel;

import java.io.Serializable;

import utils.LocationHelper;

public class PlaceLocation extends PlaceAutoComplete implements Serializable
{
    private double lat;
    private double lng;

    public PlaceLocation(PlaceAutoComplete placeItem, double lat, double lng)
    {
        setPlaceFullText(placeItem.getPlaceFullText());
        setPlaceId(placeItem.getPlaceId());
        setPlacePrimaryText(placeItem.getPlacePrimaryText());
        setPlaceSecondaryText(placeItem.getPlaceSecondaryText());
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Uses the one label for the full, primary and secondary text. The place id is set to an empty
     * string, not left null.
     */
    public PlaceLocation(double lat, double lng, String curentLoc)
    {
    	setPlaceFullText(curentLoc);
        setPlaceId("");
        setPlacePrimaryText(curentLoc);
        setPlaceSecondaryText(curentLoc);
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Copies the three texts from the custom location. The id is again an empty string, so the id
     * alone does not tell such points apart.
     */
    public PlaceLocation(double lat, double lng, LocationHelper.CustomPlaceLocation customPlaceLocation)
    {
        setPlaceFullText(customPlaceLocation.getPlaceFullText());
        setPlaceId("");
        setPlacePrimaryText(customPlaceLocation.getPrimaryText());
        setPlaceSecondaryText(customPlaceLocation.getSecondaryText());
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public double getLng()
    {
        return lng;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

}
