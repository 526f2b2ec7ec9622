/*
 * Binds a list of Obj_Message answers into item_answer rows: a circular avatar loaded by Glide
 * from the stored file URL plus the avatar path, the text, name and date, and a video or voice
 * control chosen by the attached file's type. Tapping video opens Act_VideoPlayer with the full
 * URL. Tapping voice opens Dialog_Play_Voice through a link saved in shared preferences, unless
 * PlayerService is already running; in that case a confirm dialog first stops the service. The
 * dialog lives in one field that the show, confirm and dismiss handlers share.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Answer extends RecyclerView.Adapter<Adapter_Answer.ItemViewHolder> {

    private Context continst;
    /**
     * Holds the caller's list object itself, so clear() empties the caller's list too, and changes
     * made elsewhere show up on the next bind.
     */
    private List<Obj_Message> listinfo;
    private int status;
    private ClsSharedPreference sharedPreference;
    /**
     * Assigned by showdialog and dismissed by both dialog handlers; it is null until the first
     * confirm dialog is shown.
     */
    private Dialog_Custom Dialog_CustomeInst;


    public Adapter_Answer(Context continst, List<Obj_Message> listinfo, int status) {
        this.continst = continst;
        this.listinfo = listinfo;
        this.status = status;
        sharedPreference = new ClsSharedPreference(continst);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_answer, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The avatar is resized on every bind, since a recycled holder keeps its old layout
        // params.
        setsize(holder);
        // The URL is the stored base from ClsSharedPreference joined to the message's avatar path,
        // cropped to a circle, with the user placeholder shown while it loads.
        Glide.with(continst).load(sharedPreference.get_file_url()+listinfo.get(position).getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.ic_user_placeholder).dontAnimate().into(holder.avatarImage);
        holder.contentText.setText(listinfo.get(position).getDescription());
        holder.nameText.setText(listinfo.get(position).getFull_name());
        holder.dateText.setText(listinfo.get(position).getDate());
        setType(position, holder);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();

    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method for
     * the RecyclerView to redraw.
     */
    public void setData(List<Obj_Message> list) {
        this.listinfo = list;
    }

    /**
     * getFile() must be non-null for every item. Type 1 shows only the video control, 2 only the
     * voice control and -1 neither; any other value leaves both layouts as they were, which on a
     * recycled holder is the previous row's state.
     */
    public void setType(int position, ItemViewHolder holder) {

        if (listinfo.get(position).getFile().getType() == 1) {
            holder.playVideoLayout.setVisibility(View.VISIBLE);
            holder.playVoiceLayout.setVisibility(View.GONE);
        } else if ((listinfo.get(position).getFile().getType() == 2)) {
            holder.playVoiceLayout.setVisibility(View.VISIBLE);
            holder.playVideoLayout.setVisibility(View.GONE);
        } else if ((listinfo.get(position).getFile().getType() == -1)) {
            holder.playVoiceLayout.setVisibility(View.GONE);
            holder.playVideoLayout.setVisibility(View.GONE);

        }

        // The listeners capture position at bind time and are replaced on each bind, so they use
        // the index this holder was last bound to.
        holder.playVideoText.setOnClickListener(view -> onPlayVideo(position,view));

        holder.playVoiceText.setOnClickListener(view -> onPlayVoice(position,view));
    }

    public void setsize(ItemViewHolder itemViewHolder) {
        ViewGroup.LayoutParams layoutParams = itemViewHolder.avatarImage.getLayoutParams();
        // Both sides are an eighth of Global.getSizeScreen; if it returns 1080, the avatar becomes
        // 135 by 135 pixels.
        layoutParams.width = Global.getSizeScreen(continst) / 8;
        layoutParams.height = Global.getSizeScreen(continst) / 8;
        itemViewHolder.avatarImage.setLayoutParams(layoutParams);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {

        ActivityManager activityManager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running services and matches by fully qualified class name; Integer.MAX_VALUE
        // asks for the whole list.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Empties the shared list in place without notifying the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }



    private void onPlayVideo(int position,View view){
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        // The player receives the full URL under "file_name" with "type" set to "online".
        intent.putExtra("file_name", sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
        intent.putExtra("type", "online");
        continst.startActivity(intent);
    }

    private void onPlayVoice(int position,View view){
        // Dialog_Play_Voice gets its URL through setLinkVoiceComment rather than an intent extra,
        // so the preference is written before startActivity.
        if (!(isMyServiceRunning(garvidor.companyapp.training.Service.PlayerService.class))) {
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
            continst.startActivity(intent);
        } else {
            // While PlayerService runs, the user is asked to confirm stopping it first.
            showdialog(position);
        }
    }

    private void onStopServiceAndPlayVoice(int position,View view){
        // The confirm dialog closes first; if the service has stopped in the meantime, nothing
        // else happens.
        Dialog_CustomeInst.dismiss();
        if ((isMyServiceRunning(garvidor.companyapp.training.Service.PlayerService.class))) {
            Intent intent_stop = new Intent(continst, PlayerService.class);
            // The stop request travels as an intent action through startService to the running
            // PlayerService, and then the voice dialog opens with this row's link stored.
            intent_stop.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent_stop);
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
            continst.startActivity(intent);
        }
    }

    // Static entry points called by the shared click listeners.
    public static void dismissDialog(Adapter_Answer host, View v) {
        // Requires a dialog to have been shown on host, since onDismissDialog dereferences
        // Dialog_CustomeInst.
        host.onDismissDialog(v);
    }

    private void onDismissDialog(View view){
        Dialog_CustomeInst.dismiss();
    }

    private void showdialog(int position){
        // OK runs onStopServiceAndPlayVoice for this row and cancel only dismisses; each call
        // creates a new dialog and overwrites the field.
        Dialog_CustomeInst = new Dialog_Custom(continst,view -> onStopServiceAndPlayVoice(position,view),view -> onDismissDialog(view));
        // Fixed message, OK label, title and cancel label texts are set before showing.
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView contentText;
        public TextView dateText;

        public ImageView avatarImage;
        public TextView playVideoText;
        public ConstraintLayout playVideoLayout;
        public TextView playVoiceText;
        public ConstraintLayout playVoiceLayout;


        public ItemViewHolder(@NonNull View view) {
            super(view);
            // View lookups happen once per holder, not on every bind.
            _bindViews(view);
        }

        private void _bindViews(View view) {

            avatarImage = view.findViewById(R.id.iv_admin);

            nameText = view.findViewById(R.id.tv_name);

            dateText = view.findViewById(R.id.tv_date);

            playVideoText = view.findViewById(R.id.tv_play_video);
            playVideoLayout = view.findViewById(R.id.cl_play_video);

            playVoiceText = view.findViewById(R.id.tv_play_voice);
            playVoiceLayout = view.findViewById(R.id.cl_play_voice);

            contentText = view.findViewById(R.id.tv_content);

        }
    }
}
