/*
 * Downloads a file on a worker thread while a dialog-styled activity shows progress, then reports
 * the result and closes. onCreate reads the intent extras, builds the target file and the full
 * URL, and starts the thread. download streams the file to disk and posts each percent to the
 * main-thread handler. The volatile canceled flag is the only link from Cancel to the worker. The
 * worker stops at its next buffer and deletes what it wrote.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Dialog screen that downloads one channel post file ("link", a path on the file server) into the
 * channel folder under "name_file", the name the channel list looks for, showing the post text,
 * the channel name and the percent. Cancel stops the download and deletes the partial file.
 */
public class Dialog_Downloading extends BaseActivity {

    public TextView titleText, channelText, percentText;
    public ProgressBar progressBar;

    private Context continst;
    private File target;
    /**
     * Written on the main thread by Cancel and read by the worker loop, which is why it is
     * volatile.
     */
    private volatile boolean canceled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // A stray tap outside cannot end the download; Cancel is the way out inside the dialog.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_downloading);
        continst = this;
        _bindViews();

        titleText.setText(getIntent().getStringExtra("text"));
        channelText.setText(getIntent().getStringExtra("channel_name"));
        String link = getIntent().getStringExtra("link");
        String nameFile = getIntent().getStringExtra("name_file");

        File dir = new File(Global.getProviderFindFile().getActiveDirFileChannel());
        // mkdirs creates missing parent folders. For a folder that already exists it returns false
        // and changes nothing.
        dir.mkdirs();
        target = new File(dir, nameFile);
        String url = new ClsSharedPreference(continst).get_file_url() + link;
        new Thread(() -> download(url)).start();
    }

    private void _bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        channelText = (TextView) findViewById(R.id.tv_channel_name);
        percentText = (TextView) findViewById(R.id.tv_percent);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        // finish runs at once. The worker sees the flag at its next read, closes both streams and
        // deletes the partial file.
        canceled = true;
        finish();
    }

    private void download(String url) {
        boolean done = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length. In that case no percent is shown and the
            // bar stays at 0.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int n;
                while (!canceled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        // read is a long, so read * 100 cannot overflow on large files. For
                        // example, 50000 of 200000 bytes gives 25.
                        int percent = (int) (read * 100 / total);
                        handler.post(() -> showPercent(percent));
                    }
                }
            }
            // A download ended by Cancel does not count as done, even though the streams closed
            // normally.
            done = !canceled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!done) {
            // A failure or a cancel removes the partial file, so a cut file is not left under
            // name_file.
            target.delete();
        }
        boolean ok = done;
        // ok copies done into an effectively final local so the lambda can use it.
        handler.post(() -> {
            // After Cancel the activity has already finished, so no toast is shown and finish is
            // not repeated.
            if (!canceled) {
                Toast.makeText(continst, ok ? R.string.download_complete : R.string.errorconnection, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void showPercent(int percent) {
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
    }
}
