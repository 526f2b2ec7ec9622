/*
 * Shows one forum thread as a scrolling list in which each row is an answer with its author, text,
 * attached media, like and dislike counters and a nested list of child answers. The host must call
 * setData, then setListener and setListenerchilderen, before the list is shown, because binding
 * reads listinfo and the click handlers call listener directly. Like and dislike taps, on both
 * rows and child rows, are passed to the outer OnclickListener, which is handed the target views
 * so it can update them. Media taps open a player, video or picture screen. One shared
 * Dialog_Custom field holds the login prompt or the close-player prompt, whichever was shown last.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;


/**
 * Also implements the child adapter's click interface, so child answer taps can be passed on with
 * both the child index and the parent row index.
 */
public class Adapter_Froum_Single extends RecyclerView.Adapter<Adapter_Froum_Single.ItemViewHolder> implements Adapter_answer_childern_forum.OnclickListener {
    /**
     * These three fields are replaced on every bind that has child answers, so they only hold the
     * values from whichever row was bound last.
     */
    private Adapter_answer_childern_forum adapter_answer_childern_forum;
    private List<Obj_Answers> listinfo;
    private List<Obj_Answers> listinfoAnswer;
    /**
     * Flags copied into the answer-create intent, telling that screen which media types it may
     * send; they are set through setSendMedia.
     */
    public boolean send_audio;
    public boolean send_video;
    public boolean send_image;
    private LinearLayoutManager mLayoutManager;
    private OnclickListener listener;
    private Context continst;
    private Adapter_answer_childern_forum.OnclickListener listenerchideren;
    private ClsSharedPreference sharedPreference;
    /**
     * The parent row index is written onto each child answer object during binding rather than
     * kept in this field.
     */
    private int parentPosition;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Comes from setData and is passed to the answer-create screen along with the row's own uuid.
     */
    private String messageTitle_uuid;


    /**
     * Each method receives the shared list and the row's TextViews and progress indicator, so the
     * implementer can show progress and rewrite the counts itself after the server responds.
     */
    public interface OnclickListener {

        void OnclickLike(int position, final List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, final AVLoadingIndicatorView progress_load);

        void OnclickLikeChild(int position, int position_child, final List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, final AVLoadingIndicatorView progress_load);

        void Onclickdislike(final int position, final List<Obj_Answers> list, final TextView tv_like, final TextView tv_dislike, final AVLoadingIndicatorView progress_dislike);

       void OnclickdislikeChild(int position, int position_child, final List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, final AVLoadingIndicatorView progress_load);

    }

    /**
     * Passes a child like on to the outer listener unchanged; position is the parent row index the
     * child adapter reports.
     */
    @Override
    public void OnclickLikechilderen(int position, int position_child, List<Obj_Answers> listinfo_p, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progress_load) {

        listener.OnclickLikeChild(position, position_child, listinfo_p, tv_like, tv_dislike, progress_load);
    }

