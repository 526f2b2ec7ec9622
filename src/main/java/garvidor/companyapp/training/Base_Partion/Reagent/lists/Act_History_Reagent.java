/*
 * Shows the user's withdrawal requests as a paged list. HistoryReagentPresenter fetches one page
 * per getList call and reports back through this activity, which turns each item into an amount,
 * status and date row for Adapter_Reagent_List. current_paging and mHaveMoreDataToLoad hold the
 * paging state. initi_list resets them, the scroll listener advances them, and showWait and
 * Responce read current_paging to tell a first load from a next page. A 401 clears the session and
 * restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;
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
import garvidor.companyapp.training.Base_Partion.Reagent.adapter.Adapter_Reagent_List;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerRequestDeposit;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
/**
 * The user's commission withdrawal requests with their status, paged (from the reagent screen).
 */
public class Act_History_Reagent extends BaseActivity implements HistoryReagentView {
    /**
     * Must be set before init runs, because init hands it to the presenter.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public ProgressView pv_loadingbt;
    public RecyclerView rvList;
    public TextView tvNoitem;
    public TextView tv_title;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private HistoryReagentPresenter presenter;
    /**
     * This one list object also backs the adapter. It is only changed in place and never replaced,
     * so the adapter always sees the current rows.
     */
    private final List<String[]> rows = new ArrayList<>();
    private Adapter_Reagent_List adapter;
    /**
     * Number of the page most recently requested. Each initi_list sets it back to 1.
     */
    private int current_paging = 1;
    /**
     * True only after a full page has arrived; only then does scrolling to the end request another
     * page.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reagent_list);
        _bindViews();
        // contInst must be set before init, which builds ClsSharedPreference and the layout
        // manager from it. The injection that follows must also come before init, since the
        // presenter is created with retrofitInterface.
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_history_reagent(this);
        tv_title.setText(R.string.reagent_history);
        init();
    }

    private void _bindViews() {
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rlLoading = findViewById(R.id.rlLoading);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        rvList = findViewById(R.id.rvList);
        tvNoitem = findViewById(R.id.tvNoitem);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Both retry buttons reload from page 1. When that page arrives, the rows already shown
        // are replaced.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
        findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
    }

    private void init() {
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new HistoryReagentPresenter(retrofitInterface, this);
        adapter = new Adapter_Reagent_List(rows);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // The listener's own page count is ignored. The activity keeps its own counter and
        // increments it before the request, so showWait shows the bottom spinner and Responce
        // appends.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // While this is false, because the last page was short or page 1 has not answered
                // yet, reaching the end does nothing.
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                }
            }
        });
        initi_list();
    }

    public void initi_list() {
        // With no connection nothing is requested, and the no-network panel stays visible until a
        // retry button is pressed.
        if (Global.NetworkConnection()) {
            // Reset before the request, because showWait and Responce read current_paging.
            // Clearing the flag keeps the scroll listener from asking for page 2 before page 1 has
            // answered.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 covers the list with the full loading panel. Later pages only show the small
        // bottom spinner, so the rows already loaded stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Both indicators are hidden, since this method does not know which page was loading.
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not shown; the toast is always the generic server-error string.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(SerRequestDeposit body) {
        // Page 1 replaces the rows and any later page appends to them.
        if (current_paging == 1) {
            rows.clear();
        }
        for (SerRequestDeposit.Obj_RequestDeposit item : body.getData()) {
            rows.add(new String[]{item.getAmount(), item.getStatus(), item.getDate()});
        }
        adapter.notifyDataSetChanged();
        // Decided by the whole list, so an empty later page leaves the message hidden.
        tvNoitem.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: with perPage 10, a page of 10 items allows another load, while a page of 7 ends
        // paging.
        mHaveMoreDataToLoad = body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(SerRequestDeposit body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A rejected session ends here: the local session is cleared and the app restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back navigation
        // cannot return to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The logout callbacks inherited from UnauthorizedView are left empty; this screen reacts to a
     * rejected session only through SetLogOut.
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
        // presenter is created in init, and the check covers destruction before init ran.
        // Disposing stops a pending page from calling back into the destroyed activity.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
