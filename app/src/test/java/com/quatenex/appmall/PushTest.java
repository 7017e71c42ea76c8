/*
 * Drives push handling under Robolectric: a launch intent carrying push extras goes through
 * SplashActivity, and the intent the splash records is used to build MainActivity, whose reaction
 * is then inspected. One test follows a popup code and a travel id to the rating screen and the
 * popup dialog. The other feeds a broadcast payload to SecondReceiver and replays the
 * notification's intent along the same path. startWith and popup chain each activity from the one
 * before it.
 */
package com.quatenex.appmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.Collections;

import lordatro.model.push.text.PushDataItem;
import lordatro.popup_message.PushPopupDialog;
import lordatro.rating_trip.RateTripFragment;

import notifications.NotificationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.AppTestCase;

/** Pushes open the app through the splash, which hands their extras on to the main screen. */
public class PushTest extends AppTestCase {

    @Test
    public void aPushOpensTheRatingOfItsTravelAndShowsItsPopupText() {
        // Emptying the catalogue first means the wait below passes only after the start loads it
        // again, and the first loaded entry then supplies a real code and its text.
        StatusHelper.INSTANCE.setItems(Collections.emptyList());
        start(MainActivity.class);
        waitUntil("the text catalogue", () -> !StatusHelper.INSTANCE.getItems().isEmpty());
        PushDataItem text = StatusHelper.INSTANCE.getItems().get(0);
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = startWith(new Intent(context, SplashActivity.class)
                .putExtra("travelId", "travel-31").putExtra(NotificationUtils.PUSH_POPUP_ID, text.getFieldCode()));
        // The travel id given to the splash must reach the rating fragment's arguments unchanged.
        assertEquals("travel-31", waitForScreen(main.get(), RateTripFragment.class).requireArguments().getString("travelId"));
        PushPopupDialog popup = popup(main.get());
        assertEquals(text.getText(), ((TextView) popup.findViewById(R.id.push_popup_message)).getText().toString());
        assertEquals(popup.getString(R.string.hi) + ",", ((TextView) popup.findViewById(R.id.push_popup_title)).getText().toString());

        // A code without a text opens nothing; a push reaching the open main screen is handled too.
        main.newIntent(new Intent(context, MainActivity.class).putExtra(NotificationUtils.PUSH_POPUP_ID, "noSuchCode"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The same code, sent as a new intent to the running main screen, starts the popup again;
        // popup asserts that.
        main.newIntent(new Intent(context, MainActivity.class).putExtra(NotificationUtils.PUSH_POPUP_ID, text.getFieldCode()));
        popup(main.get());
    }

    @Test
    public void theBroadcastPushPostsANotificationThatOpensTheAppWithItsDetails() {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the payload in the "message" extra; the ids arrive
        // as JSON strings and must come out as int extras.
        new SecondReceiver().onReceive(context, new Intent("push").putExtra("message",
                "{\"alert\":\"Your seat is saved\",\"DeliveryID\":\"12\",\"IDUser\":\"34\",\"userFullName\":\"Dana Levi\"}"));

        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(SecondReceiver.NOTIFICATION_ID);
        assertEquals("Your seat is saved", notification.tickerText);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // Replaying the saved intent through the splash checks that the details survive both hops
        // to the main screen.
        Intent mainIntent = startWith(opens).get().getIntent();
        assertEquals(12, mainIntent.getIntExtra("deliverId", 0));
        assertEquals(34, mainIntent.getIntExtra("RecipientID", 0));
        assertEquals("Dana Levi", mainIntent.getStringExtra("Name"));
    }

    /**
     * Builds the splash from the launch intent and waits until it has started something, then
     * builds the main screen from that intent. The wait uses peek, so the intent is still there
     * for getNextStartedActivity to take.
     */
    private static ActivityController<MainActivity> startWith(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitUntil("the splash to go on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Lets queued main-looper work run before callers inspect the main screen.
        idle();
        return main;
    }

    /**
     * Takes the main screen's next started intent, asserts that it targets PushPopupDialog and
     * builds the dialog from it. Because the intent is consumed, a second call needs a new start.
     */
    private static PushPopupDialog popup(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PushPopupDialog.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PushPopupDialog.class, intent).setup().get();
    }
}
