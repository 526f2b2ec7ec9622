/*
 * Shows one forum thread: the question header with its vote counts, author and optional attached
 * file, plus a paged list of answers, and lets the user like or dislike the question, an answer or
 * a nested answer. onCreate binds the views and builds the presenter with this activity as its
 * view. Every onResume reloads from page 1, and an endless scroll listener asks for more pages
 * while the last page was non-empty. Presenter results come back through the view callbacks:
 * Responce_forum fills the list and header, and the like and dislike callbacks update either an
 * adapter row or the header, chosen by fields that each vote click sets just before its request.
 * SetLogOut and the logout results clear the stored session and restart at the Splash screen.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements three callback sets: ForumSingleView for presenter results, UnauthorizedView for
 * SetLogOut, and the adapter's OnclickListener for votes on answer rows and nested answer rows.
 */
public class Act_ForumSingle extends AppCompatActivity implements ForumSingleView, UnauthorizedView,
        Adapter_Froum_Single.OnclickListener {
    /**
     * Page number of the most recent list request; 1 means a fresh load. showWait and
     * Responce_forum branch on it, and the scroll listener increments it before deciding whether
     * to send a request.
     */
    private int current_paging = 1;
    private LinearLayoutManager mLayoutManager;

    /**
     * True when the last received page held at least one answer; the scroll listener sends a
     * further page request only while this is set.
     */
    private boolean mHaveMoreDataToLoad = false;

    private boolean first_loading = true;
    private List<Obj_Answers> listinfo_changes;

    /**
     * Index of the voted row and, for nested answers, the index of its parent row. Both are used
     * when the vote reply arrives.
     */
    private int position, parentPosition;

    /**
     * Views of the adapter row that was last voted on. The wait callbacks swap their visibility
     * when type is "answer" or "answerchild".
     */
    private TextView tv_like_adapter, tv_dislike_adapter;
    private AVLoadingIndicatorView pb_like_adapter, pb_dislike_adapter;
    /**
     * Thread id read from the "message_uuid" intent extra, or null if the extra is absent. It is
     * used for the page requests, header votes, the adapter and the answer-creation screen.
     */
    private String message_uuid;
    /**
     * Vote state of the item being voted on, read by ChangeVoteLike and ChangeVoteDisLike: 1 is
     * liked, -1 is disliked, and any other value is treated as no vote.
     */
    private int like_status;
    /**
     * The header's own vote state, kept apart because row clicks overwrite like_status. Header
     * clicks copy it back in, and header vote replies store the result here.
     */
    private int question_like_status;
    private Number_Formater_Aln number_formater_aln;

    private ForumSinglePresenter forumSinglePresenter;
    private Adapter_Froum_Single adapter_froum_single;
    private List<Obj_Answers> list_info;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public TextView titleText;
    public TextView noItemText;
    public TextView categoryText;
    public RecyclerView recyclerView;
    public TextView nameText;
    public TextView dateText;
    public TextView titleSingleText;
    public TextView descriptionText;
    public TextView likeCountText;
    public TextView dislikeCountText;
    public TextView replyCountText;
    public TextView viewCountText;
    public ProgressView loadingButtonProgress;
    public LinearLayout mainLayout;
    public ImageView userImage;
    public AVLoadingIndicatorView progressDislike;
    public AVLoadingIndicatorView progressLike;
    public ConstraintLayout bottomView;
    public ImageView fileIcon;
    public TextView fileType;
    public TextView fileTime;
    public TextView playText;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * This activity used as the Context. It is assigned in onCreate after _bindViews, which only
     * reads it later, inside click lambdas.
     */
    private Context contInst;
    /**
     * Public so the dependency component can inject it in onCreate before the presenter is built.
     */
    public RetrofitApiInterface apiInterface;
    private ClsSharedPreference sharedPreference;
    /**
     * "question", "answer" or "answerchild", set by the most recent vote click. It decides whether
     * the vote callbacks touch the header views or a row, and which data they update.
     */
    private String type;

    /**
     * Wraps the base context with ViewPump so view inflation in this activity passes through the
     * ViewPump interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void back() {
        finish();
    }

    /**
     * Caches the layout's views and wires the header buttons. Both the no-connection retry text
     * and the error retry text call the same reload.
     */
    private void _bindViews() {
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        titleText = (TextView) findViewById(R.id.tv_title);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        categoryText = (TextView) findViewById(R.id.category);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.sv_Main);
        nameText = (TextView) findViewById(R.id.tv_name);
        dateText = (TextView) findViewById(R.id.tv_date);
        titleSingleText = (TextView) findViewById(R.id.tv_title_single);
        descriptionText = (TextView) findViewById(R.id.tv_dec);
        likeCountText = (TextView) findViewById(R.id.tv_count_like);
        dislikeCountText = (TextView) findViewById(R.id.tv_count_dislike);
        replyCountText = (TextView) findViewById(R.id.tv_count_reply);
        viewCountText = (TextView) findViewById(R.id.tv_count_view);
        loadingButtonProgress = (ProgressView) findViewById(R.id.pv_loadingbt);
        mainLayout = (LinearLayout) findViewById(R.id.cl_Main);
        userImage = (ImageView) findViewById(R.id.iv_user);
        progressDislike = (AVLoadingIndicatorView) findViewById(R.id.progress_dislike);
        progressLike = (AVLoadingIndicatorView) findViewById(R.id.progress_like);
        bottomView = (ConstraintLayout) findViewById(R.id.clBottomView);
        fileIcon = (ImageView) findViewById(R.id.ivIcon);
        fileType = (TextView) findViewById(R.id.tvTypeFile);
        fileTime = (TextView) findViewById(R.id.tvTimeFile);
        playText = (TextView) findViewById(R.id.tvPlay);
        findViewById(R.id.iv_back).setOnClickListener(view -> back());
        findViewById(R.id.tv_count_like).setOnClickListener(view -> tv_count_like());
        findViewById(R.id.tv_count_dislike).setOnClickListener(view -> tv_count_dislike());
        findViewById(R.id.tv_add_conversation).setOnClickListener(view -> tv_add_conversation());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection());
    }

    /**
     * Creates the adapter and the empty lists. The adapter is attached to the RecyclerView only
     * when the first page arrives. The layout manager is kept in a field because the endless
     * scroll listener needs it to detect the list's end.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter_froum_single = new Adapter_Froum_Single(contInst);
        listinfo_changes = new ArrayList<>();
        list_info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must run before _bindViews, the injection before the
        // presenter is built, and contInst must be set before create_adapter and the preference
        // object use it. The first load happens in onResume, not here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_single);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_froum_single(this);
        // Built after the injection call so it receives the injected apiInterface.
        forumSinglePresenter = new ForumSinglePresenter(apiInterface, this, this);
        _bindViews();
        contInst = this;
        titleText.setText(R.string.talar);

        message_uuid = getIntent().getStringExtra("message_uuid");
        sharedPreference = new ClsSharedPreference(contInst);

        create_adapter();
    }

    /**
     * Reloads the thread on every resume, including the return from the answer-creation screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initi_view();
    }

    /**
     * Runs on every resume, so returning from the answer-creation screen reloads the thread from
     * page 1. The paging counter and the more-data flag are reset before the first request so
     * showWait and Responce_forum treat the reply as a fresh first page, and the scroll listener
     * of the previous call is replaced.
     */
    public void initi_view() {
        try {

            // When offline, only the no-connection layout is shown and no request is sent; the
            // retry text calls this method again.
            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;

                // Requests page 1 directly rather than passing current_paging.
                forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1, 0);

                // Removes the listener from the previous call. Otherwise each resume would add
                // another listener, and each one would increment current_paging and send its own
                // page request.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter advances even when no request follows. For example, after
                        // page 3 comes back empty the flag is false, so later scroll-end events
                        // move the counter to 4, 5 and beyond without sending anything.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            forumSinglePresenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, current_paging, 0);
                        }
                    }
                });
            } else
                noWifiLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the running services and compares fully qualified class names; it returns true on the
     * first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles one page of the thread. Page 1 replaces the answer list and later pages append to
     * it. The header, counts and file panel are refreshed on every page. Any exception, such as a
     * missing part of the response, is printed and the remaining updates are skipped.
     */
    @Override
    public void Responce_forum(Ser_Message_Detail response) {
        try {
            // Example: page 1 with 10 answers leaves 10 rows and the flag set; an empty page 2
            // leaves the 10 rows and clears the flag.
            if (current_paging == 1 && !list_info.isEmpty())
                list_info.clear();
            // Each media permission is on only when the category value equals 1. The adapter keeps
            // these flags, and tv_add_conversation later forwards them to the creation screen.
            adapter_froum_single.setSendMedia(response.getData().getCategoryInfo().getSend_video() == 1,
                    response.getData().getCategoryInfo().getSend_audio() == 1,
                    response.getData().getCategoryInfo().getSend_image() == 1);
            list_info.addAll(response.getData().getAnswer());
            // An empty page ends paging: the scroll listener stops sending requests until the next
            // reload resets the state.
            mHaveMoreDataToLoad = !response.getData().getAnswer().isEmpty();
            adapter_froum_single.setData(list_info, message_uuid);

            if (list_info.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            // The adapter is attached again on every page, and the activity registers as its click
            // listener afterwards.
            recyclerView.setAdapter(adapter_froum_single);
            adapter_froum_single.setListener(Act_ForumSingle.this);

            likeCountText.setText(response.getData().getLikes_count() + "");
            dislikeCountText.setText(response.getData().getDisLikes_count() + "");
            // The server's vote seeds both the working state and the saved header state, so the
            // first header vote starts from the server's value.
            like_status = response.getData().getVote_status();
            question_like_status = like_status;
            viewCountText.setText(response.getData().getSeen_count() + " بار ");
            replyCountText.setText(response.getData().getAnswer_count() + " پاسخ ");
            nameText.setText(response.getData().getUser().getName() + " " + response.getData().getUser().getFamily());
            dateText.setText(number_formater_aln.replaceEngToArb(response.getData().getCreated_at()));
            categoryText.setText(response.getData().getCategory());
            titleSingleText.setText(response.getData().getTitle());
            descriptionText.setText(response.getData().getDescription());
            categoryText.setText(response.getData().getCategory());
            setFileView(response.getData().getFile());
            // The avatar URL is the stored file base URL followed by the avatar path. The
            // placeholder shows while the image loads, and Glide crops the result to a circle.
            Glide.with(contInst).load(sharedPreference.get_file_url() + response.getData().getUser().getAvatar())
                    .placeholder(R.drawable.ic_user_placeholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(userImage);
            // The header colours follow the vote state: 1 shows a green like, -1 a red dislike,
            // and any other value shows both gray.
            if (like_status == 1) {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
            } else if (like_status == -1) {
                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
            } else {
                likeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                dislikeCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                likeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                dislikeCountText.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file panel appears only for a non-null file with a non-empty path. Type 2 is shown as
     * audio and type 1 as video; any other type is shown as an image. Each branch replaces the
     * play button's listener, and the listener captures this file.
     */
    private void setFileView(Obj_File file) {
        if (file != null && file.getPath() != null && !file.getPath().equals("")) {
            bottomView.setVisibility(View.VISIBLE);
            if (file.getType() == 2) {
                fileIcon.setImageResource(R.drawable.ic_voice_file);
                fileType.setText("فایل صوتی");
                fileTime.setVisibility(View.VISIBLE);
                fileTime.setText("مدت: " + file.getTime());
                playText.setText(R.string.playfile);
                playText.setOnClickListener(view -> {
                    // only one player may run at a time; ask before stopping the running one
                    if (!isMyServiceRunning(PlayerService.class)) {
                        Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                        // The audio link reaches the voice dialog through shared preferences, not
                        // as an intent extra: the stored base URL followed by the file path.
                        sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + file.getPath());
                        contInst.startActivity(intent);
                    } else {
                        showdialog(file);
                    }
                });
            } else if (file.getType() == 1) {
                fileIcon.setImageResource(R.drawable.ic_cinema);
                fileType.setText("فایل ویدئویی");
                fileTime.setVisibility(View.VISIBLE);
                fileTime.setText("مدت: " + file.getTime());
                playText.setText(R.string.playfile);
                playText.setOnClickListener(view -> {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    // The video player gets the full URL and the "online" type extra.
                    intent.putExtra("file_name", sharedPreference.get_file_url() + file.getPath());
                    intent.putExtra("type", "online");
                    contInst.startActivity(intent);
                });
            } else {
                fileIcon.setImageResource(R.drawable.ic_photo);
                fileType.setText("فایل تصویری");
                fileTime.setVisibility(View.GONE);
                playText.setText("نمایش تصویر");
                playText.setOnClickListener(view -> {
                    // Opens the picture viewer with a one-element list, so the count is 1 and the
                    // starting position is 0. The list holds the file's path as stored.
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 0);
                    ArrayList<String> url_image = new ArrayList<>();
                    url_image.add(file.getPath());
                    intent.putStringArrayListExtra("img_url", url_image);
                    contInst.startActivity(intent);
                });
            }
        } else
            bottomView.setVisibility(View.GONE);
    }

    /**
     * Asks whether to close the running player. OK dismisses the dialog and checks the service
     * again, because it may have stopped while the dialog was open. If it is still running, OK
     * sends the stop action to PlayerService and then opens the voice dialog for this file. If it
     * has stopped, nothing opens. Cancel only dismisses.
     */
    private void showdialog(Obj_File file) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent mServiceIntent = new Intent(contInst, PlayerService.class);
                mServiceIntent.setAction("garvidor.company.training.component.action.stopservicep");
                contInst.startService(mServiceIntent);
                Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + file.getPath());
                contInst.startActivity(intent);
            }
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }


    /**
     * Both retry buttons run the full reload from page 1.
     */
    public void tvAll_tryconnection() {
        initi_view();
    }

    /**
     * A logged-in user gets the creation screen in "answer" mode, with the thread id and the media
     * flags the adapter took from the last loaded page. Anyone else gets the login dialog.
     * Returning from the creation screen triggers onResume, which reloads the thread.
     */
    public void tv_add_conversation() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Forum_Create.class);
            intent.putExtra("send_video",adapter_froum_single.send_video);
            intent.putExtra("send_image",adapter_froum_single.send_image);
            intent.putExtra("send_audio",adapter_froum_single.send_audio);
            intent.putExtra("type", "answer");
            intent.putExtra("messageTitle_uuid", message_uuid);
            startActivity(intent);
        } else
            Global.showdialogin(contInst);
    }

    /**
     * Votes on the question itself. like_status is restored from question_like_status because a
     * row click may have overwritten it. type "question" routes the callbacks to the header views.
     * The third argument is 2 here and 0 for answer rows; the vote value is 1 for like and -1 for
     * dislike.
     */
    public void tv_count_like() {
        if (Global.NetworkConnection()) {
            type = "question";
            like_status = question_like_status;
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, 1, 0);
        } else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();

    }

    /**
     * Applies a dislike reply to the header. The new state is worked out locally from the previous
     * like_status, not from response.getVote(). From 1 it goes to -1 and both counts are updated.
     * From 0 it goes to -1 and only the dislike count is updated. From any other value it goes to
     * 0, and the dislike turns gray with no toast. When the reply's status is false, nothing
     * changes.
     */
    public void ChangeVoteDisLike(TextView dislike, TextView like, Ser_Vote response) {
        try {

            if (response.isStatus()) {

                // A successful vote sets all five like/dislike flags in shared preferences.
                sharedPreference.Set_like_dislike_all(true);
                sharedPreference.Set_like_dislike_second(true);
                sharedPreference.Set_like_dislike_third(true);
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);

                // Example: with like_status 1 and a reply of 4 likes and 2 dislikes, the like
                // reads 4 in gray, the dislike reads 2 in red, and the state becomes -1.
                if (like_status == 1) {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                    like.setText(response.getLikes_count() + "");
                    dislike.setText(response.getDisLikes_count() + "");
                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else if (like_status == 0) {
                    dislike.setText("" + response.getDisLikes_count());
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.red_fd5759));
                    like_status = -1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    dislike.setText(response.getDisLikes_count() + "");
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    like_status = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void tv_count_dislike() {
        if (Global.NetworkConnection()) {
            type = "question";
            like_status = question_like_status;
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, -1, 0);
        } else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies a like reply to the header, mirroring ChangeVoteDisLike. From -1 the state goes to 1
     * and both counts are updated. From 0 it goes to 1 and only the like count is updated. From
     * any other value, such as 1, it goes to 0 and the like turns gray. A false status leaves
     * everything as it was.
     */
    public void ChangeVoteLike(TextView like, TextView dislike, Ser_Vote response) {
        try {
            if (response.isStatus()) {
                sharedPreference.Set_like_dislike_all(true);
                sharedPreference.Set_like_dislike_second(true);
                sharedPreference.Set_like_dislike_third(true);
                sharedPreference.Set_like_dislike_my(true);
                sharedPreference.Set_like_dislike_search(true);
                // Example: with like_status -1 and a reply of 5 likes and 1 dislike, the like
                // reads 5 in green, the dislike reads 1 in gray, and the state becomes 1.
                if (like_status == -1) {

                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    dislike.setText(response.getDisLikes_count() + "");
                    like.setText(response.getLikes_count() + "");
                    like_status = 1;
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else if (like_status == 0) {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like.setText(response.getLikes_count() + "");
                    like_status = 1;
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.green_00c617));
                    Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
                    dislike.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like.setText(response.getLikes_count() + "");
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                    like.setTextColor(contInst.getResources().getColor(R.color.gray_d6d6d6));
                    like_status = 0;
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a like on a top-level answer. The row's views are stored for showWait_like and
     * removeWait_like, and the position is stored for submit_like, which writes the reply into
     * list_info at that index. There is no try block here, so an out-of-range position throws from
     * listinfo.get.
     */
    @Override
    public void OnclickLike(int position, List<Obj_Answers> listinfo, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_like_adapter) {
        this.tv_like_adapter = tv_like_adapter;
        this.tv_dislike_adapter = tv_dislike_adapter;
        this.pb_like_adapter = pb_like_adapter;
        // The row's current vote is copied into like_status before the request. This is the same
        // field the question header votes use, so the header's own state is kept separately and
        // restored before a header vote.
        like_status = listinfo.get(position).getVote_status();
        this.position = position;
        listinfo_changes = listinfo;
        type = "answer";
        if (Global.NetworkConnection())
            forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, listinfo.get(position).getUuid(), 1, 0);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Like on a nested answer: position indexes the list the adapter passed in, and
     * position_parent indexes its parent row. The reply is later handed to the adapter's
     * setChangeLike with both indexes. An out-of-range index is caught and printed.
     */
    @Override
    public void OnclickLikeChild(int position, int position_parent, List<Obj_Answers> listinfo, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_like_adapter) {
        try {
            this.tv_like_adapter = tv_like_adapter;
            this.tv_dislike_adapter = tv_dislike_adapter;
            this.pb_like_adapter = pb_like_adapter;
            like_status = listinfo.get(position).getVote_status();
            this.position = position;
            this.parentPosition = position_parent;
            listinfo_changes = listinfo;
            type = "answerchild";
            if (Global.NetworkConnection())
                forumSinglePresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, listinfo.get(position).getUuid(), 1, 0);
            else
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a dislike on a top-level answer, storing the same fields as OnclickLike but the
     * dislike spinner. An out-of-range position is caught and printed, and no request is sent.
     */
    @Override
    public void Onclickdislike(int position, List<Obj_Answers> listinfo, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_dislike_adapter) {
        try {

            this.tv_dislike_adapter = tv_dislike_adapter;
            this.tv_like_adapter = tv_like_adapter;
            this.pb_dislike_adapter = pb_dislike_adapter;
            like_status = listinfo.get(position).getVote_status();
            type = "answer";
            listinfo_changes = listinfo;
            this.position = position;
            if (Global.NetworkConnection())
                forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, listinfo.get(position).getUuid(), -1, 0);
            else
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dislike on a nested answer; it stores the child and parent indexes for setChangeLike, as
     * OnclickLikeChild does, but has no try block.
     */
    @Override
    public void OnclickdislikeChild(int position, int position_parent, List<Obj_Answers> listinfo, TextView tv_like_adapter, TextView tv_dislike_adapter, AVLoadingIndicatorView pb_dislike_adapter) {
        this.tv_dislike_adapter = tv_dislike_adapter;
        this.tv_like_adapter = tv_like_adapter;
        this.pb_dislike_adapter = pb_dislike_adapter;
        like_status = listinfo.get(position).getVote_status();
        type = "answerchild";
        listinfo_changes = listinfo;
        this.position = position;
        this.parentPosition = position_parent;
        if (Global.NetworkConnection())
            forumSinglePresenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, listinfo.get(position).getUuid(), -1, 0);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the logout request first, while the stored uuid and token still exist, then clears the
     * session at once. It then restarts at Splash in a new, cleared task and finishes this
     * activity, without waiting for the request's reply.
     */
    @Override
    public void SetLogOut() {
        forumSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * On page 1 the full-screen loader hides the thread. On later pages the thread stays visible
     * and only the small progress view shows. This relies on the scroll listener incrementing
     * current_paging before it requests.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns to the normal layout after any list request, hiding every loader and error layout.
     */
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's space, so the row or header does not shift
     * while the vote is in flight.
     */
    @Override
    public void removeWait_dislike() {
        if (type.equals("answer") || type.equals("answerchild")) {
            pb_dislike_adapter.setVisibility(View.INVISIBLE);
            tv_dislike_adapter.setVisibility(View.VISIBLE);
        } else {
            progressDislike.setVisibility(View.INVISIBLE);
            dislikeCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same switch as removeWait_dislike for the like spinner. It reads type, which only a vote
     * click sets.
     */
    @Override
    public void removeWait_like() {
        if (type.equals("answer") || type.equals("answerchild")) {
            pb_like_adapter.setVisibility(View.INVISIBLE);
            tv_like_adapter.setVisibility(View.VISIBLE);

        } else {
            progressLike.setVisibility(View.INVISIBLE);
            likeCountText.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Applies a dislike reply by type. For "answer", the server's vote and both counts are written
     * into list_info at position and the whole list is redrawn. For "answerchild", the adapter
     * updates the nested row. Otherwise the header changes through ChangeVoteDisLike, and the
     * result is saved as the header state for the next header vote.
     */
    @Override
    public void submit_dislike(Ser_Vote response) {
        try {
            if (type.equals("answer")) {
                list_info.get(position).setVote_status(response.getVote());
                list_info.get(position).setDisLikes_count(response.getDisLikes_count());
                list_info.get(position).setLikes_count(response.getLikes_count());
                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {
                adapter_froum_single.setChangeLike(position, parentPosition, response);
            } else {
                ChangeVoteDisLike(dislikeCountText, likeCountText, response);
                question_like_status = like_status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like counterpart of submit_dislike with the same three routes. For the header, the state
     * that ChangeVoteLike computes is saved into question_like_status.
     */
    @Override
    public void submit_like(Ser_Vote response) {
        try {
            if (type.equals("answer")) {
                list_info.get(position).setVote_status(response.getVote());
                list_info.get(position).setLikes_count(response.getLikes_count());
                list_info.get(position).setDisLikes_count(response.getDisLikes_count());
                adapter_froum_single.notifyDataSetChanged();
            } else if (type.equals("answerchild")) {
                adapter_froum_single.setChangeLike(position, parentPosition, response);
            } else {
                ChangeVoteLike(likeCountText, dislikeCountText, response);
                question_like_status = like_status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the count and shows the spinner in the same place, on the row or the header as type
     * selects.
     */
    @Override
    public void showWait_dislike() {
        if (type.equals("answer") || type.equals("answerchild")) {
            pb_dislike_adapter.setVisibility(View.VISIBLE);
            tv_dislike_adapter.setVisibility(View.INVISIBLE);
        } else {
            progressDislike.setVisibility(View.VISIBLE);
            dislikeCountText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Like counterpart of showWait_dislike, selected by the same type field.
     */
    @Override
    public void showWait_like() {
        if (type.equals("answer") || type.equals("answerchild")) {
            pb_like_adapter.setVisibility(View.VISIBLE);
            tv_like_adapter.setVisibility(View.INVISIBLE);

        } else {
            progressLike.setVisibility(View.VISIBLE);
            likeCountText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A failed page request shows the retry layout over the current screen, along with a toast.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A failed vote only shows a toast; the stored vote state and the counts stay as they were.
     */
    @Override
    public void onFailure_like(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Even when the logout request fails, the local session is cleared and the app restarts at
     * Splash.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * A successful logout reply also clears the session and opens Splash in a cleared task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A server-side error on the page request shows the retry layout, as onFailure does.
     */
    @Override
    public void onServerFailure(Ser_Message_Detail response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_like(Ser_Vote response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A server-side logout error is handled like a successful logout: the session is cleared and
     * Splash opens.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter is told first, before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        forumSinglePresenter.onDestroy();
        super.onDestroy();
    }

}
