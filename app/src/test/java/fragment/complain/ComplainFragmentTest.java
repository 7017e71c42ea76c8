/*
 * Opens the older contact hub from the side menu and follows each of its entries. Two icons start
 * VIEW intents to outside pages, and three rows each open their own screen, with back returning to
 * the hub between them.
 */
package fragment.complain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;

import fragment.feedback.FeedBackFirstFragment;
import fragment.main.HomeScreenFrag;
import testing.AppTestCase;

/** The older contact hub, opened from the side menu. */
public class ComplainFragmentTest extends AppTestCase {

    @Test
    public void theOldHubOpensInquiryComplaintSurveyAndLinks() {
        MainActivity main = start(MainActivity.class);
        waitForScreen(main, HomeScreenFrag.class);
        MainActivity.onClickActionBarMenu();
        idle();
        click(main.findViewById(R.id.request_complain_tv));
        ComplainFragment hub = waitForScreen(main, ComplainFragment.class);

        click(hub.getView().findViewById(R.id.web_icon));
        // getNextStartedActivity removes the intent it returns, so the read after the second icon
        // gets only that icon's intent.
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.examplebus.example", site.getDataString());
        click(hub.getView().findViewById(R.id.facebook_icon));
        assertEquals("https://www.facebook.com/examplebus/?fref=ts", shadowOf(main).getNextStartedActivity().getDataString());

        click(hub.getView().findViewById(R.id.warp_turnning));
        waitForScreen(main, PublicInquiriesFragment.class);
        main.onBackPressed();
        // After back, the hub is looked up again through waitForScreen instead of reusing hub, so
        // the click goes to whichever instance is showing.
        click(waitForScreen(main, ComplainFragment.class).getView().findViewById(R.id.warp_complain));
        waitForScreen(main, ComplainMainFragment.class);
        main.onBackPressed();
        click(waitForScreen(main, ComplainFragment.class).getView().findViewById(R.id.warp_feedback));
        waitForScreen(main, FeedBackFirstFragment.class);
    }
}
