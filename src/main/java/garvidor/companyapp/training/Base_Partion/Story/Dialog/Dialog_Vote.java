/*
 * Full-screen activity that works as a rating dialog for one story: the user picks stars and
 * submits, and the whole-number rating is sent through VotePresenter. The presenter reports back
 * through the VoteView and UnauthorizedView callbacks implemented here. onCreate binds the views,
 * injects the API interface, reads story_uuid from the intent and builds the presenter, so it must
 * run before any submit. While a request runs, the submit button is swapped for a loading
 * indicator. A 401 on the vote leads to SetLogOut, and the logout callbacks then clear the stored
 * session.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_Vote extends AppCompatActivity implements VoteView, UnauthorizedView {
    /**
     * Holds the most recently created instance, set in onCreate. getInstance returns null until
     * then, and the field is never cleared, even after finish.
     */
    private static Dialog_Vote dialog_vote;
    private Context contInst;
    private DbAdapter dbInst;

    public AVLoadingIndicatorView loadingIndicator;

    public RatingBar rateBar;

    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;

    public TextView submitButton;
    private String story_uuid;
    private VotePresenter votePresenter;

    public EditText contentEdit;

    /**
     * Static entry points that forward to the private handlers. Those handlers ignore the view
     * they are given.
     */
    public static void onSubmitClicked(Dialog_Vote dialog_Vote, View view) {
        dialog_Vote.handleSubmitClick(view);
    }

    public static void onBackClicked(Dialog_Vote dialog_Vote, View view) {
        dialog_Vote.handleBackClick(view);
    }

    @Override // garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView
    public void onFailure(String str) {
        garvidor.companyapp.training.Component.ItemViewHelpers.showToast(getResources(), R.string.errorserver, this.contInst, 0);
    }

    @Override // garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView
    public void onServerFailure(Ser_Status_Change ser_Status_Change) {
        garvidor.companyapp.training.Component.ItemViewHelpers.showToast(getResources(), R.string.error_server_Failure, this.contInst, 0);
    }

    private void _bindViews() {
        this.submitButton = (TextView) findViewById(R.id.tvSubmit);
        this.rateBar = (RatingBar) findViewById(R.id.rateBar);
        this.loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.AVLoading);
        this.contentEdit = (EditText) findViewById(R.id.edtContent);
        // The submit view is registered with index 0 and the back icon with index 1. The same
        // tvSubmit view is looked up a second time here instead of reusing submitButton.
        findViewById(R.id.tvSubmit).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.ivBack).setOnClickListener(new ButtonClickListener(this, 1));
    }

    public static Dialog_Vote getInstance() {
        return dialog_vote;
    }

    private void handleSubmitClick(View view) {
        tvSubmit();
    }

    private void handleBackClick(View view) {
        back(view);
    }

    private void submitpoint(int point) {
        // Without a network connection nothing is sent and no message is shown, so the dialog
        // stays open with the button visible.
        if (Global.NetworkConnection()) {
            // Sends an empty fourth string and passes 0 for both position and vote type. Position
            // only comes back in Responce, which ignores it.
            this.votePresenter.SetVote(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), this.story_uuid, "", point, 0, 0);
        }
    }

    @Override // garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView
    public void Responce(Ser_Status_Change ser_Status_Change, int position) {
        // On success a fixed message is shown and the dialog closes. Neither the returned body nor
        // the position is used.
        Toast.makeText(this.contInst, "نظر شما با موفقیت ثبت شد", 0).show();
        finish();
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void Responce_logout(Ser_Status_Change ser_Status_Change) {
        // Clears the stored session before returning to Splash. The same three steps repeat in
        // onFailure_logout and onServerFailure_logout, so every logout outcome ends logged out.
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", 0).show();
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void SetLogOut() {
        // Posts the logout request and, without waiting for it, starts Splash and finishes. The
        // logout callbacks later clear the session and start Splash again through contInst.
        this.votePresenter.Logout(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), Global.getDeviceId(this.contInst), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, (Class<?>) Splash.class);
        intent.setFlags(268468228);
        startActivity(intent);
        finish();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    public void back(View view) {
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A width and height of -1 make the window fill its parent, and gravity 17 centres it.
        getWindow().setLayout(-1, -1);
        getWindow().getAttributes().gravity = 17;
        setContentView(R.layout.dialog_vote);
        setFinishOnTouchOutside(false);
        _bindViews();
        // Orientation is set only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        this.contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_dialog_vote(this);
        dialog_vote = this;
        this.sharedPreference = new ClsSharedPreference(this.contInst);
        // story_uuid is null if the launching intent has no such extra. In that case it is passed
        // on to the vote request as null.
        this.story_uuid = getIntent().getStringExtra("story_uuid");
        this.dbInst = new DbAdapter(this.contInst);
        this.votePresenter = new VotePresenter(this.retrofitApiInterface, this, this);
        // The text field is hidden with visibility 8, so only the rating is collected.
        this.contentEdit.setVisibility(8);
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void onFailure_logout(String str) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", 0).show();
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void onServerFailure_logout(Ser_Status_Change ser_Status_Change) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", 0).show();
    }

    @Override // garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView
    public void removeWait() {
        // Visibility 4 keeps the indicator's space in the layout, so the button reappears in the
        // same spot.
        this.loadingIndicator.setVisibility(4);
        this.submitButton.setVisibility(0);
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void removeWait_logout() {
    }

    @Override // garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView
    public void showWait() {
        this.loadingIndicator.setVisibility(0);
        this.submitButton.setVisibility(4);
    }

    @Override // garvidor.companyapp.training.Srtuctures.UnauthorizedView
    public void showWait_logout() {
    }

    public void tvSubmit() {
        // getRating returns a float and the cast truncates it, so 3.5 stars is sent as 3 and 0.5
        // stars as 0.
        submitpoint((int) this.rateBar.getRating());
    }
}
