/*
 * A Retrofit service in which each method stands for one GET against a base URL that is set
 * wherever the interface is built. Every method returns an unexecuted Call, so nothing is sent
 * until the caller runs execute or enqueue on it.
 */
package web;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import web.googleapimodel.GoogleApiResponse;
import web.gtfsmodel.StopModelResponse;
import web.gtfsmodel.StopTimesResponse;
import web.reservedlines.ReservedLinesResponse;

public interface EggedAppApi {
    @GET("options")
    Call<GoogleApiResponse> getRouteList(
            @QueryMap HashMap<String, String> options
    );
    @GET("reserved-places-lines")
    Call<ReservedLinesResponse> getReservedLines(
            @Header("token") String token
    );

    @GET("stoptimes")
    Call<StopTimesResponse> getStopTimes(
            @Header("token") String token,
            @Query("trip_id") String tripId,
            @Query("stop_id") String stopId,
            @Query("fromTime") Long fromTime
    );
    @GET("stops")
    Call<StopModelResponse> getRouteStops(
            @Header("token") String token,
            @Query("trip_id") String tripId,
            @Query("start_lat") double start_lat,
            @Query("start_lng") double start_lng,
            @Query("end_lat") double end_lat,
            @Query("end_lng") double end_lng
    );
}
