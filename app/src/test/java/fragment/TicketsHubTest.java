/*
 * Drives the tickets hub and the reserved-seat hub through MainActivity the way a user does, using
 * the menu, view, click and wait helpers inherited from TicketTestCase. Each test first starts
 * MainActivity into the inherited main field, which menu and view read, so that start has to come
 * before them. The second test also checks the questions screen against the requests the server
 * recorded, then follows its phone link through the permission activity to a call intent.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.library.utils.Permissions;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import fragment.students.BuyFreePeriodicPaymentMethodFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The tickets hub, the reserved-seat hub and the reserved-seat questions and answers. */
public class TicketsHubTest extends TicketTestCase {

    @Test
    public void ticketsHubLeadsToReservedSeatsAndStudentTickets() {
        main = start(MainActivity.class);
        menu(R.id.tickets_hub_tv);
        waitForScreen(main, TicketsFragment.class);
        click(view(R.id.iv_eilat));
        waitForScreen(main, TicketsEilatFragment.class);
        click(view(R.id.rl_buy));
        waitForScreen(main, BuyTicketFragment.class);
        LinearLayout rows = (LinearLayout) view(R.id.ll_scroll);
        // waitUntil polls until the row container holds exactly three children, so any other count
        // times out.
        waitUntil("trip types", () -> rows.getChildCount() == 3);

        // Two back presses unwind the buy screen and then the Eilat screen, so the hub is in front
        // again.
        main.onBackPressed();
        main.onBackPressed();
        waitForScreen(main, TicketsFragment.class);
        click(view(R.id.iv_period));
        waitForScreen(main, BuyFreePeriodicPaymentMethodFragment.class);
    }

    @Test
    public void questionsAndAnswersOfReservedSeats() {
        main = start(MainActivity.class);
        menu(R.id.saved_seats_tv);
        waitForScreen(main, TicketsEilatFragment.class);
        // the first commit hides this row (INVISIBLE); its listener is what opens the screen
        assertEquals(View.INVISIBLE, view(R.id.rl_questions_and_answeres).getVisibility());
        // performClick runs the row's listener directly, whatever the row's visibility.
        view(R.id.rl_questions_and_answeres).performClick();
        waitForScreen(main, QuestionsAndAnswersFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.lst);
        waitUntil("the questions", () -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        // Besides the count, the recorded requests must include one whose path ends in
        // GetQuestions/1.
        assertTrue(server.requests().stream().anyMatch(r -> r.path().endsWith("GetQuestions/1")));

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(view(R.id.phone_txt));
        Intent permission = shadowOf(main).getNextStartedActivity();
        assertEquals(Permissions.class.getName(), permission.getComponent().getClassName());
        // The test expects that setting up the Permissions activity with the intent the click
        // started, with CALL_PHONE already granted, leads main to start the call.
        Robolectric.buildActivity(Permissions.class, permission).setup();
        idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:031234567", call.getDataString());
    }
}
