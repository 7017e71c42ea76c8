/*
 * Groups four enums for route-planning states, transit vehicle modes, transit preferences and
 * travel modes, nested in an otherwise empty holder class.
 */
package classes.enums;

import java.io.Serializable;

public class RoutesEnums {
    /**
     * Enums serialize by name, yet inserting a constant mid-list still shifts ordinal() values for
     * anything relying on them.
     */
    public enum RoutePlanStates implements Serializable {
        CHOOSE_DEST_STATE,
        CHOOSE_ORIGIN_STATE,
        CHANGE_DEST_STATE,
        ROUTE_PLAN_STATE,
        CHOOSE_ROUTE_STATE,
        SINGLE_ROUTE_STATE,
        STOP_TIMES_STATE
    }

    public enum TransitMode {
        BUS,
        SUBWAY,
        TRAIN,
        TRAM,
        RAIL
    }

    public enum TransitPreference {
        BEST_ROUTE,
        LESS_WALKING,
        FEWER_TRANSFERS
    }

    public enum TravelMode {
        TRANSIT,
        WALKING,
        DRIVING,
        BICYCLING
    }
}
