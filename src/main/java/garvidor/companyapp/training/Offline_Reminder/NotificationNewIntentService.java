/*
 * Posts one fixed notification each time an intent reaches the service, without reading the
 * intent's contents. On Android O and later it first registers the high-importance channel with id
 * "channel", with vibration, blue lights and badge, then builds an inbox-style notification on
 * that channel and posts it. IntentService runs onHandleIntent on a worker thread and stops itself
 * once queued intents are handled.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import garvidor.companyapp.training.R;

public class NotificationNewIntentService extends IntentService {


    public NotificationNewIntentService() {
        super("NotificationNewIntentService");
    }


    private static final int NOTIFICATION_ID = 3;

    @Override
    public final void onHandleIntent(Intent intent) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id of the channel.
        String id = "channel";

        NotificationCompat.InboxStyle bigPicture = new NotificationCompat.InboxStyle();
        bigPicture.addLine("heloooooooooo");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = NotificationChannelFactory.createDefaultChannel();


            // Configure the notification channel.
            NotificationChannelFactory.enableVibration(mChannel);
            NotificationChannelFactory.setBlueLight(mChannel);
            NotificationChannelFactory.enableLights(mChannel);
            NotificationChannelFactory.setShowBadge(mChannel);
            // Registering an existing id again leaves its vibration and light settings unchanged,
            // so the configuration above only takes effect when the channel is first created.
            nm.createNotificationChannel(mChannel);
        }
        // Priority, the vibrate pattern (no delay, then 100 ms) and the lights (3 s on, 3 s off)
        // govern devices before O; from O on, the channel's settings take over.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),
                id).setVibrate(new long[]{0, 100})
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle("title")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(bigPicture)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_placholder))
                .setContentText("message");

// Set the Channel ID for Android O.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder.setChannelId(id); // Channel ID
        }
        // Tag "channel" with id 1 replaces any earlier notification posted under the same pair
        // rather than adding another.
        nm.notify(id,1, mBuilder.build());
    }
}
