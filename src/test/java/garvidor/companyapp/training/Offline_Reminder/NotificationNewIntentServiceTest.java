/*
 * Runs NotificationNewIntentService directly under Robolectric with a plain Application, so the
 * app's own startup does not run. Two intents are handled because one alone would not show
 * replacement: both must post id 1 on the channel called channel, leaving the shadow manager with
 * a single notification.
 */
package garvidor.companyapp.training.Offline_Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationNewIntentServiceTest {

    @Test
    public void eachIntentReplacesTheOneNotificationOnItsChannel() {
        NotificationNewIntentService service = Robolectric.setupService(NotificationNewIntentService.class);
        service.onHandleIntent(new Intent());
        service.onHandleIntent(new Intent());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification("channel", 1);
        assertNotNull(shown);
        assertEquals("channel", shown.getChannelId());
        // The channel itself must exist; from Android 8 on, a notification is not shown on a
        // channel that was never created.
        assertNotNull(manager.getNotificationChannel("channel"));
    }
}
