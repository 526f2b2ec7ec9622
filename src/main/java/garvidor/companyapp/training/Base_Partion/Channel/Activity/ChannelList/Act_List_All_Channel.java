/*
 * Shows one category's channel list and loads it one page at a time through ChannelListPresenter,
 * which calls back into this activity on the main thread. onCreate wires the adapter and an
 * endless-scroll listener, then initList resets paging and fetches page 1. Each later page is
 * requested only after the last response set mHaveMoreDataToLoad. Response appends each page to
 * listinfo, the list the adapter shows, and recomputes newPostCount from it. A 401 reaches
 * SetLogOut, which starts a logout request and then leaves for the splash screen without waiting
 * for the reply.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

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
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The channels of a category ("category_uuid", or all channels without it), page by page. A row
 * opens the channel (or the VIP subscription screen for a VIP channel). newPostCount holds the
 * sum of the listed channels' new-post counts, lowered as channels are opened; the home screen
 * shows it on its channel button.
 */
public class Act_List_All_Channel extends BaseActivity implements ChannelListView, Adapter_Channel.OnclickListener {

    /**
     * Static, so the total outlives this activity and is read without an instance; it is
     * overwritten by every Response and lowered by set_clicked.
     */
    public static int newPostCount;

    @Inject
    public RetrofitApiInterface retrofitInterface;

    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public TextView titleText, noItemText;
    public ProgressView loadingProgress;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_Channel adapter;
    private LinearLayoutManager layoutManager;
    private final List<Obj_Channel> listinfo = new ArrayList<>();
    private ChannelListPresenter presenter;
    /**
     * Stays empty when the intent has no "category_uuid" extra, and that empty value is sent as
     * the category.
     */
    private String category_uuid = "";
    /**
     * 1-based page number of the request in flight or last sent; showWait and Response use it to
     * tell the first page from later ones.
     */
    private int current_paging = 1;
    /**
     * Set only by Response; it is false until the first page arrives, so scrolling cannot ask for
     * page 2 before page 1 is back.
     */
    private boolean mHaveMoreDataToLoad;

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through
     * ViewPump's inflation interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_all_channel);
        contInst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_allchannel_list(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // The presenter is built after the injection call because it receives the injected
        // retrofitInterface, which is still null before that call.
        presenter = new ChannelListPresenter(retrofitInterface, this, this);
        if (getIntent().getStringExtra("category_uuid") != null) {
            category_uuid = getIntent().getStringExtra("category_uuid");
        }
        titleText.setText(R.string.channels);

        adapter = new Adapter_Channel(contInst);
        adapter.setData(listinfo);
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // onLoadMore ignores the listener's own page argument and advances current_paging instead.
        // Example: after a full page 1 of 10 rows it asks for page 2, but after a short page it
        // does nothing.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    getList();
                }
            }
        });
        initList();
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        titleText = (TextView) findViewById(R.id.tv_title);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        loadingProgress = (ProgressView) findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both the no-network button and the retry button restart from page 1, so a failure on a
        // later page reloads the list from the start.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initList());
    }

    private void initList() {
        // With no connection only the no-network layout is shown; paging state is left as it was
        // and nothing is requested.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        noWifiLayout.setVisibility(View.GONE);
        current_paging = 1;
        // Cleared before the request so a scroll during the load cannot add a second page request.
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // Always sends an empty channel collection and device_os 0; the token and uuid are read
        // fresh from preferences on each call.
        presenter.GetList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, "", current_paging, 0);
    }

    @Override
    public void showWait() {
        retryLayout.setVisibility(View.GONE);
        // Page 1 gets the full-screen loading layout, and later pages get only the small progress
        // view so the loaded rows stay visible.
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Channel response) {
        // Page 1 replaces the list, so a retry or reload does not duplicate rows; later pages are
        // appended.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A page of 10 or more may be followed by another one.
        mHaveMoreDataToLoad = response.getData().size() >= 10;
        // Sums over every loaded page, not just the new one. Example: counts 3 and 0 on page 1
        // plus 2 on page 2 give newPostCount 5. Rows already opened add 0 because set_clicked
        // zeroed them in listinfo.
        int count = 0;
        for (Obj_Channel channel : listinfo) {
            count += channel.getCount();
        }
        newPostCount = count;
    }

    @Override
    public void onServerFailure(Ser_Channel response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry layout is hidden again by the next showWait.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The channel at position i is being opened: its new posts count as seen.
     */
    @Override
    public void set_clicked(int i, int count) {
        // Clamped so the total never goes below zero. Example: newPostCount 4 and a row count of 6
        // give 0, not -2.
        newPostCount = Math.max(0, newPostCount - count);
        // Zeroing the row keeps a later recount in Response from adding its seen posts back, until
        // page 1 is reloaded from the server.
        listinfo.get(i).setCount(0);
        adapter.notifyItemChanged(i);
    }

    private void logoutAndRedirect() {
        // The logout request has already taken the uuid and token from these preferences, because
        // SetLogOut calls the presenter before this method.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // CLEAR_TASK with NEW_TASK removes the existing activities of the task, so Back cannot
        // return to this list after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // The request is not awaited; the activity finishes at once, and the logout callbacks
        // below have no effect.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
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
        // Disposing here stops delivery of any reply that is still pending, so no callback touches
        // views after the activity is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
