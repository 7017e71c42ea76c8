package fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripType;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import dialogs.ChooseKindPassengerActivity;
import dialogs.ChooseTimeActivity;
import dialogs.DatePickerActivity;
import dialogs.SelectStationActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestCase;
import utils.KindPassenger;

/** Steps of the reserved-seat screens, done the way a user does them, for the booking tests. */
abstract class TicketTestCase extends AppTestCase {
    protected MainActivity main;

    /** Opens the side menu and clicks an item, expanding the tickets sub-menu when the item is in it. */
    protected void menu(int id) {
        MainActivity.onClickActionBarMenu();
        idle();
        if (!main.findViewById(id).isShown())
            click(main.findViewById(R.id.rl_tickets_top));
        click(main.findViewById(id));
    }

    protected View view(int id) {
        return screen(main).getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the dialog activity the screen started for a result, lets act work on it, and hands its result back. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A dialog(Class<A> type, Consumer<A> act) {
        ShadowActivity shadow = shadowOf(main);
        waitUntil(type.getSimpleName(), () -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            return next != null && type.getName().equals(next.intent.getComponent().getClassName());
        });
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        A dialog = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        act.accept(dialog);
        idle();
        if (dialog.isFinishing())
            shadow.receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
        return dialog;
    }

    /** Clicks the row of a loaded list whose item matches. */
    protected static void pickRow(Activity dialog, int listId, java.util.function.Predicate<Object> which) {
        AdapterView<?> list = dialog.findViewById(listId);
        waitUntil("rows of the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (which.test(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no such row in the list");
    }

    protected void station(String name) {
        dialog(SelectStationActivity.class, d -> pickRow(d, R.id.lst, s -> ((SiteSymbol) s).getSiteSymbolDesc().equals(name)));
    }

    /** Picks a day in the trip-date calendar, turning to the next month if needed. */
    protected void day(LocalDate date) {
        dialog(DatePickerActivity.class, d -> {
            GridView grid = d.findViewById(R.id.gridView);
            waitUntil("the calendar", () -> grid.getAdapter() != null);
            for (int turn = 0; turn < 2; turn++) {
                for (int i = 7; i < 35; i++)
                    if (((classes.GridItem) grid.getAdapter().getItem(i)).getTitle().equals(date.toString())) {
                        grid.getAdapter().getView(i, null, grid).performClick();
                        return;
                    }
                click(d.findViewById(R.id.rl_next));
            }
            throw new AssertionError("no day " + date);
        });
    }

    /** Picks the trip at the given departure time (HH:mm) in the times list. */
    protected void time(String hour) {
        dialog(ChooseTimeActivity.class, d -> pickRow(d, R.id.lst1, t -> ((classes.Trips) t).getHourAscend().contains("T" + hour)));
    }

