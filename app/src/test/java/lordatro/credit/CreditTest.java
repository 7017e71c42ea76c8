/*
 * Runs the credit-card screen end to end against the test server. A newly registered rider enters
 * a card, which is declined until `StandInServer.approvePayments(true)` is set, and the approved
 * card then appears on the profile. The test then reaches the profile again through the side menu
 * and replaces the card. Finally it reads the server's request log and checks the tokens posted to
 * the card endpoint. `enterCard` fills the form the same way both times, so the second tap after
 * approval reuses the fields already typed.
 */
package lordatro.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import fragment.information.FreeTextFragment;

import lordatro.dialogs.ExpiredDateDialog;
import lordatro.phone_authentication.SignInTestCase;
import lordatro.profile.ProfileFragment;

import org.junit.Test;

import java.util.List;

import standin.StandInServer;

/** Job 31: adding a credit card: the gateway stand-in declines it unless payments are approved; replacing it from the profile. */
public class CreditTest extends SignInTestCase {

    @Test
    public void cardIsDeclinedWithTheAppsMessageThenSavedWhenApproved() {
        // Tapping next on the registration dialog leads to the credit screen, which the next line
        // waits for.
        click(register("0541112222", "Dana", "Levi").requireView().findViewById(R.id.register_success_next_tv));
        waitForScreen(main, CreditFragment.class);
        enterCard("4580458045804580");
        // Confirming the expiry dialog without choosing anything still fills in an MM/YY value;
        // only its shape is checked, so the test does not depend on the current date.
        assertTrue(text(R.id.credit_expiry_tv).matches("\\d\\d/\\d\\d"));

        click(main.findViewById(R.id.credit_next_btn));
        // The shown text must be the app's own message for code "004", not the server's raw reply.
        waitUntil("the decline message", () -> text(R.id.credit_error_tv).equals(CreditGuardErrorsHelper.getTextError("004")));
        screenshot(main, "ride_credit_declined");
        // A declined card never reaches the save endpoint, which is why the token count at the end
        // is two and not three.
        assertFalse(server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.path().equals("/payment-methods/credit-card/user/me")));

        StandInServer.approvePayments(true);
        click(main.findViewById(R.id.credit_next_btn));
        waitForScreen(main, ProfileFragment.class);
        // The hint is built from the card's last four digits: "4580" here, and "1111" for
        // 4111111111111111 below.
        waitUntil("the card on the profile", () -> text(R.id.profile_credit_tv).equals(main.getString(R.string.credit_card_hint, "4580")));
        assertEquals("", text(R.id.profile_error_tv));

        // later, from the side menu, the card is replaced by another, which gets a token of its own
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.free_text_tv));
        waitForScreen(main, FreeTextFragment.class);
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.ride_profile_tv));
        waitForScreen(main, ProfileFragment.class);
        click(main.findViewById(R.id.profile_replace_card_btn));
        waitForScreen(main, CreditFragment.class);
        enterCard("4111111111111111");
        click(main.findViewById(R.id.credit_next_btn));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the new card on the profile", () -> text(R.id.profile_credit_tv).equals(main.getString(R.string.credit_card_hint, "1111")));
        // Each save body is parsed as a JSON object with a string "token"; any other body shape
        // would throw.
        List<String> tokens = server.requests().stream().filter(r -> r.method().equals("POST") && r.path().equals("/payment-methods/credit-card/user/me"))
                .map(r -> JsonParser.parseString(r.body()).getAsJsonObject().get("token").getAsString()).toList();
        assertEquals(2, tokens.size());
        assertNotEquals(tokens.get(0), tokens.get(1));
        // The ID number typed into the form is never sent as the card token.
        assertFalse(tokens.contains("123456782"));
    }

    /**
     * Fills in the number, a fixed ID and CVV, then opens the expiry dialog and confirms it. The
     * dialog is looked up by its tag in the activity's fragment manager after the click, so it
     * must already be attached there.
     */
    private void enterCard(String number) {
        type(R.id.credit_card_number_et, number);
        type(R.id.credit_id_et, "123456782");
        type(R.id.credit_cvv_et, "123");
        click(main.findViewById(R.id.credit_expiry_tv));
        ExpiredDateDialog expiry = (ExpiredDateDialog) main.getSupportFragmentManager().findFragmentByTag(ExpiredDateDialog.TAG);
        click(expiry.requireView().findViewById(R.id.dialog_expired_date_confirm_tv));
    }
}
