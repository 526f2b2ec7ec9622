/*
 * Shows a paged, single-column list of categories. onCreate binds the views, injects
 * retrofitInterface and reads the "page", "product_uuid" and "title" extras, then builds the
 * adapter and loads page 1. When "page" equals "sub_category", Get_subList keyed by product_uuid
 * is used in place of Get_List. The activity passes itself to CategoryPresenter and receives
 * results through the CategoryView and UnauthorizedView methods it overrides. Response appends
 * each page to listinfo and sets mHaveMoreDataToLoad, which the scroll listener checks before
 * asking for the next page. The logout callbacks clear stored credentials and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView, UnauthorizedView {
    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout, loadingLayout, mainLayout, retryLayout;
    public ProgressView loadingProgress;
    public TextView titleText, noItemText;
    /**
     * Assigned by the inject_category call in onCreate and null before it, so anything using it,
     * such as the presenter, must be created after that call.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    private Adapter_Category adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Accumulates every page received since the last initi_list; the adapter is handed this same
     * list object.
     */
    private List<Obj_Category> listinfo;
    private CategoryPresenter categoryPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Page number of the latest request; showWait reads it to pick the full-screen loader (page 1)
     * or the footer progress (later pages).
     */
    private int current_paging = 1;
    /**
     * Becomes true only when a response holds exactly a full page, and the scroll listener
     * requests more only while it is true.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Holds this activity and serves as the Context for the adapter, toasts, preferences and
     * intents.
     */
    private Context continst;
    private String product_uuid;
    private String typePage;

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump must wrap the base context here, before any layout is inflated, for its
        // interceptors to apply to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        // Must run before titleText is used on the next lines, because titleText is only assigned
        // inside _bindViews.
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        this.titleText.setText(R.string.handle);

        Global global = (Global) getApplication();
        global.getGitHubComponent().inject_category(Act_Category.this);
        // Relies on the injection just above; built earlier it would receive a null
        // retrofitInterface.
        categoryPresenter = new CategoryPresenter(retrofitInterface, this, this);
        typePage = this.getIntent().getStringExtra("page");
        product_uuid = this.getIntent().getStringExtra("product_uuid");
        // Missing extras become empty strings so typePage.equals in initi_list and product_uuid in
        // requests never meet null.
        if (typePage == null) {
            typePage = "";
        }
        if (product_uuid == null) {
            product_uuid = "";
        }
        String title = this.getIntent().getStringExtra("title");

        // The title extra replaces the default R.string.handle text only when it is present.
        if (title != null) {
            this.titleText.setText(title);
        }

        // create_adapter must come first, since initi_list clears listinfo and notifies the
        // adapter.
        create_adapter();
        initi_list();
    }

    public void Back() {
        finish();
    }

    /**
     * Called by both the no-connection and retry buttons; it restarts loading from page 1 instead
     * of retrying the failed page.
     */
    public void tvAll_tryconnection() {
        initi_list();
    }

    private void _bindViews() {
        this.noWifiLayout = findViewById(R.id.rlNoWifi);
        this.mainLayout = findViewById(R.id.rlMain);
        this.recyclerView = findViewById(R.id.rvList);
        this.loadingLayout = findViewById(R.id.rlLoading);
        this.loadingProgress = findViewById(R.id.pv_loadingbt);
        this.noItemText = findViewById(R.id.tvNoitem);
        this.retryLayout = findViewById(R.id.rlRetry);
        this.titleText = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(view -> Back());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection());
    }

    private void create_adapter() {
        adapter = new Adapter_Category(continst, "category",typePage);
        listinfo = new ArrayList<>();
        // A span count of 1 makes the grid a single vertical column. The same manager is later
        // given to the endless-scroll listener.
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter keeps a reference to listinfo, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        adapter.setData(listinfo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets paging and requests page 1, then attaches a scroll listener that asks for further
     * pages while the server keeps returning full pages. Each call empties listinfo and replaces
     * any earlier scroll listener on the RecyclerView.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            // Removing the old listener first keeps repeated retries from stacking listeners that
            // would each request the next page.
            recyclerView.clearOnScrollListeners();
            if(typePage.equals("sub_category")){
                categoryPresenter.Get_subList(1,product_uuid,0);
            }else {
                categoryPresenter.Get_List(1, 0);
            }
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Incremented before the request so showWait sees a page above 1 and keeps
                        // the list visible with only the footer progress. Example: page 1 returns
                        // a full page, the user scrolls, current_paging becomes 2 and Get_List(2,
                        // 0) is sent.
                        current_paging++;
                        if(typePage.equals("sub_category")){
                            categoryPresenter.Get_subList(current_paging,product_uuid,0);
                        }else {
                            categoryPresenter.Get_List(current_paging, 0);
                        }
                    }
                }
            });
        } else {
            // Without a connection only the no-connection layout is shown; paging state and list
            // contents are left as they were.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SetLogOut() {
        // The stored uuid and api token are read for the logout request before logoutUser clears
        // them, so this order matters.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(Act_Category.this, Splash.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from Splash cannot
        // return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Category data) {
        // Because initi_list cleared the list, page 1 replaces the old contents and later pages
        // append to it.
        listinfo.addAll(data.getData());
        adapter.setData(listinfo);
        // The empty-state text depends on the whole accumulated list, so an empty later page does
        // not show it.
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_item);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Example: with perPage 20, a page of 20 items keeps paging on and a page of 7 stops it.
        // If the last page has exactly 20 items, one more request is made, and it returns no
        // items.
        if (data.getData().size() == data.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Only the retry layout appears; its button calls initi_list, which starts over from page
        // 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Category data) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader, and later pages keep the list
        // visible with the footer progress.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes destroying itself.
        categoryPresenter.onDestroy();
        super.onDestroy();
    }
}
