/*
 * Checks the Firebase messaging service: a push must become a notification whose tap opens the
 * linked screen, and a new token must be sent to the server and stored once accepted. setUp starts
 * the server and AppHost's providers, then stores a user and the server's api url, so the
 * service's requests reach this server with the user's api token.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private StandInServer server;
    private ClsSharedPreference preference;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        AppHost.startProviders();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        AppHost.storeUser(preference);
        preference.setApiUrl(server.apiUrl());
    }

    @Test
    public void aPushShowsItsNotificationThatOpensTheLinkedCourse() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The gcm.notification extras supply the title and body, and the other extras are the data
        // payload; handleIntent is the library's entry point for an incoming intent.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("gcm.notification.title", "New lesson");
        push.putExtra("gcm.notification.body", "<b>Chapter two</b> is out");
        push.putExtra("action_type", "course");
        push.putExtra("link", "course-1");
        service.handleIntent(push);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE));
        // Markup is removed from the shown body, so <b>Chapter two</b> is out becomes Chapter two
        // is out.
        assertEquals("Chapter two is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent opens the PendingIntent; action_type course must lead to
        // Act_Course_Single_New, with link passed on as product_uuid.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Act_Course_Single_New.class.getName(), tap.getComponent().getClassName());
        assertEquals("course-1", tap.getStringExtra("product_uuid"));
    }

    @Test
    public void aNewTokenReachesTheServerAndIsKeptOnceAccepted() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-1");
        // The test reads the app's preference file directly, since the accepted token is kept
        // there under token.
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("garvidor_training_pref", Context.MODE_PRIVATE);
        // The request runs asynchronously, so the test idles the main looper and polls for up to
        // 20 seconds; the loop ends early once the stored token matches.
        long deadline = System.currentTimeMillis() + 20000;
        while (!"push-token-1".equals(stored.getString("token", null)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<Map<String, String>> calls = server.calls("v1/user/push_token");
        assertEquals("push-token-1", calls.get(calls.size() - 1).get("push_token"));
        // token-1 is expected to be the api token that storeUser saved, which shows the call was
        // made as the stored user.
        assertEquals("token-1", calls.get(calls.size() - 1).get("api_token"));
        // Checked again after the loop, since the loop also ends on the deadline.
        assertEquals("push-token-1", stored.getString("token", null));
    }
}
