/*
 * Binds comment messages to RecyclerView cards: each card shows the author's avatar, name, date,
 * text and like count, plus a bottom row for an attached voice, video or image file. The caller
 * sets the list with setData and the like handler with setListener before the list is shown, since
 * binding and counting read both fields directly. onBindViewHolder chooses the layout from the
 * adapter's Type and the file's type code, then attaches an ItemActionListener that opens a viewer
 * or player. One shared Dialog_CustomeInst field holds whichever prompt is showing (login or
 * close-player), and every dialog button dismisses through that field.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * Static form of the like-button click used in onBindViewHolder, with the adapter passed in:
     * logged-in users go to the listener, others get the login prompt.
     */
    public static void likeComment(Adapter_Comment a, int position, ItemViewHolder holder, View v) { if (a.sharedPreference.isLoggedIn()) a.listener.OnclickLike(position, a.list_info, holder.likeButton, holder.loadingIndicator); else a.showdialog(); }
    /**
     * Holds the most recently built prompt; each showdialog overload overwrites it, so any dismiss
     * call closes only the latest one.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Stored by reference in setData, so clear and getData act on the caller's own list object.
     */
    private List<Obj_Message> list_info;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private OnclickListener listener;


    public enum Type {train, list}

    private Type type;
    /**
     * When true, every bind hides the like row; it takes effect on the next bind.
     */
    private boolean isHideLike = false;

    public void setHideLike(boolean hide) {
        isHideLike = hide;
    }

    public Adapter_Comment(Context continst, Type t) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);

        type = t;
    }

    /**
     * Matches the service by fully qualified class name against the running-services list and
     * returns true on the first match.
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

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Both branches set visibility because recycled holders keep the state of their previous
        // item.
        if (isHideLike) {
            holder.likeLayout.setVisibility(View.GONE);
        } else {
            holder.likeLayout.setVisibility(View.VISIBLE);
        }
        // Train cards get a fixed width from Global.getSizeScreen divided by 1.5, truncated by the
        // cast, e.g. 1080 gives 720 and 1000 gives 666.
        if (type == Type.train) {
            int width = Global.getSizeScreen(continst);
            width = (int) (width / 1.5);
            ViewGroup.LayoutParams oldParams = holder.itemCard.getLayoutParams();
            oldParams.width = width;
            holder.itemCard.setLayoutParams(oldParams);
        } else {
            holder.description.setMaxLines(Integer.MAX_VALUE);
            holder.containerText.setMaxLines(Integer.MAX_VALUE);

        }

        // Line limits: list rows may grow from one line to unbounded. Train cards pin
        // containerText to exactly 3 lines and let description reach 5 lines for image comments
        // (type 0) or 3 otherwise.
        if (type == Type.list) {
            holder.description.setMaxLines(Integer.MAX_VALUE);
            holder.containerText.setMinLines(1);
            holder.description.setMinLines(1);
        } else {
            holder.containerText.setMinLines(3);
            holder.description.setMinLines(3);
            holder.containerText.setMaxLines(3);
            if (list_info.get(position).getFile().getType() == 0) {
                holder.description.setMaxLines(5);

            } else {
                holder.description.setMaxLines(3);

            }
        }


        // A vote_status of 1 means the user has liked it: red heart and primary colour. Any other
        // value gets the grey outline.
        if (list_info.get(position).getVote_status() == 1) {
            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_like_red_18dp, 0, 0, 0);
            holder.likeButton.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_dislike_outline_18dp, 0, 0, 0);
            holder.likeButton.setTextColor(continst.getResources().getColor(R.color.gray_afafaf));
        }

        holder.likeButton.setText("" + list_info.get(position).getLikes_count());
        // Placeholder image and initial letter are shown first and hidden only when Glide delivers
        // the avatar. A recycled holder may still have them hidden from a previous item.
        holder.image.setVisibility(View.VISIBLE);
        holder.titleImage.setVisibility(View.VISIBLE);
        try {
            // An empty name makes subSequence(0, 1) throw. The catch below then skips the avatar
            // load, so the initial-letter placeholder stays visible.
            holder.titleImage.setText(list_info.get(position).getUser().getName().toUpperCase().subSequence(0, 1) + "");

            Glide.with(continst).load(sharedPreference.get_file_url() + list_info.get(position).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.titleImage.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide still put the drawable into userAvatar; the
                    // listener only toggles the placeholder views.
                    holder.image.setVisibility(View.GONE);
                    holder.titleImage.setVisibility(View.GONE);

                    return false;
                }
            }).circleCrop().dontAnimate().into(holder.userAvatar);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.description.setText(list_info.get(position).getDescription());
        holder.containerText.setText(list_info.get(position).getDescription());

        holder.userName.setText(list_info.get(position).getUser().getName() + " " + list_info.get(position).getUser().getFamily());
        holder.createdAt.setText(list_info.get(position).getCreated_at());

        //click actions
        holder.likeButton.setOnClickListener(v -> {
            if (sharedPreference.isLoggedIn()) {
                listener.OnclickLike(position, list_info, holder.likeButton, holder.loadingIndicator);
            } else {
                showdialog();
            }
        });

        // Reset before the file checks, because the image branch hides fileTime and relabels
        // playButton. The button text comes back from the tag saved in _bindViews.
        holder.fileTime.setVisibility(View.VISIBLE);
        holder.playButton.setText((CharSequence) holder.playButton.getTag());
        // File type codes map to click actions: 2 (voice) uses action 1, 1 (video) uses action 2,
        // and 0 (image) uses action 3. An empty path hides the icon and labels, but the click
        // action is still attached.
        if (list_info.get(position).getFile().getType() == 2) {
            holder.bottomView.setVisibility(View.VISIBLE);

            if (list_info.get(position).getFile().getPath().equals("")) {
                holder.fileIcon.setVisibility(View.GONE);
                holder.fileType.setText("");
                holder.fileTime.setText("");
            } else {
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileIcon.setImageResource(R.drawable.ic_voice_file);
                holder.fileType.setText("فایل صوتی");
                holder.fileTime.setText("مدت: " + list_info.get(position).getFile().getTime());
            }
            holder.playButton.setOnClickListener(new ItemActionListener(position, 1));
        } else if (list_info.get(position).getFile().getType() == 1) {
            holder.bottomView.setVisibility(View.VISIBLE);

            if (list_info.get(position).getFile().getPath().equals("")) {
                holder.fileIcon.setVisibility(View.GONE);
                holder.fileType.setText("");
                holder.fileTime.setText("");
            } else {
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileIcon.setImageResource(R.drawable.ic_cinema);
                holder.fileType.setText("فایل ویدئویی");
                holder.fileTime.setText("مدت: " + list_info.get(position).getFile().getTime());
            }
            holder.playButton.setOnClickListener(new ItemActionListener(position, 2));

        } else if (list_info.get(position).getFile().getType() == 0) {
            // For type 0 a null path means no attachment. The row is then hidden as in the final
            // else: GONE collapses it in list mode, while INVISIBLE keeps its space in train
            // cards.
            if (list_info.get(position).getFile().getPath() != null) {
                holder.bottomView.setVisibility(View.VISIBLE);

                if (list_info.get(position).getFile().getPath().equals("")) {
                    holder.fileIcon.setVisibility(View.GONE);
                    holder.fileType.setText("");
                    holder.fileTime.setText("");
                } else {
                    holder.fileIcon.setVisibility(View.VISIBLE);
                    holder.fileIcon.setImageResource(R.drawable.ic_photo);
                    holder.fileType.setText("فایل تصویری");
                    // fileTime is set to GONE here. It is made visible again before the file type
                    // checks on every bind.
                    holder.playButton.setText("نمایش تصویر");
                    holder.fileTime.setText("");
                    holder.fileTime.setVisibility(View.GONE);
                }

                holder.playButton.setOnClickListener(new ItemActionListener(position, 3));

            } else {
                if (type == Type.list) {
                    holder.bottomView.setVisibility(View.GONE);
                } else {
                    holder.bottomView.setVisibility(View.INVISIBLE);
                }

            }
        } else {
            if (type == Type.list) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles clicks for one bound position; Act_Type selects the action. Codes 1 to 3 come from
     * onBindViewHolder, and 0 comes from the close-player prompt.
     */
    private class ItemActionListener implements View.OnClickListener {
        private int position, Act_Type;

        public ItemActionListener(int position, int act) {
            this.position = position;
            this.Act_Type = act;
        }

        @Override
        public void onClick(View v) {
            switch (Act_Type) {
                case 3://image
                    // The viewer gets a one-image list starting at index 0. The path is passed as
                    // stored, without the get_file_url prefix that video and voice add.
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    ArrayList<String> images = new ArrayList<String>();
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 0);


                    images.add(list_info.get(position).getFile().getPath());
                    intent.putStringArrayListExtra("img_url", images);
                    continst.startActivity(intent);
                    break;
                case 2://video
                    intent = new Intent(continst, Act_VideoPlayer.class);
                    // Video plays by URL: the file base URL plus the stored path, with type
                    // "online".
                    intent.putExtra("file_name", (sharedPreference.get_file_url() + list_info.get(position).getFile().getPath()));
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);
                    break;
                case 1://voice
                    // Voice opens the player dialog only when PlayerService is idle. The URL is
                    // handed over through shared preferences, not an intent extra, so
                    // Dialog_Play_Voice must read it from there. A running service leads to the
                    // close-player prompt instead.
                    if (!isMyServiceRunning(PlayerService.class)) {
                        intent = new Intent(continst, Dialog_Play_Voice.class);
                        sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
                        continst.startActivity(intent);
                    } else {
                        showdialog(position);
                    }
                    break;
                case 0://stop service and next
                    // Reached from the prompt's OK button. It stops the running service by sending
                    // its stop action, then opens the player for this position's file. If the
                    // service stopped meanwhile, only the dismiss happens.
                    Dialog_CustomeInst.dismiss();
                    if (isMyServiceRunning(PlayerService.class)) {
                        Intent intentPlayerService = new Intent(continst, PlayerService.class);
                        intentPlayerService.setAction("garvidor.company.training.component.action.stopservicep");
                        continst.startService(intentPlayerService);
                        intent = new Intent(continst, Dialog_Play_Voice.class);
                        sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
                        continst.startActivity(intent);
                    }

                    break;

            }
        }
    }

    /**
     * Login prompt: the OK listener (1) opens Act_Login and the cancel listener (2) only
     * dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new DialogActionListener(1), new DialogActionListener(2));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Close-player prompt: OK is ItemActionListener code 0 for the same position, which stops the
     * service and replays. Cancel (0) only dismisses.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new ItemActionListener(position, 0), new DialogActionListener(0));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Button handler for both prompts. Codes 0 and 2 just dismiss, and 1 dismisses then opens the
     * login screen.
     */
    private class DialogActionListener implements View.OnClickListener {
        private int Act_Type;

        public DialogActionListener(int act) {
            this.Act_Type = act;
        }

        @Override
        public void onClick(View v) {
            switch (Act_Type) {
                case 2://dismiss
                    Dialog_CustomeInst.dismiss();
                    break;
                case 1://got to login
                    Dialog_CustomeInst.dismiss();
                    Intent intent = new Intent(continst, Act_Login.class);
                    continst.startActivity(intent);
                    break;
                case 0://dismiss
                    Dialog_CustomeInst.dismiss();
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the card layout params, which the
        // train branch reads and resizes.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comment_train2, parent, false);
        // The holder captures the listener at creation time, so a later setListener does not reach
        // holders that already exist. The like click itself reads the adapter's field.
        return new ItemViewHolder(view, listener);
    }

    /**
     * Empties the shared list in place without notifying the adapter, so the caller must refresh
     * the view.
     */
    public void clear() {
        list_info.clear();
    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    public List<Obj_Message> getData() {
        return list_info;
    }

    public void setData(List<Obj_Message> list) {
        this.list_info = list;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final Adapter_Comment.OnclickListener clickListener;
        public CardView itemCard;
        public ImageView userAvatar;
        public TextView userName;
        public ImageView fileIcon;
        public TextView description;
        public TextView createdAt;
        public TextView fileType;
        public TextView fileTime;
        public TextView playButton;
        public TextView likeButton;
        public ConstraintLayout likeLayout;
        public ImageView image;
        public TextView titleImage;
        public AVLoadingIndicatorView loadingIndicator;
        public ConstraintLayout bottomView;
        public TextView containerText;


        public ItemViewHolder(@NonNull View itemView, Adapter_Comment.OnclickListener listener) {
            super(itemView);
            _bindViews(itemView);
            clickListener = listener;
        }


        private void _bindViews(View v) {
            itemCard = v.findViewById(R.id.cvItem);
            userAvatar = v.findViewById(R.id.ivUser);
            userName = v.findViewById(R.id.tvName);
            description = v.findViewById(R.id.tvText);
            fileType = v.findViewById(R.id.tvTypeFile);
            fileTime = v.findViewById(R.id.tvTimeFile);
            fileIcon = v.findViewById(R.id.ivIcon);
            playButton = v.findViewById(R.id.tvPlay);
            // Saves the layout's default button text so each bind can restore it after the image
            // case has overwritten it.
            playButton.setTag(playButton.getText());
            createdAt = v.findViewById(R.id.tvTime);
            likeButton = v.findViewById(R.id.tvFav);
            image = v.findViewById(R.id.ivImage);
            titleImage = v.findViewById(R.id.tvTitleImage);
            loadingIndicator = v.findViewById(R.id.AVLLoading);
            bottomView = v.findViewById(R.id.clBottomView);
            containerText = v.findViewById(R.id.tvContainer);
            likeLayout = v.findViewById(R.id.rllike);
        }

    }

    /**
     * Receives the whole list plus the like-count view and loading indicator, so the handler can
     * update the item and show progress itself.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> list, TextView likeCount, AVLoadingIndicatorView loadingView);
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }
}
