/*
 * Robolectric tests of the students' periodic tickets reached from the menu's tickets group:
 * sign-up, log-in, the password reminder, buying, renewing, cancelling and updating details. Each
 * test sets main from start. view, text, label, type and tapRow then read from whatever fragment
 * screen(main) returns, so each must follow waitForScreen for the expected page. Dialog-like
 * screens run as separate activities, and dialog builds each one from the intent MainActivity
 * started and passes its result back. Checks read the test server's students service, which
 * already holds the student numbered DANA with password DANA_PASSWORD.
 */
package fragment.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import dialogs.students.ForgetPasswordDialogActivity;
import dialogs.students.PasswordSecurityDoalogActivity;
import dialogs.students.SearchByCityDialogActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import standin.StudentsService;
import testing.AppTestCase;

/** Students' periodic tickets, from the side menu: sign-up and log-in, buying, renewing, cancelling and updating. */
public class StudentTicketsTest extends AppTestCase {

    /**
     * A nine-digit ID that the test server already knows, with its password. The sign-up tests use
     * IDs it does not hold.
     */
    private static final String DANA = "123456782", DANA_PASSWORD = "Dana2024";

    /**
     * Set by each test from start before any helper runs, since every helper reads through it.
     */
    private MainActivity main;

    private StudentsService students() {
        return server.service(StudentsService.class);
    }

    /**
     * Counts requests whose path contains the given part, such as SaveStudent, over the whole
     * test.
     */
    private long requests(String path) {
        return server.requests().stream().filter(r -> r.path().contains(path)).count();
    }

