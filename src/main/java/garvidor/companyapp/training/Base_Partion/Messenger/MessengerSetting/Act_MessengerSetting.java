/*
 * Shows a two-tab messenger subscription screen, with a VIP list and subscription plans, in a
 * right-to-left view pager that opens on the plans tab. The plan fragment asks for data through
 * onPlanFragmentReady or onRetryClicked, and both call loadPlan. loadPlan asks the presenter for
 * the message subscription plan, and the presenter reports back through the SharedTrainView
 * callbacks, which are passed only to the plan fragment. On an unauthorized response, SetLogOut
 * sends a logout request and clears the local session. It then restarts the app at Splash in a
 * fresh task. onCreate must inject retrofitApiInterface before it builds the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerVip;
import garvidor.companyapp.training.Base_Partion.Shared.SharedTrainPresenter;
import garvidor.companyapp.training.Base_Partion.Shared.SharedTrainView;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterSharedTab;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterViewPagerShared;
import garvidor.companyapp.training.Base_Partion.Shared.fragment.Frg_SharedPlan;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;
import garvidor.companyapp.training.Base_Partion.Shared.model.SharedTabModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_MessengerSetting extends AppCompatActivity
        implements SharedTrainView, UnauthorizedView, Frg_SharedPlan.SharedPlanListener {
    /**
     * Static entry point that does the same as the back icon's click listener: it closes the
     * screen through Back.
     */
    public static void onBackClick(Act_MessengerSetting a, android.view.View view) { a.Back(); }

    /**
     * Public so the injector can assign it. It stays null until inject_messenger_setting runs in
     * onCreate.
     */
    public RetrofitApiInterface retrofitApiInterface;

    private Context context;
    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;
    public TextView tvTitle;
    private SharedTrainPresenter sharedPresenter;
    private ClsSharedPreference sharedPreference;

    private Frg_SharedPlan frgSharedPlan;
    private Frg_MessengerVip frgMessengerVip;

    /**
     * Read from the launching intent's "type_param" extra, so it is null when the extra is absent.
     * It is handed to the presenter through getTypeParam.
     */
    private String type_param;

    // ===================== Lifecycle =====================

    @Override
    public final void attachBaseContext(Context base) {
        // ViewPump wraps the base context so that view inflation for this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_train);

        // Views must be bound before the title is set and before setupTabs uses viewPager and
        // tabLayout, or those calls would hit null fields.
        _bindViews();

        context = this;
        type_param = getIntent().getStringExtra("type_param");
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getApplication()).getGitHubComponent().inject_messenger_setting(this);
        sharedPresenter = new SharedTrainPresenter(retrofitApiInterface, this, this);
        tvTitle.setText("اشتراک پیام\u200cرسان");

        setupTabs();
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where onCreate ended before the presenter was created.
        if (sharedPresenter != null) sharedPresenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);

        findViewById(R.id.iv_back).setOnClickListener(v -> Back());
    }

    // ===================== Tabs =====================

    private void setupTabs() {
        frgMessengerVip = new Frg_MessengerVip();
        // The plan fragment reports back through the SharedPlanListener methods below, and those
        // calls are what start loading. Nothing is loaded from onCreate directly.
        frgSharedPlan = Frg_SharedPlan.newInstance(true);

        // Tab order sets the indexes: 0 is the VIP list and 1 is the plans, which
        // setCurrentItem(1) relies on.
        ArrayList<SharedTabModel> list = new ArrayList<>();
        list.add(new SharedTabModel("لیست VIP", frgMessengerVip));
        list.add(new SharedTabModel("پلن\u200cهای اشتراک", frgSharedPlan));

        AdapterSharedTab adapter = new AdapterSharedTab(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);

        // The tab strip gets its own adapter built around the same pager, so it must be set up
        // after the pager has its adapter.
        tabLayout.setUpWithAdapter(new AdapterViewPagerShared(viewPager, context));

        // Opens on the plans tab, index 1, instead of the first tab.
        viewPager.setCurrentItem(1);
    }

    // ===================== Navigation =====================

    public void Back() {
        finish();
    }

    // ===================== Data Loading =====================

    @Override
    public void onPlanFragmentReady() {
        loadPlan();
    }

    @Override
    public void onRetryClicked() {
        loadPlan();
    }

    /**
     * When Global.NetworkConnection() is false, the user only sees a toast and no request is made.
     * The plan fragment's wait state is then left untouched.
     */
    public void loadPlan() {
        if (Global.NetworkConnection()) {
            sharedPresenter.getMessageSubscriptionPlan(
                    sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(),
                    0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    // ===================== SharedTrainView =====================

    @Override
    public String getTypeParam() {
        return type_param;
    }

    /**
     * No category or product filter applies to this screen, so both lookups return null.
     */
    @Override
    public String getCatUuid() {
        return null;
    }

    @Override
    public String getProductUuid() {
        return null;
    }

    /**
     * Each SharedTrainView result is forwarded only to the plan fragment, which shows progress,
     * data or errors. The VIP fragment receives nothing from this presenter.
     */
    @Override
    public void showWait() {
        if (frgSharedPlan != null) frgSharedPlan.showWait();
    }

    @Override
    public void removeWait() {
        if (frgSharedPlan != null) frgSharedPlan.removeWait();
    }

    @Override
    public void Responce(SerSharedTrain response) {
        if (frgSharedPlan != null) frgSharedPlan.setResponse(response);
    }

    @Override
    public void onFailure(String t) {
        if (frgSharedPlan != null) frgSharedPlan.onFailure();
    }

    @Override
    public void onServerFailure(SerSharedTrain response) {
        if (frgSharedPlan != null) frgSharedPlan.onServerFailure();
    }

    /**
     * Product callbacks are part of SharedTrainView but do nothing on this screen.
     */
    @Override
    public void showWaitProducts() { }

    @Override
    public void removeWaitProducts() { }

    @Override
    public void ResponceProducts(Ser_Products response) { }

    @Override
    public void onFailureProducts(String t) { }

    @Override
    public void onServerFailureProducts(Ser_Products response) { }

    // ===================== UnauthorizedView =====================

    @Override
    public void SetLogOut() {
        // The server logout is requested, but the local logout on the next line runs at once
        // without waiting for the reply.
        sharedPresenter.Logout(
                sharedPreference.get_uuid(),
                sharedPreference.get_api_token(),
                Global.getDeviceId(context),
                Global.getMacAddr(),
                0);
        logoutAndRedirect();
    }

    @Override
    public void showWait_logout() { }

    @Override
    public void removeWait_logout() { }

    /**
     * Every result of the logout request, whether success, network failure or server failure, ends
     * in the same local logout.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        logoutAndRedirect();
    }

    @Override
    public void onFailure_logout(String t) {
        logoutAndRedirect();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutAndRedirect();
    }

    // ===================== Logout Helper =====================

    private void logoutAndRedirect() {
        // The stored session is cleared first. Splash then starts with NEW_TASK|CLEAR_TASK, which
        // removes the existing activities of the task so Back cannot return here, and finally this
        // activity finishes.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }
}
