/*
 * Shows the support subscription plans and starts payment of the chosen one. onCreate injects
 * retrofitApiInterface before creating SharedPresenter. The result of the presenter's GetPlans
 * then fills the texts and the adapter's list through the SharedView callbacks. Both pay buttons
 * go through pay(), which differs only in the payment screen it opens. A 401 reaches SetLogOut,
 * which sends a logout, clears the stored session and restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.model.SerShared;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterSharedTrain;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The support (question subscription) plans of a course ("product_uuid"): the texts above and
 * below, the plans to pick from, and online or wallet payment of the picked plan with type_param
 * "support". A user who already has a subscription sees its message.
 */
public class Act_Shared extends BaseActivity implements SharedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public TextView titleText, topText, bottomText, messageText, retryText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    private Context context;
    private ClsSharedPreference sharedPreference;
    private AdapterSharedTrain adapter;
    private String product_uuid;
    private SharedPresenter presenter;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_support);
        context = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_dialog_shared(this);
        sharedPreference = new ClsSharedPreference(context);
        presenter = new SharedPresenter(retrofitApiInterface, this, this);
        // This is null if the caller sent no extra. It is only forwarded to the payment screen as
        // uuid_value.
        product_uuid = getIntent().getStringExtra("product_uuid");
        titleText.setText("اشتراک پشتیبانی");

        adapter = new AdapterSharedTrain(context);
        // Starts with an empty list so the RecyclerView has an adapter before the plans arrive;
        // Response later clears and refills the list that adapter.getData() returns.
        adapter.setData(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getPlans();
    }

    private void _bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        topText = (TextView) findViewById(R.id.tv_top_text);
        bottomText = (TextView) findViewById(R.id.tv_bottom_text);
        messageText = (TextView) findViewById(R.id.tv_message);
        retryText = (TextView) findViewById(R.id.tvRetry);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        progressBar = (ProgressBar) findViewById(R.id.pb_list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        retryText.setOnClickListener(v -> getPlans());
        findViewById(R.id.tv_pay_online).setOnClickListener(v -> pay(Dialog_Codeoff.class));
        findViewById(R.id.tv_pay_wallet).setOnClickListener(v -> pay(Dialog_Codeoffe_wallet.class));
    }

    /**
     * Opens Dialog_Codeoff or Dialog_Codeoffe_wallet with the picked plan's name, id and price,
     * the course uuid and type_param "support". While the adapter's selected uuid is "0", no
     * screen opens and a toast is shown instead.
     */
    private void pay(Class<?> screen) {
        if (adapter.getUuidSelected().equals("0")) {
            Toast.makeText(context, "ابتدا اشتراک مورد نظر را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("name", adapter.getNameSelected());
        intent.putExtra("subscription_id", adapter.getUuidSelected());
        intent.putExtra("price", adapter.getPriceSelected());
        intent.putExtra("uuid_value", product_uuid);
        intent.putExtra("type_param", "support");
        startActivity(intent);
    }

    /**
     * When offline, only a toast is shown: no request is made and retryText keeps its current
     * visibility. Online, the stored credentials are sent with device_os 0.
     */
    private void getPlans() {
        if (!Global.NetworkConnection()) {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.GetPlans(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
    }

    @Override
    public void showWait() {
        // Hiding retryText here means each new attempt, from onCreate or a retry tap, removes the
        // retry prompt until a failure shows it again.
        progressBar.setVisibility(View.VISIBLE);
        retryText.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void Response(SerShared response) {
        topText.setText(response.getSubscription_description());
        bottomText.setText(response.getSubscription_description_bottom());
        messageText.setText(response.getSubscription_message());
        // The message is shown only when subscription_status is true; the top and bottom texts and
        // the plans are set either way.
        messageText.setVisibility(response.isSubscription_status() ? View.VISIBLE : View.GONE);
        // Clearing before addAll keeps a reload from duplicating the plans; a null data list
        // leaves the adapter empty.
        adapter.getData().clear();
        if (response.getData() != null) {
            adapter.getData().addAll(response.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerFailure(SerShared response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Shows retryText so the user can call getPlans again; onFailure does the same for
        // transport errors.
        retryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryText.setVisibility(View.VISIBLE);
    }

    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so back cannot return to
        // screens of the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent with the stored credentials before logoutAndRedirect clears
        // them. Its result callbacks below do nothing, so the redirect does not wait for it.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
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

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending requests from calling back into this
        // finished activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
