/*
 * Shows a course's files as list rows whose layout depends on the price code, the login state and
 * whether the decrypted file already exists locally at its expected size. A tap passes a login and
 * price gate, then insertFile does one of two things: it records a file already on disk in the
 * local database and opens it in a player or viewer, or it queues a download and opens the
 * download list. decrypte_link turns stored Base64 AES paths into plain links, and
 * DownloadFileAsync decrypts a local file into a PDF folder or Downloads. setListener must run
 * before binding because it creates the preference, database and formatter helpers, and setData
 * supplies the rows and the course models.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * Four holder classes match the four view types. Every bind re-reads listinfo by position, and
 * click lambdas keep the position they had at bind time. Changing listinfo without a refresh
 * therefore leaves those handlers pointing at old positions.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder,
     * where any other value falls to the payed-or-free layout.
     */
    private static final int VIEWTYPE_BUY = 0;
    private static final int VIEWTYPE_LOCK = 1;
    private static final int VIEWTYPE_PAYED_OR_FREE = 2;
    private static final int VIEWTYPE_DOWNLOADED = 3;
    /**
     * Host callback told about free-file downloads or online plays and about each PDF or image
     * view. intentToPic and showLocal call it without a null check, so the constructor needs a
     * real instance.
     */
    public final IFreeFileService freeFileService;
    private final Context context;
    /**
     * Switches the gate used by the tap handlers. When true, a file price of "-1" or "-3" blocks
     * with a toast. When false, a file price of "-1" may trigger listener.Payment and a course
     * price of "-3" blocks.
     */
    private final boolean Active_price;
    /**
     * When false, onBindViewHolder hides the favourite icon on downloaded rows.
     */
    private final boolean Active_favFile;
    /**
     * 0 decrypts a PDF into the local PDF folder and opens Pdfact; 1 saves into Downloads and only
     * shows a toast. showLocal sets 0 and onVoiceDownloadClick sets 1.
     */
    public int openMode;
    /**
     * File name stem for downloadsFile, set by show_pdffile and onVoiceDownloadClick before a task
     * starts.
     */
    public String fileTitle;
    /**
     * Only the latest decrypt task is kept. Each new start cancels the previous one first, and the
     * progress dialog's stop button cancels whichever task this field holds.
     */
    public DownloadFileAsync downloadTask;
    /**
     * Plain link of the file that the next DownloadFileAsync reads and the external PDF reader
     * opens. It is written just before either of them starts.
     */
    public String decryptedLink;
    /**
     * Carries the file type from dialog_stopservice to onStopPlayConfirm, which runs later from
     * the dialog button.
     */
    public int dialogFileType;
    /**
     * Replaced wholesale by setData rather than copied. getData hands out this same list, and
     * status changes are written straight into its items.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    private Obj_Model model_course;
    private Obj_Model model_train;
    /**
     * Rebuilt on each bind so every row's tag list gets its own adapter; the field only keeps the
     * last one built.
     */
    private Adapter_Carets adapter_carets;
    /**
     * Created in setListener; only the buy branch formats with it.
     */
    private Number_Formater_Aln number_formater_aln;
    /**
     * Created in setListener and opened and closed around each use in this class.
     */
    private DbAdapter dbAdapter;
    private List<Obj_Carets> carets;
    private OnclickListener listener;
    /**
     * The one custom dialog currently open. Its button handlers dismiss whatever this field holds
     * when they run, so each dialog method overwrites the field before showing its dialog.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Holds whichever bottom sheet was shown last, payment or PDF reader; onPostExecute dismisses
     * it after a save.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Created in DownloadFileAsync.onPreExecute and updated by its progress and post-execute
     * callbacks.
     */
    private ProgressDialog mProgressDialog;
    private int installment_status;
    /**
     * Created in setListener, yet getItemViewType and every bind read it, so rows can only be laid
     * out after setListener.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Loaded once in the constructor. getItemViewType and onBindViewHolder read entries 0, 2, 3
     * and 23, and each rule fires when the entry's type equals a given number and its status is 0.
     * Stays null if loading throws.
     */
    private List<Obj_Configs> configs;
    /**
     * The context cast to Activity in setListener; it is finished right after the login screen
     * starts.
     */
    private Activity act_inst;

    private String id_current_play_file = "";
    /**
     * Holder of the most recently bound or clicked payed-or-free row, passed on to reqFreeFile.
     * onPayedItemClick and onPayedDownloadClick reset it to the tapped row; other paths pass
     * whichever row was bound last.
     */
    private ViewHolderPayedOrFree holderPayedOrFree;

    /**
     * Set by getPath to TYPE_VIDEO.hls or TYPE_VIDEO.online and passed to the video player and to
     * reqFreeFile.
     */
    public String playType = "";
    /**
     * Picks the output extension in DownloadFileAsync and also serves as the type for finding the
     * source file. It stays -1 until a task is prepared.
     */
    public int decryptType = -1;

    /**
     * Only configs are loaded here; the helpers that binding needs come from setListener.
     */
    public Adapter_List_File_New(Context context, boolean Active_price, boolean Active_favFile, IFreeFileService freeFileService) {
        this.context = context;
        this.Active_price = Active_price;
        this.Active_favFile = Active_favFile;
        this.freeFileService = freeFileService;
        setConfigs();
    }

    /**
     * Checks run in this order. Logged in with price "-2" or "0": the path is decrypted and the
     * local file looked up. Status 2, or an existing file whose length equals the parsed size,
     * gives DOWNLOADED; anything else gives PAYED_OR_FREE. Otherwise price "-1" or "-3", or config
     * 2 with type 3 and status 0, gives LOCK. A logged-out "0" or "-2" then gives PAYED_OR_FREE
     * and any other price gives BUY. Example: logged out, price "0", config 2 type 3 status 0
     * gives LOCK.
     */
    @Override
    public int getItemViewType(int position) {

        // Login matters only here. A logged-out row priced "0" or "-2" skips decryption and falls
        // to the lock or payed branch below.
        if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) ||
                (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
            // Stays empty if any decryption step throws. The exception is only printed and the
            // lookup below still runs.
            String decrypted_link = "";
            try {
                decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            // The local copy is found by a name derived from the plain link, together with the
            // file type.
            File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(decrypted_link), listinfo.get(position).getFile().getType());

            // Size arrives as text and goes through Long.parseLong, so a non-numeric size throws
            // here. A length mismatch, as with a partly written file, keeps the row out of
            // DOWNLOADED unless its status is already 2.
            if (listinfo.get(position).getStatus() == 2 || (fileByType != null && fileByType.exists() && fileByType.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {
                return VIEWTYPE_DOWNLOADED;

            } else {
                return VIEWTYPE_PAYED_OR_FREE;
            }
        } else if (listinfo.get(position).getPrice().equals("-1") || listinfo.get(position).getPrice().equals("-3")
                || (configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0)) {
            return VIEWTYPE_LOCK;
        } else if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2")) {
            return VIEWTYPE_PAYED_OR_FREE;
        } else {
            return VIEWTYPE_BUY;
        }
    }

    /**
     * Main open-or-download action; only prices "0" and "-2" proceed, and any other price shows
     * the buy prompt. A full-size local file is registered in the database if missing and then
     * played. Otherwise a queue row is written through setStatus and the download list opens for
     * this file. Unlike getItemViewType it ignores status 2 and looks only at the file on disk.
     */
    public void insertFile(List<Obj_Data> listinfo, int position) {

        if  (listinfo.get(position).getPrice().equals("0")
                || listinfo.get(position).getPrice().equals("-2")) {

            String decrypted_link = "";
            try {
                decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(decrypted_link), listinfo.get(position).getFile().getType());


            // A file counts as present only if it exists and its length matches the parsed size
            // exactly; for example, 4,999,000 bytes against a size of "5000000" falls to the
            // download branch.
            if (fileByType != null && fileByType.exists() && fileByType.length() == Long.parseLong(listinfo.get(position).getFile().getSize())) {
                dbAdapter.open();
                // An id of 0 means no database row holds this plain link yet, so one is inserted
                // with status 2. A row that is found only gets its watermark flag refreshed.
                int id_row = dbAdapter.getIdFileMediaByLink(decrypted_link);
                dbAdapter.close();
                if (id_row == 0) {
                    // The row copies the list item plus the course and train titles, ids and
                    // images, with the plain link stored as the token.
                    Obj_File caset_row = new Obj_File();
                    caset_row.setName(listinfo.get(position).getTitle());
                    caset_row.setStatus(2);
                    caset_row.setToken(decrypted_link);
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setName_course(model_course.get_title());
                    caset_row.setName_train(model_train.get_title());
                    caset_row.setId_course(model_course.get_uuid());
                    caset_row.setSize(listinfo.get(position).getFile().getSize());
                    caset_row.setTime(listinfo.get(position).getFile().getTime());
                    caset_row.setType(listinfo.get(position).getFile().getType());
                    caset_row.setId(listinfo.get(position).getUuid());
                    caset_row.setSort(listinfo.get(position).getSort());
                    caset_row.setId_train(model_train.get_uuid());
                    caset_row.setUser_id(sharedPreference.get_uuid());
                    caset_row.setImg_train(model_train.get_image_path());
                    caset_row.setCourse_img(model_course.get_image_path());
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setDescription(listinfo.get(position).getDescription());
                    // Only "0" or "-2" reach this branch, so parseInt succeeds here.
                    caset_row.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    caset_row.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                    caset_row.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
                    dbAdapter.open();
                    dbAdapter.INSERT_Files(caset_row);
                    dbAdapter.close();

                    // Status 2 on the list item makes the row rebind as downloaded after the
                    // refresh.
                    listinfo.get(position).setStatus(2);
                    notifyDataSetChanged();
                } else {
                    dbAdapter.open();
                    dbAdapter.UPDATE_FILE(decrypted_link, listinfo.get(position).getFile().getWatermarkable());
                    dbAdapter.close();
                }
                // A running player service changes how voice starts and makes video ask to stop
                // the audio first.
                if (isMyServiceRunning(PlayerService.class)) {
                    play_file_whenservicerun(position, decrypted_link);

                } else {
                    play_file(position, decrypted_link);

                }

            } else {
                // Free-file bookkeeping runs only for flagged items and only while the global
                // switch is on. It receives the last stored payed holder, which is not necessarily
                // this row's.
                if (listinfo.get(position).isCheckFreeFile()) {
                    if (Global._isDoFreeFileServiceForItems)
                        freeFileService.reqFreeFile(listinfo.get(position).getUuid(), decrypted_link, position, holderPayedOrFree, TYPE_FREE_FILE.DOWNLOAD, "");
                }
                // setStatus writes or resets the database row for the queue before the download
                // list screen opens with this file's uuid.
                setStatus(position, decrypted_link);
                notifyDataSetChanged();
                Intent intent = new Intent(context, Act_ListDownload.class);
                intent.putExtra("id_file", listinfo.get(position).getUuid());
                context.startActivity(intent);
            }

        } else {

            // Reached for any price other than "0" or "-2", whichever tap handler called.
            showdialogBuy();
        }

    }

    /**
     * Every branch fills the type label, tag list, thumbnail and title the same way, then adds its
     * own controls and click handlers. The holder class picks the branch, so it always matches the
     * view type getItemViewType chose for this position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderLock) {
            ViewHolderLock holder_lock = (ViewHolderLock) holder;

            // Any type code other than 1, 2 or 0 falls to the PDF label, here and in the other
            // three branches.
            if (listinfo.get(position).getFile().getType() == 1)//video
            {
                holder_lock.typeFile.setText(R.string.video_type);
                holder_lock.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2)//voice
            {
                holder_lock.typeFile.setText(R.string.voice);
                holder_lock.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0)//image
            {
                holder_lock.typeFile.setText(R.string.image);
                holder_lock.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else//pdf
            {
                holder_lock.typeFile.setText(R.string.pdf);
                holder_lock.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            // Locked rows never show a price.
            holder_lock.price.setVisibility(View.GONE);

            // The divider and tag list show only when the item has tags; config 0 can still hide
            // them further down.
            if (listinfo.get(position).getTags().size() > 0) {
                holder_lock.tagList.setVisibility(View.VISIBLE);
                holder_lock.middleView.setVisibility(View.VISIBLE);
            } else {
                holder_lock.tagList.setVisibility(View.GONE);
                holder_lock.middleView.setVisibility(View.GONE);
            }

            // A fresh tag adapter and list on each bind keep a recycled row from showing another
            // item's tags.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();

            holder_lock.tagList.setHasFixedSize(true);
            holder_lock.tagList.setNestedScrollingEnabled(true);
            // One-row horizontal RTL grid, so tags scroll sideways.
            holder_lock.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i_b = 0; i_b < listinfo.get(position).getTags().size(); i_b++) {

                carets.add(listinfo.get(position).getTags().get(i_b));
            }

            adapter_carets.setData(carets);
            holder_lock.tagList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams params = holder_lock.image.getLayoutParams();
            // Thumbnail size uses integer division of getSizeScreen: a value of 1080 gives 360
            // wide by 270 high.
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            holder_lock.image.setLayoutParams(params);
            // The URL is the stored file base plus the image name when isStrangelyImage is set, or
            // the image path otherwise. Rounded corners of 20 and full disk caching apply.
            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + (listinfo.get(position).isStrangelyImage() ? listinfo.get(position).getImage_name() : listinfo.get(position).getImagePath()))
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder_lock.image);

            holder_lock.title.setSelected(true);
            holder_lock.title.setText(listinfo.get(position).getTitle());
            holder_lock.time.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            // Size is parsed as a long and formatted by Global.getFileSize after the size prefix.
            holder_lock.time.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            // Both lambdas keep this bind's position.
            holder_lock.item.setOnClickListener(view -> onLockItemClick(position, view));
            holder_lock.download.setOnClickListener(view -> onLockDownloadClick(position, view));
            // Applied last so it overrides the tag visibility chosen above.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holder_lock.tagList.setVisibility(View.GONE);
                holder_lock.middleView.setVisibility(View.GONE);

            }
        } else if (holder instanceof ViewHolderPayedOrFree) {
            // Kept in the field so reqFreeFile can be handed a holder later.
            holderPayedOrFree = (ViewHolderPayedOrFree) holder;
            // Percent -1 means there is no progress to show; otherwise 45 shows "45%" and fills
            // the bar to 45.
            if (listinfo.get(position).getPercent() == -1)
                holderPayedOrFree.present.setVisibility(View.GONE);
            else {
                holderPayedOrFree.present.setVisibility(View.VISIBLE);
                holderPayedOrFree.presentText.setText(listinfo.get(position).getPercent() + "%");
                holderPayedOrFree.progressBar.setProgress(listinfo.get(position).getPercent());
            }
            // Each action swaps its text for a spinner while the item's matching loading flag is
            // set.
            isLoadingOnline(holderPayedOrFree.tv_online, holderPayedOrFree.pb_waiting_online, listinfo.get(position));
            isLoadingDownload(holderPayedOrFree.tv_download, holderPayedOrFree.pb_waiting, listinfo.get(position));

            // This layout only receives prices "0" or "-2", so one of the two labels always
            // applies.
            if (listinfo.get(position).getPrice().equals("0")) {
                holderPayedOrFree.price.setText("رایگان");
            } else if (listinfo.get(position).getPrice().equals("-2")) {
                holderPayedOrFree.price.setText("ثبت نام شده");
            }

            if (listinfo.get(position).getFile().getType() == 1)//video
            {
                holderPayedOrFree.typeFile.setText(R.string.video_type);
                holderPayedOrFree.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2)//voice
            {
                holderPayedOrFree.typeFile.setText(R.string.voice);
                holderPayedOrFree.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0)//image
            {
                holderPayedOrFree.typeFile.setText(R.string.image);
                holderPayedOrFree.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else//pdf
            {
                holderPayedOrFree.typeFile.setText(R.string.pdf);
                holderPayedOrFree.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            if (listinfo.get(position).getTags().size() > 0) {
                holderPayedOrFree.tagList.setVisibility(View.VISIBLE);
                holderPayedOrFree.middleView.setVisibility(View.VISIBLE);
            } else {
                holderPayedOrFree.tagList.setVisibility(View.GONE);
                holderPayedOrFree.middleView.setVisibility(View.GONE);
            }
            // Download controls need a non-empty encrypted path.
            if (!listinfo.get(position).getFile().getPath().isEmpty())
                holderPayedOrFree.downloadLayout.setVisibility(View.VISIBLE);
            else
                holderPayedOrFree.downloadLayout.setVisibility(View.GONE);
            // Online play is hidden when config 23 has type 24 and status 0, when the file is
            // neither video nor voice, or when both online and HLS paths are empty.
            if ((configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) ||
                    ((listinfo.get(position).getFile().getType() != 1 && listinfo.get(position).getFile().getType() != 2)) ||
                    (listinfo.get(position).getFile().getOnline_path().isEmpty() && listinfo.get(position).getFile().getHls_path().isEmpty()))
                holderPayedOrFree.onlineLayout.setVisibility(View.GONE);
            else
                holderPayedOrFree.onlineLayout.setVisibility(View.VISIBLE);


            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();

            holderPayedOrFree.tagList.setHasFixedSize(true);
            holderPayedOrFree.tagList.setNestedScrollingEnabled(true);
            holderPayedOrFree.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i_b = 0; i_b < listinfo.get(position).getTags().size(); i_b++) {

                carets.add(listinfo.get(position).getTags().get(i_b));
            }

            adapter_carets.setData(carets);
            holderPayedOrFree.tagList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams params = holderPayedOrFree.image.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            holderPayedOrFree.image.setLayoutParams(params);

            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + (listinfo.get(position).isStrangelyImage() ? listinfo.get(position).getImage_name() : listinfo.get(position).getImagePath()))
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderPayedOrFree.image);
            holderPayedOrFree.title.setSelected(true);
            holderPayedOrFree.title.setText(listinfo.get(position).getTitle());
            holderPayedOrFree.time.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            holderPayedOrFree.time.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));

            // Paints the download button from the item's status and the local file, and may insert
            // a database row as a side effect.
            setStatusDownload(position, holderPayedOrFree);

            holderPayedOrFree.tv_online.setOnClickListener(view -> playOnlineFile(position));
            // Item and download taps pass the holder so the payed-holder field can be reset to
            // this row.
            holderPayedOrFree.item.setOnClickListener(view -> onPayedItemClick(position, holder, view));
            holderPayedOrFree.tv_download.setOnClickListener(view -> onPayedDownloadClick(position, holder, view));
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderPayedOrFree.tagList.setVisibility(View.GONE);
                holderPayedOrFree.middleView.setVisibility(View.GONE);

            }
        } else if (holder instanceof ViewHolderDownloaded) {
            ViewHolderDownloaded holderDownloaded = (ViewHolderDownloaded) holder;
            // Same progress rule as payed rows.
            if (listinfo.get(position).getPercent() == -1)
                holderDownloaded.present.setVisibility(View.GONE);
            else {
                holderDownloaded.present.setVisibility(View.VISIBLE);
                holderDownloaded.presentText.setText(listinfo.get(position).getPercent() + "%");
                holderDownloaded.progressBar.setProgress(listinfo.get(position).getPercent());
            }
            isLoadingOnline(holderDownloaded.tv_online, holderDownloaded.pb_waiting_online, listinfo.get(position));

            // Bookmark 1 shows the red heart; any other value shows gray.
            if (listinfo.get(position).getBookmark() == 1)
                holderDownloaded.fav.setImageResource(R.drawable.ic_fav_red_24dp);
            else
                holderDownloaded.fav.setImageResource(R.drawable.ic_fav_gray_24dp);
            if (listinfo.get(position).getTags().size() > 0) {
                holderDownloaded.tagList.setVisibility(View.VISIBLE);
                holderDownloaded.middleView.setVisibility(View.VISIBLE);
            } else {
                holderDownloaded.tagList.setVisibility(View.GONE);
                holderDownloaded.middleView.setVisibility(View.GONE);
            }
            // The save button appears only when the file is marked downloadable.
            if (listinfo.get(position).getFile().getDownloadable() == 0) {
                holderDownloaded.save.setVisibility(View.GONE);
            } else {
                holderDownloaded.save.setVisibility(View.VISIBLE);
            }
            if (!listinfo.get(position).getFile().getPath().isEmpty())
                holderDownloaded.downloadLayout.setVisibility(View.VISIBLE);
            else
                holderDownloaded.downloadLayout.setVisibility(View.GONE);
            // Same online visibility rule as payed rows.
            if ((configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) ||
                    ((listinfo.get(position).getFile().getType() != 1 && listinfo.get(position).getFile().getType() != 2)) ||
                    (listinfo.get(position).getFile().getOnline_path().isEmpty() && listinfo.get(position).getFile().getHls_path().isEmpty()))
                holderDownloaded.onlineLayout.setVisibility(View.GONE);
            else
                holderDownloaded.onlineLayout.setVisibility(View.VISIBLE);

            if (listinfo.get(position).getFile().getType() == 1)//video
            {
                holderDownloaded.typeFile.setText(R.string.video_type);
                holderDownloaded.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2)//voice
            {
                holderDownloaded.typeFile.setText(R.string.voice);
                holderDownloaded.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0)//image
            {
                holderDownloaded.typeFile.setText(R.string.image);
                holderDownloaded.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                holderDownloaded.typeFile.setText(R.string.pdf);
                holderDownloaded.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();

            holderDownloaded.tagList.setHasFixedSize(true);
            holderDownloaded.tagList.setNestedScrollingEnabled(true);
            holderDownloaded.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i_b = 0; i_b < listinfo.get(position).getTags().size(); i_b++) {

                carets.add(listinfo.get(position).getTags().get(i_b));
            }

            adapter_carets.setData(carets);
            holderDownloaded.tagList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams params = holderDownloaded.image.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            holderDownloaded.image.setLayoutParams(params);

            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + (listinfo.get(position).isStrangelyImage() ? listinfo.get(position).getImage_name() : listinfo.get(position).getImagePath()))
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderDownloaded.image);
            holderDownloaded.title.setSelected(true);
            holderDownloaded.title.setText(listinfo.get(position).getTitle());
            // Button painting runs before the label check below. When it inserts a row it also
            // sets status 2, so the lookup below then finds that row.
            setStatusDownload(position, holderDownloaded);
            // Repeats the downloaded check to swap the size label for a bold blue downloaded
            // label. A row that is not logged-in with price "0" or "-2" keeps the size text.
            if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) ||
                    (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
                String decrypted_link = "";
                try {
                    decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

                File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(decrypted_link), listinfo.get(position).getFile().getType());
                // Same downloaded test as getItemViewType.
                if (listinfo.get(position).getStatus() == 2 || (fileByType != null && fileByType.exists() && fileByType.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {

                    dbAdapter.open();
                    int id_row = dbAdapter.getIdFileMediaByLink(decrypted_link);
                    dbAdapter.close();
                    if (id_row == 0) {
                        Obj_File caset_row = new Obj_File();
                        caset_row.setName(listinfo.get(position).getTitle());
                        caset_row.setStatus(2);
                        caset_row.setToken(decrypted_link);
                        caset_row.setImg(listinfo.get(position).getImagePath());
                        caset_row.setName_course(model_course.get_title());
                        caset_row.setName_train(model_train.get_title());
                        caset_row.setId_course(model_course.get_uuid());
                        caset_row.setSize(listinfo.get(position).getFile().getSize());
                        caset_row.setTime(listinfo.get(position).getFile().getTime());
                        caset_row.setType(listinfo.get(position).getFile().getType());
                        caset_row.setId(listinfo.get(position).getUuid());
                        caset_row.setId_train(model_train.get_uuid());
                        caset_row.setImg_train(model_train.get_image_path());
                        caset_row.setSort(listinfo.get(position).getSort());
                        caset_row.setCourse_img(model_course.get_image_path());
                        caset_row.setImg(listinfo.get(position).getImagePath());
                        caset_row.setUser_id(sharedPreference.get_uuid());
                        caset_row.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        caset_row.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                        caset_row.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
                        dbAdapter.open();
                        dbAdapter.INSERT_Files(caset_row);
                        dbAdapter.close();
                        listinfo.get(position).setStatus(2);
                    }
                    holderDownloaded.time.setText("دانلود شده");
                    // The typeface is created from assets on every bind.
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/isn.ttf");
                    holderDownloaded.time.setTypeface(font, Typeface.BOLD);
                    // Clears any drawables left on the recycled label.
                    holderDownloaded.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holderDownloaded.time.setTextColor(context.getResources().getColor(R.color.blue_34bedb));
                }
            } else {
                holderDownloaded.time.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
                holderDownloaded.time.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            }
            // The save button goes straight to onVoiceDownloadClick, which copies a decrypted file
            // into Downloads.
            holderDownloaded.save.setOnClickListener(view -> onVoiceDownloadClick(position, view));
            holderDownloaded.tv_online.setOnClickListener(view -> playOnlineFile(position));
            holderDownloaded.item.setOnClickListener(view -> onDownloadedItemClick(position, view));
            holderDownloaded.download.setOnClickListener(view -> onDownloadedDownloadClick(position, view));

            // Hiding changes only visibility; the click handler below is still attached.
            if (!Active_favFile)
                holderDownloaded.fav.setVisibility(View.GONE);
            holderDownloaded.fav.setOnClickListener(view -> onFavClick(position, holderDownloaded, view));
            // Any running player is stopped before the delete prompt appears.
            holderDownloaded.delete.setOnClickListener(to -> {
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent1 = new Intent(context, PlayerService.class);
                    intent1.setAction("garvidor.company.training.component.action.stopservicep");
                    context.startService(intent1);
                }
                // The uuid is read at tap time from the bind position.
                showdialog_delete(position, listinfo.get(position).getUuid());
            });

            // Config 3 with type 4 and status 0 hides the favourite area. Because of the else, the
            // config 0 tag rule is then not applied to this row.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                holderDownloaded.favLayout.setVisibility(View.GONE);
            else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderDownloaded.tagList.setVisibility(View.GONE);
                holderDownloaded.middleView.setVisibility(View.GONE);

            }
        } else {
            // The price is money-formatted, its digits converted by replaceEngToArb, and the
            // currency suffix appended.
            ViewHolderBuy holder_buy = (ViewHolderBuy) holder;
            holder_buy.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
            // A previous price longer than one character is shown struck through: "0" stays
            // hidden, while "30000" shows.
            if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
                holder_buy.displayPrice.setVisibility(View.VISIBLE);
                holder_buy.displayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder_buy.displayPrice.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price())) + " تومان");
            } else
                holder_buy.displayPrice.setVisibility(View.GONE);

            if (listinfo.get(position).getFile().getType() == 1)//video
            {
                holder_buy.typeFile.setText(R.string.video_type);
                holder_buy.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2)//voice
            {
                holder_buy.typeFile.setText(R.string.voice);
                holder_buy.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0)//image
            {
                holder_buy.typeFile.setText(R.string.image);
                holder_buy.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else//pdf
            {
                holder_buy.typeFile.setText(R.string.pdf);
                holder_buy.typeFile.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            if (listinfo.get(position).getTags().size() > 0) {
                holder_buy.tagList.setVisibility(View.VISIBLE);
                holder_buy.middleView.setVisibility(View.VISIBLE);
            } else {
                holder_buy.tagList.setVisibility(View.GONE);
                holder_buy.middleView.setVisibility(View.GONE);
            }
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();

            holder_buy.tagList.setHasFixedSize(true);
            holder_buy.tagList.setNestedScrollingEnabled(true);
            holder_buy.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i_b = 0; i_b < listinfo.get(position).getTags().size(); i_b++) {

                carets.add(listinfo.get(position).getTags().get(i_b));
            }

            adapter_carets.setData(carets);
            holder_buy.tagList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams params = holder_buy.image.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            holder_buy.image.setLayoutParams(params);

            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + (listinfo.get(position).isStrangelyImage() ? listinfo.get(position).getImage_name() : listinfo.get(position).getImagePath()))
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .transform(new RoundedCorners(20))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder_buy.image);
            holder_buy.title.setSelected(true);
            holder_buy.title.setText(listinfo.get(position).getTitle());
            holder_buy.time.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            holder_buy.time.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            // The buy button and the whole item both open the payment flow.
            holder_buy.buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBuyClick(position, view);
                }
            });
            holder_buy.item.setOnClickListener(view -> onBuyClick(position, view));
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holder_buy.tagList.setVisibility(View.GONE);
                holder_buy.middleView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Only logged-in rows priced "0" or "-2" are painted; other rows keep the button as inflated
     * or recycled. Order matters: status 3 wins first, then status 2 or a full local file, then 1,
     * then 0. Anything else, such as -1 after a delete, shows the download label.
     */
    public void setStatusDownload(int position, ViewHolderDownloaded holderDownloaded) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) ||
                (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
            String decrypted_link = "";
            try {
                decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(decrypted_link), listinfo.get(position).getFile().getType());
            // Status 3 shows the downloading label even if a file already sits on disk.
            if (listinfo.get(position).getStatus() == 3) {

                holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holderDownloaded.download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));

                holderDownloaded.download.setText("در حال دانلود");
            } else if (listinfo.get(position).getStatus() == 2 || (fileByType != null && fileByType.exists() && fileByType.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {

                // Makes sure a database row exists for a file found on disk. It sets the item to
                // status 2 so later binds skip this insert.
                dbAdapter.open();
                int id_row = dbAdapter.getIdFileMediaByLink(decrypted_link);
                dbAdapter.close();
                if (id_row == 0) {

                    Obj_File caset_row = new Obj_File();
                    caset_row.setName(listinfo.get(position).getTitle());
                    caset_row.setStatus(2);
                    caset_row.setToken(decrypted_link);
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setName_course(model_course.get_title());
                    caset_row.setName_train(model_train.get_title());
                    caset_row.setId_course(model_course.get_uuid());
                    caset_row.setSize(listinfo.get(position).getFile().getSize());
                    caset_row.setTime(listinfo.get(position).getFile().getTime());
                    caset_row.setType(listinfo.get(position).getFile().getType());
                    caset_row.setId(listinfo.get(position).getUuid());
                    caset_row.setId_train(model_train.get_uuid());
                    caset_row.setUser_id(sharedPreference.get_uuid());
                    caset_row.setImg_train(model_train.get_image_path());
                    caset_row.setSort(listinfo.get(position).getSort());
                    caset_row.setCourse_img(model_course.get_image_path());
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setCourse_img(model_course.get_image_path());
                    caset_row.setDescription(listinfo.get(position).getDescription());
                    caset_row.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    caset_row.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                    caset_row.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
                    dbAdapter.open();
                    dbAdapter.INSERT_Files(caset_row);
                    dbAdapter.close();
                    listinfo.get(position).setStatus(2);
                }

                // Types 3 and 0 get the view label and icon; every other type gets the play label.
                if (listinfo.get(position).getFile().getType() == 3 || listinfo.get(position).getFile().getType() == 0) {
                    holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                    holderDownloaded.download.setText("نمایش فایل");
                } else {
                    holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                    holderDownloaded.download.setText("پخش فایل");
                }

                // Blue background for both the view and the play state.
                holderDownloaded.download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));


            } else if (listinfo.get(position).getStatus() == 1) {
                holderDownloaded.download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                holderDownloaded.download.setText("متوقف شده");
                holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);

            } else if (listinfo.get(position).getStatus() == 0) {

                holderDownloaded.download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holderDownloaded.download.setText("صف دانلود");
            } else {

                // Any status outside 0 to 3 shows the green download button.
                holderDownloaded.download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                holderDownloaded.download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                holderDownloaded.download.setText("دانلود فایل");
            }

        }
    }

    /**
     * Same decision order as the downloaded-row version, applied to tv_download; the play state
     * here also sets white text.
     */
    public void setStatusDownload(int position, ViewHolderPayedOrFree holderPayedOrFree) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")) ||
                (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {

            String decrypted_link = "";
            try {
                decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(decrypted_link), listinfo.get(position).getFile().getType());
            if (listinfo.get(position).getStatus() == 3) {

                holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));

                holderPayedOrFree.tv_download.setText("در حال دانلود");
            } else if (listinfo.get(position).getStatus() == 2 || (fileByType != null && fileByType.exists() && fileByType.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {

                dbAdapter.open();
                int id_row = dbAdapter.getIdFileMediaByLink(decrypted_link);
                dbAdapter.close();
                if (id_row == 0) {
                    Obj_File caset_row = new Obj_File();
                    caset_row.setName(listinfo.get(position).getTitle());
                    caset_row.setStatus(2);
                    caset_row.setToken(decrypted_link);
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setName_course(model_course.get_title());
                    caset_row.setName_train(model_train.get_title());
                    caset_row.setId_course(model_course.get_uuid());
                    caset_row.setSize(listinfo.get(position).getFile().getSize());
                    caset_row.setTime(listinfo.get(position).getFile().getTime());
                    caset_row.setType(listinfo.get(position).getFile().getType());
                    caset_row.setId(listinfo.get(position).getUuid());
                    caset_row.setId_train(model_train.get_uuid());
                    caset_row.setUser_id(sharedPreference.get_uuid());
                    caset_row.setImg_train(model_train.get_image_path());
                    caset_row.setSort(listinfo.get(position).getSort());
                    caset_row.setCourse_img(model_course.get_image_path());
                    caset_row.setImg(listinfo.get(position).getImagePath());
                    caset_row.setCourse_img(model_course.get_image_path());
                    caset_row.setDescription(listinfo.get(position).getDescription());
                    caset_row.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    caset_row.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
                    caset_row.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
                    dbAdapter.open();
                    dbAdapter.INSERT_Files(caset_row);
                    dbAdapter.close();
                    listinfo.get(position).setStatus(2);
                }
                if (listinfo.get(position).getFile().getType() == 3 || listinfo.get(position).getFile().getType() == 0) {
                    holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                    holderPayedOrFree.tv_download.setText("نمایش فایل");
                    holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                } else {
                    holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                    holderPayedOrFree.tv_download.setText("پخش فایل");
                    holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                    holderPayedOrFree.tv_download.setTextColor(context.getResources().getColor(R.color.white));
                }


            } else if (listinfo.get(position).getStatus() == 1) {
                holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                holderPayedOrFree.tv_download.setText("متوقف شده");
                holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);

            } else if (listinfo.get(position).getStatus() == 0) {

                holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                holderPayedOrFree.tv_download.setText("صف دانلود");
            } else {

                holderPayedOrFree.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));
                holderPayedOrFree.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                holderPayedOrFree.tv_download.setText("دانلود فایل");
            }

        }
    }

    /**
     * Opens a local file by type. Voice starts PlayerService with the start action and file,
     * course and train extras, saves the course as current in preferences, and opens the player
     * screen. Video opens Act_VideoPlayer with the plain link and names, with favourites visible.
     * Type 3 goes to show_pdffile and 0 to intentToPic; other type codes open nothing.
     */
    private void play_file(int position, String decrypted_link) {
        if (listinfo.get(position).getFile().getType() == 2)//voice
        {
            Intent intent_play_service = new Intent(context, PlayerService.class);
            intent_play_service.setAction("garvidor.company.training.component.action.startservicep");
            intent_play_service.putExtra("idfile", listinfo.get(position).getUuid());
            intent_play_service.putExtra("course_uuid", model_course.get_uuid());
            intent_play_service.putExtra("course_img", model_course.get_image_path());
            intent_play_service.putExtra("train_img", model_train.get_image_path());
            intent_play_service.putExtra("time_file", listinfo.get(position).getFile().getTime());
            intent_play_service.putExtra("size_file", listinfo.get(position).getFile().getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent_play_service);

            // Global.playerIsPro picks which player screen opens.
            Intent intent = Global.playerIsPro() ? new Intent(context, Act_PlayFilePro.class) :
                    new Intent(context, Act_PlayFile.class);
            context.startActivity(intent);
        } else if (listinfo.get(position).getFile().getType() == 1)//video
        {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            // Local files get the bare plain link as file name, whereas playOnlineFile prefixes
            // the file base URL.
            intent.putExtra("file_name", decrypted_link);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(position).getTitle());
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(position).getImagePath());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);
        } else if (listinfo.get(position).getFile().getType() == 3) {

            show_pdffile(decrypted_link, listinfo, position);
        } else if (listinfo.get(position).getFile().getType() == 0)//image
        {
            intentToPic(decrypted_link, position);


        }
    }

    /**
     * Variant used while the player service already runs. Voice sends the init action with the
     * item image added, PDF and image open directly, and video or any other type goes through the
     * stop-playback prompt.
     */
    private void play_file_whenservicerun(int position, String decrypted_link) {

        if (listinfo.get(position).getFile().getType() == 2)//voice
        {
            Intent intent_play_service = new Intent(context, PlayerService.class);
            intent_play_service.setAction("garvidor.company.training.component.action.init");
            intent_play_service.putExtra("idfile", listinfo.get(position).getUuid());
            intent_play_service.putExtra("course_uuid", model_course.get_uuid());
            intent_play_service.putExtra("course_img", model_course.get_image_path());
            intent_play_service.putExtra("img_file", listinfo.get(position).getImagePath());
            intent_play_service.putExtra("train_img", model_train.get_image_path());
            intent_play_service.putExtra("time_file", listinfo.get(position).getFile().getTime());
            intent_play_service.putExtra("size_file", listinfo.get(position).getFile().getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent_play_service);
            Intent intent = Global.playerIsPro() ? new Intent(context, Act_PlayFilePro.class) :
                    new Intent(context, Act_PlayFile.class);
            context.startActivity(intent);


        } else if (listinfo.get(position).getFile().getType() == 3)//pdf
        {
            show_pdffile(decrypted_link, listinfo, position);


        } else if (listinfo.get(position).getFile().getType() == 0)//image
        {
            intentToPic(decrypted_link, position);
        } else {

            dialog_stopservice(position, listinfo.get(position).getFile().getType(), decrypted_link);
        }

    }

    /**
     * The type is kept in a field because the confirm lambda reads it later.
     */
    private void dialog_stopservice(int position, int type, String link) {
        dialogFileType = type;

        // Confirm uses the link and position captured here.
        Dialog_CustomeInst = new Dialog_Custom(context, view -> onStopPlayConfirm(link, position, view), view -> onStopPlayCancel(view));
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();

    }

    /**
     * Stops the service if it is still running, then opens by the saved type. Only video can
     * arrive here in practice, since voice, PDF and image never reach dialog_stopservice; an
     * unknown type opens nothing.
     */
    private void onStopPlayConfirm(String link, int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent);
        }
        if (dialogFileType == 1)//video
        {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", link);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(position).getTitle());
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(position).getImagePath());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);


        } else if (dialogFileType == 3)//pdf
        {

            show_pdffile(link, listinfo, position);


        } else if (dialogFileType == 0)//image
        {

            intentToPic(link, position);
        }
    }

    private void onStopPlayCancel(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Gate shared, in near-identical form, by every tap handler except buy and save. Logged out
     * shows the login prompt. With Active_price, a file price of "-1" or "-3" toasts and stops.
     * Without it, a file price of "-1" toasts and, unless the course price is "-1", calls
     * listener.Payment(false); a course price of "-3" toasts and stops. Everything else goes to
     * insertFile, which sends other prices to the buy prompt.
     */
    private void onLockItemClick(int position, View view) {

        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                // Both branches show the same toast; only a course not priced "-1" also starts
                // payment.
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }


            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    /**
     * An empty encrypted path means there is nothing to open, so the tap is ignored.
     */
    private void onPayedItemClick(int position, RecyclerView.ViewHolder holder, View view) {
        if (listinfo.get(position).getFile().getPath().isEmpty())
            return;

        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reset so that reqFreeFile inside insertFile receives this row's holder.
            holderPayedOrFree = (ViewHolderPayedOrFree) holder;
            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    /**
     * Same gate as the item tap, but without the empty-path check.
     */
    private void onPayedDownloadClick(int position, RecyclerView.ViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            holderPayedOrFree = (ViewHolderPayedOrFree) holder;
            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    /**
     * Decrypts the downloaded file into Downloads for the save button. Any running task is
     * cancelled first, and openMode 1 makes onPostExecute toast instead of opening Pdfact.
     */
    private void onVoiceDownloadClick(int position, View view) {
        decryptType = TYPE_DECRYPT.VOICE.getValue();
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        String decrypted_link = "";
        try {
            decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        decryptedLink = decrypted_link;
        openMode = 1;
        fileTitle = listinfo.get(position).getTitle();
        // Overrides the VOICE value set above, so the row's own file type chooses the extension
        // and the source lookup.
        decryptType = listinfo.get(position).getFile().getType();
        // The row's key number selects the file key the task decrypts with.
        downloadTask = new DownloadFileAsync(listinfo.get(position).getFile().getKeyNumber());
        downloadTask.execute("");
    }

    /**
     * Same gate as the locked item tap.
     */
    private void onLockDownloadClick(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            insertFile(listinfo, position);

        } else {
            showdialog();
        }
    }

    /**
     * Same gate as onLockItemClick, with an empty-path guard first.
     */
    private void onDownloadedItemClick(int position, View view) {
        if (listinfo.get(position).getFile().getPath().isEmpty())
            return;

        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            insertFile(listinfo, position);

        } else {
            showdialog();
        }
    }

    /**
     * Same gate and empty-path guard as the downloaded item tap.
     */
    private void onDownloadedDownloadClick(int position, View view) {
        if (listinfo.get(position).getFile().getPath().isEmpty())
            return;

        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (listinfo.get(position).getPrice().equals("-1")) {
                if (model_course.getPrice().equals("-1"))
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    listener.Payment(Active_price);
                }
                return;
            } else if (model_course.getPrice().equals("-3")) {
                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            insertFile(listinfo, position);

        } else {
            showdialog();
        }
    }

    /**
     * Payment for a single file. Both payment intents carry the file uuid, course uuid, price and
     * type "file". When Global.cafebazaar equals "product" only the wallet path is used. Otherwise
     * Global.dontShowBottomSheetPay goes straight to Dialog_Codeoff, and without it a bottom sheet
     * offers wallet or online payment. Logged out shows the login prompt.
     */
    private void onBuyClick(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            final Intent walletIntent = new Intent(context, Dialog_Codeoffe_wallet.class);


            walletIntent.putExtra("uuid_value", listinfo.get(position).getUuid());
            walletIntent.putExtra("product_uuid", model_course.get_uuid());
            walletIntent.putExtra("price", listinfo.get(position).getPrice());
            walletIntent.putExtra("type_param", "file");
            if ("product".equals(Global.cafebazaar)) {
                Global.goToWalletPayDialog(context, walletIntent);
            } else {
                if (Global.dontShowBottomSheetPay) {
                    final Intent payIntent = new Intent(context, Dialog_Codeoff.class);
                    payIntent.putExtra("uuid_value", listinfo.get(position).getUuid());
                    payIntent.putExtra("price", listinfo.get(position).getPrice());
                    payIntent.putExtra("product_uuid", model_course.get_uuid());
                    payIntent.putExtra("type_param","file");
                    context.startActivity(payIntent);
                    return;
                }
                // Inflated without a parent because the bottom sheet hosts the view.
                View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheetpayment, null);

                bottomSheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Global.goToWalletPayDialog(context, walletIntent);
                    }
                });
                bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Intent intent = new Intent(context, Dialog_Codeoff.class);

                        intent.putExtra("uuid_value", listinfo.get(position).getUuid());
                        intent.putExtra("price", listinfo.get(position).getPrice());
                        intent.putExtra("product_uuid", model_course.get_uuid());
                        intent.putExtra("type_param","file");
                        context.startActivity(intent);
                    }
                });
                // Stored in the shared sheet field, which DownloadFileAsync may later dismiss.
                mBottomSheetDialog = new BottomSheetDialog(context);
                mBottomSheetDialog.setContentView(bottomSheetView);
                mBottomSheetDialog.show();
            }
        } else {
            showdialog();
        }
    }

    /**
     * The host updates the heart and its spinner itself, so it receives the list and both views.
     */
    private void onFavClick(int position, ViewHolderDownloaded holderDownloaded, View view) {
        listener.set_clicked_fav(position, listinfo, holderDownloaded.fav, holderDownloaded.favLoading);
    }

    /**
     * The hosting activity is finished right after the login screen starts.
     */
    private void onLoginClick(View view) {
        Dialog_CustomeInst.dismiss();
        Intent intent1 = new Intent(context, Act_Login.class);
        context.startActivity(intent1);
        act_inst.finish();
    }

    /**
     * The file is removed only if it is on disk, with a toast only when deletion succeeds; the
     * database row is deleted by uuid either way. Status -1 lets setStatus insert a new queue row
     * next time. Once the file is gone, getItemViewType drops the row back to the payed layout.
     */
    private void onDeleteConfirm(String link, int position, String uuid, View view) {
        Dialog_CustomeInst.dismiss();
        // Same name derivation as the other lookups, using the link decrypted when the prompt
        // opened.
        File fileByType = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(link), listinfo.get(position).getFile().getType());
        if (fileByType != null && fileByType.exists()) {
            if (fileByType.delete())
                Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
        }
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(uuid);
        dbAdapter.close();
        listinfo.get(position).setStatus(-1);//status for delete file
        notifyDataSetChanged();

    }

    private void onDeleteCancel(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Streams a video or voice file. getPath picks HLS over the online path and sets playType
     * before decryption. Video opens Act_VideoPlayer with the file base URL plus the plain path,
     * with favourites hidden. Voice stores that URL in preferences and opens Dialog_Play_Voice.
     * Other types open nothing, and a logged-out user gets the login prompt.
     */
    private void playOnlineFile(int position) {
        String decrypted_link = "";
        if (sharedPreference.isLoggedIn()) {
            try {
                decrypted_link = decrypte_link(getPath(position), listinfo.get(position).getFile().getKeyNumber());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            // The free-file service is told about the online play along with the playType just
            // set.
            if (listinfo.get(position).isCheckFreeFile())
                if (Global._isDoFreeFileServiceForItems)
                    freeFileService.reqFreeFile(listinfo.get(position).getUuid(), decrypted_link, position, holderPayedOrFree, TYPE_FREE_FILE.PLAY_ONLINE, playType);
            if (listinfo.get(position).getFile().getType() == 1) {

                Intent intent = new Intent(context, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + decrypted_link);
                intent.putExtra("id_file", listinfo.get(position).getUuid());
                intent.putExtra("type", playType);
                intent.putExtra("favVisibility", false);
                intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
                context.startActivity(intent);

            } else if (listinfo.get(position).getFile().getType() == 2) {

                Intent intent = new Intent(context, Dialog_Play_Voice.class);
                // No extras are passed; the URL reaches the voice dialog through preferences.
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypted_link);
                context.startActivity(intent);
            }

        } else {
            showdialog();
        }

    }

    /**
     * A non-null, non-empty HLS path wins and sets playType to hls. Otherwise the online path is
     * returned with playType online.
     */
    private String getPath(int position) {
        if (listinfo.get(position).getFile().getHls_path() != null && !listinfo.get(position).getFile().getHls_path().equals("")) {
            playType = TYPE_VIDEO.hls;
            return listinfo.get(position).getFile().getHls_path();
        }
        playType = TYPE_VIDEO.online;
        return listinfo.get(position).getFile().getOnline_path();

    }

    /**
     * Reports the view, then opens the picture viewer with a one-item list holding the plain link,
     * the key number, type 1 and this row's position.
     */
    private void intentToPic(String decrypted_link, int position) {
        String uuid = listinfo.get(position).getUuid();
        freeFileService.reqWatchImage(uuid);
        List<String> img = new ArrayList<>();
        img.add(decrypted_link);
        Intent intent_show_pic = new Intent(context, Act_ShowPic_adpter.class);
        intent_show_pic.putExtra("img_count", img.size());
        intent_show_pic.putExtra("img_position", position);
        intent_show_pic.putExtra("file_name", listinfo.get(position).getTitle());
        intent_show_pic.putExtra("token", decrypted_link);
        intent_show_pic.putStringArrayListExtra("img_url", (ArrayList<String>) img);
        intent_show_pic.putExtra("type", 1);
        intent_show_pic.putExtra("key_number", listinfo.get(position).getFile().getKeyNumber());
        context.startActivity(intent_show_pic);
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's layout space.
     */
    private void isLoadingDownload(View view, AVLoadingIndicatorView loading, Obj_Data data) {
        if (data.isLoadingDownload()) {
            view.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
        }
    }

    private void isLoadingOnline(View view, AVLoadingIndicatorView loading, Obj_Data data) {
        if (data.isLoadingOnline()) {
            view.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Matches by class name against ActivityManager.getRunningServices; Integer.MAX_VALUE asks for
     * every entry the system returns.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The path is decrypted now and captured as final, so confirm deletes using the link and uuid
     * of the row that was tapped.
     */
    private void showdialog_delete(int position, String uuid) {

        String decrypted_link = "";
        try {
            decrypted_link = decrypte_link(listinfo.get(position).getFile().getPath(), listinfo.get(position).getFile().getKeyNumber());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        final String link = decrypted_link;
        Dialog_CustomeInst = new Dialog_Custom(context, view -> onDeleteConfirm(link, position, uuid, view), view -> onDeleteCancel(view));
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Link and title go into fields that DownloadFileAsync and the external reader read later. The
     * preference picks between a reader choice sheet and opening locally.
     */
    private void show_pdffile(String decrypted_link,
                              List<Obj_Data> listinfo2,
                              int position) {
        decryptedLink = decrypted_link;
        fileTitle = listinfo2.get(position).getTitle();

        if (sharedPreference.isShowExternalPdf()) {
            showDialogPdfReader(position);
        } else {
            showLocal(position);
        }
    }

    /**
     * Login prompt; confirm goes to onLoginClick.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(context, view -> onLoginClick(view), new View.OnClickListener() {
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
     * Confirm dismisses and calls listener.Payment with the adapter's Active_price.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();
                listener.Payment(Active_price);
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Empty input returns empty. Otherwise the Base64 text is decoded and decrypted with
     * AES/CBC/PKCS5Padding, using key bytes from Global.getkt(keyNumber). Zero bytes are then
     * handled as the note below says, and the rest is read as UTF-8. Any crypto exception reaches
     * the caller, and every caller here only prints it.
     */
    public String decrypte_link(String old_link, int keyNumber) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        String new_link = "";

        if (old_link.isEmpty())
            return new_link;

        // getBytes uses the platform default charset.
        byte[] encryptedPath = old_link.getBytes();
        byte[] keyBytes = Global.getkt(keyNumber).getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        // AES accepts only 16, 24 or 32 key bytes, so getkt must supply one of those lengths or
        // init throws InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // A wrong key or corrupt input usually surfaces here as BadPaddingException or
        // IllegalBlockSizeException.
        byte[] originalPathBytes = cipher.doFinal(Base64.decode(encryptedPath, Base64.DEFAULT));
        byte[] decryptedPathBytes = originalPathBytes;
        if (decryptedPathBytes.length > 0) {
            int length = decryptedPathBytes.length;
            int padding_zero = 0;
            // every zero byte counts as padding and is cut from the end
            for (int i = length - 1; i >= 0; i--) {
                if (decryptedPathBytes[i] == 0) {
                    padding_zero++;

                }
            }
            if (padding_zero > 0) {
                byte[] copy = Arrays.copyOf(decryptedPathBytes, decryptedPathBytes.length - padding_zero);
                decryptedPathBytes = copy;
            }
        }


        // The remaining bytes become the link as UTF-8.
        new_link = new String(decryptedPathBytes, "UTF-8");
        return new_link;
    }

    /**
     * For the host: cancels the running decrypt task with interruption.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * The live list held by the adapter.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Stores references only and does not call notifyDataSetChanged, so the caller refreshes.
     */
    public void setData(List<Obj_Data> listinfo, String id_current_play, Obj_Model model_train, Obj_Model model_course) {
        this.listinfo = listinfo;
        this.model_train = model_train;

        this.model_course = model_course;

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any unknown view type falls to the payed-or-free layout.
        if (viewType == VIEWTYPE_BUY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);
            return new ViewHolderBuy(view);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);
            return new ViewHolderDownloaded(view);
        } else if (viewType == VIEWTYPE_LOCK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);
            return new ViewHolderLock(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);
            return new ViewHolderPayedOrFree(view);
        }

    }

    public void setInstallment_status(int installment_status) {
        this.installment_status = installment_status;
    }

    /**
     * Moves an item toward the download queue according to its status. -1 builds a new row at
     * status 0. 1 sets the stored status to 0 and returns. 2 deletes the stored row and inserts a
     * fresh one at 0 so the file downloads again. 0 or 3 only refresh. The shared tail finishes
     * the row, inserts it, closes the database opened in the branch, and sets the item to 0.
     */
    public void setStatus(int position, String token) {
        Obj_File caset_row;
        // The database stays open from here until the shared tail closes it.
        if (listinfo.get(position).getStatus() == -1) {
            dbAdapter.open();
            caset_row = new Obj_File();
            caset_row.setName(listinfo.get(position).getTitle());
            caset_row.setStatus(0);
            caset_row.setToken(token);
            caset_row.setImg(listinfo.get(position).getImagePath());
            caset_row.setName_course(model_course.get_title());
            caset_row.setName_train(model_train.get_title());
            caset_row.setId_course(model_course.get_uuid());
            caset_row.setSize(listinfo.get(position).getFile().getSize());
            caset_row.setTime(listinfo.get(position).getFile().getTime());
            caset_row.setType(listinfo.get(position).getFile().getType());
            caset_row.setId(listinfo.get(position).getUuid());
            caset_row.setSort(listinfo.get(position).getSort());
            caset_row.setId_train(model_train.get_uuid());
        } else if (listinfo.get(position).getStatus() == 1)//pause
        {

            dbAdapter.open();
            dbAdapter.UPDATE_STATUS_DOWNLOAD(token, 0);//0=na joman,1=pause,2=jomam,3=downloading
            dbAdapter.close();
            // The list status follows the database so the row rebinds as queued.
            listinfo.get(position).setStatus(0);
            notifyDataSetChanged();
            return;

        } else if (listinfo.get(position).getStatus() == 2)//joman
        {

            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(listinfo.get(position).getUuid());
            caset_row = new Obj_File();
            caset_row.setName(listinfo.get(position).getTitle());
            caset_row.setStatus(0);
            caset_row.setToken(token);
            caset_row.setName_course(model_course.get_title());
            caset_row.setImg(listinfo.get(position).getImagePath());
            caset_row.setName_train(model_train.get_title());
            caset_row.setId_course(model_course.get_uuid());
            caset_row.setSize(listinfo.get(position).getFile().getSize());
            caset_row.setTime(listinfo.get(position).getFile().getTime());
            caset_row.setType(listinfo.get(position).getFile().getType());
            caset_row.setId(listinfo.get(position).getUuid());
            caset_row.setId_train(model_train.get_uuid());
            caset_row.setSort(listinfo.get(position).getSort());
        } else {//0=start downloading
            notifyDataSetChanged();
            return;
        }
        caset_row.setUser_id(sharedPreference.get_uuid());

        caset_row.setImg_train(model_train.get_image_path());
        caset_row.setCourse_img(model_course.get_image_path());
        caset_row.setImg(listinfo.get(position).getImagePath());
        caset_row.setDescription(listinfo.get(position).getDescription());
        // Only prices "0" and "-2" reach this through insertFile, so parseInt succeeds.
        caset_row.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
        caset_row.setWatermarkable(listinfo.get(position).getFile().getWatermarkable());
        caset_row.setKeyNumber(listinfo.get(position).getFile().getKeyNumber());
        // Inserted while the database opened in the branch is still open.
        dbAdapter.INSERT_Files(caset_row);
        dbAdapter.close();
        listinfo.get(position).setStatus(0);//0=start downloading
        notifyDataSetChanged();

    }

    /**
     * Errors are printed, and configs then stays null.
     */
    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printPdf(String path) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(context.getString(R.string.app_name) + " Document", new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();
                callback.onLayoutFinished(info, true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (InputStream input = new FileInputStream(path);
                     OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * Output file in the public Downloads folder, named title plus extension. If the canonical
     * path leaves that folder, only the last name component is kept. A title "../x" with ".pdf"
     * becomes Downloads/x.pdf, while "a/b" stays Downloads/a/b.pdf because it remains inside. An
     * IOException also takes the fallback.
     */
    private File downloadsFile(String extension) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(base, fileTitle + extension);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath))
                return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(base, new File(fileTitle + extension).getName());
    }

    /**
     * Bottom sheet offering an external reader or the in-app viewer; the external option is hidden
     * when Global.cafebazaar equals "product". Both options rely on decryptedLink as set by
     * show_pdffile.
     */
    private void showDialogPdfReader(int position) {
        View bottomSheetView_download = LayoutInflater.from(context).inflate(R.layout.bottomsheet_pdfreader, null);
        bottomSheetView_download.findViewById(R.id.tvExternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uuid = listinfo.get(position).getUuid();
                freeFileService.reqWatchPdf(uuid);
                // Reports the view before handing the key number and plain link to the external
                // reader helper.
                Global.openWithExternalPdfReaderGarvidor(listinfo.get(position).getFile().getKeyNumber(), decryptedLink, context);
            }
        });
        //توی کافه بازار
        if ("product".equals(Global.cafebazaar)) {
            bottomSheetView_download.findViewById(R.id.tvExternal).setVisibility(View.GONE);
        }
        bottomSheetView_download.findViewById(R.id.tvLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocal(position);
            }
        });
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(bottomSheetView_download);
        mBottomSheetDialog.show();
    }

    /**
     * Reports the view, cancels any running task, then decrypts into the local PDF folder with
     * openMode 0, so that onPostExecute opens Pdfact.
     */
    private void showLocal(int position) {
        String uuid = listinfo.get(position).getUuid();
        freeFileService.reqWatchPdf(uuid);
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        openMode = 0;
        decryptType = TYPE_DECRYPT.PDF.getValue();
        downloadTask = new DownloadFileAsync(listinfo.get(position).getFile().getKeyNumber());
        downloadTask.execute("");
    }

    /**
     * Besides storing the listener, this creates the formatter, database adapter and preferences
     * that binding uses, so it must run before the first bind. The context must be an Activity or
     * the cast throws ClassCastException.
     */
    public void setListener(final OnclickListener listener) {
        this.listener = listener;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(context);
        act_inst = (Activity) context;
    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;
    }


    // Entry points for AdapterClickListener.
    public static void onDownloadedItemClick(Adapter_List_File_New adapter, int position, ViewHolderDownloaded holder, View view) {
        // Forwards to the private handler of the same name.
        adapter.onDownloadedItemClick(position, view);
    }

    /**
     * Forwards to onFavClick.
     */
    public static void bridgeOnBindViewHolder9(Adapter_List_File_New adapter, int position, ViewHolderDownloaded holder, View view) {
        adapter.onFavClick(position, holder, view);
    }

    /**
     * Forwards to onStopPlayConfirm. What opens depends on the current value of dialogFileType,
     * which dialog_stopservice normally sets.
     */
    public static void bridgeDialogStopservice12(Adapter_List_File_New adapter, String link, int position, View view) {
        adapter.onStopPlayConfirm(link, position, view);
    }

    /**
     * Tells reqFreeFile whether the request came from a download or from an online play.
     */
    public enum TYPE_FREE_FILE {
        PLAY_ONLINE,
        DOWNLOAD
    }

    /**
     * Supplied by the host through the constructor; every call comes from a tap handler or from
     * insertFile.
     */
    public interface IFreeFileService {
        /**
         * Receives the plain link, row position and a payed holder, plus playType, which is empty
         * for downloads.
         */
        void reqFreeFile(String id_file, String link, int position, ViewHolderPayedOrFree holderPayedOrFree, TYPE_FREE_FILE type, String playType);

        /**
         * Called before any PDF opens, locally or externally.
         */
        void reqWatchPdf(String id_file);

        /**
         * Called before the picture viewer opens.
         */
        void reqWatchImage(String id_file);
    }

    /**
     * Host callbacks for payment and favourites, registered through setListener.
     */
    public interface OnclickListener {
        /**
         * Receives Active_price from the gate or from the buy prompt.
         */
        void Payment(boolean active_price);

        void set_clicked_fav(int position, List<Obj_Data> listinfo, ImageView fav, AVLoadingIndicatorView pg_fav_file);
    }

    /**
     * String values stored in playType and sent to the video player as "type".
     */
    public interface TYPE_VIDEO {

        String online = "online";
        String encrypt_offline = "offline";
        String hls = "hls";
        String channel = "channel";
    }


    /**
     * Decrypts a local encrypted file into its destination while a horizontal progress dialog
     * runs. The destination is worked out twice, in doInBackground and in onPostExecute, from
     * decryptType and openMode. Both selections must therefore stay identical, and those fields
     * unchanged while the task runs.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        /**
         * Taken from the row at construction, so later row changes don't affect a running task.
         */
        public final int keyNumber;

        public DownloadFileAsync(int keyNumber) {
            this.keyNumber = keyNumber;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog for each task replaces the previous one in the field.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی فایل ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The stop button cancels through the downloadTask field, meaning the latest task.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    downloadTask.cancel(true);
                }
            });
            mProgressDialog.show();
        }

        @Override
        public String doInBackground(String... aurl) {

            // The source file is looked up by the encrypted-name form of decryptedLink, with
            // decryptType used as the file type.
            File from_file = Global.getProviderFindFile().getFileByType(
                    Global.namefileEncrtput(decryptedLink), decryptType);

            File saveDirEnc;
            // A PDF with openMode 0 always writes the same name in the local PDF folder,
            // overwriting the previous file; every other case writes into Downloads through
            // downloadsFile.
            if (decryptType == TYPE_DECRYPT.PDF.getValue()) {
                if (openMode == 0)
                    saveDirEnc = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf");
                else
                    saveDirEnc = downloadsFile(".pdf");
            } else if (decryptType == TYPE_DECRYPT.VIDEO.getValue())
                saveDirEnc = downloadsFile(".mp4");
            else if (decryptType == TYPE_DECRYPT.VOICE.getValue())
                saveDirEnc = downloadsFile(".mp3");
            else
                saveDirEnc = downloadsFile(".jpeg");

            InputStream input = null;
            try {
                OutputStream output;
                try {
                    input = new FileInputStream(from_file);
                    output = new FileOutputStream(saveDirEnc);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    output = null;
                }
                IvParameterSpec iv;

                iv = new IvParameterSpec("0000000000000000".getBytes());
                Cipher cipher;
                // The file key comes from Global.getkf, a different getter from the link key in
                // decrypte_link.
                SecretKeySpec skeySpec = new SecretKeySpec(Global.getkf(keyNumber).getBytes(), "AES");
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                // Mode 2 is Cipher.DECRYPT_MODE. CTR without padding keeps the output length equal
                // to the input length, so progress measured against the source size ends at 100.
                cipher.init(2, skeySpec, iv);

                InputStream inputCipherReader = new CipherInputStream(input, cipher);

                // Progress is bytes read over this size. After 1,048,576 of 5,000,000 bytes it
                // reports 20, because the long product 104,857,600 divided by 5,000,000 truncates
                // from 20.97.
                int size = (int) from_file.length();


                try {
                    // Reads at most 1 MiB per call; CipherInputStream may return fewer bytes.
                    byte data[] = new byte[1024 * 1024];
                    long total = 0;
                    int count = 0;
                    while ((count = inputCipherReader.read(data)) != -1) {
                        total += count;
                        publishProgress("" + (int) ((total * 100) / size));
                        output.write(data, 0, count);
                    }
                } finally {
                    inputCipherReader.close();
                    output.close();
                }
            } catch (Exception e) {

            }


            // The result is unused; onPostExecute checks the destination file instead.
            return null;
        }

        /**
         * Progress travels as text and is parsed back to an int for the dialog.
         */
        @Override
        public void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * Only the destination's existence is checked, so a partly written file still counts.
         */
        @Override
        public void onPostExecute(String unused) {
            // Dismissed first, whatever the outcome.
            mProgressDialog.dismiss();
            File saveDirFile;
            // Same destination choice as doInBackground.
            if (decryptType == TYPE_DECRYPT.PDF.getValue())
            {
                if (openMode == 0)
                    saveDirFile = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf");
                else
                    saveDirFile = downloadsFile(".pdf");
            } else if (decryptType == TYPE_DECRYPT.VIDEO.getValue())
                saveDirFile = downloadsFile(".mp4");
            else if (decryptType == TYPE_DECRYPT.VOICE.getValue())
                saveDirFile = downloadsFile(".mp3");
            else
                saveDirFile = downloadsFile(".jpeg");


            if (saveDirFile.exists()) {

                // Mode 0 opens Pdfact with no extras; mode 1 toasts and closes the bottom sheet if
                // one was shown.
                if (openMode == 0) {
                    Intent intent = new Intent(context, Pdfact.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, R.string.download, Toast.LENGTH_SHORT).show();
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            } else
                Toast.makeText(context, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Locked row with its price hidden. Both its item tap and its download button go through the
     * gate in onLockItemClick and onLockDownloadClick.
     */
    public class ViewHolderLock extends RecyclerView.ViewHolder {

        public ImageView image;
        public CustomTextView price;
        public CustomTextView title;
        public CustomTextView time;
        public RecyclerView tagList;
        public RelativeLayout item;
        public View middleView;
        public CustomTextView typeFile
                , download;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_file);
            price = (CustomTextView) itemView.findViewById(R.id.tv_price);
            title = (CustomTextView) itemView.findViewById(R.id.tv_title);
            time = (CustomTextView) itemView.findViewById(R.id.tv_time);
            LinearLayout ll_text = (LinearLayout) itemView.findViewById(R.id.ll_text);
            middleView = itemView.findViewById(R.id.view_middle);
            RelativeLayout rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tagList = (RecyclerView) itemView.findViewById(R.id.rv_list);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            RelativeLayout rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            typeFile = (CustomTextView) itemView.findViewById(R.id.tv_type_file);
            RelativeLayout rl_download = (RelativeLayout) itemView.findViewById(R.id.rl_download);
            download = (CustomTextView) itemView.findViewById(R.id.tv_download);
        }
    }

    /**
     * Buy row with the current price, a struck-through previous price and a buy button.
     */
    public class ViewHolderBuy extends RecyclerView.ViewHolder {

        public ImageView image;
        public CustomTextView price, displayPrice;
        public CustomTextView buy;
        public CustomTextView title;
        public CustomTextView time;
        public RecyclerView tagList;
        public RelativeLayout item;
        public View middleView;
        public CustomTextView typeFile;

        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_file);
            price = (CustomTextView) itemView.findViewById(R.id.tv_price);
            displayPrice = (CustomTextView) itemView.findViewById(R.id.tv_display_price);
            buy = (CustomTextView) itemView.findViewById(R.id.tvBuy);
            RelativeLayout rl_click_buy = (RelativeLayout) itemView.findViewById(R.id.rl_click_buy);
            LinearLayout ll_not_pay = (LinearLayout) itemView.findViewById(R.id.ll_notPay);
            RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            title = (CustomTextView) itemView.findViewById(R.id.tv_title);
            time = (CustomTextView) itemView.findViewById(R.id.tv_time);
            LinearLayout ll_text = (LinearLayout) itemView.findViewById(R.id.ll_text);
            middleView = itemView.findViewById(R.id.view_middle);
            RelativeLayout rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tagList = (RecyclerView) itemView.findViewById(R.id.rv_list);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            RelativeLayout rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            typeFile = (CustomTextView) itemView.findViewById(R.id.tv_type_file);
        }
    }

    /**
     * Downloaded row with favourite, delete, save, online play and a progress block, besides the
     * common views.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView fav;
        public AVLoadingIndicatorView favLoading;
        public RelativeLayout favLayout;
        public ImageView delete;
        public CustomTextView title;
        public CustomTextView time;
        public RecyclerView tagList;
        public RelativeLayout item;
        public View middleView;
        public CustomTextView typeFile,
                tv_online,
                download;
        public RelativeLayout downloadLayout;
        public RelativeLayout onlineLayout;
        public FrameLayout save;
        public LinearLayout present;
        public CustomTextView presentText;
        public ProgressBar progressBar;
        public AVLoadingIndicatorView pb_waiting_online;

        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_file);
            fav = (ImageView) itemView.findViewById(R.id.iv_fav);
            favLoading = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_fav);
            favLayout = (RelativeLayout) itemView.findViewById(R.id.rl_fav);
            delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            AVLoadingIndicatorView pb_delete = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_delete);
            RelativeLayout rl_delete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
            title = (CustomTextView) itemView.findViewById(R.id.tv_title);
            time = (CustomTextView) itemView.findViewById(R.id.tv_time);
            LinearLayout ll_text = (LinearLayout) itemView.findViewById(R.id.ll_text);
            middleView = itemView.findViewById(R.id.view_middle);
            RelativeLayout rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tagList = (RecyclerView) itemView.findViewById(R.id.rv_list);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            RelativeLayout rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            typeFile = (CustomTextView) itemView.findViewById(R.id.tv_type_file);
            downloadLayout = (RelativeLayout) itemView.findViewById(R.id.rl_download);
            onlineLayout = (RelativeLayout) itemView.findViewById(R.id.rl_online);
            tv_online = (CustomTextView) itemView.findViewById(R.id.tv_online);
            download = (CustomTextView) itemView.findViewById(R.id.tv_download);
            pb_waiting_online = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_waiting_online);
            save = (FrameLayout) itemView.findViewById(R.id.fl_save);
            present = (LinearLayout) itemView.findViewById(R.id.ll_present);
            presentText = (CustomTextView) itemView.findViewById(R.id.tv_present);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }



    /**
     * Payed or free row with download and online actions, each with its own spinner, plus a
     * progress block.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {

        public ImageView image;
        public CustomTextView price;
        public CustomTextView title;
        public CustomTextView time;
        public RecyclerView tagList;
        public RelativeLayout item;
        public View middleView;
        public CustomTextView typeFile, tv_download,
                tv_online;
        public RelativeLayout downloadLayout;
        public RelativeLayout onlineLayout;
        public LinearLayout present;
        public CustomTextView presentText;
        public ProgressBar progressBar;
        public AVLoadingIndicatorView pb_waiting, pb_waiting_online;


        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_file);
            price = (CustomTextView) itemView.findViewById(R.id.tv_price);
            title = (CustomTextView) itemView.findViewById(R.id.tv_title);
            time = (CustomTextView) itemView.findViewById(R.id.tv_time);
            LinearLayout ll_text = (LinearLayout) itemView.findViewById(R.id.ll_text);
            middleView = itemView.findViewById(R.id.view_middle);
            RelativeLayout rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tagList = (RecyclerView) itemView.findViewById(R.id.rv_list);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            RelativeLayout rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            typeFile = (CustomTextView) itemView.findViewById(R.id.tv_type_file);
            downloadLayout = (RelativeLayout) itemView.findViewById(R.id.rl_download);
            onlineLayout = (RelativeLayout) itemView.findViewById(R.id.rl_online);
            tv_online = (CustomTextView) itemView.findViewById(R.id.tv_online);
            tv_download = (CustomTextView) itemView.findViewById(R.id.tv_download);
            pb_waiting = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_waiting);
            pb_waiting_online = (AVLoadingIndicatorView) itemView.findViewById(R.id.pb_waiting_online);
            present = (LinearLayout) itemView.findViewById(R.id.ll_present);
            presentText = (CustomTextView) itemView.findViewById(R.id.tv_present);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }
}
