/*
 * Checks that two side-menu items each open a web-view screen loading a fixed page. It reads the
 * URL from Robolectric's shadow of the screen's WebView.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import fragment.Benefits.BenefitsFragment;

import org.junit.Test;

import testing.AppTestCase;

/** The Facebook page and the benefits page, opened from the side menu. */
public class WebPagesTest extends AppTestCase {

    @Test
    public void theMenuOpensTheFacebookAndTheBenefitsPages() {
        MainActivity main = start(MainActivity.class);
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.facebook_tv));
        FacebookFragment facebook = waitForScreen(main, FacebookFragment.class);
        assertEquals("https://www.facebook.com/examplepage/?fref=ts", loaded(facebook.requireView()));

        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.benefits_tv));
        BenefitsFragment benefits = waitForScreen(main, BenefitsFragment.class);
        assertEquals("https://webapi.example/WebApi/api/passengerinfo/getDealsForApp", loaded(benefits.requireView()));
    }

    /**
     * Only the last loaded URL counts, so an earlier load made by the screen would not show here.
     */
    private static String loaded(android.view.View screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
