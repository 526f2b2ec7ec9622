/*
 * Shows the messages of one conversation through DiscussPresenter, which reports back through the
 * DiscussView and UnauthorizedView callbacks this activity implements. initi_list resets the
 * paging and asks for page 1, then installs a fresh endless-scroll listener that requests the next
 * page while Response keeps finding full pages. current_paging and mHaveMoreDataToLoad are shared
 * by initi_list, the scroll listener, showWait and Response: page 1 replaces the list behind a
 * full-screen loader, and later pages append behind a small spinner. Only Get_Discuss and Logout
 * are called, so the search, like and dislike callbacks do nothing.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One conversation of the inbox ("messageTitle_uuid"): its messages page by page (type 0), with
 * their voice or video. The reply button opens Act_Forum_Create in its "answer" mode; the list
 * reloads when the screen shows again after a reply.
 */
public class Act_Message_Single extends BaseActivity implements DiscussView, UnauthorizedView {

    public View cl_add_conversation;
    public TextView addConversationText, titleText;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout, loadingLayout, noWifiLayout, retryLayout;
    public TextView noItemText;
    public ProgressView loadingProgress;

    @Inject
    public RetrofitApiInterface retrofitInterface;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DiscussPresenter discussPresenter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Answer adapter;
    /**
     * The adapter gets this same list in onCreate, so Response changes it in place and calls
     * notifyDataSetChanged; it is final so the reference cannot be swapped.
     */
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private String messageTitle_uuid;
    /**
     * Set when the reply screen is opened, so the list reloads when this screen shows again.
     */
    private boolean commentOpened;
    /**
     * The page last requested; 1 means a fresh load, which makes Response clear the list and
     * showWait use the full-screen loader.
     */
    private int current_paging = 1;
    /**
     * False until a full page arrives, so no further page is requested before the first reply.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Kept so the next initi_list can remove it before adding a new one.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_single);
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_message_single(this);
        _bindViews(getWindow().getDecorView());
        titleText.setText(R.string.message_single);

        sharedPreference = new ClsSharedPreference(contInst);
        // The conversation id from the caller; it goes with every list request and with the reply
        // screen's intent.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        discussPresenter = new DiscussPresenter(retrofitInterface, this, contInst, this);

        adapter = new Adapter_Answer(contInst, listinfo, 0);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        initi_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but the flag is still false then, so the first
        // page is not loaded twice.
        if (commentOpened) {
            commentOpened = false;
            initi_list();
        }
    }

    private void _bindViews(View v) {
        noWifiLayout = (RelativeLayout) v.findViewById(R.id.rlNoWifi);
        loadingLayout = (RelativeLayout) v.findViewById(R.id.rlLoading);
        noItemText = (TextView) v.findViewById(R.id.tvNoitem);
        retryLayout = (RelativeLayout) v.findViewById(R.id.rlRetry);
        loadingProgress = (ProgressView) v.findViewById(R.id.pv_loadingbt);
        mainLayout = (RelativeLayout) v.findViewById(R.id.rlMain);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvList);
        cl_add_conversation = v.findViewById(R.id.cl_add_conversation);
        titleText = (TextView) v.findViewById(R.id.tv_title);
        v.findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        addConversationText = (TextView) v.findViewById(R.id.tv_add_conversation);
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
        cl_add_conversation.setOnClickListener(this::addConversation);
    }

    private void addConversation(View v) {
        commentOpened = true;
        Intent intent = new Intent(contInst, Act_Forum_Create.class);
        intent.putExtra("type", "answer");
        intent.putExtra("messageTitle_uuid", messageTitle_uuid);
        startActivity(intent);
    }

    public void initi_list() {
        // With no connection, only the no-network layout is shown; the paging state and the
        // current scroll listener stay as they were.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Resetting before the request means showWait shows the full loader and Response replaces
        // the list rather than adding to it.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        // Page 1 is passed as a literal and matches the current_paging just reset.
        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", messageTitle_uuid, 0, 0, "", 1, 0);
        // Without this, each reload would add another listener, and every scroll to the end would
        // send one request per listener.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // current_page from the listener is ignored; the activity's own counter is used.
                // For example, after a full page 1, reaching the end sets current_paging to 2 and
                // requests page 2.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", "", messageTitle_uuid, 0, 0, "", current_paging, 0);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void Response(Ser_Message response) {
        // Page 1 replaces the whole list, and later pages are appended to it.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // More pages are assumed only when this page was full. With perPage 10, a reply of 10
        // items allows another request and a reply of 7 stops paging; an exactly full last page
        // leads to one more request, which returns fewer items and stops it.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // A first page hides the content behind the full-screen loader, while later pages keep the
        // list visible and show only the small spinner.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Runs after every reply or error, so the content is visible again whichever loader was
        // shown.
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Retry calls initi_list, which restarts from page 1 even if a later page failed.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This screen only calls Get_Discuss and Logout, so the search, like and dislike callbacks
     * that follow are left empty.
     */
    @Override
    public void showWaitserch() {
    }

    @Override
    public void removeWaitserch() {
    }

    @Override
    public void Responseserch(Ser_Message response) {
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
    }

    @Override
    public void onFailureserch(String appErrorMessage) {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void submit_vote(Ser_Vote response) {
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
    }

    @Override
    public void showWait_dislike() {
    }

    @Override
    public void removeWait_dislike() {
    }

    @Override
    public void submit_dislike(Ser_Vote response) {
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
    }

    @Override
    public void onFailure_dislike(String error) {
    }

    /**
     * Clears the stored session; CLEAR_TASK with NEW_TASK leaves Splash as the only activity in
     * the task, so Back cannot return here.
     */
    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request reads uuid and token before logoutAndRedirect clears them, so this
        // order matters; its logout callbacks below are empty and the result is not used.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutAndRedirect();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests first, so no callback reaches views that are being destroyed.
        discussPresenter.onDestroy();
        super.onDestroy();
    }
}
