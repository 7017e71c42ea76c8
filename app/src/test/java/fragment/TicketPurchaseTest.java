/*
 * Tests buying reserved seats on MainActivity against the test server. It covers choosing a trip
 * and passengers, the payment screen, and the finish screen with its calendar event and mail,
 * along with the checks that stop a purchase early. TicketTestCase helpers drive the wizard;
 * upToPayment is the shared run up to the payment options for two regular passengers. booking and
 * sent read back what the server holds and how often a path was requested. Recaptcha.actAsBot is
 * static, so humanAgain resets it after every test.
 */
package fragment;

import static java.time.DayOfWeek.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.recaptcha.Recaptcha;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmevia.library.utils.Permissions;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import dialogs.AlerDialogActivity;
import dialogs.AsmachtaDialogActivity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import standin.BookingService;
import standin.StandInServer;

/** Buying reserved seats: the wizard from the side menu to the finish screen, and its payment rules. */
public class TicketPurchaseTest extends TicketTestCase {
    /**
     * The trip day is the next Sunday-to-Friday day, which leaves Saturday out.
     */
    private static final LocalDate WEEKDAY = nextDay(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY);

    @After
    public void humanAgain() {
        // Without this, a test that sets the bot flag would leave it on for the tests that follow.
        Recaptcha.actAsBot(false);
    }

    private BookingService booking() {
        return server.service(BookingService.class);
    }

    private long sent(String path) {
        // Counts requests whose path ends with the given suffix, trailing slash included, as in
        // SaveOrder/.
        return server.requests().stream().filter(r -> r.path().endsWith(path)).count();
    }

    /** Two regular passengers from Tel Aviv to Eilat at 09:30, up to the payment options. */
    private void upToPayment() {
        main = start(MainActivity.class);
        chooseTrip("Tel Aviv - Eilat", "Tel Aviv Central Station", "Eilat Central Station", WEEKDAY, "09:30");
        passengers(0, "Regular", 2);
        confirm();
    }

    @Test
    public void buysSeatsOfThreeKindsPaidWithRavKav() {
        main = start(MainActivity.class);
        chooseTrip("Tel Aviv - Eilat", "Tel Aviv Central Station", "Eilat Central Station", WEEKDAY, "09:30");
        passengers(0, "Student", 1);
        passengers(1, "Senior citizen", 2);
        passengers(2, "Regular", 3);
        confirm();
        // The three rows hold one student, two senior citizens and three regular passengers, six
        // seats in all, paid with the rav_kav option.
        click(view(R.id.rav_kav_btn));
        type(R.id.num_rav_kav_ed, "123456789");
        click(view(R.id.con_safe_btn));
        customer("123456782");
        click(view(R.id.next_tv));

        waitForScreen(main, FinishPyingFragment.class);
        screenshot(main, "ticket-finish");
        assertEquals(main.getString(R.string.buy_tickets), ((TextView) view(R.id.title_txt)).getText().toString());
        JsonObject order = booking().orders().get(0);
        assertEquals(6, order.getAsJsonArray("passengerDetails").size());
        // each passenger is sent with the kind of its own row
        JsonObject sent = JsonParser.parseString(server.requests().stream()
                .filter(r -> r.path().endsWith("SaveOrder/")).findFirst().get().body()).getAsJsonObject().getAsJsonObject("RequestObject");
        StringBuilder kinds = new StringBuilder();
        for (JsonElement p : sent.getAsJsonArray("passengerDetails"))
            kinds.append(p.getAsJsonObject().getAsJsonObject("passType").get("passType").getAsString());
        // Kinds are read in the order the SaveOrder request body sends them: one of code 3, two of
        // code 2, then three of code 1. This shows each passenger carries the kind code of its own
        // row.
        assertEquals("322111", kinds.toString());
        // The stored payment type is 4 for the rav_kav option, against 1 for a credit card in the
        // next test.
        assertEquals("4", order.getAsJsonObject("paymentType").get("paymentType").getAsString());
        assertEquals(order.get("orderId").getAsString(), ((TextView) view(R.id.num_confi_tv)).getText().toString());
        assertTrue(((TextView) view(R.id.purch_details_tv)).getText().toString().contains("123456789"));

        // finish: the trip goes into the calendar, then the confirmation is mailed
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        click(view(R.id.box_agree_rl_3));
        click(view(R.id.next_tv));
        Intent permissions = shadowOf(main).getNextStartedActivity();
        assertEquals(Permissions.class.getName(), permissions.getComponent().getClassName());
        // The Permissions activity is only recorded as started, so it is built here to let the
        // flow after it run.
        Robolectric.buildActivity(Permissions.class, permissions).setup();
        waitUntil("the confirmation", () -> !booking().messages().isEmpty());
        // The first insert on the content resolver is the calendar event, whose title contains the
        // arrival station.
        ShadowContentResolver.InsertStatement event = shadowOf(main.getContentResolver()).getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertTrue(event.getContentValues().getAsString(CalendarContract.Events.TITLE).contains("Eilat Central Station"));
        BookingService.Message mail = booking().messages().get(0);
        assertEquals("mail", mail.channel());
        // The confirmation goes out by mail to the customer's e-mail address.
        assertEquals("dana@mail.example", mail.to());
    }

