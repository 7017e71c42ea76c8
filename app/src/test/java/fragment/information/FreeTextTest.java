/*
 * Robolectric tests of the free-text timetable question screen. A question typed into search_ed is
 * sent with search_btn, and the reply does one of three things: it fills result_txt with matching
 * trips, it shows No results found, or it lists rewritten questions in lst_result when a place
 * belongs to more than one city. An answer can then be mailed from a dialog, and the tests compare
 * what the test server's information service recorded with what the screen showed. ask taps
 * close_icon before typing on every call, so each question starts from an empty field.
 */
package fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragment.main.HomeScreenFrag;
import standin.InformationService;
import testing.AppTestCase;

/** The free-text timetable question, opened from the side menu's information items. */
public class FreeTextTest extends AppTestCase {

    /**
     * The free-text item sits in the menu's information group, so rl_information_top is tapped
     * before free_text_tv. It returns the fragment itself, which the other helpers take as their
     * argument.
     */
    private FreeTextFragment open() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        MainActivity.onClickActionBarMenu();
        idle();
        click(main.findViewById(R.id.rl_information_top));
        click(main.findViewById(R.id.free_text_tv));
        return waitForScreen(main, FreeTextFragment.class);
    }

    /**
     * Generic so callers can assign the result straight to a ListView, TextView or EditText; the
     * unchecked cast fails only when the value is used as the wrong type.
     */
    private static <V extends View> V view(FreeTextFragment free, int id) {
        return free.getView().findViewById(id);
    }

    /** Asks from a cleared screen and waits for the answer or the options. */
    private static void ask(FreeTextFragment free, String question) {
        click(view(free, R.id.close_icon));
        ((EditText) view(free, R.id.search_ed)).setText(question);
        click(view(free, R.id.search_btn));
        // warp_title becomes visible both for an answer and for a list of options, so this wait
        // covers either outcome, and callers then check result_txt or lst_result.
        waitUntil("the answer", () -> view(free, R.id.warp_title).getVisibility() == View.VISIBLE);
    }

    private long questionsSent() {
        // Counts only requests to the free-language route, that is, questions that reached the
        // server.
        return server.requests().stream().filter(r -> r.path().endsWith("/GetFreeLanguageJsonResult/")).count();
    }

    @Test
    public void aQuestionNamingTwoPlacesListsTheirTripsAndTheResultsAreMailed() {
        FreeTextFragment free = open();
        click(view(free, R.id.help_btn));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("How to ask", ((TextView) help.findViewById(R.id.title)).getText().toString());
        click(help.findViewById(R.id.send_btn));
        assertFalse(help.isShowing());

        ask(free, "from Tel Aviv to Jerusalem on Sunday at 08:00");
        String answer = ((TextView) view(free, R.id.result_txt)).getText().toString();
        assertTrue(answer, answer.contains("Line 405 (Transit): leaves Tel Aviv Central Station at 09:00, arrives at Jerusalem Central Station at 10:00"));
        assertFalse(answer, answer.contains("07:30"));

        click(view(free, R.id.send_btn));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.email_ed)).setText("rider@mail.example");
        click(mail.findViewById(R.id.send_btn));
        // The dialog closes once sending ends. The stored subject is Details of followed by the
        // question, and the body is exactly the text that result_txt showed.
        waitUntil("the mail to be sent", () -> !mail.isShowing());
        InformationService.Mail sent = server.service(InformationService.class).mails().get(0);
        assertEquals("rider@mail.example", sent.to());
        assertEquals("Details of from Tel Aviv to Jerusalem on Sunday at 08:00", sent.subject());
        assertEquals(answer, sent.body());
    }

    @Test
    public void anEmptyQuestionIsNotSentAndOneTheTimetableCannotAnswerGetsNoResult() {
        FreeTextFragment free = open();
        // An empty question gets a toast and sends no request.
        click(view(free, R.id.search_btn));
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, questionsSent());

        // This question reaches the server but matches no trip, so result_txt holds No results
        // found.
        ask(free, "from Haifa to Eilat");
        assertEquals("No results found", ((TextView) view(free, R.id.result_txt)).getText().toString());
    }

    @Test
    public void aPlaceOfSeveralCitiesOffersTheQuestionForEachAndThePickedOneIsAnswered() {
        FreeTextFragment free = open();
        // Central Station belongs to several cities, so the reply is a list of rewritten
        // questions, and send_btn stays hidden while they show. Position 2 holds the Tel Aviv one.
        ask(free, "from Central Station to Eilat on Monday at 06:00");
        ListView options = view(free, R.id.lst_result);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(View.GONE, view(free, R.id.send_btn).getVisibility());
        assertEquals("from Tel Aviv Central Station to Eilat on Monday at 06:00", options.getItemAtPosition(2));

        // Picking an option only copies it into search_ed and hides the list; the second
        // search_btn tap is what sends it.
        options.performItemClick(null, 2, 2);
        assertEquals("from Tel Aviv Central Station to Eilat on Monday at 06:00", ((EditText) view(free, R.id.search_ed)).getText().toString());
        assertEquals(View.GONE, options.getVisibility());
        click(view(free, R.id.search_btn));
        // The wait is written out here because ask would tap close_icon and clear the picked
        // question.
        waitUntil("the answer", () -> view(free, R.id.result_txt).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) view(free, R.id.result_txt)).getText().toString().contains("Line 394 (Transit): leaves Tel Aviv Central Station at 07:00"));
    }

    @Test
    public void aMailNeedsAnAddressAndABadOneGetsTheServersAnswer() {
        FreeTextFragment free = open();
        ask(free, "from Jerusalem to Tel Aviv on Sunday at 10:00");
        click(view(free, R.id.send_btn));
        Dialog mail = ShadowDialog.getLatestDialog();
        // With no address, the dialog stays open and no SendMail request is made.
        click(mail.findViewById(R.id.send_btn));
        assertTrue(mail.isShowing());
        assertFalse(server.requests().stream().anyMatch(r -> r.path().endsWith("/SendMail/")));

        ((EditText) mail.findViewById(R.id.email_ed)).setText("rider.mail.example");
        click(mail.findViewById(R.id.send_btn));
        waitUntil("the answer", () -> !mail.isShowing());
        assertEquals("The e-mail address is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(server.service(InformationService.class).mails().isEmpty());
    }
}
