/*
 * Lists the user's favourite shop products in a two-column grid with endless paging. initiList
 * resets to page 1 and asks FavProductPresenter for it; scrolling to the end asks for the next
 * page only while mHaveMoreDataToLoad is set. The presenter calls showWait and removeWait, then
 * Response or a failure method. Response appends the page and decides whether more pages exist. A
 * 401 reaches SetLogOut, which logs out on the server, clears the session and restarts the app at
 * Splash.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The shop products the user marked as favourite, as shop cards in two columns, page by page. A
 * card opens the product page through Adapter_Shop.
 */
public class Act_FavProduct extends BaseActivity implements TView<Ser_Favorite_Product>, UnauthorizedView {

    public RetrofitApiInterface apiInterface;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public RecyclerView recyclerView;
    public TextView noItemText, titleText;
    public View loadingButtonView;
    private FavProductPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Shop adapter;
    private List<Obj_Data> listinfo;
    private GridLayoutManager layoutManager;
    /**
     * Page last requested; 1 means the list is being built from scratch. This decides which loader
     * is shown and whether the adapter is attached or only notified.
     */
    private int current_paging = 1;
    /**
     * False until a full page arrives, so no next page is requested before the first reply.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_product);
        _bindViews();
        contInst = this;
        titleText.setText("علاقه مندی ها");
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_favorite_list(this);
        presenter = new FavProductPresenter(apiInterface, this);
        listinfo = new ArrayList<>();
        adapter = new Adapter_Shop(contInst, "main");
        layoutManager = new GridLayoutManager(contInst, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The listener's own page count is ignored; current_paging is used instead.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // current_paging is raised before the request, so showWait shows the small bottom
                // loader rather than the full one.
                if (mHaveMoreDataToLoad) {
                    current_paging += 1;
                    presenter.get_list_fav_shop_product(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, Act_FavProduct.this);
                }
            }
        });
        initiList();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions, so no reply reaches this screen after it is
        // gone.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        recyclerView = findViewById(R.id.rv_list);
        noItemText = findViewById(R.id.tvNotItem);
        titleText = findViewById(R.id.tv_title);
        loadingButtonView = findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
    }

    /**
     * Clearing the flag here blocks scroll loads while page 1 is loading. When offline, the
     * no-connection view is shown and the list is kept.
     */
    private void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            presenter.get_list_fav_shop_product(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, this);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 covers the screen with the full loader; later pages show only the small one at
        // the bottom.
        if (current_paging == 1)
            loadingLayout.setVisibility(View.VISIBLE);
        else
            loadingButtonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingButtonView.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Favorite_Product ser) {
        // Pages are appended in arrival order; e.g. with 10 per page, the list holds 20 items
        // after page 2.
        listinfo.addAll(ser.getData());
        adapter.setData(listinfo);
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // Page 1 attaches the adapter to the list; later pages only notify it, because it is
        // already attached.
        if (current_paging == 1)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // More pages are assumed only when this page came back full. With perPage 10, a page of 10
        // allows the next load and a page of 7 ends paging; a missing meta also ends it.
        mHaveMoreDataToLoad = ser.getMeta() != null && ser.getData().size() == ser.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Favorite_Product ser) {
        // Both failure paths show the retry view, whose button starts again from page 1 through
        // initiList.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server logout runs in the background while the local session is cleared at once; its
        // callbacks below do nothing.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back cannot return to a
        // screen of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String message) {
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
}
