/*
 * Shows a paged list of categories for a given "page" type and product_uuid. Requests go through
 * FreeFilePresenter, and each one carries the stored api token and uuid along with the page
 * number. Results arrive through the overrides with a "category" suffix: Responsecategory,
 * showWaitcategory, removeWaitcategory, onFailurecategory and onServerFailurecategory. The plain
 * Response, showWait, removeWait, onFailure and onServerFailure overrides do nothing here. On
 * every resume, checkSubscription asks retrofitInterface for the user's subscription status and
 * passes the result to the adapter, so rows can render differently for subscribers. Paging, the
 * loaders and logout follow the same flow as Act_Category.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.annotation.SuppressLint;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.FreeFilePresenter;
import garvidor.companyapp.training.Base_Partion.Free_File.FreeFileView;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_DyanamicCategory;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_DynamicCategory extends AppCompatActivity implements FreeFileView, UnauthorizedView {
    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout, loadingLayout, mainLayout, retryLayout;
    public ProgressView loadingProgress;
    public TextView titleText, noItemText;
    /**
     * Public so that Act_DynamicCategory_MembersInjector can assign it directly. The presenter
     * uses it, and so does checkSubscription.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    private Adapter_DyanamicCategory adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_Category> listinfo;
    /**
     * Holds a FreeFilePresenter despite its name; only its Get_Listcategory and Logout calls are
     * used here.
     */
    private FreeFilePresenter categoryPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Page number of the latest request; showWaitcategory treats 1 as a fresh load that needs the
     * full-screen loader.
     */
    private int current_paging = 1;
    /**
     * Set only in Responsecategory; the endless-scroll listener fetches the next page only while
     * it is true.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private Context continst;
    private String product_uuid;
    private String typePage;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        this.titleText.setText(R.string.handle);

        Global global = (Global) getApplication();
        // Must come before the presenter is built on the next line, which would otherwise receive
        // a null retrofitInterface.
        global.getGitHubComponent().inject_freecategory(Act_DynamicCategory.this);
        categoryPresenter = new FreeFilePresenter(retrofitInterface, this, this);
        product_uuid = this.getIntent().getStringExtra("product_uuid");
        String title = this.getIntent().getStringExtra("title");
        typePage = this.getIntent().getStringExtra("page");
        // Null extras become empty strings so that request arguments and setText never get null.
        if (product_uuid == null) {
            product_uuid = "";
        }
        // Unlike Act_Category, a missing title becomes empty, so the setText below always replaces
        // the R.string.handle text set earlier.
        if (title == null) {
            title = "";
        }
        if (typePage == null) {
            typePage = "";
        }

        this.titleText.setText(title);
        create_adapter();
        initi_list();
    }

    public void Back() {
        finish();
    }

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
        // typePage is still null here if the extra was absent, because create_adapter runs only
        // after the defaults below are applied.
        adapter = new Adapter_DyanamicCategory(continst, "category", typePage);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter.setData(listinfo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets paging and requests page 1 for typePage and product_uuid, then adds an endless-scroll
     * listener for further pages. Repeating this from the retry buttons replaces the listener and
     * clears the list contents.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Clearing the list and resetting the counters makes a retry start from an empty page
            // 1 rather than appending duplicates.
            listinfo.clear();
            adapter.notifyDataSetChanged();
            // The token and uuid are read from preferences at each request, so a changed login is
            // picked up on the next page.
            categoryPresenter.Get_Listcategory(typePage, sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, 0);
            // Replacing rather than adding keeps a single listener after repeated retries, so each
            // scroll triggers at most one page request.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Incremented before the request so showWaitcategory shows only the footer
                        // progress for pages after the first.
                        current_paging++;
                        categoryPresenter.Get_Listcategory(typePage, sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            // Only the no-connection layout is shown; its button runs initi_list again.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SetLogOut() {
        // The logout request reads the uuid and token before logoutUser clears them.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(Act_DynamicCategory.this, Splash.class);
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
    public void Response(Ser_Trainings_Free data) {
    }

    @Override
    public void Responsecategory(Ser_Category data) {
        // Appends to the list emptied by initi_list, so page 1 replaces the old rows and later
        // pages extend them.
        listinfo.addAll(data.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_item);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Example: with perPage 15, a 15-item page enables the next fetch and a 9-item page ends
        // paging. An exact final page of 15 leads to one extra request that returns nothing.
        if (data.getData().size() == data.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String t) {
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
    public void onFailurecategory(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout's button calls initi_list, which reloads from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the status is fetched on first display and again
        // on each return to this screen; the adapter already exists by then.
        checkSubscription();

    }

    @Override
    public void onServerFailure(Ser_Trainings_Free data) {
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
    public void onServerFailurecategory(Ser_Category data) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWaitcategory() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWaitcategory() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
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

    @SuppressLint("CheckResult")
    private void checkSubscription() {
        // Offline, it returns at once and the adapter keeps whatever subscription flag it last
        // received.
        if (!Global.NetworkConnection()) {
            return;
        }

        // The call runs on the io scheduler, and its result is delivered on the main thread
        // because the handlers touch the adapter.
        retrofitInterface.getMessageSubscriptionList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> {
                            // Starts false, so an unsuccessful HTTP response or a null body counts
                            // as no subscription, the same as an error in the second handler.
                            boolean hasSubscription = false;
                            if (response.isSuccessful() && response.body() != null) {
                                hasSubscription = response.body().isSubscription_status();
                            }
                            setHasSubscription(hasSubscription);
                        },
                        (error) -> {
                            setHasSubscription(false);
                        }
                );
    }

    /**
     * Notifies the whole data set because the flag can change how every row is drawn, not just new
     * ones.
     */
    public void setHasSubscription(boolean hasSubscription) {
        adapter.setHasSubscription(hasSubscription);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        categoryPresenter.onDestroy();
        super.onDestroy();
    }
}
