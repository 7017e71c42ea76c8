/*
 * Tests the saved-seats profile reached through the side menu's user-profile item. The first visit
 * opens the sign-up form, which reports one field error at a time; on success it goes on to ticket
 * buying and stores the details in shared preferences. The second visit opens the edit form filled
 * from those stored values. error and label read a TextView's text by id.
 */
package fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import fragment.main.HomeScreenFrag;

import org.junit.Test;

/** The saved-seats passenger profile: signed up once from the side menu, then edited. */
public class SavedSeatsProfileTest extends TicketTestCase {

    private String error() {
        return label(R.id.error_txt);
    }

    private String label(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void signsUpThenEditsTheProfile() {
        main = start(MainActivity.class);
        menu(R.id.user_profile_tv);
        waitForScreen(main, SignUpSavedSeatsFragment.class);
        assertEquals("First name", label(R.id.name_txt));
        assertEquals("Last name", label(R.id.family_txt));
        assertEquals("E-mail", label(R.id.email_txt));
        assertEquals("Phone number", label(R.id.phone_txt));
        type(R.id.name_ed, "D");
        type(R.id.family_ed, "Levi");
        type(R.id.tz_ed, "123456789");
        type(R.id.phone_ed1, "052");
        type(R.id.phone_ed2, "1234567");
        type(R.id.email_ed, "dana@mail.travel");
        // Errors show one at a time in error_txt. The one-letter first name is reported first,
        // then each identity number in turn until 123456782 is accepted.
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_name), error());
        type(R.id.name_ed, "Dana");
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_tz), error());
        // An identity with a letter gets the same error as the nine digits before it.
        type(R.id.tz_ed, "12345678a");
        click(view(R.id.sign_up_btn));
        assertEquals(main.getString(R.string.error_tz), error());
        type(R.id.tz_ed, "123456782");
        click(view(R.id.sign_up_btn));
        waitForScreen(main, BuyTicketFragment.class);
        assertEquals("123456782", App.sharedPreferences.getString(App.identitySavedSeats, ""));
        assertEquals("Dana", App.sharedPreferences.getString(App.firstNmeeSavedSeats, ""));

        // Once the profile is saved, the same menu item opens ProfileUserFragment instead of the
        // sign-up form.
        menu(R.id.user_profile_tv);
        waitForScreen(main, ProfileUserFragment.class);
        assertEquals("Levi", ((TextView) view(R.id.family_ed)).getText().toString());
        assertEquals("1234567", ((TextView) view(R.id.phone_ed2)).getText().toString());
        type(R.id.phone_ed2, "765432");
        click(view(R.id.sign_up_btn));
        // A six-digit second phone part is rejected with error_phone; seven digits pass.
        assertEquals(main.getString(R.string.error_phone), error());
        type(R.id.phone_ed2, "7654321");
        type(R.id.email_ed, "dana.levi@mail.travel");
        click(view(R.id.sign_up_btn));
        waitForScreen(main, HomeScreenFrag.class);
        assertEquals("7654321", App.sharedPreferences.getString(App.phoneSavedSeats, ""));
        assertEquals("dana.levi@mail.travel", App.sharedPreferences.getString(App.emailSavedSeats, ""));
    }
}
