/*
 * Loads one support question with its answers and lets the user add a reply. onCreate injects
 * dependencies, builds SupportSinglePresenter and calls getData. The result arrives through the
 * SupportSingleView callbacks and fills the header texts and the answer list. reply() sets a flag
 * before opening the reply screen, and onResume uses it to reload only after such a trip. Three
 * overlay layouts show the loading, no-connection and retry states. A 401 leads to SetLogOut,
 * which clears the session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.Adapter_HomeWork_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * One support question ("question_uuid"): its text and date, and the conversation of answers
 * (the user's and the support team's, with their files). The reply button opens Act_SelectType in
 * support mode for this question; the conversation reloads when the screen shows again.
 */
public class Act_Support_Single extends BaseActivity implements SupportSingleView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public TextView titleText, questionTitleText, descriptionText, dateText;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Adapter_HomeWork_Answer adapter;
    /**
     * This is the list handed to the adapter in onCreate; Response clears and refills it, then
     * notifies the adapter.
     */
    private final List<Obj_Answers> listinfo = new ArrayList<>();
    private SupportSinglePresenter presenter;
    private String question_uuid;
    /**
     * True from the reply tap until the next onResume, which then reloads the conversation once.
     */
    private boolean replyOpened;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_single);
        contInst = this;
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_support_single(this);
        sharedPreference = new ClsSharedPreference(contInst);
        presenter = new SupportSinglePresenter(retrofitApiInterface, this, this);
        // Sent unchanged to the server and to the reply screen; if the extra is missing it stays
        // null.
        question_uuid = getIntent().getStringExtra("question_uuid");
        titleText.setText("پشتیبانی");

        adapter = new Adapter_HomeWork_Answer(contInst);
        adapter.setData(listinfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag keeps the first onResume after onCreate from loading a second time, since
        // onCreate has already called getData.
        if (replyOpened) {
            replyOpened = false;
            getData();
        }
    }

    private void _bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        questionTitleText = (TextView) findViewById(R.id.tv_question_title);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        dateText = (TextView) findViewById(R.id.tv_date);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The no-connection and retry layouts both just call getData again.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getData());
        findViewById(R.id.tvRetry).setOnClickListener(v -> getData());
        findViewById(R.id.tv_add_conversation).setOnClickListener(v -> reply());
    }

    private void reply() {
        replyOpened = true;
        Intent intent = new Intent(contInst, Act_SelectType.class);
        intent.putExtra("is_support", true);
        intent.putExtra("question_uuid", question_uuid);
        startActivity(intent);
    }

    /**
     * When offline, shows noWifiLayout and makes no request. Online, hides it and asks for page 1
     * with device_os 0.
     */
    private void getData() {
        if (!Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.VISIBLE);
            return;
        }
        noWifiLayout.setVisibility(View.GONE);
        presenter.GetSingle(sharedPreference.get_uuid(), sharedPreference.get_api_token(), question_uuid, 1, 0);
    }

    @Override
    public void showWait() {
        // Hiding the retry layout first means a new attempt clears any earlier failure state while
        // loading is shown.
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message_Detail response) {
        // The header comes from the question itself and the list from its answers. A null answers
        // list leaves the conversation empty rather than keeping the old one.
        Obj_Message question = response.getData();
        questionTitleText.setText(question.getTitle());
        descriptionText.setText(question.getDescription());
        dateText.setText(question.getDate());
        // Clearing before addAll stops a reload after a reply from showing each earlier answer
        // twice.
        listinfo.clear();
        if (question.getAnswers() != null) {
            listinfo.addAll(question.getAnswers());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerFailure(Ser_Message_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Both failure paths show retryLayout, whose tvRetry button calls getData.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // CLEAR_TASK with NEW_TASK drops all activities of the task, so back cannot return to this
        // screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout with the stored credentials before logoutAndRedirect clears them. The
        // logout callbacks below are empty, so nothing waits for the answer.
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
        // Disposes the presenter's requests before the activity goes away, so no callback touches
        // its views.
        presenter.onDestroy();
        super.onDestroy();
    }
}
