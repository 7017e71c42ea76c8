/*
 * Checks the what's-new dialog, found by the tag AgenciesDialogFragment. It shows the server's
 * notes on the first start; once closed, it is neither requested nor shown again, even when
 * App.showNewInVersionDialog is set anew. asked counts the server requests whose path contains a
 * given name.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;

import testing.AppTestCase;

/** What's new: the server's notes for this version, shown once at the start of the main screen. */
public class WhatsNewDialogTest extends AppTestCase {

    @Test
    public void theServersNotesAreShownOnce() {
        App.showNewInVersionDialog = true;
        MainActivity main = start(MainActivity.class);
        waitUntil("the what's-new dialog", () -> main.getSupportFragmentManager().findFragmentByTag("AgenciesDialogFragment") != null);
        WhatsNewDialog dialog = (WhatsNewDialog) main.getSupportFragmentManager().findFragmentByTag("AgenciesDialogFragment");
        String notes = ((TextView) dialog.requireView().findViewById(R.id.message_tv1)).getText().toString();
        assertTrue(notes, notes.contains("Pay for reserved seats with a credit card or Rav-Kav"));
        click(dialog.requireView().findViewById(R.id.tvClose));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AgenciesDialogFragment"));
        // Closing stores NewsInVersion as false. The default of true makes a missing key fail this
        // check.
        assertFalse(App.sharedPreferences.getBoolean("NewsInVersion", true));

        App.showNewInVersionDialog = true;
        MainActivity again = start(MainActivity.class);
        // Two GetParameters calls show the second start has made its start-up calls, so a single
        // WhatsNewInVersion request proves the notes were not asked for again.
        waitUntil("the second start's parameters", () -> asked("GetParameters") == 2);
        assertEquals(1, asked("WhatsNewInVersion"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("AgenciesDialogFragment"));
    }

    private long asked(String path) {
        return server.requests().stream().filter(r -> r.path().contains(path)).count();
    }
}
