package lordatro.travel_tab.balance_ride;

import static org.junit.Assert.assertTrue;

import com.quatenex.appmall.R;

import fragment.main.HomeScreenFrag;

import lordatro.travel_and_charges.RiderTestCase;

import org.junit.Test;

import standin.RideService;

/** Job 39: the ride balance, from the side menu, for a rider with rides left on its travel cards. */
public class BalanceRideTest extends RiderTestCase {

    @Test
    public void riderSeesTheRidesLeftOnItsTravelCards() {
        startSignedIn(RideService.RIDER_PHONE);
        openMenuItem(R.id.travel_tab_tv);
        waitForScreen(main, BalanceRideFragment.class);
        // 20 rides bought on two cards, 14 of them used by the data set's rides.
        waitUntil("the balance", () -> text(main.findViewById(R.id.frameLayout), R.id.balanceRideCardAmountNumTv).equals("6"));
        screenshot(main, "ride_balance");
    }

    @Test
    public void aRiderWithoutRidesLeftStaysWhereItWas() {
        startSignedIn("0529998888");
        waitForScreen(main, HomeScreenFrag.class);
        openMenuItem(R.id.travel_tab_tv);
        waitUntil("the balance request", () -> server.requests().stream().anyMatch(r -> r.path().endsWith("/travel-cards/user/me/available")));
        idle();
        assertTrue(screen(main) instanceof HomeScreenFrag);
    }
}
