/*
 * Binds the views, gets retrofitInterface injected, builds a Special_offerPresenter on it and sets
 * up a vertical list backed by Adapter_Special_Offer. It then asks the presenter for the slides if
 * the network is up. The presenter calls back through the TView methods to toggle the loading,
 * empty, retry and no-network layouts and to feed the adapter. On a 401 it calls back through
 * SetLogOut. Injection must run before the presenter is built, because the presenter keeps the
 * interface it is given.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The drawer's "special offer" list: the special-offer banners, each opening what it advertises.
 */
public class Special_offerAct extends BaseActivity implements TView<Ser_Sliders>, UnauthorizedView {
    public RecyclerView rvList;
    public RelativeLayout rlNoWifi, rlMain, rlLoading, rlRetry;
    public TextView tvNoitem, tv_title;
    public ProgressView pv_loadingbt;
    /**
     * Public so the members injector in this package can assign it. It is null until the inject
     * call in onCreate runs.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private Special_offerPresenter presenter;
    private Adapter_Special_Offer adapter;

    private void _bindViews() {
        rvList = findViewById(R.id.rvList);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlMain = findViewById(R.id.rlMain);
        rlLoading = findViewById(R.id.rlLoading);
        tvNoitem = findViewById(R.id.tvNoitem);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        rlRetry = findViewById(R.id.rlRetry);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> back());
        // Both the no-network button and the retry button rerun initi, so a retry repeats the
        // network check as well as the request.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::tvAll_tryconnection);
        findViewById(R.id.tvRetry).setOnClickListener(this::tvAll_tryconnection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        _bindViews();
        continst = this;
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_Special_Offer(this);
        presenter = new Special_offerPresenter(retrofitInterface, this, this);

        tv_title.setText("پیشنهاد ویژه");
        adapter = new Adapter_Special_Offer(this);
        rvList.setLayoutManager(new LinearLayoutManager(continst));
        rvList.setAdapter(adapter);
        initi();
    }

    private void initi() {
        // With no network the request is never sent. Only the no-network layout appears, and its
        // button leads back here.
        if (Global.NetworkConnection()) {
            presenter.getSpecialOffer(sharedPreference.get_uuid(), sharedPreference.get_api_token());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void back() {
        finish();
    }

    public void tvAll_tryconnection(View view) {
        initi();
    }

    /**
     * Hides every status layout before showing the loader, so a retry clears an earlier error or
     * empty message.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        tvNoitem.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Sliders response) {
        // The main layout is shown for every 200 reply, even an empty one.
        rlMain.setVisibility(View.VISIBLE);
        // A null or empty slide list shows tvNoitem and leaves the adapter holding whatever list
        // it had before.
        if (response.getData() == null || response.getData().isEmpty()) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(response.getData());
        }
    }

    /**
     * Reached for any status other than 200 or 401. The body may be null then, and it is not read
     * here.
     */
    @Override
    public void onServerFailure(Ser_Sliders response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry layout stays visible until the next showWait hides it.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The arguments are read from the preferences before logoutUser runs, so the logout
        // request still carries the current uuid and token.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so back from Splash cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout callbacks do nothing, because SetLogOut has already moved on to Splash and
     * finished this screen.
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
    protected void onDestroy() {
        // Disposing before super.onDestroy drops pending subscriptions, so no callback reaches
        // this activity's views after it is gone.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the ViewPump interceptors configured for the app apply to
        // every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
