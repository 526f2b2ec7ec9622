/*
 * Records microphone audio as AAC in an MPEG-4 file in the app cache and returns it to the caller
 * as an activity result. record creates a new file and MediaRecorder, starts a ticker that shows
 * elapsed time, and swaps the record button for stop. stop ends and releases the recorder, then
 * shows send only if the file exists. The recorder and the ticker are shared by these steps and
 * onDestroy, which releases whatever is still held when the screen closes.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Records a voice message for the compose screens. Record starts the microphone, stop ends it,
 * send returns RESULT_OK with "myUriVoice" (the file's plain path, which the upload reads as a
 * file), "size_voice" (its size as text) and "size" (its bytes); cancel deletes the recording.
 */
public class Act_Record_Voice_New extends BaseActivity {

    /**
     * Request code checked in onRequestPermissionsResult so that recording resumes once the user
     * grants microphone access.
     */
    private static final int PERMISSION_RECORD = 12;

    public TextView timeText, recordText, stopText, sendText;

    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Base time of the current take. elapsedRealtime is monotonic, so a change of the wall clock
     * does not disturb the shown time.
     */
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper, so it may update timeText. Each run posts itself again, so it stops
     * only when removeCallbacks is called. For example, 125 s elapsed gives 125 / 60 = 2 and 125 %
     * 60 = 5, shown as 02:05.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - startTime) / 1000;
            timeText.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice);
        timeText = (TextView) findViewById(R.id.tv_time);
        recordText = (TextView) findViewById(R.id.tv_record);
        stopText = (TextView) findViewById(R.id.tv_stop);
        sendText = (TextView) findViewById(R.id.tv_send);
        recordText.setOnClickListener(v -> record());
        stopText.setOnClickListener(v -> stop());
        sendText.setOnClickListener(v -> send());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        stopText.setVisibility(View.GONE);
        sendText.setVisibility(View.GONE);
    }

    private void record() {
        // Without permission, the request is made and this call returns.
        // onRequestPermissionsResult calls record again only when the first result is a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD);
            return;
        }
        // Each take gets a new timestamped name, so pressing record again leaves the earlier
        // take's file in the cache.
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: source, then output format, then encoder and output
        // file, then prepare and start. Calls out of order throw IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(voiceFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            Toast.makeText(this, "ضبط صدا ممکن نیست", Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        // The first tick runs at once, so the display resets to 00:00 for the new take.
        handler.post(ticker);
        recordText.setVisibility(View.GONE);
        stopText.setVisibility(View.VISIBLE);
        sendText.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_RECORD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            record();
        }
    }

    private void stop() {
        // The ticker is removed first, so the shown time freezes at the length of the take.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            try {
                // stop throws RuntimeException when no valid audio was captured, for example when
                // stop follows start immediately. The exception is only logged, and the recorder
                // is released either way.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        recordText.setVisibility(View.VISIBLE);
        stopText.setVisibility(View.GONE);
        // Send stays hidden when no take has been made or its file does not exist.
        sendText.setVisibility(voiceFile != null && voiceFile.exists() ? View.VISIBLE : View.GONE);
    }

    private void send() {
        Intent data = new Intent();
        // Relies on voiceFile being set, which holds because send becomes visible only in stop,
        // after the file was checked. "size" is put as a long taken from length(), in bytes.
        data.putExtra("myUriVoice", voiceFile.getAbsolutePath());
        data.putExtra("size_voice", Global.humanReadableByteCount(voiceFile.length(), false));
        data.putExtra("size", voiceFile.length());
        setResult(RESULT_OK, data);
        finish();
    }

    private void cancel() {
        // stop runs first so that the recorder lets go of the file before it is deleted. When
        // nothing is recording, stop only resets the buttons.
        stop();
        if (voiceFile != null) {
            voiceFile.delete();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen without stop or cancel, such as a back press or rotation.
        // Otherwise the ticker would keep posting itself and the recorder would keep the
        // microphone.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
