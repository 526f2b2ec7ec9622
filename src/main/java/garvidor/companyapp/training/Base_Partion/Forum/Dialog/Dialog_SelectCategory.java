/*
 * Lets the user pick a forum category from a single page fetched by SelectCategoryPresenter, shown
 * in a RecyclerView. onCreate injects the API interface, builds the presenter and adapter, then
 * requests the list only when a connection is available. The presenter calls back on the main
 * thread to toggle the progress view, fill the adapter or show a toast. A 401 makes SetLogOut
 * start a logout request and leave for the splash screen. selectCategory packs the chosen category
 * into the result intent.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Dialog screen that lists the forum categories. Picking one finishes it with result code 1 and
 * the category's "uuid" and "title" extras (read by Act_Forum and Act_Forum_Create); the close icon
 * finishes it without a result.
 */
public class Dialog_SelectCategory extends BaseActivity implements SelectCategoryView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView recyclerView;
    public ProgressView loadingProgress;
    public TextView noItemText;

    /**
     * The activity itself, kept to pass as a Context to toasts, preferences and intents.
     */
    private Context contInst;
    private Adapter_Category_Child adapter;
    private SelectCategoryPresenter presenter;

    // Click entry point used by DispatchClickListener (index 15).
    public static void onCloseClick(Dialog_SelectCategory dialog, View view) {
        dialog.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_category);
        contInst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_dialog_select_category(this);
        // Built after the injection call, whose line comes just before this one, because the
        // presenter needs the injected retrofitApiInterface.
        presenter = new SelectCategoryPresenter(retrofitApiInterface, this, this);

        adapter = new Adapter_Category_Child(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Without a connection only a toast is shown; this screen has no retry control, so the
        // list stays empty until it is reopened.
        if (Global.NetworkConnection()) {
            getCategories();
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void _bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        loadingProgress = (ProgressView) findViewById(R.id.pv_loadingbt);
        noItemText = (TextView) findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_close).setOnClickListener(new DispatchClickListener(15, this));
    }

    /**
     * Asks category/list for the forum (group) categories, type 1.
     */
    private void getCategories() {
        // Always page 1 with an empty parent category and device_os 0; no further pages are ever
        // requested.
        presenter.GetCategories(1, 1, "", 0);
    }

    @Override
    public void showWait() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Category response) {
        // A null data list leaves the adapter and the no-item text as they were.
        if (response.getData() != null) {
            adapter.setData(response.getData());
            adapter.notifyDataSetChanged();
            // The no-item text is shown only for an empty list that is not null.
            noItemText.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onServerFailure(Ser_Category response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    public void selectCategory(Obj_Category category) {
        Intent data = new Intent();
        data.putExtra("uuid", category.getUuid());
        data.putExtra("title", category.getTitle());
        // The result code is 1, not Activity.RESULT_OK (which is -1), so callers must compare
        // against 1.
        setResult(1, data);
        finish();
    }

    @Override
    public void SetLogOut() {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(contInst);
        // The uuid and token are read into the request before logoutUser is called on the same
        // preferences.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // CLEAR_TASK with NEW_TASK removes the existing task, so Back cannot return to this
        // dialog.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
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

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending category or logout reply, so nothing touches this screen's
        // views after it is gone.
        presenter.onDestroy();
        super.onDestroy();
    }
}