    /**
     * Same pass-through as the like case, for a child dislike.
     */
    @Override
    public void Onclickdislikechilderen(int position, int position_child, List<Obj_Answers> listinfo, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progress_load) {
        listener.OnclickdislikeChild(position, position_child, listinfo, tv_like, tv_dislike, progress_load);

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public OnclickListener itemListener;

        /**
         * Any exception thrown while looking up views is only printed, so a layout without one of
         * these ids yields a holder whose missing fields are null.
         */
        public ItemViewHolder(View v, OnclickListener listener) {
            super(v);
            try {
                _bindViews(v);
                itemListener = listener;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ImageView iv_user;
        public TextView tv_name;
        public TextView tv_date;
        public TextView tv_desc;
        public TextView tv_answer;
        public TextView tv_dislike;
        public TextView tv_like;
        public RecyclerView rv_answer;
        public AVLoadingIndicatorView progress_dislike;
        public AVLoadingIndicatorView progress_like;
        public ConstraintLayout clBottomView;
        public ImageView ivIcon;
        public TextView tvTypeFile;
        public TextView tvTimeFile;
        public TextView tvPlay;

        private void _bindViews(View v) {
            iv_user = (ImageView) v.findViewById(R.id.iv_user);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_desc = (TextView) v.findViewById(R.id.tv_desc);
            tv_answer = (TextView) v.findViewById(R.id.tv_ansewer);
            tv_dislike = (TextView) v.findViewById(R.id.tv_dislike);
            tv_like = (TextView) v.findViewById(R.id.tv_like);
            rv_answer = (RecyclerView) v.findViewById(R.id.rv_answer);
            progress_dislike = (AVLoadingIndicatorView) v.findViewById(R.id.progress_dislike);
            progress_like = (AVLoadingIndicatorView) v.findViewById(R.id.progress_like);
            clBottomView = ( ConstraintLayout ) v.findViewById(R.id.clBottomView);
            ivIcon = ( ImageView ) v.findViewById(R.id.ivIcon);
            tvTypeFile = ( TextView ) v.findViewById(R.id.tvTypeFile);
            tvTimeFile = ( TextView ) v.findViewById(R.id.tvTimeFile);
            tvPlay = ( TextView ) v.findViewById(R.id.tvPlay);

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_forum, parent, false);

        return new ItemViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Resizes the avatar before Glide loads into it, so the request is made against the final
        // size.
        setsize(holder);
        holder.tv_name.setText(listinfo.get(position).getFull_name());
        holder.tv_desc.setText(listinfo.get(position).getDescription());
        holder.tv_date.setText(listinfo.get(position).getDate());

        // Avatar paths are relative and are joined to the base file URL from shared preferences;
        // the placeholder shows until the load finishes or if it fails.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder)
                .circleCrop().dontAnimate().into(holder.iv_user);
        setFileView(holder, position);

        // The lambda keeps the bind-time position, so the answer screen is opened for the row's
        // uuid as it was at that bind.
        holder.tv_answer.setOnClickListener(v -> openAnswerCreate(position, v));
        // A nested list is built only when the answer has children; otherwise the recycled
        // RecyclerView is hidden so a previous row's children don't show.
        if (listinfo.get(position).getAnswer().size() > 0) {
            holder.rv_answer.setVisibility(View.VISIBLE);
            // A new list, layout manager and child adapter are made on every bind because holders
            // are reused across rows with different child lists.
            listinfoAnswer = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
            adapter_answer_childern_forum = new Adapter_answer_childern_forum(continst);
            holder.rv_answer.setLayoutManager(mLayoutManager);
            holder.rv_answer.setNestedScrollingEnabled(false);
            holder.rv_answer.setHasFixedSize(true);

            // addAll copies references, so setParentPosition below writes onto the same answer
            // objects that listinfo holds.
            listinfoAnswer.addAll(listinfo.get(position).getAnswer());
            // Tagging each child with its parent index lets a child click report both indexes,
            // which setChangeLike later uses as position_parent and position_sub.
            for (int i = 0; i < listinfoAnswer.size(); i++) {
                listinfoAnswer.get(i).setParentPosition(position);
            }

            adapter_answer_childern_forum.setData(listinfoAnswer);
            adapter_answer_childern_forum.setListener(listenerchideren);

            holder.rv_answer.setAdapter(adapter_answer_childern_forum);
            // setListener is called twice on the child adapter, first with the listener from
            // setListenerchilderen and then with this adapter.
            adapter_answer_childern_forum.setListener(this);
        } else
            holder.rv_answer.setVisibility(View.GONE);

        // Vote status -1 highlights dislike in red, 1 highlights like in green, and any other
        // value resets both to gray; every branch sets both views because recycled holders keep
        // the colors of their previous row.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);

            holder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_00c617));
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);

            holder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else {
            holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);

