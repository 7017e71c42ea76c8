/*
 * Travel option result codes; with no SerializedName, Gson matches each constant by its exact
 * name.
 */
package lordatro.model;

public enum TravelOptionsStatusEnum {
    OK,
    NotInPolygon,
    OutOfServiceHours,
    OriginNearDestination,
    NoMatchingStops,
    TripUnavailable,
    ServiceInactiveError,
    IllegalOption,
    NoAvailableVehicles,
    NotInGradual,
    WaitTooLong,
    ViaFutureRideOrderLimit;
}
