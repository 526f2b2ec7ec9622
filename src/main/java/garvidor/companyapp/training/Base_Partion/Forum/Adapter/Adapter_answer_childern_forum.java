/*
 * Binds a list of Obj_Answers replies into forum rows showing avatar, name, date, text, like and
 * dislike counts, and an optional attached file. setData must be called before the RecyclerView
 * asks for items, since getItemCount and every bind read that list. Like and dislike taps reach
 * the OnclickListener only for logged-in users; guests get a login prompt instead. Voice playback
 * goes through onPlayVoice and onStopVoiceAndPlay, which check whether PlayerService is running
 * and share the one Dialog_CustomeInst field with the login prompt.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_answer_childern_forum extends RecyclerView.Adapter<Adapter_answer_childern_forum.ItemViewHolder> {

    /**
     * Rows to show. It is null until setData runs, and getItemCount dereferences it, so setData
     * must come first. This same list object is handed to the vote callbacks.
     */
    private List<Obj_Answers> listinfo;
    /**
     * Used to inflate rows, load images with Glide, read colors and start activities and services.
     */
    private Context continst;
    /**
     * Supplies the base file URL put in front of avatar, video and voice paths, the login state
     * checked on vote taps, and the voice link handoff to Dialog_Play_Voice.
     */
    private ClsSharedPreference sharedPreference;
    /**
     * Read when a vote is tapped, not when the row is bound, so a later setListener call still
     * reaches rows that are already bound.
     */
    private OnclickListener listener;
    private int status;
    /**
     * One dialog slot shared by showdialog and showdialogin; each call replaces it, and
     * onStopVoiceAndPlay dismisses whatever it holds at that moment.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView date, description, name, dislikeCount, likeCount;
        public ImageView avatar;

        public AVLoadingIndicatorView likeProgress, dislikeProgress;
        public final Adapter_answer_childern_forum.OnclickListener listener;
        public ConstraintLayout bottomView;
        public ImageView icon;
        public TextView playButton;
        public TextView fileType;
        public TextView fileTime;

        public ItemViewHolder(View itemView, Adapter_answer_childern_forum.OnclickListener listener) {
            super(itemView);
            _bindViews(itemView);
            this.listener = listener;
        }

        /**
         * Every id must exist in item_childeren_single_forum; otherwise findViewById leaves the
         * field null and binding fails when that field is used.
         */
        private void _bindViews(View v) {
            avatar = v.findViewById(R.id.iv_admin);
            name = v.findViewById(R.id.tv_name);
            likeCount = v.findViewById(R.id.tv_count_like);
            dislikeCount = v.findViewById(R.id.tv_count_dislike);
            likeProgress = v.findViewById(R.id.progress_like);
            dislikeProgress = v.findViewById(R.id.progress_dislike);
            date = v.findViewById(R.id.tv_date);
            description = v.findViewById(R.id.tv_desc);
            bottomView = v.findViewById(R.id.clBottomView);
            icon = v.findViewById(R.id.ivIcon);
            fileType = v.findViewById(R.id.tvTypeFile);
            fileTime = v.findViewById(R.id.tvTimeFile);
            playButton = v.findViewById(R.id.tvPlay);
        }

        // Returns the dislike counter view.
        public TextView like(){
            return dislikeCount;
        }
    }

    @Override
    public Adapter_answer_childern_forum.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_childeren_single_forum, parent, false);
        return new Adapter_answer_childern_forum.ItemViewHolder(itemView, listener);
    }


    /**
     * Only stores the context and builds the preference helper; the data and listener arrive later
     * through setData and setListener.
     */
    public Adapter_answer_childern_forum(Context context) {
        continst = context;
        sharedPreference = new ClsSharedPreference(continst);
        Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
    }

    /**
     * Scans the services ActivityManager reports as running and compares fully qualified class
     * names, so a service matches only by its exact getName() value. Integer.MAX_VALUE asks for
     * the whole list rather than a capped count.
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
     * Shows or hides the attachment strip for a row. A file counts as present only when it is
     * non-null and its path is neither null nor empty.
     */
    private void setFileView(ItemViewHolder holder, int position) {
        Obj_File file = listinfo.get(position).getFile();
        if (file != null && file.getPath() != null && !file.getPath().equals("")) {
            holder.bottomView.setVisibility(View.VISIBLE);
            // Type 2 is voice: the play button hands this adapter, the file, the position and mode
            // 6 to the Course package's AdapterClickListener.
            if (file.getType() == 2) {
                holder.icon.setImageResource(R.drawable.ic_voice_file);
                holder.fileType.setText("فایل صوتی");
                holder.fileTime.setVisibility(View.VISIBLE);
                holder.fileTime.setText("مدت: "+ file.getTime());
                holder.playButton.setText(R.string.playfile);
                holder.playButton.setOnClickListener(new garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener(this, file, position, 6));
            }
            else if (file.getType() == 1) {
                holder.icon.setImageResource(R.drawable.ic_cinema);
                holder.fileType.setText("فایل ویدئویی");
                holder.fileTime.setVisibility(View.VISIBLE);
                holder.fileTime.setText("مدت: "+ file.getTime());
                holder.playButton.setText(R.string.playfile);

                holder.playButton.setOnClickListener(view -> {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", sharedPreference.get_file_url() + file.getPath());
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);
                });
            }
            else{
                holder.icon.setImageResource(R.drawable.ic_photo);
                holder.fileType.setText("فایل تصویری");
                // Images have no duration; hiding the time view keeps a recycled holder from
                // showing a previous row's duration.
                holder.fileTime.setVisibility(View.GONE);
                holder.playButton.setText("نمایش تصویر");
                holder.playButton.setOnClickListener(view -> {
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 0);

                    ArrayList<String> images = new ArrayList<>();
                    // The raw path goes in unchanged, without the file URL prefix used for video
                    // and voice, as a one-item list with count 1 and start index 0.
                    images.add(file.getPath());

                    intent.putStringArrayListExtra("img_url", images);
                    continst.startActivity(intent);
                });
            }
        }else {
            // Hiding is required because holders are recycled; a row without a file would
            // otherwise keep the strip of an earlier row.
            holder.bottomView.setVisibility(View.GONE);
        }
    }

    // Static entry points called by the shared click listeners.
    public static void playVoice(Adapter_answer_childern_forum adapter, Obj_File file, int position, View view) {
        adapter.onPlayVoice(file, position);
    }

    public static void stopVoiceAndPlay(Adapter_answer_childern_forum adapter, int position, View view) {
        adapter.onStopVoiceAndPlay(position);
    }

    private void onPlayVoice(Obj_File file, int position) {
        // Only one player may run at a time; ask to close the running one first
        if (!isMyServiceRunning(PlayerService.class)) {
            // Dialog_Play_Voice gets no extras; the URL reaches it only through the preference set
            // by setLinkVoiceComment.
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + file.getPath());
            continst.startActivity(intent);
        } else {
            showdialog(position);
        }
    }

    /**
     * Dismisses the prompt held in Dialog_CustomeInst, so showdialog must have run first. If
     * PlayerService has already stopped by now, no voice dialog is opened.
     */
    private void onStopVoiceAndPlay(int position) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            // The stop is a custom action sent to PlayerService; startService returns at once, so
            // the new voice dialog opens without waiting for the old playback to end.
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent);
            Intent intent2 = new Intent(continst, Dialog_Play_Voice.class);
            // The voice URL is rebuilt from listinfo at the given position instead of being passed
            // in, so that row must still hold the file.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            continst.startActivity(intent2);
        }
    }

    /**
     * Builds the close-player prompt; its confirm action is the Bascket package's
     * AdapterClickListener carrying position, mode 4 and this adapter, while cancel only
     * dismisses.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener(position, 4, this), v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Login prompt for guests: the first action dismisses and opens Act_Login, the second only
     * dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst =
                new Dialog_Custom(continst,
                        v -> {
                            Dialog_CustomeInst.dismiss();
                            Intent intent =
                                    new Intent(continst, Act_Login.class);
                            continst.startActivity(intent);

                        },
                        v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in the adapter.
     */
    public List<Obj_Answers> getData() {
        return listinfo;
    }

    @Override
    public void onBindViewHolder(Adapter_answer_childern_forum.ItemViewHolder holder, int position) {

        // The avatar is resized on every bind to one eighth of Global.getSizeScreen; for a value
        // of 1080, integer division gives 135 for both width and height.
        ViewGroup.LayoutParams params=  holder.avatar.getLayoutParams();
        params.width=  Global.getSizeScreen(continst)/8;
        params.height=  Global.getSizeScreen(continst)/8;
        holder.avatar.setLayoutParams(params);

        // The avatar URL is the file base plus the row's avatar path. circleCrop rounds it,
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, and the
        // placeholder shows while loading.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+ listinfo.get(position).getAvatar())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.avatar);

        holder.name.setText(listinfo.get(position).getFull_name());
        holder.date.setText(listinfo.get(position).getDate());
        holder.description.setText(listinfo.get(position).getDescription());
        setFileView(holder, position);
        holder.likeCount.setText("" + listinfo.get(position).getLikes_count());
        holder.dislikeCount.setText("" + listinfo.get(position).getDisLikes_count());

        // Vote state -1 highlights dislike in red, 1 highlights like in green, and any other value
        // resets both to gray. Each branch sets both views because a recycled holder may still
        // carry the previous row's colors.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));

        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.green_049901));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));

        } else {

            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);

        }
        holder.dislikeCount.setText("" + listinfo.get(position).getDisLikes_count());
        holder.likeCount.setText("" + listinfo.get(position).getLikes_count());
        // Login is checked at tap time, not bind time. The callback gets the position captured at
        // this bind, the row's getParentPosition, the whole list, both counters and the like
        // progress indicator.
        holder.likeCount.setOnClickListener(v -> {
            if (sharedPreference.isLoggedIn())
                listener.OnclickLikechilderen(position,listinfo.get(position).getParentPosition(),listinfo, holder.likeCount,holder.dislikeCount, holder.likeProgress);
            else
                showdialogin();
        });
        // Same as the like tap, but passes dislikeProgress as the indicator.
        holder.dislikeCount.setOnClickListener(v -> {
            if (sharedPreference.isLoggedIn())
                listener.Onclickdislikechilderen(position,listinfo.get(position).getParentPosition(),listinfo, holder.likeCount,holder.dislikeCount, holder.dislikeProgress);
            else
                showdialogin();
        });
    }


    @Override
    public int getItemCount() {
        // Throws if setData was never called, since listinfo starts out null.
        return listinfo.size();
    }

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView, so any refresh
     * is left to the caller.
     */
    public void setData(List<Obj_Answers> listinfo) {
        this.listinfo = listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for vote taps. array_position carries the row's getParentPosition value, and each
     * call gets both counter views plus the progress indicator of the button that was pressed.
     */
    public interface OnclickListener {

        void OnclickLikechilderen(int position, int array_position, List<Obj_Answers> data, TextView likeCount, TextView dislikeCount, AVLoadingIndicatorView progress);
        void Onclickdislikechilderen(int position, int array_position, List<Obj_Answers> data, TextView likeCount, TextView dislikeCount, AVLoadingIndicatorView progress);
    }


}
