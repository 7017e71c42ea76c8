/*
 * Holds the GTFS service base URL, which equals GoogleApiConstants.GOOGLE_API_BASE_URL, and a
 * SimpleDateFormat pattern for dates in queries.
 */
package web.gtfsmodel.constants;

public class GTFSWebConstants {

    public static final String GTFS_WEB_BASE_API = "https://api.qa.routes-service.example/routes/";
    public static final String DATE_QUERY_FORMAT = "yyyy-MM-dd";

}
