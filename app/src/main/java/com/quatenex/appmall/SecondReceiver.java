/*
 * Turns a broadcast carrying a JSON push payload into a system notification that opens
 * SplashActivity with the delivery id, recipient id and name from that payload. onReceive reads
 * the "message" extra, parses it, builds the launch intent, wraps it in a PendingIntent and posts
 * the notification. Any exception along the way is logged, and no notification is shown. A
 * separate static helper reports whether the top activity of the most recent task belongs to
 * another package.
 */
package com.quatenex.appmall;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;

import utils.EggedLog;

public class SecondReceiver extends BroadcastReceiver {

    /**
     * Used as both the PendingIntent request code and the notification id, so each new push
     * replaces the last notification and, through FLAG_UPDATE_CURRENT, its extras.
     */
    public static final int NOTIFICATION_ID = 2;


    /**
     * Looks only at the single most recent task. Returns true when that task's top activity has a
     * different package name, and false when the list is empty or this app is on top.
     */
    public static boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle extras = intent.getExtras();
            // A broadcast without a "message" string is ignored before any parsing.
            if (extras.getString("message") == null) {
                return;
            }


            String push_message = extras.getString("message");


                  /*******************************parse JSON message******************************************/
            JSONObject job = new JSONObject(push_message);
            String msg = job.getString("alert");


            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intentAction = new Intent(context, SplashActivity.class);
            // Both ids arrive as strings and are parsed to int, so "DeliveryID":"15" becomes 15. A
            // missing key or a non-numeric value throws, and the catch below skips the
            // notification.
            intentAction.putExtra("deliverId", Integer.parseInt(job.getString("DeliveryID")));
            intentAction.putExtra("RecipientID", Integer.parseInt(job.getString("IDUser")));
            intentAction.putExtra("Name",job.getString("userFullName"));
            PendingIntent pii = PendingIntent.getActivity(context, NOTIFICATION_ID, intentAction, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification(R.drawable.ic_launcher_2020, msg, System.currentTimeMillis());
            notification.contentIntent = pii;
            // -1 has every bit set, so all default sound, vibration and light settings apply.
            notification.defaults = -1;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            nm.notify(NOTIFICATION_ID, notification);

        } catch (Exception e) {
            EggedLog.eException(e);
        }

    }


}
