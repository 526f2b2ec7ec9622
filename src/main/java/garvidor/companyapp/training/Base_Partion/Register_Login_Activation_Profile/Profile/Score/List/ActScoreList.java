/*
 * Shows the user's score total, a helper list and a paged score list, loading pages through
 * ScoreListPresenter and receiving results through the ScoreListView callbacks. initi_view resets
 * paging, requests page 1 and registers a scroll listener that asks for the next page while
 * mHaveMoreDataToLoad is true. Responce appends each page to listinfo, which the list adapter
 * shares, and sets that flag from the page size. Failures show a retry layout whose button, like
 * the try-connection button, restarts from page 1, and an update_total_score event can replace the
 * shown total.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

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

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter.AdapterScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ActScoreList extends BaseActivity implements ScoreListView {

    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public ProgressView loadingProgress;
    public RecyclerView scoreRecycler,helperRecycler;
    public TextView noItemText,titleText,scoreText;

    private ScoreListPresenter moreTeacherPresenter;
    private Context contInst;
    private AdapterScoreList adapterScoreList;
    private AdapterScoreList adapterScoreHelper;
    /**
     * Holds every loaded page; after the first setData the list adapter holds this same object, so
     * changes here are what the adapter shows.
     */
    private List<Obj_Score> listinfo;
    private LinearLayoutManager mLayoutManager;
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;

    /**
     * Page of the last request, starting at 1; initi_view resets it and only the scroll listener
     * raises it.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full, meaning another page may exist; it also tells
     * Responce whether the adapter is already attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    @Override
    public final void attachBaseContext(Context context) {
        // ViewPump wraps the context so that view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_score_list);
        _bindViews();

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) this.getApplication()).getGitHubComponent().inject_scoreList(this);
        moreTeacherPresenter = new ScoreListPresenter(retrofitApi, this);
        // create_adapter has to run before initi_view, since the scroll listener needs
        // mLayoutManager and Responce needs listinfo.
        create_adapter();
        create_adapter_helper();
        initi_view();

        titleText.setText(R.string.scores);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            EventModel mEvent = (EventModel) event;
            if (mEvent.getType() == EventModel.TYPE_MODEL.update_total_score) {
                // The event object must be an Integer; unboxing null or another type throws here.
                int pp = (int) mEvent.getObject();
                scoreText.setText(pp+"");
            }
        }
    }
    //////////////   Binding   \\\\\\\\\\\\\\\
    private void _bindViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);

        loadingProgress = (ProgressView) findViewById(R.id.pv_loadingbt);

        helperRecycler = (RecyclerView) findViewById(R.id.rvListHelper);
        scoreRecycler = (RecyclerView) findViewById(R.id.rvList);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        titleText = (TextView) findViewById(R.id.tv_title);
        scoreText = (TextView) findViewById(R.id.tvScore);

        findViewById(R.id.iv_back).setOnClickListener(new ScoreListClickListener(this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ScoreListClickListener(this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new ScoreListClickListener(this,2));
        findViewById(R.id.cvChangeScoreToWallet).setOnClickListener(new ScoreListClickListener(this,3));
    }

    //////////////   Adapter   \\\\\\\\\\\\\\\
    private void create_adapter() {
        // The list adapter is not attached here; Responce attaches it when the first page arrives.
        adapterScoreList = new AdapterScoreList(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        scoreRecycler.setHasFixedSize(true);
        scoreRecycler.setNestedScrollingEnabled(true);
        scoreRecycler.setLayoutManager(mLayoutManager);
    }

    private void create_adapter_helper() {
        adapterScoreHelper = new AdapterScoreList(contInst);
        helperRecycler.setHasFixedSize(true);
        helperRecycler.setNestedScrollingEnabled(true);
        helperRecycler.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        // An empty list lets the helper adapter report zero rows before any response gives it
        // data.
        adapterScoreHelper.setData(new ArrayList<Obj_Score>());
        helperRecycler.setAdapter(adapterScoreHelper);
    }


    //////////////   ClickListeners   \\\\\\\\\\\\\\\
    public void iv_back() {
        finish();
    }

    public void clicktvAll_tryconnection() {
        initi_view();
    }

    protected void handleBackClick(View view){
        iv_back();
    }
    protected void handleTryConnectionClick(View view){
        clicktvAll_tryconnection();
    }
    protected void handleRetryClick(View view){
        clicktvAll_tryconnection();
    }
    protected void handleWalletClick(View view){
        cvChangeScoreToWallet();
    }

    //////////////   ServerCallBacks   \\\\\\\\\\\\\\\
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The first page covers the screen with loadingLayout. Later pages show only the small
        // progress view, so on page 3, for example, the loaded rows stay visible.
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is not shown; the user sees a generic error and the retry layout,
        // which reloads from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Score obj) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    public void cvChangeScoreToWallet() {
        startActivity(new Intent(contInst, ActScoreConvertAndHistory.class));
    }

    @Override
    public void Responce(Ser_Score obj) {
        try {
            if(current_paging ==1){
                // Page 1 replaces everything, so rows from a previous load are dropped and the
                // adapter is told before the new page is added.
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapterScoreList.notifyDataSetChanged();
                }
                // The total and the helper list come only with page 1, and later pages leave them
                // untouched.
                scoreText.setText(obj.getScore()+"");
                adapterScoreHelper.setData(obj.getHelper());
                adapterScoreHelper.notifyDataSetChanged();
            }
            listinfo.addAll(obj.getData());
            adapterScoreList.setData(listinfo);

            if (listinfo.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            // The flag here still holds the value from the previous response. It is false for the
            // first page after initi_view, so the adapter gets attached, and true for later pages,
            // so only a redraw is needed.
            if (!mHaveMoreDataToLoad) {
                scoreRecycler.setAdapter(adapterScoreList);
            } else {
                adapterScoreList.notifyDataSetChanged();

            }
            // A full page suggests more data. With perPage 10, a page of 10 sets the flag and the
            // next scroll loads page 2, while a page of 7 clears it and stops loading.
            if (obj.getData().size() == obj.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //////////////   Utility   \\\\\\\\\\\\\\\
    public void initi_view() {
        try {

            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                // Always asks for page 1 here, whatever current_paging held before.
                moreTeacherPresenter.getScoreList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);

                // Removing the old listener first keeps repeated retries from stacking listeners
                // that would each request pages.
                scoreRecycler.clearOnScrollListeners();
                scoreRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        if (mHaveMoreDataToLoad) {
                            current_paging = current_paging + 1;
                            moreTeacherPresenter.getScoreList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                        }
                    }
                });

            } else {
                // Without a connection no request is made and only the no-network layout is shown.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending replies from calling into the views of a finished
        // activity.
        moreTeacherPresenter.onDestroy();
        super.onDestroy();
    }



}
