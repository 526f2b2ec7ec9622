/*
 * Loads the user's push-notification settings and builds one titled block per group, each with its
 * own RecyclerView of switches backed by Adapter_PushChildern. PushPresenter does the network work
 * and answers through the PushView callbacks. This activity listens to every switch adapter and
 * passes each change back to the presenter as JSON. A failed load shows the retry layout and a
 * missing network shows the no-network layout; both buttons call initi_view again. SetLogOut
 * starts a logout request, and every outcome of that request clears the user and restarts at
 * Splash.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Push-notification settings (drawer item): one titled group of switches per setting group; a
 * switch change sends the group's switches (type and status) to the server.
 */
public class Act_Setting_Push extends BaseActivity implements PushView, Adapter_PushChildern.OnclickListener {

    /**
     * Set by inject_push in onCreate, before PushPresenter is built with it.
     */
    public RetrofitApiInterface retrofitInterface;

    public LinearLayout groupsLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView titleText;

    private PushPresenter pushPresenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push);
        ((Global) getApplication()).getGitHubComponent().inject_push(this);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        // Has to follow the injection, since the presenter receives retrofitInterface.
        pushPresenter = new PushPresenter(retrofitInterface, this);
        titleText.setText(R.string.setting_push);
        initi_view();
    }

    private void _bindViews() {
        groupsLayout = findViewById(R.id.ll_push);
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_view());
        findViewById(R.id.tvRetry).setOnClickListener(view -> initi_view());
    }

    public void initi_view() {
        // Without a network, no request is made and only the no-network layout is shown; its
        // try-again button calls this method again.
        if (Global.NetworkConnection()) {
            pushPresenter.getPush(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the list is used: it is turned into JSON with Gson and sent as one edit. pos, the
     * switch, type_resource and Status are ignored.
     */
    @Override
    public void Onclick(int pos, List<Obj_Push.obj_data> adapter_pushChildern_files, Switch simpleSwitch, int type_resource, int Status) {
        pushPresenter.editPush(sharedPreference.get_api_token(), sharedPreference.get_uuid(), new Gson().toJson(adapter_pushChildern_files), 0);
    }

    /**
     * Hides the no-network and retry layouts, so they disappear as soon as a new load starts.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_Push ser_push) {
        // Cleared first so that a reload after a retry rebuilds the groups instead of adding a
        // second copy.
        groupsLayout.removeAllViews();
        for (Obj_Push group : ser_push.getData()) {
            // Inflated with attachToRoot false and added to groupsLayout only after its title and
            // list are filled.
            View groupView = LayoutInflater.from(this).inflate(R.layout.item_push_group, groupsLayout, false);
            ((TextView) groupView.findViewById(R.id.tv_title_group)).setText(group.getTitle());
            RecyclerView children = groupView.findViewById(R.id.rv_children);
            children.setLayoutManager(new LinearLayoutManager(this));
            // Each group gets its own adapter, and all of them report changes to this activity.
            Adapter_PushChildern adapter = new Adapter_PushChildern(this);
            adapter.setData(group.getData());
            adapter.setListener(this);
            children.setAdapter(adapter);
            groupsLayout.addView(groupView);
        }
    }

    @Override
    public void onServerFailure(Ser_Push ser_push) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void ResponceChange(Ser_Change_Push ser_change_push) {
        // A toast appears only when the reply carries a message; a null message shows nothing.
        if (ser_change_push.getMessage() != null) {
            Toast.makeText(this, ser_change_push.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed change only shows a toast; unlike a failed load, no retry layout appears.
     */
    @Override
    public void onFailureChange(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureChange(Ser_Change_Push ser_change_push) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the stored user, restarts the task at Splash with no activity left behind it, and
     * finishes this activity.
     */
    private void toSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the search pages, this waits for the logout reply, and each of the three outcomes
     * below leads to toSplash.
     */
    @Override
    public void SetLogOut() {
        pushPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        toSplash();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        pushPresenter.onDestroy();
        super.onDestroy();
    }
}
