/*
 * Lists channel categories page by page from getMessengerCategoryList, and moves between the
 * loading, list, retry and no-network layouts as each request starts and ends. onCreateView binds
 * the views, gets retrofitApi injected through the component, and wires the adapter, the
 * endless-scroll listener and pull-to-refresh before calling loadList, so injection has to come
 * before that first fetch. Page 1 comes from loadList, and later pages come from scrolling while
 * mHaveMoreDataToLoad holds. Results are handled on the main thread by handlePageResponse and
 * handlePageError, which share listinfo, current_paging and mHaveMoreDataToLoad with the scroll
 * listener.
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

public class Frg_MessengerChannel extends Fragment {

    public RecyclerView recyclerView;

    public RelativeLayout mainLayout;

    public RelativeLayout noWifiLayout;

    public RelativeLayout loadingLayout;

    public TextView emptyText;

    public ProgressView loadingProgress;

    public RelativeLayout retryLayout;

    public SwipeRefreshLayout swipeRefresh;


    /**
     * Filled by Frg_MessengerChannel_MembersInjector inside onCreateView; fetchPage would fail on
     * it before then.
     */
    public RetrofitApiInterface retrofitApi;

    //categories loaded so far
    private List<Obj_Category> listinfo = new ArrayList<>();

    private Global.RtlGridLayoutManager mLayoutManager;
    private Adapter_DyanamicCategory adapter;
    private ClsSharedPreference sharedPreference;
    /**
     * Page number of the last request, starting at 1; reset by loadList and raised by onLoadMore.
     */
    private int current_paging = 1;
    /**
     * Stays false until a page arrives at least as large as its meta per-page value, which keeps
     * scrolling from requesting more before then.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Stored so that handlePageError can reach retryPage on the listener that asked for the failed
     * page.
     */
    private EndlessRecyclerOnScrollListener scrollListener;


    public Frg_MessengerChannel() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_list, container, false);

        //bind views
        _bindViews(layout);

        //inject dependencies
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_messenger_channel(this);
        sharedPreference = new ClsSharedPreference(requireActivity());

        //binding result to adapter and recyclerView
        adapter = new Adapter_DyanamicCategory(requireActivity(), "category", "CHANNEL_CATEGORY_LIST");
        // With one span, this grid behaves as a plain vertical list.
        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 1, Global.RtlGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);


        //handle loading more data after scrolling RecyclerView
        recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            // The page number passed in is not used; current_paging alone chooses the next
            // request.
            @Override
            public void onLoadMore(int current_page) {
                //do pagination.. i.e. fetch new data
                if (!mHaveMoreDataToLoad)
                    return;

                // Advanced before the call; a failed later page steps it back to be requested again.
                current_paging++;

                // Shows the bottom progress view for a later page; the response and error handlers
                // both hide it.
                loadingProgress.setVisibility(View.VISIBLE);

                fetchPage(current_paging);

            }


        });


        swipeRefresh.setOnRefreshListener(this::loadListWithDelay);


        //calling load result from backend
        loadList();

        return layout;


    }

    /**
     * Reloads from page 1, then clears the refresh spinner 1500 ms later, even if the request is
     * still running.
     */
    private void loadListWithDelay() {

        loadList();

        new Handler().postDelayed(this::stopRefreshing,
                1500);


    }

    private void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }


    private void _bindViews(View layout) {
        mainLayout = layout.findViewById(R.id.rlMain);
        recyclerView = layout.findViewById(R.id.rvList);
        noWifiLayout = layout.findViewById(R.id.rlNoWifi);
        loadingLayout = layout.findViewById(R.id.rlLoading);
        emptyText = layout.findViewById(R.id.tvNoitem);

        loadingProgress = layout.findViewById(R.id.pv_loadingbt);
        retryLayout = layout.findViewById(R.id.rlRetry);


        swipeRefresh = layout.findViewById(R.id.swipeToRefresh);

        // The no-network and retry buttons both lead to loadList.
        layout.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> retry(v));
        layout.findViewById(R.id.tvRetry).setOnClickListener(this::retryBindViews);


    }

    private void retryBindViews(View v1) {
        retry(v1);
    }


    /**
     * Subscribes on an IO thread and observes on the main thread, so the handlers can change
     * views; each handler receives the paging value this call was made with. This tab sends 0
     * where the All tab sends 1 as the sixth argument.
     */
    @SuppressLint("CheckResult")
    private void fetchPage(int paging) {


        retrofitApi.getMessengerCategoryList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), paging, 5, 0, 0, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handlePageResponse(paging, response),
                        e -> handlePageError(paging, e));


    }

    // Static entry points called by MessengerChannelClickListener and MessengerChannelPageConsumer.
    public static void lambdaBindViews4(Frg_MessengerChannel fragment, View v) {
        fragment.retry(v);
    }

    public static void lambdaBindViews5(Frg_MessengerChannel fragment, View v) {
        fragment.retryBindViews(v);
    }

    public static void lambdaFetchPage2(Frg_MessengerChannel fragment, int paging, Response response) throws Exception {
        fragment.handlePageResponse(paging, response);
    }

    public static void lambdaFetchPage3(Frg_MessengerChannel fragment, int paging, Throwable e) throws Exception {
        fragment.handlePageError(paging, e);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Adds a non-empty page to listinfo and gives the adapter the full list. For example, if meta
     * per-page is 5, then 5 items keep more pages enabled, while 2 items, no items or a null meta
     * stop further loading.
     */
    private void handlePageResponse(int paging, Response<Ser_Category> response) throws Exception {


        loadingProgress.setVisibility(View.GONE);

        // Page 1 replaces the loader with the list before the status check, so the retry layout
        // set below stays visible on failure.
        if (paging == 1) {
            hideLoading();
        }

        // A failed status or a null body changes neither the list nor the gate; only page 1 then
        // offers retry.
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
            // The empty text depends on the whole accumulated list, not on this page alone.
            emptyText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            if (listinfo.isEmpty()) {
                emptyText.setText(R.string.no_item);
            }
        } else if (paging == 1) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry is offered only when page 1 fails; later page failures leave the loaded items shown
     * and step the page counter back so that page is asked for again.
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

    private void loadList() {

        // Offline, only the no-network layout appears, and the existing list and paging values are
        // kept.
        if (Global.NetworkConnection()) {
            // Reset before the fetch so the page 1 response builds a new list and scrolling cannot
            // request more until it arrives.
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
        // Public click handler; every retry restarts at page 1 through loadList.
        loadList();
    }


    /*------------------------------------------------------------------------
     * *********************** Custom Methods
     * ********************************************************************** */

    public void setHasSubscription(boolean b) {
        // Uses the adapter built in onCreateView, so calling it before the view exists fails; the
        // notify call redraws the rows with the flag.
        adapter.setHasSubscription(b);
        adapter.notifyDataSetChanged();
    }
}
