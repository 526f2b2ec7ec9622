/*
 * Shows the reagent dashboard and switches between two child list fragments. onCreateView binds
 * the views, injects retrofitInterface, creates the ReagentPresenter with this fragment as its
 * view, requests the summary and shows the subsets tab. Through ReagentView the fragment receives
 * wait, result, failure and logout callbacks. The copy and share buttons use whatever text the
 * code field holds when they are tapped. The withdrawal request and the history open their own
 * activities.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_History_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_Request_Deposit;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Best_Seller;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Subsets;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerReagent;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The reagent dashboard: the user's reagent code (copy, share), commission balance and subset
 * count, the withdrawal request and its history, and two tabs: the subsets and their purchases.
 */
public class Frg_Reagent extends BaseFragment implements ReagentView {

    /**
     * Stays null until inject_reagent runs in onCreateView; the presenter is created after that,
     * so it receives the injected value.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    public TextView tv_reagent_code, tvAmount, tvSubsetCount, tvDescription;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private ReagentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_reagent, container, false);
        // Views are bound before contInst is set. The click lambdas read contInst only when
        // tapped, and by then it has been assigned.
        _bindViews(view);
        // requireActivity throws rather than returning null when the fragment is not attached.
        contInst = requireActivity();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_reagent(this);
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new ReagentPresenter(retrofitInterface, this);
        initi_view();
        // The subsets tab is shown each time the view is created, and each tab tap builds a new
        // fragment.
        showTab(new Frg_Subsets());
        return view;
    }

    private void _bindViews(View v) {
        rlNoWifi = v.findViewById(R.id.rlNoWifi);
        rlRetry = v.findViewById(R.id.rlRetry);
        rlLoading = v.findViewById(R.id.rlLoading);
        tv_reagent_code = v.findViewById(R.id.tv_reagent_code);
        tvAmount = v.findViewById(R.id.tvAmount);
        tvSubsetCount = v.findViewById(R.id.tvSubsetCount);
        tvDescription = v.findViewById(R.id.tvDescription);
        v.findViewById(R.id.iv_copy).setOnClickListener(view -> copyCode());
        v.findViewById(R.id.iv_share).setOnClickListener(view -> shareCode());
        v.findViewById(R.id.tvRequestDeposit).setOnClickListener(view -> startActivity(new Intent(contInst, Act_Request_Deposit.class)));
        v.findViewById(R.id.tvHistory).setOnClickListener(view -> startActivity(new Intent(contInst, Act_History_Reagent.class)));
        v.findViewById(R.id.tvTabSubsets).setOnClickListener(view -> showTab(new Frg_Subsets()));
        v.findViewById(R.id.tvTabBestSeller).setOnClickListener(view -> showTab(new Frg_Best_Seller()));
        // Both retry paths rerun only the summary request; the child list fragment is not
        // reloaded.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_view());
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_view());
    }

    private void showTab(Fragment fragment) {
        // replace keeps at most one tab in fl_list. commit is asynchronous, so the swap happens
        // after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_list, fragment).commit();
    }

    public void initi_view() {
        // With no network only the no-wifi panel is shown and no request is sent; that panel's
        // button calls this method again.
        if (Global.NetworkConnection()) {
            // The token is passed before the uuid here, the reverse of the order in the discussion
            // calls.
            presenter.getReagent(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    private void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) contInst.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the displayed text; before the reply arrives, that is whatever the layout holds.
        clipboard.setPrimaryClip(ClipData.newPlainText("reagent_code", tv_reagent_code.getText().toString()));
        Toast.makeText(contInst, "کد معرف کپی شد", Toast.LENGTH_SHORT).show();
    }

    private void shareCode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, tv_reagent_code.getText().toString());
        // createChooser makes the user pick the target app every time.
        startActivity(Intent.createChooser(intent, getString(R.string.share_reagent_code)));
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The content views keep their visibility during loading; only rlLoading is changed.
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel stays visible until showWait hides it on the next attempt.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(SerReagent body) {
        tv_reagent_code.setText(body.getReagentCode());
        // If getAmount ever returns an int, setText would treat it as a string resource id; that
        // is why the subset count is wrapped in String.valueOf.
        tvAmount.setText(body.getAmount());
        tvSubsetCount.setText(String.valueOf(body.getSubsetCount()));
        tvDescription.setText(body.getDescription());
    }

    @Override
    public void onServerFailure(SerReagent body) {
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
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back cannot
        // return to the dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // No logout request is sent from this fragment; only the local session is cleared.
        startActivity(intent);
    }

    /**
     * The logout callbacks are empty because SetLogOut does not wait for a server reply.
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
        // presenter is null if onCreateView never ran, so this check keeps onDestroy from
        // throwing.
        if (presenter != null) {
            // The presenter gets its teardown call before super.onDestroy runs.
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
