/*
 * Form that checks an amount and a shaba or card number, then sends them through
 * RequestDepositPresenter. While the request runs, the presenter's callbacks swap the submit
 * button for a progress indicator. Afterwards they toast the server's answer and close the screen
 * when it reports success. A 401 clears the session and restarts the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Asks for a withdrawal of the reagent commission: the amount and the shaba and card numbers it
 * is paid to (v1/reagent/request/set).
 */
public class Act_Request_Deposit extends BaseActivity implements RequestDepositView {

    /**
     * Must be set before onCreate builds the presenter, which receives this value.
     */
    public RetrofitApiInterface retrofitInterface;

    public EditText edtAmount, edtShaba, edtCard;
    public TextView tvSubmit, tv_title;
    public AVLoadingIndicatorView pb_submit;

    private ClsSharedPreference sharedPreference;
    private RequestDepositPresenter presenter;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_deposit);
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_reagent_request_deposit(this);
        sharedPreference = new ClsSharedPreference(this);
        // Created after injection, so the presenter receives the injected interface and not null.
        presenter = new RequestDepositPresenter(retrofitInterface, this);
        tv_title.setText(R.string.reagent_request_deposit);
    }

    private void _bindViews() {
        edtAmount = findViewById(R.id.edtAmount);
        edtShaba = findViewById(R.id.edtShaba);
        edtCard = findViewById(R.id.edtCard);
        tvSubmit = findViewById(R.id.tvSubmit);
        tv_title = findViewById(R.id.tv_title);
        pb_submit = findViewById(R.id.pb_submit);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tvSubmit).setOnClickListener(view -> tvSubmit());
    }

    /**
     * The checks run in order and stop at the first failure: amount first, then at least one of
     * shaba and card, then connectivity. A request is sent only when all three pass.
     */
    public void tvSubmit() {
        String amount = edtAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            Toast.makeText(this, "مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (edtShaba.getText().toString().trim().isEmpty() && edtCard.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "شماره شبا یا شماره کارت را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        } else {
            // Both account fields are sent trimmed, and an empty one is sent as an empty string.
            presenter.sendRequest(sharedPreference.get_api_token(), sharedPreference.get_uuid(), amount,
                    edtShaba.getText().toString().trim(), edtCard.getText().toString().trim());
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space in the layout. A hidden view gets no clicks, so the
        // same request cannot be submitted twice while it is running.
        tvSubmit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        pb_submit.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce(Ser_Submit body) {
        // The server's message is shown whenever it is present, whether or not the request
        // succeeded. Only a true status closes the form; otherwise the user stays on it with the
        // fields still filled in.
        if (body.getMessage() != null) {
            Toast.makeText(this, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (body.isStatus()) {
            finish();
        }
    }

    @Override
    public void onServerFailure(Ser_Submit body) {
        // The body is ignored, since for a non-2xx code it reaches here as null.
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A rejected session ends here: the local session is cleared and the app restarts at Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // The flags clear the whole task and start Splash in a new one. The finish that follows
        // ends this instance explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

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
        // Stops a pending submit from calling back into the destroyed activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
