/*
 * Shows a product's files of one type in a RecyclerView, one page at a time, switching among the
 * loading, no-network, retry and main layouts. onCreateView reads product_uuid and file_type from
 * the arguments, injects retrofitApiInterface, builds the presenter and starts initi_list.
 * Scrolling near the end asks the presenter for the next page. The presenter answers through
 * Frg_Type_FileView for the list and through UnauthorizedView on a 401, which leads to Splash
 * after a logout call. The scroll listener, initi_list and the response callbacks all share
 * current_paging and mHaveMoreDataToLoad.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The items of a product ("product_uuid" argument) that hold files of one type ("file_type"
 * argument), paged.
 */
public class Frg_Type_File extends Fragment implements Frg_Type_FileView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, mainLayout;
    public RecyclerView recyclerView;
    public TextView noItemText;

    private Frg_Type_FilePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Courses adapter;
    private List<Obj_Data> listinfo;
    private String product_uuid;
    private int file_type;
    /**
     * Pages start at 1, and showWait uses page 1 to choose between a full-screen loader and a
     * quiet background load.
     */
    private int current_paging = 1;
    /**
     * True only after a page came back full. It gates the scroll listener and tells Get_List_Files
     * whether to attach the adapter or just refresh it.
     */
    private boolean mHaveMoreDataToLoad = false;

    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        mainLayout = v.findViewById(R.id.rlMain);
        recyclerView = v.findViewById(R.id.rvList);
        noItemText = v.findViewById(R.id.tvNoitem);
        // Retry and try-connection both restart from page 1 through initi_list.
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_training_type, container, false);
        _bindViews(v);
        sharedPreference = new ClsSharedPreference(getActivity());
        // Without arguments, product_uuid stays null and file_type stays 0, and the requests send
        // them that way.
        if (getArguments() != null) {
            product_uuid = getArguments().getString("product_uuid");
            file_type = getArguments().getInt("file_type");
        }
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_video_file(this);
        // The presenter takes retrofitApiInterface at construction, so the injection on the line
        // above must run first; if the presenter were built earlier it would hold null.
        presenter = new Frg_Type_FilePresenter(retrofitApiInterface, this, getActivity(), this);
        // The "source" extra comes from the activity's Intent, not from the fragment arguments.
        adapter = new Adapter_Courses(getActivity(), getActivity().getIntent().getStringExtra("source"));
        listinfo = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // A request goes out only when the last page was full, so after a short page,
                // scrolling sends nothing more.
                if (mHaveMoreDataToLoad) {
                    // The page number is raised before the request is sent.
                    current_paging++;
                    presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, file_type, current_paging, 0);
                }
            }
        });
        initi_list();
        return v;
    }

    private void initi_list() {
        // Offline, only the no-network layout is shown; the current list, page and flag stay as
        // they were.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Clearing the flag makes the next Get_List_Files attach the adapter anew rather than
            // notify it.
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, file_type, current_paging, 0);
        } else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // On later pages the list stays visible; only page 1 hides it behind the loader.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is ignored and a fixed string resource is shown instead.
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_List_Files(Ser_Products_Single response) {
        // Pages build up in listinfo, which is cleared only when initi_list reloads from page 1.
        listinfo.addAll(response.getData().getList());
        adapter.setData(listinfo, response.getData().getInformation().getContinuous());
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // The flag still holds the previous page's result here. It is false on the first page, so
        // the adapter is attached, and true on later pages, so the adapter is only notified.
        if (!mHaveMoreDataToLoad)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // Example: with perPage 10, a page of 10 items sets true and allows another load, while a
        // page of 7 sets false and ends paging.
        mHaveMoreDataToLoad = response.getData().getList().size() == response.getData().getMeta().getPerPage();
    }

    @Override
    public void showWait_all_files() {
    }

    @Override
    public void removeWait_all_files() {
    }

    @Override
    public void onFailure_all_files(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_all_files(Ser_all_file Response) {
    }

    @Override
    public void Get_List_File_all_filess(Ser_all_file response) {
    }

    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store Response) {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store Response) {
    }

    @Override
    public void SetLogOut() {
        // The uuid and token for the logout request are read before goSplash calls logoutUser.
        // goSplash then runs at once, without waiting for the reply.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        goSplash();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Every logout outcome, success or failure, ends in Splash.
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        goSplash();
    }

    private void goSplash() {
        // Returns when the fragment is no longer attached, so a late logout callback does nothing.
        if (getActivity() == null) return;
        sharedPreference.logoutUser();
        Intent n = new Intent(getActivity(), Splash.class);
        // NEW_TASK together with CLEAR_TASK leaves Splash as the only activity in the task, so
        // Back can't return here.
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(n);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so no callback touches the views after they are gone.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
