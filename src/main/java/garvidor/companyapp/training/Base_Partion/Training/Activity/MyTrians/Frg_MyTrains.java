/*
 * Shows trainings as a paged vertical list. The data comes through MyTrainsPresenter and is fed
 * into Adapter_My_Train. onCreateView injects the Retrofit interface, binds views, reads cached
 * configs and builds the presenter and adapter, and onResume starts the first load only while no
 * successful reply has arrived and no load is running. initi_list asks for page 1 and attaches an
 * endless-scroll listener that requests the next page when the last reply filled a whole page. The
 * presenter calls back into the view methods to switch between loading, retry, no-network and
 * empty states. A 401 sends a logout request and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import CustomView.RtlGridLayoutManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_My_Train;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_MyTrains extends BaseFragment implements MyTrainsView, UnauthorizedView
{
    //*******************************************************************************************************
    public RecyclerView                  recyclerView;
    public RelativeLayout                noWifiLayout;
    public RelativeLayout                mainLayout;
    public RelativeLayout                loadingLayout;
    public TextView                      noItemText;
    public ProgressView                  loadingProgress;
    public RelativeLayout                retryLayout;
    public SwipeRefreshLayout            swipeRefreshLayout;

    private void _bindViews(View view) {
        recyclerView        = (RecyclerView)    view.findViewById(R.id.rvList);
        noWifiLayout        = view.findViewById(R.id.rlNoWifi);
        mainLayout          = view.findViewById(R.id.rlMain);
        loadingLayout       = view.findViewById(R.id.rlLoading);
        noItemText          = view.findViewById(R.id.tvNoitem);
        loadingProgress     = view.findViewById(R.id.pv_loadingbt);
        retryLayout         = view.findViewById(R.id.rlRetry);
        swipeRefreshLayout  = view.findViewById(R.id.swipeToRefresh);
        view.findViewById(R.id.tvRetry).setOnClickListener(this::handleRetryClick);
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::handleTryConnectionClick);

    }

    /**
     * Both the retry text and the try-connection text end up here, and each starts a full reload
     * from page 1.
     */
    public void tvAll_tryconnection(View v) { initi_list();}

    //***************************************************************************************
    private MyTrainsPresenter            myTrainsPresenter;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private ClsSharedPreference          sharedPreference;
    private Adapter_My_Train             adapter;
    private FragmentActivity             context;
    private LinearLayoutManager          mLayoutManager;
    private List<Obj_Configs>            configs;
    private List<Obj_Data>               listinfo;
    /**
     * Page number of the latest request. A value of 1 means a full reload: showWait then shows the
     * full-screen loader, and Response replaces the list instead of appending to it.
     */
    private int                             current_paging = 1;
    /**
     * Set in onResume before the first load and cleared by removeWait. It stops a second onResume
     * from starting a parallel first load.
     */
    private boolean                         loadingPage;
    /**
     * Stays null until the first successful Response. After that, onResume stops triggering loads.
     */
    private String                          isResponse;
    /**
     * Becomes true only when the last page came back full. onLoadMore clears it before each
     * next-page request.
     */
    private boolean                         mHaveMoreDataToLoad = false;
    /**
     * Bundle key under which newInstance stores its string argument.
     */
    private static final String             ARG_PARAM1              = "param1";
    private boolean                         first_loading           = true;
    private DbAdapter                       dbAdapter;

    //These following methods are for fragment
    public static Frg_MyTrains newInstance(String param1)
    {
        Frg_MyTrains fragment = new Frg_MyTrains();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Frg_MyTrains()
    {

    }

    /**
     * The presenter calls this on a 401 from the list request. It fires the logout request, then
     * starts Splash with the task cleared and finishes the host activity right away, without
     * waiting for the logout reply.
     */
    @Override
    public void SetLogOut() {

        myTrainsPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        context.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,    Bundle savedInstanceState)
    {
        // The component injection that follows fills retrofitApiInterface. It must run before the
        // presenter is built at the line that creates MyTrainsPresenter.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_mytrains_list(this);

        _bindViews(view);

        //---------------------------------
        context = requireActivity();
        configs=new ArrayList<>();
        dbAdapter =new DbAdapter(context);
        // The configs copied here are read only by create_adapter to decide the adapter's
        // block_ticket flag.
        this.configs.addAll(Splash.GetConfigs(context));
        sharedPreference = new ClsSharedPreference(context);

        // This fragment serves as both the list view and the unauthorized view, so all of the
        // presenter's callbacks land in this class.
        myTrainsPresenter =new MyTrainsPresenter(retrofitApiInterface,this,this);
        create_adapter();

        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        return view;
    }


    //*********************************************************************************************************************

    private void create_adapter()
    {
        // block_ticket stays true unless some config has type 12 and status 0. For example,
        // configs [(3,0),(12,0)] give false, while [(12,1)] or an empty list give true.
        boolean block_ticket=true;
        for (int i=0;i<configs.size();i++) {
            if (configs.get(i).getType() == 12 && configs.get(i).getStatus() == 0) {
                block_ticket = false;
                break;
            }
        }

        adapter=new Adapter_My_Train(context,block_ticket);
        // The adapter starts with an empty list and gets real data from Response.
        listinfo = new ArrayList<>();
        adapter.setData(listinfo);
        // A one-column grid that runs vertically. The same manager is handed to the endless-scroll
        // listener.
        mLayoutManager = new RtlGridLayoutManager(context,1,   RecyclerView.VERTICAL,false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    //*********************************************************************************************************************

    @Override
    public void onResume()
    {
        super.onResume();
        // Both checks must pass: no earlier success and no load in flight.
        if (isResponse == null) {
            if (!loadingPage)
            {
                loadingPage = true;
                initi_list();
            }
        }
    }
    //********************************************************************************************************************

    private void initi_list()
    {
        // When offline, only the no-wifi layout is shown and no request is sent.
        if (Global.NetworkConnection())
        {
            // Paging state is reset before the request so that showWait and Response treat it as
            // page 1.
            current_paging = 1;
            mHaveMoreDataToLoad=false;
            first_loading = true;
            myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
            // ---------------------if recycleview scrolled
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page)
                {
                    // Example with a page size of 10: page 1 returns 10 items, so the flag is true
                    // and reaching the end requests page 2. Clearing the flag first means further
                    // scroll events before the reply arrives do not request page 3.
                    if (mHaveMoreDataToLoad)
                    {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        myTrainsPresenter.Get_mytrains_list(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                    }
                }
            });
        }
        else
        {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handleTryConnectionClick(View v) {
        tvAll_tryconnection(v);
    }

    private void handleRetryClick(View v) {
        tvAll_tryconnection(v);
    }

    private void hideSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The spinner is hidden after a fixed 1500 ms, whether or not the reload has finished by then.
     */
    private void refreshList() {
        initi_list();
        new Handler().postDelayed(this::hideSwipeRefresh, 1500);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // On page 1 the list is hidden behind the full-screen loader. On later pages the list
        // stays visible and only the small progress view shows.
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
        // Clearing loadingPage here, on success or on error, lets onResume start a load again
        // while isResponse is still null.
        loadingPage = false;
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * The logout progress hooks do nothing, so logout shows no waiting state.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Called for thrown request errors. removeWait has already run, so showing the retry layout on
     * top is enough.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // The session stored in shared preferences is cleared, then Splash starts in a new,
        // cleared task.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout is handled the same way as a successful one: the session is cleared
        // locally and the app returns to Splash.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // Any non-201, non-401 logout status also clears the session and restarts at Splash.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Products response) {
        isResponse = "ok";

        // Page 1 starts a fresh list and drops earlier items. Later pages append to the existing
        // list.
        if (current_paging == 1) {
            listinfo = new ArrayList<>();
        }
            listinfo.addAll(response.getData());

            adapter.setData(listinfo);
        noItemText.setText(R.string.no_train);
            // The empty-state text shows only when the combined list has no items.
            if (listinfo.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        // Example with perPage 10: a reply of 10 items allows another page, while 7 marks the end.
        // If the last page is exactly full, one more request is made and it returns fewer items.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

}
