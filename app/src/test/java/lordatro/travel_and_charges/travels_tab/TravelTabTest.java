/*
 * Checks the "my trips" tab of the data-set rider: the first page of 30 travels, the next page
 * loaded by scrolling to the end, the reversed sort, and one travel's details screen with its
 * stops, price, card and rating.
 */
package lordatro.travel_and_charges.travels_tab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenex.appmall.R;

import lordatro.travel_and_charges.RiderTestCase;
import lordatro.travel_and_charges.travel_description.TravelDescriptionFragment;

import org.junit.Test;

import standin.RideService;

/** Job 36: the rider's travels, newest first in pages of 30, sorted the other way, and a travel's details. */
public class TravelTabTest extends RiderTestCase {

    @Test
    public void riderSeesItsTravelsPagedAndSortedAndATravelsDetails() {
        startSignedIn(RideService.RIDER_PHONE);
        openTravels(1);
        RecyclerView list = main.findViewById(R.id.travelsTabRV);
        waitUntil("the travels", () -> list.getAdapter() != null);
        // The first page holds 30 of the rider's travels.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("Central Station", text(row(list, 0), R.id.pickupStopName_tv));
        screenshot(main, "travels");
        // Scrolling far past the end asks for the next page; a count of 32 means two more travels
        // arrived.
        list.scrollBy(0, 100_000);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 32);

        click(main.findViewById(R.id.travelTabSortButton));
        // The sort reloads from the first page, so the count is back to 30 with the oldest travel
        // first.
        waitUntil("the oldest first", () -> list.getAdapter().getItemCount() == 30 && text(row(list, 0), R.id.pickupStopName_tv).equals("City Hall"));
        // The oldest travel was cancelled, and that text takes the drop-off time's place.
        assertEquals(main.getString(R.string.canceled_by_a_customer), text(row(list, 0), R.id.dropOffTime_tv));
        click(row(list, 1));
        View details = waitForScreen(main, TravelDescriptionFragment.class).requireView();
        assertEquals("Central Station", text(details, R.id.pickupStopName_tv));
        assertEquals("University Gate", text(details, R.id.dropOffStopName_tv));
        assertEquals(main.getString(R.string.price_shach, 12.0), text(details, R.id.total_payment_tv));
        assertEquals(RideService.RIDER_CARD_HINT, text(details, R.id.payWithCreditText));
        // A delta of 0 asks for exactly 4 stars.
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.fragment_rating_ratingBar)).getRating(), 0);
    }
}
