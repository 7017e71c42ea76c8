/*
 * Static hook points for user actions in the main view, the menu, location permission, ticket
 * purchase and checkout. Every method here has an empty body, so each call returns at once,
 * changes no state and ignores any arguments passed to it.
 */
package utils;

import classes.SiteSymbol;
import classes.Trips;

import java.util.List;

public class EventsUtils {

    public static void dateTimeContinueTapped() {

    }

    //-----------------------------------------------------------------------------------------------------
    // main view events
    //-----------------------------------------------------------------------------------------------------
    public static void mainBuyTickets() {

    }

    public static void mainContactUs() {

    }

    public static void mainSearchDestination() {

    }

    public static void mainAroundMeStations() {

    }

    public static void menuBenefits() {

    }

    public static void menuBuyTickets() {

    }

    public static void menuContactUs() {

    }

    public static void menuFreeSearch() {

    }

    public static void menuRealTimeSearch() {

    }

    public static void menuOriginAndDestinationSearch() {

    }
    //-----------------------------------------------------------------------------------------------------
    // location
    //-----------------------------------------------------------------------------------------------------
    public static void allowedLocation() {

    }

    /**
     * Like allowedLocation, this has no body, so calling it when location is denied has no side
     * effect.
     */
    public static void deniedLocation() {

    }

    //-----------------------------------------------------------------------------------------------------
    // buy ticket
    //-----------------------------------------------------------------------------------------------------
    public static void whereToContinueTapped() {

    }

    public static void dateFromSelected() {

    }

    public static void timeFromSelected() {

    }

    public static void dateToSelected() {

    }

    public static void timeToSelected() {

    }

    public static void passengerTypeContinueTapped() {

    }

    public static void tripTypeSelected() {

    }

    public static void tripDirectionsSelected() {

    }

    /**
     * The station string and the site symbol list are accepted but not read, so passing null has
     * no effect.
     */
    public static void logTripSiteSymbols(String gtdOriginalStation, List<SiteSymbol> siteSymbols) {

    }

    /**
     * Origin, destinations and the trip object are not read, so any value, including null, is
     * accepted.
     */
    public static void logTripDetails(String origin, String destinations, Trips trip) {

    }

    public static void continueToPurchaseTapped() {

    }

    //-----------------------------------------------------------------------------------------------------
    // checking out
    //-----------------------------------------------------------------------------------------------------
    public static void paymentTypeTapped() {

    }

    public static void purchaseButtonTapped() {

    }

    /**
     * Calling this after a purchase finishes does nothing, as with the other checkout hooks.
     */
    public static void purchaseComplete() {

    }
}
