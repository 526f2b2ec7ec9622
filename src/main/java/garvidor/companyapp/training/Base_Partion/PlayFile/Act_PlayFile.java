/*
 * Shows the audio player for one course and keeps it in step with PlayerService without owning
 * playback itself. The course uuid comes from the start intent or, failing that, from the stored
 * current course. Buttons send actions to the service as intents, and the service's local
 * broadcasts update the name, progress, play state and playlist. The receiver is registered only
 * between onResume and onPause, so onResume reloads the list to cover broadcasts missed while
 * hidden. isPlaying and file_id_current are set only from broadcasts, and they decide both the
 * icon and how each playlist row is marked.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.Adapter_List_PlayerFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The plain audio player (the one used when Global.playerIsPro is off): the current file's name
 * and course, a progress bar, play/pause, next and previous, and the course's playlist. It drives
 * PlayerService by intent actions and follows it through its local broadcasts.
 */
public class Act_PlayFile extends AppCompatActivity {

    /**
     * Prefix of every action sent to the service; the action name is appended, so "pause" ends in
     * action.pause.
     */
    private static final String ACTION = "garvidor.company.training.component.action.";

    public TextView nameText, courseNameText;
    public ImageView playPauseIcon;
    public SeekBar progressBar;
    public RecyclerView mediaList;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    private Adapter_List_PlayerFilePro adapter_medias;
    private List<Obj_File> lst_medias;
    private String idClass;
    /**
     * Stays empty until a player_string broadcast names a file; onClickPlay reads empty as nothing
     * loaded.
     */
    private String file_id_current = "";
    /**
     * Mirrors only what the broadcasts reported, not the service's own state.
     */
    private boolean isPlaying = false;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("player_string".equals(intent.getAction())) {
                Par_Music player = intent.getParcelableExtra("musicpl");
                nameText.setText(player.getFile_name());
                courseNameText.setText(player.getName_course());
                file_id_current = player.getFile_id();
                // The zero check avoids dividing by zero. Progress is scaled to percent: 45000 of
                // 180000 gives 25.
                if (player.getTotalTime() > 0)
                    progressBar.setProgress((int) ((player.getProgress() * 100) / player.getTotalTime()));
                // Every progress broadcast also calls setPlaying, which reloads the playlist from
                // the database each time.
                setPlaying(true);
            } else if ("pause_string".equals(intent.getAction()) || "countdownfinish_string".equals(intent.getAction())) {
                // A pause and a finished countdown both switch the icon back to play.
                setPlaying(false);
            } else if ("delete_string".equals(intent.getAction())) {
                setPlaying(false);
                // Reloads so a deleted file drops out of the playlist.
                loadList();
            }
        }
    };

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        nameText = findViewById(R.id.tv_name);
        courseNameText = findViewById(R.id.tv_course_name);
        playPauseIcon = findViewById(R.id.iv_play);
        progressBar = findViewById(R.id.sb_progress);
        mediaList = findViewById(R.id.rvList);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        playPauseIcon.setOnClickListener(this::onClickPlay);
        // Next and previous only ask the service; the screen changes when the service broadcasts
        // back.
        findViewById(R.id.iv_next).setOnClickListener(v -> sendAction("next"));
        findViewById(R.id.iv_prev).setOnClickListener(v -> sendAction("prev"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        idClass = getIntent().getStringExtra("course_uuid");
        // Falls back to the course last stored in preferences. The value is written back, so both
        // paths leave the same current course.
        if (idClass == null)
            idClass = sharedPreference.getIdClassCurrent();
        sharedPreference.setIdClassCurrent(idClass);
        adapter_medias = new Adapter_List_PlayerFilePro(contInst);
        mediaList.setLayoutManager(new LinearLayoutManager(contInst));
        // The list is not filled here; onResume, which always follows onCreate, loads it.
        mediaList.setAdapter(adapter_medias);
    }

    private void loadList() {
        dbInst.open();
        // Reads this course's playlist again on every call, opening and closing the database
        // around the query.
        lst_medias = dbInst.Select_Player_List(idClass);
        dbInst.close();
        for (Obj_File file : lst_medias) {
            // The current file gets status -2 and every other row 4, and statusPlay mirrors
            // isPlaying on all rows. With file 7 current and playing, row 7 gets -2 and every row
            // gets statusPlay 1.
            file.setStatus(file.getId().equals(file_id_current) ? -2 : 4);
            file.setStatusPlay(isPlaying ? 1 : 0);
        }
        adapter_medias.setData(lst_medias);
        adapter_medias.notifyDataSetChanged();
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
        playPauseIcon.setImageResource(playing ? R.drawable.ic_pause_pro : R.drawable.ic_play_pro);
        loadList();
    }

    /**
     * Starts the course in the service when nothing is playing; otherwise toggles pause.
     */
    private void onClickPlay(View v) {
        // Starts the service with an empty file id and the course uuid only when nothing is
        // playing and no file was ever reported. A paused file is resumed through the pause action
        // instead.
        if (!isPlaying && file_id_current.equals("")) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(ACTION + "startservicep");
            intent.putExtra("idfile", "");
            intent.putExtra("course_uuid", idClass);
            start(intent);
        } else
            sendAction("pause");
    }

    private void sendAction(String action) {
        Intent intent = new Intent(contInst, PlayerService.class);
        intent.setAction(ACTION + action);
        // The course travels under course_id here, a different key from the course_uuid used when
        // starting the service.
        intent.putExtra("course_id", idClass);
        start(intent);
    }

    private void start(Intent intent) {
        // From API 26 the service must be started with startForegroundService; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= 26)
            startForegroundService(intent);
        else
            startService(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("delete_string");
        intentFilter.addAction("countdownfinish_string");
        // Local broadcasts stay inside the app process. Registering here pairs with the unregister
        // in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        // Reloads because broadcasts sent while the screen was paused never arrived.
        loadList();
    }

    @Override
    public final void onPause() {
        // Unregistered before super.onPause, so no broadcast reaches the views after the screen
        // leaves the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }
}
