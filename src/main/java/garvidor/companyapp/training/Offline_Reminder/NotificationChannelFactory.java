/*
 * Static helpers that create NotificationChannel objects, with fixed or caller-given ids and high
 * or low importance, and toggle their badge, light and vibration settings. Creating a channel
 * doesn't register it: callers set the options first and then pass it to
 * NotificationManager.createNotificationChannel. NotificationChannel exists only from Android O,
 * so the shown callers guard with an SDK_INT check.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Creates and configures the notification channels used by the reminder notifications
 */
public abstract class NotificationChannelFactory {

    public static NotificationChannel createDefaultChannel() {
        // Its id "channel" matches the id NotificationNewIntentService builds and posts with.
        return new NotificationChannel("channel", "Notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createLocalizedChannel() {
        // Its id is the same string ServiceCheckDbForPush_custom.notif posts under.
        return new NotificationChannel("اعلان تمرین", "Notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createFallbackChannel() {
        // Low importance, so the system shows notifications on it without sound.
        return new NotificationChannel("4", "my_chanelcom.example.companyapp", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static NotificationChannel createLowPriorityChannel(String channelId, String channelName) {
        int importance = NotificationManager.IMPORTANCE_LOW;
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static void setShowBadge(NotificationChannel mChannel) {
        mChannel.setShowBadge(true);
    }

    public static void enableLights(NotificationChannel mChannel) {
        mChannel.enableLights(true);
    }

    public static void disableVibration(NotificationChannel mChannel) {
        mChannel.enableVibration(false);
    }

    public static void enableVibration(NotificationChannel mChannel) {
        mChannel.enableVibration(true);
    }

    public static void setBlueLight(NotificationChannel mChannel) {
        mChannel.setLightColor(Color.BLUE);
    }

    public static void setRedLight(NotificationChannel mChannel) {
        mChannel.setLightColor(Color.RED);
    }

}
