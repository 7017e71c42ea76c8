/*
 * Walks fresh phone numbers through the personal-details form after sign-in. The first test checks
 * the profile the server saved, the user ID stored locally, and the move on to the credit screen.
 * The second test shows two refusals: the server's 400 error when the last name is missing, and
 * the app's own request for a picture when senior is ticked without one. The third test feeds a
 * camera result and a crop result through Robolectric so the ID picture is uploaded. Each test
 * uses its own number, so the server holds no profile from another test.
 */
package lordatro.personal_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.obmevia.library.controller.activity.crop.ActivityCrop;
import com.obmevia.library.utils.StorageUtils;
import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import lordatro.credit.CreditFragment;
import lordatro.dialogs.RegistrationSuccessfulDialog;
import lordatro.phone_authentication.SignInTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import utils.SharedPrefsUtils;

/** Job 30: registration with personal details (a senior citizen adds the ID picture). */
public class PersonalDetailsTest extends SignInTestCase {

    @Test
    public void newRiderRegistersWithPersonalDetails() {
        // A number the server has no profile for lands on the details form.
        assertTrue(signIn("0531112222") instanceof PersonalDetailsFragment);
        type(R.id.personal_details_first_name_et, "Dana");
        type(R.id.personal_details_last_name_et, "Levi");
        type(R.id.personal_details_email_et, "dana@mail.example");
        click(main.findViewById(R.id.personal_details_female_rb));
        click(main.findViewById(R.id.personal_details_accessible_cb));
        screenshot(main, "ride_personal_details");
        click(main.findViewById(R.id.personal_details_next_btn));

        RegistrationSuccessfulDialog dialog = registrationDialog();
        // The server stores the profile under the phone number.
        JsonObject profile = rides().profile("0531112222");
        assertEquals("Dana", profile.get("firstName").getAsString());
        assertEquals("Levi", profile.get("lastName").getAsString());
        assertEquals("dana@mail.example", profile.get("email").getAsString());
        // No living zone was entered, so the field is absent from the record, not an empty string.
        assertNull(profile.get("livingZone"));
        assertEquals("female", profile.get("gender").getAsString());
        assertTrue(profile.get("isAccessibleCarRequired").getAsBoolean());
        // The user ID saved under "LORDATRO_USER_ID" must be the one the server maps to the bearer
        // token the app now holds.
        assertEquals(rides().userId("Bearer " + SharedPrefsUtils.INSTANCE.getAuthenticationToken()),
                App.sharedPreferences.getString("LORDATRO_USER_ID", ""));

        click(dialog.requireView().findViewById(R.id.register_success_next_tv));
        waitForScreen(main, CreditFragment.class);
    }

    @Test
    public void missingNameOrSeniorPictureIsRefusedWithAMessage() {
        signIn("0533334444");
        type(R.id.personal_details_first_name_et, "Dana");
        click(main.findViewById(R.id.personal_details_next_btn));
        // With only a first name the request still goes to the server; its error is shown with the
        // status code first, and no profile is created.
        waitUntil("the server's error", () -> text(R.id.personal_details_error_tv).startsWith("400"));
        assertNull(rides().profile("0533334444"));

        type(R.id.personal_details_last_name_et, "Levi");
        click(main.findViewById(R.id.personal_details_senior_cb));
        click(main.findViewById(R.id.personal_details_next_btn));
        // With senior ticked and no picture, the app refuses with its own literal message and
        // stays on the form.
        waitUntil("the picture request", () -> text(R.id.personal_details_error_tv).equals("אנא העלה תמונה"));
        assertTrue(screen(main) instanceof PersonalDetailsFragment);
    }

    @Test
    public void seniorRegistersWithTheIdPicture() throws Exception {
        signIn("0535556666");
        type(R.id.personal_details_first_name_et, "Dana");
        type(R.id.personal_details_last_name_et, "Levi");
        click(main.findViewById(R.id.personal_details_senior_cb));
        takeIdPicture();
        click(main.findViewById(R.id.personal_details_next_btn));

        registrationDialog();
        // The picture has its own upload request, separate from the profile save.
        assertTrue(server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.path().equals("/users/me/id-picture")));
    }

    /** The camera's picture, then the crop screen's result written where the screen asked for it. */
    private void takeIdPicture() throws Exception {
        // A small solid-colour bitmap is enough to stand for the camera shot.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366AA);
        click(main.findViewById(R.id.personal_details_picture_btn));
        // Grants the prompt that appears before the camera intent is started.
        allowPrompt(main);
        ShadowActivity activity = shadowOf(main);
        // Answers the started camera intent with the bitmap in the "data" extra.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // The JPEG must be on disk at this path before the crop result arrives, because that
        // result carries no data of its own.
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtils.getAppDir(), "id_picture.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty crop result leaves the app to read the file written just above.
        activity.receiveResult(new Intent(main, ActivityCrop.class), Activity.RESULT_OK, new Intent());
        // Runs the main-looper work queued by both results before the form is submitted.
        idle();
    }
}
