/*
 * Covers phone sign-in by SMS code against the test server, whose `rides()` view exposes the codes
 * it sent. The first test waits out the resend delay, signs in with the newer code, and checks the
 * tokens and phone saved. It also checks that the stored token text changes when the same token is
 * saved again. The second test shows the app's messages for a bad phone and a wrong code, with no
 * token saved. The third test follows a registration deep link from the splash screen into the
 * sign-in screen.
 */
package lordatro.phone_authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.quatenex.appmall.SplashActivity;

import lordatro.personal_details.PersonalDetailsFragment;
import lordatro.phone_authentication.verify.VerifyCodeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import utils.SharedPrefsUtils;

/** Job 29: phone sign-in with the SMS code. */
public class PhoneAuthenticationTest extends SignInTestCase {

    @Test
    public void newPhoneSignsInWithTheSmsCodeSentAgain() {
        openSignIn();
        sendPhone("0521234567");
        waitForScreen(main, VerifyCodeFragment.class);
        String first = rides().smsCode("0521234567");
        // Resending is disabled right after the first code is sent.
        assertFalse(main.findViewById(R.id.verify_code_send_again_tv).isEnabled());

        // Advancing the main-looper clock by 240 seconds is enough to end the resend wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240));
        click(main.findViewById(R.id.verify_code_send_again_tv));
        // Resending must both change the server's code and start the wait again.
        waitUntil("a new code and the wait again", () -> !first.equals(rides().smsCode("0521234567"))
                && !main.findViewById(R.id.verify_code_send_again_tv).isEnabled());
        enterCode(rides().smsCode("0521234567"));

        waitForScreen(main, PersonalDetailsFragment.class);
        String token = SharedPrefsUtils.INSTANCE.getAuthenticationToken();
        assertNotNull(rides().userId("Bearer " + token));
        assertNotEquals("", SharedPrefsUtils.INSTANCE.getRefreshToken());
        // The phone number is kept in the app's shared preferences as plain text.
        assertEquals("0521234567", App.sharedPreferences.getString("LORDATRO_PHONE", ""));

        // The same token stored again is stored as other text: each encryption draws its own IV.
        SharedPreferences prefs = main.getSharedPreferences("Settings", 0);
        // The raw "Settings" entry holds the encrypted form, written asynchronously, so the test
        // waits until it is non-empty.
        waitUntil("the stored token", () -> !prefs.getString("AUTHENTICATION_TOKEN", "").isEmpty());
        String stored = prefs.getString("AUTHENTICATION_TOKEN", "");
        SharedPrefsUtils.INSTANCE.setAuthenticationToken(token);
        waitUntil("the token stored again", () -> !stored.equals(prefs.getString("AUTHENTICATION_TOKEN", "")));
    }

    @Test
    public void badPhoneAndWrongCodeAreRefusedWithTheAppsMessages() {
        openSignIn();
        // A five-digit phone is refused with the literal message, and the screen stays on phone
        // entry.
        sendPhone("12345");
        waitUntil("the phone error", () -> text(R.id.errorTv).equals("מספר טלפון לא תקין"));
        assertTrue(screen(main) instanceof PhoneAuthenticationFragment);

        sendPhone("0527654321");
        waitForScreen(main, VerifyCodeFragment.class);
        String code = rides().smsCode("0527654321");
        // Picks a code that cannot match: "1111" if the real code is "0000", otherwise "0000".
        enterCode(code.equals("0000") ? "1111" : "0000");
        waitUntil("the code error", () -> text(R.id.verify_code_error_tv).equals(main.getString(R.string.verify_code_wrong)));
        screenshot(main, "ride_wrong_code");
        assertTrue(screen(main) instanceof VerifyCodeFragment);
        // A failed code leaves the authentication token empty.
        assertEquals("", SharedPrefsUtils.INSTANCE.getAuthenticationToken());
    }

    @Test
    public void registrationLinkOpensTheSignIn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://rider.onelink.example/a1?deep_link_value=registration_funnel"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The splash starts the next activity only after a delay, so the test waits until
        // Robolectric has recorded it.
        waitUntil("the splash to go on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Building `MainActivity` from the exact intent the splash started carries the link's data
        // over; the result replaces the test's `main`.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitForScreen(main, PhoneAuthenticationFragment.class);
    }
}
