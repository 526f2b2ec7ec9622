/*
 * Tests for study reminders. Each test adds a reminder through a training's page and day and time
 * dialogs, then fires the alarm the app scheduled. The alarm is fired through Robolectric's shadow
 * AlarmManager, and the service it starts is run by hand so that the posted notifications can be
 * read. The clock is moved without changing the instant, by switching the default TimeZone. The
 * reminder is set for the current wall time in a zone two hours ahead of UTC, then checked with
 * the clock in UTC and in that zone. The setup stores the server URL, configs and a user, and
 * forces UTC. The teardown restores the zone that was there before.
 */
package garvidor.companyapp.training.Base_Partion.Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** Study reminders of a training (the training page's reminder icon), for the stored user. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    /**
     * The zone is captured when the test instance is built, before the setup forces UTC, and it is
     * put back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final AppHost host = new AppHost();
    private Context app;
    /** A later wall time: the device's clock is moved to it by moving its zone, as Calendar reads it. */
    private ZoneOffset later;

    @Before
    public void startServer() throws Exception {
        // The server is kept only long enough to store its API URL, because these tests read
        // nothing it records.
        StandInServer server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        ClsSharedPreference preference = new ClsSharedPreference(app);
        preference.setApiUrl(server.apiUrl());
        AppHost.storeConfigs(preference);
        AppHost.storeUser(preference);
        // With UTC as the baseline, the later offset is +2:00, or +2:30 once the minute reaches
        // 45. For example, at 10:50 UTC the later zone reads 13:20, which stays well inside that
        // hour.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // two hours on, away from the hour's end so that the check runs in the same hour
        later = ZoneOffset.ofHoursMinutes(2, ZonedDateTime.now(ZoneOffset.UTC).getMinute() < 45 ? 0 : 30);
    }

    @After
    public void restoreZone() {
        // This restores the default zone, which the setup and fireAlarm change, so the next test
        // sees it again.
        TimeZone.setDefault(zone);
    }

    @Test
    public void aReminderPostsTheTrainingAtItsTimeAndItsTapOpensTheTraining() throws Exception {
        // The reminder is set for the present moment as read in the later zone, two hours ahead of
        // UTC.
        ZonedDateTime time = ZonedDateTime.now(later);
        Activity reminders = addReminder(day(time), time.getHour(), time.getMinute());
        // The list shows the time as hour:minute with no zero padding, for example 13:5.
        assertTrue(AppHost.visibleTexts(AppHost.laidOut(reminders)).contains(time.getHour() + ":" + time.getMinute()));

        // Under UTC the reminder's time is still two hours away, so the service posts nothing.
        assertTrue(fireAlarm(TimeZone.getTimeZone("UTC")).isEmpty()); // not before its time
        List<Notification> shown = fireAlarm(TimeZone.getTimeZone(later));

        assertEquals(1, shown.size());
        assertEquals("Accounting basics", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("یادآوری مطالعه", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Sending the notification's intent starts the training page, which proceed then picks up.
        shown.get(0).contentIntent.send();
        Activity page = host.proceed(20000);
        assertEquals(Act_Training_Single.class, page.getClass());
        assertEquals("training-1", page.getIntent().getStringExtra("product_uuid"));
        assertTrue(AppHost.visibleTexts(page).contains("Accounting basics"));
    }

    @Test
    public void aReminderForAnotherDayPostsNothing() throws Exception {
        ZonedDateTime time = ZonedDateTime.now(later);
        // Adding 1 and taking the remainder mod 7 wraps Friday (6) around to Saturday (0), so the
        // reminder's day is always tomorrow.
        addReminder((day(time) + 1) % 7, time.getHour(), time.getMinute());
        assertTrue(fireAlarm(TimeZone.getTimeZone(later)).isEmpty());
    }

    /** The reminders' day number: Saturday 0 to Friday 6. */
    private static int day(ZonedDateTime time) {
        // getValue runs from Monday 1 to Sunday 7. Adding 1 mod 7 gives Saturday 6+1=7→0, Sunday
        // 7+1=8→1 and Friday 5+1=6→6.
        return (time.getDayOfWeek().getValue() + 1) % 7;
    }

    /** From training-1's page, the reminder icon, then "add" with a day from the list and a time from the clock. */
    private Activity addReminder(int day, int hour, int minute) throws Exception {
        // The training page is opened directly with training-1's uuid instead of being reached
        // from a list.
        Activity page = host.run(AppHost.intent(Act_Training_Single.class).putExtra("product_uuid", "training-1"), 20000);
        page.findViewById(R.id.iv_reminder).performClick();
        Activity reminders = host.proceed(10000);
        assertEquals(Act_ReminderList.class, reminders.getClass());
        reminders.findViewById(R.id.tvAdd).performClick();
        // The item index clicked is the day number, so the dialog lists the days from Saturday to
        // Friday.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(day);
        // Idling the main looper lets the time picker that follows the day choice appear.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(hour, minute);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled again so the reminder is saved and its alarm scheduled before the
        // list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return reminders;
    }

    /** With the device's clock in the zone, the host fires the scheduled alarm and runs the service it starts. */
    private List<Notification> fireAlarm(TimeZone clock) {
        // The default zone is set first, so the service reads this zone's wall time when it
        // compares reminders.
        TimeZone.setDefault(clock);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Services the app started earlier are cleared, so the next started service can only come
        // from this alarm.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the app's other services
        // This fires the next alarm the app scheduled. Its pending intent is expected to start the
        // reminder check service.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceCheckDbForPush_custom.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the service is built and given one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(ServiceCheckDbForPush_custom.class, started).create().startCommand(0, 1);
        // The list holds every notification posted so far, so an empty list means no run has
        // posted anything.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
