/*
 * Shows a paged gallery list in a RecyclerView, loaded through GalleryListPresenter and extended
 * by an endless-scroll listener. initiList resets paging and the adapter and requests page 1. Each
 * reply arrives in Get_Gallery_List, which appends the items and uses the page size to decide
 * whether onLoadMore may request the next page. showWait switches between a full-screen loader for
 * page 1 and a footer progress view for later pages; failures reveal a retry layout that starts
 * over from page 1. As UnauthorizedView, SetLogOut asks the presenter to log out, then sends the
 * user to Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Gallery;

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

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Gallery.Adapter.Adapter_Gallery;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GalleryList;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_GalleryList extends AppCompatActivity implements GalleryListView,UnauthorizedView {

    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    private LinearLayoutManager mLayoutManager;
    public RecyclerView recyclerView;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RelativeLayout mainLayout;
    public TextView noItemText,titleText;
    public View progressView;
    private GalleryListPresenter galleryPresenter;
    private Context contInst;
    /**
     * 1-based number of the page last requested; showWait reads it to choose between the
     * full-screen loader and the footer loader.
     */
    private int current_paging = 1;
    /**
     * True after a full page arrived. It gates onLoadMore, and while false it tells
     * Get_Gallery_List that a reply is a first page whose adapter still has to be attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private ClsSharedPreference sharedPreference;
    private String search;
    private Adapter_Gallery adapter_gallery;
    /**
     * Holds the items of every page loaded so far; the same list object is handed to the adapter
     * through setData.
     */
    private List<Obj_GalleryList> listinfo;
    private boolean first_loading=true;

    /**
     * Static entry points for click listeners that hold this activity; they forward to the private
     * handlers.
     */
    public static void onTryConnectionClick(Act_GalleryList act_galleryList, View view) {
        act_galleryList.handleTryConnectionClick(view);
    }

    public static void onBackClick(Act_GalleryList act_galleryList, View view) {
        act_galleryList.handleBackClick(view);
    }

    public static void onRetryClick(Act_GalleryList act_galleryList, View view) {
        act_galleryList.handleRetryClick(view);
    }

    /**
     * Static accessors that the anonymous scroll listener in initiList uses to read and advance
     * the paging state.
     */
    public static int getCurrentPaging(Act_GalleryList act_galleryList) {
        return act_galleryList.current_paging;
    }

    public static GalleryListPresenter getGalleryPresenter(Act_GalleryList act_galleryList) {
        return act_galleryList.galleryPresenter;
    }

    public static boolean getHaveMoreDataToLoad(Act_GalleryList act_galleryList) {
        return act_galleryList.mHaveMoreDataToLoad;
    }

    public static String getSearch(Act_GalleryList act_galleryList) {
        return act_galleryList.search;
    }

    public static ClsSharedPreference getSharedPreference(Act_GalleryList act_galleryList) {
        return act_galleryList.sharedPreference;
    }

    public static void setCurrentPaging(Act_GalleryList act_galleryList, int paging) {
        act_galleryList.current_paging = paging;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        _bindViews();
        contInst = this;
        // The default title is replaced only when a "title" extra is present.
        titleText.setText(R.string.gallery);
        if (getIntent().getStringExtra("title") != null)
            titleText.setText(getIntent().getStringExtra("title"));
        search = getIntent().getStringExtra("search");
        // A missing search extra becomes an empty string, which is then sent as the search term.
        if (search == null) search = "";
        sharedPreference = new ClsSharedPreference(contInst);

        ((Global) getApplication()).getGitHubComponent().inject_gallery_list(this);
        // Built after the inject call, because the presenter receives retrofitApiInterface, which
        // is null until that call fills it.
        galleryPresenter = new GalleryListPresenter(this, retrofitApiInterface,this,this);
        createadapter();
        initiList();

    }

    private void _bindViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        titleText = (TextView) findViewById(R.id.tv_title);
        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        progressView =  findViewById(R.id.pv_loadingbt);
        // Codes 0, 1 and 2 select back, try-connection and retry; retry and try-connection both
        // end in initiList.
        findViewById(R.id.iv_back).setOnClickListener(new ItemClickListener(this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ItemClickListener(this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new ItemClickListener(this,2));
    }
    /**
     * When the network check passes, initiList (called next in onCreate) rebuilds the list,
     * adapter and layout manager, so these first instances are replaced.
     */
    private void createadapter() {

        listinfo = new ArrayList<>();
        adapter_gallery = new Adapter_Gallery(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

    }
    private void handleBackClick(View view) {

        this.iv_back();
    }

    private void handleTryConnectionClick(View view) {
        this.clicktvAll_tryconnection();
    }

    private void handleRetryClick(View view) {
        this.clicktvAll_tryconnection();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void clicktvAll_tryconnection() {
        initiList();
    }

    public void iv_back() {
        finish();
    }
    /**
     * Starts the list over. Without a connection, it only shows the no-network layout and leaves
     * the current state untouched.
     */
    public void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Reset before the request so Get_Gallery_List treats the reply as a first page and
            // attaches the new adapter with setAdapter.
            mHaveMoreDataToLoad = false;
            first_loading=true;

            listinfo = new ArrayList<>();
            adapter_gallery = new Adapter_Gallery(contInst);
            mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(mLayoutManager);

            // current_paging was already set to 1, so a showWait call for this request picks the
            // full-screen loader.
            galleryPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), search, 1,0);
            // Removes the listener from any earlier initiList call, whose layout manager is no
            // longer attached, so only one listener drives paging.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener( mLayoutManager) {
                @Override

                public void onLoadMore( int currentPage) {

                    // Loads more only if the last page was full: with perPage 10, a 10-item reply
                    // allows page 2 and a 7-item reply stops paging. The page number is raised
                    // before the request, so showWait sees a value above 1 and shows the footer
                    // progress.
                    if (getHaveMoreDataToLoad(Act_GalleryList.this)) {
                        setCurrentPaging(Act_GalleryList.this, getCurrentPaging(Act_GalleryList.this) + 1);
                        getGalleryPresenter(Act_GalleryList.this).getInfo(getSharedPreference(Act_GalleryList.this)
                                .get_api_token(), getSharedPreference(Act_GalleryList.this).get_uuid(), getSearch(Act_GalleryList.this), getCurrentPaging(Act_GalleryList.this), 0);
                    }

                }
            });
        } else{
            noWifiLayout.setVisibility(View.VISIBLE);

        }
    }
    @Override
    public void showWait_logout() {



    }
    @Override
    public void removeWait_logout() {


    }

    /**
     * All three logout replies do the same thing: success, server failure and transport failure
     * each log the user out locally. Each then starts Splash with NEW_TASK and CLEAR_TASK, which
     * removes this task so Back cannot return here.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {

        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The uuid and token for Logout are read before logoutUser runs on the next line. The
        // restart does not wait for the logout reply.
        galleryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent=new Intent(this,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait() {
        // The main content is hidden while page 1 loads, and is shown again in removeWait.
        if(current_paging > 1)
        progressView.setVisibility(View.VISIBLE);
        else {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }
    @Override
    public void removeWait() {
        // Hides every wait and error layout at once, so the same call ends both a page-1 load and
        // a later-page load.
        loadingLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout leads to initiList, which restarts from page 1 rather than refetching
        // the page that failed.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_GalleryList response) {
        Toast.makeText(Act_GalleryList.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_Gallery_List(Ser_GalleryList response) {
        // The empty-state check below uses the accumulated list, so the "no items" text shows only
        // when page 1 itself came back empty.
        listinfo.addAll(response.getData());
        adapter_gallery.setData(listinfo);
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        // The flag still holds its value from before this page. False means a first page, whose
        // new adapter must be attached; true means a later page, so the attached adapter is only
        // notified.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_gallery);
        } else {
            adapter_gallery.notifyDataSetChanged();
        }

        //region # Load More #
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
        //endregion
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before super.onDestroy, so it can release its requests while
        // the views still exist.
        galleryPresenter.onDestroy();
        super.onDestroy();
    }
}
