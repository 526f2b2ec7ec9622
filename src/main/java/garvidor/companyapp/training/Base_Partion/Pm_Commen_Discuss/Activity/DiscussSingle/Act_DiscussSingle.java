/*
 * Loads one discussion question when the screen opens and lets the user vote on it. onCreate
 * injects the Retrofit interface, builds the presenter with this activity as both its view and its
 * unauthorized view, reads message_uuid and calls getData. Response fills in the question, author,
 * date, vote counts and answer block. Like and dislike go through separate presenter calls with
 * separate callbacks, but both end in showVote, which shows the counts the server returns. An
 * unauthorized reply reaches SetLogOut, which sends a logout and returns to Splash without waiting
 * for its result.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One course question ("message_uuid"): its title, text, author, date and votes, and the
 * teacher's answer when there is one. Like and dislike store a vote on the question (value_type 2)
 * and show the new counts.
 */
public class Act_DiscussSingle extends BaseActivity implements DiscussSingleView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitInterface;

    public TextView titleText, questionTitleText, descriptionText, nameText, dateText;
    public TextView likeText, dislikeText, answerText, answerNameText, noAnswerText;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    /**
     * Held as plain Views, since only their visibility is changed.
     */
    public View mainLayout, answerLayout;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DiscussSinglePresenter presenter;
    private String message_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_single);
        contInst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_single_question(this);
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new DiscussSinglePresenter(retrofitInterface, this, this);
        // Read before getData, which sends this id with the request.
        message_uuid = getIntent().getStringExtra("message_uuid");
        titleText.setText(R.string.user_quesion);
        getData();
    }

    private void _bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        questionTitleText = (TextView) findViewById(R.id.tv_question_title);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        nameText = (TextView) findViewById(R.id.tv_name);
        dateText = (TextView) findViewById(R.id.tv_date);
        likeText = (TextView) findViewById(R.id.tv_like);
        dislikeText = (TextView) findViewById(R.id.tv_dislike);
        answerLayout = findViewById(R.id.ll_answer);
        answerText = (TextView) findViewById(R.id.tv_answer);
        answerNameText = (TextView) findViewById(R.id.tv_answer_name);
        noAnswerText = (TextView) findViewById(R.id.tv_no_answer);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        mainLayout = findViewById(R.id.rlMain);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getData());
        findViewById(R.id.tvRetry).setOnClickListener(v -> getData());
        likeText.setOnClickListener(v -> vote(1));
        dislikeText.setOnClickListener(v -> vote(-1));
    }

    private void getData() {
        // Offline, the no-network layout is shown and its button calls getData again.
        if (Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.GONE);
            presenter.GetSingleData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message_uuid, 1, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * value is 1 for a like and -1 for a dislike. Both send value_type 2 and the message id; only
     * the presenter call, and so the callback, differs.
     */
    private void vote(int value) {
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (value == 1) {
            presenter.submit_vote(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, value, 0);
        } else {
            presenter.submit_dislike(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, message_uuid, value, 0);
        }
    }

    @Override
    public void Response(Ser_Message_Deatil_Disscuss response) {
        Obj_Message_Discuss data = response.getData();
        questionTitleText.setText(data.getTitle());
        descriptionText.setText(data.getDescription());
        // With no user object, the name view keeps the text it had.
        if (data.getUser() != null) {
            nameText.setText(data.getUser().getName() + " " + data.getUser().getFamily());
        }
        dateText.setText(data.getCreated_at());
        // Concatenating with "" turns the count into a String; a number passed straight to setText
        // would be taken as a string resource id.
        likeText.setText(data.getLikes_count() + "");
        dislikeText.setText(data.getDisLikes_count() + "");
        Obj_Answers answer = data.getAnswer();
        // Either the answer block or the no-answer text is visible, never both.
        if (answer != null) {
            answerLayout.setVisibility(View.VISIBLE);
            noAnswerText.setVisibility(View.GONE);
            answerText.setText(answer.getDescription());
            answerNameText.setText(answer.getFull_name());
        } else {
            answerLayout.setVisibility(View.GONE);
            noAnswerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the counts from the vote reply instead of changing the displayed numbers locally.
     */
    private void showVote(Ser_Vote response) {
        likeText.setText(response.getLikes_count() + "");
        dislikeText.setText(response.getDisLikes_count() + "");
    }

    @Override
    public void showWait() {
        // While loading, the retry and main layouts are hidden and only the loader is shown.
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // retryLayout is left as the failure callbacks set it.
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Deatil_Disscuss response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void submit_vote(Ser_Vote response) {
        showVote(response);
    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {
        // A failed vote leaves the displayed counts unchanged.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_dislike() {
    }

    @Override
    public void removeWait_dislike() {
    }

    @Override
    public void submit_dislike(Ser_Vote response) {
        showVote(response);
    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the session and restarts at Splash at once.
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
        // The presenter is told the view is going away before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
