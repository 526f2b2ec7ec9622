/*
 * Binds a list of forum messages into RecyclerView rows, each showing the author's round avatar, a
 * pin marker, name, category, date, title, description, counters, the vote state, a horizontal tag
 * strip and an optional attached-file bar. The list comes in through setData and is read by
 * reference. Each bind reads the row's Obj_Message and builds a fresh tag adapter and fresh click
 * listeners that carry the row position. Listener classes call back through the public static
 * accessors into private handlers, which open the single-message, video, picture or voice screens.
 * Voice playback first checks whether PlayerService is running; if it is, a confirmation dialog
 * kept in Dialog_CustomeInst must stop the service before the voice screen opens.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ItemViewHolder> {
    private RadioButton lastChecked;
    private int lastCheckedPos;
    /**
     * Same list object given to setData; clear() and getData() act on it directly, so the caller
     * and the adapter share one list.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    public Number_Formater_Aln numberFormatter;
    /**
     * Replaced on every bind, so each row gets its own tag list and adapter; these fields only
     * hold the most recently bound row's.
     */
    private ArrayList<Obj_Carets> carets;
    private Adapter_Carets adapter_carets;
    private ClsSharedPreference sharedPreference;
    private String address_id;
    /**
     * Created by showdialog and dismissed by onStopServiceConfirm and onDismissClick, so those two
     * handlers rely on showdialog having run first.
     */
    private Dialog_Custom Dialog_CustomeInst;

    // Accessors used by the click listener classes to reach the private handlers
    public static void showPicture(Adapter_Forum_List adapter, Obj_File obj_file, View v) {
        adapter.onShowPictureClick(obj_file, v);
    }

    public static void playVoice(Adapter_Forum_List adapter, Obj_File obj_file, int position, View v) {
        adapter.onPlayVoiceClick(obj_file, position, v);
    }

    public static void openForumSingle(Adapter_Forum_List adapter, int position, View v) {
        adapter.onForumClick(position, v);
    }

    public static void stopServiceAndPlayVoice(Adapter_Forum_List adapter, int position, View v) {
        adapter.onStopServiceConfirm(position, v);
    }

    public static void playVideo(Adapter_Forum_List adapter, Obj_File obj_file, View v) {
        adapter.onPlayVideoClick(obj_file, v);
    }

    /**
     * Despite its name, this accessor only dismisses the confirmation dialog.
     */
    public static void onItemClick(Adapter_Forum_List adapter, View v) {
        adapter.onDismissClick(v);
    }

    /**
     * Empties the caller's own list, because setData keeps the reference rather than a copy;
     * notifying the RecyclerView afterwards is left to the caller.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Precondition: setData must be called before the adapter is attached, since listinfo
        // stays null until then.
        return listinfo.size();
    }

    public Adapter_Forum_List(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Stores the reference only; later edits to the caller's list show up here but still need a
     * notify call to redraw.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams parms = holder.userImage.getLayoutParams();
        // Makes the avatar a square one eighth of Global.getSizeScreen; for 1080 that gives 135 by
        // 135, and integer division also turns 1087 into 135.
        parms.width = Global.getSizeScreen(continst) / 8;
        parms.height = Global.getSizeScreen(continst) / 8;
        holder.userImage.setLayoutParams(parms);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        setsize(holder);
        numberFormatter = new Number_Formater_Aln();
        // Both the tag strip and its companion view are set on every bind because holders are
        // recycled; a row without tags would otherwise keep the previous row's visible strip.
        if (listinfo.get(position).getTags().size() > 0) {
            holder.tagList.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            holder.tagList.setVisibility(View.GONE);
            holder.listView.setVisibility(View.GONE);
        }
        adapter_carets = new Adapter_Carets(continst, "file");
        carets = new ArrayList<>();
        holder.tagList.setHasFixedSize(true);
        holder.tagList.setNestedScrollingEnabled(true);
        Global.RtlGridLayoutManager staggeredGridLayout0;
        // One span laid out horizontally, so the tags form a single scrolling row.
        staggeredGridLayout0 = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false);
        holder.tagList.setLayoutManager(staggeredGridLayout0);
        // The spacing decoration is added only once per RecyclerView, so a holder that is rebound
        // several times keeps a single decoration.
        if (holder.tagList.getItemDecorationCount() == 0) {
            holder.tagList.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
        }
        carets.addAll(listinfo.get(position).getTags());
        adapter_carets.setData(carets);
        holder.tagList.setAdapter(adapter_carets);

        // The listener captures the position at bind time, so a click opens the message that was
        // at that index when the row was bound.
        holder.itemView.setOnClickListener(new ForumListClickListener( this, position, 1));
        // The avatar URL is the stored file base URL followed by the user's avatar path; the
        // placeholder shows until Glide loads the image, which is then cropped to a circle.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar()).placeholder(continst.getResources().getDrawable(R.drawable.ic_user_placeholder)).circleCrop().into(holder.userImage);
        setPin(holder.pinIcon, listinfo.get(position));
        holder.name.setText(listinfo.get(position).getUser().getName() + " " + listinfo.get(position).getUser().getFamily());
        holder.category.setText(listinfo.get(position).getCategory());

        String date = listinfo.get(position).getCreated_at();
        // The created_at text is shown after passing through replaceEngToArb; the local date above
        // is not used further.
        holder.createdTime.setText(numberFormatter.replaceEngToArb(listinfo.get(position).getCreated_at()));
        holder.title.setText(listinfo.get(position).getTitle());
        holder.description.setText(listinfo.get(position).getDescription());
        // The seen count is followed by a fixed text suffix; the reply count below is built the
        // same way.
        holder.viewCount.setText(listinfo.get(position).getSeen_count() + " بار ");

        // Appending "" turns the count into text; if these counts are numbers, a bare setText(int)
        // would be read as a string resource id.
        holder.likeCount.setText(listinfo.get(position).getLikes_count() + "");
        holder.dislikeCount.setText(listinfo.get(position).getDisLikes_count() + "");

        holder.replyCount.setText(listinfo.get(position).getAnswer_count() + " پاسخ ");

        setFileView(holder, position);

        // A vote status of -1 highlights dislike, 1 highlights like, and any other value greys
        // both; every branch resets both views so recycled rows don't keep an old highlight.
        if (listinfo.get(position).getVote_status() == -1) {
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else if (listinfo.get(position).getVote_status() == 1) {
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.green_00c617));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        } else {
            holder.likeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            holder.likeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
            holder.dislikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            holder.dislikeCount.setTextColor(continst.getResources().getColor(R.color.gray_d6d6d6));
        }


        // Runs last on purpose, so it overrides the tag visibility set at the top: when the first
        // stored config has type 1 and status 0, tags stay hidden even if the message has some.
        if (((Obj_Configs) Splash.GetConfigs(continst).get(0)).getType() == 1 && ((Obj_Configs) Splash.GetConfigs(continst).get(0)).getStatus() == 0) {
            holder.tagList.setVisibility(View.GONE);
            holder.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_forum_all, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public RecyclerView tagList;
        public TextView name, likeCount, dislikeCount, createdTime, title, description, viewCount, replyCount, category;
        public View listView, pinIcon;
        public ConstraintLayout bottomView;
        public ImageView icon;
        public TextView typeFile, timeFile, play;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any exception during view lookup is printed and swallowed, so the constructor still
            // returns a holder whose remaining fields stay null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            userImage = (ImageView) view.findViewById(R.id.iv_user);
            tagList = (RecyclerView) view.findViewById(R.id.rv_list);
            name = (TextView) view.findViewById(R.id.tv_name);
            likeCount = (TextView) view.findViewById(R.id.tv_count_like);
            dislikeCount = (TextView) view.findViewById(R.id.tv_count_dislike);
            createdTime = (TextView) view.findViewById(R.id.tv_created_time);
            title = (TextView) view.findViewById(R.id.tv_title);
            description = (TextView) view.findViewById(R.id.tv_desc);
            viewCount = (TextView) view.findViewById(R.id.tv_count_view);
            replyCount = (TextView) view.findViewById(R.id.tv_count_reply);
            category = (TextView) view.findViewById(R.id.tv_category);
            listView = (View) view.findViewById(R.id.v_list);
            pinIcon = (View) view.findViewById(R.id.ivPin);
            bottomView = (ConstraintLayout) view.findViewById(R.id.clBottomView);

            icon = (ImageView) view.findViewById(R.id.ivIcon);
            typeFile = (TextView) view.findViewById(R.id.tvTypeFile);
            timeFile = (TextView) view.findViewById(R.id.tvTimeFile);
            play = (TextView) view.findViewById(R.id.tvPlay);

        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        // Walks every running service the system reports and matches by fully qualified class
        // name, returning on the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void onForumClick(int position, View v) {
        Intent i = new Intent(continst, Act_ForumSingle.class);
        // The detail screen receives only the message uuid under "message_uuid", not the message
        // object.
        i.putExtra("message_uuid", listinfo.get(position).getUuid());
        continst.startActivity(i);
    }

    private void onPlayVoiceClick(Obj_File obj_file, int position, View v) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent i = new Intent(continst, Dialog_Play_Voice.class);
            // The voice URL reaches Dialog_Play_Voice through shared preferences rather than
            // intent extras, so it must be stored before the activity starts.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + obj_file.getPath());
            continst.startActivity(i);
        } else {
            // With the player service already running, playback waits until the user confirms
            // stopping it in the dialog.
            showdialog(position);
        }
    }

    private void onPlayVideoClick(Obj_File obj_file, View v) {
        Intent i = new Intent(continst, Act_VideoPlayer.class);
        i.putExtra("file_name", sharedPreference.get_file_url() + obj_file.getPath());
        i.putExtra("type", "online");
        continst.startActivity(i);
    }

    private void onShowPictureClick(Obj_File obj_file, View v) {
        Intent i = new Intent(continst, Act_ShowPic_adpter.class);
        // Opens the viewer on a one-item list at index 0; unlike voice and video, the path is
        // passed as stored, without the file base URL.
        i.putExtra("img_count", 1);
        i.putExtra("img_position", 0);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(obj_file.getPath());
        i.putStringArrayListExtra("img_url", arrayList);
        continst.startActivity(i);
    }

    private void onStopServiceConfirm(int position, View v) {
        Dialog_CustomeInst.dismiss();
        // The service check is repeated because it may have stopped while the dialog was open; if
        // it has, nothing plays.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            // Sends the stop action through startService, then opens the voice screen for the file
            // attached to the message at position, not the obj_file that was first tapped.
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(intent);
            Intent i = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            continst.startActivity(i);
        }
    }

    private void onDismissClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void setFileView(ItemViewHolder holder, int position) {
        Obj_File obj_file = listinfo.get(position).getFile();
        // The file bar appears only for a non-null file with a non-null, non-empty path; for
        // example, a file whose path is "" hides the bar just like a missing file.
        if (obj_file != null && obj_file.getPath() != null && !obj_file.getPath().equals("")) {
            holder.bottomView.setVisibility(View.VISIBLE);
            // Type 2 gets an AdapterClickListener carrying the row position, which the
            // stop-and-play path needs later; type 1 and every other type get a
            // ForumListFileClickListener with codes 0 and 1.
            if (obj_file.getType() == 2) {
                holder.icon.setImageResource(R.drawable.ic_voice_file);
                holder.typeFile.setText("فایل صوتی");
                holder.timeFile.setVisibility(View.VISIBLE);
                holder.timeFile.setText("مدت: " + obj_file.getTime());
                holder.play.setText(R.string.playfile);
                holder.play.setOnClickListener(new AdapterClickListener(this, obj_file, position, 4));
            } else if (obj_file.getType() == 1) {
                holder.icon.setImageResource(R.drawable.ic_cinema);
                holder.typeFile.setText("فایل ویدئویی");
                holder.timeFile.setVisibility(View.VISIBLE);
                holder.timeFile.setText("مدت: " + obj_file.getTime());
                holder.play.setText(R.string.playfile);
                holder.play.setOnClickListener(new ForumListFileClickListener( this, obj_file, 0));
            } else {
                holder.icon.setImageResource(R.drawable.ic_photo);
                holder.typeFile.setText("فایل تصویری");
                // Hidden here and shown again in the other branches, so a recycled row doesn't
                // keep a duration label from an earlier file.
                holder.timeFile.setVisibility(View.GONE);
                holder.play.setText("نمایش تصویر");
                holder.play.setOnClickListener(new ForumListFileClickListener(this,  obj_file, 1));
            }
        } else {
            holder.bottomView.setVisibility(View.GONE);
        }
    }

    private void setPin(View pinIcon, Obj_Message obj_message) {
        // Only an is_pin value of exactly 1 shows the marker; any other value hides it.
        boolean status = obj_message.getIs_pin() == 1;
        if (status)
            pinIcon.setVisibility(View.VISIBLE);
        else
            pinIcon.setVisibility(View.GONE);

    }

    private void showdialog(int position) {
        // The dialog's two listeners are a ForumListClickListener carrying the row position, so a
        // later stop-and-play knows which message's file to open, and a DispatchClickListener with
        // code 14.
        Dialog_CustomeInst = new Dialog_Custom(continst, new ForumListClickListener(this, position, 0), new DispatchClickListener(14,this));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }
}
