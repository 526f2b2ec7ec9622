/*
 * Lists the current user's downloaded files of one course from the local database, filtered by
 * type, and opens a tapped file with the viewer for that type. setCourse has to run before the
 * view is created. onCreateView then binds the list and loads it, and initList can be called again
 * later to reload. The inner Adapter reads the same listinfo that initList fills and sends taps to
 * openFile. For PDFs, openFile hands off to openPdf, where a worker thread decrypts the file and
 * posts back to the main thread to open the reader or show a failure toast.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * One tab of the downloaded-files screen: the user's downloaded files of a course, of one type
 * (0 image, 1 video, 2 voice, 3 pdf) or of all types (-1). A row opens the file the way the course
 * page opens a downloaded file: voice in the player service, video in the video player, a picture
 * in the picture viewer, a PDF decrypted into the reader's file and shown in Pdfact.
 */
public abstract class Frg_File_Offline extends Fragment {

    protected static final int TYPE_ALL = -1;

    public RecyclerView recyclerView;
    public TextView noItemText;

    protected String uuid_course;
    /**
     * All types are shown until setCourse gives a specific one.
     */
    protected int type = TYPE_ALL;
    protected Act_Offline_File activity;

    /**
     * Final and shared with the adapter; initList refills it in place instead of replacing it.
     */
    private final List<Obj_File> listinfo = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private ClsSharedPreference sharedPreference;

    /**
     * Without this call, activity stays null and initList returns early, leaving the list and the
     * no-item text untouched.
     */
    protected void setCourse(String uuid_course, int type, Act_Offline_File activity) {
        this.uuid_course = uuid_course;
        this.type = type;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_file_offline, container, false);
        recyclerView = v.findViewById(R.id.rvList);
        noItemText = v.findViewById(R.id.tvNoitem);
        sharedPreference = new ClsSharedPreference(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        initList();
        return v;
    }

    /**
     * Reads the list again from the database; the host calls it when the tab is selected.
     */
    public void initList() {
        // Skips the reload when setCourse has not run yet or the view is not created yet, for
        // example when the host calls initList before onCreateView.
        if (activity == null || recyclerView == null)
            return;
        DbAdapter dbAdapter = new DbAdapter(activity);
        dbAdapter.open();
        // Rows are selected by course and by the user uuid stored in preferences, so only this
        // user's downloads are listed.
        List<Obj_File> files = dbAdapter.SELECT_LISTFile(uuid_course, new ClsSharedPreference(activity).get_uuid());
        dbAdapter.close();
        listinfo.clear();
        // Example: a video tab (type 1) keeps only the rows with type 1, while TYPE_ALL keeps
        // every row.
        for (Obj_File file : files) {
            if (type == TYPE_ALL || file.getType() == type)
                listinfo.add(file);
        }
        adapter.notifyDataSetChanged();
        // The no-item text is shown exactly when no row passed the filter.
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openFile(Obj_File file) {
        Context context = getContext();
        // A fragment that is no longer attached has no context, so the tap does nothing.
        if (context == null)
            return;
        // Voice files play in PlayerService. The intent carries the file id, course id, images,
        // time and size, and Act_PlayFilePro is then opened as the player screen.
        if (file.getType() == 2) {
            Intent service = new Intent(context, PlayerService.class);
            service.setAction("garvidor.company.training.component.action.startservicep");
            service.putExtra("idfile", file.getId());
            service.putExtra("course_uuid", file.getId_course());
            service.putExtra("course_img", file.getCourse_img());
            service.putExtra("train_img", file.getImg_train());
            service.putExtra("img_file", file.getImg());
            service.putExtra("time_file", file.getTime());
            service.putExtra("size_file", file.getSize());
            // Stores the course as the current class before the service starts.
            sharedPreference.setIdClassCurrent(file.getId_course());
            // From API 26, a service meant to run in the foreground is started with
            // startForegroundService; older versions use startService.
            if (Build.VERSION.SDK_INT >= 26)
                context.startForegroundService(service);
            else
                context.startService(service);
            startActivity(new Intent(context, Act_PlayFilePro.class));
        } else if (file.getType() == 1) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            // The video player gets the file's token under the file_name key, along with course,
            // train and file names, ids, images and the watermark flag.
            intent.putExtra("file_name", file.getToken());
            intent.putExtra("name_course", file.getName_course());
            intent.putExtra("name_train", file.getName_train());
            intent.putExtra("name_file", file.getName());
            intent.putExtra("id_file", file.getId());
            intent.putExtra("id_train", file.getId_train());
            intent.putExtra("id_course", file.getId_course());
            intent.putExtra("train_img", file.getImg_train());
            intent.putExtra("course_img", file.getCourse_img());
            intent.putExtra("img_file", file.getImg());
            intent.putExtra("watermarkable", file.getWatermarkable());
            intent.putExtra("favVisibility", true);
            startActivity(intent);
        } else if (file.getType() == 0) {
            // A one-element list at position 0, so the picture viewer shows just this file; the
            // token and key number are passed with it.
            ArrayList<String> img = new ArrayList<>();
            img.add(file.getToken());
            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", img.size());
            intent.putExtra("img_position", 0);
            intent.putExtra("file_name", file.getName());
            intent.putExtra("token", file.getToken());
            intent.putStringArrayListExtra("img_url", img);
            intent.putExtra("type", 1);
            intent.putExtra("key_number", file.getKeyNumber());
            startActivity(intent);
        } else if (file.getType() == 3) {
            openPdf(file);
        }
    }

