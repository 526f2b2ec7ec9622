/*
 * Validates the form locally, hands it to RegisterPresenter and implements the RegisterView
 * callbacks. On success the typed name, family and gender are saved in ClsSharedPreference; a 401
 * starts a logout whose every outcome clears the stored user. Both paths end in toSplash, which
 * replaces the whole task with Splash.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Registration of a new number, opened by Act_Activation when the verified number has no account:
 * the token and uuid are already stored; the user gives name, family, gender and an optional
 * reagent code, then the app restarts at Splash.
 */
public class Act_Register extends BaseActivity implements RegisterView {

    public RetrofitApiInterface retrofitApiInterface;

    public EditText nameEdit;
    public EditText familyEdit;
    public EditText reagentCodeEdit;
    public RadioButton manRadio;
    public RadioButton womanRadio;
    public TextView submitView;
    public AVLoadingIndicatorView loadingView;

    private RegisterPresenter registerPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * 0 for the man radio, 1 for the woman radio; it starts at 0, so a submit without touching
     * either radio sends 0.
     */
    private int gender = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((Global) getApplication()).getGitHubComponent().inject_register(this);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        // Created only after the injection above, because RegisterPresenter keeps the interface in
        // a final field; creating it earlier would lock in null.
        registerPresenter = new RegisterPresenter(retrofitApiInterface, this);
    }

    private void _bindViews() {
        nameEdit = findViewById(R.id.et_name);
        familyEdit = findViewById(R.id.et_family);
        reagentCodeEdit = findViewById(R.id.edtReagentCodeFriend);
        manRadio = findViewById(R.id.radio_man);
        womanRadio = findViewById(R.id.radio_woman);
        submitView = findViewById(R.id.tv_submit);
        loadingView = findViewById(R.id.pb_submit);
        // Only clicks update gender; the radios' checked state is never read, so the value is that
        // of the last radio tapped.
        findViewById(R.id.radio_man).setOnClickListener(view -> gender = 0);
        findViewById(R.id.radio_woman).setOnClickListener(view -> gender = 1);
        findViewById(R.id.tv_submit).setOnClickListener(view -> tv_submit());
    }

    public void tv_submit() {
        String name = nameEdit.getText().toString().trim();
        String family = familyEdit.getText().toString().trim();
        // Text is trimmed before the length check, so " Al " becomes "Al", length 2, and is
        // refused. Checks run in order and only the first failing one shows a toast.
        if (name.length() < 3) {
            Toast.makeText(this, "نام خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        } else if (family.length() < 3) {
            Toast.makeText(this, "نام خانوادگی خود را بررسی کنید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection()) {
            Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        } else {
            // The reagent code may be empty and is sent trimmed; token and uuid are read from
            // preferences at submit time.
            registerPresenter.register(sharedPreference.get_api_token(), sharedPreference.get_uuid(), name, family,
                    reagentCodeEdit.getText().toString().trim(), gender);
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space so the layout does not jump, and an invisible view
        // takes no clicks, so a second submit cannot start while the request runs.
        submitView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
        submitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message argument is ignored; every transport error shows the same text.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_User_Update obj) {
        // Name and family are read again from the fields, not from the response. A false status
        // with no message shows nothing and leaves the user on the form.
        if (obj.isStatus()) {
            sharedPreference.updateUser(nameEdit.getText().toString().trim(), familyEdit.getText().toString().trim());
            sharedPreference.setgender(gender);
            toSplash();
        } else if (obj.getMessage() != null) {
            Toast.makeText(this, obj.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure(Ser_User_Update obj) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    private void toSplash() {
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK drops this and every earlier activity of the task, so back from
        // Splash cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        registerPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // The logout result is not inspected: success, server failure and network error all clear
        // the stored user and go to Splash.
        sharedPreference.logoutUser();
        toSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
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
        registerPresenter.onDestroy();
        super.onDestroy();
    }
}
