/*
 * Shows a list of warranty entries in a RecyclerView and opens the file attached to each row. The
 * list comes in through setData. onBindViewHolder fills each row with the product name and date,
 * then picks a label, an icon and a click handler from the file's type code. The handlers open a
 * screen for the file: a voice player activity, a video player, a PDF viewer or download list, or
 * an image viewer. Voice playback first checks whether PlayerService is running; if it is, a
 * Dialog_Custom kept in a field asks whether to stop it before playing.
 */
package garvidor.companyapp.training.Base_Partion.Warranty.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_GalleryList;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The Context must be an Activity for the PDF download path, which casts it to call
 * overridePendingTransition. The list stays null until setData is called, and getItemCount reads
 * its size.
 */
public class Adapter_Warranty extends RecyclerView.Adapter<Adapter_Warranty.ViewHolder> {

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_WarrantyList> listinfo;
    /**
     * Set only by showdialog, which builds a new Dialog_Custom for each prompt.
     * stopServiceAndPlayVoice and dismissDialog dismiss whichever dialog was shown last, so they
     * must run only after showdialog.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private final Resources resData;


    /**
     * Every branch sets the visibility of bottomView again, because recycled holders keep the
     * state from their last row. playText's text and fileTimeText's visibility are changed by the
     * PDF and picture branches, and the voice and video branches restore them.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Name and date are set for every row before any file check, so they still show when the
        // bottom file area is hidden.
        holder.nameText.setText(listinfo.get(position).getProduct_name());
        holder.timeText.setText(listinfo.get(position).getCreated_at());

        // A row without a file object hides the whole bottom area through the final else.
        if (listinfo.get(position).getFile()!=null){
            if (listinfo.get(position).getFile().getType() == 2) {
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.fileTimeText.setVisibility(View.VISIBLE);
                holder.playText.setText(holder.defaultPlayText);
                // An empty path hides the icon and blanks the type and duration labels, but the
                // click listener below is still attached, so tapping play calls the handler with
                // the empty path.
                if (listinfo.get(position).getFile().getPath().equals("")) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.typeText.setText("");
                    holder.fileTimeText.setText("");
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_voice_file);
                    holder.typeText.setText("فایل صوتی");
                    holder.fileTimeText.setText("مدت: " + listinfo.get(position).getFile().getTime());
                }
                // The lambda captures the position passed to this bind, so when tapped the handler
                // reads whatever item is at that index. After the list changes, rows must be
                // rebound for the handlers to stay in step with the items.
                holder.playText.setOnClickListener(view -> playVoice(position, view));
            } else if (listinfo.get(position).getFile().getType() == 1) {
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.fileTimeText.setVisibility(View.VISIBLE);
                holder.playText.setText(holder.defaultPlayText);
                if (listinfo.get(position).getFile().getPath().equals("")) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.typeText.setText("");
                    holder.fileTimeText.setText("");
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_cinema);
                    holder.typeText.setText("فایل ویدئویی");
                    holder.fileTimeText.setText("مدت: " + listinfo.get(position).getFile().getTime());
                }
                holder.playText.setOnClickListener(view -> playVideo(position, view));
            } else if (listinfo.get(position).getFile().getType() == 3) {
                holder.bottomView.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getFile().getPath().equals("")) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.typeText.setText("");
                    holder.fileTimeText.setText("");
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_pdf_white_18dp);
                    holder.typeText.setText("فایل متنی");
                    // Example: a file of type 3 with path "a.pdf" gets the PDF icon and the show
                    // label, has its duration hidden and wires openPdf. The same type with path ""
                    // hides the icon but still wires openPdf.
                    holder.playText.setText("نمایش ");
                    holder.fileTimeText.setText("");
                    holder.fileTimeText.setVisibility(View.GONE);
                }
                holder.playText.setOnClickListener(view -> openPdf(position, view));
            } else if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath()!=null) {
                holder.bottomView.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getFile().getPath().equals("")) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.typeText.setText("");
                    holder.fileTimeText.setText("");
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_photo);
                    holder.typeText.setText("فایل تصویری");
                    holder.playText.setText("نمایش تصویر");
                    holder.fileTimeText.setText("");
                    holder.fileTimeText.setVisibility(View.GONE);
                }
                holder.playText.setOnClickListener(view -> showPicture(position, view));
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }else {
            holder.bottomView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // layout must contain every id that ViewHolder._bindViews looks up.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_warranty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only stores the context and builds the preference and database helpers; the data must be
     * supplied afterwards through setData.
     */
    public Adapter_Warranty(Context continst) {
        this.continst = continst;
        resData = continst.getResources();
        dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Scans the running services, with Integer.MAX_VALUE as the limit, and compares fully
     * qualified class names. It returns true on the first match and false if none matches.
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

    /**
     * The voice player activity gets its link from shared preferences, not an intent extra, so the
     * full URL (preference base URL plus item path) is stored before the activity starts. If
     * PlayerService is already running, nothing plays and the confirm dialog is shown instead.
     */
    private void playVoice(int position, View view) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            continst.startActivity(intent);
        } else {
           showdialog(position);
        }
    }

    /**
     * Builds the address the same way as playVoice, base URL plus path, and passes type "online"
     * to Act_VideoPlayer.
     */
    private void playVideo(int position, View view) {
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", "online");
        continst.startActivity(intent);
    }

    /**
     * Looks for a local copy under the name Global.namefileEncrtput makes from the path, searched
     * by the file's type. If the copy exists, the PDF viewer opens it by that name.
     */
    private void openPdf(int position, View view) {
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()), listinfo.get(position).getFile().getType());
        if (file != null && file.exists()) {
            Intent intent = new Intent(continst, Pdfact.class);
            intent.putExtra("file_path_warranty", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
            continst.startActivity(intent);
        } else {
            // With no local copy, a download record is created with a random id from 0 to
            // 999999998, status 0, the server path as token, and the user id. Size, time, type and
            // sort are copied from the item. The same id goes to Act_ListDownload so that screen
            // can find the record. dbAdapter is opened before INSERT_Files and closed right after.
            Random x = new Random();
            int contractID = x.nextInt(999999999);
            String id_file = String.valueOf(contractID);
            dbAdapter.open();
            Obj_File file_db = new Obj_File();
            file_db.setName(listinfo.get(position).getProduct_name());
            file_db.setStatus(0);
            file_db.setToken(listinfo.get(position).getFile().getPath());
            file_db.setSize(listinfo.get(position).getFile().getSize());
            file_db.setTime(listinfo.get(position).getFile().getTime());
            file_db.setType(listinfo.get(position).getFile().getType());
            file_db.setId(id_file);
            file_db.setSort(listinfo.get(position).getFile().getSort());
            file_db.setImg("");
            file_db.setUser_id(sharedPreference.get_uuid());
            file_db.setIs_free(0);
            dbAdapter.INSERT_Files(file_db);
            dbAdapter.close();
            // The scale animation override below applies to this transition and needs continst to
            // be an Activity.
            Intent intent = new Intent(continst, Act_ListDownload.class);
            intent.putExtra("id_file", id_file);
            continst.startActivity(intent);
            ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    /**
     * Unlike voice and video, the image path is passed as is, without the base file URL. It goes
     * as a one-item list with count 1 and start position 0.
     */
    private void showPicture(int position, View view) {
        Intent intent_imageShow = new Intent(continst, Act_ShowPic_adpter.class);
        intent_imageShow.putExtra("img_count", 1);
        intent_imageShow.putExtra("img_position", 0);
        ArrayList<String> il = new ArrayList<>();
        il.add(listinfo.get(position).getFile().getPath());
        intent_imageShow.putStringArrayListExtra("img_url", il);
        continst.startActivity(intent_imageShow);
    }

    /**
     * The dialog is dismissed first, then the running check is repeated, so nothing plays if the
     * service has already stopped by itself. Otherwise the stop action is sent to PlayerService,
     * and the voice player opens after the link is stored as in playVoice.
     */
    private void stopServiceAndPlayVoice(int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent_stop = new Intent(continst, PlayerService.class);
            intent_stop.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent_stop);
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            continst.startActivity(intent);
        }
    }

    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

    // Entry points used by the click listener classes to reach the private handlers
    public static void stopServiceAndPlayVoice(Adapter_Warranty adapter, int position, View view) {
        adapter.stopServiceAndPlayVoice(position, view);
    }

    public static void playVoice(Adapter_Warranty adapter, int position, View view) {
        adapter.playVoice(position, view);
    }

    public static void playVideo(Adapter_Warranty adapter, int position, View view) {
        adapter.playVideo(position, view);
    }

    public static void openPdf(Adapter_Warranty adapter, int position, View view) {
        adapter.openPdf(position, view);
    }

    public static void showPicture(Adapter_Warranty adapter, int position, View view) {
        adapter.showPicture(position, view);
    }

    public static void dismissDialog(Adapter_Warranty adapter, View view) {
        adapter.dismissDialog(view);
    }

    /**
     * OK runs stopServiceAndPlayVoice for the same position and cancel only dismisses. The dialog
     * goes into Dialog_CustomeInst so both handlers can close it.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> stopServiceAndPlayVoice(position, view), view -> dismissDialog(view));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Returns the adapter's own list reference, so edits through it change what the adapter shows;
     * it is null before setData.
     */
    public List<Obj_WarrantyList> getData() {
        return listinfo;
    }

    /**
     * Keeps the given list without copying and without notifying the RecyclerView, so callers must
     * notify a change before rows refresh.
     */
    public void setData(List<Obj_WarrantyList> listinfo) {
        this.listinfo = listinfo;
    }

    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_GalleryList> dataAdapter);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView  nameText;
        public TextView typeText;
        public TextView fileTimeText;
        public TextView timeText;
        public TextView playText;
        public View bottomView;
        public CharSequence defaultPlayText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            nameText = itemView.findViewById(R.id.tvName);
            timeText = itemView.findViewById(R.id.tvTime);
            typeText = itemView.findViewById(R.id.tvTypeFile);
            fileTimeText = itemView.findViewById(R.id.tvTimeFile);
            iconImage = itemView.findViewById(R.id.ivIcon);
            playText = itemView.findViewById(R.id.tvPlay);
            // Keeps the play label as inflated, so the voice and video branches can restore it
            // after a PDF or picture row changed it on this recycled holder.
            defaultPlayText = playText.getText();
            bottomView = itemView.findViewById(R.id.clBottomView);
        }
    }
}
