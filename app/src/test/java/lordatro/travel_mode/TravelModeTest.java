/*
 * Follows the data-set rider's active ride from the future-rides tab into the ride screen, cancels
 * it through the cost dialog and picks a cancel reason. The server's travel record is checked
 * right after the cancel is confirmed, before any reason is sent.
 */
package lordatro.travel_mode;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import fragment.main.HomeScreenFrag;

import lordatro.cancel_ride_reason.CancelRideFragment;
import lordatro.dialogs.FutureRideCancelDialog;
import lordatro.travel_and_charges.RiderTestCase;

import org.junit.Test;

import standin.RideService;

/** Job 34: the ride under way, from the future rides, its state, its cancel at a cost and the cancel reason. */
public class TravelModeTest extends RiderTestCase {

    @Test
    public void riderFollowsItsRideAndCancelsItAtItsCostGivingAReason() {
        startSignedIn(RideService.RIDER_PHONE);
        // Tab 2 is future rides.
        openTravels(2);
        View card = main.findViewById(R.id.futureTravelActiveRide);
        // The card stays hidden until the active ride has loaded.
        waitUntil("the ride under way", () -> card.getVisibility() == View.VISIBLE);
        String assigned = main.getString(R.string.travel_state_assigned);
        assertEquals(main.getString(R.string.active_ride_card, assigned), text(card, R.id.textView21));
        click(card);
        waitForScreen(main, TravelModeFragment.class);
        waitUntil("the state", () -> text(main.findViewById(R.id.root), R.id.travelHeaderTV).equals(assigned));
        screenshot(main, "travel_mode");

        // Booked 12 minutes ago, past the 10 free minutes: cancelling costs the fare.
        click(main.findViewById(R.id.btnCancelRide));
        // The cost dialog is a fragment found by its tag, not the screen in R.id.root.
        waitUntil("the cancel cost", () -> main.getSupportFragmentManager().findFragmentByTag(FutureRideCancelDialog.TAG) != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag(FutureRideCancelDialog.TAG).requireView();
        // The fare of 12.0, in the separated price format.
        assertEquals(main.getString(R.string.price_shach_seperate, 12.0), text(dialog, R.id.dialog_future_ride_cancel_tv_price));
        click(dialog.findViewById(R.id.dialog_future_ride_btn_yes));
        waitForScreen(main, CancelRideFragment.class);
        // Ride tr-133 is already cancelled on the server when the reason screen opens.
        assertEquals("canceled", rides().travels(RideService.RIDER_PHONE).stream().filter(t -> t.get("travelId").getAsString().equals("tr-133"))
                .findFirst().get().getAsJsonObject("travelState").get("state").getAsString());

        View send = main.findViewById(R.id.send_btn);
        // Sending starts disabled, before any reason is checked.
        assertEquals(false, send.isEnabled());
        RecyclerView reasons = main.findViewById(R.id.fragment_cancel_rv);
        assertEquals(3, reasons.getAdapter().getItemCount());
        // The second of the three reasons; its check is set directly on the checkbox the adapter
        // bound.
        CheckBox plans = row(reasons, 1).findViewById(R.id.custom_checkbox_row_cb);
        assertEquals("התוכניות השתנו", plans.getText().toString());
        plans.setChecked(true);
        click(send);
        // After the reason is sent, the app returns to the home screen.
        waitForScreen(main, HomeScreenFrag.class);
    }
}
