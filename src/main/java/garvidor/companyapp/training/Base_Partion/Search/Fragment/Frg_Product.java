/*
 * Lists the shop products that match a search text in a two-column grid, one page at a time.
 * Act_Search calls search(), which resets paging and asks SearchPresenter for page 1. The
 * presenter answers through the SearchView callbacks, and Response appends each page and decides
 * whether scrolling may fetch another. A 401 reply arrives as SetLogOut, which signs the user out
 * and opens Splash. The views, the adapter and the presenter exist only between onCreateView and
 * onDestroyView, so search() has to be called in that window.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The shop products page of the search screen: Act_Search hands it the text with search(), and it
 * lists the matching shop products (search type TYPE) page by page.
 */
public class Frg_Product extends BaseFragment implements SearchView, UnauthorizedView {
    /**
     * Kind of item sent with every request from this page; Frg_Train sends 1 for its kind.
     */
    public static final int TYPE = 4;
    /**
     * Set by inject_frg_product in onCreateView, and it must be set before the presenter is built,
     * because the presenter receives it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerView;
    public TextView noItemText;
    public RelativeLayout loadingLayout, retryLayout;
    private SearchPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Shop adapter;
    private List<Obj_Data> listinfo = new ArrayList<>();
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Text of the current search, reused by the retry button and by every load-more request.
     */
    private String body = "";
    /**
     * Page last requested: reset to 1 by each new search and raised by one for each load-more
     * request.
     */
    private int current_paging = 1;
    /**
     * True only while the last page received was full, meaning it held exactly the server's
     * per-page count.
     */
    private boolean mHaveMoreDataToLoad = false;

    public static Frg_Product newInstance() {
        return new Frg_Product();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_search_list, container, false);
        _bindViews(view);
        sharedPreference = new ClsSharedPreference(requireActivity());
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_product(this);
        // Built after the injection so it gets a non-empty retrofitApiInterface; a new one is made
        // for every view because onDestroyView disposes the old one.
        presenter = new SearchPresenter(retrofitApiInterface, this, this);
        adapter = new Adapter_Shop(requireActivity(), "main");
        // listinfo is the list that search() clears and Response appends to, and each change is
        // followed by notifyDataSetChanged.
        adapter.setData(listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    private void _bindViews(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        noItemText = view.findViewById(R.id.tvNoitem);
        loadingLayout = view.findViewById(R.id.rlLoading);
        retryLayout = view.findViewById(R.id.rlRetry);
        // Retry runs the whole search again from page 1 with the last text, even if the request
        // that failed was for a later page.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> search(body));
    }

    /**
     * Starts a new search for the text from page 1; an empty text clears the page.
     */
    public void search(String text) {
        body = text;
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        // Clearing happens before the empty-text and network checks, so an empty text or a missing
        // network both leave an empty page instead of old results.
        listinfo.clear();
        adapter.notifyDataSetChanged();
        if (body.length() == 0) {
            return;
        }
        // Without a network, no request is sent and no load-more listener is attached; the user
        // only sees a toast.
        if (!Global.NetworkConnection()) {
            Toast.makeText(requireActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.get_search(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body, TYPE, 1);
        // Removes the load-more listener of any earlier search, so that a single listener, tied to
        // this search, stays attached.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            // The listener's own page argument is ignored and current_paging drives the request.
            // Nothing is fetched once a short page has set mHaveMoreDataToLoad to false.
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    presenter.get_search(sharedPreference.get_uuid(), sharedPreference.get_api_token(), body, TYPE, current_paging);
                }
            }
        });
    }

    @Override
    public void Response(Ser_Search data) {
        // Pages add up: each reply is appended after the pages loaded before it.
        listinfo.addAll(data.getData());
        // The list can be empty here only when page 1 came back with no items, because later pages
        // are requested only after a full one.
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // Example with a per-page count of 10: a page of 10 allows another request, and a page of
        // 7 stops paging. If the last page is exactly full, the next request returns 0 items, and
        // that stops paging.
        mHaveMoreDataToLoad = data.getData().size() == data.getMeta().getPerPage();
    }

    /**
     * Reached for every status except 200 and 401. The argument is not read; for an error status
     * Retrofit's body() is null anyway.
     */
    @Override
    public void onServerFailure(Ser_Search data) {
        Toast.makeText(requireActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached when the request produced no response at all; the message text is not shown to the
     * user.
     */
    @Override
    public void onFailure(String t) {
        Toast.makeText(requireActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called before every request, so a retry or a load-more also hides an earlier retry layout
     * and no-item text.
     */
    @Override
    public void showWait() {
        retryLayout.setVisibility(View.GONE);
        noItemText.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Called on a 401. It starts the server logout but leaves for Splash at once, and each logout
     * callback below also ends in logoutToSplash.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutToSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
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

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing back in
     * Splash cannot return to the search screen.
     */
    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent i = new Intent(requireActivity(), Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Disposing before the views are released stops late replies from reaching callbacks that use
     * those views.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }
}
