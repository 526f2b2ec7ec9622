/*
 * Loads one training through Frg_TrainingPercentPresenter and shows it. initi_list requests the
 * training, Response fills the header and bookmark icon and passes the price on to the presenter,
 * and OnCreateFrags wires the fragments it receives into the pager. The fragment is also the
 * presenter's view for the bookmark toggle and for logout when the session is rejected. The four
 * RelativeLayouts are screen states (no network, loading, retry, content) switched by the wait and
 * failure callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A training's page when learning percentages are on: the training's title, percent and bookmark,
 * and its courses in three tabs (completed, in progress, all), each a Frg_Training_Type.
 */
public class Frg_Training_Percent extends Fragment implements Frg_TrainingPercentView, UnauthorizedView {

    /**
     * Filled by the component call in onCreateView and null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, mainLayout;
    public TextView titleText, percentText;
    public ImageView favIcon;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    private Frg_TrainingPercentPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private String product_uuid;
    /**
     * Holds the last bookmark value reported by the server; 1 shows as bookmarked, and any other
     * value shows as not bookmarked.
     */
    private int bookmark;

    /**
     * Must be called before onCreateView, which starts the first request with this id.
     */
    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    /**
     * The retry and try-connection buttons share one handler, so both simply repeat the first
     * request.
     */
    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        loadingLayout = v.findViewById(R.id.rlLoading);
        retryLayout = v.findViewById(R.id.rlRetry);
        mainLayout = v.findViewById(R.id.rlMain);
        titleText = v.findViewById(R.id.tv_title);
        percentText = v.findViewById(R.id.tv_percent);
        favIcon = v.findViewById(R.id.iv_fav);
        tabLayout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.view_pager);
        favIcon.setOnClickListener(this::onFavClicked);
        v.findViewById(R.id.tvRetry).setOnClickListener(this::onRetryClicked);
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::onRetryClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_training_percent, container, false);
        _bindViews(v);
        sharedPreference = new ClsSharedPreference(getActivity());
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info_percent(this);
        // The injection above must come first, because the presenter receives retrofitApiInterface
        // here. The views are bound earlier still, so the callbacks have targets.
        presenter = new Frg_TrainingPercentPresenter(retrofitApiInterface, this, getActivity(), this);
        // Loading starts at once, which is why product_uuid has to be set before the view is
        // created.
        initi_list();
        return v;
    }

    private void initi_list() {
        // When offline no request is sent and only the no-network screen appears; showWait hides
        // it again once a retry gets through.
        if (Global.NetworkConnection()) {
            presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 2, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onRetryClicked(View v) {
        initi_list();
    }

    private void onFavClicked(View v) {
        // Logged-out users get a toast, and no request is sent.
        if (!sharedPreference.isLoggedIn()) {
            Toast.makeText(getActivity(), "برای استفاده ابتدا وارد حساب کاربری شوید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries no desired state; the new state arrives in Favorite_Store.
        if (Global.NetworkConnection())
            presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
        else
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> list) {
        // Tab i lists the courses of learning status i: completed, in progress, all.
        for (int i = 0; i < list.size(); i++)
            ((Frg_Training_Type) list.get(i).getFragment()).set_type(product_uuid, i);
        // The child fragment manager is used because the pages live inside this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance held in the list, so set_type above has already given
                // it its training and status before its view is created.
                return list.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).getTitle();
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showWait() {
        // Hides every other screen, so only the loading screen shows while the training loads.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Does not touch the retry screen; only the next showWait hides it.
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry screen's button calls initi_list again.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products_Single response) {
        // Expects the reply to carry both data and information.
        Ser_Products_Single.Obj_Information information = response.getData().getInformation();
        titleText.setText(information.getTitle());
        // The percent is shown with a sign appended; for example, 45 becomes 45%.
        percentText.setText(information.getPercent() + "%");
        bookmark = information.getBookmark();
        // For example, bookmark 1 shows the red icon and 0 shows the gray one.
        favIcon.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
        // Only this host activity gets the title and slider; under any other activity that step is
        // skipped.
        if (getActivity() instanceof Act_Training_Single_Percent)
            ((Act_Training_Single_Percent) getActivity()).set_slider(information.getTitle(), information.getSlider());
        // The tabs are not built here; their list arrives later through OnCreateFrags.
        presenter.OnCreateOrders(0, "", information.getPrice());
    }

    /**
     * The bookmark call shows no loading state; the icon simply changes when the reply comes.
     */
    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        // The icon keeps its previous state, because bookmark changes only on a successful reply.
        Toast.makeText(getActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        Toast.makeText(getActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
        // The server's value replaces the local one, so the icon follows the server.
        bookmark = response.getBookmark();
        favIcon.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
    }

    @Override
    public void SetLogOut() {
        // Runs when the session is rejected: the logout request is sent and the user goes to the
        // splash at once, without waiting for the reply.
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
        // Every logout outcome ends on the splash, so a failed logout never keeps the user here.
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
        // Skips the redirect for callbacks that arrive after the fragment has left its activity.
        if (getActivity() == null) return;
        // Clears the stored session before leaving, so the splash starts logged out.
        sharedPreference.logoutUser();
        Intent n = new Intent(getActivity(), Splash.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // page.
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(n);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before super runs, while the views that its callbacks touch still
        // exist.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