    /**
     * Ticket items sit in the tickets group of the side menu, which is opened and expanded before
     * the item is tapped.
     */
    private void openMenuItem(int id) {
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.rl_tickets_top));
        click(main.findViewById(id));
    }

    private View view(int id) {
        return screen(main).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The label beside a choice's tick box. */
    private String label(int box) {
        // Reads the second child of the box's parent, so the label must stay directly after the
        // box in the layout.
        return ((TextView) ((ViewGroup) view(box).getParent()).getChildAt(1)).getText().toString();
    }

    /**
     * Goes through TextView so both EditText and AutoCompleteTextView fields work, and idle then
     * runs pending work, such as a filter's result, before the next step.
     */
    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    /** Taps the row of the screen's list (ListView or RecyclerView) that shows the text. */
    private void tapRow(int listId, String text) {
        // Works for ListView and RecyclerView alike as a ViewGroup. It waits until some row shows
        // the text, then looks that row up again for the click.
        ViewGroup list = (ViewGroup) view(listId);
        waitUntil("a row with " + text, () -> row(list, text) != null);
        View row = row(list, text);
        // A ListView row with no click listener of its own is clicked with performItemClick at its
        // position, which reaches the list's item listener. Rows that do have a listener are
        // clicked directly.
        if (list instanceof ListView && !row.hasOnClickListeners())
            ((ListView) list).performItemClick(row, ((ListView) list).getPositionForView(row), 0);
        else
            row.performClick();
        idle();
    }

    private static View row(ViewGroup list, String text) {
        // Measuring at 360 wide and up to 2000 high and then laying out makes the list create its
        // visible rows, so there are children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // A row matches when any view inside it shows text containing the given text; the
            // first such child is returned.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty())
                return list.getChildAt(i);
        }
        return null;
    }

    /** Runs the dialog activity the app started, lets the user act in it and hands its result back. */
    private <A extends Activity> A dialog(Class<A> type, Consumer<A> act) {
        // Takes the next intent MainActivity started and checks that it targets the expected class
        // before building that activity through setup.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A dialog = Robolectric.buildActivity(type, intent).setup().get();
        act.accept(dialog);
        idle();
        // Only a finishing dialog has a result to return. One left open, as after a wrong
        // password, passes nothing back to MainActivity.
        if (dialog.isFinishing())
            shadowOf(main).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
        return dialog;
    }

    /**
     * Log-in is reached through the sign-up page's enter_user_txt link.
     */
    private void logIn(String id, String password) {
        openMenuItem(R.id.student_tickets_tv);
        waitForScreen(main, SingUpFragment.class);
        click(view(R.id.enter_user_txt));
        LoginFragment login = waitForScreen(main, LoginFragment.class);
        type(R.id.tz_ed, id);
        // Moving focus from tz_ed to password_ed comes before the wait. The wait ends when the
        // fragment's isStudentExist is set or any toast has shown.
        view(R.id.tz_ed).requestFocus();
        view(R.id.password_ed).requestFocus();
        waitUntil("the ID lookup", () -> login.isStudentExist || ShadowToast.getTextOfLatestToast() != null);
        type(R.id.password_ed, password);
        click(view(R.id.next_tv));
    }

    /**
     * btn_more opens BuyFreePeriodicFragment, the hub that the update and cancel tests start from.
     */
    private void openHub() {
        click(view(R.id.btn_more));
        waitForScreen(main, BuyFreePeriodicFragment.class);
    }

    @Test
    public void thePeriodicTicketsItemOpensTheOperatorsPurchaseSites() {
        main = start(MainActivity.class);
        openMenuItem(R.id.period_tv);
        // This item needs no log-in. Its two buttons each start an activity for an operator's
        // site.
        waitForScreen(main, BuyFreePeriodicPaymentMethodFragment.class);

        click(view(R.id.rl_buy));
        assertEquals("http://www.bus-operator.example", shadowOf(main).getNextStartedActivity().getDataString());
        click(view(R.id.r2_buy_credit));
        assertEquals("https://ravpass.co.il/students", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewStudentSignsUpAndIsSignedIn() {
        main = start(MainActivity.class);
        openMenuItem(R.id.student_tickets_tv);
        waitForScreen(main, SingUpFragment.class);
        assertEquals("Sign up", text(R.id.sign_in_txt));
        assertEquals("First name", text(R.id.name_txt));
        assertEquals("Last name", text(R.id.family_txt));
        assertEquals("E-mail", text(R.id.email_txt));
        assertEquals("Phone number", text(R.id.phone_txt));
        assertEquals("Password", text(R.id.password_txt));
        assertEquals("Repeat password", text(R.id.password_txt2));
        type(R.id.name_ed, "Noa");
        type(R.id.family_ed, "Cohen");
        type(R.id.tz_ed, "111111118");
        type(R.id.email_ed, "noa@example.com");
        type(R.id.phone_ed1, "054");
        type(R.id.phone_ed2, "7654321");
        type(R.id.password_ed, "Noa12345");
        type(R.id.password_ed2, "Noa12345");
        // Without the terms box ticked, sign-up stops with sign_up_agree_terms_err and makes no
        // SaveStudent request.
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.sign_up_agree_terms_err), text(R.id.error_txt));
        assertEquals(0, requests("SaveStudent"));
        click(view(R.id.vi_box));
        click(view(R.id.sign_up_btn));

        // A successful sign-up lands on RenewFragment, stores the student on the server and saves
        // that student's token under accesToken in App.sharedPreferences.
        waitForScreen(main, RenewFragment.class);
        assertEquals("Cohen", students().student("111111118").get("lastName").getAsString());
        assertEquals(students().token("111111118"), App.sharedPreferences.getString("accesToken", ""));
        // A new student has no tickets, so not_found_tv becomes visible.
        waitUntil("the (empty) ticket list", () -> view(R.id.not_found_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signUpRulesAndAnExistingIdGetTheAppsMessagesWithoutSaving() {
        main = start(MainActivity.class);
        openMenuItem(R.id.student_tickets_tv);
        waitForScreen(main, SingUpFragment.class);
        type(R.id.name_ed, "Noa");
        type(R.id.family_ed, "Cohen");
        type(R.id.tz_ed, "111111119");
        type(R.id.email_ed, "noa@example");
        type(R.id.phone_ed1, "054");
        type(R.id.phone_ed2, "7654321");
        type(R.id.password_ed, "Noa12345");
        type(R.id.password_ed2, "Noa12346");
        // Rules are reported one at a time. 111111119 fails the ID check, as does an ID with a
        // letter, while 111111118 passes and uncovers the e-mail error.
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_tz), text(R.id.error_txt));
        type(R.id.tz_ed, "11111111a");
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_tz), text(R.id.error_txt));
        type(R.id.tz_ed, "111111118");
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_email), text(R.id.error_txt));
        // The first address has nothing after a dot and gets error_email. This one, with a longer
        // ending, passes and leaves the mismatched repeat password as the next error.
        type(R.id.email_ed, "noa@example.travel");
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_password), text(R.id.error_txt));

        type(R.id.password_ed2, "Noa12345");
        // With the preset ID typed, focus moves away from tz_ed. The server knows the ID, so
        // identity_is_exist shows first as a toast and then as the error text on submit.
        type(R.id.tz_ed, DANA);
        view(R.id.tz_ed).requestFocus();
        view(R.id.email_ed).requestFocus();
        waitUntil("the ID lookup", () -> main.getString(R.string.identity_is_exist).equals(ShadowToast.getTextOfLatestToast()));
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.identity_is_exist), text(R.id.error_txt));
        assertEquals(0, requests("SaveStudent"));
        // The stored record keeps its last name, so nothing was overwritten.
        assertEquals("Levi", students().student(DANA).get("lastName").getAsString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndAForgottenOneIsSent() {
        main = start(MainActivity.class);
        // The password differs from the stored one only in the case of its first letter, and it is
        // still refused: the page stays on LoginFragment and no token is saved.
        logIn(DANA, "dana2024");
        waitUntil("the refusal", () -> main.getString(R.string.error_password).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(main) instanceof LoginFragment);
        assertTrue(App.sharedPreferences.getString("accesToken", "").isEmpty());

        click(view(R.id.forget_tv));
        ForgetPasswordDialogActivity forget = dialog(ForgetPasswordDialogActivity.class, d -> {
            assertEquals("Forgot password?", ((TextView) d.findViewById(R.id.asm_tittle_tv)).getText().toString());
            assertEquals("Your password will be sent to your e-mail address.", ((TextView) d.findViewById(R.id.asm_message_tv)).getText().toString());
            click(d.findViewById(R.id.next_tv));
        });
        // After next_tv, the reminder goes to the student's stored address and contains the stored
        // password.
        waitUntil("the password reminder", forget::isFinishing);
        StudentsService.Message sent = students().messages().get(0);
        assertEquals("dana@example.com", sent.to());
        assertTrue(sent.text().contains(DANA_PASSWORD));
        // The SendPassword body carries TzOrPassport as the string true, not as a JSON boolean.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().contains("SendPassword") && r.body().contains("\"TzOrPassport\":\"true\"")));
    }

    @Test
    public void theHubLogsInAgainAndItsDetailsNeedASevenDigitPhone() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        openHub();
        // Opening the hub logs in a second time, which brings the Account/Login count to 2.
        waitUntil("the log-in again", () -> requests("Account/Login") == 2);

        click(view(R.id.rl_update_buy));
        waitForScreen(main, UpdatePersonalDetailsFragment.class);
        waitUntil("the student's details", () -> text(R.id.name_ed).equals("Dana"));
        // A six-digit phone body stops the update with the err toast and no SaveStudent request.
        type(R.id.phone_ed2, "123456");
        click(view(R.id.next_tv));
        assertEquals(main.getString(R.string.err), ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("SaveStudent"));
    }

    @Test
    public void aStudentBuysATicketForAChosenPeriodAreaAndSchoolAndSeesItListed() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        click(view(R.id.btn_new));
        waitForScreen(main, BuyFreePeriodicTimeFragment.class);
        // rl_samester is clicked only once it is visible, after the periods have loaded.
        waitUntil("the periods", () -> view(R.id.rl_samester).getVisibility() == View.VISIBLE);
        click(view(R.id.rl_samester));
        tapRow(R.id.lst, "Semester B");
        waitForScreen(main, BuyFreePeriodicAreaFragment.class);
        tapRow(R.id.lst, "Negev");
        waitForScreen(main, BuyFreePeriodicSchoolFragment.class);
        // Typing ben filters the school list before the university's row is tapped.
        type(R.id.search_ed, "ben");
        tapRow(R.id.list, "Ben-Gurion University");
        waitForScreen(main, BuyFreePeriodicSummaryFragment.class);
        assertEquals(main.getString(R.string.buy_periodic_ticket), text(R.id.title_txt));
        // The summary for this period, area and school shows 460 ₪.
        assertEquals("460 ₪", text(R.id.sum_ed));
        click(view(R.id.next_btn));
        waitForScreen(main, BuyFreePeriodicPayFragmentNew.class);
        // The pay page's checkbox is ticked before confirm is pressed.
        click(view(R.id.buy_free_periodic_pay_checkbox));
        click(view(R.id.buy_free_periodic_pay_txt_confirm));
        waitForScreen(main, BuyFreePeriodicOkAndFinishFragment.class);
        assertEquals(View.VISIBLE, view(R.id.mail_iv).getVisibility());
        assertEquals(main.getString(R.string.periodic_finish_pdf), label(R.id.box_agree_rl_1));
        assertEquals(main.getString(R.string.periodic_finish_sms), label(R.id.box_agree_rl_2));
        assertEquals(main.getString(R.string.periodic_finish_calendar), label(R.id.box_agree_rl_3));
        // The three boxes are PDF, SMS and calendar in that order. Ticking the second shows
        // sms_iv, and the first is ticked as well before next_tv.
        click(view(R.id.box_agree_rl_2));
        assertEquals(View.VISIBLE, view(R.id.sms_iv).getVisibility());
        click(view(R.id.box_agree_rl_1));
        screenshot(main, "student-finish");
        click(view(R.id.next_tv));
        // Two messages are expected, the first on the sms channel, and the SendOrder path ends
        // with ;true.
        waitUntil("the order sent", () -> students().messages().size() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.path().contains("SendOrder/") && r.path().endsWith(";true")));

        // The bought ticket is at index 2 of the student's list, with the chosen area, period and
        // school.
        StudentsService.Ticket ticket = students().tickets(DANA).get(2);
        assertEquals("Negev", ticket.area().name());
        assertEquals("Semester B", ticket.sub().name());
        assertEquals("Ben-Gurion University", ticket.org().name());
        assertEquals("sms", students().messages().get(0).channel());
        openMenuItem(R.id.student_tickets_tv);
        waitForScreen(main, RenewFragment.class);
        // The renew list reached from the menu now holds a row for the new ticket's area.
        tapRow(R.id.lst, "Negev");
    }

    @Test
    public void anAreaIsFoundByTheStudentsCities() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        click(view(R.id.btn_new));
        waitForScreen(main, BuyFreePeriodicTimeFragment.class);
        waitUntil("the periods", () -> !text(R.id.year_txt).isEmpty());
        // rl_year picks the yearly period and goes straight on to the areas.
        click(view(R.id.rl_year));
        waitForScreen(main, BuyFreePeriodicAreaFragment.class);
        // No area matches Galilee, so the zero-results text shows and the search by city is used
        // instead.
        type(R.id.search_ed, "Galilee");
        assertEquals(View.VISIBLE, view(R.id.not_found_tv).getVisibility());
        assertEquals(main.getString(R.string.text_zero_results), text(R.id.not_found_tv));
        click(view(R.id.searc_by_city));
        dialog(SearchByCityDialogActivity.class, d -> {
            // The dialog offers two city boxes. Each gets a name, waits until one suggestion is
            // left and picks it from the popup list.
            waitUntil("the cities", () -> ((ViewGroup) d.findViewById(R.id.ll_boxes)).getChildCount() == 2);
            for (String city : List.of("Eilat", "Beer")) {
                ViewGroup box = (ViewGroup) ((ViewGroup) d.findViewById(R.id.ll_boxes)).getChildAt(city.equals("Eilat") ? 0 : 1);
                AutoCompleteTextView name = (AutoCompleteTextView) box.getChildAt(0);
                name.setText(city);
                waitUntil("the suggestions", () -> name.getAdapter().getCount() == 1);
                name.showDropDown();
                ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
                suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
                idle();
            }
            // The two cities lead to two areas; the first row's adapter view is clicked, which
            // finishes the dialog with its result.
            waitUntil("the areas", () -> ((ListView) d.findViewById(R.id.lst)).getCount() == 2);
            ListView areas = d.findViewById(R.id.lst);
            areas.getAdapter().getView(0, null, areas).performClick();
        });
        waitForScreen(main, BuyFreePeriodicSchoolFragment.class);
        // The area lookup went out with exactly this parameter list in its path.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("GetTicketTypeByCity/HE;1;1;5,4")));
    }

    @Test
    public void aTicketIsRenewedForTheNewPeriod() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        tapRow(R.id.lst, "Tel Aviv metropolitan");
        BuyFreePeriodicTimeFragment time = waitForScreen(main, BuyFreePeriodicTimeFragment.class);
        // Renewing from an existing ticket fills each page in advance: subPeriod is read from the
        // fragment as 1, and the area and school come from the ticket, so each page needs only
        // next_tv.
        waitUntil("the yearly period chosen", () -> "1".equals(time.subPeriod));
        click(view(R.id.next_tv));
        waitForScreen(main, BuyFreePeriodicAreaFragment.class);
        waitUntil("the ticket's area chosen", () -> text(R.id.search_ed).equals("Tel Aviv metropolitan"));
        click(view(R.id.next_tv));
        waitForScreen(main, BuyFreePeriodicSchoolFragment.class);
        waitUntil("the ticket's school chosen", () -> text(R.id.search_ed).equals("Tel Aviv University"));
        click(view(R.id.next_tv));
        waitForScreen(main, UpdatePersonalDetailsFragment.class);
        waitUntil("the student's details", () -> text(R.id.name_ed).equals("Dana"));
        click(view(R.id.next_tv));
        waitForScreen(main, BuyFreePeriodicSummaryFragment.class);
        click(view(R.id.next_btn));
        waitForScreen(main, BuyFreePeriodicPayFragmentNew.class);
        click(view(R.id.buy_free_periodic_pay_checkbox));
        click(view(R.id.buy_free_periodic_pay_txt_confirm));
        waitForScreen(main, BuyFreePeriodicOkAndFinishFragment.class);

        StudentsService.Ticket renewed = students().tickets(DANA).get(2);
        assertEquals("1", renewed.sub().id());
        assertEquals("Tel Aviv metropolitan", renewed.area().name());
        // The finish page shows the new ticket's id and its area.
        assertEquals(renewed.ticketId(), text(R.id.num_confi_tv));
        assertEquals("Tel Aviv metropolitan", text(R.id.merchavi_tv));
    }

    @Test
    public void aStudentCancelsATicketWithThePassword() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        openHub();
        click(view(R.id.cancel_buy_txt));
        waitForScreen(main, CancelTicketFragment.class);
        tapRow(R.id.lst, "Tel Aviv metropolitan");
        waitForScreen(main, CancelTicketSummeryFragment.class);
        // The summary shows the chosen ticket's period text.
        waitUntil("the ticket's details", () -> text(R.id.date_ed).equals("Semester ticket, Semester A"));
        type(R.id.cancel_ed, "I moved to Haifa");
        click(view(R.id.next_tv));
        // Cancelling asks for the password in a separate dialog activity, which finishes once the
        // password is checked.
        dialog(PasswordSecurityDoalogActivity.class, d -> {
            ((TextView) d.findViewById(R.id.password_ed)).setText(DANA_PASSWORD);
            click(d.findViewById(R.id.next_tv));
            waitUntil("the password check", d::isFinishing);
        });
        waitForScreen(main, CancelFinishFragment.class);
        click(view(R.id.next_tv));
        // After next_tv on the finish page, a copy of the cancellation is sent as a message.
        waitUntil("the cancellation copy", () -> !students().messages().isEmpty());

        // The cancelled ticket, at index 1, now carries the cause that was typed.
        assertEquals("I moved to Haifa", students().tickets(DANA).get(1).cause());
        assertTrue(students().messages().get(0).text().contains("was cancelled"));
    }

    @Test
    public void cancellingNeedsACauseAndTheRightPassword() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        openHub();
        click(view(R.id.cancel_buy_txt));
        waitForScreen(main, CancelTicketFragment.class);
        // Only one ticket is listed for cancelling.
        waitUntil("the list", () -> ((ListView) view(R.id.lst)).getCount() == 1);
        tapRow(R.id.lst, "Tel Aviv metropolitan");
        waitForScreen(main, CancelTicketSummeryFragment.class);
        // With no cause, next_tv shows enter_text and starts no activity.
        click(view(R.id.next_tv));
        assertEquals(View.VISIBLE, view(R.id.error_txt).getVisibility());
        assertEquals(main.getString(R.string.enter_text), text(R.id.error_txt));
        assertNull(shadowOf(main).getNextStartedActivity());

        type(R.id.cancel_ed, "I moved to Haifa");
        click(view(R.id.next_tv));
        dialog(PasswordSecurityDoalogActivity.class, d -> {
            ((TextView) d.findViewById(R.id.password_ed)).setText("wrong");
            click(d.findViewById(R.id.next_tv));
            // A wrong password keeps the dialog open with password_not_match, so dialog passes no
            // result back.
            waitUntil("the refusal", () -> d.getString(R.string.password_not_match).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(screen(main) instanceof CancelTicketSummeryFragment);
        // The server checks the password; the stored one is not fetched to compare.
        assertEquals(0, requests("GetStudentDetails"));
        // No cancellation was sent, and the ticket's cause is still null.
        assertEquals(0, requests("CancelOrderCredit"));
        assertNull(students().tickets(DANA).get(1).cause());
    }

    @Test
    public void aStudentUpdatesPersonalDetailsOfATicket() {
        main = start(MainActivity.class);
        logIn(DANA, DANA_PASSWORD);
        waitForScreen(main, RenewFragment.class);
        openHub();
        click(view(R.id.update_buy_txt));
        waitForScreen(main, UpdateTicketFragment.class);
        tapRow(R.id.lst, "Tel Aviv metropolitan");
        waitForScreen(main, ChooseTypeUpdateFragment.class);
        // persinal_details_rl chooses an update of personal details.
        click(view(R.id.persinal_details_rl));
        waitForScreen(main, UpdatePersonalDetailsFragment.class);
        waitUntil("the student's details", () -> text(R.id.family_ed).equals("Levi"));
        type(R.id.family_ed, "Levi-Katz");
        type(R.id.phone_ed2, "7777777");
        click(view(R.id.next_tv));
        // Success lands on CancelFinishFragment with the update-success title, and the server's
        // record holds the new last name and phone.
        waitForScreen(main, CancelFinishFragment.class);

        assertEquals(main.getString(R.string.toast_update_success), text(R.id.titt_tv));
        assertEquals("Levi-Katz", students().student(DANA).get("lastName").getAsString());
        assertEquals("7777777", students().student(DANA).get("phonePrimary").getAsString());
    }
}
