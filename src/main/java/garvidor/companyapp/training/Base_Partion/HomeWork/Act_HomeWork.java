/*
 * Shows a paged list of homework items, loaded from the server through HomeWorkPresenter. onCreate
 * binds the views, injects the Retrofit interface, builds the presenter, reads the intent extras
 * and calls initi_list. initi_list requests page 1 and adds an endless-scroll listener that asks
 * for later pages. The presenter calls back showWait, removeWait, Response or one of the failure
 * methods. The data list is shared with the adapter, and current_paging and mHaveMoreDataToLoad
 * decide which loading views are shown, whether a response replaces or extends the list, and
 * whether scrolling asks for another page.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.Adapter_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Obj_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListenerNew;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_HomeWork extends BaseActivity implements TView<Ser_HomeWork>, UnauthorizedView {
    /**
     * Number of the page last requested, starting at 1; showWait and Response check for page 1 to
     * choose between the full-screen loading view and replacing the list.
     */
    private int current_paging = 1;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Set by each Response when the page came back full, and read by the scroll listener before it
     * asks for the next page.
     */
    private boolean mHaveMoreDataToLoad = false;

    private boolean first_loading = true;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Adapter_HomeWork adapter_homeWork;
    private String product_uuid;
    /**
     * The adapter gets this same list, so Response changes it in place and then refreshes the
     * adapter.
     */
    private List<Obj_HomeWork> data;
    private HomeWorkPresenter presenter;
    private ClsSharedPreference sharedPreference;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public CustomTextView noItemText, titleText;
    public View mainLayout;
    public ProgressView loadingProgress;
    private String type;

    public static void handleTryConnectionClick(Act_HomeWork activity, View view) {
        activity.onTryConnectionClicked(view);
    }

    public static void handleBackClick(Act_HomeWork activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handleRetryClick(Act_HomeWork activity, View view) {
        activity.onRetryClicked(view);
    }

    private void onRetryClicked(View view) {
        clicktvAll_tryconnection();
    }

    private void onTryConnectionClicked(View view) {
        clicktvAll_tryconnection();
    }

    private void onBackClicked(View view) {
        iv_back();
    }

    /**
     * Must run after setContentView, since findViewById looks in the layout set there; the action
     * codes 0, 1 and 2 choose the handler in HomeWorkClickListener.
     */
    private void _bindViews() {
        titleText = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        noItemText = findViewById(R.id.tvNoitem);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        mainLayout = findViewById(R.id.rlMain);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new HomeWorkClickListener(this, 0));
        findViewById(R.id.tvRetry).setOnClickListener(new HomeWorkClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new HomeWorkClickListener(this, 2));
    }

    @Override
    public final void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        _bindViews();
        context = Act_HomeWork.this;
        sharedPreference = new ClsSharedPreference(Act_HomeWork.this);
        ((Global) (getApplication())).getGitHubComponent().inject_homeWork(Act_HomeWork.this);
        // retrofitApiInterface is only set by the injection call just above, so building the
        // presenter any earlier would pass it null.
        presenter = new HomeWorkPresenter(retrofitApiInterface, this, context, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        type = getIntent().getStringExtra("type");
        // The default title can be replaced by the "title" extra, and the "show_my_homework" type
        // replaces both, because it is applied last.
        titleText.setText(getResources().getString(R.string.homework));
        if(getIntent().getStringExtra("title") != null)  titleText.setText(getIntent().getStringExtra("title"));
        if(type != null && type.equals("show_my_homework")) titleText.setText("تکالیف من");
        // Must come before initi_list: the scroll listener casts the layout manager set here, and
        // Response writes to data and to the adapter.
        setUpRecyclerView();
        initi_list();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setUpRecyclerView() {
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter_homeWork = new Adapter_HomeWork(context,product_uuid);
        adapter_homeWork.setData(data);
        recyclerView.setAdapter(adapter_homeWork);
    }

    public void iv_back() {
        finish();
    }

    /**
     * For page 1 the whole list is hidden behind the full-screen loading layout; for later pages
     * the list stays visible and only the small progress view shows.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {

        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    public void clicktvAll_tryconnection() {
        initi_list();
    }


    @Override
    public void Response(Ser_HomeWork ser_homeWork) {

        // Each successful response overwrites the stored upload size and count limits with the
        // server's current values.
        sharedPreference.set_max_size_upload(ser_homeWork.getMax_upload_size());
        sharedPreference.set_max_size_count(ser_homeWork.getMax_upload_count());
        // Page 1 replaces the list, for example after a retry; every later page is appended to it.
        if (current_paging == 1 && data.size() > 0) data.clear();

        data.addAll(ser_homeWork.getData());
        adapter_homeWork.setData(data);

        if (data.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_homework);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        // This reads the flag left by the previous response: after page 1 it is false, so the
        // adapter is attached again, and later pages only notify it of the change.
        if (!mHaveMoreDataToLoad) recyclerView.setAdapter(adapter_homeWork);
         else adapter_homeWork.notifyDataSetChanged();

        // A page is taken as incomplete when it holds fewer items than perPage. With perPage 10, a
        // page of 10 allows another request and a page of 7 stops them. When the total is an exact
        // multiple of perPage, one more request returns an empty page, which then clears the flag.
        if (ser_homeWork.getData().size() == ser_homeWork.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        }
        else mHaveMoreDataToLoad = false;
    }

    /**
     * Also used by both retry buttons, so it resets the paging state and starts again from page 1;
     * without a network connection it only shows the no-wifi layout.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            //Sends the list request to the server
            presenter.GetList( sharedPreference.get_uuid(), sharedPreference.get_api_token(),product_uuid,type,1,0);
            //Add additional data by scrolling on the listview
            recyclerView.clearOnScrollListeners();
            // Removing the old listeners first keeps repeated calls from stacking listeners that
            // would each request the next page.
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListenerNew((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(LinearLayoutManager layoutManager) {
                    if (layoutManager != null) {
                        int totalItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                        // A page is requested only when the last item is fully visible and the
                        // list has at least 10 items, so a short first page never triggers paging.
                        if (totalItemCount == adapter_homeWork.getItemCount() - 1 && adapter_homeWork.getItemCount() >= 10) {
                            if (mHaveMoreDataToLoad) {
                                // The counter goes up before the request, so a failed page is not
                                // asked for again under the same number; a retry restarts at page
                                // 1 instead.
                                current_paging++;
                                presenter.GetList( sharedPreference.get_uuid(), sharedPreference.get_api_token(),product_uuid,type,current_paging,0);
                            }
                        }

                    }
                }
            });
        }else noWifiLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The retry layout stays on screen until its button calls initi_list, which hides it again
     * through showWait.
     */
    @Override
    public void onServerFailure(Ser_HomeWork serCatalog) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFailure(String strErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Clears the stored session, then opens Splash in a new task with the old one cleared, so back
     * navigation cannot return to this list.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Ends in the same logout as a successful response, so a failed logout still clears the
     * session.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String strErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {

    }

    /**
     * Disposing the presenter's subscriptions first keeps late responses from calling the view
     * methods of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }


}
