/*
 * Shows a landing page fetched from the server. onCreate binds the views, has the Retrofit
 * interface injected and builds a LandingPresenter, then requests the page for the "type" intent
 * extra if the network is up. The presenter reports back through LandingView, which switches
 * between the loading, retry, no-network and content layouts and renders the result. It also
 * reports through UnauthorizedView, whose logout callbacks clear the stored session and restart
 * Splash in a fresh task. onDestroy tells the presenter to drop pending requests.
 */
package garvidor.companyapp.training.Base_Partion.landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Landing extends AppCompatActivity implements UnauthorizedView, LandingView {
    /**
     * Never null after onCreate, because a missing extra becomes an empty string before the
     * request is sent.
     */
    public String type;
    public RelativeLayout noWifiLayout, loadingLayout,retryLayout;
    public TextView titleView;
    public WebView webView;
    public NestedScrollView scrollView;
    public LinearLayout loadingContainer;
    /**
     * Filled by the Dagger component during onCreate; it must stay non-private so the members
     * injector can assign it directly.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    private ClsSharedPreference sharedPreference;
    private LandingPresenter landingPresenter;
    private Context continst;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        continst = Act_Landing.this;
        // Must follow setContentView, because the lookups find nothing before the layout is
        // inflated.
        _bindViews();


        sharedPreference = new ClsSharedPreference(continst);

        ((Global) getApplication()).getGitHubComponent().inject_landing(this);

        // Built only after injection, because the presenter keeps the retrofitInterface reference
        // it receives here; building it earlier would pass null.
        landingPresenter = new LandingPresenter(retrofitInterface, this,this);


        type=getIntent().getStringExtra("type");
        if(type==null) type="";

        initi_list();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        scrollView = findViewById(R.id.nsvmain);
        loadingContainer = findViewById(R.id.llLoading);

        // Indexes 0, 1 and 2 select back, retry after no network, and retry after an error in
        // LandingClickListener; the last two run the same reload.
        findViewById(R.id.iv_back).setOnClickListener(new LandingClickListener(this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new LandingClickListener(this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new LandingClickListener(this,2));
    }

    private void initi_list() {
        // With no connection, only the no-network layout is shown. A retry calls this method
        // again, and showWait hides that layout once a request starts.
        if (Global.NetworkConnection()) {
            landingPresenter.getLanding(type,sharedPreference.get_api_token(), sharedPreference.get_uuid(),0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    public void ivBack() {
        onBackPressed();
    }

    public void tvAll_tryconnection() {
        initi_list();
    }

    ///response_logout
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Reached on a transport error or a 401 from the logout call; the local session is ended
     * anyway, just as on success.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst,"خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void SetLogOut() {
        // Sends the logout request, but clears the session and starts Splash at once without
        // waiting for its result. NEW_TASK with CLEAR_TASK drops this task, so back cannot return
        // here.
        landingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }


    /**
     * Hides every other state layout, including the content, so that only the loading view shows
     * while the request is pending.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter has already called removeWait, so the content is visible and the retry layout
     * is shown on top of it.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Landing response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void Response(Ser_Landing response) {
        titleView.setText(response.getTitle());

        new ProviderWebView(continst, ProviderWebView.TypeUse.Gray_f7f7f7, webView, response.getData(), loadingContainer);

    }

    /**
     * Disposing the presenter's subscriptions before super stops callbacks that would touch the
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        landingPresenter.onDestroy();
        super.onDestroy();
    }
}
