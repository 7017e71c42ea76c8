/*
 * Robolectric tests of the general inquiry screen reached from the side menu. Each test starts
 * MainActivity, opens the screen with openInquiry and fills it with type and chooseSubject. It
 * then presses send and checks two things: what the test server's feedback service stored, and how
 * many requests went to the complain path. view reads fields from whatever fragment screen(main)
 * returns at that moment, so it only works while the inquiry fragment is showing. The second test
 * makes three attempts on one screen in a row, and each attempt starts from the state the last one
 * left.
 */
package fragment.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragment.main.HomeScreenFrag;
import standin.FeedbackService;
import testing.AppTestCase;

/** The general inquiry, opened from the side menu. */
public class PublicInquiriesTest extends AppTestCase {

    /**
     * Follows the user's path: wait for the home screen, open the action bar menu through
     * MainActivity's static call, run idle, then tap the inquiry item. It returns the activity,
     * not the fragment, because every later lookup goes through screen(main).
     */
    private MainActivity openInquiry() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        MainActivity.onClickActionBarMenu();
        idle();
        click(main.findViewById(R.id.public_inquiries_item_tv));
        waitForScreen(main, PublicInquiriesFragment.class);
        return main;
    }

    private static View view(MainActivity main, int id) {
        return screen(main).getView().findViewById(id);
    }

    /**
     * ids and values are parallel arrays, so the argument order must match the id order: prefix
     * goes to phone_ed1 and phone to phone_ed2. An empty string is still written, so it clears
     * that field rather than leaving its old text.
     */
    private static void type(MainActivity main, String line, String name, String family, String email, String prefix, String phone, String text) {
        int[] ids = {R.id.line_ed, R.id.name_ed, R.id.family_ed, R.id.email_ed, R.id.phone_ed1, R.id.phone_ed2, R.id.content_ed};
        String[] values = {line, name, family, email, prefix, phone, text};
        for (int i = 0; i < ids.length; i++)
            ((EditText) view(main, ids[i])).setText(values[i]);
    }

    /**
     * Depth-first search of a view tree that returns the first ListView found, or null if the tree
     * holds none. The subject dialog's list is reached only from its window's decor view.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Opens the picker by tapping subject_ed and takes the newest dialog from ShadowDialog. It
     * then clicks position 1, the second subject, passing a row view built from the adapter rather
     * than a child of the list. The first test reads that choice back as public_subject2.
     */
    private static void chooseSubject(MainActivity main) {
        click(view(main, R.id.subject_ed));
        Dialog subjects = ShadowDialog.getLatestDialog();
        ListView list = list(subjects.getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
    }

    /**
     * Counts every request the test server saw whose path contains the complain route, over the
     * whole test, so the counts in the second test add up across its attempts.
     */
    private long complainRequests() {
        return server.requests().stream().filter(r -> r.path().contains("salesforce/complain")).count();
    }

    @Test
    public void anInquiryIsSentAndStoredWithTheFieldsTyped() {
        MainActivity main = openInquiry();
        chooseSubject(main);
        assertEquals(main.getString(R.string.public_subject2), ((TextView) view(main, R.id.subject_ed)).getText().toString());
        type(main, "480", "Dana", "Levi", "dana@mail.example", "050", "1234567", "The 480 left early");
        click(view(main, R.id.vi_box));
        click(view(main, R.id.send_btn));

        waitForScreen(main, PublicEndFragment.class);
        JsonObject inquiry = server.service(FeedbackService.class).inquiries().get(0);
        assertEquals("Dana", inquiry.get("firstName").getAsString());
        assertEquals("Levi", inquiry.get("lastName").getAsString());
        assertEquals("dana@mail.example", inquiry.get("email").getAsString());
        assertEquals("050", inquiry.get("cellPhone").getAsString());
        assertEquals("1234567", inquiry.get("phone").getAsString());
        assertEquals("480", inquiry.get("lineNum").getAsString());
        assertEquals("The 480 left early", inquiry.get("content").getAsString());
        // The service keeps inquiries and complaints in separate lists, so sending an inquiry must
        // leave the complaints list empty.
        assertTrue(server.service(FeedbackService.class).complaints().isEmpty());
    }

    @Test
    public void anEmptyFieldIsRefusedAndTheServersErrorIsShown() {
        MainActivity main = openInquiry();
        // Line and phone are empty and no subject is chosen yet, so the app shows err_2 as a toast
        // and sends nothing.
        type(main, "", "Dana", "Levi", "dana@mail.example", "050", "", "The 480 left early");
        click(view(main, R.id.send_btn));
        assertEquals(main.getString(R.string.err_2), ShadowToast.getTextOfLatestToast());
        assertEquals(0, complainRequests());

        // The subject is required too.
        type(main, "", "Dana", "Levi", "dana@mail.example", "050", "1234567", "The 480 left early");
        // Now only the line is empty and the subject is still unchosen; the request count stays at
        // zero.
        click(view(main, R.id.send_btn));
        assertEquals(0, complainRequests());

        // Only emptiness is checked here: a text of spaces goes out and the server refuses it.
        chooseSubject(main);
        type(main, "", "Dana", "Levi", "dana@mail.example", "050", "1234567", "   ");
        click(view(main, R.id.send_btn));
        // The server's refusal reaches the user only as a toast containing its message, and the
        // form stays on screen with its fields.
        waitUntil("the server's error", () -> ShadowToast.getTextOfLatestToast().contains("content is required"));
        assertTrue(screen(main) instanceof PublicInquiriesFragment);
        // Exactly one request went out over the three attempts: the third one, with a blank text.
        assertEquals(1, complainRequests());
        assertTrue(server.service(FeedbackService.class).inquiries().isEmpty());
    }
}
