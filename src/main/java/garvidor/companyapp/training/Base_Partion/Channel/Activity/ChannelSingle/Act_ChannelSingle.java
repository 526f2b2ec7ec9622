/*
 * Shows one channel's screen: a header with picture, title and member count, an optional
 * auto-advancing image slider, a membership toggle and a reverse-ordered, paged list of posts
 * fetched through Single_ChannelPresenter. onCreate binds views, builds the adapters and calls
 * initi_list, which requests page 1. Response then fills the shared listinfo, decides whether
 * another page exists and records the channel in the local database. Like and dislike taps from
 * the adapter store the tapped row and its views in fields that the presenter's like callbacks
 * later read back. Player events from the event bus update the playback state of the post whose
 * file path matches the voice link saved in preferences, and the logout callbacks clear the
 * session and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Fragments.Frg_ChannelBio;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Membership.MembershipPresenter;
import garvidor.companyapp.training.Membership.MembershipView;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view for the channel, membership and logout callbacks and as the adapter's click
 * listener, so every callback below reads and writes the same fields.
 */
public class Act_ChannelSingle extends BaseActivity implements Single_ChannelView, UnauthorizedView, MembershipView, Adapter_Single_Channel.onClick {


    /**
     * Reverse vertical layout manager, also handed to the endless scroll listener built in
     * initi_list.
     */
    private LinearLayoutManager mLayoutManager;
    private Single_ChannelPresenter all_channelPresenter;
    private MembershipPresenter membershipPresenter;
    /**
     * Assigned by the injection call in onCreate and then passed to both presenters.
     */
    public RetrofitApiInterface apiService;
    private ClsSharedPreference sharedPreference;
    private Context continst;
    private DbAdapter dbAdapter;
    private FragmentManager fragmentManager;
    private Frg_ChannelBio frg_bio;

    public RelativeLayout noWifiLayout, mainLayout, loadingLayout, retryLayout, sliderLayout;
    public RecyclerView recyclerView;
    public ProgressView loadingProgress;
    public TextView noItemText, titleText, memberCountText, membershipText;
    public ImageView channelPicture;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;
    public ConstraintLayout membershipLayout;
    /**
     * Channel id from the launching intent's "uuid" extra, sent with every list and membership
     * request.
     */
    public String channelUuid;
    private Adapter_Single_Channel adapter;
    /**
     * Rows shown by the adapter: page 1 replaces its contents and later pages append.
     * OnclickLikeDislike may swap it for the list the adapter passes in.
     */
    private List<Obj_Message> listinfo;
    /**
     * Request code passed with the runtime permission request in onCreate.
     */
    public final int permissionRequestCode = 1;
    /**
     * True when the last response returned exactly a full page, so another may exist. Response
     * also reads it to choose between attaching the adapter and only refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Page number of the list request, starting at 1. showWait and Response treat page 1 as a
     * fresh load.
     */
    private int current_paging = 1;
    /**
     * Row index, list and views from the latest like or dislike tap. The like callbacks read them
     * back, so those callbacks must follow OnclickLikeDislike.
     */
    private int position;
    private List<Obj_Slider> listSlider;
    private RelativeLayout rl_like;
    private AVLoadingIndicatorView pb_like;
    /**
     * Handler and timer step that drive the slider. runnable replaces both and clears everything
     * pending on the old handler.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * 5 s between automatic slides. After the user lifts a finger, the first automatic slide waits
     * 10 s.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    private ImageSlideAdapter adapterSlider;
    /**
     * stopSliding is set while a finger drags the slider and makes slideNext do nothing. isMember
     * mirrors the server flag from page 1 and is flipped locally after each successful toggle.
     */
    private boolean stopSliding = false, isMember = false;
    /**
     * memberCount comes from the channel information. showMemberCount records whether the last
     * response allowed the count to be shown, so a membership toggle never reveals a hidden count.
     */
    private int memberCount = 0;
    private boolean showMemberCount = false;
    /**
     * Login prompt kept in a field so the confirm and cancel handlers can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;


    /**
     * Looks up every view the class uses. It must run right after setContentView and before
     * create_adapter, which configures recyclerView. Each clickable view gets a
     * ChannelClickListener with its own code from 0 to 4; the login dialog's buttons later use 5
     * and 6.
     */
    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        memberCountText = findViewById(R.id.tv_count_member);
        channelPicture = findViewById(R.id.iv_channel_picture);
        sliderLayout = findViewById(R.id.rlLp_slider);
        sliderPager = findViewById(R.id.view_pager_slider);
        sliderIndicator = findViewById(R.id.indicator);
        membershipLayout = findViewById(R.id.cl_membership);
        membershipText = findViewById(R.id.tv_membership);

