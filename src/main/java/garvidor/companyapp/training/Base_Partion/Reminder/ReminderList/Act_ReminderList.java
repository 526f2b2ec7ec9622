/*
 * Loads the current user's reminders from DbAdapter, keeps those of the training passed in the
 * intent, and shows them in a list that the inner adapter reads from listinfo. Adding goes through
 * two dialogs, day and then time, and inserts a row; deleting removes a row by its id. Every
 * database access opens and closes the adapter around itself, and every change ends with load(),
 * so the list always mirrors the table.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

/**
 * The study reminders of one training ("tarin_uuid", "train_name", from the training page), kept
 * in the local database: the user adds a weekly reminder by picking a day and a time, or deletes
 * one. ServiceCheckDbForPush_custom reads them and posts the due notifications; once a reminder
 * is added, an alarm starts it now and every five minutes after.
 */
public class Act_ReminderList extends BaseActivity {
    /**
     * A reminder's day is an index into this array, the same position the user picked in the day
     * dialog, so the order must not change.
     */
    public static final String[] DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    public TextView titleText;
    public TextView noItemText;
    public RecyclerView recyclerView;
    /**
     * Final and shared with the inner adapter; load() clears and refills it rather than replacing
     * it.
     */
    private final List<Obj_reminder> listinfo = new ArrayList<>();
    private ReminderAdapter adapter;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private String train_uuid;
    private String train_name;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_list);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(this);
        // The extra keys must match the ones the opening screen puts, spelling included.
        train_uuid = getIntent().getStringExtra("tarin_uuid");
        train_name = getIntent().getStringExtra("train_name");
        titleText.setText(train_name);
        // The adapter is attached before load(), because load() notifies it.
        adapter = new ReminderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        load();
    }

    private void _bindViews() {
        titleText = findViewById(R.id.tv_title);
        noItemText = findViewById(R.id.tvNoitem);
        recyclerView = findViewById(R.id.rvList);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tvAdd).setOnClickListener(view -> chooseDay());
    }

    private void load() {
        listinfo.clear();
        dbAdapter.open();
        // The query filters by user only; the training filter is applied here, and rows with no
        // training id are left out.
        for (Obj_reminder reminder : dbAdapter.SELECT_Reminder_By_UserUuid(sharedPreference.get_uuid())) {
            if (reminder.getId_train() != null && reminder.getId_train().equals(train_uuid)) {
                listinfo.add(reminder);
            }
        }
        dbAdapter.close();
        // The empty text shows when this training has no reminder.
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void chooseDay() {
        // The day passed on is the tapped item's position, 0 for the first name in DAYS.
        new AlertDialog.Builder(this)
                .setItems(DAYS, (dialog, day) -> chooseTime(day))
                .show();
    }

    private void chooseTime(final int day) {
        // The picker opens at 8:00 in 24-hour mode.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            Obj_reminder reminder = new Obj_reminder();
            reminder.setId_train(train_uuid);
            reminder.setTitle(train_name);
            reminder.setContent("یادآوری مطالعه");
            // Neither part is zero-padded: picking 9:05 stores "9:5", while 14:30 stores "14:30".
            reminder.setTime(hourOfDay + ":" + minute);
            reminder.setDay(day);
            // These fields get the same fixed values for every reminder added here.
            reminder.setSound(1);
            reminder.setRepeat("week");
            reminder.setStatus(0);
            reminder.setDay_push(-1);
            dbAdapter.open();
            // Stored under the current user's uuid, the key load() selects by, so the new row
            // appears on reload.
            dbAdapter.INSERT_Reminder(sharedPreference.get_uuid(), reminder);
            dbAdapter.close();
            load();
            scheduleCheck();
        }, 8, 0, true).show();
    }

    /** Every five minutes, so each start falls inside the service's window after a reminder's time. */
    private void scheduleCheck() {
        // Request code 0 and the same service intent on every call give the same PendingIntent, so
        // a new call restarts the cycle from now instead of adding a second alarm.
        PendingIntent check = PendingIntent.getService(this, 0, new Intent(this, ServiceCheckDbForPush_custom.class), Global.getFlag());
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), 5 * 60 * 1000, check);
    }

    private void delete(Obj_reminder reminder) {
        dbAdapter.open();
        // Deletes by the row's own id.
        dbAdapter.DELETE_Reminder(reminder.getId_reminder());
        dbAdapter.close();
        load();
    }

    /**
     * Rows of the reminders: day, time and a delete button.
     */
    public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(Act_ReminderList.this).inflate(R.layout.item_reminder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Obj_reminder reminder = listinfo.get(position);
            // The stored day indexes DAYS directly, so it must lie between 0 and 6.
            holder.dayView.setText(DAYS[reminder.getDay()]);
            holder.timeView.setText(reminder.getTime());
            // The lambda captures this position's reminder, so a recycled row deletes what it
            // currently shows.
            holder.deleteView.setOnClickListener(v -> delete(reminder));
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView dayView;
            public TextView timeView;
            public View deleteView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                _bindViews(itemView);
            }

            private void _bindViews(View itemView) {
                dayView = itemView.findViewById(R.id.tv_day);
                timeView = itemView.findViewById(R.id.tv_time);
                deleteView = itemView.findViewById(R.id.iv_delete);
            }
        }
    }
}
