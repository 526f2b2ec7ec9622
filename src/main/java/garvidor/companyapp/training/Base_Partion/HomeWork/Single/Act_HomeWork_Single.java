/*
 * Shows one homework item with its title, status, rich-text description, a countdown, an optional
 * attachment bar and a paged list of answers. onCreate binds the views, injects the Retrofit
 * interface, builds the presenter and calls initi_list, which requests page 1 and installs a
 * scroll listener that requests later pages. The presenter answers through the TView and
 * UnauthorizedView callbacks. Response fills the header on page 1 and appends answers to one list
 * shared with the adapter, failures show a retry layout, and the logout callbacks clear the
 * session and restart at Splash. Clicks on the attachment go through static helpers that open
 * voice, video, picture or file viewers.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.Adapter_HomeWork_Answer;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Obj_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListenerNew;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view for HomeWorkSinglePresenter: the presenter is given this activity both as the
 * data view and as the unauthorized view, so every callback below runs against these fields.
 */
public class Act_HomeWork_Single extends BaseActivity implements TView<Ser_HomeWork_Single>, UnauthorizedView {
    private Context context;
    public RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Adapter_HomeWork_Answer adapter_homeWork_answer;
    private List<Obj_Answers> data;
    private HomeWorkSinglePresenter presenter;
    /**
     * Codes for statusTimeQuiz: 0 means the homework has not started, 1 that it is running and 2
     * that it has ended. setHomeWork chooses which countdown to show from them, and
     * tv_add_conversation uses the value 2 to block sending.
     */
    private int timeNotStart = 0;
    private int timeStarted = 1;
    private int timeEnd = 2;
    /**
     * Page number of the most recent request. Response and showWait read it to tell the first page
     * (header plus full loading screen) from later pages (append plus small progress view).
     */
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Stays at -1 until the first response arrives, so it matches none of the three codes and
     * sending is not blocked before then.
     */
    private int statusTimeQuiz = -1;
    /**
     * Holds at most one running countdown. setHomeWork and onDestroy cancel it, so a refresh never
     * leaves two timers writing to the same counter views.
     */
    private CountDownTimer countDownTimer;
    private String homework_uuid;
    public ProgressView loadingProgress;
    private ClsSharedPreference sharedPreference;
    /**
     * Filled by the component's inject_homeWorkSingle call in onCreate. It must be set before the
     * presenter is constructed, which is why injection comes first.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Dialog_Custom Dialog_CustomeInst;

    public ConstraintLayout mainLayout, bottomLayout;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public TextView playText, titleText, statusText, statusTimeText, counterDaysText, counterHoursText, counterMinText, counterSecText, typeFileText, timeFileText;
    public RichText contentText;
    public View countDownerLayout;
    public ImageView iconImage;
    public CustomTextView noItemText, titleView;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump library can intercept view inflation for every
        // view in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_single);

        // Views are bound first because setUpRecyclerView and initi_list use recyclerView,
        // titleView and the status layouts.
        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        Global getstudentcomenpart = (Global) getApplication();
        getstudentcomenpart.getGitHubComponent().inject_homeWorkSingle(this);
        // This runs after injection, because the presenter receives retrofitApiInterface by value
        // at this point and would otherwise be handed null.
        presenter = new HomeWorkSinglePresenter(retrofitApiInterface, this, context, this);
        // Identifies the homework in every page request and is forwarded to Act_SendHomeWork. If
        // the starting intent lacks the extra, this stays null.
        homework_uuid = getIntent().getStringExtra("homework_uuid");
        titleView.setText(getResources().getString(R.string.homework));
        // setUpRecyclerView must run before initi_list: Response writes into data and the adapter
        // it creates, and the scroll listener casts the layout manager it installs.
        setUpRecyclerView();
        initi_list();

    }

    private void _bindViews() {

        titleView = (CustomTextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        noItemText = (CustomTextView) findViewById(R.id.tvNoitem);
        loadingProgress = (ProgressView) findViewById(R.id.pv_loadingbt);
        View bu_all_tryconnection = (View) findViewById(R.id.tvAll_tryconnection);
        View bu_retry = (View) findViewById(R.id.tvRetry);
        mainLayout = (ConstraintLayout) findViewById(R.id.clMain);
        View bu_tv_add_conversation = (View) findViewById(R.id.tvSendQuestion);
        View bu_iv_back = (View) findViewById(R.id.iv_back);
        CardView cardView = (CardView) findViewById(R.id.cvItem);
        titleText = (TextView) findViewById(R.id.tvTitle);
        statusText = (TextView) findViewById(R.id.tvStatus);
        statusTimeText = (TextView) findViewById(R.id.tvStatusTime);
        counterDaysText = (TextView) findViewById(R.id.tvCounterRoz);
        counterHoursText = (TextView) findViewById(R.id.tvCounterHours);
        counterMinText = (TextView) findViewById(R.id.tvCounterMin);
        counterSecText = (TextView) findViewById(R.id.tvCounterSec);
        contentText = (RichText) findViewById(R.id.tvContent);
        countDownerLayout = (View) findViewById(R.id.llCountDowner);
        typeFileText = (TextView) findViewById(R.id.tvTypeFile);
        timeFileText = (TextView) findViewById(R.id.tvTimeFile);
        iconImage = (ImageView) findViewById(R.id.ivIcon);
        playText = (TextView) findViewById(R.id.tvPlay);
        bottomLayout = (ConstraintLayout) findViewById(R.id.clBottomView);

        // The no-connection button and the retry button both call the same reload, which restarts
        // from page 1.
        bu_all_tryconnection.setOnClickListener(view -> clicktvAll_tryconnection());
        bu_retry.setOnClickListener(view -> clicktvAll_tryconnection());
        bu_tv_add_conversation.setOnClickListener(view -> tv_add_conversation());
        bu_iv_back.setOnClickListener(view -> iv_back());
    }


    /**
     * Restarts loading from page 1. Each call replaces the scroll listener added by the previous
     * call.
     */
    public void initi_list() {
        // With no connection, nothing is requested and no listener is installed. Only the no-wifi
        // layout is shown, and its button calls this method again.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            presenter.getSingle(sharedPreference.get_uuid(), sharedPreference.get_api_token(), homework_uuid, 1, 0);

            // Clearing first matters because this method runs again on retry and on update events.
            // Without it, each stale listener would also react to scrolling and could request
            // pages on its own.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListenerNew((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(LinearLayoutManager linearLayoutManager) {
                    if (linearLayoutManager != null) {
                        int lastvisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                        // Loading more starts only when the last item is fully visible and at
                        // least 10 answers are listed. For example, with 10 items, position 9
                        // visible triggers page 2, while with 7 items nothing more is requested.
                        if ((lastvisible == adapter_homeWork_answer.getItemCount() - 1) && (adapter_homeWork_answer.getItemCount() >= 10)) {
                            // mHaveMoreDataToLoad is set true by Response after a page that
                            // returned answers, and reset to false in initi_list.
                            if (mHaveMoreDataToLoad) {
                                // The page is advanced before the request. If the request fails,
                                // this counter stays advanced, and later scrolls continue from the
                                // higher page.
                                current_paging = current_paging + 1;

                                presenter.getSingle(sharedPreference.get_uuid(), sharedPreference.get_api_token(), homework_uuid, current_paging, 0);

                            }
                        }
                    }
                }
            });

        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_HomeWork_Single response) {
        // The header is refreshed only from the first page. Clearing happens here so that a
        // restart through initi_list replaces the old answers instead of appending to them.
        if (current_paging == 1) {
            setHomeWork(response.getData());

            if (data.size() > 0) {
                data.clear();
            }
        }

        // This adds to the same list instance the adapter was given in setUpRecyclerView, so later
        // pages accumulate. Page 1 of 10 followed by page 2 of 10 leaves 20 answers.
        data.addAll(response.getHome_work_answer());

        adapter_homeWork_answer.setData(data);


        // The empty message depends on the whole accumulated list, so an empty later page leaves
        // it hidden when earlier pages had answers.
        if (data.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_homework);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        // The flag still holds the value from the previous page here. It is false for the first
        // page, or after an empty page, so the adapter is reattached; otherwise the adapter is
        // only notified of the change.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_homeWork_answer);
        } else adapter_homeWork_answer.notifyDataSetChanged();
        // A page with any answers allows one more request on scroll. Only an empty page stops
        // paging, so reaching the end always costs one extra request that returns nothing.
        mHaveMoreDataToLoad = !response.getHome_work_answer().isEmpty();
    }

    public void setHomeWork(Obj_HomeWork homeWork) {
        titleText.setText(homeWork.getTitle());
        statusText.setText(homeWork.getStatus_message());
        // Color.parseColor accepts a "#RRGGBB" or "#AARRGGBB" string or a named color, and throws
        // IllegalArgumentException for anything else.
        statusText.setTextColor(Color.parseColor(homeWork.getStatus_color()));
        contentText.setRichText(homeWork.getDescription(), context);

        statusTimeQuiz = homeWork.getStatusTimeQuiz();
        // Any timer from an earlier load is stopped before a new one may start, so only the latest
        // homework data drives the counters.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // An optional end date equal to 1 hides the countdown whatever the status is. Otherwise,
        // status 0 counts down to the start, status 1 counts down to the end, and a zero remaining
        // time hides the countdown.
        if (homeWork.getOptional_end_date() != 1) {
            if (statusTimeQuiz == timeNotStart && homeWork.getUntilStartTime() != 0) {
                onResponseTimer(homeWork.getUntilStartTime(), countDownerLayout, counterDaysText, counterHoursText, counterMinText, counterSecText);
            } else if (statusTimeQuiz == timeStarted && homeWork.getUntilEndTime() != 0) {
                onResponseTimer(homeWork.getUntilEndTime(), countDownerLayout, counterDaysText, counterHoursText, counterMinText, counterSecText);
            } else {
                countDownerLayout.setVisibility(View.GONE);
            }
        } else {
            countDownerLayout.setVisibility(View.GONE);
        }

        if (!homeWork.getMessageTimeQuiz().isEmpty()) {
            statusTimeText.setVisibility(View.VISIBLE);
            statusTimeText.setText(homeWork.getMessageTimeQuiz());
        } else {
            statusTimeText.setVisibility(View.GONE);
        }

        // Each handled file type shows the bottom bar, wires playText with a type-specific code
        // for HomeWorkItemClickListener, and returns. Any case that falls through reaches the
        // final line, which hides the bar.
        if (homeWork.getFile() != null) {
            if (homeWork.getFile().getType() == 2) {
                bottomLayout.setVisibility(View.VISIBLE);

                // With an empty path, the bar stays visible with no icon and blank labels, but the
                // play click is still wired below.
                if (homeWork.getFile().getPath().equals("")) {
                    iconImage.setVisibility(View.GONE);
                    typeFileText.setText("");
                    timeFileText.setText("");
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.ic_voice_file);
                    typeFileText.setText("فایل صوتی");
                    timeFileText.setText("مدت: " + homeWork.getFile().getTime());
                }

                // The return keeps the bottom bar visible. Without it, execution would continue to
                // the final line that hides the bar.
                playText.setOnClickListener(new HomeWorkItemClickListener(this, homeWork, 4));
                return;
            } else if (homeWork.getFile().getType() == 1) {
                bottomLayout.setVisibility(View.VISIBLE);
                if (homeWork.getFile().getPath().equals("")) {
                    iconImage.setVisibility(View.GONE);
                    typeFileText.setText("");
                    timeFileText.setText("");
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.ic_cinema);
                    typeFileText.setText("فایل ویدئویی");
                    timeFileText.setText("مدت: " + homeWork.getFile().getTime());
                }

                playText.setOnClickListener(new HomeWorkItemClickListener(this, homeWork, 3));
                return;
            } else if (homeWork.getFile().getType() == 3) {
                bottomLayout.setVisibility(View.VISIBLE);

                if (homeWork.getFile().getPath().equals("")) {
                    iconImage.setVisibility(View.GONE);
                    typeFileText.setText("");
                    timeFileText.setText("");
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.ic_pdf_white_18dp);
                    typeFileText.setText("فایل متنی");
                    // For text and image files the play label is replaced and the duration view is
                    // hidden. The voice and video branches never restore the label or make the
                    // duration view visible again.
                    playText.setText("نمایش ");
                    timeFileText.setText("");
                    timeFileText.setVisibility(View.GONE);
                }

                playText.setOnClickListener(new HomeWorkItemClickListener(this, homeWork, 1));
                return;
            } else if (homeWork.getFile().getType() == 0) {
                // Only this branch checks the path for null first. A type 0 file with a null path
                // falls through, and the bar is hidden.
                if (homeWork.getFile().getPath() != null) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    if (homeWork.getFile().getPath().equals("")) {
                        iconImage.setVisibility(View.GONE);
                        typeFileText.setText("");
                        timeFileText.setText("");
                    } else {
                        iconImage.setVisibility(View.VISIBLE);
                        iconImage.setImageResource(R.drawable.ic_photo);
                        typeFileText.setText("فایل تصویری");
                        playText.setText("نمایش تصویر");
                        timeFileText.setText("");
                        timeFileText.setVisibility(View.GONE);
                    }

                    playText.setOnClickListener(new HomeWorkItemClickListener(this, homeWork, 2));
                    return;
                }

            }
        }
        // no attachment or an unsupported attachment type
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * timeleft is in milliseconds and ticks every second. The earlier timer is cancelled in
     * setHomeWork before a new one starts, and the current one is cancelled at destroy.
     */
    private void onResponseTimer(long timeleft, View dvTimerroot, TextView tvDay, TextView tvHours, TextView tvMin, TextView tvSec) {
        // Zero means no countdown, so the counter block is hidden and no timer is created.
        if (timeleft == 0) {
            dvTimerroot.setVisibility(View.GONE);
        } else {
            // The new timer is stored in countDownTimer so that setHomeWork and onDestroy can
            // cancel it later.
            countDownTimer = new CountDownTimer(timeleft, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Each field is the remainder after the larger units are taken out. For
                    // example, 93,784,000 ms gives 1 day, then 26 − 24 = 02 hours, 1563 − 1560 =
                    // 03 minutes and 93784 − 93780 = 04 seconds.
                    String roz = String.format("%01d",
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
                    String hours = String.format("%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
                    );

                    String min = String.format("%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                    );
                    String sec = String.format("%02d",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    );
                    tvDay.setText(roz);
                    tvHours.setText(hours);
                    tvMin.setText(min);
                    tvSec.setText(sec);


                }

                // When the timer finishes, the counters are set to zero and the status-time
                // message is hidden. The status itself is not reloaded here.
                public void onFinish() {
                    tvDay.setText("0");
                    tvHours.setText("00");
                    tvMin.setText("00");
                    tvSec.setText("00");
                    statusTimeText.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Both failure paths leave the current content in place and show the retry layout. Its
        // button reloads from page 1.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_HomeWork_Single response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String msg) {
        // Each of the three logout callbacks clears the stored session and starts Splash. NEW_TASK
        // together with CLEAR_TASK removes this activity and the rest of the back stack.
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(context, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(context, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {

        // Any earlier no-wifi or retry screen is hidden before a request starts.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        View v;

        // For the first page, the whole content is replaced by the loading layout and the small
        // progress view is hidden. For later pages, the content stays and only the small progress
        // view shows, with the loading layout hidden.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            v = loadingProgress;
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            v = loadingLayout;
        }

        v.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // This resets every wait and error view at once, whichever page was being loaded.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {

    }


    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent mainIntent = new Intent(context, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    ////////////////////////////////////////Click////////////////////////////////////
    // Static entry points called by HomeWorkSingleClickListener and HomeWorkItemClickListener.
    public static void tryConnection(Act_HomeWork_Single activity, View view) {
        activity.clicktvAll_tryconnection();
    }

    public static void tryConnectionRetry(Act_HomeWork_Single activity, View view) {
        activity.clicktvAll_tryconnection();
    }

    public static void TvAddConversation(Act_HomeWork_Single activity, View view) {
        activity.tv_add_conversation();
    }

    public static void IvBack(Act_HomeWork_Single activity, View view) {
        activity.iv_back();
    }

    public static void dismissDialog(Act_HomeWork_Single activity, View view) {
        // Dialog_CustomeInst is assigned only in showdialog, so it is null until that method has
        // run.
        activity.Dialog_CustomeInst.dismiss();
    }

    public static void confirmStopVoice(Act_HomeWork_Single activity, Obj_HomeWork homeWork, View view) {
        activity.showdialog(homeWork);
    }

    public static void voicePlay(Act_HomeWork_Single activity, Obj_HomeWork homeWork, View view) {
        activity.playVoice(homeWork);
    }

    public static void videoPlayer(Act_HomeWork_Single activity, Obj_HomeWork homeWork, View view) {
        activity.playVideo(homeWork);
    }

    public static void shareFile(Act_HomeWork_Single activity, Obj_HomeWork homeWork, View view) {
        // This opens the attachment's full URL (stored file URL plus path) with whatever app
        // handles ACTION_VIEW. If no app can handle it, startActivity throws
        // ActivityNotFoundException.
        activity.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.sharedPreference.get_file_url() + homeWork.getFile().getPath())));
    }

    public static void showPicture(Act_HomeWork_Single activity, Obj_HomeWork homeWork, View view) {
        activity.showPicture(homeWork);
    }

    private void playVoice(Obj_HomeWork homeWork) {
        // Voice plays directly only when PlayerService is not running. Otherwise, the user is
        // first asked to close the running player.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            // The link goes into shared preferences before Dialog_Play_Voice starts, since no
            // extra is put on this intent.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + homeWork.getFile().getPath());
            context.startActivity(intent);
        } else {
            showdialog(homeWork);
        }
    }

    private void playVideo(Obj_HomeWork homeWork) {
        Intent intent = new Intent(context, Act_VideoPlayer.class);
        // Video gets its full URL through an intent extra and is marked "online".
        intent.putExtra("file_name", sharedPreference.get_file_url() + homeWork.getFile().getPath());
        intent.putExtra("type", "online");
        context.startActivity(intent);
    }

    private void showPicture(Obj_HomeWork homeWork) {
        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
        // A single-image gallery opens at position 0. The path is passed as stored, without the
        // file URL prefix that voice and video add.
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 0);
        ArrayList<String> list = new ArrayList<>();
        list.add(homeWork.getFile().getPath());
        intent.putStringArrayListExtra("img_url", list);
        context.startActivity(intent);
    }

    public void clicktvAll_tryconnection() {
        initi_list();
    }

    public void tv_add_conversation() {
        // Sending is refused only when the status is 2 (ended). The initial -1 and any other value
        // let the user open Act_SendHomeWork.
        if (statusTimeQuiz == timeEnd) {
            Toast.makeText(context, "زمان این تکلیف به پایان رسیده است", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, Act_SendHomeWork.class);
            intent.putExtra("homework_uuid", homework_uuid);
            startActivity(intent);
        }
    }

    public void iv_back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so it does not keep updating views after the activity is gone, and
        // then the presenter is told to release its own work.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setUpRecyclerView() {
        // This list instance is the one Response clears and appends to, so the adapter and the
        // activity always share it.
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter_homeWork_answer = new Adapter_HomeWork_Answer(context);
        adapter_homeWork_answer.setData(data);
        recyclerView.setAdapter(adapter_homeWork_answer);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            // An update_homework_single_screen event reloads everything from page 1, including the
            // header and countdown.
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.update_homework_single_screen) {
                initi_list();
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Services are matched by fully qualified class name against the system's list of running
        // services. Any match returns true at once.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void showdialog(Obj_HomeWork homeWorkComment) {
        // The OK button dismisses the dialog and then checks the service again. If the player has
        // already stopped, nothing else happens. The cancel button only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                // stop the running player before playing this voice file
                Intent intent = new Intent(context, PlayerService.class);
                // The stop action is sent to PlayerService, and the voice link is stored before
                // the voice activity starts, in the same order as in playVoice.
                intent.setAction("garvidor.company.training.component.action.stopservicep");
                context.startService(intent);
                Intent intent2 = new Intent(context, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + homeWorkComment.getFile().getPath());
                context.startActivity(intent2);
            }
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }
}