        findViewById(R.id.iv_back).setOnClickListener(new ChannelClickListener(this, 0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ChannelClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new ChannelClickListener(this, 2));
        findViewById(R.id.cl_bio_clickable).setOnClickListener(new ChannelClickListener(this, 3));
        findViewById(R.id.tv_membership).setOnClickListener(new ChannelClickListener(this, 4));
    }

    // Screenshots are blocked as soon as one post does not allow them
    private void applyScreenshotAccess() {
        // Stays true only when every non-null post has a screenshot value other than 0. A null or
        // empty list also leaves it true, so the secure flag is cleared.
        boolean isScreenshotDisabled = true;
        if (listinfo != null) {
            for (Obj_Message item : listinfo) {
                if (item != null && item.getScreenshot() == 0) {
                    isScreenshotDisabled = false;
                    break;
                }
            }
        }
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        if (isScreenshotDisabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Must run after _bindViews and before initi_list, because the list response writes into
     * listinfo and the scroll listener needs mLayoutManager.
     */
    private void create_adapter() {
        dbAdapter = new DbAdapter(continst);
        adapter = new Adapter_Single_Channel(continst);
        adapterSlider = new ImageSlideAdapter(continst, new ArrayList<>());
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        // Reverse layout places item 0 at the bottom, and the list starts scrolled to it.
        mLayoutManager.setReverseLayout(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array yields true, so nothing is requested.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_single);
        continst = this;

        _bindViews();

        sharedPreference = new ClsSharedPreference(continst);
        fragmentManager = getSupportFragmentManager();
        frg_bio = new Frg_ChannelBio();
        ((Global) getApplication()).getGitHubComponent().inject_channel_single(this);
        all_channelPresenter = new Single_ChannelPresenter(apiService, this, this);
        membershipPresenter = new MembershipPresenter(apiService, this, this);

        // If the intent carries no "uuid" extra, this is null and is passed to the presenters
        // unchanged.
        channelUuid = getIntent().getStringExtra("uuid");
        sharedPreference.setReload(true);

        // Permissions are requested only when Global.checkEnvoirmentHide returns true. When
        // Global.checkNotNeedPermissionStorage also holds, only WAKE_LOCK is asked for.
        if (Global.checkEnvoirmentHide()) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };

            if (Global.checkNotNeedPermissionStorage())
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK
                };

            // Asks only when at least one listed permission is missing. The list still loads
            // without waiting for the user's answer.
            if (!hasPermissions(continst, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
            }
        }

        create_adapter();
        initi_list();

    }

    ////// SLIDER



