/*
 * Exercises MainActivity's side menu. One test walks the ITEMS table, opening the menu before each
 * item and checking either the fragment shown or the recorded started intent. The other switches
 * the language and checks three things: the check marks, the language code sent with a request,
 * and the choice kept after a fresh start. openMenu is the shared step that makes sure the menu is
 * open before any click.
 */
package com.quatenex.appmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import activities.TermsOfUseActivity;

import fragment.BuyTicketFragment;
import fragment.FacebookFragment;
import fragment.SignUpSavedSeatsFragment;
import fragment.TicketsEilatFragment;
import fragment.TicketsFragment;
import fragment.Benefits.BenefitsFragment;
import fragment.complain.ComplainFragment;
import fragment.complain.NewComplaintFrag;
import fragment.complain.PublicInquiriesFragment;
import fragment.information.ChooseCityFragment;
import fragment.information.FreeTextFragment;
import fragment.main.HomeScreenFrag;
import fragment.students.BuyFreePeriodicPaymentMethodFragment;
import fragment.students.SingUpFragment;

import lordatro.discounts.DiscountFragment;
import lordatro.profile.ProfileFragment;
import lordatro.travel_and_charges.BaseFragmentTravel;
import lordatro.travel_and_charges.RiderTestCase;
import lordatro.travel_tab.balance_ride.BalanceRideFragment;

import org.junit.Test;

import standin.RideService;

import testing.AppTestCase;

/** The side menu, opened the way every screen's top-bar menu button opens it. */
public class SideMenuTest extends AppTestCase {
    /**
     * Each menu item with the screen it opens (a fragment, an activity's class name or a link), for
     * the data set's rider signed in (RiderTestCase.signIn).
     */
    public static final Object[][] ITEMS = {
        {R.id.period_tv, BuyFreePeriodicPaymentMethodFragment.class},
        {R.id.saved_seats_tv, TicketsEilatFragment.class},
        {R.id.tickets_hub_tv, TicketsFragment.class},
        {R.id.buy_ticket_tv, BuyTicketFragment.class},
        {R.id.student_tickets_tv, SingUpFragment.class},
        {R.id.search_by_line_tv, "https://www.transit.example/plan-trip"},
        {R.id.free_text_tv, FreeTextFragment.class},
        {R.id.city_lines_tv, ChooseCityFragment.class},
        {R.id.rl_public_inquiries_top, NewComplaintFrag.class},
        {R.id.facebook_tv, FacebookFragment.class},
        {R.id.public_inquiries_item_tv, PublicInquiriesFragment.class},
        {R.id.request_complain_tv, ComplainFragment.class},
        {R.id.travel_and_charges_tv, BaseFragmentTravel.class},
        {R.id.travel_tab_tv, BalanceRideFragment.class},
        {R.id.discounts_tv, DiscountFragment.class},
        {R.id.ride_profile_tv, ProfileFragment.class},
        {R.id.benefits_tv, BenefitsFragment.class},
        {R.id.user_profile_tv, SignUpSavedSeatsFragment.class},
        {R.id.accessibility_tv_new, "http://www.transit.example"},
        {R.id.terms_of_use_tv, TermsOfUseActivity.class.getName()},
    };

    @Test
    public void eachItemOpensItsScreen() {
        RiderTestCase.signIn(server, RideService.RIDER_PHONE);
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        openMenu(main);
        // The tickets and information top rows are clicked once, before any item, so that the
        // items under them can be reached by the loop's clicks.
        click(main.findViewById(R.id.rl_tickets_top));
        click(main.findViewById(R.id.rl_information_top));
        for (Object[] item : ITEMS) {
            // The menu is reopened for each item because picking an item may close it. openMenu
            // skips the toggle when the cover shows the menu is already open.
            openMenu(main);
            click(main.findViewById((Integer) item[0]));
            // A Class entry names a fragment expected on screen. A String entry is compared with
            // the started intent: with the component's class name for an activity, or with the
            // data URI for a link. For example, the terms item yields TermsOfUseActivity's class
            // name, and the plan-trip item yields its URL.
            if (item[1] instanceof Class) {
                waitForScreen(main, (Class<? extends androidx.fragment.app.Fragment>) item[1]);
            } else {
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(item[1], started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString());
            }
        }
    }

    @Test
    public void theChosenLanguageIsCheckedKeptAndSentWithTheRequests() {
        MainActivity main = start(MainActivity.class);
        openMenu(main);
        // Choosing English shows its mark and hides the Hebrew mark at once, with no wait.
        click(main.findViewById(R.id.ll_english));
        assertEquals(View.VISIBLE, main.findViewById(R.id.english_v_iv).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.heb_v_iv).getVisibility());
        // Opening ticket buying makes the app call GetTripTyps. The wait passes only once such a
        // request carries lang "2", the code this check expects after choosing English.
        click(main.findViewById(R.id.buy_ticket_tv));
        waitUntil("the trip types in English", () -> server.requests().stream()
                .anyMatch(r -> r.path().contains("GetTripTyps") && r.body().contains("\"lang\":\"2\"")));

        // A second start reads the kept choice back, so the English mark shows before any click.
        main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.english_v_iv).getVisibility());
        click(main.findViewById(R.id.ll_heb));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.english_v_iv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.heb_v_iv).getVisibility());
    }

    /** The cover over the content is shown while the menu is open. */
    private static void openMenu(MainActivity main) {
        // The cover's visibility tells whether the menu is open. Toggling only while it is hidden
        // keeps a repeat call from acting on an already open menu.
        if (main.findViewById(R.id.cover).getVisibility() != View.VISIBLE)
            MainActivity.onClickActionBarMenu();
        // Queued work runs here so the menu's views are ready for the next click.
        idle();
    }
}
