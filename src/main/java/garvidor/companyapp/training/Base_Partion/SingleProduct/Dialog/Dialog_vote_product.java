/*
 * Activity shown as a full-window dialog where the user sets a star rating and submits it through
 * VoteProductPresenter. onCreate binds the views and reads the product and starting rate from the
 * Intent. It then injects the API interface and only after that builds the presenter, which
 * reports back through the TView and UnauthorizedView methods here. A 401 reply leads to
 * SetLogOut, which sends the logout call, clears the stored session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Rating dialog of a shop product ("product_uuid"); it starts at the current rate ("point").
 * A stored vote sets the point flag, so the product page reloads its rate when it comes back.
 */
public class Dialog_vote_product extends AppCompatActivity implements TView<Ser_Status_Change>, UnauthorizedView {

    public RetrofitApiInterface retrofitApiInterface;
    public AVLoadingIndicatorView AVLoading;
    public RatingBar rateBar;
    public TextView tvSubmit;
    public EditText edtContent;
    private ClsSharedPreference sharedPreference;
    private VoteProductPresenter presenter;
    private Context contInst;
    private String product_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so every view this activity inflates passes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.dialog_vote_product);
        // Touches outside the window do not close it; it closes only through the back view, a
        // stored vote or a logout.
        setFinishOnTouchOutside(false);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        product_uuid = getIntent().getStringExtra("product_uuid");
        // Read as an int, so the bar starts on a whole star. An absent extra gives 0 stars, and an
        // absent product_uuid gives null.
        rateBar.setRating(getIntent().getIntExtra("point", 0));
        // The rate call carries no text, so the comment box stays hidden.
        edtContent.setVisibility(View.GONE);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_voteproduct(this);
        // Built only after injection has filled retrofitApiInterface; this activity serves as both
        // the per-call view and the 401 handler.
        presenter = new VoteProductPresenter(retrofitApiInterface, this);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending calls before the activity is torn down, so no reply reaches its views
        // afterward.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        rateBar = (RatingBar) findViewById(R.id.rateBar);
        AVLoading = (AVLoadingIndicatorView) findViewById(R.id.AVLoading);
        edtContent = (EditText) findViewById(R.id.edtContent);
        tvSubmit.setOnClickListener(v -> tvSubmit());
        findViewById(R.id.ivBack).setOnClickListener(this::back);
    }

    /**
     * Sends the bar's current float rating, for example 3.5 if the bar allows half steps. With no
     * connection only a toast appears and nothing is sent.
     */
    public void tvSubmit() {
        if (Global.NetworkConnection())
            presenter.productVote(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, rateBar.getRating(), this);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showWait() {
        // INVISIBLE hides the button but keeps its space in the layout, and it cannot be tapped
        // again while a call runs.
        AVLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Status_Change ser) {
        // A false status keeps the dialog open and shows the server's message so the user can try
        // again.
        if (ser.isStatus()) {
            sharedPreference.set_point(true);
            Toast.makeText(contInst, "نظر شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(contInst, ser.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure(Ser_Status_Change ser) {
        // The body is ignored; a fixed error string is shown for any code other than 200 or 401.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        // The exception message is dropped in favour of a fixed string.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request receives the uuid and token first and logoutUser runs afterward, so
        // the request carries the values held before that.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
        // return to a screen of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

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
