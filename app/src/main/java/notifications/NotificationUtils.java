/*
 * Private static helpers for building notifications from push messages, all three using the static
 * App.appContext. createNotificationChannel registers a high-importance channel and returns its
 * id. setPayloadForPush maps a push type string to extras on the intent. createPendingIntent wraps
 * that intent so that tapping the notification opens an activity.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import tordavex.AppsFlyerManager;

import com.quatenex.appmall.App;

/**
 * Manager for handling actions and combining logic for notifications.
 */
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";

    public static final String PUSH_APPROACHING_DROP_OFF = "approachingDropOff";

    public static final String PUSH_VEHICLE_ARRIVED = "vehicleArrived";

    public static final String PUSH_RIDE_IS_ACTIVE = "rideIsActive";

    public static final String PUSH_VECHILE_APPROACHING = "vechileApproaching";

    public static final String PUSH_EARLY_PICKUP = "earlyPickup";

    public static final String PUSH_TRAVEL_UPDATE_DETERMINED_PICKUP = "travelUpdateDeterminedPickup";

    /* Id for network message */
    public final static String NOTIFICATION_ID_NETWORK_MESSAGE = "NOTIFICATION_ID_NETWORK_MESSAGE";

    /* Channel Ids */
    private static final String CHANNEL_ID_NETWORK = "com.quatenex.appmall.channel_id_network_rev_2";
    private static final String CHANNEL_ID_LOCAL = "com.quatenex.appmall.channel_id_local";
    public static final String CHANNEL_ID_POPUP = "com.quatenex.appmall.channel_id_popup";
    public static final String PUSH_POPUP_ID = "popupTextKey";
    public static final int NOTIFICATION_ID_STATE = 1001;
    public static final int NOTIFICATION_ID_GENERAL = 1000;
    public static final int NOTIFICATION_ID_TRAVEL_MODE = 13000;
    public static final int NOTIFICATION_ID_RATING = 10200;

    private static String createNotificationChannel(String channelId, String channelName) {
        NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from Android 8.0 (API 26) onward.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // With no manager the channel is not registered, but its id is still returned.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    /**
     * Add important data to the bundle of the notification intent.
     *
     * @param intent        notification
     * @param NotificationID type of the push message
     * @param networkMessageData can be null
     */
    private static void setPayloadForPush(Intent intent, String NotificationID, String networkMessageData) {
        if (NotificationID != null && !NotificationID.isEmpty()) {
            // Example: "vehicleArrived" leaves the extra NOTIFICATION_ID_NETWORK_MESSAGE =
            // "rideIsActive" on the intent, the same value as the other four ride-status types, so
            // the receiver cannot tell them apart.
            switch (NotificationID) {
                case PUSH_RIDE_IS_ACTIVE:
                case PUSH_VEHICLE_ARRIVED:
                case PUSH_EARLY_PICKUP:
                case PUSH_APPROACHING_DROP_OFF:
                case PUSH_VECHILE_APPROACHING:
                    intent.putExtra(NOTIFICATION_ID_NETWORK_MESSAGE, PUSH_RIDE_IS_ACTIVE);
                    break;
                case "userDroppedoff":
                    // The analytics event below is posted even when no travelId is available.
                    if (networkMessageData != null && !networkMessageData.isEmpty()) {
                        intent.putExtra("travelId", networkMessageData);
                    }
                    AppsFlyerManager.INSTANCE.postEvent(AppsFlyerManager.AppsFlyerKeys.EVENT, AppsFlyerManager.AppsFlyerEvents.EVENT_RIDE_COMPLETED_SUCCSSFULLY);
                    break;
                case PUSH_TRAVEL_UPDATE_DETERMINED_PICKUP:
                    intent.putExtra(NOTIFICATION_ID_NETWORK_MESSAGE, PUSH_TRAVEL_UPDATE_DETERMINED_PICKUP);
                    break;
                // Unknown types, and a null or empty type, leave the intent unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * Create pending intent for pushing data.
     *
     * @param pushId    notification code
     * @param intent    notification
     * @return pending intent
     */
    private static PendingIntent createPendingIntent(int pushId, Intent intent) {
        // pushId is the request code, so with FLAG_UPDATE_CURRENT a second call using the same
        // code and an equal intent (extras are ignored when comparing) updates the existing
        // PendingIntent's extras rather than making a new one; FLAG_IMMUTABLE stops the app that
        // fires it from changing the intent.
        return PendingIntent.getActivity(App.appContext, pushId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


}
