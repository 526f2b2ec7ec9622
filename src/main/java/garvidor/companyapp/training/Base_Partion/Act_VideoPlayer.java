/*
 * Plays a single video full screen, either from a local file or from a URI to stream. onCreate
 * builds the URI from the "file_name" and "type" extras and attaches a MediaController. It shows a
 * loading layout until the player is prepared or fails. onPause pauses playback, and onDestroy
 * stops it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Plays one video full screen. Extras: "file_name" and "type". For "channel" the name is a file
 * downloaded into the channel folder; for any other type ("online", "hls") it is the URL to
 * stream.
 */
public class Act_VideoPlayer extends BaseActivity {
    private Context contInst;
    public VideoView videoView;
    public View loadingLayout;

    private void _bindViews() {
        videoView = (VideoView) findViewById(R.id.video_view);
        loadingLayout = findViewById(R.id.rlLoading);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        _bindViews();
        contInst = this;

        // Without a name there is nothing to play. The return keeps the rest of onCreate from
        // running on a finishing activity.
        String fileName = getIntent().getStringExtra("file_name");
        String type = getIntent().getStringExtra("type");
        if (fileName == null) {
            finish();
            return;
        }
        Uri uri;
        if ("channel".equals(type)) {
            File file = Global.getProviderFindFile().getFileByType(fileName, -1);
            uri = Uri.fromFile(file);
        } else {
            // Any other type, including a missing one, treats the name as a URI string to stream.
            uri = Uri.parse(fileName);
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Playback starts only once the source is prepared; until then the loading layout stays
        // visible.
        videoView.setOnPreparedListener(mp -> {
            loadingLayout.setVisibility(View.GONE);
            videoView.start();
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call a completion listener.
        videoView.setOnErrorListener((mp, what, extra) -> {
            loadingLayout.setVisibility(View.GONE);
            Toast.makeText(contInst, "امکان پخش این ویدیو وجود ندارد", Toast.LENGTH_SHORT).show();
            return true;
        });
        // The loading layout is shown before setVideoURI, which starts preparing in the background
        // and later reaches one of the two listeners above.
        loadingLayout.setVisibility(View.VISIBLE);
        videoView.setVideoURI(uri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player is released while the view is
        // still intact.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