    @Test
    public void cardPaymentIsDeclinedByTheGatewayUnlessApproved() {
        upToPayment();
        click(view(R.id.credit_btn));
        click(view(R.id.con_safe_btn));
        customer("123456782");
        type(R.id.credit_num_ed, "4111111111111111");
        type(R.id.cvv_ed, "123");
        ((Spinner) view(R.id.spinner_month)).setSelection(3);
        ((Spinner) view(R.id.spinner_year)).setSelection(2);
        // Idling 50 ms lets the spinner selections settle before the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Until payments are approved the gateway declines: the error toast shows, the payment
        // screen stays and no order is saved.
        assertEquals("פרטי האשראי לא נכונים, נסו שנית", clickForToast(view(R.id.next_tv)));
        assertTrue(screen(main) instanceof OptionsPaymentFragment);
        assertTrue(booking().orders().isEmpty());

        // With payments approved, the same form is submitted again without retyping.
        StandInServer.approvePayments(true);
        click(view(R.id.next_tv));
        waitForScreen(main, FinishPyingFragment.class);
        JsonObject order = booking().orders().get(0);
        assertEquals("1", order.getAsJsonObject("paymentType").get("paymentType").getAsString());
        assertTrue(((TextView) view(R.id.purch_details_tv)).getText().toString().contains("1111"));
        // a paid order gets no payment reminder
        shadowOf(main).clearNextStartedActivities();
        // Four minutes is past the three-minute payment reminder, and no activity is started, so a
        // paid order gets no reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void paymentFormRules() {
        upToPayment();
        click(view(R.id.rav_kav_btn));
        type(R.id.num_rav_kav_ed, "123456789");
        click(view(R.id.con_safe_btn));
        customer("123456782");
        // A two-digit phone prefix gives cell_err. Then the identity 123456789 gives identity_err,
        // and neither case sends CheckOrder.
        type(R.id.prefix_ed, "05");
        click(view(R.id.next_tv));
        assertEquals(main.getString(R.string.cell_err), ((TextView) view(R.id.error_tv)).getText().toString());
        customer("123456789");
        click(view(R.id.next_tv));
        assertEquals(main.getString(R.string.identity_err), ((TextView) view(R.id.error_tv)).getText().toString());
        assertEquals(0, sent("CheckOrder/"));

        // This identity gets past the form's checks but is refused with the server's message, and
        // no SaveOrder follows.
        type(R.id.tz_ed, "000000018");
        assertEquals("Tickets cannot be ordered for this identity number", clickForToast(view(R.id.next_tv)));
        assertEquals(0, sent("SaveOrder/"));
        assertTrue(booking().orders().isEmpty());
    }

    @Test
    public void passengerRulesAndFreeTicketsForSoldiers() {
        main = start(MainActivity.class);
        chooseTrip("Tel Aviv - Eilat", "Tel Aviv Central Station", "Eilat Central Station", WEEKDAY, "09:30");
        passengers(0, "Regular", 9);
        // Nine passengers exceed the maximum of 8 that the server sends at start, so the toast
        // ends in 8 and CheckPassenger is not called.
        click(view(R.id.next_tv));
        assertEquals(main.getString(R.string.max_passengers) + " 8", toast());
        assertEquals(0, sent("CheckPassenger/"));

        // a soldier needs a travel warrant, and each warrant is used once
        passengers(0, null, 0);
        soldier(1, "12", "1234567");
        // Row 2 reuses 1234567, which row 1 took after 12 was refused. The clash is caught when
        // next is pressed, and the wizard stays on the passenger step.
        soldier(2, "1234567");
        assertEquals("Travel warrant 1234567 was already used", clickForToast(view(R.id.next_tv)));
        assertTrue(screen(main) instanceof ChoosePassengerFragment);
        soldier(2, "7654321");
        confirm();

        // With only soldiers, the free option is preselected, and the first passenger's stored
        // price comes out as 0.
        assertTrue(view(R.id.free_btn).isSelected());
        type(R.id.num_rav_kav_ed, "123456789");
        click(view(R.id.con_safe_btn));
        customer("123456782");
        click(view(R.id.next_tv));
        waitForScreen(main, FinishPyingFragment.class);
        JsonObject order = booking().orders().get(0);
        // The second stored passenger carries the warrant row 2 got accepted on its second try.
        assertEquals("7654321", order.getAsJsonArray("passengerDetails").get(1).getAsJsonObject().get("voucher").getAsString());
        assertEquals("0", order.getAsJsonArray("passengerDetails").get(0).getAsJsonObject().getAsJsonArray("tripDetails")
                .get(0).getAsJsonObject().getAsJsonObject("payment").get("price").getAsString());
    }

