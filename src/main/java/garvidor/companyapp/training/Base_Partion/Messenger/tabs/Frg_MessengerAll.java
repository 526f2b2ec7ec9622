/*
 * Shows a paged, single-column list of categories fetched with getMessengerCategoryList, and
 * switches among the loading, list, retry and no-network layouts as requests start and finish.
 * onCreateView binds the views, has the component inject retrofitApi, attaches the adapter and an
 * endless-scroll listener, then calls loadList, so injection must happen before the first
 * fetchPage. loadList resets the paging state and requests page 1, and scrolling requests later
 * pages while mHaveMoreDataToLoad is true. Each result reaches handlePageResponse or
 * handlePageError on the main thread, and both update the shared listinfo, current_paging and
 * mHaveMoreDataToLoad.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.ProgressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_DyanamicCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_MessengerAll extends Fragment {

    public RecyclerView recyclerView;

    public RelativeLayout mainLayout;

    public RelativeLayout noWifiLayout;

    public RelativeLayout loadingLayout;

    public TextView emptyText;

    public ProgressView loadingProgress;

    public RelativeLayout retryLayout;

    public SwipeRefreshLayout swipeRefresh;


    /**
     * Set by Frg_MessengerAll_MembersInjector during the inject call in onCreateView; it is null
     * before that, so no fetch may run earlier.
     */
    public RetrofitApiInterface retrofitApi;

    //categories loaded so far
    private List<Obj_Category> listinfo = new ArrayList<>();

    private Global.RtlGridLayoutManager mLayoutManager;
    private Adapter_DyanamicCategory adapter;
    private ClsSharedPreference sharedPreference;
    /**
     * Page number of the most recent request, starting at 1; loadList resets it and onLoadMore
     * advances it.
     */
    private int current_paging = 1;
    /**
     * Gates onLoadMore; it is true only after a page arrives with at least the meta per-page count
     * of items.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Kept so that handlePageError can call retryPage on this same listener after a later page
     * fails.
     */
    private EndlessRecyclerOnScrollListener scrollListener;


    public Frg_MessengerAll() {

    }


    /*------------------------------------------------------------------------
     * *********************** Creating and Life Cycle Objects and Methods
     * ********************************************************************** */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //set layout
        View layout = inflater.inflate(R.layout.fragment_list, container, false);

        //bind views
        _bindViews(layout);

        //inject dependencies
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_messenger_all(this);
        sharedPreference = new ClsSharedPreference(requireActivity());

        //binding result to adapter and recyclerView
        adapter = new Adapter_DyanamicCategory(requireActivity(), "category", "FORUM_LIST");
        // A span count of 1 makes this grid a single-column vertical list.
        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 1, Global.RtlGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);


        //handle loading more data after scrolling RecyclerView
        recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            // The listener's current_page argument is ignored; the fragment's own current_paging
            // decides which page is requested.
            @Override
            public void onLoadMore(int current_page) {
                //do pagination.. i.e. fetch new data
                if (!mHaveMoreDataToLoad)
                    return;

                // Incremented before the request; a failed later page rolls it back so the next
                // scroll asks for the same page again.
                current_paging++;

                // This small bottom progress view marks a later-page load, and both page handlers
                // hide it again.
                loadingProgress.setVisibility(View.VISIBLE);

                fetchPage(current_paging);

            }


        });


        swipeRefresh.setOnRefreshListener(this::loadListWithDelay);


        //calling load result from backend
        loadList();

        return layout;

    }


    /*------------------------------------------------------------------------
     * *********************** Private Methods
     * ********************************************************************** */

    private void _bindViews(View layout

    ) {
        mainLayout = layout.findViewById(R.id.rlMain);
        recyclerView = layout.findViewById(R.id.rvList);
        noWifiLayout = layout.findViewById(R.id.rlNoWifi);
        loadingLayout = layout.findViewById(R.id.rlLoading);
        emptyText = layout.findViewById(R.id.tvNoitem);

        loadingProgress = layout.findViewById(R.id.pv_loadingbt);
        retryLayout = layout.findViewById(R.id.rlRetry);


        swipeRefresh = layout.findViewById(R.id.swipeToRefresh);


        // Both the no-network button and the retry button end in loadList, which starts over from
        // page 1.
        layout.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> retry(v));

        layout.findViewById(R.id.tvRetry).setOnClickListener(this::retryBindViews1);


    }

    /**
     * The request runs on an IO thread and its result is delivered on the main thread, so both
     * handlers may touch views. paging is captured per call, so each handler knows which page it
     * answers. The Channel tab makes the same call with 0 instead of 1 as the sixth argument.
     */
    @SuppressLint("CheckResult")
    private void fetchPage(int paging) {

        retrofitApi.getMessengerCategoryList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), paging, 5, 0, 1, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handlePageResponse(paging, response),
                        e -> handlePageError(paging, e));


    }

    // Static entry points called by MessengerAllClickListener and MessengerAllPageConsumer.
    public static void lambdaBindViews4(Frg_MessengerAll fragment, View v) {
        fragment.retry(v);
    }

    public static void lambdaBindViews5(Frg_MessengerAll fragment, View v) {
        fragment.retryBindViews1(v);
    }

    public static void lambdaFetchPage2(Frg_MessengerAll fragment, int paging, Response response) throws Exception {
        fragment.handlePageResponse(paging, response);
    }

    public static void lambdaFetchPage3(Frg_MessengerAll fragment, int paging, Throwable e) throws Exception {
        fragment.handlePageError(paging, e);
    }

    /**
     * Shows the list layout and hides the loading, no-network and retry layouts.
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    private void retryBindViews1(View v) {
        retry(v);
    }

    /**
     * Appends each non-empty page to listinfo and passes the whole list to the adapter. For
     * example, with a meta per-page of 5, a page of 5 items keeps mHaveMoreDataToLoad true. A page
     * of 3 items, an empty page or a missing meta sets it false.
     */
    private void handlePageResponse(int paging, Response<Ser_Category> response) throws Exception {


        loadingProgress.setVisibility(View.GONE);

        // The full-screen loader is removed before the status check, so a failed page 1 below can
        // still put the retry layout on top.
        if (paging == 1) {
            hideLoading();
        }

        // A failed HTTP status or empty body leaves the list, the empty text and
        // mHaveMoreDataToLoad unchanged; on page 1 it shows the retry screen.
        if (response.isSuccessful() && response.body() != null) {
            List<Obj_Category> data = response.body().getData();
            if (data != null && data.size() > 0) {
                listinfo.addAll(data);
                adapter.setData(listinfo);
                adapter.notifyDataSetChanged();
                mHaveMoreDataToLoad = response.body().getMeta() != null && data.size() >= response.body().getMeta().getPerPage();
            } else {
                mHaveMoreDataToLoad = false;
            }
            // The empty text appears only when no page has added anything, so an empty later page
            // leaves it hidden.
            emptyText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            if (listinfo.isEmpty()) {
                emptyText.setText(R.string.no_item);
            }
        } else if (paging == 1) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a first-page failure shows the retry screen; later page errors hide the bottom
     * progress view and step the page counter back so that page is asked for again.
     */
    private void handlePageError(int paging, Throwable e) throws Exception {
        loadingProgress.setVisibility(View.GONE);
        if (paging == 1) {
            hideLoading();
            retryLayout.setVisibility(View.VISIBLE);
        } else if (current_paging == paging) {
            current_paging = paging - 1;
            scrollListener.retryPage();
        }
    }


    /**
     * The refresh spinner is stopped after 1500 ms, whether or not the page 1 request has
     * finished.
     */
    private void loadListWithDelay() {
        loadList();
        new Handler().postDelayed(this::stopRefreshing,
                1500);

    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    private void loadList() {

        // Without a connection, only the no-network layout is shown; the list, the counter and the
        // gate keep their values.
        if (Global.NetworkConnection()) {
            // State is reset before fetching, so page 1's response starts a fresh list and
            // onLoadMore stays idle until that response arrives.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            showLoading();
            fetchPage(current_paging);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);


    }

    /*------------------------------------------------------------------------
     * *********************** Click Listeners
     * ********************************************************************** */


    public void retry(View view) {
        // Public click handler; every retry starts again from page 1 through loadList.
        loadList();
    }


    /*------------------------------------------------------------------------
     * *********************** Custom Methods
     * ********************************************************************** */
    public void setHasSubscription(boolean b) {
        // Relies on the adapter created in onCreateView, so it must not be called before the view
        // exists; notifyDataSetChanged then redraws the rows with the new flag.
        adapter.setHasSubscription(b);
        adapter.notifyDataSetChanged();
    }


}
