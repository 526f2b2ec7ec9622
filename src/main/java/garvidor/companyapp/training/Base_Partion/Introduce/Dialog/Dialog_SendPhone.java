/*
 * Takes a mobile number and introduces it for a product in two server steps. submit checks the
 * number with introduce_check. Only a ResponseCheck whose status is true goes on to introduce_add,
 * with the number held in the mobile field and the product_uuid from the intent. showWait and
 * removeWait swap the submit button for the spinner while a request runs. Any unauthorized reply
 * ends in logoutToSplash.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Dialog screen to introduce a friend to a product ("product_uuid"): the mobile number is first
 * checked and, when the server allows it, introduced; it closes after a successful introduction.
 */
public class Dialog_SendPhone extends BaseActivity implements SendPhoneView, UnauthorizedView {
    /**
     * Sent together with every check and add request; the user types the number without it.
     */
    public static final String COUNTRY_CODE = "98";
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public EditText mobileText;
    public AVLoadingIndicatorView loadingView;
    public View submitView;
    private SendPhonePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private String product_uuid;
    private String mobile;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_phone);
        // Widens the window to the full screen width with its height fitted to the content, so
        // this activity appears as a full-width dialog.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_introduce_Add_Check(this);
        presenter = new SendPhonePresenter(retrofitInterface, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
    }

    private void _bindViews() {
        mobileText = findViewById(R.id.edtMobile);
        loadingView = findViewById(R.id.avLoading);
        submitView = findViewById(R.id.tvSubmit);
        submitView.setOnClickListener(view -> submit());
        findViewById(R.id.tvCancel).setOnClickListener(view -> finish());
    }

    private void submit() {
        // Trimmed, so input made only of spaces counts as empty. The value is stored in a field so
        // ResponseCheck can send the same number to introduce_add.
        mobile = mobileText.getText().toString().trim();
        if (mobile.length() == 0) {
            Toast.makeText(this, "شماره موبایل را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Offline, only a toast is shown and no request is sent.
        if (!Global.NetworkConnection()) {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.introduce_check(sharedPreference.get_api_token(), sharedPreference.get_uuid(), COUNTRY_CODE, mobile);
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space in the layout while the spinner shows, and the hidden
        // button cannot be tapped again.
        submitView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        submitView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void ResponseCheck(Ser_Introduce_Check response) {
        // A null status is treated as a refusal, and the server's message is shown instead of
        // adding.
        if (response.getStatus() != null && response.getStatus()) {
            presenter.introduce_add(sharedPreference.get_api_token(), sharedPreference.get_uuid(), COUNTRY_CODE, mobile, product_uuid);
        } else {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailureCheck(Ser_Introduce_Check response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ResponseAdd(Ser_Introduce_Add response) {
        // The server's message is shown either way. Only a true status closes the dialog, which
        // returns to the list that reloads in onRestart.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        if (response.getStatus() != null && response.getStatus()) {
            finish();
        }
    }

    @Override
    public void onServerFailureAdd(Ser_Introduce_Add response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Used for network failures of both the check request and the add request.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request and clears the local session at once; the logout callbacks
        // below repeat the same redirect.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutToSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String t) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        logoutToSplash();
    }

    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        // Closes the dialog as well, so it does not stay above the new Splash task.
        finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
