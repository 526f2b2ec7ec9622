/*
 * Activity that sends a new product comment through AddCommentPresenter and reports the outcome
 * with toasts. It reads product_uuid from the launching intent and gets apiInterface from Dagger
 * before creating the presenter. It serves as both the TView for the submit request and the
 * UnauthorizedView for a 401. A successful store finishes the screen; any failure leaves the typed
 * text in place for another try.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Writes a comment (title and text) on the shop product "product_uuid" and closes when it is
 * stored; the comment list reloads when it comes back.
 */
public class Act_AddComment extends BaseActivity implements TView<Ser_Message_Store>, UnauthorizedView {

    /**
     * Set by the Dagger injector, so it stays non-private and is null until inject_Addcomment
     * runs.
     */
    public RetrofitApiInterface apiInterface;
    public EditText titleInput, descriptionInput;
    public TextView titleText, submitText;
    public View submitProgress;
    private AddCommentPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Taken from the intent as it stands. If the extra is missing, getStringExtra returns null and
     * that null is sent with the comment.
     */
    private String product_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        _bindViews();
        contInst = this;
        titleText.setText("ثبت نظر");
        sharedPreference = new ClsSharedPreference(contInst);
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_Addcomment(this);
        presenter = new AddCommentPresenter(apiInterface, this);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so a late reply cannot toast or finish a destroyed screen.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        titleInput = findViewById(R.id.et_title);
        descriptionInput = findViewById(R.id.et_description);
        titleText = findViewById(R.id.tv_title);
        submitText = findViewById(R.id.tv_submit);
        submitProgress = findViewById(R.id.pb_submit);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        submitText.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the text is required, and it is checked after trimming, so whitespace alone counts
        // as empty. The title may be blank.
        String description = descriptionInput.getText().toString().trim();
        if (description.length() == 0) {
            Toast.makeText(contInst, "متن نظر را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends Act_CommentProduct.TYPE_SHOP_PRODUCT_COMMENT as the comment type. When offline,
        // nothing is sent and only a toast appears.
        if (Global.NetworkConnection())
            presenter.submit(sharedPreference.get_uuid(), sharedPreference.get_api_token(), titleInput.getText().toString().trim(),
                    description, product_uuid, Act_CommentProduct.TYPE_SHOP_PRODUCT_COMMENT, this);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // While the request runs, the submit label is hidden and a progress bar takes its place.
        // INVISIBLE keeps the label's space, so the layout does not shift.
        submitText.setVisibility(View.INVISIBLE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        submitText.setVisibility(View.VISIBLE);
        submitProgress.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message_Store ser) {
        // The reply body is not inspected; a 200 status alone counts as success.
        Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onServerFailure(Ser_Message_Store ser) {
        // Non-200, non-401 replies and network errors only show a toast, and the inputs keep their
        // text.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The uuid and token for the logout request are read here, before logoutUser clears them.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // Clears the task so the splash screen becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout outcome is not shown here; these methods only satisfy UnauthorizedView.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String message) {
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
}
