package lordatro.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatenex.appmall.R;

import lordatro.dialogs.ExpiredDateDialog;
import lordatro.phone_authentication.SignInTestCase;
import lordatro.profile.ProfileFragment;

import org.junit.Test;

import standin.StandInServer;

/** Job 31: adding a credit card: the gateway stand-in declines it unless payments are approved. */
public class CreditTest extends SignInTestCase {

    @Test
    public void cardIsDeclinedWithTheAppsMessageThenSavedWhenApproved() {
        click(register("0541112222", "Dana", "Levi").requireView().findViewById(R.id.register_success_next_tv));
        waitForScreen(main, CreditFragment.class);
        type(R.id.credit_card_number_et, "4580458045804580");
        type(R.id.credit_id_et, "123456782");
        type(R.id.credit_cvv_et, "123");
        click(main.findViewById(R.id.credit_expiry_tv));
        ExpiredDateDialog expiry = (ExpiredDateDialog) main.getSupportFragmentManager().findFragmentByTag(ExpiredDateDialog.TAG);
        click(expiry.requireView().findViewById(R.id.dialog_expired_date_confirm_tv));
        assertTrue(text(R.id.credit_expiry_tv).matches("\\d\\d/\\d\\d"));

        click(main.findViewById(R.id.credit_next_btn));
        waitUntil("the decline message", () -> text(R.id.credit_error_tv).equals(CreditGuardErrorsHelper.getTextError("004")));
        screenshot(main, "ride_credit_declined");
        assertFalse(server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.path().equals("/payment-methods/credit-card/user/me")));

        StandInServer.approvePayments(true);
        click(main.findViewById(R.id.credit_next_btn));
        waitForScreen(main, ProfileFragment.class);
        waitUntil("the card on the profile", () -> text(R.id.profile_credit_tv).equals(main.getString(R.string.credit_card_hint, "4580")));
        assertEquals("", text(R.id.profile_error_tv));
    }
}
