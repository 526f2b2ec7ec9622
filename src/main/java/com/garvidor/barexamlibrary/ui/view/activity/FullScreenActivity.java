/*
 * Full-screen media player. onCreate sets the layout, finds the views, wires the listeners and
 * starts loading the url with only the spinner showing. onMediaPrepared hides the spinner and
 * starts playback, onMediaCompletion shows the replay button, and the click handlers pause,
 * resume, rewind or finish. Every handler is static and takes the activity, changing its views
 * through the fields set in initView.
 */
package com.garvidor.barexamlibrary.ui.view.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.R;

import app.media.listeners.FullScreenClickListener;
import app.media.listeners.MediaPreparedListener;

/**
 * Plays a question's video (or sound) full screen; the url comes in the "url" extra.
 */
public class FullScreenActivity extends AppCompatActivity {

    private VideoView videoView;
    private View progressBar;
    private View imgPlay;
    private View imgReplay;
    private View imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        initView();
        // initAction uses the fields that initView sets, so initView has to run first.
        initAction();
    }

    private void initView() {
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);
        imgPlay = findViewById(R.id.imgPlay);
        imgReplay = findViewById(R.id.imgReplay);
        imgClose = findViewById(R.id.imgClose);
    }

    private void initAction() {
        imgPlay.setOnClickListener(new FullScreenClickListener(this, 0));
        imgReplay.setOnClickListener(new FullScreenClickListener(this, 1));
        imgClose.setOnClickListener(new FullScreenClickListener(this, 2));
        // Start state: both buttons are hidden and the spinner shows until the media is prepared.
        imgPlay.setVisibility(View.GONE);
        imgReplay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPreparedListener(0, this));
        videoView.setOnCompletionListener(mp -> onMediaCompletion(this, mp));
        // The listeners are set before the URI, so the prepared and completion callbacks are in
        // place when loading starts.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    public static void onMediaPrepared(FullScreenActivity activity, MediaPlayer mediaPlayer) {
        activity.progressBar.setVisibility(View.GONE);
        activity.videoView.start();
    }

    public static void onMediaCompletion(FullScreenActivity activity, MediaPlayer mediaPlayer) {
        activity.imgReplay.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses a playing video and resumes a paused one.
     */
    public static void onPlayClick(FullScreenActivity activity, View view) {
        // imgPlay is visible only while paused, so it acts as the resume control.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.imgPlay.setVisibility(View.VISIBLE);
        } else {
            activity.videoView.start();
            activity.imgPlay.setVisibility(View.GONE);
        }
    }

    public static void onReplayClick(FullScreenActivity activity, View view) {
        activity.imgReplay.setVisibility(View.GONE);
        // The rewind to 0 comes before start, so after completion playback begins again from the
        // start.
        activity.videoView.seekTo(0);
        activity.videoView.start();
    }

    public static void onCloseClick(FullScreenActivity activity, View view) {
        activity.finish();
    }
}
