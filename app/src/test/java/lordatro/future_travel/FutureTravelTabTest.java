package lordatro.future_travel;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import lordatro.dialogs.FutureRideCancelDialog;
import lordatro.travel_and_charges.BaseFragmentTravel;
import lordatro.travel_and_charges.RiderTestCase;

import org.junit.Test;

import standin.RideService;

/** Job 35: the rider's pre-booked rides, each cancelled after its cost is shown. */
public class FutureTravelTabTest extends RiderTestCase {

    /** The state the stand-in holds for one of the data set's rides. */
    protected String state(String travelId) {
        return rides().travels(RideService.RIDER_PHONE).stream().filter(t -> t.get("travelId").getAsString().equals(travelId))
                .findFirst().get().getAsJsonObject("travelState").get("state").getAsString();
    }

    /** Taps the cancel button of the ride at position; returns the dialog showing its cost. */
    private View cancelDialog(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.future_travel_item_cacnel_btn));
        BaseFragmentTravel travels = (BaseFragmentTravel) screen(main);
        waitUntil("the cancel cost", () -> travels.getChildFragmentManager().findFragmentByTag(FutureRideCancelDialog.TAG) != null);
        return ((FutureRideCancelDialog) travels.getChildFragmentManager().findFragmentByTag(FutureRideCancelDialog.TAG)).requireView();
    }

    @Test
    public void riderListsItsFutureRidesAndCancelsOneAtItsCost() {
        startSignedIn(RideService.RIDER_PHONE);
        openTravels(2);
        RecyclerView list = main.findViewById(R.id.futureTravelRv);
        waitUntil("the future rides", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("City Hall", text(row(list, 0), R.id.future_travel_item_pickup_tv));
        assertEquals(main.getString(R.string.n_passengers, 2), text(row(list, 0), R.id.future_travel_item_amount_tv));
        screenshot(main, "future_rides");

        // Within the hour before its pick-up, cancelling costs the ride's price.
        View dialog = cancelDialog(list, 0);
        assertEquals(main.getString(R.string.price_shach_seperate, 24.0), text(dialog, R.id.dialog_future_ride_cancel_tv_price));
        click(dialog.findViewById(R.id.dialog_future_ride_btn_yes));
        waitUntil("the list without it", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Old Market", text(row(list, 0), R.id.future_travel_item_pickup_tv));
        assertEquals("canceled", state("tr-134"));

        // Two days ahead it is free; "no" keeps the ride.
        dialog = cancelDialog(list, 0);
        assertEquals("ללא עלות", text(dialog, R.id.dialog_future_ride_cancel_tv_price));
        click(dialog.findViewById(R.id.dialog_future_ride_btn_no));
        assertEquals("scheduled", state("tr-135"));
    }
}
