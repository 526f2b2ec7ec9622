/*
 * Lists one training's courses of one learning status, page by page. initi_list resets paging and
 * asks Frg_TrainingPresenter for page 1. The endless-scroll listener asks for the next page while
 * mHaveMoreDataToLoad is true, and Response appends each page to listinfo and decides from the
 * page size whether another exists. source comes from the host activity's intent and goes to the
 * adapter and to every request.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingPresenter;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One tab of the training-percent page: the training's courses of one learning status
 * (Frg_Training_Percent sets the training and the status before the tab is shown), paged.
 */
public class Frg_Training_Type extends Fragment implements Frg_TrainingView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, mainLayout;
    public RecyclerView courseList;
    public TextView noItemText;

    private Frg_TrainingPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Courses adapter_courses;
    private List<Obj_Data> listinfo;
    private LinearLayoutManager layoutManager;
    private String product_uuid;
    private String source;
    private int learning_status;
    /**
     * The page last requested; initi_list resets it to 1, and only onLoadMore advances it.
     */
    private int current_paging = 1;
    /**
     * True when the last page was full. It gates onLoadMore, and in Response it chooses
     * notifyDataSetChanged over a fresh setAdapter.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * Sets the training and the learning status this tab lists; called before the tab is shown.
     */
    public void set_type(String product_uuid, int learning_status) {
        this.product_uuid = product_uuid;
        this.learning_status = learning_status;
    }

    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        mainLayout = v.findViewById(R.id.rlMain);
        courseList = v.findViewById(R.id.rvList);
        noItemText = v.findViewById(R.id.tvNoitem);
        v.findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClicked);
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onRetryClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_training_type, container, false);
        _bindViews(v);
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_training_type(this);
        presenter = new Frg_TrainingPresenter(retrofitApiInterface, this, getActivity(), this);
        // getStringExtra returns null when the host activity was started without a "source" extra,
        // and that null is passed on.
        source = getActivity().getIntent().getStringExtra("source");
        adapter_courses = new Adapter_Courses(getActivity(), source);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        courseList.setLayoutManager(layoutManager);
        courseList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own page number is ignored; current_paging is advanced here and
                // sent instead.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, current_paging, learning_status, 0);
                }
            }
        });
        initi_list();
        return v;
    }

    private void initi_list() {
        if (Global.NetworkConnection()) {
            // Resetting the page, the flag and the list first makes a retry start from an empty
            // list instead of appending page 1 again.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, current_paging, learning_status, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onRetryClicked(View v) {
        initi_list();
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The full-screen loading view appears only for the first page; later pages load behind
        // the visible list.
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
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        // A failed later page also shows the retry screen, and that retry reloads from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products_Single response) {
        // Pages are appended to listinfo in the order they arrive, and the adapter is given the
        // whole list each time.
        listinfo.addAll(response.getData().getList());
        adapter_courses.setData(listinfo, response.getData().getInformation().getContinuous());
        // The empty-state text shows only while no page has added any course.
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // The flag is still false after the first page, so the adapter is attached. When later
        // pages arrive the flag is true and a refresh is enough.
        if (!mHaveMoreDataToLoad)
            courseList.setAdapter(adapter_courses);
        else
            adapter_courses.notifyDataSetChanged();
        // A full page means more may exist. With perPage 10, a page of 10 sets true and the next
        // scroll asks for page 2; a page of 7 sets false, and paging stops until a retry.
        mHaveMoreDataToLoad = response.getData().getList().size() == response.getData().getMeta().getPerPage();
    }

    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    /**
     * Bookmark callbacks do nothing here; this tab has no bookmark control.
     */
    @Override
    public void onFailureFav(String appErrorMessage) {
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
    }

    @Override
    public void SetLogOut() {
        // When the session is rejected, the logout request is sent and the user goes to the splash
        // without waiting for the reply.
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
        // Skips the redirect for callbacks that arrive after the fragment has left its activity.
        if (getActivity() == null) return;
        sharedPreference.logoutUser();
        Intent n = new Intent(getActivity(), Splash.class);
        // Clearing the task means Back cannot return here.
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(n);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before super runs, while the views its callbacks use still exist.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
