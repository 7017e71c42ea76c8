/*
 * Robolectric tests of the ride survey. openSurvey reaches the first survey page from the side
 * menu through the complaint hub. A licence number leads to the question page, and the answers,
 * age group, free text and one photo are then sent to the test server's feedback host. takePhoto
 * handles two activity results in turn, the image chooser and then the crop activity, and hands
 * each one back to MainActivity by hand, since Robolectric runs no real activity for them. The
 * @Before method runs before each test, so every test starts with storage mounted and ImageLoader
 * uninitialised.
 */
package fragment.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obmevia.library.controller.activity.crop.ActivityCrop;
import com.obmevia.library.controller.activity.crop.view.LayoutCrop;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import fragment.complain.ComplainFragment;
import fragment.main.HomeScreenFrag;
import standin.FeedbackService;
import testing.AppTestCase;

/** The ride survey: licence number, questions, age group and a photo, from the old contact hub. */
public class FeedBackTest extends AppTestCase {

    /**
     * A device whose external storage is mounted, with no image loader left by an earlier test in
     * this JVM; the permission to use the storage is asked for by the app.
     */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().destroy();
    }

    /**
     * The survey is two taps below the menu: the request_complain item opens ComplainFragment,
     * whose warp_feedback row opens FeedBackFirstFragment. The hub fragment returned by
     * waitForScreen is kept because its view is needed for the second tap.
     */
    private MainActivity openSurvey() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        MainActivity.onClickActionBarMenu();
        idle();
        click(main.findViewById(R.id.request_complain_tv));
        ComplainFragment hub = waitForScreen(main, ComplainFragment.class);
        click(hub.getView().findViewById(R.id.warp_feedback));
        waitForScreen(main, FeedBackFirstFragment.class);
        return main;
    }

    private static View view(MainActivity main, int id) {
        return screen(main).getView().findViewById(id);
    }

    /**
     * Counts by host rather than path: every request to a host beginning with feedback. adds one,
     * so each licence lookup that reaches the server is counted.
     */
    private long feedbackRequests() {
        return server.requests().stream().filter(r -> r.host().startsWith("feedback.")).count();
    }

    /** Picks a photo from the chooser and saves it in the crop screen, as the user would. */
    private void takePhoto(MainActivity main, int place) throws Exception {
        // The tap asks for storage permission first; allowPrompt runs before the chooser intent is
        // read from the shadow.
        click(view(main, place));
        allowPrompt(main);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        File picked = new File(main.getCacheDir(), "picked.jpg");
        // A 640x480 solid blue bitmap is written as a JPEG at quality 90 into the cache directory,
        // and its file Uri is returned as the picked image.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is tied to the chooser's own intent, so MainActivity matches it to the
        // request it made.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        // Once the picked image is handled, the app starts the crop activity, also for a result;
        // it is built from that intent and run through setup.
        ShadowActivity.IntentForResult cropping = shadowOf(main).getNextStartedActivityForResult();
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, cropping.intent).setup().get();
        // The crop layout is the first child of the content frame, and the image view and save
        // button are reached through it.
        LayoutCrop layout = (LayoutCrop) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // Save is pressed only after the crop view holds a drawable, that is, after the picked
        // image has loaded.
        waitUntil("the crop screen", () -> layout.getCropImageView().getDrawable() != null);
        click(layout.getSaveBtn());
        // Saving finishes the crop activity. Its result code and intent are then passed back to
        // MainActivity against the crop request's intent.
        waitUntil("the cropped photo", crop::isFinishing);
        shadowOf(main).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
    }

    @Test
    public void aSurveyWithAnAnswerAndAPhotoIsStored() throws Exception {
        MainActivity main = openSurvey();
        ((EditText) view(main, R.id.rishuy_ed)).setText("1234567");
        click(view(main, R.id.continu_btn));
        waitForScreen(main, FeedBackFragment.class);

        RecyclerView list = (RecyclerView) view(main, R.id.list);
        // This vehicle's question list has five rows, and the test waits until all five are bound
        // before tapping stars.
        waitUntil("the questions", () -> list.getChildCount() == 5);
        click(list.getChildAt(0).findViewById(R.id.star5));
        click(view(main, R.id.return_button));
        // Going back and confirming the dialog's send_btn resets the answers. The star5 given to
        // the first question is dropped, so the survey later stores ANSWER_ID 0 for it, while the
        // second question keeps the later star4 as 4.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.send_btn));
        waitUntil("the answers cleared", () -> list.getChildCount() == 5);
        click(list.getChildAt(1).findViewById(R.id.star4));
        // age_2 is sent as AGE_GROUP_ID 4, so the button's place and the stored id differ.
        click(view(main, R.id.age_2));
        ((EditText) view(main, R.id.commend_ed)).setText("Clean and on time");
        takePhoto(main, R.id.img1);
        click(view(main, R.id.send_btn));

        FeedbackService feedback = server.service(FeedbackService.class);
        // The success dialog is recognised by having a btnClose view. The latest dialog may still
        // be the earlier confirmation, which has no such view.
        waitUntil("the sent message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
        assertEquals(1, feedback.surveys().size());
        FeedbackService.Survey survey = feedback.surveys().get(0);
        JsonObject body = survey.body();
        assertEquals("1234567", body.get("LICENSE_NUMBER").getAsString());
        assertEquals("4", body.get("AGE_GROUP_ID").getAsString());
        assertEquals("Clean and on time", body.get("FREE_TEXT").getAsString());
        // Answers sit under REVIEW_QUESTION.Value, one object per question in list order.
        com.google.gson.JsonArray answers = body.getAsJsonObject("REVIEW_QUESTION").getAsJsonArray("Value");
        assertEquals(0, answers.get(0).getAsJsonObject().get("ANSWER_ID").getAsInt());
        assertEquals(4, answers.get(1).getAsJsonObject().get("ANSWER_ID").getAsInt());
        assertEquals(1, survey.photos().size());
        // A JPEG stream starts with the byte 0xFF, so the uploaded photo holds JPEG data.
        assertEquals((byte) 0xFF, survey.photos().get(0)[0]);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose));
        waitForScreen(main, HomeScreenFrag.class);
    }

    @Test
    public void anUnknownVehicleGetsTheErrorAndAnEmptySurveyIsRefused() {
        MainActivity main = openSurvey();
        EditText licence = (EditText) view(main, R.id.rishuy_ed);
        // A six-digit number is refused inside the app, and the request count stays at 0.
        licence.setText("123456");
        click(view(main, R.id.continu_btn));
        assertEquals(0, feedbackRequests());

        // A seven-digit number the server does not know shows both the error text and the error
        // icon.
        licence.setText("7777777");
        click(view(main, R.id.continu_btn));
        waitUntil("the error", () -> view(main, R.id.error_txt).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(main, R.id.error_icon).getVisibility());
        // Tapping the icon hides the message and clears the licence field.
        click(view(main, R.id.error_icon));
        assertEquals(View.GONE, view(main, R.id.error_txt).getVisibility());
        assertEquals("", licence.getText().toString());

        licence.setText("7654321");
        click(view(main, R.id.continu_btn));
        waitForScreen(main, FeedBackFragment.class);
        // A known vehicle moves on to the questions page, which shows its route name.
        assertEquals("Old Town - Beach Promenade", ((TextView) view(main, R.id.name_txt)).getText().toString());
        // Sending with no answer shows err_3 and makes no request, so the count stays at the two
        // lookups and no survey is stored.
        click(view(main, R.id.send_btn));
        assertEquals(main.getString(R.string.err_3), ShadowToast.getTextOfLatestToast());
        assertEquals(2, feedbackRequests());
        assertTrue(server.service(FeedbackService.class).surveys().isEmpty());
    }
}