    /** Buy ticket: the trip type, one way or return (the return leg mirrors the outbound one), and the stations. */
    protected void chooseStations(String tripType, boolean withReturn, String from, String to) {
        menu(R.id.buy_ticket_tv);
        waitForScreen(main, BuyTicketFragment.class);
        LinearLayout rows = (LinearLayout) view(R.id.ll_scroll);
        waitUntil("trip types", () -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).getTag() instanceof TripType && ((TripType) rows.getChildAt(i).getTag()).getTripTypeDesc().equals(tripType))
                click(rows.getChildAt(i));
        waitForScreen(main, BuyTicketDirectionfragment.class);
        int direction = withReturn ? R.id.ll_back_forth : R.id.ll_forth;
        waitUntil("directions", () -> view(direction).getVisibility() == View.VISIBLE);
        click(view(direction));
        click(view(R.id.llOriginForth));
        station(from);
        click(view(R.id.llDestinationForth));
        station(to);
        click(view(R.id.next_tv));
        waitForScreen(main, DateTripFragment.class);
        waitUntil("prices", () -> ((DateTripFragment) screen(main)).passengerTypes != null);
    }

    /** Picks the outbound (or return) date and departure time on the date step. */
    protected void dateAndTime(boolean returnLeg, LocalDate date, String hour) {
        click(view(returnLeg ? R.id.llDateBack : R.id.llDateForth));
        day(date);
        click(view(returnLeg ? R.id.llTimeBack : R.id.llTimeForth));
        time(hour);
    }

    /** A one-way trip up to the passengers step. */
    protected void chooseTrip(String tripType, String from, String to, LocalDate date, String hour) {
        chooseStations(tripType, false, from, to);
        dateAndTime(false, date, hour);
        click(view(R.id.next_tv));
        waitForScreen(main, ChoosePassengerFragment.class);
    }

    /** Sets the passenger row at index to a kind (null keeps it) and a count. */
    protected void passengers(int row, String kind, int count) {
        LinearLayout rows = (LinearLayout) view(R.id.ll_passengers);
        if (row == rows.getChildCount())
            click(view(R.id.ll_add_passenger));
        KindPassenger kp = (KindPassenger) rows.getChildAt(row);
        if (kind != null) {
            click(kp.findViewById(R.id.spnr));
            dialog(ChooseKindPassengerActivity.class, d -> {
                ListView list = d.findViewById(R.id.lst);
                for (int i = 0; i < list.getAdapter().getCount(); i++)
                    if (((PassengerType) list.getAdapter().getItem(i)).getPassDescription().equals(kind))
                        list.getAdapter().getView(i, null, list).findViewById(R.id.btn).performClick();
            });
        }
        while (kp.getNumPassengers() != count)
            click(kp.findViewById(kp.getNumPassengers() < count ? R.id.plus_btn : R.id.minus_btn));
    }

    /** Clicks and waits for the toast the click leads to. */
    protected static String clickForToast(View view) {
        ShadowToast.reset();
        click(view);
        waitUntil("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the passengers step through the confirmation step to the payment options. */
    protected void confirm() {
        click(view(R.id.next_tv));
        waitForScreen(main, OrderConfirmationFragment.class);
        click(view(R.id.next_tv));
        waitForScreen(main, OptionsPaymentFragment.class);
    }

    protected void customer(String identity) {
        type(R.id.f_name_ed, "Dana");
        type(R.id.l_name_ed, "Levi");
        type(R.id.prefix_ed, "052");
        type(R.id.phone_ed, "1234567");
        type(R.id.mail_ed, "dana@mail.example");
        type(R.id.tz_ed, identity);
    }

    /** Posts a booking request straight to the stand-in (test set-up) and returns its answer. */
    protected JsonObject post(String path, JsonObject requestObject) {
        try {
            String[] hostPort = server.address().split(":");
            HttpURLConnection c = (HttpURLConnection) new URL("http://reservations.busco.example/Busco.MKSM.Client/" + path)
                    .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1]))));
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-type", "application/json");
            JsonObject body = new JsonObject();
            body.addProperty("SourceId", "5");
            body.add("RequestObject", requestObject);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Seats held in the stand-in for regular passengers on one run of a line (test set-up); returns the order id. */
    protected String hold(String makat, LocalDate date, String hour, String from, String to, int passengers) {
        return hold(passengers, leg(makat, date, hour, from, to));
    }

    /** Seats held for regular passengers on the given legs (test set-up); returns the order id. */
    protected String hold(int passengers, String... legs) {
        JsonArray held = new JsonArray();
        for (int i = 1; i <= passengers; i++)
            held.add(JsonParser.parseString("{passengerId:'" + i + "',passType:{passType:'1'},voucher:'0',tripDetails:["
                    + String.join(",", legs) + "]}"));
        JsonObject seats = new JsonObject();
        seats.add("passengerDetails", held);
        return post("Trip/SetSeats/", seats).getAsJsonObject("order").get("orderId").getAsString();
    }

    /** One leg of a held seat: a run of a line between two stops. */
    protected static String leg(String makat, LocalDate date, String hour, String from, String to) {
        return "{trip:{makat:'" + makat + "',tripDate:'" + date + "T00:00:00',tripHour:'" + hour + "'},"
                + "siteSymbolStart:{siteSymbol:'" + from + "'},siteSymbolEnd:{siteSymbol:'" + to + "'}}";
    }

    /** An order saved by the stand-in: regular passengers on line 394 from Tel Aviv to Eilat, paid with Rav-Kav. */
    protected String placeOrder(LocalDate date, String hour, int passengers, String identity) {
        return save(hold("10394", date, hour, "2001", "3001", passengers), passengers, identity);
    }

    /** Pays for the held seats with Rav-Kav and saves the order. */
    protected String save(String orderId, int passengers, String identity) {
        JsonArray paid = new JsonArray();
        for (int i = 1; i <= passengers; i++)
            paid.add(JsonParser.parseString("{voucher:'123456789'}"));
        JsonObject order = JsonParser.parseString("{orderId:'" + orderId + "',paymentType:{paymentType:'4'},customer:{firstName:'Dana',"
                + "lastName:'Levi',identity:'" + identity + "',phonePfx:'052',phone:'1234567',email:'dana@mail.example'}}").getAsJsonObject();
        order.add("passengerDetails", paid);
        post("Order/SaveOrder/", order);
        return orderId;
    }

    /** The next day the line runs at that hour (tomorrow or later). */
    protected static LocalDate nextDay(java.time.DayOfWeek... days) {
        return nextDay(LocalDate.now(), days);
    }

    protected static LocalDate nextDay(LocalDate after, java.time.DayOfWeek... days) {
        LocalDate d = after.plusDays(1);
        while (days.length > 0 && !java.util.Arrays.asList(days).contains(d.getDayOfWeek()))
            d = d.plusDays(1);
        return d;
    }
}
