/*
 * Plays one remote voice file at a time and reports its state to listeners as EventBus PlayerEvent
 * posts. startPlaying either toggles pause and resume for the current path, or tears down the old
 * MediaPlayer and prepares a new one asynchronously. The prepared callback starts playback, and a
 * main-looper Handler loop then posts position and length once a second while the file plays.
 * stopPlayer is the single teardown used for completion, error, switching files and deleting
 * files. It resets the path, the prepared flag and messageId.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import app.media.listeners.MediaCompletionListener;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * The one voice player of the channel posts (Global.getPlayerProvider). startPlaying plays a post's
 * file from the file server, or pauses and resumes it when it is already the current one; progress,
 * state and icon go to the open channel screen as PlayerEvent messages on the EventBus.
 */
public class PlayerProvider {

    private final Context context;
    private final ClsSharedPreference sharedPreference;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String currentPath;
    private String messageId;
    /**
     * Stays false until onPrepared runs. Pause, resume, seek and progress posts all wait on it,
     * because MediaPlayer rejects those calls before it is prepared.
     */
    private boolean prepared;

    /**
     * Re-posts itself every 1000 ms only while playing. A pause therefore ends the loop after one
     * last post, and start restarts it with handler.post.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                PlayerEvent event = new PlayerEvent("player_info");
                event.setCurrentTime(mediaPlayer.getCurrentPosition());
                event.setTotalTime(mediaPlayer.getDuration());
                EventBus.getDefault().post(event);
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public PlayerProvider(Context context) {
        // Keeps the application context when there is one, so the long-lived provider does not
        // hold the calling screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sharedPreference = new ClsSharedPreference(this.context);
    }

    /**
     * Completion entry point that takes the provider explicitly. It releases the player exactly as
     * stopPlayer does.
     */
    public static void onMediaCompletion(PlayerProvider provider, MediaPlayer mp) {
        provider.stopPlayer();
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void startPlaying(String path) {
        if (mediaPlayer != null && path != null && path.equals(currentPath)) {
            if (!prepared) {
                // Taps while the file is still preparing are ignored, so prepareAsync never runs
                // twice for one player.
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                postIcon("icon_play");
            } else {
                mediaPlayer.start();
                postIcon("icon_pause");
                handler.post(progressUpdater);
            }
            return;
        }
        // Releases any previous player and posts player_stoped before the new one exists. This
        // also clears messageId, so an id set before a call with a new path is wiped.
        stopPlayer();
        currentPath = path;
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(3, this));
        // Sets prepared before starting. It then posts player_prepare with false to end the
        // loading state, then the pause icon, then the first progress event.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            postPrepare(false);
            mp.start();
            postIcon("icon_pause");
            handler.post(progressUpdater);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlayer();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(sharedPreference.get_file_url() + path);
            // Loading is announced before prepareAsync, so the screen shows it even if preparation
            // finishes at once.
            postPrepare(true);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    public void seekToPlayer(int progress, String path) {
        if (mediaPlayer != null && prepared && path != null && path.equals(currentPath)) {
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Stops the player when it plays the given file (the file is being deleted).
     */
    public void checkStop(String path) {
        if (path != null && path.equals(currentPath)) {
            stopPlayer();
        }
    }

    public void stopPlayer() {
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as idle or error, for example
                // on teardown right after an error. Catching it lets release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Posted only when a player existed, so repeated calls stay silent. The fields below
            // are reset either way.
            EventBus.getDefault().post(new PlayerEvent("player_stoped"));
        }
        prepared = false;
        currentPath = null;
        messageId = null;
    }

    private void postPrepare(boolean loading) {
        PlayerEvent event = new PlayerEvent("player_prepare");
        event.setPrepareLoading(loading);
        EventBus.getDefault().post(event);
    }

    private void postIcon(String icon) {
        PlayerEvent event = new PlayerEvent("player_status_icon");
        event.setIcon(icon);
        EventBus.getDefault().post(event);
    }
}
