/*
 * Hosts a two-tab subscription screen, with a products list and a plans list in an RtlViewPager,
 * and loads each tab's data through SharedTrainPresenter. onCreate reads the type_param,
 * product_uuid and category_uuid extras, injects retrofitApi, builds the presenter and sets up the
 * tabs. Results come back through the SharedTrainView methods, which the activity forwards to the
 * matching fragment: unsuffixed ones go to the plan fragment and the Products ones go to the
 * products fragment. The plan request starts when the plan fragment reports that it is ready. A
 * 401 on either request ends in a local logout and a restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Shared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterSharedTab;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterViewPagerShared;
import garvidor.companyapp.training.Base_Partion.Shared.fragment.Frg_SharedPlan;
import garvidor.companyapp.training.Base_Partion.Shared.fragment.Frg_SharedProducts;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;
import garvidor.companyapp.training.Base_Partion.Shared.model.SharedTabModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Shared_Train extends AppCompatActivity implements
        SharedTrainView,
        UnauthorizedView,
        Frg_SharedPlan.SharedPlanListener,
        Frg_SharedProducts.SharedProductsListener {

    public TextView titleView;
    public RecyclerTabLayout tabLayout;
    public RtlViewPager viewPager;

    @Inject
    public RetrofitApiInterface retrofitApi;

    private Context context;
    private SharedTrainPresenter sharedPresenter;
    private ClsSharedPreference sharedPreference;

    private Frg_SharedPlan frgSharedPlan;
    private Frg_SharedProducts frgSharedProducts;

    private String type_param;
    private String product_uuid;
    private String category_uuid;
    /**
     * Only a successful products response sets this, so after a failed load the products can still
     * be requested by selecting their tab again or pressing retry.
     */
    private boolean isProductsLoaded = false;

    private void _bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        findViewById(R.id.iv_back).setOnClickListener(view -> handleBackClick(view));
    }

    private void handleBackClick(View view) {
        Back();
    }

    public static void onBackButtonClick(Act_Shared_Train instance, View view) {
        instance.handleBackClick(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_train);
        _bindViews();

        context = this;
        // getStringExtra returns null for a missing extra; category_uuid is sent unchanged with
        // both the plan and the products requests.
        type_param = getIntent().getStringExtra("type_param");
        product_uuid = getIntent().getStringExtra("product_uuid");
        category_uuid = getIntent().getStringExtra("category_uuid");

        sharedPreference = new ClsSharedPreference(context);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_shared_train(this);
        // The injection call just above fills retrofitApi, so it must run first or the presenter
        // would receive null. The activity is passed twice, once as the logout view and once as
        // the data view.
        sharedPresenter = new SharedTrainPresenter(retrofitApi, this, this);

        titleView.setText("اشتراک ویژه");

        setupTabs();
        // The plan is loaded once Frg_SharedPlan calls onPlanFragmentReady()

    }

    private void setupTabs() {
        frgSharedPlan = Frg_SharedPlan.newInstance(false);
        frgSharedProducts = Frg_SharedProducts.newInstance();

        // The tab order fixes the pager indices used below: 0 is products and 1 is plans.
        ArrayList<SharedTabModel> tabModels = new ArrayList<>();
        tabModels.add(new SharedTabModel("محصولات اشتراکی", frgSharedProducts));
        tabModels.add(new SharedTabModel("پلن\u200cهای اشتراک", frgSharedPlan));

        AdapterSharedTab adapter = new AdapterSharedTab(getSupportFragmentManager(), tabModels);
        viewPager.setAdapter(adapter);


        // The tab strip is driven by a separate adapter built around the same viewPager.
        tabLayout.setUpWithAdapter(new AdapterViewPagerShared(viewPager, context));


        // The screen opens on the plans tab, so no products request is made until a later trigger.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {

                    // Selecting the products tab requests them only if no successful load has
                    // happened yet and the fragment reports its view as created; in every other
                    // case the selection does nothing.
                    if (!isProductsLoaded && frgSharedProducts != null && frgSharedProducts.isViewCreated()) {
                        loadSharedProducts();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Without a connection only a toast appears: no request is sent and the products fragment gets
     * no wait or failure callback.
     */
    public void loadSharedProducts() {
        if (Global.NetworkConnection()) {
            sharedPresenter.getSharedProducts(sharedPreference.get_uuid(), sharedPreference.get_api_token(), category_uuid, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    public void Back() {
        finish();
    }

    @Override
    public void Responce(SerSharedTrain m) {
        if (frgSharedPlan != null) {
            frgSharedPlan.setResponse(m);
        }
    }

    @Override
    public void ResponceProducts(Ser_Products m) {
        isProductsLoaded = true;
        if (frgSharedProducts != null) {
            frgSharedProducts.setResponse(m);
        }
    }

    /**
     * The failure message and the server body are dropped here; the fragments are told only which
     * kind of failure happened.
     */
    @Override
    public void onFailure(String message) {
        if (frgSharedPlan != null) {
            frgSharedPlan.onFailure();
        }
    }

    @Override
    public void onFailureProducts(String message) {
        if (frgSharedProducts != null) {
            frgSharedProducts.onFailure();
        }
    }

    @Override
    public void onServerFailure(SerSharedTrain m) {
        if (frgSharedPlan != null) {
            frgSharedPlan.onServerFailure();
        }
    }

    @Override
    public void onServerFailureProducts(Ser_Products m) {
        if (frgSharedProducts != null) {
            frgSharedProducts.onServerFailure();
        }
    }

    @Override
    public void showWait() {
        if (frgSharedPlan != null) {
            frgSharedPlan.showWait();
        }
    }

    @Override
    public void showWaitProducts() {
        if (frgSharedProducts != null) {
            frgSharedProducts.showWait();
        }
    }

    @Override
    public void removeWait() {
        if (frgSharedPlan != null) {
            frgSharedPlan.removeWait();
        }
    }

    @Override
    public void removeWaitProducts() {
        if (frgSharedProducts != null) {
            frgSharedProducts.removeWait();
        }
    }

    /**
     * Clears the stored session, starts Splash as the root of a new task with every existing
     * activity cleared, shows a toast and finishes this activity.
     */
    private void logoutAndRedirect() {
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The presenter calls this on a 401. The server logout is sent without waiting for its result
     * and the local logout follows at once; each logout callback below also ends in the same local
     * logout.
     */
    @Override
    public void SetLogOut() {
        sharedPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId(context), Global.getMacAddr(), 0);
        logoutAndRedirect();
    }

    /**
     * The logout request shows no progress on this screen.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change m) {
        logoutAndRedirect();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutAndRedirect();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change m) {
        logoutAndRedirect();
    }

    /**
     * This is the only first-time trigger for the plan request; onRetryClicked repeats it.
     */
    @Override
    public void onPlanFragmentReady() {
        loadSharedPlan();
    }

    /**
     * Starts a products load from the fragment's ready callback only while the pager's current
     * item is 1 and no successful load has happened yet.
     */
    @Override
    public void onProductsFragmentReady() {
        if (viewPager.getCurrentItem() == 1 && !isProductsLoaded) {
            loadSharedProducts();
        }
    }

    @Override
    public void onRetryClicked() {
        loadSharedPlan();
    }

    @Override
    public void onRetryProductsClicked() {
        loadSharedProducts();
    }

    public void loadSharedPlan() {
        if (Global.NetworkConnection()) {
            sharedPresenter.getSharedPlan(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(), category_uuid, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through its
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * These getters expose the intent extras that onCreate read.
     */
    @Override
    public String getCatUuid() {
        return category_uuid;
    }

    @Override
    public String getProductUuid() {
        return product_uuid;
    }

    @Override
    public String getTypeParam() {
        return type_param;
    }

    /**
     * Disposing the presenter's subscriptions first stops any pending response from calling back
     * into this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        sharedPresenter.onDestroy();
        super.onDestroy();
    }
}
