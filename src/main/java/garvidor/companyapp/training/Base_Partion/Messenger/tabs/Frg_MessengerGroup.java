/*
 * Shows a paged, pull-to-refresh category list and switches the shared fragment_list layout
 * between its loading, no-network, retry, empty and content states. onCreateView binds the views,
 * injects retrofitApi, wires the adapter and endless-scroll listener, then calls loadList, which
 * resets paging and requests page 1. fetchPage runs each request on the io scheduler and hands the
 * result to handlePageResponse or handlePageError on the main thread. Those callbacks and the
 * scroll listener share listinfo, current_paging and mHaveMoreDataToLoad.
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

public class Frg_MessengerGroup extends Fragment {

    private List<Obj_Category> listinfo = new ArrayList<>();
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    /**
     * Page most recently requested; it starts at 1, is raised by onLoadMore and is stepped back
     * when the newest later page fails.
     */
    private int current_paging = 1;
    private Adapter_DyanamicCategory adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Gate for onLoadMore: it becomes true only after a full page arrives and is cleared on reload
     * and on an empty page, so no request goes past a partial page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private EndlessRecyclerOnScrollListener scrollListener;

    public Frg_MessengerGroup() {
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
                .inject_messenger_group(this);
        sharedPreference = new ClsSharedPreference(requireActivity());

        adapter = new Adapter_DyanamicCategory(requireActivity(), "category", "FORUM_LIST");

        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 1, 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // onLoadMore ignores the page number the listener passes and advances this fragment's own
        // counter. For example, after a full page 1 the next scroll asks for page 2 and shows the
        // small progress view until a result arrives.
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
        // loadList runs last because fetchPage needs the injected retrofitApi and the failure
        // paths need scrollListener.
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
        // observeOn brings results back to the main thread, where the handlers touch views. The
        // captured page tells each handler which request it is answering.
        retrofitApi.getcategoryList(page, 1, "", 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handlePageResponse(page, data), e -> handlePageError(page, e));
    }

    // Static entry points called by MessengerGroupClickListener and MessengerGroupConsumer.
    public static void handlePauseClick(Frg_MessengerGroup fragment, View v) {
        fragment.retryConnection(v);
    }

    public static void handlePaginationClick(Frg_MessengerGroup fragment, View v) {
        fragment.onRetryClick(v);
    }

    public static void handlePaginationResponse(Frg_MessengerGroup fragment, int page, Response response) throws Exception {
        fragment.handlePageResponse(page, response);
    }

    public static void handlePaginationError(Frg_MessengerGroup fragment, int page, Throwable throwable) throws Exception {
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
     * The progress view hides for every result. A success appends the page. If a later page fails
     * while it is still current, the counter steps back. If page 1 fails, the retry layout shows
     * over the main layout that hideLoading just revealed. A failed later page that is no longer
     * current changes nothing.
     */
    private void handlePageResponse(int page, Response response) throws Exception {
        progressView.setVisibility(View.GONE);

        if (page == 1) {
            hideLoading();
        }

        if (response.isSuccessful() && response.body() != null) {
            List<Obj_Category> data = ((Ser_Category) response.body()).getData();
            if (data == null || data.isEmpty()) {
                mHaveMoreDataToLoad = false;
            } else {
                // Example: with meta perPage 10, a page of 10 items keeps loading enabled, while 7
                // items or a null meta disable it.
                listinfo.addAll(data);
                adapter.setData(listinfo);
                adapter.notifyDataSetChanged();
                // a full page means more pages may follow
                mHaveMoreDataToLoad = (((Ser_Category) response.body()).getMeta() != null) && data.size() >= ((Ser_Category) response.body()).getMeta().getPerPage();
            }
            // The empty text depends on the whole accumulated list, so an empty later page does
            // not show it while earlier items remain.
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            if (listinfo.isEmpty()) {
                noItemText.setText(R.string.no_item);
            }
        } else if (page > 1 && page == current_paging) {
            current_paging--;
            scrollListener.retryPage();
        } else if (page == 1) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors on later pages hide the progress view and step the page counter back so the page is
     * requested again; the retry screen appears only when page 1 fails.
     */
    private void handlePageError(int page, Throwable throwable) throws Exception {
        progressView.setVisibility(View.GONE);
        if (page == 1) {
            hideLoading();
            retryLayout.setVisibility(View.VISIBLE);
        } else if (page == current_paging) {
            current_paging--;
            scrollListener.retryPage();
        }
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadListDelayed() {
        loadList();
        // new Handler() uses the calling thread's looper, here the main one. The spinner stops
        // after 1500 ms whether or not page 1 has arrived.
        new Handler().postDelayed(this::stopRefreshing, 1500);
    }

    private void loadList() {
        // When offline, only the no-network layout is shown; the list and the paging state stay as
        // they were.
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }

        // These are reset before the request, so onLoadMore cannot ask for page 2 while page 1 is
        // in flight.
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
     * The adapter is created in onCreateView, so calling this earlier throws a
     * NullPointerException.
     */
    public void setHasSubscription(boolean hasSubscription) {
        adapter.setHasSubscription(hasSubscription);
        adapter.notifyDataSetChanged();
    }
}
