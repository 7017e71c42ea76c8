/*
 * Builds a single Retrofit GET call for polygons, typed to return the response body as a String.
 */
package lordatro.rest.moovit_polygon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit interface that defines Moovit PolygonApi endpoint and some headers.
 */

public interface MoovitApiService {

  String BaseUrl = "https://stg-api.moovitapp.com";
  String getPolygons = "/services-app/services/EX/API/egged/getPolygons";

  /**
   * Every call sends the same fixed header set, with no per-call values.
   */
  @Headers(
      { "API_KEY: YOUR_API_KEY", "Accept: application/json", "Content-Type: application/json",
          "MOOVIT_METRO_ID: 1", "STRICT_API: true" })
  @GET(getPolygons)
  Call<String> getPolygons();
}
