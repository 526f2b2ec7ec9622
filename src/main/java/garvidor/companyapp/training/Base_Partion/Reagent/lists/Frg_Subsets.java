/*
 * Tab that lists, page by page, the users who signed up with the user's reagent code.
 * SubsetsPresenter fetches a page and calls back here, and Responce builds name, mobile and date
 * rows for Adapter_Reagent_List. current_paging and mHaveMoreDataToLoad form the paging state that
 * initi_list and the scroll listener change and that showWait and Responce read. A 401 clears the
 * session and sends the app back to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Reagent.adapter.Adapter_Reagent_List;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubset;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
/**
 * Tab of the reagent screen: the users who signed up with the user's reagent code, paged.
 */
public class Frg_Subsets extends BaseFragment implements SubsetsView {
    /**
     * Has to be set before init, because the presenter is built with it.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public ProgressView pv_loadingbt;
    public RecyclerView rvList;
    public TextView tvNoitem;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private SubsetsPresenter presenter;
    /**
     * Shared with the adapter and kept across view recreation. It is only mutated in place, never
     * reassigned.
     */
    private final List<String[]> rows = new ArrayList<>();
    private Adapter_Reagent_List adapter;
    /**
     * Number of the page most recently requested, reset to 1 by initi_list.
     */
    private int current_paging = 1;
    /**
     * True only after a full page, and only then does the scroll listener ask for the next page.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_reagent_list, container, false);
        _bindViews(view);
        // requireActivity throws if the fragment is detached. Both it and the injection that
        // follows must run before init, which needs contInst and retrofitInterface.
        contInst = requireActivity();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_reagent_subset(this);
        init();
        return view;
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlRetry = v.findViewById(R.id.rlRetry);
        rlLoading = v.findViewById(R.id.rlLoading);
        pv_loadingbt = v.findViewById(R.id.pv_loadingbt);
        rvList = v.findViewById(R.id.rvList);
        tvNoitem = v.findViewById(R.id.tvNoitem);
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
        // Every retry reloads from page 1, and that page replaces the current rows once it
        // arrives.
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
    }

    private void init() {
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new SubsetsPresenter(retrofitInterface, this);
        adapter = new Adapter_Reagent_List(rows);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // The listener's own page count is ignored. current_paging is incremented before the
        // request so that showWait and Responce treat it as a following page.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                }
            }
        });
        initi_list();
    }

    public void initi_list() {
        // Without a connection nothing is requested and the no-network panel stays visible until a
        // retry.
        if (Global.NetworkConnection()) {
            // Set before the request, because showWait and Responce depend on it. Clearing the
            // flag prevents a page 2 request while page 1 is still loading.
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
        // A first load uses the full-screen loading panel. Later pages use the small bottom
        // spinner so that the rows already loaded stay visible.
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
        // The error text is dropped in favour of a fixed server-error toast.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(SerSubset body) {
        // A first page replaces the rows and later pages are appended to them.
        if (current_paging == 1) {
            rows.clear();
        }
        for (SerSubset.Obj_Subset item : body.getData()) {
            rows.add(new String[]{item.getName(), item.getMobile(), item.getDate()});
        }
        adapter.notifyDataSetChanged();
        // Based on the whole list, so an empty later page keeps the message hidden.
        tvNoitem.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: with perPage 15, a page of 15 subsets allows another load, while a page of 4
        // stops paging.
        mHaveMoreDataToLoad = body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(SerSubset body) {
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
        // NEW_TASK with CLEAR_TASK removes the host activity and the rest of the task, so this tab
        // cannot be reached again with back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The inherited logout callbacks are left empty; a rejected session is handled only by
     * SetLogOut.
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
    public void onDestroy() {
        // presenter is created only in init, which runs from onCreateView, so it is null if the
        // view never existed. Disposing stops a late page from calling back into this fragment.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
