/*
 * Streams one voice file through a MediaPlayer and lets the user pause, resume and seek it.
 * onCreate builds the link from shared preferences and prepares the player asynchronously. Once
 * prepared, it starts playback and a ticker that refreshes the seek bar and time label every half
 * second while playing. The prepared flag gates every control, so input before preparation does
 * nothing. An error shows a toast and closes the screen; onDestroy stops the ticker and releases
 * the player.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.Locale;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Dialog screen that plays one voice file: the full link the caller stored with
 * setLinkVoiceComment (for a channel post, "type_voice" "chat", its path on the file server).
 * Play/pause, a seek bar with the elapsed and total time, and close, which stops playback.
 */
public class Dialog_Play_Voice extends BaseActivity {

    public ImageView playIcon;
    public SeekBar seekBar;
    public TextView timeText;

    /**
     * Created in onCreate and set to null once released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in the prepared callback; until then no seek, pause or duration calls are made on the
     * player.
     */
    private boolean prepared;
    /**
     * Bound to the main looper, so the ticker can update the views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while playing. After a pause or completion it runs once more and stops,
     * and a play click posts it again.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // Example: at 75,500 ms of a 130,000 ms file the label reads 01:15 / 02:10.
                timeText.setText(format(mediaPlayer.getCurrentPosition()) + " / " + format(mediaPlayer.getDuration()));
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_play_voice);
        _bindViews();

        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // The link comes from preferences, not from the intent, so the caller must store it before
        // starting this screen.
        String link = sharedPreference.getLinkVoiceComment();
        // Channel posts ("type_voice" "chat") store the file's path only.
        if ("chat".equals(getIntent().getStringExtra("type_voice"))) {
            link = sharedPreference.get_file_url() + link;
        }
        mediaPlayer = new MediaPlayer();
        // Playback starts by itself when preparation ends. The seek bar's range is the duration in
        // milliseconds, matching the positions the ticker writes.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            seekBar.setMax(mp.getDuration());
            mp.start();
            playIcon.setImageResource(android.R.drawable.ic_media_pause);
            handler.post(ticker);
        });
        // By now the ticker has stopped, because the player no longer plays. A later play click
        // restarts the file from the beginning.
        mediaPlayer.setOnCompletionListener(mp -> {
            playIcon.setImageResource(android.R.drawable.ic_media_play);
            seekBar.setProgress(0);
        });
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        try {
            mediaPlayer.setDataSource(link);
            // Preparation runs in the background and ends in either the prepared listener or the
            // error listener.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void _bindViews() {
        playIcon = (ImageView) findViewById(R.id.iv_play);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        timeText = (TextView) findViewById(R.id.tv_time);
        playIcon.setOnClickListener(this::onPlayClick);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek. The ticker's setProgress calls arrive with fromUser
                // false, and would otherwise seek on every tick.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void onPlayClick(View v) {
        // Clicks before preparation are ignored.
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playIcon.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            playIcon.setImageResource(android.R.drawable.ic_media_pause);
            // Restarts the ticker, which stopped when playback paused.
            handler.post(ticker);
        }
    }

    /**
     * Rounds down to whole seconds and does not split off hours, so 3,725,000 ms prints 62:05.
     */
    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks before releasing, then nulling the player, keeps the ticker from
        // touching a released player.
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
