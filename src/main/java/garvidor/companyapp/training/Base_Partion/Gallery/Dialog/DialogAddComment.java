/*
 * Full-window activity where the user types a comment on the post whose id arrives in the
 * "post_uuid" intent extra. A tap on tvSubmit checks the text and the connection, then
 * AddCommentPresenter sends it and calls back into this activity, which serves as both its
 * AddCommentView and its UnauthorizedView. A 401 reply leads to SetLogOut, which starts the server
 * logout and sends the user to Splash; the three logout callbacks clear the stored session and
 * restart Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ItemViewHelpers;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * پنجره ثبت نظر
 */
public class DialogAddComment extends AppCompatActivity implements AddCommentView, UnauthorizedView{

    /**
     * Assigned by DialogAddComment_MembersInjector, hence public; it stays null until the inject
     * call in onCreate.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private Context contInst;


    public EditText edtContent;
    public ClsSharedPreference sharedPreference;
    public TextView tvSubmit;
    public AVLoadingIndicatorView AVLoading;
    private String post_uuid;
    private AddCommentPresenter addCommentPresenter;

    @Override
    public final void attachBaseContext(Context base) {
        // ViewPump wraps the base context so its inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_add_comment);

        // The submit listener is set before contInst is assigned; this works because contInst is
        // read only when a click or callback arrives later.
        _bindViews();

        contInst = this;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ((Global) getApplication()).getGitHubComponent().inject_dialog_add_comment(this);

        sharedPreference = new ClsSharedPreference(contInst);
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // post id.
        post_uuid = getIntent().getStringExtra("post_uuid");

        // The presenter is built after the inject call above because it keeps the
        // retrofitApiInterface handed to its constructor; built earlier, it would store null. This
        // activity is passed as both views.
        addCommentPresenter = new AddCommentPresenter(retrofitApiInterface, this, this);
    }

    @Override
    public void onFailure(String string) {
        // The exception text is ignored; the user sees a generic server-error toast.
        ItemViewHelpers.showToast(getResources(), R.string.errorserver, contInst, 0);
    }

    @Override
    public void onServerFailure(Ser_Submit body) {
        ItemViewHelpers.showToast(getResources(), R.string.error_server_Failure, contInst, 0);
    }


    private void _bindViews() {
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        AVLoading = (AVLoadingIndicatorView) findViewById(R.id.AVLoading);
        edtContent = (EditText) findViewById(R.id.edtContent);

        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            handleSubmit(v);

        });
    }

    private void handleSubmit(View v) {
        tvSubmit();

    }

    public static void onCloseClick(DialogAddComment dialog, View v) {
        dialog.finish();
    }

    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_Submit body) {

        // The server's message is shown either way, but the screen closes only when status is
        // true, so after a refusal the typed text stays for another try; a null message shows as
        // "null".
        Toast.makeText(contInst, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
        if (body.isStatus()) {
            finish();
        }

    }
    @Override
    public void SetLogOut() {
        // The logout request is started and the activity finishes right away, without waiting for
        // the reply; the stored session is cleared only in the logout callbacks below.
        addCommentPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        Intent j = new Intent(this, Splash.class);
        j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(j);
        finish();
    }
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String string) {

        // The stored session is cleared whatever the logout outcome, so a failed server logout
        // still signs the user out on the device.
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {

        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {

        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }




    public void tvSubmit() {
        // Only a length of zero is refused, so text made only of spaces is still sent.
        if (edtContent.getText().toString().length() == 0) {
            Toast.makeText(contInst, "ابتدا نظر خود را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else {
            if(Global.NetworkConnection()) {
                // The stored uuid and api token go first, followed by the post id from the intent,
                // the typed text and 0 for clearData.
                addCommentPresenter.addComment(sharedPreference.get_uuid(), sharedPreference.get_api_token(), post_uuid, edtContent.getText().toString(), 0);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }


        }
    }
}
