/*
 * Shows the user's payment history in a RecyclerView that MyPaymentsPresenter feeds one page per
 * request. The fragment owns the paging state, current_paging and mHaveMoreDataToLoad: InitList
 * resets it, the scroll listener advances it and Responce updates it. showWait and Responce read
 * current_paging to tell a first page from a later one. A 401 reaches SetLogOut, which clears the
 * session on the device and restarts the app without calling the server.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * "My payments" tab of the profile screen: the user's payments as a table, paged as the list is
 * scrolled. The tab loads when it is first selected (InitList).
 */
public class Frg_MyPayments extends BaseFragment implements MyPaymentsView {

    /**
     * Set by the component's inject_myPayments call in onCreateView. The members injector assigns
     * this field directly, so it cannot be private.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout rlNoWifi, rlRetry, rlLoading, rl_list;
    public ProgressView pv_loadingbt;
    public LinearLayout ll_title_table;
    public RecyclerView rv_mypayment;
    public TextView tvNotItem;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private MyPaymentsPresenter presenter;
    private Adapter_History_Payment adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is given this same list, so Responce changes it in place and then only notifies
     * the adapter.
     */
    private final List<Obj_History_Wallet> listinfo = new ArrayList<>();
    /**
     * Number of the last page requested; 1 means the next reply replaces the list instead of
     * appending to it.
     */
    private int current_paging = 1;
    /**
     * InitList clears this flag, so scrolling requests nothing until the first page's reply sets
     * it again; a short page also leaves it false.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_mypayments, container, false);
        _bindViews(view);
        contInst = requireActivity();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_myPayments(this);
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new MyPaymentsPresenter(retrofitApiInterface, this);
        adapter = new Adapter_History_Payment(contInst);
        adapter.setData(listinfo);
        layoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_mypayment.setLayoutManager(layoutManager);
        rv_mypayment.setAdapter(adapter);
        rv_mypayment.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own current_page argument is ignored; this fragment's counter
                // decides the page. Example: after a full page 1 has arrived, the next trigger
                // raises current_paging to 2 and requests page 2.
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                }
            }
        });
        return view;
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlRetry = v.findViewById(R.id.rlRetry);
        rlLoading = v.findViewById(R.id.rlLoading);
        pv_loadingbt = v.findViewById(R.id.pv_loadingbt);
        rl_list = v.findViewById(R.id.rl_list);
        ll_title_table = v.findViewById(R.id.ll_title_table);
        rv_mypayment = v.findViewById(R.id.rv_mypayment);
        tvNotItem = v.findViewById(R.id.tvNotItem);
        // Both the connection retry and the server-error retry lead to InitList, which starts
        // again from page 1.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::tvAll_tryconnection);
        v.findViewById(R.id.tvRetry).setOnClickListener(this::tvAll_tryconnection);
    }

    /**
     * Loads the first page; later pages follow from the scroll listener.
     */
    public void InitList() {
        if (Global.NetworkConnection()) {
            sharedPreference.set_frg_mypayment(true);
            // Going back to page 1 makes showWait use the full-screen loader and makes Responce
            // clear the old rows.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
        } else {
            // When offline, nothing is requested and only the no-connection panel is shown; its
            // retry button calls InitList again.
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
        // The first page covers the screen with rlLoading; later pages show only the small bottom
        // progress view.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Hides both loaders, since it is not recorded which one showWait raised.
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel reloads from page 1, which discards the rows already loaded.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_History_Wallet body) {
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(body.getData());
        adapter.notifyDataSetChanged();
        // The empty text and the table header exclude each other, and the choice is made on the
        // whole list, not on the last page alone.
        boolean empty = listinfo.isEmpty();
        tvNotItem.setVisibility(empty ? View.VISIBLE : View.GONE);
        ll_title_table.setVisibility(empty ? View.GONE : View.VISIBLE);
        rl_list.setVisibility(View.VISIBLE);
        // A page as long as the server's per-page size suggests that more rows exist; a shorter
        // page stops paging. Example: with perPage 10, a reply of 10 rows keeps paging on, and a
        // reply of 7 rows turns it off.
        mHaveMoreDataToLoad = body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_History_Wallet body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A rejected session ends here: the local session is cleared and the app restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        // No logout request is sent here; the session is cleared only on the device.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity of the app, so Back cannot return
        // to screens of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        contInst.finish();
    }

    /**
     * The logout callbacks inherited from UnauthorizedView do nothing here, because SetLogOut
     * never starts a server logout.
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
        // presenter is null if onCreateView never ran; disposing it stops replies from reaching a
        // destroyed fragment.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
