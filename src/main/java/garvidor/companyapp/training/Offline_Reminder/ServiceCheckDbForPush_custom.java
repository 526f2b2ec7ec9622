/*
 * Started service that compares the stored reminders with the current weekday and clock time and
 * posts a notification for each one that is due. onStartCommand loads list_activity for the user
 * id in preferences, maps the weekday to day_device and picks a branch per reminder from its
 * repeat value and status. notif reads the same list by index, chooses the tap target from the
 * configs, passes day_device and 1 to UPDATE_dayupdate_PUSH_LIST for that reminder and posts.
 * notif uses dbInst, list_activity and day_device, which only onStartCommand sets, so it must run
 * after them.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

public class ServiceCheckDbForPush_custom extends Service {


    /**
     * Weekday of the reminder being checked, overwritten on each loop pass and compared with
     * day_device in the weekly branch.
     */
    public int reminderDay;
    private DbAdapter dbInst;
    private Intent intent;
    private List<Obj_reminder>list_activity;
    /**
     * Today in the reminders' numbering: Sunday 1 through Friday 6, Saturday 0.
     */
    private int day_device;
    public ClsSharedPreference preference;
    private boolean  active_percent = false;


    public ServiceCheckDbForPush_custom() {
    }



    /**
     * pos becomes the PendingIntent request code (the reminder id at the shown call sites), so
     * distinct reminders get distinct PendingIntents. position indexes list_activity for title,
     * text and training id.
     */
    public void notif(int pos, Context mContext, int sound, int position) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The id of the channel.
        String id = "اعلان تمرین";

        NotificationCompat.InboxStyle bigPicture = new NotificationCompat.InboxStyle();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = NotificationChannelFactory.createLocalizedChannel();


            // Configure the notification channel.
            NotificationChannelFactory.enableVibration(mChannel);
            NotificationChannelFactory.setBlueLight(mChannel);
            NotificationChannelFactory.enableLights(mChannel);
            NotificationChannelFactory.setShowBadge(mChannel);
            mNotifyMgr.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),
                id).setVibrate(new long[]{0, 100})
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(mContext.getResources().getColor(R.color.colorPrimary), 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle(list_activity.get(position).getTitle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(bigPicture)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_placholder))
                .setContentText( list_activity.get(position).getContent());