    @Test
    public void returnSeatsTakenMeanwhileAreReportedAtThePassengersStep() {
        // The outbound day is the next Sunday, Tuesday or Thursday; the return is the next Monday,
        // Wednesday or Saturday after it.
        LocalDate out = nextDay(SUNDAY, TUESDAY, THURSDAY), back = nextDay(out, MONDAY, WEDNESDAY, SATURDAY);
        main = start(MainActivity.class);
        chooseStations("Tel Aviv - Eilat", true, "Tel Aviv Arlozorov Terminal", "Eilat Central Station");
        dateAndTime(false, out, "07:30");
        dateAndTime(true, back, "16:00");
        click(view(R.id.next_tv));
        waitForScreen(main, ChoosePassengerFragment.class);
        passengers(0, "Regular", 1);

        // All four seats of the 16:00 return trip are held from outside after the passengers are
        // chosen, so the next click finds none free.
        hold("20393", back, "16:00", "3001", "2002", 4); // line 393 has 4 seats
        assertEquals("Not enough free seats on the trip at 16:00", clickForToast(view(R.id.next_tv)));
        assertTrue(screen(main) instanceof ChoosePassengerFragment);
    }

    /** Adds a soldier row and types the warrants in the voucher dialog, in turn. */
    private void soldier(int row, String... warrants) {
        passengers(row, "Soldier with travel warrant", 1);
        dialog(AsmachtaDialogActivity.class, d -> {
            for (String w : warrants) {
                ((TextView) d.findViewById(R.id.ed)).setText(w);
                click(d.findViewById(R.id.next_tv));
                // A warrant that leaves the dialog open must have raised the asmachta_err toast; a
                // warrant that closes it completes the row.
                if (!d.isFinishing())
                    assertEquals(d.getString(R.string.asmachta_err), toast());
            }
        });
    }

    @Test
    public void suspiciousBuyerIsStoppedBeforeSeatsAreHeld() {
        // Acting as a bot, the app sends the assessment once and shows the suspicious-behaviour
        // alert. SetSeats has not been sent, so no seats are held.
        Recaptcha.actAsBot(true);
        main = start(MainActivity.class);
        chooseTrip("Tel Aviv - Eilat", "Tel Aviv Central Station", "Eilat Central Station", WEEKDAY, "09:30");
        passengers(0, "Regular", 1);
        click(view(R.id.next_tv));
        waitForScreen(main, OrderConfirmationFragment.class);
        click(view(R.id.next_tv));
        String warning = main.getString(R.string.suspicious_behavior_msg);
        waitUntil("the warning", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && warning.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals(1, sent("reCaptcha/assessment"));
        assertEquals(0, sent("SetSeats/"));
        assertTrue(screen(main) instanceof OrderConfirmationFragment);
    }

    @Test
    public void paymentTimesOutAfterThreeMinutes() {
        upToPayment();
        shadowOf(main).clearNextStartedActivities();
        // 179 seconds start nothing; the 180th second starts the AlerDialogActivity reminder with
        // payment_reminder_msg.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertFalse(shadowOf(main).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent alert = shadowOf(main).getNextStartedActivity();
        assertNotNull(alert);
        assertEquals(AlerDialogActivity.class.getName(), alert.getComponent().getClassName());
        AlerDialogActivity reminder = Robolectric.buildActivity(AlerDialogActivity.class, alert).setup().get();
        assertEquals(main.getString(R.string.payment_reminder_msg), ((TextView) reminder.findViewById(R.id.asm_message_tv)).getText().toString());
        // Its next button closes the reminder and leaves the payment screen in place.
        click(reminder.findViewById(R.id.next_tv));
        assertTrue(reminder.isFinishing());
        assertTrue(screen(main) instanceof OptionsPaymentFragment);
    }

    @Test
    public void releasesHeldSeatsWhenTheUserLeavesPayment() {
        upToPayment();
        // The seats are held under this order id from the moment the payment screen opens.
        String orderId = ((OptionsPaymentFragment) screen(main)).getOrderId();
        assertTrue(booking().heldOrders().contains(orderId));

        // Going back sends DeleteOrderTemp with that id, which releases the hold and returns the
        // app to the confirmation screen.
        main.onBackPressed();
        waitUntil("DeleteOrderTemp", () -> booking().heldOrders().isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("DeleteOrderTemp/") && r.body().contains(orderId)));
        assertTrue(screen(main) instanceof OrderConfirmationFragment);
    }
}
