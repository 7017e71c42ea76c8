/*
 * Drives a newly registered rider through the profile screen, a details update and a log-out, then
 * signs the same phone in again. The update is expected to go through a token refresh, forced by
 * swapping in an expired access token, and the result is checked both on screen and in the
 * server's stored profile.
 */
package lordatro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import fragment.main.HomeScreenFrag;

import lordatro.credit.CreditFragment;
import lordatro.personal_details.PersonalDetailsFragment;
import lordatro.phone_authentication.SignInTestCase;

import org.junit.Test;

import java.util.Base64;

import utils.SharedPrefsUtils;

/**
 * Job 32: the rider's profile: name, id and card, an update of the details (after a token
 * refresh), log-out; signing in again, the rider without a card is asked for one.
 */
public class ProfileTest extends SignInTestCase {

    @Test
    public void registeredRiderSeesUpdatesAndLogsOutOfTheProfile() {
        // register() returns the dialog, so its finish button is found in the dialog's own view
        // rather than in the activity's root.
        click(register("0551112222", "Dana", "Levi").requireView().findViewById(R.id.register_success_finsh_tv));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the name", () -> text(R.id.profile_name_tv).equals("Dana Levi"));
        // The id stored at sign-in; the user-id row must show it through the profile_user_id
        // format.
        String userId = App.sharedPreferences.getString("LORDATRO_USER_ID", "");
        assertEquals(main.getString(R.string.profile_user_id, userId), text(R.id.profile_user_id_tv));
        assertEquals(main.getString(R.string.profile_no_card), text(R.id.profile_credit_tv));
        screenshot(main, "ride_profile");

        // Kept so the end of the update can show that the refresh replaced it.
        String refreshToken = SharedPrefsUtils.INSTANCE.getRefreshToken();
        // Its exp of 1 second after the epoch is long past, so the next request needs a refresh
        // first.
        SharedPrefsUtils.INSTANCE.setAuthenticationToken(expiredToken());
        click(main.findViewById(R.id.profile_update_details_btn));
        waitForScreen(main, PersonalDetailsFragment.class);
        assertEquals("Dana", text(R.id.personal_details_first_name_et));
        type(R.id.personal_details_last_name_et, "Cohen");
        click(main.findViewById(R.id.personal_details_next_btn));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the new name", () -> text(R.id.profile_name_tv).equals("Dana Cohen"));
        assertEquals("Cohen", rides().profile("0551112222").get("lastName").getAsString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("/auth/token/refresh")));
        assertNotEquals(refreshToken, SharedPrefsUtils.INSTANCE.getRefreshToken());

        click(main.findViewById(R.id.profile_log_out_btn));
        waitForScreen(main, HomeScreenFrag.class);
        assertEquals("", SharedPrefsUtils.INSTANCE.getAuthenticationToken());
        assertEquals("", SharedPrefsUtils.INSTANCE.getRefreshToken());
        // The default of true makes this fail if log-out removed the flag instead of setting it to
        // false.
        assertFalse(App.sharedPreferences.getBoolean("EGGED_IS_LOGGED_IN_BOOL", true));

        // The same activity is still open, so only the menu path is repeated, not a fresh app
        // start.
        openSignInFromMenu();
        // The rider now exists but has no card, so this sign-in leads to the card screen.
        assertTrue(verify("0551112222") instanceof CreditFragment);
    }

    /** An access token whose time has run out, so the app refreshes it before its next call. */
    private static String expiredToken() {
        // URL-safe Base64 without padding, as token parts use; the signature part after the last
        // dot stays empty.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes()) + "." + b64.encodeToString("{\"exp\":1}".getBytes()) + ".";
    }
}
