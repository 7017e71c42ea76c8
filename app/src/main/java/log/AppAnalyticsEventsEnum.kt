/*
 * Lists the analytics event names, with each constant carrying the string actually sent as its
 * value. Several flows are split into stages such as attempt, request, fail and success, and most
 * ride status events have a matching variant whose value ends in _push.
 */
package log

enum class AppAnalyticsEventsEnum(val value: String) {
    TIKTAK_HOME_BTN("tiktak_home_btn"),
    STATION_HOME_BTN("station_home_btn"),

    /**
     * The value does not follow the constant name here (tk_map_button, not tiktak_map_btn), so
     * match on value, not name, when reading sent events.
     */
    TIKTAK_MAP_BTN("tk_map_button"),

    /**
     * The route search and booking groups each have attempt, request, fail and success stages; the
     * search group below has only fail, progress fail and success.
     */
    ROUTE_SEARCH_ATTEMPT("route_search_attempt"),
    ROUTE_SEARCH_REQUEST("route_search_request"),
    ROUTE_SEARCH_FAIL("route_search_fail"),
    ROUTE_SEARCH_SUCCESS("route_search_success"),

    TIKTAK_SEARCH_FAIL("tiktak_search_fail"),
    TIKTAK_SEARCH_PROGRESS_FAIL("tiktak_search_progress_fail"),
    TIKTAK_SEARCH_SUCCESS("tiktak_search_success"),


    TIKTAK_BOOK_ATTEMPT("tiktak_book_attempt"),
    TIKTAK_BOOK_REQUEST("tiktak_book_request"),
    TIKTAK_BOOK_FAIL("tiktak_book_fail"),
    TIKTAK_BOOK_SUCCESS("tiktak_book_success"),

    DEEPLINK_INVOKED("deeplink_invoked"),

    /**
     * From here on the values use the shorter tk_ prefix while the names keep TIKTAK_, except
     * TIKTAK_DISCOUNTS.
     */
    TIKTAK_RATE_RIDE_INTERNAL("tk_rate_ride_internal"),
    TIKTAK_RATE_RIDE_STORE_OPEN ("tk_rate_ride_store_open"),

    TIKTAK_RIDE_ACTIVE("tk_ride_active"),
    TIKTAK_RIDE_PU_V_ARRIVING("tk_ride_pu_v_arriving"),
    TIKTAK_RIDE_PU_V_ARRIVED("tk_ride_pu_v_arrived"),
    TIKTAK_RIDE_PU_BOARDED("tk_ride_pu_boarded"),
    TIKTAK_RIDE_DO_APPROACHING("tk_ride_do_approaching"),
    TIKTAK_RIDE_DO_COMPLETED("tk_ride_do_completed"),

    TIKTAK_BOOK_CONFIRMATION_SHOWN("tk_book_confirmation_shown"),
    /**
     * This one has no counterpart without the _push suffix, unlike the push events after it.
     */
    TIKTAK_RIDE_PU_DETERMINE_PUSH("tk_ride_pu_determine_push"),
    TIKTAK_RIDE_ACTIVE_PUSH("tk_ride_active_push"),
    TIKTAK_RIDE_PU_V_ARRIVING_PUSH("tk_ride_pu_v_arriving_push"),
    TIKTAK_RIDE_PU_V_ARRIVED_PUSH("tk_ride_pu_v_arrived_push"),
    TIKTAK_RIDE_DO_APPROACHING_PUSH("tk_ride_do_approaching_push"),
    TIKTAK_RIDE_DO_COMPLETED_PUSH("tk_ride_do_completed_push"),

    TIKTAK_RIDE_CANCEL_REQUEST("tk_ride_cancel_request"),
    TIKTAK_RIDE_CANCEL_SUCCESS("tk_ride_cancel_success"),
    TIKTAK_RIDE_CANCEL_FAIL("tk_ride_cancel_fail"),

    TIKTAK_SCHEDULEDRIDE_CANCEL_REQUEST("tk_scheduledride_cancel_request"),
    TIKTAK_SCHEDULEDRIDE_CANCEL_SUCCESS("tk_scheduledride_cancel_success"),
    TIKTAK_SCHEDULEDRIDE_CANCEL_FAIL("tk_scheduledride_cancel_fail"),

    TIKTAK_DISCOUNTS("tiktak_discounts"),

    TEST_QA("test_qa")
}
