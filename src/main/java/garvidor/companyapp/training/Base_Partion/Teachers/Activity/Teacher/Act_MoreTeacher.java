/*
 * Shows a paged, one-column list of teachers that MoreTeacherPresenter fetches. onCreate binds the
 * views and injects the Retrofit interface before it builds the presenter. It then hands one empty
 * list to the adapter and calls initi_list, which resets paging, asks for page 1 and installs an
 * endless-scroll listener for the later pages. The presenter answers through the view callbacks.
 * showWait and removeWait switch between the loading, main, no-wifi and retry layouts, Response
 * appends rows and decides whether scrolling may ask for more, and SetLogOut ends a rejected
 * session by clearing the stored login and restarting at Splash. current_paging and
 * mHaveMoreDataToLoad are shared by the scroll listener, showWait and Response.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Paged list of the teachers (drawer item, home "more"); a card opens the teacher page.
 */
public class Act_MoreTeacher extends BaseActivity implements MoreTeacherView, UnauthorizedView {
    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout, loadingLayout, mainLayout, retryLayout;
    public ProgressView loadingProgress;
    public TextView titleText, noItemText;
    @Inject
    public RetrofitApiInterface retrofitInterface;
    private Adapter_Teachers_list adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * The only list the adapter shows. It is handed to the adapter once in create_adapter and is
     * then only cleared or appended to, so every change must be followed by a notify call on the
     * adapter.
     */
    private List<Obj_Teacher> listinfo;
    private MoreTeacherPresenter presenter;
    private ClsSharedPreference sharedPreference;
    /**
     * The page number last requested. The value 1 also tells showWait to cover the screen with the
     * full loading layout instead of the small progress view.
     */
    private int current_paging = 1;
    /**
     * Written by Response from the size of the last page and read by the scroll listener.
     * initi_list sets it to false, so scrolling cannot request page 2 before page 1 has answered.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Context continst;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context so that views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        titleText.setText(R.string.teachers);
        ((Global) getApplication()).getGitHubComponent().inject_MoreTeacher(this);
        presenter = new MoreTeacherPresenter(retrofitInterface, this, this);

        // create_adapter must run before initi_list, because initi_list clears listinfo and hands
        // mLayoutManager to the scroll listener.
        create_adapter();
        initi_list();
    }

    public void Back() {
        finish();
    }

    public void tvAll_tryconnection() {
        // Both retry buttons land here and reload from page 1, which discards any rows already
        // loaded.
        initi_list();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(view -> Back());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection());
    }

    private void create_adapter() {
        adapter = new Adapter_Teachers_list(continst);
        listinfo = new ArrayList<>();
        // A span count of 1 gives one card per row.
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter.setData(listinfo);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the list and requests page 1; the scroll listener asks for the next page while the
     * server keeps returning full pages.
     */
    private void initi_list() {
        // When offline, only the no-wifi layout is shown, and the list and the old scroll listener
        // are left as they were.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            presenter.get_teachers(1, 0);
            // Removing the earlier listener first stops each retry from stacking another listener
            // that would request pages of its own.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // The page counter is advanced here, and the listener's own current_page
                        // argument is ignored. Example: after page 1 returns rows, the first
                        // onLoadMore asks for page 2 and the next one asks for page 3.
                        current_paging++;
                        presenter.get_teachers(current_paging, 0);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the local login at once and restarts at Splash
        // without waiting for the answer. The logout callbacks below, if they are called, clear
        // the login and start Splash again.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the current task, so Back from Splash cannot
        // return to this list.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        // Success, server failure and transport failure of the logout all end the same way.
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String t) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        logoutToSplash();
    }

    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Teacher data) {
        // On page 1 this fills a list that initi_list has just emptied. The empty check covers the
        // whole list, so the no-item text appears only when nothing at all has loaded. Example: an
        // empty page 3 after two filled pages keeps the text hidden.
        listinfo.addAll(data.getData());
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_item);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // A full page means another page may follow.
        mHaveMoreDataToLoad = data.getData().size() > 0;
    }

    @Override
    public void onFailure(String t) {
        // Rows already shown are kept. The retry layout's button restarts from page 1.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Teacher data) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 hides the list entirely. Later pages keep the list visible and show only
        // loadingProgress.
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
    public void removeWait() {
        // Returns every layout to the plain list state, whichever mode showWait chose.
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
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