    private void initSlider(List<Obj_Slider> mp) {

        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        // The height becomes a third of the value Global.getSizeScreen returns; for example, 1920
        // gives 640.
        params.height = Global.getSizeScreen(continst) / 3;
        sliderLayout.setLayoutParams(params);

        adapterSlider.setList_info(mp);
        // The touch listener receives the same slider list, so a finger lift can restart the timer
        // with its size.
        sliderPager.setOnTouchListener(new TouchDispatchListener(this, mp, 0));
        sliderPager.setAdapter(adapterSlider);
        sliderIndicator.setViewPager(sliderPager);

        // Builds a fresh handler and timer step for mp.size() items, then schedules the first step
        // 5 s later.
        runnable(mp.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

    }


    public void runnable(int size) {
        // Clears every pending message on the previous handler before replacing it, so only the
        // timer created here stays scheduled.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        animateViewPager = new SliderTimerStep(size, 1, this);
    }

    ///// RECYCLER VIEW

    private void initi_list() {
        // If the device is offline when this runs, only the no-Wi-Fi layout is shown. The retry
        // action calls this method again.
        if (Global.NetworkConnection()) {
            // Resetting to page 1 makes showWait use the full-screen loader and makes Response
            // clear the old rows.
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            all_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), channelUuid, current_paging, 0);

            // Listeners are cleared first because each retry calls this method again and each call
            // adds a new scroll listener.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging = current_paging + 1;
                    // Another page is requested only when the last response returned a full page.
                    if (mHaveMoreDataToLoad)
                        all_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                                channelUuid, current_paging, 0);
                }
            });

        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


     ////CLICK

    // Static entry points called by the shared click listeners.
    public static void onBackClicked(Act_ChannelSingle host, View v) {
        // Forwards to the private back handler.
        host.onBackClick(v);
    }

    public static void onRetryClicked(Act_ChannelSingle host, View v) {
        // Reloads the list through tvAll_tryconnection.
        host.onTryConnectionClickA(v);
    }

    public static void onLikeClicked(Act_ChannelSingle host, View v) {
        // Despite its name, this forwards to the same reload path as onRetryClicked.
        host.onTryConnectionClickB(v);
    }

    public static void onDislikeClicked(Act_ChannelSingle host, View v) {
        // Opens the bio fragment, despite its name.
        host.onBioClick(v);
    }

    public static void onCommentClicked(Act_ChannelSingle host, View v) {
        // Starts the membership toggle, despite its name.
        host.onMembershipClick(v);
    }

    public static void onShareClicked(Act_ChannelSingle host, View v) {
        // Confirms the login dialog and opens the login screen.
        host.onLoginConfirmClick(v);
    }

    public static void onNotificationClicked(Act_ChannelSingle host, View v) {
        // Only dismisses the login dialog.
        host.onLoginCancelClick(v);
    }

    public static boolean handleTouch(Act_ChannelSingle host, List mpList, View v, MotionEvent event) {
        // Returns whatever onSliderTouch returns. That is always false, so the pager still handles
        // the touch itself.
        return host.onSliderTouch(mpList, v, event);
    }

    private void onBackClick(View v) {
        Back();
    }

    private void onTryConnectionClickA(View v) {
        tvAll_tryconnection();
    }

    private void onTryConnectionClickB(View v) {
        tvAll_tryconnection();
    }

    private void onBioClick(View v) {
        cl_bio_clickable();
    }

    private void onMembershipClick(View v) {
        tv_membership();
    }

    private boolean onSliderTouch(List mpList, View v, MotionEvent event) {
        // Stops parent views from intercepting the gesture, so horizontal swipes stay with the
        // pager.
        v.getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {

            // When the finger lifts, the timer is rebuilt and the next automatic slide waits 10 s.
            // With a null or empty list, nothing restarts.
            case MotionEvent.ACTION_UP:
                if (mpList != null && mpList.size() != 0) {
                    stopSliding = false;
                    runnable(mpList.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Only the first move event of a drag removes the pending step; stopSliding makes
                // later move events skip this.
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        return false;
    }


    ////SLIDER NEXT

    public void slideNext(int sizeOfSlider) {
        // While a drag is in progress, nothing moves and nothing is rescheduled; the next finger
        // lift restarts the timer.
        if (!stopSliding) {
            // Wraps from the last page to the first without animation. For a size of 3, page 2
            // goes to 0, while pages 0 and 1 step forward with animation.
            if (sliderPager.getCurrentItem() == sizeOfSlider - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }

            // Reschedules animateViewPager, so sliding repeats every 5 s until its callbacks are
            // removed.
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    ////// LOGIN DIALOG

    private void onLoginConfirmClick(View v) {
        // Dismisses the dialog built by the latest showdialogin call, then starts the login
        // screen.
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(continst, Act_Login.class));
    }

    private void onLoginCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    ///SHOW DIALOG

    private void showdialogin() {
        // A new dialog is built on each call, and listeners with codes 5 and 6 are handed to it
        // for its two buttons.
        Dialog_CustomeInst = new Dialog_Custom(continst, new ChannelClickListener(this, 5), new ChannelClickListener(this, 6));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void updateMemberCountUi() {
        memberCountText.setVisibility(View.VISIBLE);
        // A count of 0 or less shows a word in place of the number. For 12, the text is 12
        // followed by the suffix.
        memberCountText.setText((memberCount > 0 ? memberCount : "بدون") + " عضو");
    }

    private void updateMembershipUi() {
        // The label and colour depend only on isMember, so this runs after every change to it.
        if (isMember) {
            membershipText.setText("خروج از کانال");
            membershipText.setBackgroundColor(getResources().getColor(R.color.red_c0392b));
        } else {
            membershipText.setText("عضویت در کانال");
            membershipText.setBackgroundColor(getResources().getColor(R.color.green_049901));
        }
    }


      ///////// GENERAL
    public void Back() {
        // With the bio fragment showing, back only removes the fragment and keeps the channel
        // open.
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            finish();
        }
    }


    public void tvAll_tryconnection() {
        initi_list();
    }

    public void tv_membership() {
        // Requires a network connection and a logged-in session. Without a login, the login dialog
        // is shown and no request is sent.
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (sharedPreference.isLoggedIn()) {
            membershipPresenter.toggleChannel(sharedPreference.get_api_token(), sharedPreference.get_uuid(), channelUuid);
        } else {
            showdialogin();
        }
    }


    @Override
    public void OnclickLikeDislike(int position, List<Obj_Message> listinfo, RelativeLayout rl_like, AVLoadingIndicatorView pb_like, int Vote) {
        // Stores the tapped row and its like views before any request, because
        // showWait_like_dislike, removeWait_like_dislike and submit_like_dislike read them back
        // instead of receiving them. The list passed in replaces listinfo, so later pages and
        // player events act on the adapter's list.
        this.position = position;
        this.listinfo = listinfo;
        this.rl_like = rl_like;
        this.pb_like = pb_like;

        if (Global.NetworkConnection()) {
            if (sharedPreference.isLoggedIn()) {
                // Sends the tapped post's uuid and the vote value, together with the session token
                // and the user uuid.
                all_channelPresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid()
                        , 2, listinfo.get(position).getUuid(), Vote, 0);
            } else {
                showdialogin();
            }
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        // Global.playerProviderRemove runs on every destroy, whichever path closed the screen.
        Global.playerProviderRemove();

        // Pending slider steps are removed so none of them runs after the views are gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        membershipPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same rule as Back, but when leaving it also calls Global.playerProviderRemove before the
        // default back handling.
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            Global.playerProviderRemove();
            super.onBackPressed();
        }

    }

    /////OTHERS
    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the rows on return, so changes made to listinfo while the screen was paused
        // become visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to views inflated in this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void cl_bio_clickable() {
        // Replace keeps at most one bio fragment in the container. Back and onBackPressed remove
        // it.
        fragmentManager.beginTransaction().replace(R.id.fl_channel_single, frg_bio).commit();
    }




    ///////  communication presenter view
    @Override
    public void onFailure(String appErrorMessage) {
        // Both list-failure paths show the retry layout. Retrying runs initi_list, which reloads
        // from page 1 rather than the page that failed.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Single_Channel msg) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Single_Channel Ser_Single_Channel) {

        // The slider, the membership state and the membership button are set only from page 1;
        // later pages leave them unchanged.
        if (current_paging == 1 && Ser_Single_Channel.getInformation() != null) {
            listSlider = Ser_Single_Channel.getInformation().getSlider();
            // A null or empty slider list hides the slider and starts no timer.
            if (listSlider == null || listSlider.size() == 0) {
                sliderLayout.setVisibility(View.GONE);
            } else {
                sliderLayout.setVisibility(View.VISIBLE);
                initSlider(listSlider);
            }

            isMember = Ser_Single_Channel.getInformation().isIs_membership_user();
            membershipLayout.setVisibility(View.VISIBLE);
            updateMembershipUi();
        }
        // A non-empty getUserCount decides whether the count is shown. The number itself comes
        // from information and keeps its previous value when information is null.
        if (!Ser_Single_Channel.getUserCount().isEmpty()) {
            if (Ser_Single_Channel.getInformation() != null) {
                memberCount = Ser_Single_Channel.getInformation().getCount_membership();
            }
            showMemberCount = true;
            updateMemberCountUi();
        } else {
            showMemberCount = false;
            memberCountText.setVisibility(View.GONE);
        }


        // Page 1 replaces the rows and later pages append, so a reload never duplicates posts.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(Ser_Single_Channel.getPosts());
        // Re-evaluated after every page, so a later page can turn the secure flag on.
        applyScreenshotAccess();

        adapter.setData(listinfo, Global.getSizeScreen(continst), Ser_Single_Channel.getTitle());
        titleText.setText(Ser_Single_Channel.getTitle());
        // The bio fragment receives the description even when it is not shown yet.
        frg_bio.setDecription(Ser_Single_Channel.getDescription());

        // The picture URL is the file base from preferences joined to the channel's file path. The
        // image is circle-cropped, cached on disk, and a placeholder shows while it loads.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + Ser_Single_Channel.getFile().getPath())
                .placeholder(R.drawable.ic_user_placeholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(channelPicture);

        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_item);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        // Uses the value left by the previous response: false on page 1, so the adapter is
        // attached; true on later pages, so it is only refreshed.
        if (!mHaveMoreDataToLoad)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        adapter.setListener(this);


        // A full page means more may exist. With 20 per page, 20 posts sets the flag, while 7
        // clears it and stops further requests.
        if (Ser_Single_Channel.getPosts().size() == Ser_Single_Channel.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }


        // The channel is stored on every response. An existing uuid only gets its last-update
        // value, a new one is inserted whole, and the database is closed again afterwards.
        dbAdapter.open();

        if (dbAdapter.getExistedChannel(Ser_Single_Channel.getUuid())) {
            //update
            dbAdapter.UPDATE_Channel(Ser_Single_Channel.getUuid(), Ser_Single_Channel.getLast_update_message());
        } else {
            //insert
            Ser_Single_Channel Obj_DbChannels = new Ser_Single_Channel();

            dbAdapter.INSERT_Channel(Ser_Single_Channel);

        }

        dbAdapter.close();

    }


    //////////////////////like dislike

    @Override
    public void showWait_like_dislike() {
        // Uses the views saved by the latest OnclickLikeDislike call.
        pb_like.setVisibility(View.VISIBLE);
        rl_like.setVisibility(View.INVISIBLE);


    }

    @Override
    public void removeWait_like_dislike() {
        pb_like.setVisibility(View.GONE);
        rl_like.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure_like_dislike(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onServerFailure_like_dislike(Ser_Vote msg) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void submit_like_dislike(Ser_Vote ser_vote) {

        // Updates the row saved by the latest tap with the server's vote state and counts.
        listinfo.get(position).setVote_status(ser_vote.getVote());
        listinfo.get(position).setLikes_count(ser_vote.getLikes_count());
        listinfo.get(position).setDisLikes_count(ser_vote.getDisLikes_count());
        adapter.notifyDataSetChanged();


    }




    // EVENT BUS MUSIC

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // Runs on the main thread, and any object that is not a PlayerEvent is ignored. The post
        // being played is the one whose file path equals the voice link stored in preferences;
        // every post is expected to have a file object.
        if (object instanceof PlayerEvent) {

            PlayerEvent event = (PlayerEvent) object;
            Log.i("PlayerEvent", "onMessageEvent: " + event.getType());

            // player_prepare resets time, loading flag and pause icon on every other post that has
            // a path. It then marks the matching post as loading or not from isPrepareLoading and
            // falls through to the full refresh at the end.
            if (event.getType().equals("player_prepare")) {

                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null&&!listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {

                        listinfo.get(i).getFile().setShowIconPause(false);
                        listinfo.get(i).getFile().setLoadingPlayer(false);
                        listinfo.get(i).getFile().setCurrentTime(0);
                    }

                    if (listinfo.get(i).getFile().getPath() != null) {

                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())){

                            if (event.isPrepareLoading()) {

                                listinfo.get(i).getFile().setLoadingPlayer(true);
                            } else {
                                listinfo.get(i).getFile().setLoadingPlayer(false);
                            }

                        }
                    }

                }

            } else if (event.getType().equals("player_info")) {

                // player_info copies the current and total time into the matching post. It
                // refreshes only through setDataToLastPlayer and returns before the full refresh.
                for (int i = 0; i < listinfo.size(); i++) {

                    if (listinfo.get(i).getFile().getPath() != null) {

                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {

                            listinfo.get(i).getFile().setCurrentTime((int) event.getCurrentTime());
                            // The total time in milliseconds is turned into display text by the
                            // adapter's static helper.
                            listinfo.get(i).getFile().setTime(Adapter_Single_Channel.convertMillisecondsToTimeFormated
                                    (event.getTotalTime()));
                            adapter.setData(listinfo, Global.getSizeScreen(continst), titleText.getText().toString());
                            adapter.setDataToLastPlayer();
                        }
                    }

                }
                return;
            } else if (event.getType().equals("player_status_icon")) {


                // For player_status_icon, icon_play hides the pause icon and any other value shows
                // it. Like player_info, it returns before the full refresh.
                for (int i = 0; i < listinfo.size(); i++) {

                    if (listinfo.get(i).getFile().getPath() != null) {

                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {

                            if (event.getIcon().equals("icon_play")) {


                                listinfo.get(i).getFile().setShowIconPause(false);

                            } else {
                                listinfo.get(i).getFile().setShowIconPause(true);

                            }

                            adapter.setData(listinfo, Global.getSizeScreen(continst), titleText.getText().toString());
                            adapter.setDataToLastPlayer();

                        }
                    }

                }
                return;


            } else if (event.getType().equals("player_stoped")) {

                // player_stoped resets the matching post's icon, loading flag and time, then falls
                // through to the full refresh.
                for (int i = 0; i < listinfo.size(); i++) {

                    if (listinfo.get(i).getFile().getPath() != null) {

                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {

                            listinfo.get(i).getFile().setShowIconPause(false);
                            listinfo.get(i).getFile().setLoadingPlayer(false);
                            listinfo.get(i).getFile().setCurrentTime(0);
                        }

                    }
                }
            } else {
                // Unknown event types change nothing and skip the refresh.
                return;
            }

            // Reached only after player_prepare and player_stoped.
            adapter.setData(listinfo, Global.getSizeScreen(continst), titleText.getText().toString());
            adapter.notifyDataSetChanged();

        }
    }










       ////////////////////MEMBERSHIP

    @Override
    public void showWaitMembership() {
        // Disabling the button while a toggle is in flight keeps a second tap from sending another
        // request.
        membershipText.setClickable(false);
    }

    @Override
    public void removeWaitMembership() {
        membershipText.setClickable(true);
    }

    @Override
    public void onFailureMembership(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseMembership(Ser_Status_Change status) {
        // The new state comes from flipping isMember, not from reading the status object.
        isMember = !isMember;
        updateMembershipUi();
        if (isMember) {
            memberCount++;
        } else if (memberCount > 0) {
            memberCount--;
        }
        // The count text is refreshed only if the last channel response allowed it to be shown.
        if (showMemberCount) {
            updateMemberCountUi();
        }
        // A non-empty server message is shown; a null status or message shows nothing.
        if (status != null && status.getMessage() != null && status.getMessage().length() > 0) {
            Toast.makeText(continst, status.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }





    @Override
    public void showWait() {

        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and show the small progress view.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Whatever showWait chose, the list becomes visible and every loader, retry and offline
        // layout is hidden.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }


    ////// send log out

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // All three logout callbacks do the same thing, success or failure: clear the local
        // session and start Splash.
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes this screen and every other activity in the
        // task, so Splash becomes the only one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_logout(Ser_Status_Change msg)
    {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void Responce_logout(Ser_Status_Change Ser_Status_Change)
    {

        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showWait_logout()
    {


    }

    @Override
    public void removeWait_logout()
    {


    }

    @Override
    public void SetLogOut()
    {
        // The logout request is sent but not waited for; the local session is cleared and Splash
        // starts right away.
        all_channelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(),
                Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // FLAG_FROM_BACKGROUND is added alongside the task-clearing flags, and finish closes this
        // activity directly as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }


}
