/*
 * Tests SplashActivity on its own, building it with Robolectric and reading what it leaves behind.
 * This covers the notification channel and the server calls of a signed-in start, the UpdateDialog
 * picked from the server's minimum-version settings, and the search-screen flag set from a deep
 * link. next and updateDialog wait for the splash's asynchronous result before returning it, and
 * text reads a dialog's label.
 */
package com.quatenex.appmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import java.util.Collections;

import androidx.fragment.app.DialogFragment;

import lordatro.dialogs.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.RideService;
import testing.AppTestCase;
import utils.SharedPrefsUtils;

/** The splash: its start calls, the update check and the deep links it hands on. */
public class SplashActivityTest extends AppTestCase {

    @Test
    public void startMakesThePopupChannelAndLoadsTheTextsAndTheRidersDiscounts() {
        // A token-shaped string of three dot-separated parts is stored as both tokens; its middle
        // part is a URL-safe Base64 payload with an exp field.
        String token = "e30." + Base64.encodeToString("{\"exp\":4102444800}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
        SharedPrefsUtils.INSTANCE.setAuthenticationToken(token);
        SharedPrefsUtils.INSTANCE.setRefreshToken(token);
        // commit, not apply, writes the user id at once, before the start reads it. The discounts
        // path checked below is built from this id.
        App.sharedPreferences.edit().putString("LORDATRO_USER_ID", "rider-7").commit();
        StatusHelper.INSTANCE.setItems(Collections.emptyList());
        try {
            MainActivity main = start(MainActivity.class);

            NotificationManager notifications = main.getSystemService(NotificationManager.class);
            assertNotNull(notifications.getNotificationChannel("com.quatenex.appmall.channel_id_popup"));
            waitUntil("the discounts call", () -> server.requests().stream().anyMatch(r -> r.path().endsWith("/users/rider-7/discounts")));
            waitUntil("the text catalogue", () -> !StatusHelper.INSTANCE.getItems().isEmpty());
        } finally {
            // The finally block clears both tokens even when a wait fails, so they do not outlive
            // this test.
            SharedPrefsUtils.INSTANCE.setAuthenticationToken("");
            SharedPrefsUtils.INSTANCE.setRefreshToken("");
        }
    }

    @Test
    public void aForcedUpdateClosesTheAppWhenDeclinedAndAnEncouragedOneGoesOn() {
        RideService rides = server.service(RideService.class);
        // A forced minimum of 1.0.1-rc is treated as newer than the app, so the force message
        // shows. Declining finishes the splash without starting anything.
        rides.setConfiguration("APP_MINIMUM_VERSION_FORCE_ANDROID", "1.0.1-rc");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateDialog dialog = updateDialog(splash);
        assertEquals(splash.getString(R.string.update_force_msg), text(dialog, R.id.dialog_update_msg_tv));
        click(dialog.requireView().findViewById(R.id.dialog_update_btn_no));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the same settings, accepting starts the market details URI for the app's package
        // and also finishes the splash.
        click(updateDialog(splash).requireView().findViewById(R.id.dialog_update_btn_yes));
        assertEquals(Uri.parse("market://details?id=com.quatenex.appmall"), shadowOf(splash).getNextStartedActivity().getData());
        assertTrue(splash.isFinishing());

        // Lowering the forced minimum to 1.0.0 while the warning minimum stays at 1.2.0 gives the
        // encouraged case. There, declining goes on to MainActivity instead of closing.
        rides.setConfiguration("APP_MINIMUM_VERSION_FORCE_ANDROID", "1.0.0");
        rides.setConfiguration("APP_MINIMUM_VERSION_WARNING_ANDROID", "1.2.0");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = updateDialog(splash);
        assertEquals(splash.getString(R.string.update_warning_msg), text(dialog, R.id.dialog_update_msg_tv));
        click(dialog.requireView().findViewById(R.id.dialog_update_btn_no));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aOneLinkToTheSearchScreenIsHandedOnToTheMainScreen() {
        // ACTIVE_SEARCH_SCREEN is set only when the link is on the expected host and also carries
        // deep_link_value=search_screen. The two cases after this one each drop one of those
        // conditions and must leave the flag false.
        Intent next = next(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rider.onelink.example/a1?deep_link_value=search_screen")));
        assertTrue(next.getBooleanExtra(SplashActivity.ACTIVE_SEARCH_SCREEN, false));

        next = next(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rider.onelink.example/a1")));
        assertFalse(next.getBooleanExtra(SplashActivity.ACTIVE_SEARCH_SCREEN, false));
        next = next(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/a1?deep_link_value=search_screen")));
        assertFalse(next.getBooleanExtra(SplashActivity.ACTIVE_SEARCH_SCREEN, false));
    }

    private static Intent next(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peek waits without taking the intent, so the get below can still return it.
        waitUntil("the splash to go on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static UpdateDialog updateDialog(SplashActivity splash) {
        // The dialog is looked up by TAG only after the wait, because it is added some time after
        // setup returns.
        waitUntil("the update dialog", () -> splash.getSupportFragmentManager().findFragmentByTag(UpdateDialog.TAG) != null);
        return (UpdateDialog) splash.getSupportFragmentManager().findFragmentByTag(UpdateDialog.TAG);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }
}
