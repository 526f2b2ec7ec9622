/*
 * Drives the downloads of one course and shows their progress. onCreate finds the course of the
 * file id in the intent, loads that course's unfinished rows for the current user and starts the
 * passed file if it is waiting. Each download runs on its own DownloadThread kept in the static
 * running map, so it outlives the screen. The thread posts progress through the main looper to
 * whichever list screen is current and writes the final status to the database itself. Results
 * from Dialog_Clickdl come back through onActivityResult and become start, pause or delete.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The download list. A file row saved by a course, free-file or warranty list (status 0, with its
 * link under the file url as token) is downloaded here into the storage folder of its type, under the reversed name
 * Global.namefileEncrtput gives; the list shows the unfinished files of the same course with their
 * progress. A row opens Dialog_Clickdl to start, pause or resume, or delete the download. Status:
 * 0 waiting, 1 paused, 2 done, 3 downloading. Downloads resume from the bytes already on disk.
 */
public class Act_ListDownload extends AppCompatActivity {

    /**
     * Request code for Dialog_Clickdl; results that arrive with any other code are ignored.
     */
    private static final int REQUEST_CLICK_DL = 1;
    /**
     * Status values stored in the database and in Obj_File; STATUS_DOWNLOADING is also set in
     * memory for rows whose id is in running.
     */
    private static final int STATUS_WAIT = 0, STATUS_PAUSE = 1, STATUS_DONE = 2, STATUS_DOWNLOADING = 3;

    /**
     * Running downloads by file id, kept across screens so leaving the list does not stop them.
     */
    private static final Map<String, DownloadThread> running = new HashMap<>();

    /**
     * The list screen now shown, which receives progress of running downloads; set and read on the main thread.
     */
    private static Act_ListDownload current;

