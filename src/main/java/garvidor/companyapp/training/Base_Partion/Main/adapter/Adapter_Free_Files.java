/*
 * Shows free files as title-and-image cards in a RecyclerView and opens each one by its type when
 * tapped. A tap first requires a login, then Base64-decodes and AES/CBC-decrypts the item's path
 * into a token that becomes the file link. Type 1 opens the video player and type 2 the voice
 * dialog, each only if PlayerService is not running; otherwise the user is first asked to stop it.
 * For type 3, a PDF already stored locally is decrypted in the background by DownloadFileAsync and
 * then shown; a missing one is added to the download table and the download list opens. The
 * dialog, the background task, its progress dialog and pdfLink live in shared fields, so each new
 * dialog or task replaces the last, and setData must run before the list is first bound.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Free_Files extends RecyclerView.Adapter<Adapter_Free_Files.ItemViewHolder> {
    /**
     * Used to inflate views, load images and start activities; the type 3 download path casts it
     * to Activity, so that path needs an Activity context.
     */
    private Context continst;
    public final ClsSharedPreference prefs;
    /**
     * One reference shared by every dialog this adapter opens; each show method overwrites it, and
     * the click handlers dismiss whatever dialog was created last.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Null until setData is called; getItemCount and binding read it without a check.
     */
    private List<Obj_File_Free> listinfo;
    private DbAdapter dbAdapter;
    /**
     * 1 selects the tall card sizing in setViewItems; any other value selects the narrow card
     * sizing.
     */
    private int orientation;
    /**
     * Created in DownloadFileAsync.onPreExecute and updated or dismissed by the same task's later
     * callbacks.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the latest PDF decryption task so a new tap or cancel_asyntask can cancel it.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Decrypted token of the PDF being prepared; show_pdffile sets it before starting the task,
     * and doInBackground reads it.
     */
    public String pdfLink;
    private final IFreeFileService iFreeFileService;

    public Adapter_Free_Files(Context continst, int orientation, IFreeFileService iFreeFileService) {
        this.continst = continst;
        this.prefs = new ClsSharedPreference(continst);
        this.dbAdapter = new DbAdapter(continst);
        this.orientation = orientation;
        this.iFreeFileService = iFreeFileService;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_free_files, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // A TextView must be selected for a marquee ellipsize to scroll, if the layout uses one.
        holder.nameText.setSelected(true);
        holder.nameText.setText(listinfo.get(position).getTitle());
        // The image URL is the stored file URL prefix joined directly with the item's image path.
        Glide.with(continst).load(prefs.get_file_url() + listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.imageView);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind position is captured here, so the click uses the index the row had at
                // its last bind.
                final int k = position;
                if (!prefs.isLoggedIn()) {
                    showdialogin();
                } else {
                    // If decryption throws, the token stays empty and the links below become only
                    // the file URL prefix.
                    String token = "";
                    try {
                        token = decrypte_link(listinfo.get(k).getKeyNumber(), listinfo.get(k).getPath());
                    } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    // Type 1 is played as video, type 2 as voice, type 3 as a PDF; other types do
                    // nothing.
                    if (listinfo.get(k).getType() == 1) {
                        // A running PlayerService makes this offer to stop it; the video does not
                        // start after stopping, so the user must tap again.
                        if (isMyServiceRunning(PlayerService.class)) {
                            showdialog_stop();
                        } else {

                            // The global flag gates only the report to the callback; the player
                            // opens either way.
                            if (Global._isDoFreeFileServiceForItems) {
                                iFreeFileService.reqFreeFile(listinfo.get(k).getUuid(), token, position, holder, Adapter_List_File_New.TYPE_FREE_FILE.PLAY_ONLINE, "");
                            }
                            Intent intent = new Intent(continst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", prefs.get_file_url() + token);
                            intent.putExtra("id_file", listinfo.get(k).getUuid());
                            intent.putExtra("type", "online");
                            continst.startActivity(intent);

                        }
                    } else if (listinfo.get(k).getType() == 2) {
                        if (isMyServiceRunning(PlayerService.class)) {
                            showdialog(k);
                        } else {
                            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                            // The voice link is passed through preferences, not as an intent
                            // extra.
                            prefs.setLinkVoiceComment(prefs.get_file_url() + token);
                            continst.startActivity(intent);
                        }
                    } else if (listinfo.get(k).getType() == 3) {
                        // The local copy is found by the encoded name of the token with type 3.
                        File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), listinfo.get(k).getType());
                        if (f != null && f.exists()) {
                            show_pdffile(listinfo.get(k).getKeyNumber(), token);
                        } else {
                            // No local copy: a record with status 0 goes into the download table
                            // and the download list opens with this file's id.
                            dbAdapter.open();
                            Obj_File tbl_fileLoad_activity = new Obj_File();
                            tbl_fileLoad_activity.setName(listinfo.get(k).getTitle());
                            tbl_fileLoad_activity.setStatus(0);
                            tbl_fileLoad_activity.setToken(token);
                            tbl_fileLoad_activity.setSize(listinfo.get(k).getSize());
                            tbl_fileLoad_activity.setTime(listinfo.get(k).getTime());
                            tbl_fileLoad_activity.setType(listinfo.get(k).getType());
                            tbl_fileLoad_activity.setId(listinfo.get(k).getUuid());
                            tbl_fileLoad_activity.setSort(listinfo.get(k).getSort());
                            tbl_fileLoad_activity.setImg(listinfo.get(k).getImage());
                            tbl_fileLoad_activity.setUser_id(prefs.get_uuid());
                            // The price string is parsed as an int and stored as the free flag; a
                            // non-numeric price throws NumberFormatException here.
                            tbl_fileLoad_activity.setIs_free(Integer.parseInt(listinfo.get(k).getPrice()));
                            dbAdapter.INSERT_Files(tbl_fileLoad_activity);
                            dbAdapter.close();
                            Intent returnIntent = new Intent(continst, Act_ListDownload.class);
                            returnIntent.putExtra("id_file", listinfo.get(k).getUuid());
                            continst.startActivity(returnIntent);
                            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }
                    }
                }
            }
        });
        // Card sizes are set again on every bind, since holders are reused.
        setViewItems(holder);
    }


    /**
     * Returns true when any running service's class name equals the given class name; no match
     * gives false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameText;
        public ConstraintLayout itemLayout;
        public ConstraintLayout rootLayout;
        public ConstraintLayout shadowLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // If a view lookup throws, the error is logged and the remaining holder fields stay
            // null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.clItem);
            rootLayout = view.findViewById(R.id.root);
            ImageView playIcon = view.findViewById(R.id.iv_play);
            shadowLayout = view.findViewById(R.id.cl_shadow);

        }
    }

    /**
     * Static entry that forwards to the private stop-player handler.
     */
    public static void invokeStopPlayer(Adapter_Free_Files adapter, int k, View view) {
        adapter.onStopPlayerClick(k, view);
    }

    /**
     * Static entry that forwards to the private close handler.
     */
    public static void onItemClick(Adapter_Free_Files adapter, View view) {
        adapter.onCloseClick(view);
    }

    /**
     * OK handler of the voice dialog: it asks PlayerService to stop through its action and then
     * opens the voice dialog with item k's decrypted link, without waiting for the service to end.
     */
    private void onStopPlayerClick(int k, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent1 = new Intent(continst, PlayerService.class);
            intent1.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent1);

            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            String token = "";
            try {
                token = decrypte_link(listinfo.get(k).getKeyNumber(), listinfo.get(k).getPath());
            } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            prefs.setLinkVoiceComment(prefs.get_file_url() + token);
            continst.startActivity(intent);

        }
    }

    /**
     * Cancel handler shared by the stop-player dialog.
     */
    private void onCloseClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Any earlier task is cancelled before a new one starts, so only the latest PDF keeps writing
     * to the shared output file.
     */
    private void show_pdffile(int key_number, String link) {
        this.pdfLink = link;
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        downloadTask = new DownloadFileAsync(key_number);
        // The argument is ignored; doInBackground reads pdfLink and key_number instead.
        downloadTask.execute("");
    }

    /**
     * Decrypts the stored encrypted PDF into a fixed output file with a progress dialog, then
     * opens the PDF screen.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        private int key_number;

        public DownloadFileAsync(int key_number) {
            this.key_number = key_number;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The negative button dismisses the dialog and cancels whatever task the downloadTask
            // field holds at that moment.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downloadTask.cancel(true);
                }
            });
            mProgressDialog.show();

        }

        @Override
        public final String doInBackground(String... f_url) {

            // The source is the locally stored encrypted copy; the output path is the same on
            // every run, so each run overwrites the previous PDF.
            File quetionText = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(pdfLink), 3);
            File outputfile_pdf = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile.pdf");
            FileInputStream fis = null;
            try {
                OutputStream output = null;
                try {
                    fis = new FileInputStream(quetionText);
                    output = new FileOutputStream(outputfile_pdf);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The IV text is used as its platform-encoded bytes, with the key taken from
                // Global.getkf for this item's key number.
                String iv = "0000000000000000";
                IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
                SecretKeySpec newKey = new SecretKeySpec(Global.getkf(key_number).getBytes(), "AES");
                // CTR mode with no padding yields exactly as many output bytes as input, so
                // progress below can be measured against the encrypted file's length.
                Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
                c.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
                InputStream in = new CipherInputStream(fis, c);

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = (int) (quetionText.length());
                // Running count of decrypted bytes written so far.
                long total = 0;
                try {
                    // Reads and writes in 1 MiB chunks.
                    byte[] buffer = new byte[1048576];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        total += len; //total = total + len
                        // Percent = total*100/length; for a 4,000,000-byte file the first
                        // 1,048,576-byte chunk gives 104857600/4000000 = 26.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(buffer, 0, len);
                    }
                } finally {
                    // Both streams close even when a read or write throws; the outer catch then
                    // ignores the error.
                    in.close();
                    output.close();
                }
            } catch (Exception e) {
            }
            // The result is always null; onPostExecute does not use it.
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Receives the percent string built in doInBackground.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String unused) {
            // Per AsyncTask, this runs only when the task was not cancelled; it then starts Pdfact
            // with no extras.
            mProgressDialog.dismiss();

            Intent returnIntent = new Intent(continst, Pdfact.class);
            continst.startActivity(returnIntent);
        }

    }

    /**
     * Asks to stop PlayerService before playing voice item k; OK runs onStopPlayerClick, cancel
     * runs onCloseClick.
     */
    private void showdialog(int k) {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> onStopPlayerClick(k, v), v -> onCloseClick(v));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Shown when a tap arrives without a login; OK opens the login screen, cancel only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(continst, Act_Login.class);
                continst.startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Lets the owner stop a running PDF decryption; it does nothing if none has started.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Base64-decodes m, decrypts it with AES/CBC/PKCS5Padding using the key from
     * Global.getkt(key_number) and the fixed IV, and returns the text as UTF-8.
     */
    public String decrypte_link(int key_number, String m) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] m_byte = m.getBytes();
        byte[] kt_byte = Global.getkt(key_number).getBytes();

        String iv = "0000000000000000";
        IvParameterSpec ivSpec = null;
        ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(kt_byte, "AES");

        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        byte[] result = cipher.doFinal(Base64.decode(m_byte, Base64.DEFAULT));

        // Counts the zero bytes in the result and drops that many bytes from its end; for example,
        // 20 bytes whose last 4 are zero and no others yield the first 16 bytes.
        if (result.length > 0) {
            int padding = 0;
            for (int i = result.length - 1; i >= 0; i--) {
                if (result[i] == 0x00) {
                    padding++;
                }
            }
            if (padding > 0) {
                byte[] output = new byte[result.length - padding];
                System.arraycopy(result, 0, output, 0, result.length - padding);
                result = output;
            }
        }

        return new String(result, "UTF-8");
    }

    /**
     * Stores the given list itself with no notify call, so the caller must refresh the adapter
     * after replacing data.
     */
    public void setData(List<Obj_File_Free> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_File_Free> getData() {
        return listinfo;
    }

    /**
     * Sets image and shadow heights from the screen size returned by Global.getSizeScreen; the
     * narrow layout also fixes the card width.
     */
    public void setViewItems(ItemViewHolder holder) {
        ViewGroup.LayoutParams layoutParams;
        if (orientation == 1) {
            // The integer division runs before the float subtraction; with a size of 1080,
            // 1080/2*3/4 = 405, then minus four _6mdp dimensions.
            float height = Global.getSizeScreen(continst) / 2 * 3 / 4 - continst.getResources().getDimension(R.dimen._6mdp) * 4.0F;
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = (int) height;
            holder.imageView.setLayoutParams(params);

            layoutParams = holder.shadowLayout.getLayoutParams();
            layoutParams.height = (int) height;
            holder.shadowLayout.setLayoutParams(layoutParams);

        } else {
            // With a size of 1080 this gives 1080/4 = 270 minus two _6mdp dimensions.
            float height = Global.getSizeScreen(continst) / 4 - continst.getResources().getDimension(R.dimen._6mdp) * 2.0F;

            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = (int) height;
            holder.imageView.setLayoutParams(params);

            layoutParams = holder.shadowLayout.getLayoutParams();
            layoutParams.height = (int) height;
            holder.shadowLayout.setLayoutParams(layoutParams);

            layoutParams = holder.rootLayout.getLayoutParams();
            // The card is a third of the screen size, for example 360 for 1080.
            layoutParams.width = Global.getSizeScreen(continst) / 3;
            holder.rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Asks to stop PlayerService before playing video; OK only sends the stop action, and the
     * video is not started afterward.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent1 = new Intent(continst, PlayerService.class);
                    intent1.setAction("garvidor.company.training.component.action.stopservicep");
                    continst.startService(intent1);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }


    /**
     * Callback the host implements to handle a free file once it is opened online, receiving the
     * file id, the decrypted token, the row and the request type.
     */
    public interface IFreeFileService {
        void reqFreeFile(String fileUuid, String fileUrl, int position, ItemViewHolder holder, Adapter_List_File_New.TYPE_FREE_FILE type, String urlByEncrypted);
    }

}
