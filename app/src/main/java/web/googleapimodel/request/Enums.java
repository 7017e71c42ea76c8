package web.googleapimodel.request;

/**
 * Constant names equal the lowercase strings in GoogleApiConstants, so renaming a constant breaks
 * that match.
 */
public class Enums {

    /**
     * A set of values to specify for mode of transportation.
     */
    public enum TravelMode
    {
        driving,
        walking,
        bicycling,
        transit
    }

    /**
     * A set of values to specify for mode of transportation.
     */
    public enum APITransitMode
    {
        bus,
        subway,
        train,
        tram,
        rail
    }

    /**
     * Indicates if and how a routing request should optimize the ride type.
     */
    public enum APITransitPreference
    {
        less_walking,
        fewer_transfers
    }

    public enum LanguageCode
    {
        iw,//Hebrew
        en //English
    }
}
