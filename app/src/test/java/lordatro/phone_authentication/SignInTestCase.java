package lordatro.phone_authentication;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import lordatro.dialogs.RegistrationSuccessfulDialog;
import lordatro.phone_authentication.verify.VerifyCodeFragment;

import standin.RideService;
import testing.AppTestCase;

/** Ride-account tests: the sign-in from the start, through a side-menu item that needs a rider. */
public abstract class SignInTestCase extends AppTestCase {
    protected MainActivity main;

    protected RideService rides() {
        return server.service(RideService.class);
    }

    /** Starts the app and opens "Travels and payments", which asks for the phone sign-in first. */
    protected void openSignIn() {
        main = start(MainActivity.class);
        openSignInFromMenu();
    }

    protected void openSignInFromMenu() {
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.travel_and_charges_tv));
        waitForScreen(main, PhoneAuthenticationFragment.class);
    }

    protected void sendPhone(String phone) {
        ((EditText) main.findViewById(R.id.phoneEt)).setText(phone);
        click(main.findViewById(R.id.nextBtn));
    }

    protected void enterCode(String code) {
        ((EditText) main.findViewById(R.id.verify_code_et)).setText(code);
        click(main.findViewById(R.id.verify_code_validate_btn));
    }

    /** Signs a phone in with the stand-in's SMS code; returns the screen the sign-in leads to. */
    protected Fragment signIn(String phone) {
        openSignIn();
        return verify(phone);
    }

    protected Fragment verify(String phone) {
        sendPhone(phone);
        waitForScreen(main, VerifyCodeFragment.class);
        enterCode(rides().smsCode(phone));
        waitUntil("the screen after the sign-in", () -> !(screen(main) instanceof VerifyCodeFragment));
        return screen(main);
    }

    /** Signs a new phone in and saves its names; returns the registration dialog. */
    protected RegistrationSuccessfulDialog register(String phone, String firstName, String lastName) {
        signIn(phone);
        type(R.id.personal_details_first_name_et, firstName);
        type(R.id.personal_details_last_name_et, lastName);
        click(main.findViewById(R.id.personal_details_next_btn));
        return registrationDialog();
    }

    protected RegistrationSuccessfulDialog registrationDialog() {
        waitUntil("the registration dialog", () -> main.getSupportFragmentManager().findFragmentByTag(RegistrationSuccessfulDialog.TAG) != null);
        return (RegistrationSuccessfulDialog) main.getSupportFragmentManager().findFragmentByTag(RegistrationSuccessfulDialog.TAG);
    }

    protected void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
