/*
 * Shows the user's favourites as tabs in a right-to-left capable pager. onCreate injects the API
 * client, binds views, builds a presenter and asks it for the tab list. The presenter calls back
 * through UserFavoriteView to switch between the loading, main, no-network and retry layouts, to
 * hand over the server response and finally to create the pages. The selected page is mirrored
 * into three shared-preference flags (file, course, train), and the presenter is disposed in
 * onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_UserFavoriteTab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public class Act_User_Favorite extends AppCompatActivity implements UserFavoriteView, DefaultStaticMethodsView {

    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;

    /**
     * Filled by the inject_user_favorite call in onCreate; it must be set before the presenter is
     * built, because the presenter receives it in its constructor.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private UserFavoritePresenter userFavoritePresenter;
    public Act_User_Favorite activity;
    public ClsSharedPreference sharedPreference;

    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public LinearLayout mainLayout;

    public TextView titleText;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to the views
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorite);
        ((Global) getApplication()).getGitHubComponent().inject_user_favorite(this);
        // Views are bound after setContentView and injection and before getTabs, because getTabs
        // and the presenter callbacks change the visibility of mainLayout and the other layouts.
        _bindViews();

        activity = this;
        sharedPreference = new ClsSharedPreference(this);

        // The activity is passed three times: as UserFavoriteView for list callbacks, as
        // DefaultStaticMethodsView for logout and failure handling, and as the Activity those
        // handlers receive.
        userFavoritePresenter = new UserFavoritePresenter(retrofitApiInterface, this, this, this);

        getTabs();

        titleText.setText(R.string.Favorite);
    }

    // Looks up the views of the layout and wires the click handlers
    private void _bindViews() {
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        titleText = (TextView) findViewById(R.id.tv_title);
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        findViewById(R.id.iv_back).setOnClickListener(view -> back());
        // The connection-retry and generic retry buttons share one handler that repeats the tab
        // request.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> clicktvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> clicktvAll_tryconnection());
    }

    public void back() {
        finish();
    }


    public void clicktvAll_tryconnection() {
        getTabs();
    }

    public void getTabs() {

        // Without network the request is never started; only the no-network layout is shown, and
        // the user retries through its button.
        if (Global.NetworkConnection()) {
            userFavoritePresenter.Get_TabsFav();
        } else {
            mainLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showWait() {
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * These overrides only delegate to the interface defaults; the presenter calls them for a 401
     * reply, a non-200 reply and a transport error respectively.
     */
    @Override
    public void SetLogOut(Activity activity) {
        DefaultStaticMethodsView.super.SetLogOut(activity);
    }

    @Override
    public void onFailure(Context context) {
        DefaultStaticMethodsView.super.onFailure(context);
    }

    @Override
    public void onServerFailure(Context context) {
        DefaultStaticMethodsView.super.onServerFailure(context);
    }

    @Override
    public void OnCreateFrags(List<UserFavoriteViewPagerModel> list) {
        Adapter_UserFavoriteTab pagerAdapter = new Adapter_UserFavoriteTab(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);

        Adapter_ViewPagerUserFav viewPagerUserFav = new Adapter_ViewPagerUserFav(viewPager, activity);
        tabLayout.setUpWithAdapter(viewPagerUserFav);
        // Opens on the last page, and the flags are set to the file state whatever that page is,
        // because the listener is attached afterwards and receives no call for this initial
        // selection.
        viewPager.setCurrentItem(list.size() - 1);
        sharedPreference.setfav_file(true);
        sharedPreference.setfav_train(false);
        sharedPreference.setfav_course(false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page's uuid to the favourite flags so exactly one is true; a uuid
                // matching none of the three constants leaves the previous flags untouched.
                String uuid = pagerAdapter.getUUID(position);
                if (uuid.equals("favorite_type_file")) {
                    sharedPreference.setfav_file(true);
                    sharedPreference.setfav_train(false);
                    sharedPreference.setfav_course(false);
                } else if (uuid.equals("favorite_type_course")) {
                    sharedPreference.setfav_file(false);
                    sharedPreference.setfav_train(false);
                    sharedPreference.setfav_course(true);

                } else if (uuid.equals("favorite_type_train")) {
                    sharedPreference.setfav_file(false);
                    sharedPreference.setfav_train(true);
                    sharedPreference.setfav_course(false);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void Response(Ser_Products body) {
        // Passes the data list on so the presenter turns each item into a tab model; the result
        // comes back through OnCreateFrags.
        List<Obj_Data> data = body.getData();
        userFavoritePresenter.OnCreateOrders(data);

    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions before the activity goes away, so no callback
        // reaches the destroyed views.
        userFavoritePresenter.onDestroy();
        super.onDestroy();
    }

}
