/*
 * Shows the quizzes the user has taken as a paged list with pull-to-refresh, for one course or for
 * all. The fragment is the view of a QuizPassedPresenter: it starts each request with the stored
 * token, the user uuid, the course id and a page number. The presenter then calls back showWait,
 * removeWait, Responce or one of the failure methods. Page 1 replaces the list and later pages
 * append to it, and the size of each response decides whether another page is requested. A
 * rejected session logs the user out and restarts the app.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.adapter.Adapter_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Obj_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Ser_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The quizzes the user has taken, paged: all of them as the profile screen's tab (loaded when the
 * tab is first selected), or one course's when Act_QuizPassed hosts it with a product_uuid.
 */
public class Frg_Quiz_Passed extends BaseFragment implements QuizPassedView {
    private static final String ARG_PRODUCT_UUID = "product_uuid";

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public ProgressView pv_loadingbt;
    public View rlMain;
    public RecyclerView rv_list;
    public TextView tvNoitem;
    public SwipeRefreshLayout swipeToRefresh;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private QuizPassedPresenter presenter;
    private Adapter_Quiz_Passed adapter;
    private final List<Obj_Quiz_Passed> listinfo = new ArrayList<>();
    /**
     * Holds the value read from the arguments and is sent unchanged with every page request.
     */
    private String product_uuid = "";
    /**
     * The one-based page of the latest request; showWait and Responce read it to tell a first load
     * from a further page.
     */
    private int current_paging = 1;
    /**
     * Starts false and is reset to false before each first page, so scrolling cannot request page
     * 2 until a full page has arrived.
     */
    private boolean mHaveMoreDataToLoad = false;

    public static Frg_Quiz_Passed newInstance(String product_uuid) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_UUID, product_uuid);
        Frg_Quiz_Passed fragment = new Frg_Quiz_Passed();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_quiz_passed, container, false);
        _bindViews(view);
        contInst = requireActivity();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_quiz_passed(this);
        sharedPreference = new ClsSharedPreference(contInst);
        // The presenter needs retrofitApiInterface, which only the injection call just above sets,
        // so that call must come first.
        presenter = new QuizPassedPresenter(retrofitApiInterface, this);
        adapter = new Adapter_Quiz_Passed(contInst);
        adapter.setData(listinfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The counter is advanced before the request so that Responce appends instead of
                // replacing; for example, after a full first page, the next request asks for page
                // 2.
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging);
                }
            }
        });
        swipeToRefresh.setOnRefreshListener(() -> {
            // The spinner is dismissed at once because the fragment's own loading views show
            // progress; the refresh starts again from page 1.
            swipeToRefresh.setRefreshing(false);
            InitList();
        });
        // newInstance always supplies arguments, so a fragment built that way loads its first page
        // as soon as its view is created.
        if (getArguments() != null) {
            product_uuid = getArguments().getString(ARG_PRODUCT_UUID, "");
            InitList();
        }
        return view;
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlRetry = v.findViewById(R.id.rlRetry);
        rlLoading = v.findViewById(R.id.rlLoading);
        pv_loadingbt = v.findViewById(R.id.pv_loadingbt);
        rlMain = v.findViewById(R.id.rlMain);
        rv_list = v.findViewById(R.id.rvList);
        tvNoitem = v.findViewById(R.id.tvNoitem);
        swipeToRefresh = v.findViewById(R.id.swipeToRefresh);
        // The no-connection panel and the retry panel both just run InitList again.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::tvAll_tryconnection);
        v.findViewById(R.id.tvRetry).setOnClickListener(this::tvAll_tryconnection);
    }

    /**
     * Loads the first page; later pages follow from the scroll listener.
     */
    public void InitList() {
        // When offline, only the no-connection panel is shown, and the current list and paging
        // state are left as they were.
        if (Global.NetworkConnection()) {
            sharedPreference.set_frg_quiz_passed(true);
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void tvAll_tryconnection(View view) {
        InitList();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // A first page covers the screen with the loader, while a further page shows only the
        // small progress view so the rows already loaded stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_Quiz_Passed body) {
        // Clearing on page 1 also removes stale rows after a refresh or a retry.
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(body.getData());
        adapter.notifyDataSetChanged();
        // The empty-state text appears only when the whole list is empty, not just the latest
        // page.
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        // A full page means more rows may follow: with perPage 10, receiving 10 rows lets the next
        // scroll ask for page 2, while receiving 7 stops paging.
        mHaveMoreDataToLoad = body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Quiz_Passed body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A rejected session ends here: the local session is cleared and the app restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // Clearing the task removes this screen and every screen under it, so Back cannot return
        // into a logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        contInst.finish();
    }

    /**
     * The view contract also includes logout callbacks, and this screen has no work for them.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void onDestroy() {
        // The presenter is null when the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