    /**
     * Decrypts the stored PDF with its key into the reader's fixed file and opens Pdfact, as the
     * course page does for a downloaded PDF.
     */
    private void openPdf(final Obj_File file) {
        final Context context = getContext();
        // Not cancelable, so it stays up until the worker thread posts its result back to the main
        // thread.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("در حال آماده سازی فایل ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The worker thread cannot touch views, so its result is posted to the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            // The source file is looked up under the encrypted form of the token, as type 3. The
            // target is one fixed path in the PDF directory that is overwritten on each open, and
            // Pdfact is started with no extras.
            File from = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(file.getToken()), 3);
            File to = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf");
            // try-with-resources closes both streams even when an exception is thrown. A missing
            // source file throws here, which leaves ok false and leads to the failure toast.
            try (InputStream input = new FileInputStream(from); OutputStream output = new FileOutputStream(to)) {
                // CTR mode without padding works as a stream cipher, so the decrypted output has
                // the same length as the stored file.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                // The key string comes from Global.getkf for this file's key number, and its bytes
                // become the AES key.
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.getkf(file.getKeyNumber()).getBytes(), "AES"),
                        new IvParameterSpec("0000000000000000".getBytes()));
                try (InputStream reader = new CipherInputStream(input, cipher)) {
                    // Reads and writes in 1 MiB chunks until the decrypting stream returns -1 at
                    // the end of the file.
                    byte[] data = new byte[1024 * 1024];
                    int count;
                    while ((count = reader.read(data)) != -1)
                        output.write(data, 0, count);
                }
                // Set only after the whole file has been written without an exception.
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final copy, because the lambda posted to the handler can only capture effectively
            // final locals.
            final boolean fOk = ok;
            handler.post(() -> {
                if (!isAdded())
                    return; // the screen was left or turned: its windows are gone with it
                progressDialog.dismiss();
                if (fOk)
                    startActivity(new Intent(context, Pdfact.class));
                else
                    Toast.makeText(context, "فایل یافت نشد", Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    /**
     * Binds listinfo rows to item views, with an icon for each type, and sends row taps to
     * openFile.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_offline, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Obj_File file = listinfo.get(position);
            holder.name.setText(file.getName());
            int icon;
            // Types 0, 1 and 3 get their own icons; type 2 (voice) and any other value get the
            // headphones icon.
            if (file.getType() == 0)
                icon = R.drawable.ic_baseline_image_24;
            else if (file.getType() == 1)
                icon = R.drawable.ic_video_camera_outline_18dp;
            else if (file.getType() == 3)
                icon = R.drawable.ic_pdf_white_18dp;
            else
                icon = R.drawable.ic_headphones_with_music_note_white_18dp;
            holder.typeIcon.setImageResource(icon);
            holder.root.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, because the list may have
                // changed since then; NO_POSITION means the row is being removed, so the tap is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    openFile(listinfo.get(pos));
            });
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final RelativeLayout root;
            final TextView name;
            final ImageView typeIcon;

            ItemViewHolder(View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.rl_Item);
                name = itemView.findViewById(R.id.tv_name);
                typeIcon = itemView.findViewById(R.id.iv_type);
            }
        }
    }
}
