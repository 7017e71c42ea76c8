/*
 * Tests finding a saved order by its number and identity number, then moving it to another day or
 * cancelling it, and the lookup form's input rules. Orders are put on the server first, by
 * placeOrder or by save over a two-leg hold. findOrder drives the side menu to the lookup form,
 * and stored reads the server's copy of the order to check what the app sent.
 */
package fragment;

import static java.time.DayOfWeek.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import dialogs.AlerDialogActivity;

import fragment.main.HomeScreenFrag;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;

import standin.BookingService;

/** A saved order found by its number and identity, then moved to another date, or cancelled. */
public class OrderChangeTest extends TicketTestCase {
    /**
     * The six days handed to nextDay; Saturday is not among them.
     */
    private static final java.time.DayOfWeek[] SUN_FRI = {SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY};
    private static final LocalDate DAY = nextDay(SUN_FRI);

    private JsonObject stored(String orderId) {
        return server.service(BookingService.class).order(orderId);
    }

    /**
     * Reads one field from the trip of the first passenger's first leg. An order lacking any of
     * these nested keys throws a NullPointerException.
     */
    private static String trip(JsonObject order, String field) {
        return order.getAsJsonArray("passengerDetails").get(0).getAsJsonObject().getAsJsonArray("tripDetails").get(0)
                .getAsJsonObject().getAsJsonObject("trip").get(field).getAsString();
    }

    /** Reserved-seat hub, then the update or cancel row, then the order number and identity. */
    private void findOrder(int row, String orderId, String identity) {
        main = start(MainActivity.class);
        menu(R.id.saved_seats_tv);
        waitForScreen(main, TicketsEilatFragment.class);
        // row picks update (rl_update_buy) or cancel (rl_cancel_buy); both lead to the same lookup
        // form.
        click(view(row));
        waitForScreen(main, TypeOrderAndTzFragment.class);
        type(R.id.order_ed, orderId);
        type(R.id.tz_ed, identity);
    }

    @Test
    public void movesAnOrderToAnotherDay() {
        String orderId = placeOrder(DAY, "09:30", 2, "123456782");
        LocalDate newDay = nextDay(DAY, SUN_FRI);
        findOrder(R.id.rl_update_buy, orderId, "123456782");
        click(view(R.id.next_tv));
        waitForScreen(main, Update_choose_passangers_fragment.class);
        click(view(R.id.next_tv));
        waitForScreen(main, UpdateDateTripFragment.class);
        // The placed order's outbound time, 09:30, is shown before any change.
        assertEquals("09:30", ((TextView) view(R.id.forth_2_tv)).getText().toString());

        click(view(R.id.llDateForth));
        day(newDay);
        click(view(R.id.llTimeForth));
        // Moving to newDay at 06:00 and confirming the alert must leave the stored order with the
        // new date, orderSeq 2, actionId 21 and both passengers.
        time("06:00");
        click(view(R.id.next_tv));
        dialog(AlerDialogActivity.class, d -> click(d.findViewById(R.id.next_tv)));

        waitForScreen(main, FinishPyingFragment.class);
        JsonObject order = stored(orderId);
        // LocalDate.toString gives yyyy-MM-dd, so the expected value is that date followed by
        // T00:00:00.
        assertEquals(newDay + "T00:00:00", trip(order, "tripDate"));
        assertEquals("2", order.get("orderSeq").getAsString());
        assertEquals("21", order.get("actionId").getAsString());
        assertEquals(2, order.getAsJsonArray("passengerDetails").size());
        assertEquals(orderId, ((TextView) view(R.id.num_confi_tv)).getText().toString());
        // A rotation rebuilds every screen of the flow, which then starts again from home.
        main = rotate();
        waitForScreen(main, HomeScreenFrag.class);
    }

    @Test
    @Config(qualifiers = "iw")
    public void theReturnDatePickerOpensAtTheOutboundDayInHebrew() {
        LocalDate back = nextDay(DAY, SUN_FRI);
        // One passenger; the outbound leg is on DAY and the return leg is on the next allowed day
        // after it, with the stations swapped.
        String orderId = save(hold(1, leg("10394", DAY, "09:30", "2001", "3001"), leg("20394", back, "08:00", "3001", "2001")), 1, "123456782");
        findOrder(R.id.rl_update_buy, orderId, "123456782");
        click(view(R.id.next_tv));
        waitForScreen(main, Update_choose_passangers_fragment.class);
        click(view(R.id.next_tv));
        waitForScreen(main, UpdateDateTripFragment.class);

        click(view(R.id.llDateBack));
        // Under the iw qualifier, the return-date picker is started for result with chosenDate set
        // to the outbound day, not the return day.
        assertEquals(DAY.toString(), shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("chosenDate"));
    }

    @Test
    public void cancelsAnOrder() {
        String orderId = placeOrder(DAY, "09:30", 1, "123456782");
        findOrder(R.id.rl_cancel_buy, orderId, "123456782");
        click(view(R.id.next_tv));
        waitForScreen(main, CancelSummeryOrdrFragment.class);
        click(view(R.id.next_tv));
        dialog(AlerDialogActivity.class, d -> click(d.findViewById(R.id.next_tv)));

        waitForScreen(main, FinishPyingFragment.class);
        // Cancelling leaves orderStatus 3 on the stored order, while the lookup-rules test sees 1
        // on an order left untouched.
        assertEquals("3", stored(orderId).getAsJsonObject("orderStatus").get("orderStatus").getAsString());
        assertEquals(orderId, ((TextView) view(R.id.num_confi_tv)).getText().toString());
        click(view(R.id.next_tv));
        // Leaving the finish screen sends a copy of the cancellation, which the server records as
        // a message.
        waitUntil("the cancellation copy", () -> !server.service(BookingService.class).messages().isEmpty());
        assertTrue(server.service(BookingService.class).messages().get(0).text().contains("cancelled"));
    }

    @Test
    public void orderLookupRules() {
        String orderId = placeOrder(DAY, "09:30", 1, "123456782");
        findOrder(R.id.rl_cancel_buy, "", "123456782");
        // An empty order number gets the error toast before any GetOrderDetailsWithCustomer
        // request is made.
        assertEquals(main.getString(R.string.error), clickForToast(view(R.id.next_tv)));
        assertTrue(server.requests().stream().noneMatch(r -> r.path().endsWith("GetOrderDetailsWithCustomer/")));

        type(R.id.order_ed, orderId);
        // Another person's identity number gets the no-order toast, keeps the form open and leaves
        // the order's status at 1.
        type(R.id.tz_ed, "111111118");
        assertEquals(main.getString(R.string.there_isnt_order), clickForToast(view(R.id.next_tv)));
        assertTrue(screen(main) instanceof TypeOrderAndTzFragment);
        assertEquals("1", stored(orderId).getAsJsonObject("orderStatus").get("orderStatus").getAsString());
    }
}