            holder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }

        // Counts are joined to an empty string because setText with a bare int would be taken as a
        // string resource id.
        holder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
        holder.tv_like.setText(listinfo.get(position).getLikes_count() + "");

        // Both handlers check login before calling the outer listener, so a logged-out tap only
        // opens the login prompt.
        holder.tv_like.setOnClickListener(v -> onLikeClick(position, holder, v));
        holder.tv_dislike.setOnClickListener(v -> onDislikeClick(position, holder, v));


    }

    /**
     * The preference helper made here supplies the file base URL and the login state for every
     * click handler.
     */
    public Adapter_Froum_Single(final Context context) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(continst);
        new Number_Formater_Aln();
    }


    /**
     * Scans every running service and compares class names; playVoice and stopAndPlayVoice use it
     * to learn whether PlayerService is running.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole service list so the loop is not cut short.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Static entry points called by the shared click listeners.
    public static void playVoice(Adapter_Froum_Single host, Obj_File file, int p, View v) { host.playVoice(file, p, v); }
    public static void openAnswerCreate(Adapter_Froum_Single host, int p, View v) {
        host.openAnswerCreate(p, v);
    }

    public static void onLikeClick(Adapter_Froum_Single host, int p, ItemViewHolder holder, View v) {
        host.onLikeClick(p, holder, v);
    }

    public static void onDislikeClick(Adapter_Froum_Single host, int p, ItemViewHolder holder, View v) {
        host.onDislikeClick(p, holder, v);
    }

    public static void openVideoPlayer(Adapter_Froum_Single host, Obj_File file, View v) {
        host.openVideoPlayer(file, v);
    }

    public static void showImage(Adapter_Froum_Single host, Obj_File file, View v) {
        host.showImage(file, v);
    }

    public static void stopAndPlayVoice(Adapter_Froum_Single host, int p, View v) {
        host.stopAndPlayVoice(p, v);
    }

    public static void dismissDialog(Adapter_Froum_Single host, View v) {
        host.dismissDialog(v);
    }

    public static void goToLogin(Adapter_Froum_Single host, View v) {
        host.goToLogin(v);
    }

    public static void dismissLoginDialog(Adapter_Froum_Single host, View v) {
        host.dismissLoginDialog(v);
    }

    /**
     * Opens the create screen in answer mode for this row, forwarding the media permission flags
     * and both uuids.
     */
    private void openAnswerCreate(int p, View v) {
        Intent intent = new Intent(continst, Act_Forum_Create.class);
        intent.putExtra("send_video", send_video);
        intent.putExtra("send_image", send_image);
        intent.putExtra("send_audio", send_audio);
        intent.putExtra("type", "answer");
        intent.putExtra("message_uuid", listinfo.get(p).getUuid());
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        continst.startActivity(intent);
    }

    /**
     * When logged in, the outer listener gets the whole list and this row's views, and the like
     * progress indicator is passed for it to toggle.
     */
    private void onLikeClick(int p, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLike(p, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_like);
        }else {
            showdialogin();
        }
    }

    private void onDislikeClick(int p, ItemViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            listener.Onclickdislike(p, listinfo, holder.tv_like, holder.tv_dislike, holder.progress_dislike);
        } else {
            showdialogin();
        }
    }

    /**
     * If PlayerService is not running, the full voice URL is saved to shared preferences before
     * the voice dialog activity starts; if it is running, the user is asked to close the player
     * first.
     */
    private void playVoice(Obj_File file, int p, View v) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent_voie = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + file.getPath());
            continst.startActivity(intent_voie);
        } else {
            showdialog(p);
        }
    }

    /**
     * Plays remote media: the base URL is prepended to the path and the type extra is set to
     * online.
     */
    private void openVideoPlayer(Obj_File file, View v) {
        Intent intent_video_p = new Intent(continst, Act_VideoPlayer.class);
        intent_video_p.putExtra("file_name", sharedPreference.get_file_url() + file.getPath());
        intent_video_p.putExtra("type", "online");
        continst.startActivity(intent_video_p);
    }

    /**
     * Opens the picture viewer with a one-item list, so count 1 and position 0 point at that
     * single path; unlike voice and video, the path is passed without the base URL.
     */
    private void showImage(Obj_File file, View v) {
        Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 0);
        ArrayList<String> arrayList_link = new ArrayList<>();
        arrayList_link.add(file.getPath());
        intent.putStringArrayListExtra("img_url", arrayList_link);
        continst.startActivity(intent);
    }

    /**
     * Runs from the confirm button of the close-player dialog; the voice is only opened if the
     * service is still running when the button is pressed.
     */
    private void stopAndPlayVoice(int p, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent1 = new Intent(continst, PlayerService.class);
            // The custom action string is what asks PlayerService to stop; startService delivers
            // it to the running instance.
            intent1.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent1);
            Intent intent_voie = new Intent(continst, Dialog_Play_Voice.class);
            // The path is read again from listinfo at row p instead of from a passed Obj_File; it
            // is the same file that setFileView gave to playVoice.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(p).getFile().getPath());
            continst.startActivity(intent_voie);
        }
    }

    /**
     * All the dismiss handlers use the shared dialog field, so one of the show methods must have
     * set it before any of them runs.
     */
    private void dismissDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Closes the prompt before leaving so it does not stay open behind the login screen.
     */
    private void goToLogin(View v) {
        Dialog_CustomeInst.dismiss();
        Intent intent_login = new Intent(continst, Act_Login.class);
        continst.startActivity(intent_login);

    }

    private void dismissLoginDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * The media strip shows only for a non-null file with a non-empty path; type 2 is voice, type
     * 1 is video, and any other value is treated as an image.
     */
    private void setFileView(final ItemViewHolder holder, final int position) {
        final Obj_File file = listinfo.get(position).getFile();
        if (file != null && file.getPath() != null && !file.getPath().equals("")) {
            holder.clBottomView.setVisibility(View.VISIBLE);
            if (file.getType() == 2) {
                holder.ivIcon.setImageResource(R.drawable.ic_voice_file);
                holder.tvTypeFile.setText("فایل صوتی");
                // Voice and video show their duration from getTime; the image branch hides this
                // view again, since a recycled holder may still have it visible.
                holder.tvTimeFile.setVisibility(View.VISIBLE);
                holder.tvTimeFile.setText("مدت: " + file.getTime());
                holder.tvPlay.setText(R.string.playfile);
                holder.tvPlay.setOnClickListener(v -> playVoice(file, position, v));
            } else if (file.getType() == 1) {
                holder.ivIcon.setImageResource(R.drawable.ic_cinema);
                holder.tvTypeFile.setText("فایل ویدئویی");
                holder.tvTimeFile.setVisibility(View.VISIBLE);
                holder.tvTimeFile.setText("مدت: " + file.getTime());
                holder.tvPlay.setText(R.string.playfile);
                holder.tvPlay.setOnClickListener(v -> openVideoPlayer(file, v));
            } else {
                holder.ivIcon.setImageResource(R.drawable.ic_photo);
                holder.tvTypeFile.setText("فایل تصویری");
                holder.tvTimeFile.setVisibility(View.GONE);
                holder.tvPlay.setText("نمایش تصویر");
                holder.tvPlay.setOnClickListener(v -> showImage(file, v));
            }
        } else {
            holder.clBottomView.setVisibility(View.GONE);
        }

    }

    /**
     * Overwrites Dialog_CustomeInst; the confirm button stops the player and then plays this row's
     * voice, and the cancel button only closes the dialog.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> stopAndPlayVoice(position, v), v -> dismissDialog(v));

        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Uses the same shared dialog field; confirming opens the login screen and cancelling closes
     * the prompt.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> goToLogin(v), v -> dismissLoginDialog(v));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    /**
     * Clears the very list passed to setData, so the caller's list is emptied too; it does not
     * notify the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Answers> getData() {
        return listinfo;
    }

    /**
     * listinfo is null until setData runs, so the adapter must not be attached before then.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Copies the server's vote result into the child at getAnswer().get(position_sub) of row
     * position_parent; for example, position_parent 2 and position_sub 0 update the first child of
     * the third row.
     */
    public void setChangeLike(int position_sub, int position_parent, Ser_Vote body) {
        listinfo.get(position_parent).getAnswer().get(position_sub).setVote_status(body.getVote());
        listinfo.get(position_parent).getAnswer().get(position_sub).setDisLikes_count(body.getDisLikes_count());
        listinfo.get(position_parent).getAnswer().get(position_sub).setLikes_count(body.getLikes_count());

        // A full refresh rebinds every row, which rebuilds each nested child adapter from the
        // updated objects.
        notifyDataSetChanged();

    }

    /**
     * Keeps a reference to the caller's list instead of copying it and does not notify; the caller
     * must refresh after changing or replacing it.
     */
    public void setData(List<Obj_Answers> data, String messageTitle_uuid) {

        listinfo = data;
        this.messageTitle_uuid=messageTitle_uuid;

    }

    /**
     * Takes effect on the next tap because click handlers read this field when they run; holders
     * made earlier still keep the old listener in itemListener.
     */
    public void setListener(OnclickListener listener) {

        this.listener = listener;
    }

    /**
     * Given to each new child adapter during binding, so setting it after rows are bound only
     * affects rows bound afterward.
     */
    public void setListenerchilderen(Adapter_answer_childern_forum.OnclickListener listenerchideren) {
        this.listenerchideren = listenerchideren;
    }

    public void setSendMedia(boolean send_video, boolean send_audio, boolean send_image) {
        this.send_video = send_video;
        this.send_audio = send_audio;
        this.send_image = send_image;
    }

    /**
     * Makes the avatar a square one eighth of Global.getSizeScreen; for example, a value of 1080
     * gives 135 by 135.
     */
    public void setsize(ItemViewHolder holder) {

        ViewGroup.LayoutParams params3 = holder.iv_user.getLayoutParams();
        params3.width = Global.getSizeScreen(continst) / 8;
        params3.height = Global.getSizeScreen(continst) / 8;
        holder.iv_user.setLayoutParams(params3);
    }
}
