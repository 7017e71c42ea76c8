/*
 * Forwards analytics events to AppAnalytics.postEvent, using each event's string value both as the
 * event name and as the sole "data" entry of a new map. The enums bind Kotlin constants to the
 * names actually sent.
 */
package tordavex

import log.AppAnalytics

object AppsFlyerManager {

    fun postEvent(key: AppsFlyerKeys, event: AppsFlyerEvents) {
        // For EVENT_DID_PERFORM_REGISTER this posts the name "RegisterComplete" with the map
        // {"data": "RegisterComplete"}.
        AppAnalytics.postEvent(event.value, hashMapOf("data" to event.value))
    }

    fun postEvent(event: AppsFlyerEvents) {
        AppAnalytics.postEvent(event.value, hashMapOf("data" to event.value))
    }

    enum class AppsFlyerKeys(val value: String) {
        ACTION("action"),
        EVENT("event")
    }

    /**
     * Constant names differ from the sent names, so PURCHASE_DONE posts "TikTakBooked".
     */
    enum class AppsFlyerEvents(val value: String) {
        EVENT_RIDE_COMPLETED_SUCCSSFULLY("PurchaseCompleted"),
        EVENT_DID_PERFORM_REGISTER("RegisterComplete"),

        TIKTAK_CREDIT_REGISTRATION_COMPLETED("TikTakCreditRegistrationCompleted"),
        TIKTAK_AUTH_COMPLETED("TikTakAuthCompleted"),

        EVENT_DID_FINISH_TICKETS_PAYMENT("MultipassPurchased"),
        ACTION_DID_TAPPED_SIDE_MENU("TikTakMenu"),
        ACTION_DID_TAPPED_TICKETS("BuyTickets"),
        DISPLAY_ABOUT_TIKTAK("TikTakDisplay"),
        DISPLAY_DISCOUNTS("TikTakDiscounts"),
        DISPLAY_PAYMENTS_AND_RIDES("PaymentRides"),

        SEARCH_RESULT("SearchResult"),
        REGISTER_NUMBER_CHECK("RegisterNumberCheck"),
        REGISTER_NAME("RegisterName"),
        REGISTER_CARD("RegisterCard"),
        PURCHASE_START("TikTakConfirmRide"),
        PURCHASE_DONE("TikTakBooked"),

        SCHEDULE_REQUEST("ScheduleRequest"),

        ACTION_CUSTOMER_SERVICE_FROM_RIDE_CONTROLLER("TikTakChosen")


    }


}
