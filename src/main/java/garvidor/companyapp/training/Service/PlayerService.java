/*
 * Keeps one MediaPlayer at a time over an in-memory playlist. onStartCommand routes each action to
 * loadCourse, playFile, pause, resume, the countdown methods or stopPlayer, and playFile always
 * releases the old player before building the next one from a decrypted byte array. Completion
 * moves currentIndex forward through onFileCompleted, while failures go to dropBrokenFile. The
 * commands, progressRunnable, the timer and the MediaPlayer listeners all run on the main looper,
 * so the shared fields are touched from one thread.
 */
package garvidor.companyapp.training.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.Offline_Reminder.NotificationChannelFactory;
import garvidor.companyapp.training.R;

/**
 * Plays the downloaded voice files of a course in the background, one after the other, as a
 * foreground service. The files are kept encrypted on the device; each is decrypted into memory
 * (Global.createByteArrayOfFile) and played from there.
 *
 * Commands come as intent actions (garvidor.company.training.component.action.*): startservicep
 * and init (play file "idfile" of course "course_uuid"), pause and play (toggle), pause_channel
 * (pause), stopservicep (stop the service), next, prev, seek ("seekchane" ms), playposition
 * ("current" ms), speed ("speed"), countdown ("countdown" minutes, or "last" to stop at the end of
 * the file), countdownOFF and statusid.
 *
 * It tells the screens through local broadcasts: "player_string" every second while playing
 * ("musicpl" a Par_Music, "milliscountdown" the sleep timer left, -1 for the end of the file, 0
 * for none), "state_string" on statusid, "pause_string" when it pauses or stops, "delete_string"
 * when a file cannot be played (its row is dropped so it can be downloaded again),
 * "countdown_string" ("millisUntilFinished") and "countdownfinish_string" for the sleep timer.
 */
public class PlayerService extends Service {

    /**
     * Prefix of every accepted action; anything else, including a missing action, matches no case
     * and only refreshes the notification.
     */
    private static final String ACTION = "garvidor.company.training.component.action.";
    private static final String CHANNEL_ID = "player";
    /**
     * One fixed id, so each startForeground call replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 71;

    private MediaPlayer mediaPlayer;
    private List<Obj_File> playList = new ArrayList<>();
    /**
     * Position in playList of the loaded file; it is checked against playList.size() before use
     * because dropBrokenFile can shrink the list.
     */
    private int currentIndex = 0;
    private String courseUuid;
    private String courseImg;
    private String trainImg;
    private String imgFile;
    private ClsSharedPreference sharedPreference;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    private long millisCountdown = 0;
    private boolean stopAtEnd = false;

