/*
 * Shows the user comments of one course as a paged list, driving DiscussPresenter and acting as
 * both its DiscussView and its UnauthorizedView. onCreateView injects the API, reads the course
 * id, builds the presenter and adapter, then calls initi_list, which loads page 1 and installs an
 * endless-scroll listener that asks for the next page only while the last answer was full.
 * initi_list, the scroll listener, showWait and Response share current_paging and
 * mHaveMoreDataToLoad: page 1 clears the list and swaps the whole screen for the loading layout,
 * while later pages append and show only the small progress view. A 401 sends a logout request and
 * returns to Splash at once; onDestroyView cancels pending requests.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The users' comments on a course ("product_uuid" of the host's intent; type 2), newest first,
 * page by page, shown full length with their voice, video or picture.
 */
public class Frg_Comments extends BaseFragment implements DiscussView, UnauthorizedView {

    /**
     * orderBy sent with the list request.
     */
    private static final int ORDER_BY = 0;

    /**
     * Views bound in _bindViews; they stay null until onCreateView has run.
     */
    public View cl_add_conversation;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout, loadingLayout, noWifiLayout, retryLayout;
    public TextView noItemText;
    public ProgressView loadingProgress;

    @Inject
    public RetrofitApiInterface retrofitInterface;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private DiscussPresenter discussPresenter;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Comment adapter;
    /**
     * The one list the fragment fills; after setData the fragment only changes this list and then
     * calls notifyDataSetChanged.
     */
    private final List<Obj_Message> listinfo = new ArrayList<>();
    /**
     * Stays empty when the host intent carries no product_uuid, and the request then goes out with
     * an empty course id.
     */
    private String product_uuid = "";
    /**
     * Page last requested; initi_list resets it to 1 and only onLoadMore raises it.
     */
    private int current_paging = 1;
    /**
     * False until a page comes back full, so scrolling does nothing before the first answer
     * arrives.
     */
    private boolean mHaveMoreDataToLoad = false;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_discuss, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_list_comments(this);
        _bindViews(view);

        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Keeps the empty default when the extra is missing, so product_uuid is never null.
        if (contInst.getIntent().getStringExtra("product_uuid") != null) {
            product_uuid = contInst.getIntent().getStringExtra("product_uuid");
        }
        discussPresenter = new DiscussPresenter(retrofitInterface, this, contInst, this);

        adapter = new Adapter_Comment(contInst, Adapter_Comment.Type.list);
        // Comment rows here hide their like control.
        adapter.setHideLike(true);
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // This page has no loaded flag and loads every time its view is created.
        initi_list();
        return view;
    }

    private void _bindViews(View v) {
        noWifiLayout = (RelativeLayout) v.findViewById(R.id.rlNoWifi);
        loadingLayout = (RelativeLayout) v.findViewById(R.id.rlLoading);
        noItemText = (TextView) v.findViewById(R.id.tvNoitem);
        retryLayout = (RelativeLayout) v.findViewById(R.id.rlRetry);
        loadingProgress = (ProgressView) v.findViewById(R.id.pv_loadingbt);
        mainLayout = (RelativeLayout) v.findViewById(R.id.rlMain);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvList);
        cl_add_conversation = v.findViewById(R.id.cl_add_conversation);
        // Both the no-network and the retry button restart from page 1 rather than retrying the
        // page that failed.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
        // This page has no way to add a comment, so the shared layout's add button is hidden.
        cl_add_conversation.setVisibility(View.GONE);
    }

    /**
     * Restarts the list from page 1. With no network it only shows the no-wifi layout and leaves
     * the paging state and the old scroll listener untouched.
     */
    public void initi_list() {
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Reset before the request because Get_Discuss calls showWait at once, and showWait reads
        // current_paging to choose the full-screen loading layout.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        // Only the course id, list type 2 and ORDER_BY are set; the other three uuids and
        // shopProduct_uuid are empty, the page is 1 and device_os is 0.
        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, "", "", "", 2, ORDER_BY, "", 1, 0);
        // Without this, each retry would stack another listener and one scroll would request the
        // next page several times.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Example: 10 rows per page and a last answer of 10 rows leaves the flag true, so
                // page 2 is requested; an answer of 7 rows sets it false and scrolling stops
                // loading.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, "", "", "", 2, ORDER_BY, "", current_paging, 0);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void Response(Ser_Message response) {
        // Page 1 replaces the list, so a retry or a restart never shows duplicates; later pages
        // append.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page means more may follow. When the total is an exact multiple of the page size,
        // one more request returns an empty page, which sets this false.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 hides the whole list behind the loading layout; later pages keep the list visible
        // and show only the small progress view.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Runs for every outcome, so the list comes back into view even after a failure, and the
        // failure handlers then show the retry layout over it.
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Shown after the server answered with a status other than 200 or 401; its button restarts
        // from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The search, like and dislike callbacks of DiscussView stay empty: this page only calls
     * Get_Discuss and Logout, and the presenter shown calls none of them.
     */
    @Override
    public void showWaitserch() {
    }

    @Override
    public void removeWaitserch() {
    }

    @Override
    public void Responseserch(Ser_Message response) {
    }

    @Override
    public void onServerFailureserch(Ser_Message response) {
    }

    @Override
    public void onFailureserch(String appErrorMessage) {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void submit_vote(Ser_Vote response) {
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
    }

    @Override
    public void showWait_dislike() {
    }

    @Override
    public void removeWait_dislike() {
    }

    @Override
    public void submit_dislike(Ser_Vote response) {
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
    }

    @Override
    public void onFailure_dislike(String error) {
    }

    /**
     * Clears the stored session and starts Splash with CLEAR_TASK and NEW_TASK, which removes
     * every activity of the task so the back button cannot return here. The toast shows a fixed
     * text.
     */
    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The stored uuid and token are read as arguments before logoutAndRedirect clears them. The
     * redirect does not wait for the answer, so the logout callbacks below are left empty.
     */
    @Override
    public void SetLogOut() {
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutAndRedirect();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Cancels pending requests before the views go away, so no callback writes into a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        discussPresenter.onDestroy();
        super.onDestroyView();
    }
}
