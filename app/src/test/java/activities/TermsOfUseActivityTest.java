/*
 * Checks that the side menu's terms-of-use item starts the terms activity, and that this activity
 * shows its title and loads the terms page in its web view.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTestCase;

public class TermsOfUseActivityTest extends AppTestCase {

    @Test
    public void theMenusTermsOfUseOpenTheTermsPage() {
        MainActivity main = start(MainActivity.class);
        MainActivity.onClickActionBarMenu();
        click(main.findViewById(R.id.terms_of_use_tv));

        // Robolectric only records the started intent, so the terms activity is built by hand from
        // it.
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Terms of use", ((TextView) terms.findViewById(R.id.title_txt)).getText().toString());
        String url = shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadedUrl();
        // Only the prefix is checked, so the query after the question mark may vary.
        assertTrue(url, url.startsWith("https://www.transit.example/terms-of-use?"));
    }
}
