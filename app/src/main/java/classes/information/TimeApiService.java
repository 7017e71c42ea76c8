/*
 * Declares a Retrofit endpoint that asks timeapi.io for the current time in a named time zone.
 */
package classes.information;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimeApiService {

    public static final String TIME_API_BASE_URL = "https://timeapi.io";
    public static final String CURRENT_TIME = "/api/Time/current/zone";

    @GET(CURRENT_TIME)
    Call<TimeAPIResponse> getCurrentTimeTimeAPI(@Query("timeZone") String timezone);

}
