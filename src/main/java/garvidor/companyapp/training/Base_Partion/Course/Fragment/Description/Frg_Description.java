/*
 * Loads a course through Frg_TrainingPresenter and puts its description HTML into a WebView.
 * onCreateView binds views, reads product_uuid and injects the RetrofitApiInterface through
 * Dagger, and only then builds the presenter. Four RelativeLayouts act as states (loading, main,
 * retry and no connection), switched by the view callbacks. The favorite callbacks of
 * Frg_TrainingView stay empty here. A 401 ends in a logout and a return to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Description;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingPresenter;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_TrainingView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The description of a course ("product_uuid" argument), loaded with the course and shown as HTML.
 */
public class Frg_Description extends Fragment implements Frg_TrainingView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, mainLayout;
    public WebView descriptionView;

    private Frg_TrainingPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private String product_uuid;

    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        mainLayout = v.findViewById(R.id.rlMain);
        descriptionView = v.findViewById(R.id.wv_description);
        // Both retry buttons rerun the same request. Once it starts, showWait hides the retry and
        // no-connection layouts again.
        v.findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_description, container, false);
        _bindViews(v);
        sharedPreference = new ClsSharedPreference(getActivity());
        if (getArguments() != null)
            product_uuid = getArguments().getString("product_uuid");
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_description(this);
        presenter = new Frg_TrainingPresenter(retrofitApiInterface, this, getActivity(), this);
        initi_list();
        return v;
    }

    private void initi_list() {
        // When offline, this only reveals the no-connection layout, and no request goes out until
        // a retry button is tapped. The numeric arguments pass straight to the presenter.
        if (Global.NetworkConnection())
            presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, "", 1, 2, 0);
        else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        // The main layout is shown even when the answer is a failure. onFailure and
        // onServerFailure then show the retry layout alongside it.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter's message is not displayed; a fixed error string is toasted instead.
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products_Single response) {
        // With a null base URL the HTML loads without a base, so relative links and images in it
        // do not resolve.
        descriptionView.loadDataWithBaseURL(null, response.getData().getInformation().getDescription(), "text/html", "UTF-8", null);
    }

    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request and leaves at once without waiting for it. When the answer
        // arrives, the logout callbacks below call goSplash again.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        goSplash();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Every logout outcome, success or failure, ends the same way, so the local user is logged
        // out even when the server call fails.
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        goSplash();
    }

    private void goSplash() {
        // Returns when the fragment is already detached, for example when the logout answer
        // arrives after the first goSplash closed the activity.
        if (getActivity() == null) return;
        sharedPreference.logoutUser();
        Intent n = new Intent(getActivity(), Splash.class);
        // NEW_TASK with CLEAR_TASK makes Splash the only screen of a fresh task, so Back cannot
        // return to this course.
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(n);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // presenter.onDestroy runs first, while the layouts bound in _bindViews still exist.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