// Set the Channel ID for Android O.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mBuilder.setChannelId(id); // Channel ID
        }

        // sound == 1 enables default sound, vibration and lights; any other value sets no defaults
        // and leaves only the explicit vibrate pattern and lights.
        if (sound == 1) {

            mBuilder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            mBuilder.setDefaults(0);
        }
        List<Obj_Configs> configs = new ArrayList<>();

        configs = Splash.GetConfigs(mContext);

        // A config with type 12 and status 0 routes taps to Act_Training_Single_Percent, otherwise
        // Act_Training_Single is used. Any running instance of the chosen activity reported by
        // getInstance() is finished first.
        for (int j = 0; j < configs.size(); j++) {

            if ((configs.get(j).getType().intValue() == 12) && configs.get(j).getStatus().intValue() == 0) {

                intent = new Intent(mContext, Act_Training_Single_Percent.class);

                active_percent = true;
                if (Act_Training_Single_Percent.getInstance() != null) {
                    Act_Training_Single_Percent.getInstance().finish();
                }
            }
        }


        if (!active_percent) {

            intent = new Intent(mContext, Act_Training_Single.class);
            if (Act_Training_Single.getInstance() != null) {
                Act_Training_Single.getInstance().finish();
            }
        }

        intent.putExtra("product_uuid", list_activity.get(position).getId_train());
        int flags = Global.getFlag();

        mBuilder.setContentIntent(
                PendingIntent.getActivity(this, pos, intent, flags));

        dbInst.open();
        // Done before posting; the open/close pair wraps this single update.
        dbInst.UPDATE_dayupdate_PUSH_LIST(day_device,1, list_activity.get(position).getId_reminder());
        dbInst.close();


        // All reminders share this tag and id 1, so a newly posted one replaces the previous
        // reminder notification.
        mNotifyMgr.notify(id, 1, mBuilder.build());
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        preference     = new ClsSharedPreference(this);


        // Any exception here, such as a ParseException for a stored time not in hh:mm form, is
        // caught below and stops the remaining reminders from being checked.
        try {
            dbInst = new DbAdapter(this);
            list_activity = new ArrayList<>();
            // When isLoggedIn() is false the list stays empty and the loop below does nothing.
            if (preference.isLoggedIn()) {
                dbInst.open();
                list_activity = dbInst.SELECT_Reminder_By_UserUuid(preference.get_uuid());
                dbInst.close();
            }

            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            // Calendar numbers Sunday 1 to Saturday 7. Sunday to Friday keep 1 to 6 and Saturday
            // becomes 0, so on a Saturday only reminders with getDay() 0 match the weekly check.
            switch (day) {
                case Calendar.SUNDAY:
                    day_device = 1;
                    break;
                case Calendar.MONDAY:
                    day_device = 2;
                    break;
                case Calendar.TUESDAY:
                    day_device=3;
                    break;
                case Calendar.WEDNESDAY:
                    day_device=4;
                    break;
                case Calendar.THURSDAY:
                    day_device=5;
                    break;
                case Calendar.FRIDAY:
                    day_device=6;
                    break;
                case Calendar.SATURDAY:
                    day_device=0;
                    break;
            }
            String title;
            String msgType;
            Calendar mcurrentTime;
            String time = null;
            for (int i = 0; i < list_activity.size(); i++) {
                title = list_activity.get(i).getTitle();
              msgType=  list_activity.get(i).getContent();

                time = list_activity.get(i).getTime();
               reminderDay=list_activity.get(i).getDay();
                int sound=list_activity.get(i).getSound();
                mcurrentTime = Calendar.getInstance();
                int minute = mcurrentTime.get(Calendar.MINUTE);
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                // Hour and minute are joined without zero padding, e.g. 8:05 gives "8:5", which
                // the same pattern below still parses as 8:05.
                String currentTime=hour+":"+minute;

                // Weekly reminders are checked only on their own weekday and skipped while status
                // is 1; on every other day their status is reset to 0.
                if (list_activity.get(i).getRepeat().equals("week")){
                    if(day_device==reminderDay) {
                        if (list_activity.get(i).getStatus()== 1) {
                            continue;
                        }

                        // Both values are parsed with no date part, so only time of day is
                        // compared.
                        SimpleDateFormat pickedDateFormat = new SimpleDateFormat("hh:mm");

                        Date currentTime_time = pickedDateFormat.parse(time);
                        Date finalCurrentTime=pickedDateFormat.parse(currentTime);



                        //userTime= هشدار کاربر
                        //currentTime = ساعت سیستم

                        Calendar calendar_current_time = Calendar.getInstance();
                        calendar_current_time.setTime(currentTime_time);
                        calendar_current_time.add(Calendar.MINUTE, 15);

                        Date time_plus_15=calendar_current_time.getTime();
                        // Fires when now equals the reminder time or lies strictly between it and
                        // 15 minutes later: for 08:00, 8:00 and 8:14 match, but 8:15 does not.
                        if (finalCurrentTime.equals(currentTime_time)||(finalCurrentTime.after(currentTime_time) && finalCurrentTime.before(time_plus_15))) {

                            // pos is the reminder id and position the loop index, so notif reads
                            // this same entry.
                            notif( list_activity.get(i).getId_reminder(), this, sound, i);

                        }
                    }else{

                        dbInst.open();
                        dbInst.UPDATE_status_PUSH_LIST(0, list_activity.get(i).getId_reminder());
                        dbInst.close();

                    }
                }else {
                    // Non-weekly reminders with status 0 are checked against a 30-minute window.
                    // With any other status the same check runs unless getDay_push() equals
                    // today's day_device.
                    if (list_activity.get(i).getStatus() == 0) {

                        SimpleDateFormat pickedDateFormat = new SimpleDateFormat("hh:mm");

                        Date currentTime_time = pickedDateFormat.parse(time);
                        Date finalCurrentTime=pickedDateFormat.parse(currentTime);



                        //userTime= هشدار کاربر
                        //currentTime = ساعت سیستم

                        Calendar calendar_current_time = Calendar.getInstance();
                        calendar_current_time.setTime(currentTime_time);
                        // Thirty minutes here, whatever the variable below is called: a 08:00
                        // reminder matches from 8:00 through 8:29.
                        calendar_current_time.add(Calendar.MINUTE, 30);

                        Date time_plus_15=calendar_current_time.getTime();
                        if (finalCurrentTime.equals(currentTime_time)||(finalCurrentTime.after(currentTime_time) && finalCurrentTime.before(time_plus_15))) {

                            notif( list_activity.get(i).getId_reminder(), this, sound, i);

                        }
                    } else {
                        if (list_activity.get(i).getDay_push() == day_device) {
                            continue;
                        }
                        SimpleDateFormat pickedDateFormat = new SimpleDateFormat("hh:mm");

                        Date currentTime_time = pickedDateFormat.parse(time);
                        Date finalCurrentTime=pickedDateFormat.parse(currentTime);



                        //userTime= هشدار کاربر
                        //currentTime = ساعت سیستم

                        Calendar calendar_current_time = Calendar.getInstance();
                        calendar_current_time.setTime(currentTime_time);
                        calendar_current_time.add(Calendar.MINUTE, 30);

                        Date time_plus_15=calendar_current_time.getTime();
                        if (finalCurrentTime.equals(currentTime_time)||(finalCurrentTime.after(currentTime_time) && finalCurrentTime.before(time_plus_15))) {

                            notif( list_activity.get(i).getId_reminder(), this, sound, i);

                        }

                    }

                }
            }
        }catch (Exception e){

        }


        // If the process is killed after this returns, the system does not recreate the service
        // until a new start intent arrives.
        return Service.START_NOT_STICKY;
    }
}