    public RecyclerView recyclerView;
    public TextView noItemText, titleText;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private String id_course;
    private final List<Obj_File> listinfo = new ArrayList<>();
    /**
     * Last percent reported for each file id; a row with no entry shows 0.
     */
    private final Map<String, Integer> progress = new HashMap<>();
    private final Adapter adapter = new Adapter();

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // A newer list screen may already have replaced this one as current, so current is cleared
        // only while it still points here.
        if (current == this)
            current = null;
        super.onDestroy();
    }

    /**
     * Download threads call this. The post moves the work to the main thread and reads current
     * there. Progress from a closed screen's download therefore reaches the list now open, or is
     * dropped when no list is open.
     */
    private static void postProgress(String id_file, int percent, boolean done, boolean failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Act_ListDownload screen = current;
            if (screen != null)
                screen.onProgress(id_file, percent, done, failed);
        });
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rvList);
        noItemText = findViewById(R.id.tvNoitem);
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        _bindViews();
        contInst = this;
        current = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        titleText.setText("لیست دانلود");
        recyclerView.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        String id_file = getIntent().getStringExtra("id_file");
        dbAdapter.open();
        // The course comes from the file id; without an id the course stays null and the list is
        // empty.
        id_course = id_file != null ? dbAdapter.Select_Id_Course(id_file) : null;
        dbAdapter.close();
        loadList();
        // Only a waiting file starts on its own; a paused or running one is left for the user to
        // handle.
        if (id_file != null) {
            for (Obj_File file : listinfo) {
                if (id_file.equals(file.getId()) && file.getStatus() == STATUS_WAIT)
                    startDownload(file);
            }
        }
    }

    /**
     * Rebuilds listinfo from the rows of the course that are not done and belong to the logged-in
     * uuid. Rows whose id is still in running show as downloading whatever status is stored, e.g.
     * when the screen is reopened during a download.
     */
    private void loadList() {
        listinfo.clear();
        if (id_course != null) {
            dbAdapter.open();
            for (Obj_File file : dbAdapter.SELECT_LISTMEDIA(id_course)) {
                if (file.getStatus() != STATUS_DONE && sharedPreference.get_uuid().equals(file.getUser_id()))
                    listinfo.add(file);
            }
            dbAdapter.close();
        }
        for (Obj_File file : listinfo) {
            if (running.containsKey(file.getId()))
                file.setStatus(STATUS_DOWNLOADING);
        }
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 0 goes to the image folder, 1 to video and 3 to PDF; every other type, 2 included, goes
     * to the voice folder. The folder is created when missing. The name depends only on the token,
     * so the same token always maps to the same file, which resuming relies on.
     */
    private File targetFile(Obj_File file) {
        File dir;
        if (file.getType() == 0)
            dir = new File(Global.getProviderFindFile().getActiveDirFileImage());
        else if (file.getType() == 1)
            dir = new File(Global.getProviderFindFile().getActiveDirFileVideo());
        else if (file.getType() == 3)
            dir = new File(Global.getProviderFindFile().getActiveDirFilePdf());
        else
            dir = new File(Global.getProviderFindFile().getActiveDirFileVoice());
        if (!dir.exists())
            dir.mkdirs();
        return new File(dir, Global.namefileEncrtput(file.getToken()));
    }

    private void startDownload(Obj_File file) {
        // A second start for a running file does nothing, so one file never has two threads
        // writing it.
        if (running.containsKey(file.getId()))
            return;
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes the status before the thread starts, so the row shows downloading at once.
        setStatus(file, STATUS_DOWNLOADING);
        // The thread gets the application context and may outlive this screen.
        DownloadThread thread = new DownloadThread(getApplicationContext(), file, targetFile(file));
        running.put(file.getId(), thread);
        thread.start();
    }

    private void pauseDownload(Obj_File file) {
        // Removing the id from running lets a later start create a new thread. The old thread sees
        // cancelled at its next read and stops without writing a final status.
        DownloadThread thread = running.remove(file.getId());
        if (thread != null)
            thread.cancelled = true;
        setStatus(file, STATUS_PAUSE);
    }

    private void deleteDownload(Obj_File file) {
        DownloadThread thread = running.remove(file.getId());
        if (thread != null)
            thread.cancelled = true;
        // Deletes the partial file and the database row, then reloads the list so the row
        // disappears.
        File target = targetFile(file);
        if (target.exists())
            target.delete();
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(file.getId());
        dbAdapter.close();
        loadList();
    }

    /**
     * The database status is keyed by token, while list rows are matched by id.
     */
    private void setStatus(Obj_File file, int status) {
        dbAdapter.open();
        dbAdapter.UPDATE_STATUS_DOWNLOAD(file.getToken(), status);
        dbAdapter.close();
        file.setStatus(status);
        adapter.notifyDataSetChanged();
    }

    private Obj_File findById(String id_file) {
        for (Obj_File file : listinfo) {
            if (file.getId().equals(id_file))
                return file;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed Dialog_Clickdl results that carry data.
        if (requestCode != REQUEST_CLICK_DL || resultCode != RESULT_OK || data == null)
            return;
        Obj_File file = findById(data.getStringExtra("id_file"));
        if (file == null)
            return;
        // type_do 1 starts, 2 pauses or resumes according to status_file, and 3 and 4 both delete;
        // any other value does nothing.
        switch (data.getIntExtra("type_do", 0)) {
            case 1:
                startDownload(file);
                break;
            case 2:
                // status_file 1 asks to stop, 0 to go on.
                if (data.getIntExtra("status_file", 0) == 1)
                    pauseDownload(file);
                else
                    startDownload(file);
                break;
            case 3:
            case 4:
                deleteDownload(file);
                break;
        }
    }

    /**
     * Called on the main thread as bytes arrive and when a download ends.
     */
    private void onProgress(String id_file, int percent, boolean done, boolean failed) {
        // Drops updates that arrive while this screen is finishing.
        if (isFinishing())
            return;
        progress.put(id_file, percent);
        Obj_File file = findById(id_file);
        // A finished or failed id is removed from running here as well as in the thread, so the
        // file can be started again. Done reloads the list, which drops the finished row; a
        // failure leaves the row shown as paused.
        if (done || failed) {
            running.remove(id_file);
            if (file != null)
                file.setStatus(done ? STATUS_DONE : STATUS_PAUSE);
            if (failed)
                Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
            if (done)
                loadList();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Streams one file to disk, appending to what is already there, and records the status in the
     * database when it ends.
     */
    private static class DownloadThread extends Thread {
        private final Context appContext;
        private final Obj_File file;
        private final File target;
        /**
         * Set from the main thread by pause or delete; volatile so the loop on this thread sees it
         * on its next pass.
         */
        volatile boolean cancelled = false;

        DownloadThread(Context appContext, Obj_File file, File target) {
            this.appContext = appContext;
            this.file = file;
            this.target = target;
        }

        @Override
        public void run() {
            boolean done = false;
            boolean failed = false;
            try {
                // Bytes left on disk by an earlier, stopped run of this file.
                long existing = target.exists() ? target.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(new ClsSharedPreference(appContext).get_file_url() + file.getToken()).openConnection();
                // Asks only for the rest of the file, e.g. with 4096 bytes on disk the header is
                // bytes=4096-.
                if (existing > 0)
                    connection.setRequestProperty("Range", "bytes=" + existing + "-");
                connection.connect();
                // Appends only on a 206 reply. Any other reply is taken as the whole file, so
                // existing is reset and the file is written from the start.
                boolean append = existing > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                if (!append)
                    existing = 0;
                // The response length counts only what remains, e.g. 4096 bytes on disk and 6144
                // returned give a total of 10240.
                long total = existing + connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                    byte[] buffer = new byte[8192];
                    long written = existing;
                    int read;
                    int lastPercent = -1;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        // Percent of the whole file, the resumed part included; e.g. 5120 of 10240
                        // gives 50. Only changes are posted, so a run makes at most 101 posts.
                        int percent = total > 0 ? (int) (written * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int p = percent;
                            postProgress(file.getId(), p, false, false);
                        }
                    }
                }
                // A cancel during the loop leaves done false, so a paused or deleted file is never
                // marked done.
                done = !cancelled;
            } catch (Exception e) {
                e.printStackTrace();
                // An error after a cancel is not reported as a failure.
                failed = !cancelled;
            }
            // The thread writes the final status itself, so it is recorded even when no list
            // screen is open.
            if (done || failed) {
                DbAdapter db = new DbAdapter(appContext);
                db.open();
                db.UPDATE_STATUS_DOWNLOAD(file.getToken(), done ? STATUS_DONE : STATUS_PAUSE);
                db.close();
                running.remove(file.getId());
            }
            final boolean fDone = done, fFailed = failed;
            // A last update is always posted; after a cancel it carries 0 and neither flag, which
            // puts the row's bar back to 0.
            postProgress(file.getId(), fDone ? 100 : 0, fDone, fFailed);
        }
    }

    /**
     * Rows of listinfo; each shows the name, the last percent from progress and a text chosen by
     * status.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_download, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Obj_File file = listinfo.get(position);
            holder.name.setText(file.getName());
            Integer percent = progress.get(file.getId());
            // Rows with no report yet show 0.
            holder.progressBar.setProgress(percent != null ? percent : 0);
            if (file.getStatus() == STATUS_DOWNLOADING)
                holder.status.setText("در حال دانلود " + (percent != null ? percent : 0) + "%");
            else if (file.getStatus() == STATUS_PAUSE)
                holder.status.setText("متوقف شده");
            else
                holder.status.setText("در انتظار");
            holder.root.setOnClickListener(v -> {
                // The position is read at click time because the list may have changed since
                // binding.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Obj_File clicked = listinfo.get(pos);
                Intent intent = new Intent(contInst, Dialog_Clickdl.class);
                // Dialog_Clickdl offers "stop" for a running download (0) and "resume" for a
                // paused one (1).
                intent.putExtra("statu_dl", clicked.getStatus() == STATUS_PAUSE ? 1 : 0);
                intent.putExtra("id_file", clicked.getId());
                intent.putExtra("name_file", clicked.getName());
                startActivityForResult(intent, REQUEST_CLICK_DL);
            });
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final RelativeLayout root;
            final TextView name, status;
            final ProgressBar progressBar;

            ItemViewHolder(View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.rl_Item);
                name = itemView.findViewById(R.id.tv_name);
                status = itemView.findViewById(R.id.tv_status);
                progressBar = itemView.findViewById(R.id.progressbar);
            }
        }
    }
}
