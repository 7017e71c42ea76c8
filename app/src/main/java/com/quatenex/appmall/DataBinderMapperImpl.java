/*
 * Maps layout values and root-view tag strings to binding objects for 77 layouts, so that an
 * inflated view can be turned into its matching binding class. getDataBinder first translates a
 * layout value through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 77. It then checks
 * the root view's tag against the one string expected for that layout, and it constructs the
 * binding only on an exact match. getLayoutId runs the other way through InnerLayoutIdLookup, from
 * a tag string back to the layout value, and convertBrIdToString reads InnerBrLookup. All tables
 * are filled in static initializers, nothing in this class writes to them afterwards, and
 * collectDependencies names one further mapper to consult.
 */
package com.quatenex.appmall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatenex.appmall.databinding.ActivityAdrressesBindingImpl;
import com.quatenex.appmall.databinding.ActivityResultsPopupBindingImpl;
import com.quatenex.appmall.databinding.ActivityTimeMainPageDialogBindingImpl;
import com.quatenex.appmall.databinding.BottomButtonBarBindingImpl;
import com.quatenex.appmall.databinding.DialogAgenciesBindingImpl;
import com.quatenex.appmall.databinding.DialogBookFailBindingImpl;
import com.quatenex.appmall.databinding.DialogDepartureTimeBindingImpl;
import com.quatenex.appmall.databinding.DialogExpirationBindingImpl;
import com.quatenex.appmall.databinding.DialogFilterRoutePlanBindingImpl;
import com.quatenex.appmall.databinding.DialogPushPopupBindingImpl;
import com.quatenex.appmall.databinding.DialogUpdateBindingImpl;
import com.quatenex.appmall.databinding.DialogVerifyPurchaseBindingImpl;
import com.quatenex.appmall.databinding.DialogWhatsNewBindingImpl;
import com.quatenex.appmall.databinding.EggedLogoToolbarBindingImpl;
import com.quatenex.appmall.databinding.EggedOnTheWayBindingImpl;
import com.quatenex.appmall.databinding.FragmentBalanceRideBindingImpl;
import com.quatenex.appmall.databinding.FragmentCacnelRideReasonBindingImpl;
import com.quatenex.appmall.databinding.FragmentChooseDestinationBindingImpl;
import com.quatenex.appmall.databinding.FragmentDetailsBindingImpl;
import com.quatenex.appmall.databinding.FragmentDisctountBindingImpl;
import com.quatenex.appmall.databinding.FragmentFutureTravelTabBindingImpl;
import com.quatenex.appmall.databinding.FragmentFutureTripBookedBindingImpl;
import com.quatenex.appmall.databinding.FragmentMapRouteBindingImpl;
import com.quatenex.appmall.databinding.FragmentPaymentFailedBindingImpl;
import com.quatenex.appmall.databinding.FragmentPhoneAuthenticationBindingImpl;
import com.quatenex.appmall.databinding.FragmentPlanRouteBindingImpl;
import com.quatenex.appmall.databinding.FragmentPurchasesTabBindingImpl;
import com.quatenex.appmall.databinding.FragmentRatingTripBindingImpl;
import com.quatenex.appmall.databinding.FragmentRatingTripNewBindingImpl;
import com.quatenex.appmall.databinding.FragmentRoutesListBindingImpl;
import com.quatenex.appmall.databinding.FragmentSingleRouteBindingImpl;
import com.quatenex.appmall.databinding.FragmentStopTimesBindingImpl;
import com.quatenex.appmall.databinding.FragmentThankYouBindingImpl;
import com.quatenex.appmall.databinding.FragmentTravelDescriptionBindingImpl;
import com.quatenex.appmall.databinding.FragmentTravelModeBindingImpl;
import com.quatenex.appmall.databinding.FragmentTravelTabBindingImpl;
import com.quatenex.appmall.databinding.FutureTravelItemBindingImpl;
import com.quatenex.appmall.databinding.ItemDestinationPinBindingImpl;
import com.quatenex.appmall.databinding.ItemDestinationStepBindingImpl;
import com.quatenex.appmall.databinding.ItemLinePresenterBindingImpl;
import com.quatenex.appmall.databinding.ItemLineStepBindingImpl;
import com.quatenex.appmall.databinding.ItemOriginPinBindingImpl;
import com.quatenex.appmall.databinding.ItemOriginStepBindingImpl;
import com.quatenex.appmall.databinding.ItemPlaceAutocompleteBindingImpl;
import com.quatenex.appmall.databinding.ItemRouteBindingImpl;
import com.quatenex.appmall.databinding.ItemRouteInCityBindingImpl;
import com.quatenex.appmall.databinding.ItemSeparatorArrowBindingImpl;
import com.quatenex.appmall.databinding.ItemStopNameBindingImpl;
import com.quatenex.appmall.databinding.ItemStopTimeBindingImpl;
import com.quatenex.appmall.databinding.ItemTicketBindingImpl;
import com.quatenex.appmall.databinding.ItemTravelBindingImpl;
import com.quatenex.appmall.databinding.ItemWalkingItemBindingImpl;
import com.quatenex.appmall.databinding.ItemWalkingStepBindingImpl;
import com.quatenex.appmall.databinding.LastSearchLayoutBindingImpl;
import com.quatenex.appmall.databinding.LayoutAgenciesTooltipBindingImpl;
import com.quatenex.appmall.databinding.LayoutBottomSheetRouteBindingImpl;
import com.quatenex.appmall.databinding.MainFragmentEggedInCityLayoutBindingImpl;
import com.quatenex.appmall.databinding.PaymentChooserBindingImpl;
import com.quatenex.appmall.databinding.PaymentOptItemBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityHeaderBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityHeaderMapScreenBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityHeaderTravelScreenBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityJourneyPaymentRowBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityPickupDropoffBindingImpl;
import com.quatenex.appmall.databinding.RouteInCityTransitDetailsBindingImpl;
import com.quatenex.appmall.databinding.RowAreaTripBindingImpl;
import com.quatenex.appmall.databinding.RowFeedBackBindingImpl;
import com.quatenex.appmall.databinding.RowLastSearchBindingImpl;
import com.quatenex.appmall.databinding.RowLineNumberBindingImpl;
import com.quatenex.appmall.databinding.RowPathPlanBindingImpl;
import com.quatenex.appmall.databinding.RowQuestionBindingImpl;
import com.quatenex.appmall.databinding.RowRealTimeResultBindingImpl;
import com.quatenex.appmall.databinding.RowRealTimeStationBindingImpl;
import com.quatenex.appmall.databinding.RowSearchBindingImpl;
import com.quatenex.appmall.databinding.RowStationBindingImpl;
import com.quatenex.appmall.databinding.TiktakActiveRideBindingImpl;
import com.quatenex.appmall.databinding.TravelModeBusDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods. It keeps no instance
 * state, so every instance behaves the same and all of them share the static tables. Three
 * parallel tables must stay in step for a layout to work: the LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, the switch case in getDataBinder that checks the tag, and the
 * tag-to-layout entry in InnerLayoutIdLookup. Adding a layout means adding one of each plus its
 * import. Leaving one out makes that layout either return null from getDataBinder or report 0 from
 * getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that by treating any result above 0 as a known layout. A layout given
   * the value 0 would be indistinguishable from an unknown one, and its binding would never be
   * built.
   */
  private static final int LAYOUT_ACTIVITYADRRESSES = 1;

  /**
   * These constants are only used as switch labels and lookup values inside this class. They are
   * unique and run without gaps from 1 to 77. Two layouts sharing a value would not compile, since
   * the switch would then hold duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYRESULTSPOPUP = 2;

  private static final int LAYOUT_ACTIVITYTIMEMAINPAGEDIALOG = 3;

  private static final int LAYOUT_BOTTOMBUTTONBAR = 4;

  private static final int LAYOUT_DIALOGAGENCIES = 5;

  private static final int LAYOUT_DIALOGBOOKFAIL = 6;

  private static final int LAYOUT_DIALOGDEPARTURETIME = 7;

  private static final int LAYOUT_DIALOGEXPIRATION = 8;

  private static final int LAYOUT_DIALOGFILTERROUTEPLAN = 9;

  private static final int LAYOUT_DIALOGPUSHPOPUP = 10;

  private static final int LAYOUT_DIALOGUPDATE = 11;

  private static final int LAYOUT_DIALOGVERIFYPURCHASE = 12;

  private static final int LAYOUT_DIALOGWHATSNEW = 13;

  /**
   * The constants follow the alphabetical order of the layout names, but no lookup depends on that
   * order. Only the uniqueness of each number and its pairing in the put calls matter, so a new
   * layout can take the next free number wherever its name sorts.
   */
  private static final int LAYOUT_EGGEDLOGOTOOLBAR = 14;

  private static final int LAYOUT_EGGEDONTHEWAY = 15;

  private static final int LAYOUT_FRAGMENTBALANCERIDE = 16;

  private static final int LAYOUT_FRAGMENTCACNELRIDEREASON = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEDESTINATION = 18;

  private static final int LAYOUT_FRAGMENTDETAILS = 19;

  private static final int LAYOUT_FRAGMENTDISCTOUNT = 20;

  private static final int LAYOUT_FRAGMENTFUTURETRAVELTAB = 21;

  private static final int LAYOUT_FRAGMENTFUTURETRIPBOOKED = 22;

  private static final int LAYOUT_FRAGMENTMAPROUTE = 23;

  private static final int LAYOUT_FRAGMENTPAYMENTFAILED = 24;

  private static final int LAYOUT_FRAGMENTPHONEAUTHENTICATION = 25;

  private static final int LAYOUT_FRAGMENTPLANROUTE = 26;

  private static final int LAYOUT_FRAGMENTPURCHASESTAB = 27;

  private static final int LAYOUT_FRAGMENTRATINGTRIP = 28;

  /**
   * fragment_rating_trip and fragment_rating_trip_new get numbers 28 and 29 and are checked
   * separately. Each case accepts only its own tag, so a view tagged for one of them can never
   * produce the binding of the other.
   */
  private static final int LAYOUT_FRAGMENTRATINGTRIPNEW = 29;

  private static final int LAYOUT_FRAGMENTROUTESLIST = 30;

  private static final int LAYOUT_FRAGMENTSINGLEROUTE = 31;

  private static final int LAYOUT_FRAGMENTSTOPTIMES = 32;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 33;

  private static final int LAYOUT_FRAGMENTTRAVELDESCRIPTION = 34;

  private static final int LAYOUT_FRAGMENTTRAVELMODE = 35;

  private static final int LAYOUT_FRAGMENTTRAVELTAB = 36;

  private static final int LAYOUT_FUTURETRAVELITEM = 37;

  private static final int LAYOUT_ITEMDESTINATIONPIN = 38;

  private static final int LAYOUT_ITEMDESTINATIONSTEP = 39;

  private static final int LAYOUT_ITEMLINEPRESENTER = 40;

  private static final int LAYOUT_ITEMLINESTEP = 41;

  private static final int LAYOUT_ITEMORIGINPIN = 42;

  private static final int LAYOUT_ITEMORIGINSTEP = 43;

  private static final int LAYOUT_ITEMPLACEAUTOCOMPLETE = 44;

  private static final int LAYOUT_ITEMROUTE = 45;

  private static final int LAYOUT_ITEMROUTEINCITY = 46;

  private static final int LAYOUT_ITEMSEPARATORARROW = 47;

  private static final int LAYOUT_ITEMSTOPNAME = 48;

  private static final int LAYOUT_ITEMSTOPTIME = 49;

  private static final int LAYOUT_ITEMTICKET = 50;

  private static final int LAYOUT_ITEMTRAVEL = 51;

  private static final int LAYOUT_ITEMWALKINGITEM = 52;

  private static final int LAYOUT_ITEMWALKINGSTEP = 53;

  private static final int LAYOUT_LASTSEARCHLAYOUT = 54;

  private static final int LAYOUT_LAYOUTAGENCIESTOOLTIP = 55;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETROUTE = 56;

  private static final int LAYOUT_MAINFRAGMENTEGGEDINCITYLAYOUT = 57;

  private static final int LAYOUT_PAYMENTCHOOSER = 58;

  private static final int LAYOUT_PAYMENTOPTITEM = 59;

  private static final int LAYOUT_ROUTEINCITYHEADER = 60;

  private static final int LAYOUT_ROUTEINCITYHEADERMAPSCREEN = 61;

  private static final int LAYOUT_ROUTEINCITYHEADERTRAVELSCREEN = 62;

  private static final int LAYOUT_ROUTEINCITYJOURNEYPAYMENTROW = 63;

  private static final int LAYOUT_ROUTEINCITYPICKUPDROPOFF = 64;

  private static final int LAYOUT_ROUTEINCITYTRANSITDETAILS = 65;

  private static final int LAYOUT_ROWAREATRIP = 66;

  private static final int LAYOUT_ROWFEEDBACK = 67;

  private static final int LAYOUT_ROWLASTSEARCH = 68;

  private static final int LAYOUT_ROWLINENUMBER = 69;

  private static final int LAYOUT_ROWPATHPLAN = 70;

  private static final int LAYOUT_ROWQUESTION = 71;

  private static final int LAYOUT_ROWREALTIMERESULT = 72;

  private static final int LAYOUT_ROWREALTIMESTATION = 73;

  private static final int LAYOUT_ROWSEARCH = 74;

  private static final int LAYOUT_ROWSTATION = 75;

  private static final int LAYOUT_TIKTAKACTIVERIDE = 76;

  /**
   * 77 is the highest local number and equals the count of layouts, which is why both lookup
   * tables are created with an initial capacity of 77.
   */
  private static final int LAYOUT_TRAVELMODEBUSDETAILS = 77;

  /**
   * Keyed by the R.layout value that callers pass as layoutId, and holds the local number.
   * SparseIntArray keeps its keys sorted and finds them by binary search without boxing int keys.
   * The 77 is only the starting capacity, so a later put beyond that count would still be stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // The static block runs once, when the class is first initialized and before any method can
    // read the table. Java runs class initialization under a lock, so every thread sees the
    // finished table. If two R.layout values passed here were equal, the later put would overwrite
    // the earlier one and the first layout would stop resolving.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.activity_adrresses, LAYOUT_ACTIVITYADRRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.activity_results_popup, LAYOUT_ACTIVITYRESULTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.activity_time_main_page_dialog, LAYOUT_ACTIVITYTIMEMAINPAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.bottom_button_bar, LAYOUT_BOTTOMBUTTONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_agencies, LAYOUT_DIALOGAGENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_book_fail, LAYOUT_DIALOGBOOKFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_departure_time, LAYOUT_DIALOGDEPARTURETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_expiration, LAYOUT_DIALOGEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_filter_route_plan, LAYOUT_DIALOGFILTERROUTEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_push_popup, LAYOUT_DIALOGPUSHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_verify_purchase, LAYOUT_DIALOGVERIFYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.dialog_whats_new, LAYOUT_DIALOGWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.egged_logo_toolbar, LAYOUT_EGGEDLOGOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.egged_on_the_way, LAYOUT_EGGEDONTHEWAY);
    // Worked example: when fragment_balance_ride's R.layout value is passed to getDataBinder, this
    // entry yields 16, and the switch then runs the LAYOUT_FRAGMENTBALANCERIDE case, which expects
    // the tag "layout/fragment_balance_ride_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_balance_ride, LAYOUT_FRAGMENTBALANCERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_cacnel_ride_reason, LAYOUT_FRAGMENTCACNELRIDEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_choose_destination, LAYOUT_FRAGMENTCHOOSEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_disctount, LAYOUT_FRAGMENTDISCTOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_future_travel_tab, LAYOUT_FRAGMENTFUTURETRAVELTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_future_trip_booked, LAYOUT_FRAGMENTFUTURETRIPBOOKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_map_route, LAYOUT_FRAGMENTMAPROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_payment_failed, LAYOUT_FRAGMENTPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_phone_authentication, LAYOUT_FRAGMENTPHONEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_plan_route, LAYOUT_FRAGMENTPLANROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_purchases_tab, LAYOUT_FRAGMENTPURCHASESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_rating_trip, LAYOUT_FRAGMENTRATINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_rating_trip_new, LAYOUT_FRAGMENTRATINGTRIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_routes_list, LAYOUT_FRAGMENTROUTESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_single_route, LAYOUT_FRAGMENTSINGLEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_stop_times, LAYOUT_FRAGMENTSTOPTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_travel_description, LAYOUT_FRAGMENTTRAVELDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_travel_mode, LAYOUT_FRAGMENTTRAVELMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.fragment_travel_tab, LAYOUT_FRAGMENTTRAVELTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.future_travel_item, LAYOUT_FUTURETRAVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_destination_pin, LAYOUT_ITEMDESTINATIONPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_destination_step, LAYOUT_ITEMDESTINATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_line_presenter, LAYOUT_ITEMLINEPRESENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_line_step, LAYOUT_ITEMLINESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_origin_pin, LAYOUT_ITEMORIGINPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_origin_step, LAYOUT_ITEMORIGINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_place_autocomplete, LAYOUT_ITEMPLACEAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_route, LAYOUT_ITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_route_in_city, LAYOUT_ITEMROUTEINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_separator_arrow, LAYOUT_ITEMSEPARATORARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_stop_name, LAYOUT_ITEMSTOPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_stop_time, LAYOUT_ITEMSTOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_travel, LAYOUT_ITEMTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_walking_item, LAYOUT_ITEMWALKINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.item_walking_step, LAYOUT_ITEMWALKINGSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.last_search_layout, LAYOUT_LASTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.layout_agencies_tooltip, LAYOUT_LAYOUTAGENCIESTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.layout_bottom_sheet_route, LAYOUT_LAYOUTBOTTOMSHEETROUTE);
    // Here main_fragment_lordatro_layout is filed under the LAYOUT_MAINFRAGMENTEGGEDINCITYLAYOUT
    // constant, number 57. It is this pairing, not the constant's name, that decides the outcome:
    // a layoutId for main_fragment_lordatro_layout lands in the case that builds
    // MainFragmentEggedInCityLayoutBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.main_fragment_lordatro_layout, LAYOUT_MAINFRAGMENTEGGEDINCITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.payment_chooser, LAYOUT_PAYMENTCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.payment_opt_item, LAYOUT_PAYMENTOPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_header, LAYOUT_ROUTEINCITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_header_map_screen, LAYOUT_ROUTEINCITYHEADERMAPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_header_travel_screen, LAYOUT_ROUTEINCITYHEADERTRAVELSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_journey_payment_row, LAYOUT_ROUTEINCITYJOURNEYPAYMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_pickup_dropoff, LAYOUT_ROUTEINCITYPICKUPDROPOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.route_in_city_transit_details, LAYOUT_ROUTEINCITYTRANSITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_area_trip, LAYOUT_ROWAREATRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_feed_back, LAYOUT_ROWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_last_search, LAYOUT_ROWLASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_line_number, LAYOUT_ROWLINENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_path_plan, LAYOUT_ROWPATHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_question, LAYOUT_ROWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_real_time_result, LAYOUT_ROWREALTIMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_real_time_station, LAYOUT_ROWREALTIMESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_search, LAYOUT_ROWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.row_station, LAYOUT_ROWSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.tiktak_active_ride, LAYOUT_TIKTAKACTIVERIDE);
    // Last of the 77 puts; the table now holds exactly one entry per LAYOUT_ constant. Any other
    // R.layout value reads back as 0 and is treated as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatenex.appmall.R.layout.travel_mode_bus_details, LAYOUT_TRAVELMODEBUSDETAILS);
  }

  /**
   * Builds the binding for one root view in four steps. It translates layoutId to a local number,
   * and returns null for an unknown layout without looking at the view. It throws RuntimeException
   * if a known layout's view has no tag. Finally it returns the new binding when the tag matches
   * exactly, and throws IllegalArgumentException otherwise. The same component and view that were
   * passed in go straight to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, so an unrecognized layoutId gives
    // 0 here instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts always map to 1 through 77. For 0 the whole block is skipped and the method
    // falls through to return null without touching the view, so a null view only fails, through
    // getTag, for layouts this class knows.
    if(localizedLayoutId > 0) {
      // The tag is read once and then reused both by the null check and by the case below. Only
      // the tag of the root view passed in is consulted; tags on its children play no part here.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so an untagged view fails with
      // RuntimeException for every known layout. A tag that is present but wrong fails later with
      // IllegalArgumentException, which lets callers tell the two cases apart by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one literal and then either returns a new binding
      // or throws. No case falls through to the next, and because the lookup only yields 1 to 77,
      // no known layout reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADRRESSES: {
          // The literal sits on the left of equals, so the comparison is well defined for any tag.
          // The tag is an Object, and a non-String tag such as an Integer simply compares unequal
          // and leads to the throw below, not to a ClassCastException.
          if ("layout/activity_adrresses_0".equals(tag)) {
            // Worked example: the layoutId for activity_adrresses gives local number 1, the tag
            // "layout/activity_adrresses_0" matches, and this constructor receives the same
            // component and view that getDataBinder was given.
            return new ActivityAdrressesBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses the tag's toString. For example, a view tagged
          // "layout/dialog_update_0" reaching this case yields "The tag for activity_adrresses is
          // invalid. Received: layout/dialog_update_0".
          throw new IllegalArgumentException("The tag for activity_adrresses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTSPOPUP: {
          if ("layout/activity_results_popup_0".equals(tag)) {
            return new ActivityResultsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_results_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMEMAINPAGEDIALOG: {
          if ("layout/activity_time_main_page_dialog_0".equals(tag)) {
            return new ActivityTimeMainPageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_main_page_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBUTTONBAR: {
          if ("layout/bottom_button_bar_0".equals(tag)) {
            return new BottomButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_button_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGENCIES: {
          if ("layout/dialog_agencies_0".equals(tag)) {
            return new DialogAgenciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agencies is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOOKFAIL: {
          if ("layout/dialog_book_fail_0".equals(tag)) {
            return new DialogBookFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_book_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEPARTURETIME: {
          if ("layout/dialog_departure_time_0".equals(tag)) {
            return new DialogDepartureTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_departure_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPIRATION: {
          if ("layout/dialog_expiration_0".equals(tag)) {
            return new DialogExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERROUTEPLAN: {
          if ("layout/dialog_filter_route_plan_0".equals(tag)) {
            return new DialogFilterRoutePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_route_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHPOPUP: {
          if ("layout/dialog_push_popup_0".equals(tag)) {
            return new DialogPushPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_popup is invalid. Received: " + tag);
        }
        // Worked example: dialog_update's R.layout value maps to 11. With the tag
        // "layout/dialog_update_0" a DialogUpdateBindingImpl is returned. The tag
        // "layout/dialog_update" fails equals and reaches the throw, because the match is exact
        // and case-sensitive.
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYPURCHASE: {
          if ("layout/dialog_verify_purchase_0".equals(tag)) {
            return new DialogVerifyPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHATSNEW: {
          if ("layout/dialog_whats_new_0".equals(tag)) {
            return new DialogWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_whats_new is invalid. Received: " + tag);
        }
        // egged_logo_toolbar (14) and egged_on_the_way (15) are unrelated entries with their own
        // tags and bindings. Nothing in the lookup groups layouts by a shared name prefix.
        case  LAYOUT_EGGEDLOGOTOOLBAR: {
          if ("layout/egged_logo_toolbar_0".equals(tag)) {
            return new EggedLogoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egged_logo_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EGGEDONTHEWAY: {
          if ("layout/egged_on_the_way_0".equals(tag)) {
            return new EggedOnTheWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egged_on_the_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCERIDE: {
          if ("layout/fragment_balance_ride_0".equals(tag)) {
            return new FragmentBalanceRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCACNELRIDEREASON: {
          if ("layout/fragment_cacnel_ride_reason_0".equals(tag)) {
            return new FragmentCacnelRideReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cacnel_ride_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDESTINATION: {
          if ("layout/fragment_choose_destination_0".equals(tag)) {
            return new FragmentChooseDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCTOUNT: {
          if ("layout/fragment_disctount_0".equals(tag)) {
            return new FragmentDisctountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disctount is invalid. Received: " + tag);
        }
        // fragment_future_travel_tab (21), fragment_future_trip_booked (22) and future_travel_item
        // (37) are three separate layouts. Each accepts only its own full tag string, so similar
        // names never let one case accept another's view.
        case  LAYOUT_FRAGMENTFUTURETRAVELTAB: {
          if ("layout/fragment_future_travel_tab_0".equals(tag)) {
            return new FragmentFutureTravelTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_future_travel_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUTURETRIPBOOKED: {
          if ("layout/fragment_future_trip_booked_0".equals(tag)) {
            return new FragmentFutureTripBookedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_future_trip_booked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPROUTE: {
          if ("layout/fragment_map_route_0".equals(tag)) {
            return new FragmentMapRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTFAILED: {
          if ("layout/fragment_payment_failed_0".equals(tag)) {
            return new FragmentPaymentFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEAUTHENTICATION: {
          if ("layout/fragment_phone_authentication_0".equals(tag)) {
            return new FragmentPhoneAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANROUTE: {
          if ("layout/fragment_plan_route_0".equals(tag)) {
            return new FragmentPlanRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASESTAB: {
          if ("layout/fragment_purchases_tab_0".equals(tag)) {
            return new FragmentPurchasesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGTRIP: {
          if ("layout/fragment_rating_trip_0".equals(tag)) {
            return new FragmentRatingTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_trip is invalid. Received: " + tag);
        }
        // Worked example: a view tagged "layout/fragment_rating_trip_0" but passed with
        // fragment_rating_trip_new's layoutId reaches this case as number 29. It fails the equals
        // test, and the throw below reports "fragment_rating_trip_new" together with the received
        // tag.
        case  LAYOUT_FRAGMENTRATINGTRIPNEW: {
          if ("layout/fragment_rating_trip_new_0".equals(tag)) {
            return new FragmentRatingTripNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_trip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESLIST: {
          if ("layout/fragment_routes_list_0".equals(tag)) {
            return new FragmentRoutesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEROUTE: {
          if ("layout/fragment_single_route_0".equals(tag)) {
            return new FragmentSingleRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPTIMES: {
          if ("layout/fragment_stop_times_0".equals(tag)) {
            return new FragmentStopTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_times is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKYOU: {
          if ("layout/fragment_thank_you_0".equals(tag)) {
            return new FragmentThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELDESCRIPTION: {
          if ("layout/fragment_travel_description_0".equals(tag)) {
            return new FragmentTravelDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELMODE: {
          if ("layout/fragment_travel_mode_0".equals(tag)) {
            return new FragmentTravelModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELTAB: {
          if ("layout/fragment_travel_tab_0".equals(tag)) {
            return new FragmentTravelTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FUTURETRAVELITEM: {
          if ("layout/future_travel_item_0".equals(tag)) {
            return new FutureTravelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for future_travel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESTINATIONPIN: {
          if ("layout/item_destination_pin_0".equals(tag)) {
            return new ItemDestinationPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_destination_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESTINATIONSTEP: {
          if ("layout/item_destination_step_0".equals(tag)) {
            return new ItemDestinationStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_destination_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEPRESENTER: {
          if ("layout/item_line_presenter_0".equals(tag)) {
            return new ItemLinePresenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_presenter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINESTEP: {
          if ("layout/item_line_step_0".equals(tag)) {
            return new ItemLineStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORIGINPIN: {
          if ("layout/item_origin_pin_0".equals(tag)) {
            return new ItemOriginPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_origin_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORIGINSTEP: {
          if ("layout/item_origin_step_0".equals(tag)) {
            return new ItemOriginStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_origin_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEAUTOCOMPLETE: {
          if ("layout/item_place_autocomplete_0".equals(tag)) {
            return new ItemPlaceAutocompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_autocomplete is invalid. Received: " + tag);
        }
        // item_route and item_route_in_city share a prefix, but the comparison is whole-string
        // equality. "layout/item_route_0" therefore never matches the item_route_in_city case, and
        // the reverse holds as well.
        case  LAYOUT_ITEMROUTE: {
          if ("layout/item_route_0".equals(tag)) {
            return new ItemRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEINCITY: {
          if ("layout/item_route_in_city_0".equals(tag)) {
            return new ItemRouteInCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_in_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEPARATORARROW: {
          if ("layout/item_separator_arrow_0".equals(tag)) {
            return new ItemSeparatorArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_separator_arrow is invalid. Received: " + tag);
        }
        // item_stop_name is 48 and item_stop_time is 49. A view inflated from item_stop_time but
        // passed with item_stop_name's layoutId lands in case 48, compares
        // "layout/item_stop_time_0" against "layout/item_stop_name_0" and throws. A mismatched
        // layoutId and view therefore surface as an exception rather than as a wrong binding.
        case  LAYOUT_ITEMSTOPNAME: {
          if ("layout/item_stop_name_0".equals(tag)) {
            return new ItemStopNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPTIME: {
          if ("layout/item_stop_time_0".equals(tag)) {
            return new ItemStopTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new ItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVEL: {
          if ("layout/item_travel_0".equals(tag)) {
            return new ItemTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKINGITEM: {
          if ("layout/item_walking_item_0".equals(tag)) {
            return new ItemWalkingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walking_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKINGSTEP: {
          if ("layout/item_walking_step_0".equals(tag)) {
            return new ItemWalkingStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walking_step is invalid. Received: " + tag);
        }
        // last_search_layout (54) and row_last_search (68) are separate entries despite their
        // similar names. This case returns LastSearchLayoutBindingImpl, while number 68 returns
        // RowLastSearchBindingImpl.
        case  LAYOUT_LASTSEARCHLAYOUT: {
          if ("layout/last_search_layout_0".equals(tag)) {
            return new LastSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAGENCIESTOOLTIP: {
          if ("layout/layout_agencies_tooltip_0".equals(tag)) {
            return new LayoutAgenciesTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agencies_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETROUTE: {
          if ("layout/layout_bottom_sheet_route_0".equals(tag)) {
            return new LayoutBottomSheetRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_route is invalid. Received: " + tag);
        }
        // The tag and the error text both use main_fragment_lordatro_layout, which matches the put
        // that assigned number 57. A view tagged "layout/main_fragment_lordatro_layout_0" thus
        // yields MainFragmentEggedInCityLayoutBindingImpl.
        case  LAYOUT_MAINFRAGMENTEGGEDINCITYLAYOUT: {
          if ("layout/main_fragment_lordatro_layout_0".equals(tag)) {
            return new MainFragmentEggedInCityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_lordatro_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCHOOSER: {
          if ("layout/payment_chooser_0".equals(tag)) {
            return new PaymentChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPTITEM: {
          if ("layout/payment_opt_item_0".equals(tag)) {
            return new PaymentOptItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_opt_item is invalid. Received: " + tag);
        }
        // route_in_city_header (60), its map-screen variant (61) and its travel-screen variant
        // (62) are three independent layouts with three binding classes. A view from one variant
        // passed with another's layoutId throws here rather than being adapted.
        case  LAYOUT_ROUTEINCITYHEADER: {
          if ("layout/route_in_city_header_0".equals(tag)) {
            return new RouteInCityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINCITYHEADERMAPSCREEN: {
          if ("layout/route_in_city_header_map_screen_0".equals(tag)) {
            return new RouteInCityHeaderMapScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_header_map_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINCITYHEADERTRAVELSCREEN: {
          if ("layout/route_in_city_header_travel_screen_0".equals(tag)) {
            return new RouteInCityHeaderTravelScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_header_travel_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINCITYJOURNEYPAYMENTROW: {
          if ("layout/route_in_city_journey_payment_row_0".equals(tag)) {
            return new RouteInCityJourneyPaymentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_journey_payment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINCITYPICKUPDROPOFF: {
          if ("layout/route_in_city_pickup_dropoff_0".equals(tag)) {
            return new RouteInCityPickupDropoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_pickup_dropoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEINCITYTRANSITDETAILS: {
          if ("layout/route_in_city_transit_details_0".equals(tag)) {
            return new RouteInCityTransitDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_in_city_transit_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAREATRIP: {
          if ("layout/row_area_trip_0".equals(tag)) {
            return new RowAreaTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_area_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFEEDBACK: {
          if ("layout/row_feed_back_0".equals(tag)) {
            return new RowFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLASTSEARCH: {
          if ("layout/row_last_search_0".equals(tag)) {
            return new RowLastSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_last_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLINENUMBER: {
          if ("layout/row_line_number_0".equals(tag)) {
            return new RowLineNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_line_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPATHPLAN: {
          if ("layout/row_path_plan_0".equals(tag)) {
            return new RowPathPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_path_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWQUESTION: {
          if ("layout/row_question_0".equals(tag)) {
            return new RowQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_question is invalid. Received: " + tag);
        }
        // row_real_time_result (72) and row_real_time_station (73) differ only in the last word of
        // their tags. The exact equals keeps them apart, each returning its own binding class.
        case  LAYOUT_ROWREALTIMERESULT: {
          if ("layout/row_real_time_result_0".equals(tag)) {
            return new RowRealTimeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_real_time_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREALTIMESTATION: {
          if ("layout/row_real_time_station_0".equals(tag)) {
            return new RowRealTimeStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_real_time_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCH: {
          if ("layout/row_search_0".equals(tag)) {
            return new RowSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTATION: {
          if ("layout/row_station_0".equals(tag)) {
            return new RowStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_station is invalid. Received: " + tag);
        }
        // tiktak_active_ride is number 76 and follows the same rule as every other case: the exact
        // tag returns TiktakActiveRideBindingImpl, and any other non-null tag throws.
        case  LAYOUT_TIKTAKACTIVERIDE: {
          if ("layout/tiktak_active_ride_0".equals(tag)) {
            return new TiktakActiveRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tiktak_active_ride is invalid. Received: " + tag);
        }
        // Last case, number 77. After it the switch has a case for every value the lookup can
        // produce, so the switch needs no default.
        case  LAYOUT_TRAVELMODEBUSDETAILS: {
          if ("layout/travel_mode_bus_details_0".equals(tag)) {
            return new TravelModeBusDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_mode_bus_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning layoutId is not one of the 77. Returning
    // null instead of throwing signals that this mapper has no binding for the layout, which lets
    // a caller holding other mappers, such as the one from collectDependencies, try those instead.
    return null;
  }

  /**
   * Overload taking several root views. None of the 77 layouts here is built from an array of
   * views, so this method never constructs a binding. It returns null in every case that does not
   * throw, and its only effect is to check the first view's tag for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 standing for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for known layouts. The && short-circuits, so
    // for an unknown layout views[0] is never read; for a known layout a null element there would
    // fail on getTag.
    if(localizedLayoutId > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a correctly tagged known layout ends here with null, because no case builds a binding
    // from an array of views.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string back into its R.layout value through
   * InnerLayoutIdLookup. The result 0 stands for no such layout, so callers must test for 0 before
   * using it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap.get(null) would only return null here anyway, so the
    // early return mainly avoids initializing the nested lookup class for a call that cannot
    // succeed.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 77-entry
    // map is built only when a tag lookup is actually made. Worked example: "layout/row_search_0"
    // yields the row_search value, while "row_search" alone yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; handing back a null Integer as int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric id to its name through InnerBrLookup. Only 0 is registered, mapping to
   * "_all". Any other id returns null, because SparseArray.get returns null for a missing key, and
   * this method passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers whose tables are to be searched as well; here there is just the
   * library's baseAdapters mapper. A new list and a new mapper object are created on every call,
   * so a caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that mapper has the same simple name, DataBinderMapperImpl,
    // as this class, so an unqualified name would refer to this class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a static nested class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * final fixes the reference, not the contents; within this class only the static block below
     * writes to it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout value, mirroring the tag literals tested in
   * getDataBinder. Each key here must equal the literal its case compares against; otherwise
   * getLayoutId and getDataBinder disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 77 is rounded up to a power of two, 128, which gives a resize
     * threshold of 96 at the default load factor of 0.75. The 77 puts below therefore never
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is paired with the same R.layout value that INTERNAL_LAYOUT_ID_LOOKUP uses as its
      // key, so a round trip works. Worked example: getLayoutId("layout/activity_adrresses_0")
      // gives activity_adrresses's value, that value maps to 1, and getDataBinder with a view
      // carrying the same tag returns ActivityAdrressesBindingImpl.
      sKeys.put("layout/activity_adrresses_0", com.quatenex.appmall.R.layout.activity_adrresses);
      sKeys.put("layout/activity_results_popup_0", com.quatenex.appmall.R.layout.activity_results_popup);
      sKeys.put("layout/activity_time_main_page_dialog_0", com.quatenex.appmall.R.layout.activity_time_main_page_dialog);
      sKeys.put("layout/bottom_button_bar_0", com.quatenex.appmall.R.layout.bottom_button_bar);
      sKeys.put("layout/dialog_agencies_0", com.quatenex.appmall.R.layout.dialog_agencies);
      sKeys.put("layout/dialog_book_fail_0", com.quatenex.appmall.R.layout.dialog_book_fail);
      sKeys.put("layout/dialog_departure_time_0", com.quatenex.appmall.R.layout.dialog_departure_time);
      sKeys.put("layout/dialog_expiration_0", com.quatenex.appmall.R.layout.dialog_expiration);
      sKeys.put("layout/dialog_filter_route_plan_0", com.quatenex.appmall.R.layout.dialog_filter_route_plan);
      sKeys.put("layout/dialog_push_popup_0", com.quatenex.appmall.R.layout.dialog_push_popup);
      sKeys.put("layout/dialog_update_0", com.quatenex.appmall.R.layout.dialog_update);
      sKeys.put("layout/dialog_verify_purchase_0", com.quatenex.appmall.R.layout.dialog_verify_purchase);
      sKeys.put("layout/dialog_whats_new_0", com.quatenex.appmall.R.layout.dialog_whats_new);
      sKeys.put("layout/egged_logo_toolbar_0", com.quatenex.appmall.R.layout.egged_logo_toolbar);
      sKeys.put("layout/egged_on_the_way_0", com.quatenex.appmall.R.layout.egged_on_the_way);
      sKeys.put("layout/fragment_balance_ride_0", com.quatenex.appmall.R.layout.fragment_balance_ride);
      sKeys.put("layout/fragment_cacnel_ride_reason_0", com.quatenex.appmall.R.layout.fragment_cacnel_ride_reason);
      sKeys.put("layout/fragment_choose_destination_0", com.quatenex.appmall.R.layout.fragment_choose_destination);
      sKeys.put("layout/fragment_details_0", com.quatenex.appmall.R.layout.fragment_details);
      sKeys.put("layout/fragment_disctount_0", com.quatenex.appmall.R.layout.fragment_disctount);
      sKeys.put("layout/fragment_future_travel_tab_0", com.quatenex.appmall.R.layout.fragment_future_travel_tab);
      sKeys.put("layout/fragment_future_trip_booked_0", com.quatenex.appmall.R.layout.fragment_future_trip_booked);
      sKeys.put("layout/fragment_map_route_0", com.quatenex.appmall.R.layout.fragment_map_route);
      sKeys.put("layout/fragment_payment_failed_0", com.quatenex.appmall.R.layout.fragment_payment_failed);
      sKeys.put("layout/fragment_phone_authentication_0", com.quatenex.appmall.R.layout.fragment_phone_authentication);
      sKeys.put("layout/fragment_plan_route_0", com.quatenex.appmall.R.layout.fragment_plan_route);
      sKeys.put("layout/fragment_purchases_tab_0", com.quatenex.appmall.R.layout.fragment_purchases_tab);
      sKeys.put("layout/fragment_rating_trip_0", com.quatenex.appmall.R.layout.fragment_rating_trip);
      sKeys.put("layout/fragment_rating_trip_new_0", com.quatenex.appmall.R.layout.fragment_rating_trip_new);
      sKeys.put("layout/fragment_routes_list_0", com.quatenex.appmall.R.layout.fragment_routes_list);
      sKeys.put("layout/fragment_single_route_0", com.quatenex.appmall.R.layout.fragment_single_route);
      sKeys.put("layout/fragment_stop_times_0", com.quatenex.appmall.R.layout.fragment_stop_times);
      sKeys.put("layout/fragment_thank_you_0", com.quatenex.appmall.R.layout.fragment_thank_you);
      sKeys.put("layout/fragment_travel_description_0", com.quatenex.appmall.R.layout.fragment_travel_description);
      sKeys.put("layout/fragment_travel_mode_0", com.quatenex.appmall.R.layout.fragment_travel_mode);
      sKeys.put("layout/fragment_travel_tab_0", com.quatenex.appmall.R.layout.fragment_travel_tab);
      sKeys.put("layout/future_travel_item_0", com.quatenex.appmall.R.layout.future_travel_item);
      sKeys.put("layout/item_destination_pin_0", com.quatenex.appmall.R.layout.item_destination_pin);
      sKeys.put("layout/item_destination_step_0", com.quatenex.appmall.R.layout.item_destination_step);
      sKeys.put("layout/item_line_presenter_0", com.quatenex.appmall.R.layout.item_line_presenter);
      sKeys.put("layout/item_line_step_0", com.quatenex.appmall.R.layout.item_line_step);
      sKeys.put("layout/item_origin_pin_0", com.quatenex.appmall.R.layout.item_origin_pin);
      sKeys.put("layout/item_origin_step_0", com.quatenex.appmall.R.layout.item_origin_step);
      sKeys.put("layout/item_place_autocomplete_0", com.quatenex.appmall.R.layout.item_place_autocomplete);
      sKeys.put("layout/item_route_0", com.quatenex.appmall.R.layout.item_route);
      sKeys.put("layout/item_route_in_city_0", com.quatenex.appmall.R.layout.item_route_in_city);
      sKeys.put("layout/item_separator_arrow_0", com.quatenex.appmall.R.layout.item_separator_arrow);
      sKeys.put("layout/item_stop_name_0", com.quatenex.appmall.R.layout.item_stop_name);
      sKeys.put("layout/item_stop_time_0", com.quatenex.appmall.R.layout.item_stop_time);
      sKeys.put("layout/item_ticket_0", com.quatenex.appmall.R.layout.item_ticket);
      sKeys.put("layout/item_travel_0", com.quatenex.appmall.R.layout.item_travel);
      sKeys.put("layout/item_walking_item_0", com.quatenex.appmall.R.layout.item_walking_item);
      sKeys.put("layout/item_walking_step_0", com.quatenex.appmall.R.layout.item_walking_step);
      sKeys.put("layout/last_search_layout_0", com.quatenex.appmall.R.layout.last_search_layout);
      sKeys.put("layout/layout_agencies_tooltip_0", com.quatenex.appmall.R.layout.layout_agencies_tooltip);
      sKeys.put("layout/layout_bottom_sheet_route_0", com.quatenex.appmall.R.layout.layout_bottom_sheet_route);
      // Both the tag and the value use main_fragment_lordatro_layout, consistent with the put and
      // the case that serve local number 57. A round trip through getLayoutId therefore lands in
      // the case building MainFragmentEggedInCityLayoutBindingImpl.
      sKeys.put("layout/main_fragment_lordatro_layout_0", com.quatenex.appmall.R.layout.main_fragment_lordatro_layout);
      sKeys.put("layout/payment_chooser_0", com.quatenex.appmall.R.layout.payment_chooser);
      sKeys.put("layout/payment_opt_item_0", com.quatenex.appmall.R.layout.payment_opt_item);
      sKeys.put("layout/route_in_city_header_0", com.quatenex.appmall.R.layout.route_in_city_header);
      sKeys.put("layout/route_in_city_header_map_screen_0", com.quatenex.appmall.R.layout.route_in_city_header_map_screen);
      sKeys.put("layout/route_in_city_header_travel_screen_0", com.quatenex.appmall.R.layout.route_in_city_header_travel_screen);
      sKeys.put("layout/route_in_city_journey_payment_row_0", com.quatenex.appmall.R.layout.route_in_city_journey_payment_row);
      sKeys.put("layout/route_in_city_pickup_dropoff_0", com.quatenex.appmall.R.layout.route_in_city_pickup_dropoff);
      sKeys.put("layout/route_in_city_transit_details_0", com.quatenex.appmall.R.layout.route_in_city_transit_details);
      sKeys.put("layout/row_area_trip_0", com.quatenex.appmall.R.layout.row_area_trip);
      sKeys.put("layout/row_feed_back_0", com.quatenex.appmall.R.layout.row_feed_back);
      sKeys.put("layout/row_last_search_0", com.quatenex.appmall.R.layout.row_last_search);
      sKeys.put("layout/row_line_number_0", com.quatenex.appmall.R.layout.row_line_number);
      sKeys.put("layout/row_path_plan_0", com.quatenex.appmall.R.layout.row_path_plan);
      sKeys.put("layout/row_question_0", com.quatenex.appmall.R.layout.row_question);
      sKeys.put("layout/row_real_time_result_0", com.quatenex.appmall.R.layout.row_real_time_result);
      sKeys.put("layout/row_real_time_station_0", com.quatenex.appmall.R.layout.row_real_time_station);
      sKeys.put("layout/row_search_0", com.quatenex.appmall.R.layout.row_search);
      sKeys.put("layout/row_station_0", com.quatenex.appmall.R.layout.row_station);
      sKeys.put("layout/tiktak_active_ride_0", com.quatenex.appmall.R.layout.tiktak_active_ride);
      // Last of the 77 entries, matching the count of LAYOUT_ constants. A tag not among these
      // keys, including one that differs only in letter case, makes getLayoutId return 0.
      sKeys.put("layout/travel_mode_bus_details_0", com.quatenex.appmall.R.layout.travel_mode_bus_details);
    }
  }
}
