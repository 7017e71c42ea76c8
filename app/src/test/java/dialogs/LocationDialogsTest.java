/*
 * Tests the location prompts MainActivity shows at start, found by tag in its fragment manager.
 * One test denies the permission prompt and checks that the refusal is stored and that the next
 * start asks no more. The other turns GPS off with the permission granted, then follows the
 * location-off prompt to the system settings and back. dialog waits for a tagged prompt before
 * returning it.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testing.AppTestCase;

/**
 * The location prompts at the start. The test device has no location permission and its GPS on,
 * so a first start asks for the permission; each test sets what it needs on top of that.
 */
public class LocationDialogsTest extends AppTestCase {

    @Test
    public void aRefusedPermissionIsNotAskedForAgain() {
        MainActivity main = start(MainActivity.class);
        click(dialog(main, "LocationPermission").requireView().findViewById(R.id.fragment_location_deny));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LocationPermission"));
        // The refusal is kept in shared preferences, and the next start below shows no permission
        // prompt.
        assertTrue(App.sharedPreferences.getBoolean("IS_USER_DENY_LOCATION", false));

        main = start(MainActivity.class);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LocationPermission"));
    }

    @Test
    public void withGpsOffTheLocationOffPromptOpensTheSettings() {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Granting fine location removes the permission prompt, so the location-off prompt is the
        // one shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start(MainActivity.class);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LocationPermission"));

        click(dialog(main, "LocationOffDialog").requireView().findViewById(R.id.LocationOffDialog_ok));
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen returns RESULT_CANCELED, yet with GPS now on the prompt is gone. The
        // provider state, not the result code, decides.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LocationOffDialog"));

        // With GPS on, a fresh start shows no location-off prompt.
        main = start(MainActivity.class);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LocationOffDialog"));
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        waitUntil(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
