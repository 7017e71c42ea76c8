/*
 * Declares one shared constant, the base address of the Google Maps web API.
 */
package lordatro.rest.googleapis;

public interface GoogleApiService {

  String GOOGLE_BASE_URL = "https://maps.googleapis.com";
}
