/*
 * Lists a course's support questions through SupportPresenter and also uses it to check the user's
 * subscription before a new question is written. Results return through the SupportView callbacks:
 * Response fills the list, and the *_check callbacks handle the subscription reply. Paging state
 * is shared between initList, the single scroll listener registered in onCreate, showWait and
 * Response; page 1 replaces the list and later pages are appended. questionOpened is set when a
 * check result opens another screen, so onResume reloads page 1 when the user comes back.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The user's support questions about a course ("product_uuid", titled by "title"), page by page;
 * a row opens the question. The add button asks whether the user has a support subscription: with
 * one it opens Act_SelectType in support mode, without one it shows the server's message and the
 * support plans (Act_Shared).
 */
public class Act_Support extends BaseActivity implements SupportView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public TextView titleText, noItemText;
    public ProgressView loadingProgress;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_Message adapter;
    private LinearLayoutManager layoutManager;
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private SupportPresenter presenter;
    private String product_uuid;
    /**
     * Page 1 makes Response replace the list and makes showWait use the full loading layout; later
     * pages append and use the small spinner.
     */
    private int current_paging = 1;
    /**
     * Starts false and is set only by a full page in Response, so scrolling loads nothing until
     * then.
     */
    private boolean mHaveMoreDataToLoad;
    /**
     * Set when the send screens are opened, so the list reloads when this screen shows again.
     */
    private boolean questionOpened;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        contInst = this;
        // setContentView must come first so the views can be found. The bindings do not depend on
        // injection, which happens next.
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_support(this);
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new SupportPresenter(retrofitApiInterface, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        String title = getIntent().getStringExtra("title");
        // The title extra may be missing, in which case a fixed title is used.
        titleText.setText(title != null ? title : "پشتیبانی");

        adapter = new Adapter_Message(this);
        adapter.setSupport(true);
        adapter.setData(listinfo);
        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This listener is registered once and never replaced; initList only resets the counters
        // that it reads.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // current_page from the listener is ignored. For example, a full first page
                // followed by a scroll to the end sets current_paging to 2 and requests page 2.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    getList();
                }
            }
        });
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (questionOpened) {
            questionOpened = false;
            initList();
        }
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
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initList());
        findViewById(R.id.tv_add_conversation).setOnClickListener(v -> addQuestion());
    }

    private void initList() {
        // With no connection, only the no-network layout is shown and the list stays as it was.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        noWifiLayout.setVisibility(View.GONE);
        // Resetting before the request makes showWait show the full loader and Response replace
        // the list.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // Requests whichever page current_paging holds at call time, so callers set it first.
        presenter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, current_paging, 0);
    }

    private void addQuestion() {
        // The subscription check also needs the network; without it, only a toast is shown and no
        // screen opens.
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.CheckSubscription(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
    }

    @Override
    public void showWait() {
        retryLayout.setVisibility(View.GONE);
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
    public void Response(Ser_Message response) {
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A missing meta stops paging. Otherwise a page counts as full when its size equals
        // perPage: with perPage 10, 10 items allow another request and 4 do not.
        mHaveMoreDataToLoad = response.getMeta() != null && response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_check() {
        // The check uses only the small spinner, so the list stays visible while it runs.
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_check() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * With a subscription the question is written in support mode; without one the server's
     * message and the support plans are shown.
     */
    @Override
    public void Response_check(Ser_Message response) {
        // Set before either screen opens, so whichever branch runs, the list reloads when the user
        // returns.
        questionOpened = true;
        Intent intent;
        if (response.isSubscription_status()) {
            intent = new Intent(contInst, Act_SelectType.class);
            intent.putExtra("is_support", true);
        } else {
            // The server's message is shown only when it is present; Act_Shared opens either way.
            if (response.getSubscription_message() != null) {
                Toast.makeText(contInst, response.getSubscription_message(), Toast.LENGTH_LONG).show();
            }
            intent = new Intent(contInst, Act_Shared.class);
        }
        // Both target screens get the course id.
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    @Override
    public void onServerFailure_check(Ser_Message response) {
        // A failed check only shows a toast; the list is unaffected, so no retry layout is shown.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_check(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    private void logoutAndRedirect() {
        // Clears the stored session; CLEAR_TASK with NEW_TASK leaves Splash as the only activity,
        // and finish() closes this one.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // uuid and token are read for the logout request before logoutAndRedirect clears them.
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
        // Disposes the presenter's pending requests before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
