/*
 * Builds its presenter after Dagger has filled retrofitApiInterface, reads the tab uuid from its
 * arguments, and shows the reply in a two-column grid fed from listinfo. load hands the request to
 * the presenter when the network is up. The presenter calls back showWait, removeWait and one of
 * Response, onServerFailure or onFailure; a 401 comes back as SetLogOut. Every logout path clears
 * the stored user and restarts at Splash in a fresh task. The presenter's subscriptions are
 * disposed in onDestroyView, so replies that arrive after the view is gone are dropped.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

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
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One page of the favourites screen: the user's bookmarked products of the tab whose uuid comes
 * in the "describe_uuid" argument.
 */
public class Frg_User_Favorite extends BaseFragment implements UserFavoriteListView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView recyclerView;
    public TextView noItemText;
    public RelativeLayout loadingLayout, retryLayout;
    private UserFavoriteListPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_All_Train adapter;
    private List<Obj_Data> listinfo = new ArrayList<>();
    private List<UserFavoriteViewPagerModel> tabs;
    private String describe_uuid;

    /**
     * Keeps the list of all tabs the presenter built.
     */
    public void getList(List<UserFavoriteViewPagerModel> list) {
        tabs = list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_search_list, container, false);
        _bindViews(view);
        sharedPreference = new ClsSharedPreference(requireActivity());
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_user_favorite_course(this);
        presenter = new UserFavoriteListPresenter(retrofitApiInterface, this, this);
        // With no arguments bundle, describe_uuid becomes an empty string rather than null.
        describe_uuid = getArguments() != null ? getArguments().getString("describe_uuid") : "";
        adapter = new Adapter_All_Train(requireActivity(), "favorite", sharedPreference.get_Percent_Active());
        // Response refills listinfo in place rather than assigning a new list, so the list object
        // passed here stays the one in use.
        adapter.setData(listinfo);
        recyclerView.setLayoutManager(new Global.RtlGridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        load();
        return view;
    }

    private void _bindViews(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        noItemText = view.findViewById(R.id.tvNoitem);
        loadingLayout = view.findViewById(R.id.rlLoading);
        retryLayout = view.findViewById(R.id.rlRetry);
        // Retry reruns the same network check and request; showWait hides the retry layout again
        // once a request starts.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> load());
    }

    private void load() {
        // When offline, no request is made: a toast appears and the retry layout is shown.
        if (Global.NetworkConnection()) {
            presenter.get_favorite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), describe_uuid);
        } else {
            Toast.makeText(requireActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Products data) {
        // Clearing before adding makes each reply replace the list. An empty data list leaves the
        // grid empty and shows the no-item text.
        listinfo.clear();
        listinfo.addAll(data.getData());
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerFailure(Ser_Products data) {
        Toast.makeText(requireActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(requireActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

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

    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent i = new Intent(requireActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, so back cannot return
        // to the signed-out screens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is destroyed stops pending replies from touching views that
        // are about to go.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
