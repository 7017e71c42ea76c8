package fragment;

import static java.time.DayOfWeek.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;

import standin.BookingService;

/** Buying reserved seats: the wizard from the side menu to the finish screen, and its payment rules. */
public class TicketPurchaseTest extends TicketTestCase {

    @Test
    public void buysTwoSeatsPaidWithRavKav() {
        main = start(MainActivity.class);
        chooseTrip("Tel Aviv - Eilat", "Tel Aviv Central Station", "Eilat Central Station", nextDay(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY), "09:30");
        passengers(0, "Regular", 2);
        confirm();
        click(view(R.id.rav_kav_btn));
        type(R.id.num_rav_kav_ed, "123456789");
        click(view(R.id.con_safe_btn));
        customer("123456782");
        click(view(R.id.next_tv));

        waitForScreen(main, FinishPyingFragment.class);
        screenshot(main, "ticket-finish");
        JsonObject order = server.service(BookingService.class).orders().get(0);
        assertEquals(2, order.getAsJsonArray("passengerDetails").size());
        assertEquals("4", order.getAsJsonObject("paymentType").get("paymentType").getAsString());
        assertEquals(order.get("orderId").getAsString(), ((TextView) view(R.id.num_confi_tv)).getText().toString());
        assertTrue(((TextView) view(R.id.purch_details_tv)).getText().toString().contains("123456789"));
    }
}
