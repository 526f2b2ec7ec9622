/*
 * Shows a paged, pull-to-refresh category list like the group tab, but it fetches each page with
 * getMessengerCategoryList and passes the stored api token and uuid. onCreateView binds the views,
 * injects retrofitApi, wires the adapter and scroll listener, and calls loadList to reset paging
 * and request page 1. Results come back on the main thread to handlePageResponse or
 * handlePageError. Both handlers step back failed pages through rollBackPage, which shares
 * current_paging with the scroll listener.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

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

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_DyanamicCategory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_MessengerVip extends Fragment {

    private List<Obj_Category> listinfo = new ArrayList<>();
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    /**
     * Page most recently requested; onLoadMore raises it and rollBackPage lowers it.
     */
    private int current_paging = 1;
    private Adapter_DyanamicCategory adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Gate for onLoadMore: it becomes true only after a full page and is cleared by loadList and
     * by an empty page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private EndlessRecyclerOnScrollListener scrollListener;

    public Frg_MessengerVip() {
    }

    public RecyclerView recyclerView;
    public RelativeLayout retryLayout;
    public ProgressView progressView;
    public TextView noItemText;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout mainLayout;
    public SwipeRefreshLayout swipeRefreshLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        _bindViews(view);

        ((Global) requireActivity().getApplication()).getGitHubComponent()
                .inject_messenger_vip(this);
        // Created before loadList because fetchPage reads the token and uuid from it for every
        // page.
        sharedPreference = new ClsSharedPreference(requireActivity());

        adapter = new Adapter_DyanamicCategory(requireActivity(), "category", "FORUM_LIST");

        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 1, 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Uses its own current_paging counter rather than the listener's current_page. It does
        // nothing until a full page has arrived.
        recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                if (!mHaveMoreDataToLoad) {
                    return;
                }
                current_paging++;
                progressView.setVisibility(View.VISIBLE);
                fetchPage(current_paging);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(this::loadListDelayed);
        // Runs after injection and listener setup because fetchPage and rollBackPage depend on
        // both.
        loadList();


        return view;

    }

    private void _bindViews(View view) {
        mainLayout = view.findViewById(R.id.rlMain);
        recyclerView = view.findViewById(R.id.rvList);
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        loadingLayout = view.findViewById(R.id.rlLoading);
        noItemText = view.findViewById(R.id.tvNoitem);
        progressView = view.findViewById(R.id.pv_loadingbt);
        retryLayout = view.findViewById(R.id.rlRetry);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);

        View btnRetryAllConnection = view.findViewById(R.id.tvAll_tryconnection);
        btnRetryAllConnection.setOnClickListener(v -> retryConnection(v));

        View btnRetry = view.findViewById(R.id.tvRetry);
        btnRetry.setOnClickListener(v -> onRetryClick(v));
    }

    private void fetchPage(int page) {
        // Only the page number varies between calls, and the token and uuid are read again for
        // each request. observeOn returns the result to the main thread, where the handlers update
        // views.
        retrofitApi.getMessengerCategoryList(sharedPreference.get_api_token(),sharedPreference.get_uuid(),page,5,1,1,0,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handlePageResponse(page, data), e -> handlePageError(page, e));
    }

    // Static entry points called by MessengerVipClickListener and MessengerVipConsumer.
    public static void handlePauseClick(Frg_MessengerVip fragment, View v) {
        fragment.retryConnection(v);
    }

    public static void handlePaginationClick(Frg_MessengerVip fragment, View v) {
        fragment.onRetryClick(v);
    }

    public static void handlePaginationResponse(Frg_MessengerVip fragment, int page, Response response) throws Exception {
        fragment.handlePageResponse(page, response);
    }

    public static void handlePaginationError(Frg_MessengerVip fragment, int page, Throwable throwable) throws Exception {
        fragment.handlePageError(page, throwable);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    private void retryConnection(View view) {
        retry(view);
    }

    private void onRetryClick(View view) {
        retry(view);
    }

    /**
     * The small progress view hides on every result, and any page-1 answer swaps the loading
     * screen for the main layout. On success the page is appended, and loading more stays enabled
     * only when meta exists and the page is full: with perPage 10, 10 items enable it and 4
     * disable it.
     */
    private void handlePageResponse(int page, Response response) throws Exception {
        progressView.setVisibility(View.GONE);

        if (page == 1) {
            hideLoading();
        }

        // A failed or empty-body response changes nothing in the list; a later page is requested again
        // and page 1 shows the retry screen.
        if (!(response.isSuccessful() && response.body() != null)) {
            rollBackPage(page);
            if (page == 1) retryLayout.setVisibility(View.VISIBLE);
        } else {
            List<Obj_Category> data = ((Ser_Category) response.body()).getData();
            if (data == null || data.isEmpty()) {
                mHaveMoreDataToLoad = false;
            } else {
                listinfo.addAll(data);
                adapter.setData(listinfo);
                adapter.notifyDataSetChanged();
                // a full page means more pages may follow
                mHaveMoreDataToLoad = (((Ser_Category) response.body()).getMeta() != null) && data.size() >= ((Ser_Category) response.body()).getMeta().getPerPage();
            }
            // The empty text depends on the whole accumulated list, not just this page.
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            if (listinfo.isEmpty()) {
                noItemText.setText(R.string.no_item);
            }
        }
    }

    /**
     * rollBackPage is called for every failure but acts only on a current later page. A page-1
     * failure replaces the loading screen with the retry screen.
     */
    private void handlePageError(int page, Throwable throwable) throws Exception {
        progressView.setVisibility(View.GONE);
        rollBackPage(page);
        if (page == 1) {
            hideLoading();
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Trace: with current_paging 4, a failure of page 4 sets it to 3 and calls retryPage. A late
     * failure of page 3, or any failure of page 1, leaves it unchanged.
     */
    private void rollBackPage(int page) {
        if (page > 1 && current_paging == page) {
            current_paging = page - 1;
            scrollListener.retryPage();
        }
    }

    private void loadListDelayed() {
        loadList();
        // The spinner stops after 1500 ms on the main looper, whether or not page 1 has answered.
        new Handler().postDelayed(this::stopRefreshing, 1500);
    }

    private void loadList() {
        // When offline, only the no-network layout appears; the list and paging state stay as they
        // were.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Clearing the gate first stops onLoadMore from requesting page 2 while page 1 is still in
        // flight.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        listinfo.clear();

        showLoading();
        fetchPage(current_paging);
    }

    private void showLoading() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void retry(View view) {
        loadList();
    }


    /**
     * The adapter exists only after onCreateView; calling this earlier throws a
     * NullPointerException.
     */
    public void setHasSubscription(boolean hasSubscription) {
        adapter.setHasSubscription(hasSubscription);
        adapter.notifyDataSetChanged();
    }
}
