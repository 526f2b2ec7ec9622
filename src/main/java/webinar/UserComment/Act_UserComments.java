/*
 * Shows one webinar's user comments in a list, loaded page by page through
 * UsersResultsPresenter.Get_List_Webinar. onCreate binds the views, injects retrofitApiInterface,
 * and then builds the presenter, the adapter and the scroll listener before the first load; that
 * order matters because each step uses the one before it. The presenter calls showWait, then
 * removeWait, then Response or a failure method, or SetLogOut on a 401. Response appends the page
 * to listinfo and uses the page size to decide whether scrolling may request another page.
 * current_paging is shared by loading, display and paging: page 1 replaces the list and resets the
 * adapter, while later pages append to it.
 */
package webinar.UserComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.UsersResults.Adapter_UsersResults;
import webinar.UsersResults.UsersResultsPresenter;

/**
 * What users say about a webinar (extra webinar_uuid): the webinar form of users' results, page
 * by page.
 */
public class Act_UserComments extends BaseActivity implements TView<Ser_Products>, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private UsersResultsPresenter usersResultsPresenter;
    private ClsSharedPreference sharedPreference;
    private Context continst;
    private Adapter_UsersResults adapter;
    private List<Obj_Data> listinfo;
    private Global.RtlGridLayoutManager mLayoutManager;
    private String webinar_uuid;
    /**
     * The number of the last page requested. The value 1 means the list is starting over, which
     * showWait and Response check to choose between the full-screen loader and the small progress
     * view.
     */
    private int current_paging = 1;
    /**
     * Stays false until a full page arrives and is reset on every fresh load. This stops scrolling
     * from requesting page 2 before page 1 has answered.
     */
    private boolean mHaveMoreDataToLoad = false;
    public RelativeLayout mainLayout;
    public RelativeLayout noWifiLayout, loadingLayout, retryLayout;
    public RecyclerView recyclerView;
    public TextView noItemText;
    public TextView titleText;
    public ProgressView progressView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comments);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_act_userComments(this);
        usersResultsPresenter = new UsersResultsPresenter(retrofitApiInterface, this, this);
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        // A missing extra becomes an empty uuid instead of null, and the request is still sent
        // with it.
        if (webinar_uuid == null)
            webinar_uuid = "";
        titleText.setText(R.string.users_comments);
        create_adapter();
        initi_list();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        progressView = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both retry controls start over from page 1 instead of repeating only the page that
        // failed.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
    }

    private void create_adapter() {
        adapter = new Adapter_UsersResults(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own current_page is ignored. current_paging advances only when
                // the last page was full; for example, after a full page 1 the next call requests
                // page 2.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    usersResultsPresenter.Get_List_Webinar(sharedPreference.get_uuid(), sharedPreference.get_api_token(), webinar_uuid, current_paging);
                }
            }
        });
    }

    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            usersResultsPresenter.Get_List_Webinar(sharedPreference.get_uuid(), sharedPreference.get_api_token(), webinar_uuid, current_paging);
        } else {
            // When offline, nothing is reset or requested, so the rows already loaded stay as they
            // are and only the no-network layout appears.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Products response) {
        // setData stores the list reference itself, so the adapter and this activity share one
        // list, and later pages only need the notify below.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_comment);
        } else
            noItemText.setVisibility(View.GONE);
        // Page 1 sets the adapter again so the whole list is rebound; later pages only notify the
        // existing adapter.
        if (current_paging == 1)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // A page shorter than perPage, or a response without meta, marks the end. With perPage 10,
        // a page of 10 rows allows another request, while a page of 7 stops paging.
        mHaveMoreDataToLoad = response.getMeta() != null && response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // On page 1 the list is hidden behind the full-screen loader; on later pages the list
        // stays visible and the small progress view shows instead.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout stays visible until the next showWait hides it.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing Back
        // from Splash cannot return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * This callback and the other logout callbacks stay empty; the presenter used here never calls
     * them.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter's subscriptions stops any pending answer from reaching the views
        // of this destroyed activity.
        usersResultsPresenter.onDestroy();
        super.onDestroy();
    }
}
