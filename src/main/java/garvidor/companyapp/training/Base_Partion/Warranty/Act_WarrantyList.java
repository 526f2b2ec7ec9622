/*
 * Shows a paged list of warranty records: onCreate binds views, injects the API interface, builds
 * a WarrantyListPresenter and calls initiList, which requests page 1 and installs a scroll
 * listener that requests later pages. The presenter answers through the WarrantyListView methods,
 * which append each page to listinfo and switch between the loading, retry, no-item and no-wifi
 * layouts. It also answers through the UnauthorizedView methods, which clear the stored session
 * and restart at Splash. current_paging, mHaveMoreDataToLoad and listinfo are shared by initiList,
 * the scroll listener and Get_Warranty_List, and initiList resets all three.
 */
package garvidor.companyapp.training.Base_Partion.Warranty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Adapter_Warranty;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Obj_WarrantyList;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Ser_WarrantyList;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_WarrantyList extends AppCompatActivity implements  WarrantyListView, UnauthorizedView {
    private ClsSharedPreference sharedPreference;
    private WarrantyListPresenter warrantyPresenter;
    private Context contInst;

    private LinearLayoutManager mLayoutManager;
    private Adapter_Warranty adapter_warranty;
    private List<Obj_WarrantyList> listinfo;
    private String search;
    public RetrofitApiInterface retrofitInterface;

    /**
     * True only after a response held exactly one full page (data size equal to meta perPage); it
     * gates the scroll listener and picks between attaching and notifying the adapter.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * 1-based number of the page last requested; reset to 1 by initiList and raised by one per
     * load-more step.
     */
    private int current_paging = 1;
    private boolean first_loading = true;

    public RelativeLayout loadingLayout,noWifiLayout, retryLayout,mainLayout;
    public View loadingProgressView;
    public RecyclerView recyclerView;
    public TextView titleText,noItemText;

    private void _bindViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        titleText = (TextView) findViewById(R.id.tv_title);
        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        loadingProgressView = findViewById(R.id.pv_loadingbt);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onTryConnectionClick);
        findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClick);
    }

    /**
     * Creates a first empty list, adapter and layout manager so the fields are set even when
     * initiList finds no network; initiList replaces all of them when it does run a request.
     */
    private void createadapter() {
        listinfo=new ArrayList<>();
        adapter_warranty = new Adapter_Warranty(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();
        contInst = this;
        titleText.setText(R.string.warranty);
        // A non-null title extra overrides the default warranty title.
        if (getIntent().getStringExtra("title") != null) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
        search = getIntent().getStringExtra("search");
        // A missing search extra becomes an empty string, so later getInfo calls never pass null.
        if (search == null) {
            search = "";
        }

        sharedPreference = new ClsSharedPreference(contInst);
         ((Global) getApplication()).getGitHubComponent().inject_warranty_list(this);
        warrantyPresenter = new WarrantyListPresenter(this, retrofitInterface,this,this);

        createadapter();
        initiList();
    }

    @Override
    public void SetLogOut() {
        // Called by the presenter on a 401 list response: sends a logout request with the stored
        // uuid, token and device identifiers, then clears the local session at once and restarts
        // at Splash in a cleared task without waiting for the logout result.
        warrantyPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent in = new Intent(this, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(in);
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so its interceptors apply to views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Resets paging to page 1 and rebuilds adapter and layout manager before requesting the first
     * page. Each call replaces any earlier scroll listener, so one scroll fires onLoadMore once.
     */
    public void initiList() {
        // Without a connection nothing is reset or requested; only the no-wifi layout is shown,
        // and its try-again button calls initiList again.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<>();
            adapter_warranty = new Adapter_Warranty(contInst);
            mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);

            // Page 1 is requested directly; the scroll listener only asks for pages from 2 on.
            warrantyPresenter.getInfo(sharedPreference.get_api_token(),sharedPreference.get_uuid(), search, 1,0);
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Ignores the listener's own page number and advances current_paging instead.
                    // Example: with 10 per page, page 1 returned 10 items so the flag is true and
                    // a scroll requests page 2; if page 2 returns 4 items the flag turns false and
                    // later scrolls request nothing.
                    if (mHaveMoreDataToLoad) {
                        current_paging = current_paging + 1;
                        warrantyPresenter.getInfo(sharedPreference.get_api_token(),sharedPreference.get_uuid(), search, current_paging,0);
                    }
                }
            });

        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Get_Warranty_List(Ser_WarrantyList ser_orderList) {

        // Appends to the list that only initiList empties, so pages accumulate in arrival order
        // and the adapter is handed the same list object.
        listinfo.addAll(ser_orderList.getData());
        adapter_warranty.setData(listinfo);
        // The no-item text shows only when the accumulated list is empty, not when a later page
        // comes back empty.
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        // The flag still holds the previous response's value here: on the first page after a reset
        // it is false, so the adapter is attached to the RecyclerView; for later pages it is true
        // and the attached adapter is only notified.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_warranty);
        } else {
            adapter_warranty.notifyDataSetChanged();
        }
        // A null meta counts as the last page.
        if (ser_orderList.getMeta() != null && ser_orderList.getData().size() == ser_orderList.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Pages after the first keep the list visible and show only the small progress view; page
        // 1 hides the main layout behind the full-screen loader.
        if(current_paging>1){
            loadingProgressView.setVisibility(View.VISIBLE);
        }else {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingProgressView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_WarrantyList response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void Responce_logout(Ser_Status_Change status_school) {

        sharedPreference.logoutUser();
        Intent in = new Intent(contInst, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(in);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {

        sharedPreference.logoutUser();
        Intent in = new Intent(contInst, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(in);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {

        sharedPreference.logoutUser();
        Intent in = new Intent(contInst, Splash.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(in);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by the no-wifi and retry buttons; both restart the list from page 1.
     */
    public void clicktvAll_tryconnection() {
        initiList();
    }
    private void onTryConnectionClick(View v) {
        clicktvAll_tryconnection();
    }

    public void iv_back() {
        finish();
    }
    private void onBackClick(View v) {
        iv_back();
    }

    private void onRetryClick(View v) {
        clicktvAll_tryconnection();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions before the activity goes away so no callback
        // touches its views afterwards.
        warrantyPresenter.onDestroy();
        super.onDestroy();
    }

}