    /**
     * Reschedules itself every 1000 ms only while the player is playing, so the loop also ends on
     * its own if playback stops without pause().
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                Intent intent = new Intent("player_string");
                intent.putExtra("musicpl", currentMusic());
                // Example: with the end-of-file stop set the screens get -1; with a 10-minute
                // timer started 3 s ago they get about 597000.
                intent.putExtra("milliscountdown", stopAtEnd ? -1 : millisCountdown);
                LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreference = new ClsSharedPreference(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the action is read, so every command, even an unknown one or a null intent,
        // keeps the service in the foreground.
        startForeground(NOTIFICATION_ID, buildNotification());
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        switch (action) {
            case ACTION + "startservicep":
            case ACTION + "init":
                // Without course_uuid these actions only resume an existing paused player; with
                // it, the three image extras are replaced (null when absent) and the course is
                // reloaded.
                if (intent.hasExtra("course_uuid")) {
                    courseImg = intent.getStringExtra("course_img");
                    trainImg = intent.getStringExtra("train_img");
                    imgFile = intent.getStringExtra("img_file");
                    loadCourse(intent.getStringExtra("course_uuid"), intent.getStringExtra("idfile"));
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    resume();
                }
                break;
            case ACTION + "pause":
            case ACTION + "play":
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                } else if (mediaPlayer != null) {
                    resume();
                }
                break;
            case ACTION + "pause_channel":
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                }
                break;
            case ACTION + "stopservicep":
                stopPlayer();
                break;
            case ACTION + "next":
                if (currentIndex + 1 < playList.size()) {
                    playFile(currentIndex + 1);
                }
                break;
            case ACTION + "prev":
                if (currentIndex > 0) {
                    playFile(currentIndex - 1);
                }
                break;
            case ACTION + "seek":
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(intent.getIntExtra("seekchane", 0));
                }
                break;
            case ACTION + "playposition":
                if (mediaPlayer != null) {
                    // seekTo takes int milliseconds, so the long position is narrowed.
                    mediaPlayer.seekTo((int) intent.getLongExtra("current", 0));
                }
                break;
            case ACTION + "speed":
                setSpeed(intent.getFloatExtra("speed", 1f));
                break;
            case ACTION + "countdown":
                // The end-of-file stop needs last exactly 1; otherwise the countdown minutes are
                // used, 0 when absent.
                startCountdown(intent.getIntExtra("countdown", 0), intent.getIntExtra("last", 0) == 1);
                break;
            case ACTION + "countdownOFF":
                cancelCountdown();
                break;
            case ACTION + "statusid":
                // Answered even with nothing loaded; the Par_Music then has null strings and zero
                // times.
                Intent state = new Intent("state_string");
                state.putExtra("musicpl", currentMusic());
                LocalBroadcastManager.getInstance(this).sendBroadcast(state);
                break;
        }
        // START_NOT_STICKY: a service killed by the system is not recreated until a new command
        // arrives.
        return START_NOT_STICKY;
    }

    /**
     * Reads the downloaded files of the course and plays the one with id idFile, or the first one
     * when idFile is empty or not among them.
     */
    private void loadCourse(String course_uuid, String idFile) {
        courseUuid = course_uuid;
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        // The list is replaced before anything plays, so indexes from the previous course no
        // longer apply.
        playList = dbAdapter.Select_Player_List(courseUuid);
        dbAdapter.close();
        int index = 0;
        // No break: if several files share idFile the last match wins, and a null idFile equals
        // nothing, which leaves index 0.
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getId().equals(idFile)) {
                index = i;
            }
        }
        if (playList.size() > 0) {
            playFile(index);
        }
    }

    private void playFile(int index) {
        currentIndex = index;
        Obj_File file = playList.get(index);
        releasePlayer();
        File stored = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(file.getToken()), file.getType());
        // The whole file is decrypted into memory; a missing file yields an empty array, and any
        // empty array, whatever its cause, sends the file to dropBrokenFile.
        byte[] data = stored != null && stored.exists()
                ? Global.createByteArrayOfFile(file.getKeyNumber(), stored.getPath(), "AES/CTR/NoPadding")
                : new byte[0];
        if (data.length == 0) {
            dropBrokenFile(file, stored);
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> onFileCompleted());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, which would move on to the next file.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            dropBrokenFile(file, stored);
            return true;
        });
        try {
            mediaPlayer.setDataSource(new ByteArrayMediaSource(data));
            mediaPlayer.prepare();
        } catch (Exception e) {
            dropBrokenFile(file, stored);
            return;
        }
        // A stored speed of 0 or less keeps the player's default speed.
        if (sharedPreference.get_play_speed_x() > 0) {
            setSpeed(sharedPreference.get_play_speed_x());
        }
        // setSpeed leaves a not-yet-started player paused, so this call is what starts playback
        // and the progress loop.
        resume();
    }

    private void onFileCompleted() {
        if (stopAtEnd) {
            // The end-of-file stop fires once: the flag is cleared so the next file plays
            // normally.
            stopAtEnd = false;
            pause();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("countdownfinish_string"));
        } else if (currentIndex + 1 < playList.size()) {
            playFile(currentIndex + 1);
        } else {
            // After the last file only the progress loop stops and pause_string is sent; the
            // completed player is kept.
            pause();
        }
    }

    /**
     * A file that cannot be played is removed with its download row, so the course shows it as
     * not downloaded.
     */
    private void dropBrokenFile(Obj_File file, File stored) {
        releasePlayer();
        if (stored != null && stored.exists()) {
            stored.delete();
        }
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(file.getId());
        dbAdapter.close();
        // The list shrinks by one, so currentIndex now names the file that followed, or points
        // past the end. No next file is started.
        playList.remove(file);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("delete_string"));
    }

    private void resume() {
        // Requires a non-null mediaPlayer; every caller checks for that or has just created it.
        mediaPlayer.start();
        // Removing before posting keeps a single progress loop even when resume runs while one is
        // already scheduled.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressRunnable);
        // Sent even when nothing was playing, so stopPlayer and the sleep timer always notify the
        // screens.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pause_string"));
    }

    private void stopPlayer() {
        // The timer is cancelled first so it cannot pause or broadcast later, and pause_string
        // goes out before the player is freed. onDestroy can repeat the cleanup because both steps
        // check for null.
        cancelCountdown();
        pause();
        releasePlayer();
        stopForeground(true);
        stopSelf();
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The null checks elsewhere rely on this field being cleared; a released MediaPlayer
            // cannot be reused.
            mediaPlayer = null;
        }
    }

    private void setSpeed(float speed) {
        if (mediaPlayer != null) {
            // The state is read first because setPlaybackParams with a nonzero speed can start a
            // paused player; pausing again keeps it paused. With no player the speed is not
            // stored.
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            if (!playing) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * A sleep timer of the given minutes that pauses the player when it runs out, or, with
     * atEnd, a stop at the end of the current file.
     */
    private void startCountdown(int minutes, boolean atEnd) {
        // Clears both sleep modes, so a new request replaces the old one rather than adding to it.
        cancelCountdown();
        if (atEnd) {
            stopAtEnd = true;
            return;
        }
        // Example: 30 minutes gives 30 * 60 * 1000L = 1800000 ms, ticking each second; the L makes
        // the last product long. 0 minutes, the default, finishes at once and pauses.
        countDownTimer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisCountdown = millisUntilFinished;
                Intent intent = new Intent("countdown_string");
                intent.putExtra("millisUntilFinished", millisUntilFinished);
                LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                millisCountdown = 0;
                // countDownTimer still refers to the finished timer; a later cancel on it does
                // nothing harmful.
                pause();
                LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(new Intent("countdownfinish_string"));
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        millisCountdown = 0;
        stopAtEnd = false;
    }

    private Par_Music currentMusic() {
        Par_Music music = new Par_Music();
        // Skipped when currentIndex is past the end, for instance after a drop, which leaves the
        // file fields null.
        if (playList.size() > currentIndex) {
            Obj_File file = playList.get(currentIndex);
            music.setFile_id(file.getId());
            music.setId_current_file(file.getId());
            music.setFile_name(file.getName());
            // Images passed with the last start command take precedence over the file's own.
            music.setFile_img(imgFile != null ? imgFile : file.getImg());
            music.setName_course(file.getName_course());
            music.setName_train(file.getName_train());
            music.setCourse_img(courseImg != null ? courseImg : file.getCourse_img());
            music.setTrain_img(trainImg != null ? trainImg : file.getImg_train());
            music.setToken_file(file.getToken());
        }
        if (mediaPlayer != null) {
            // Positions come from the player; with no player they stay 0.
            music.setCurrentTime(mediaPlayer.getCurrentPosition());
            music.setProgress(mediaPlayer.getCurrentPosition());
            music.setTotalTime(mediaPlayer.getDuration());
        }
        return music;
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every command; creating a channel that already exists does not add a second
            // one.
            manager.createNotificationChannel(NotificationChannelFactory.createLowPriorityChannel(CHANNEL_ID, getString(R.string.app_name)));
        }
        // Tapping the notification opens Act_PlayFilePro, with PendingIntent flags from
        // Global.getFlag().
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Act_PlayFilePro.class), Global.getFlag());
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Frees the timer and the player also when the service ends without stopservicep.
        cancelCountdown();
        releasePlayer();
        super.onDestroy();
    }

    /**
     * The decrypted file, served to MediaPlayer from memory.
     */
    private static class ByteArrayMediaSource extends MediaDataSource {
        private final byte[] data;

        ByteArrayMediaSource(byte[] data) {
            this.data = data;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            if (position >= data.length) {
                // -1 tells MediaPlayer the end of the data is reached.
                return -1;
            }
            // Example: 1000 bytes, position 900, size 4096 gives 100 bytes copied; the min keeps
            // the copy inside data.
            int length = (int) Math.min(size, data.length - position);
            System.arraycopy(data, (int) position, buffer, offset, length);
            return length;
        }

        @Override
        public long getSize() {
            // A known size lets MediaPlayer seek within the source.
            return data.length;
        }

        @Override
        public void close() {
        }
    }
}
