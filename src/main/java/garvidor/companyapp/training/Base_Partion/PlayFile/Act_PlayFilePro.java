/*
 * Shows a player screen for a course's or a favourites list's audio files and drives a separate
 * PlayerService by sending it action intents; the activity never plays audio itself. Playback
 * state comes back through local broadcasts, which the receiver registered in onResume turns into
 * the title, cover image, times, waveform progress, sleep-timer display and a fresh list load from
 * the local database. Which list loads depends on type_player: when it is set, favourites are
 * read, otherwise the files of the course in idClass, which onCreate also saves as the current
 * class. A media session maps headset and media keys onto the same service actions and holds a
 * short partial wake lock. Many controls first check that the service is running and do nothing
 * when it is not.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.Adapter_List_PlayerFilePro;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.MyPagerAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Implements the popup menu listener so the sleep and speed menus built in tv_timer and tvSpeed
 * deliver their picks to onMenuItemClick; those menus cast contInst, which onCreate sets to this
 * activity.
 */
public class Act_PlayFilePro extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Passed to MyPagerAdapter in init.
     */
    public static final int ADAPTER_TYPE_TOP = 1;
    private static final String TAG = "Act_PlayFilePro";
    /**
     * Window in milliseconds: a play/pause or headset press that comes less than this long after
     * the previous one continues the same run of presses.
     */
    private static final int DOUBLE_CLICK = 400;
    /**
     * Static, so the press count and the time of the last press are shared across activity
     * instances and survive recreation.
     */
    private static int mClickCounter = 0;
    private static long mLastClickTime = 0;
    public MediaSession mMediaSession;
    /**
     * Set in onCreate to the newest instance and handed out by getInstance.
     */
    public static Act_PlayFilePro act_playFilePro;
    /**
     * Set by ChangeiconPlayPause. While true, resumListDownload marks no row as current, and the
     * wave listener sends it as the "isPlay" extra.
     */
    public boolean isPaused;
    private ProgressDialog mProgressDialog;
    private ClsSharedPreference sharedPreference;
    /**
     * Last Par_Music from a player broadcast; the waveform listener reads it for the total time
     * and progress.
     */
    public Par_Music currentMusic;


    /**
     * Position read from the pager adapter in ChangeiconPlayPause, used to clear that item's play
     * flag on pause.
     */
    private int idPlayFile = 0;

    /**
     * Mirrors the last argument to ChangeiconPlayPause and decides whether the current row gets
     * statusPlay 1 or 0.
     */
    private boolean checkPlayFile = true;

    /**
     * Milliseconds from the latest player broadcast; the seek buttons and the favourite screen use
     * them. Both stay 0 until the first broadcast.
     */
    private int current_pos = 0, tota_pos = 0;

    private Context contInst;
    private DbAdapter dbInst;
    private List<Obj_File> lst_medias;
    private List<Obj_Configs> configs;
    private LinearLayoutManager lm_rvlist;

    private Adapter_List_PlayerFilePro adapter_medias;
    /**
     * Becomes true once a player broadcast has pushed its metadata to the views; a pause broadcast
     * resets it so the next player broadcast refreshes the metadata and icons again.
     */
    private boolean play_file_status_static = false, checkexisted = false;


    /**
     * Stays -1 until a broadcast's file id matches an entry in lst_medias.
     */
    public int currentIndex = -1;
    public boolean isFirstLoad = true;

    /**
     * idClass is the course id used for list loading and service commands; id_file_fav and
     * time_favfile select the favourites query.
     */
    private String idClass = null, id_file_fav = null, id_train = null, file_id_current;
    /**
     * Image names from the launching intent, used by tv_fav_list when no broadcast has supplied
     * train or course images.
     */
    private String course_img_off, train_img_off;
    /**
     * type_player being non-null is what switches resumListDownload to the favourites query.
     */
    private String name_file, name_course,name_train, link_file, course_img, train_img, img_file, type_player, time_favfile, file_time, file_size;
    public String fileImg;
    private Obj_File item_player_current;
    /**
     * One wake lock for the whole class, created on first use and dropped by
     * releaseWakeLockIfHandlerIdle.
     */
    private static PowerManager.WakeLock mWakeLock;
    /**
     * When false, onPause leaves the receiver registered; tv_fav_list clears it before opening the
     * favourite screen and ChangeiconPlayPause(false) sets it back.
     */
    public boolean receiverEnabled = true;
    private Dialog_Custom Dialog_CustomeInst;
    public float playSpeed;
    private int lastPosition = 0;

    // broadcast detect Player Live
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Handles five actions from the service. The filter also lists the countdownOFF and speed
        // actions; those match no branch here and only reach the isFirstLoad reset at the end.
        @Override
        public void onReceive(Context context, Intent intent) {

            //player broadcast
            if (intent.getAction().equals("player_string")) {
                // The Par_Music extra carries file ids, names, images and times in milliseconds
                // for the file now playing.
                Par_Music player = intent.getParcelableExtra("musicpl");
                fileImg = player.getFile_img();
                tota_pos = (int) player.getTotalTime();
                current_pos = (int) player.getCurrentTime();
                // Meaning of the extra: -1 means the sleep timer stops at the end of the file, 0
                // means no timer, any other value is the time left in milliseconds.
                long  milisleft = intent.getLongExtra("milliscountdown", 0);

                if (milisleft == -1) {
                    timerText.setVisibility(View.VISIBLE);
                    timerIcon.setVisibility(View.VISIBLE);
                    timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                    sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                    timerText.setText("پایان فایل");
                } else if (milisleft != 0) {
                    // Minutes and seconds each taken mod 60: 125,000 ms gives " 02: 05", and
                    // 3,725,000 ms (62 min 5 s) also gives " 02: 05".
                    String hms = String.format(Locale.getDefault(), " %02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(milisleft) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(milisleft) % 60);
                    timerText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
                    timerText.setText(hms);
                    timerText.setVisibility(View.VISIBLE);
                    timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                    sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                } else {
                    timerText.setVisibility(View.GONE);
                    sleepText.setVisibility(View.VISIBLE);
                    sleepText.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
                    timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_gray));
                }
                // No break, so the last matching index wins; if nothing matches, currentIndex
                // keeps its previous value.
                for (int i = 0; i < lst_medias.size(); i++) {
                    if (lst_medias.get(i).getId().equals(player.getFile_id())) {
                        currentIndex = i;
                    }
                }


                // Any index other than 0 clears isFirstLoad early; the last line of onReceive
                // clears it anyway.
                if (currentIndex != 0 && isFirstLoad) {
                    isFirstLoad = false;
                }

                // Metadata, cover and list state are refreshed when the file id differs from the
                // stored one, or after a pause broadcast has reset the flag.
                if (file_id_current != player.getFile_id()  || !play_file_status_static) {
                    nameText.setText(player.getFile_name());
                    courseNameText.setText(player.getName_course());
                    // The image URL is the base file URL saved in preferences plus the file's
                    // image name; a placeholder shows while loading, with 30-pixel rounded corners
                    // and every cache layer enabled.
                    Glide.with(context).load(sharedPreference.get_file_url()+player.getFile_img())
                            .placeholder(R.drawable.ic_placholder)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(fileImage);
                    name_file = player.getFile_name();
                    name_course = player.getName_course();
                    name_train = player.getName_train();
                    link_file = player.getToken_file();
                    train_img = player.getTrain_img();
                    course_img = player.getCourse_img();
                    file_id_current = player.getFile_id();


                    // Looks up the course of the playing file so the list reload below reads that
                    // course.
                    dbInst.open();
                    idClass = dbInst.Select_Id_Course(file_id_current);
                    dbInst.close();
                    // Order matters: setting the pause icon first makes checkPlayFile true, and
                    // resumListDownload then marks the current row with statusPlay 1.
                    ChangeiconPlayPause(true);
                    resumListDownload(false);
                    play_file_status_static = true;
                }


                // Minutes, then leftover seconds, with no padding: 125,000 ms gives 2 minutes and
                // 125 - 120 = 5 seconds, shown as "2 : 5".
                startTimeText.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes((long) player.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) player.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) player.getCurrentTime()))));


                String str2 = String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes((long) player.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) player.getTotalTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) player.getTotalTime())));
                // A total time is shown only while the text is under 9 characters: "123 : 45" (8)
                // is shown, but from 1000 minutes on the old text stays.
                if (str2.length() < 9) {
                    finalTimeText.setText(str2);

                }
                startTimeText2.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes((long) player.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) player.getCurrentTime()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) player.getCurrentTime()))));
                waveView.setLeft((int) player.getTotalTime());
                currentMusic = player;
                // Progress as a percentage of total time: 30,000 of 120,000 gives 25.
                waveView.setProgress((float) ((player.getProgress() * 100) / player.getTotalTime()));
                // A new listener replaces the previous one on every player broadcast, and it
                // always reads the latest currentMusic. A drag (b true) sends the dragged position
                // v, a percentage, scaled to the total time; the setProgress call above also
                // reaches the listener (b false) and sends the last reported progress.
                waveView.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgressChanged(float v, boolean b) {
                        Intent intent = new Intent(contInst, PlayerService.class);
                        intent.setAction("garvidor.company.training.component.action.playposition");
                        intent.putExtra("isPlay", isPaused);
                        intent.putExtra("current", b ? (long) (currentMusic.getTotalTime() * v / 100) : currentMusic.getProgress());
                        intent.putExtra("max",currentMusic.getTotalTime());
                        startService(intent);
                    }

                    @Override
                    public void onStartTracking(float v) {

                    }

                    @Override
                    public void onStopTracking(float v) {

                    }
                });


            }
            //pause broadcast
            else if (intent.getAction().equals("pause_string")) {

                // Resetting the flag makes the next player broadcast reapply the file's metadata
                // and switch back to the pause icon.
                play_file_status_static = false;
                ChangeiconPlayPause(false);

                resumListDownload(false);

            }
            //delete broadcast
            else if (intent.getAction().equals("delete_string")) {

                // Reloads the list so it reflects the removed file, then shows a short notice.
                resumListDownload(false);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();


            } else if (intent.getAction().equals("countdown_string")) {
                // Tick of the sleep timer: -1 keeps the end-of-file text, any other value is shown
                // as minutes and seconds the same way as above.
                long millisUntilFinished = intent.getLongExtra("millisUntilFinished", 0);
                if (millisUntilFinished != -1) {
                    String hms = String.format(Locale.getDefault(), " %02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

                    timerText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);

                    timerText.setText(hms);
                } else {
                    timerText.setText("پایان فایل");
                }


            } else if (intent.getAction().equals("countdownfinish_string")) {

                // Timer finished: hide the countdown, grey the sleep controls and show the play
                // icon.
                timerText.setVisibility(View.GONE);
                sleepText.setVisibility(View.VISIBLE);
                sleepText.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_gray));
                ChangeiconPlayPause(false);
            }
            // Every broadcast that reaches this receiver, handled or not, leaves isFirstLoad
            // false.
            isFirstLoad = false;
        }


    };

    /**
     * Created in init; resumListDownload gives it the list and ChangeiconPlayPause reads its
     * current position.
     */
    private MyPagerAdapter adapter;

    /**
     * Turns the stored speed into a label; it returns an empty string when none of the six listed
     * values matches, which includes normal 1x speed, and onCreate treats empty as the grey,
     * speed-off state.
     */
    private String getSpeed() {
        String speedText = "";
        if (sharedPreference.get_play_speed_x() == 1.1) {
            speedText = "1.1x";
        }
        else if (sharedPreference.get_play_speed_x() == 1.3) {
            speedText = "1.3x";
        }
        else if (sharedPreference.get_play_speed_x() == 1.5) {
            speedText = "1.5x";
        }
        else if (sharedPreference.get_play_speed_x() == 1.7) {
            speedText = "1.7x";
        }
        else if (sharedPreference.get_play_speed_x() == 1.9) {
            speedText = "1.9x";
        }
        else if (sharedPreference.get_play_speed_x() == 2.0f) {
            speedText = "2x";
        }
        return speedText;
    }


    /**
     * Must run before onResume, because resumListDownload and ChangeiconPlayPause both use
     * adapter; onCreate calls it after lst_medias holds an empty list.
     */
    private void init() {
        adapter = new MyPagerAdapter(this, lst_medias, ADAPTER_TYPE_TOP);

    }

    /**
     * Returns the instance most recently created in onCreate.
     */
    public static Act_PlayFilePro getInstance() {

        return act_playFilePro;
    }

    /**
     * Reloads the list from the database on each call, resets every row's status, marks the
     * playing file, then pushes the same list to both adapters. init true attaches the list
     * adapter (onResume); false only notifies (broadcasts). An empty result closes the screen.
     */
    private void resumListDownload(boolean init) {


        // The database is opened only around the query and closed right after.
        dbInst.open();
        if (type_player != null) {
            lst_medias = dbInst.Select_Player_Listfavfile(sharedPreference.get_uuid(), id_file_fav, time_favfile);

        } else {

            lst_medias = dbInst.Select_Player_List(idClass);
        }

        dbInst.close();


        if (lst_medias.size() > 0) {
            mediaList.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            playPauseIcon.setVisibility(View.VISIBLE);

            for (int i = 0; i < lst_medias.size(); i++) {
                // Status 4 is the default for every row; only the playing file is changed below.
                lst_medias.get(i).setStatus(4);
            }
            // While paused no row is marked, so all rows keep status 4.
            if (!isPaused) {
                for (int i = 0; i < lst_medias.size(); i++) {
                    // Reset on every pass; it ends true only when the loop breaks on the playing
                    // file.
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted = true;
                        if (checkPlayFile) {
                            lst_medias.get(i).setStatusPlay(1);
                        } else {
                            lst_medias.get(i).setStatusPlay(0);
                        }
                        break;
                    }
                }
            }

            mediaList.setVisibility(View.VISIBLE);
            backButtonIcon.setVisibility(View.GONE);

            // Both adapters get the same list object.
            adapter_medias.setData(lst_medias);
            adapter.setData(lst_medias, type_player);

            if (init) {
                mediaList.setAdapter(adapter_medias);
            } else {
                adapter_medias.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        } else {
            // finish() only requests closing, so the toast and view changes below still run on
            // this activity.
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            backButtonIcon.setVisibility(View.VISIBLE);
            mediaList.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            closeText.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
            playPauseIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file_pro);
        _bindViews();
        act_playFilePro = this;
        contInst = this;
        dbInst = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(contInst);


        initMediaSession();


        // Kept as fallbacks for tv_fav_list when no broadcast has set train_img or course_img.
        train_img_off = getIntent().getStringExtra("train_img");
        course_img_off = getIntent().getStringExtra("course_img");


        setConfig();

        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }
        // An empty id cannot match a real file, so the first player broadcast always refreshes the
        // metadata.
        file_id_current = "";
        idClass = getIntent().getStringExtra("course_uuid");
        id_file_fav = getIntent().getStringExtra("id_file_fav");
        time_favfile = getIntent().getStringExtra("time_file");
        type_player = getIntent().getStringExtra("type_player");
        img_file = getIntent().getStringExtra("img_file");
        // Without a course_uuid extra, the last saved course is used; either way the value is then
        // saved as the current class.
        if (idClass == null) {
            idClass = sharedPreference.getIdClassCurrent();
        }

        sharedPreference.setIdClassCurrent(idClass);

        lm_rvlist = new LinearLayoutManager(this);
        // The list gets this new manager; lm_rvlist is not attached to the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        adapter_medias = new Adapter_List_PlayerFilePro(contInst);
        lst_medias = new ArrayList<>();
        mediaList.setHasFixedSize(true);
        mediaList.setNestedScrollingEnabled(false);
        mediaList.setLayoutManager(linearLayoutManager);


        // Restores the repeat button from the saved mode: 1 repeat all, 2 repeat one, 3
        // pause-repeat, matching the cycle in tvSinglePlay. Any other value leaves the layout's
        // default look.
        if (sharedPreference.get_repeat_check() == 1) {
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_all_full_pro));
            singlePlayText.setText(getResources().getString(R.string.all_repeat));
        } else if (sharedPreference.get_repeat_check() == 2) {
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_player_full_pro));
            singlePlayText.setText(getResources().getString(R.string.repeat_one));
        } else if (sharedPreference.get_repeat_check() == 3) {
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_pause_repeat_full_pro));
            singlePlayText.setText(getResources().getString(R.string.pause_repeat));

        }
        init();

        // Needs fileImage, so it runs after _bindViews.
        setSize();

        // A fixed array of bar heights gives the wave view a shape to draw; playback position is
        // shown only through its progress.
        waveView.setScaledData(new byte[]{96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67});


        // Empty label means no listed speed is stored, so the speed controls show grey; otherwise
        // the label is shown and they turn green.
        if (getSpeed().equals("")) {
            speedValueText.setVisibility(View.GONE);
            speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            speedLabel.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        } else {
            speedValueText.setVisibility(View.VISIBLE);
            speedValueText.setText(getSpeed());
            speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
            speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
        }

    }

    /**
     * Creates and activates a media session whose callback turns hardware media keys into
     * PlayerService actions.
     */
    private void initMediaSession(){
        mMediaSession = new android.media.session.MediaSession(contInst, getResources().getString(R.string.app_name));
        mMediaSession.setActive(true);

        mMediaSession.setCallback(new android.media.session.MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // A media button intent without a key event is left unconsumed by returning false.
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);


                if (event == null) {
                    return false;
                }
                int keycode = event.getKeyCode();
                int action = event.getAction();
                long eventtime = event.getEventTime();

                String command = null;
                // Keys not listed leave command null; the callback then returns true and nothing
                // is sent.
                switch (keycode) {
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        command = "garvidor.company.training.component.action.pause";
                        break;
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        command = "garvidor.company.training.component.action.play";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        command = "garvidor.company.training.component.action.startservicep";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        command = "garvidor.company.training.component.action.stopservicep";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        command = "garvidor.company.training.component.action.next";
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        command = "garvidor.company.training.component.action.prev";
                        break;
                }
                if (command != null) {
                    // Only the first down event of a press acts; key-up and auto-repeat events are
                    // consumed without doing anything.
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (event.getRepeatCount() == 0) {

                            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK
                                    || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                // Example with event times 1000, 1300 and 1600 ms: each gap is 300
                                // ms, so the counter reaches 3 and is reset. A press at 2500 then
                                // has a 900 ms gap, so the counter restarts at 1.
                                long doubleclicktime = eventtime - mLastClickTime;

                                if (doubleclicktime >= DOUBLE_CLICK) {
                                    mClickCounter = 0;
                                }
                                mClickCounter += 1;
                                // the third press in a row holds the wake lock without delay and restarts the count
                                int delayTime = 400;
                                if (mClickCounter >= 3) {
                                    delayTime = 0;
                                }
                                if (mClickCounter >= 3) {
                                    mClickCounter = 0;
                                }

                                mLastClickTime = eventtime;
                                // Holds the CPU awake briefly while the command below reaches the
                                // service.
                                acquireWakeLockAndSendMessage(contInst,
                                        delayTime);

                            }

                            // The helper sends the command only when the service is running;
                            // otherwise it releases the wake lock.
                            startService(contInst, command);
                            return true;
                        }
                    }
                }
                return true;
            }
        });

        // Activates the session again if the earlier call left it inactive.
        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }
    }

    /**
     * Creates the wake lock once from the application context and, being not reference counted,
     * each acquire just restarts its 10-second timeout; it also releases itself once that time
     * runs out.
     */
    @SuppressLint("InvalidWakeLockTag")
    private static void acquireWakeLockAndSendMessage(Context context, long delay) {

        if (mWakeLock == null) {
            Context appContext = context.getApplicationContext();
            PowerManager pm = (PowerManager)
                    appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "Phonograph headset button");
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire(10000);
    }

    /**
     * Reads the pager adapter's position, so init must have run, and stores the play/pause flag
     * used by resumListDownload. On pause it also clears the play flag of the item at that
     * position, which must be inside lst_medias.
     */
    private void ChangeiconPlayPause(boolean isplay) {

        idPlayFile = adapter.getCurrent_position();
        checkPlayFile = isplay;
        if (checkPlayFile) {
            isPaused = false;
            playPauseIcon.setImageResource(R.drawable.ic_pause_pro);
            secondPlayPauseIcon.setImageResource(R.drawable.ic_pause_sleep);

        } else {
            isPaused = true;
            playPauseIcon.setImageResource(R.drawable.ic_play_pro);
            secondPlayPauseIcon.setImageResource(R.drawable.ic_play_sleep);
            if (adapter != null) {
                lst_medias.get(idPlayFile).setStatusPlay(0);
                adapter.notifyDataSetChanged();
            }
            // Removing the receiver in onPause is allowed again.
            receiverEnabled = true;
        }
    }

    /**
     * Hides the favourites entry when the config at index 19 has type 20 and status 0. Any
     * exception, such as a list with fewer than 20 entries, is printed and the entry stays
     * visible.
     */
    private void setConfig() {
        try {
            configs = Splash.GetConfigs(contInst);

            if (configs.get(19).getType() == 20 && configs.get(19).getStatus() == 0) {
                favListLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the wake lock and drops it, so the next acquire creates a new one.
     */
    private static void releaseWakeLockIfHandlerIdle() {

        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }


    }

    /**
     * Looks for the class name among running services; true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On Android 8 (API 26) and above the intent goes through startForegroundService; when the
     * service is not running nothing is sent.
     */
    private void startService(Context context, String action) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction(action);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            releaseWakeLockIfHandlerIdle();
        }
    }

    /**
     * Asks the user to confirm turning off the sleep timer. Confirming tells the service to cancel
     * its countdown and greys the timer views; cancelling only closes the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdownOFF");
                // Activity.startService is used here, not the helper, so the intent is sent
                // whether or not the service is running.
                startService(intent);
                timerText.setVisibility(View.GONE);
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_gray));
                sleepText.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("زمان خواب");
        Dialog_CustomeInst.setMessag("زمان خواب را خاموش می کنید");
        Dialog_CustomeInst.setOkText("بله");
        Dialog_CustomeInst.setCancelText("بیخیال");

        Dialog_CustomeInst.show();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
     * receiver.
     */
    private void alnregisterReceiver(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("player_string");
        intentFilter.addAction("pause_string");
        intentFilter.addAction("delete_string");
        intentFilter.addAction("countdown_string");
        intentFilter.addAction("countdownfinish_string");
        intentFilter.addAction("garvidor.company.training.component.action.countdownOFF");
        intentFilter.addAction("garvidor.company.training.component.action.speed");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }



    /**
     * While receiverEnabled is false, the receiver stays registered so updates keep arriving while
     * the favourite screen is on top.
     */
    @Override
    public final void onPause() {

        if(receiverEnabled){
            unregisterReceiveraln();
        }
        super.onPause();
    }
    private void unregisterReceiveraln(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Registers the receiver before reloading the list; reload with true attaches the list
     * adapter.
     */
    @Override
    public final void onResume() {
        alnregisterReceiver();
        resumListDownload(true);

        super.onResume();
        // Clears the saved favourite-file flag after the screen comes back.
        if (sharedPreference.getStatusFavFile()) {
            sharedPreference.SetStatusFavFile(false);
        }


    }

    /**
     * Releases the media session so it stops receiving media key events.
     */
    @Override
    protected void onDestroy() {
        if (mMediaSession != null) {
            mMediaSession.release();
        }
        super.onDestroy();
    }




    /**
     * With no service running, starts it for the current course with an empty file id; otherwise
     * sends the pause action.
     */
    public void onClickPlay(View view) {
        if (!isMyServiceRunning(PlayerService.class)) {

            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", "");
            intent.putExtra("course_uuid", idClass);
            startService(intent);

        } else {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.pause");
            startService(intent);
        }


    }

    public void onClickNext(View view) {
        // When a speed label is showing, it is hidden before the file changes.
        if(speedValueText.getVisibility() == View.VISIBLE){
            speedValueText.setVisibility(View.GONE);
            speedLabel.setVisibility(View.VISIBLE);
            timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            sleepText.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        }

        // Next and previous only act while the service runs, and send the course id with the
        // request.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.next");
            intent.putExtra("course_id", idClass);
            startService(intent);

        }


    }
    public void onClickPreview(View view) {
        if(speedValueText.getVisibility() == View.VISIBLE){
            speedValueText.setVisibility(View.GONE);
            speedLabel.setVisibility(View.VISIBLE);
            timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            sleepText.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        }
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.prev");
            intent.putExtra("course_id", idClass);
            startService(intent);

        }

    }
    /**
     * Wraps the base context with ViewPump, so its interceptors are applied to every view this
     * screen inflates.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom scale animation is applied to the closing transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    public void back(View view) {

        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }
    /**
     * Leaves the sleep panel and shows the normal icon, publish and progress areas again.
     */
    public void iv_close_sleep() {

        sleepLayout.setVisibility(View.GONE);
        iconLayout.setVisibility(View.VISIBLE);
        publishLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Only works once a broadcast has reported a non-zero position. It pauses playback, looks up
     * the course's train id and opens the favourite screen with the position and total time in
     * milliseconds as strings, plus the file details.
     */
    public void tv_fav_list() {


        if (current_pos != 0) {

            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.pause_channel");
            startService(intent);

            dbInst.open();
            id_train = dbInst.Select_Id_Train(idClass);
            dbInst.close();


            String time_file = String.valueOf(current_pos);
            String final_time_file = String.valueOf(tota_pos);
            // Keeps the receiver registered across the onPause caused by opening the favourite
            // screen.
            receiverEnabled = false;
            Intent intent1 = new Intent(contInst, Dialog_FavFile.class);
            intent1.putExtra("time_file", time_file);
            intent1.putExtra("final_time_file", final_time_file);
            intent1.putExtra("link_file", link_file);
            intent1.putExtra("name_file", name_file);
            intent1.putExtra("id_file", file_id_current);
            intent1.putExtra("course_name", name_course);
            intent1.putExtra("id_course", idClass);
            intent1.putExtra("train_name", name_train);
            intent1.putExtra("id_train", id_train);
            intent1.putExtra("train_img", train_img == null ? train_img_off : train_img);
            intent1.putExtra("course_img", course_img == null ? course_img_off : course_img);
            intent1.putExtra("img_file",fileImg );
            intent1.putExtra("type_file", 2);
            startActivity(intent1);

        }
    }

    public void ivPlayeFile_backward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");
            // Moves back 10 seconds, stopping at 0: at 25,000 ms it seeks to 15,000; at 7,000 ms
            // it seeks to 0.
            intent.putExtra("seekchane", (current_pos - seekForwardTime >= 0) ? current_pos - seekForwardTime : 0);
            startService(intent);
        }
    }
    public void ivPlayeFile_forward() {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.seek");
            // Moves ahead 10 seconds, capped at the total: at 115,000 of 120,000 ms it seeks to
            // 120,000.
            if (current_pos + seekForwardTime <= tota_pos) {
                intent.putExtra("seekchane", current_pos + seekForwardTime);
            } else {
                intent.putExtra("seekchane", tota_pos);
            }
            startService(intent);
        }
    }
    /**
     * Seek step in milliseconds for both seek directions.
     */
    private int seekForwardTime = 10000;

    /**
     * Stops the service if it runs, then closes the screen with the scale animation; closetv does
     * the same.
     */
    public void close(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    public void closetv(View view) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * With no timer showing, opens the sleep time menu; with a timer showing, asks to turn it off.
     */
    public void tv_timer(View v) {

        if (timerText.getVisibility() == View.GONE) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.menu_driver);

            PopupMenu popup = new PopupMenu(ctw, v);//Creating the instance of PopupMenu
            // The cast works because contInst is this activity, which implements the listener.
            popup.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) contInst); //registering popup with OnMenuItemClickListener
            popup.inflate(R.menu.sleep_menu);//Inflating the Popup using xml file
            popup.show();//finally showing the popup menu
        } else {
            showdialog();
        }


    }

    /**
     * The speed menu is offered only on API 23 and above; older devices get a notice instead.
     */
    public void tvSpeed(View v) {
        if (Build.VERSION.SDK_INT >= 23) {

            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.menu_driver);
            PopupMenu popupMenu = new PopupMenu(ctw, v);
            popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) contInst);
            popupMenu.inflate(R.menu.speed_menu);
            popupMenu.show();
        } else {
            Toast.makeText(contInst, "این قابلیت برای گوشی شما فعال نمی باشد", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Cycles the saved repeat mode 1 to 2 to 3 and back to 1, updating the button and showing a
     * notice; any other stored value does nothing.
     */
    public void tvSinglePlay() {

        if (sharedPreference.get_repeat_check() == 1) {
            sharedPreference.set_repeat_check(2);
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_player_full_pro));
            singlePlayText.setText(getResources().getString(R.string.repeat_one));
            Toast.makeText(contInst, "تکرار پخش تکی فایل فعال شد", Toast.LENGTH_SHORT).show();
        } else if (sharedPreference.get_repeat_check() == 2) {
            sharedPreference.set_repeat_check(3);
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_pause_repeat_full_pro));
            singlePlayText.setText(getResources().getString(R.string.pause_repeat));
            Toast.makeText(contInst, "پخش تکی فعال شد", Toast.LENGTH_SHORT).show();
        } else if (sharedPreference.get_repeat_check() == 3) {
            sharedPreference.set_repeat_check(1);
            singlePlayText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            singlePlayIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_all_full_pro));
            singlePlayText.setText(getResources().getString(R.string.all_repeat));
            Toast.makeText(contInst, "پخش همه فعال شد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sizes the cover from the screen size: with 1080 it becomes 720 wide and 540 tall.
     */
    public void setSize() {
        ViewGroup.LayoutParams params = fileImage.getLayoutParams();
        params.width = (int) (Global.getSizeScreen(contInst) / 1.5);
        params.height = Global.getSizeScreen(contInst) / 2;
        fileImage.setLayoutParams(params);

    }

    /**
     * Toggles driving mode in preferences: on shows the sleep panel and hides the publish and
     * progress areas, off reverses that.
     */
    public void tv_driving() {
        if (sharedPreference.get_driving()) {
            sharedPreference.set_driving(false);
            drivingText.setTextColor(getResources().getColor(R.color.gray_a5a5a5));
            drivingIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_car_gray));
            sleepLayout.setVisibility(View.GONE);
            publishLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            sharedPreference.set_driving(true);
            drivingText.setTextColor(getResources().getColor(R.color.green_00A2A4));
            drivingIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_car_full));
            sleepLayout.setVisibility(View.VISIBLE);
            publishLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sleep items send a countdown of 15, 30 or 60, or "last" for end of file, through
     * Activity.startService without checking the service. Speed items always save the speed but
     * send it only to a running service; set_play_speed is false for 1x and true for the other
     * speeds.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.item_one:
                timerText.setVisibility(View.VISIBLE);
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction("garvidor.company.training.component.action.countdown");
                intent.putExtra("countdown", 15);
                startService(intent);

                return true;
            case R.id.item_two:
                timerText.setVisibility(View.VISIBLE);
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent1 = new Intent(contInst, PlayerService.class);
                intent1.setAction("garvidor.company.training.component.action.countdown");
                intent1.putExtra("countdown", 30);
                startService(intent1);

                return true;
            case R.id.item_three:
                timerText.setVisibility(View.VISIBLE);
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                Intent intent2 = new Intent(contInst, PlayerService.class);
                intent2.setAction("garvidor.company.training.component.action.countdown");
                intent2.putExtra("countdown", 60);
                startService(intent2);

                return true;
            case R.id.item_four:
                timerText.setVisibility(View.VISIBLE);
                timerIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                sleepText.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));
                timerText.setText("پایان فایل");
                Intent intent3 = new Intent(contInst, PlayerService.class);
                intent3.setAction("garvidor.company.training.component.action.countdown");
                intent3.putExtra("last", 1);
                startService(intent3);

                return true;
            case R.id.item_onex:
                // Normal speed: the label is hidden and the speed controls go grey, matching the
                // empty result of getSpeed.
                playSpeed = 1f;
                sharedPreference.set_play_speed_x(playSpeed);
               if(isMyServiceRunning(PlayerService.class)) {
                   sharedPreference.set_play_speed(false);
                   Intent intent5 = new Intent(contInst, PlayerService.class);
                   intent5.setAction("garvidor.company.training.component.action.speed");
                   intent5.putExtra("speed", playSpeed);
                   startService(intent5);
               }

                speedValueText.setVisibility(View.GONE);
                speedLabel.setVisibility(View.VISIBLE);
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));

                return true;
            case R.id.item_onepastonex:
                playSpeed = 1.1f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("1.1x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));

                return true;
            case R.id.item_threepastonex:
                playSpeed = 1.3f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("1.3x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));


                return true;
            case R.id.item_halfpastonex:
                playSpeed = 1.5f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("1.5x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));

                return true;
            case R.id.item_sevenpastonex:
                playSpeed = 1.7f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("1.7x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));


                return true;
            case R.id.item_ninepastonex:
                playSpeed = 1.9f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("1.9x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));

                return true;

            case R.id.item_twox:
                playSpeed = 2.0f;
                sharedPreference.set_play_speed_x(playSpeed);
                if(isMyServiceRunning(PlayerService.class)) {
                    sharedPreference.set_play_speed(true);
                    Intent intent5 = new Intent(contInst, PlayerService.class);
                    intent5.setAction("garvidor.company.training.component.action.speed");
                    intent5.putExtra("speed", playSpeed);
                    startService(intent5);
                }

                speedValueText.setVisibility(View.VISIBLE);
                speedValueText.setText("2x");
                speedIcon.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                speedLabel.setTextColor(contInst.getResources().getColor(R.color.green_00A2A4));

                return true;
            // Items from neither menu are reported as not handled.
            default:
                return false;
        }

    }

    /*
        views bound in _bindViews
     */

    public ImageView timerIcon;
    public ImageView speedIcon;
    public ImageView drivingIcon;
    public TextView drivingText;
    public LinearLayout publishLayout;
    public ConstraintLayout progressLayout;
    public LinearLayout iconLayout;
    public ImageView singlePlayIcon;
    public ImageView secondPlayPauseIcon;
    public ImageView fileImage;
    public RecyclerView mediaList;
    public RelativeLayout favListLayout;
    public CustomTextView nameText;
    public CustomTextView courseNameText;
    public LinearLayout topLayout;
    public CustomTextView closeText;
    public CustomTextView finalTimeText;
    public CustomTextView startTimeText2;
    public CustomTextView startTimeText;
    public ImageView backIcon;
    public ImageView playPauseIcon;
    public ImageView backButtonIcon;
    public AudioWaveView waveView;
    public CustomTextView singlePlayText;
    public TextView speedValueText;
    public TextView speedLabel;
    public TextView timerText;
    public RelativeLayout sleepLayout;
    public TextView sleepText;


    /**
     * Must run right after setContentView. It fills the view fields and wires the click handlers;
     * icon and text pairs share one handler.
     */
    private void _bindViews(){
        mediaList = (RecyclerView)findViewById(R.id.rvPlayeFile_media);
        favListLayout = (RelativeLayout)findViewById(R.id.rl_fav_list);
        nameText = (CustomTextView)findViewById(R.id.tv_name);
        courseNameText = (CustomTextView)findViewById(R.id.tv_coursename);
        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        closeText = (CustomTextView)findViewById(R.id.tvPlayeFile_close);
        finalTimeText = (CustomTextView)findViewById(R.id.tvPlayeFile_finalTime);
        startTimeText2 = (CustomTextView)findViewById(R.id.tvPlayeFile_firstTime2);
        startTimeText = (CustomTextView)findViewById(R.id.tvPlayeFile_firstTime);
        backIcon = (ImageView)findViewById(R.id.ivPlayeFile_back);
        playPauseIcon = (ImageView)findViewById(R.id.img_playstop);
        backButtonIcon = (ImageView)findViewById(R.id.ivback);
        waveView = (AudioWaveView) findViewById(R.id.wave);
        CustomTextView pauseRepeatText = (CustomTextView) findViewById(R.id.tvPauseRepeat);
        singlePlayText = (CustomTextView)findViewById(R.id.tvSinglePlay);
        CustomTextView allPlayText = (CustomTextView) findViewById(R.id.tvAllPlay);
        speedValueText = (TextView) findViewById(R.id.tv_spd);
        speedLabel = (TextView) findViewById(R.id.tvSpeed);
        timerText = (TextView) findViewById(R.id.tv_timer);
        sleepLayout = (RelativeLayout) findViewById(R.id.rl_sleep);
        sleepText = (TextView) findViewById(R.id.tv_sleep);
        timerIcon = (ImageView) findViewById(R.id.iv_timer);
        speedIcon = (ImageView) findViewById(R.id.iv_speed);
        drivingIcon = (ImageView) findViewById(R.id.iv_driving);
        drivingText = (TextView) findViewById(R.id.tv_driving);
        publishLayout = (LinearLayout) findViewById(R.id.llpublish);
        progressLayout = (ConstraintLayout) findViewById(R.id.cl_progress);
        iconLayout = (LinearLayout) findViewById(R.id.llIcon);
        singlePlayIcon = (ImageView) findViewById(R.id.ivSinglePlay);
        secondPlayPauseIcon = (ImageView) findViewById(R.id.img_playstop2);
        fileImage = (ImageView) findViewById(R.id.iv_file);
        // Both play/pause icons go to the same handler, so either one starts or pauses the
        // service.
        findViewById(R.id.img_playstop).setOnClickListener(view -> onClickPlay(view));
        findViewById(R.id.img_playstop2).setOnClickListener(view -> onClickPlay(view));
        findViewById(R.id.ivPlayeFile_next).setOnClickListener(view -> onClickNext(view));
        findViewById(R.id.tvSpeed).setOnClickListener(view -> tvSpeed(view));
        findViewById(R.id.tv_spd).setOnClickListener(view -> tvSpeed(view));
        findViewById(R.id.iv_speed).setOnClickListener(view -> tvSpeed(view));
        findViewById(R.id.tv_timer).setOnClickListener(view -> tv_timer(view));
        findViewById(R.id.tv_sleep).setOnClickListener(view -> tv_timer(view));
        findViewById(R.id.iv_timer).setOnClickListener(view -> tv_timer(view));
        // The driving text and icon both toggle driving mode.
        findViewById(R.id.tv_driving).setOnClickListener(view -> tv_driving());
        findViewById(R.id.iv_driving).setOnClickListener(view -> tv_driving());
        findViewById(R.id.iv_close_sleep).setOnClickListener(view -> iv_close_sleep());
        findViewById(R.id.ivPlayeFile_preview).setOnClickListener(view -> onClickPreview(view));
        findViewById(R.id.ivPlayeFile_backward).setOnClickListener(view -> ivPlayeFile_backward());
        findViewById(R.id.ivPlayeFile_backward2).setOnClickListener(view -> ivPlayeFile_backward());
        findViewById(R.id.ivPlayeFile_forward).setOnClickListener(view -> ivPlayeFile_forward());
        findViewById(R.id.ivPlayeFile_forward2).setOnClickListener(view -> ivPlayeFile_forward());
        findViewById(R.id.tvSinglePlay).setOnClickListener(view -> tvSinglePlay());
        findViewById(R.id.ivSinglePlay).setOnClickListener(view -> tvSinglePlay());
        // The back icon and the close text both stop the service and finish; the other back icon
        // only finishes.
        findViewById(R.id.ivPlayeFile_back).setOnClickListener(view -> close(view));
        findViewById(R.id.tvPlayeFile_close).setOnClickListener(view -> closetv(view));
        findViewById(R.id.ivback).setOnClickListener(view -> back(view));
        findViewById(R.id.tv_fav_list).setOnClickListener(view -> tv_fav_list());
    }

}
