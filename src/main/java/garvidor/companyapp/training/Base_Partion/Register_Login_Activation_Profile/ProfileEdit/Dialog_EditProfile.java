/*
 * Edits the signed-in user's first name, last name and gender in a dialog-sized activity. onCreate
 * fills the fields from the launching intent's name, family and gender extras. It then builds an
 * EditProfilePresenter with this activity as both its edit view and its unauthorized view. Submit
 * checks connectivity and field lengths before the presenter sends the change, and a successful
 * result is written to shared preferences before the screen closes. A 401 on the edit leads to
 * SetLogOut, and every logout outcome clears the local session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_EditProfile extends AppCompatActivity implements EditProfileView, UnauthorizedView {

    public ConstraintLayout rootLayout;
    /**
     * Nothing in this class assigns it; onCreate hands it to the presenter right after the
     * inject_edit_profile call.
     */
    public RetrofitApiInterface retrofitApiInterface;
    public TextView titleView;
    public EditText nameEdit;
    public EditText familyEdit;
    public TextView submitView;
    public RadioButton womanRadio;
    public RadioButton manRadio;
    public AVLoadingIndicatorView loadingView;

    private EditProfilePresenter presenter;
    /**
     * 0 means male and 1 female, as the radio handlers set it. Any other value from the intent is
     * drawn as female but sent unchanged.
     */
    public  int gender;
    private Context context;
    private ClsSharedPreference sharedPreference;


    /**
     * Must run after setContentView, since every lookup searches the inflated layout. Each lambda
     * forwards a tap to the matching public handler below.
     */
    private void _bindViews() {
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_root);
        titleView = (TextView) findViewById(R.id.tv_title);
        nameEdit = (EditText) findViewById(R.id.et_name);
        familyEdit = (EditText) findViewById(R.id.et_family);
        submitView = (TextView) findViewById(R.id.tv_submit);
        findViewById(R.id.tv_cancel);
        findViewById(R.id.cl_main);
        womanRadio = (RadioButton) findViewById(R.id.radio_woman);
        manRadio = (RadioButton) findViewById(R.id.radio_man);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.pb_fav);
        findViewById(R.id.iv_back).setOnClickListener(view -> ivBack());
        findViewById(R.id.tv_cancel).setOnClickListener(view -> tv_cancel());
        findViewById(R.id.tv_submit).setOnClickListener(view -> tv_submit());
        findViewById(R.id.radio_man).setOnClickListener(view -> iv_male_clicked());
        findViewById(R.id.radio_woman).setOnClickListener(view -> iv_female());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        _bindViews();
        context = this;

        sharedPreference = new ClsSharedPreference(this);
        // Portrait is locked only below Android 8.0 (API 26); on newer versions this call is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        titleView.setText(R.string.edit_info);
        ((Global) getApplication()).getGitHubComponent().inject_edit_profile(Dialog_EditProfile.this);
        // The presenter keeps whatever value retrofitApiInterface has at this point, so this must
        // stay after the inject call above. The activity is passed twice because it is both the
        // EditProfileView and the UnauthorizedView.
        presenter = new EditProfilePresenter(retrofitApiInterface, Dialog_EditProfile.this, Dialog_EditProfile.this);

        nameEdit.setText(getIntent().getStringExtra("name"));
        familyEdit.setText(getIntent().getStringExtra("family"));
        gender = getIntent().getIntExtra("gender",0);

        // A missing gender extra gives 0 and the male drawables; anything else gets the same pair
        // that iv_female uses.
        if (gender==0){
            manRadio.setButtonDrawable(R.drawable.ic_man_gray_18dp);
            womanRadio.setButtonDrawable(R.drawable.ic_woman_white_18dp);
        }else {
            manRadio.setButtonDrawable(R.drawable.ic_man_white_18dp);
            womanRadio.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
        }

        setSize();
    }

    /**
     * Sets the root width to Global.getSizeScreen minus 100 pixels, so a value of 1080 gives a
     * dialog 980 wide. The height is left as the layout sets it.
     */
    private void setSize() {
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        params.width = Global.getSizeScreen(context) - 100;
        rootLayout.setLayoutParams(params);
    }

    /**
     * Nothing is sent without a connection or when validate fails. The request carries an empty
     * birth string, the current gender and direction 0.
     */
    public void tv_submit() {
        if (Global.NetworkConnection()) {
            if (validate(nameEdit.getText().toString(), familyEdit.getText().toString()))
                presenter.edit(sharedPreference.get_api_token(), sharedPreference.get_uuid(), nameEdit.getText().toString(), familyEdit.getText().toString(), "",gender,0);
        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }
    }

    public void iv_male_clicked(){
        gender = 0;
        manRadio.setButtonDrawable(R.drawable.ic_man_gray_18dp);
        womanRadio.setButtonDrawable(R.drawable.ic_woman_white_18dp);
    }

    public void iv_female(){
        gender = 1;
        manRadio.setButtonDrawable(R.drawable.ic_man_white_18dp);
        womanRadio.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
    }

    public void tv_cancel(){
        finish();
    }

    public void ivBack(){
        finish();
    }


    /**
     * The name is checked first and must be non-empty and at least 3 characters long. Only then is
     * the family name checked the same way, so one snackbar names the first field that fails. For
     * example, "Al" with "Smith" fails on the name, and "Ali" with "Li" fails on the family name.
     * The length checks read the EditTexts directly, which at the only call site hold the same
     * text as the arguments.
     */
    private boolean validate(String etName1, String fam) {
        if (!etName1.isEmpty() && nameEdit.getText().toString().length() >= 3) {
            if (fam.isEmpty() || familyEdit.getText().toString().length() < 3) {
                Snackbar.make(findViewById(R.id.cl_root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Snackbar.make(findViewById(R.id.cl_root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * While the request runs, the submit button is invisible, so it cannot be tapped again until
     * removeWait.
     */
    @Override
    public void showWait() {
        submitView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
        submitView.setVisibility(View.VISIBLE);
    }

    /**
     * The message is ignored, so the user sees the generic server error text, also for the 203
     * case the presenter routes here.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_User_Update obj) {
        // On success the stored name and family come from the edit fields, not from the response,
        // and the reload flag is set before the screen closes. A false status with a null message
        // shows nothing.
        if (obj.isStatus()) {
            Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            sharedPreference.updateUser(nameEdit.getText().toString(), familyEdit.getText().toString());
            sharedPreference.setgender(gender);
            sharedPreference.setReload(true);
            finish();
        } else {

            if (obj.getMessage()!=null) {
                Toast.makeText(context, ""+obj.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reached when the edit gets a 401. The logout request is sent and Splash is started at once
     * with the task cleared, without waiting for the logout result.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onServerFailure(Ser_User_Update obj) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * All three logout outcomes do the same thing: clear the stored user, restart at Splash in a
     * fresh task and show a short notice. The user therefore ends up signed out locally whatever
     * the server answers.
     */
    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    /**
     * No progress is shown for logout, so both wait hooks are empty.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

}
