/*
 * Lists trainings page by page under a horizontal row of categories. It starts from the
 * "category_uuid" extra, or from all trainings when that extra is absent, and an optional "title"
 * extra replaces the header. Every load goes through AllTrainPresenter.Get_List with the stored
 * token and uuid, and each reply arrives in Get_List_Files, which fills the category row once and
 * appends products. A category tap swaps category_uuid and reloads from page one, while the page
 * counter and mHaveMoreDataToLoad drive the endless-scroll listener. A 401 logs out and returns to
 * Splash, and onDestroy disposes the presenter's requests.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * All trainings, or those of the "category_uuid" extra: a row of categories over the paged list
 * of trainings; a category tap lists that category's trainings. The training twin of
 * Act_List_All_Shop.
 */
public class Act_List_All_Train extends AppCompatActivity implements AllTrainView, Adapter_ProductTrains_Category.onClickListener {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RecyclerView categoriesRecycler;
    public RecyclerView trainsRecycler;
    public LinearLayout mainLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public TextView noTrainsView;
    public TextView titleView;

    private Context context;
    private ClsSharedPreference sharedPreference;
    private AllTrainPresenter allTrainPresenter;
    private Adapter_TrainsProduct_All adapterTrains;
    private Adapter_ProductTrains_Category adapterCategories;
    /**
     * Filled only from the first reply that carries parents and never cleared, so the row survives
     * category switches.
     */
    private List<Obj_Category> categories;
    private List<Obj_Data> products;
    private LinearLayoutManager layoutManagerProducts;
    private String category_uuid;
    /**
     * Page last requested; showWait shows the full loading layout only while it is 1.
     */
    private int current_paging = 1;
    /**
     * Set from each reply. A false value also marks the next reply as a first page, which gets a
     * fresh adapter instead of a change notice.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        mainLayout = findViewById(R.id.ll_main);
        retryLayout = findViewById(R.id.rlRetry);
        titleView = findViewById(R.id.tv_title);
        categoriesRecycler = findViewById(R.id.recycler_categories);
        trainsRecycler = findViewById(R.id.recycler_Train_Product);
        noTrainsView = findViewById(R.id.tvNoitemTrains);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> loadProducts());
        findViewById(R.id.tvRetry).setOnClickListener(v -> loadProducts());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(context);
        titleView.setText(R.string.trainlist);
        ((Global) getApplication()).getGitHubComponent().inject_alltrain_list(this);
        allTrainPresenter = new AllTrainPresenter(retrofitApiInterface, this);
        String title = getIntent().getStringExtra("title");
        if (title != null)
            titleView.setText(title);
        category_uuid = getIntent().getStringExtra("category_uuid");
        // With no category chosen, the request sends an empty uuid.
        if (category_uuid == null)
            category_uuid = "";

        products = new ArrayList<>();
        categories = new ArrayList<>();
        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context, "train", "");
        layoutManagerProducts = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A one-row grid laid out horizontally, using the app's right-to-left grid manager.
        categoriesRecycler.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        trainsRecycler.setLayoutManager(layoutManagerProducts);
        // Added once here, unlike the load itself, so retries and category switches reuse the same
        // listener.
        trainsRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerProducts) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    // Example: with a page size of 10, a first reply of 10 items sets the flag,
                    // and the end of the list requests page 2 of the same category_uuid.
                    allTrainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
                }
            }
        });
        loadProducts();
    }

    private void loadProducts() {
        // Only with a connection are the counters reset and page 1 requested. Otherwise the
        // no-network layout is shown, and its button retries here.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            // The list is emptied before the request, but the adapter is not told until the reply
            // arrives.
            products.clear();
            allTrainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);
        } else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_List_Files(Ser_AllTrainsProducts_Model data) {
        // The category row comes with the first page and is kept while categories are switched.
        if (categories.isEmpty() && data.getParents() != null && !data.getParents().isEmpty()) {
            categories.addAll(data.getParents());
            adapterCategories.setData(categories, 0);
            categoriesRecycler.setAdapter(adapterCategories);
        }
        // Hidden until a reply with a non-empty parents list arrives, and shown from then on.
        categoriesRecycler.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        products.addAll(data.getData());
        adapterTrains.setData(products);
        noTrainsView.setVisibility(products.size() == 0 ? View.VISIBLE : View.GONE);
        // The flag still holds the previous reply's value here. It is false for page 1 because
        // loadProducts resets it, so the adapter is attached fresh; it is true when a later page
        // is appended, so only a change notice is needed.
        if (!mHaveMoreDataToLoad)
            trainsRecycler.setAdapter(adapterTrains);
        else
            adapterTrains.notifyDataSetChanged();
        mHaveMoreDataToLoad = data.getData().size() == data.getMeta().getPerPage();
    }

    @Override
    public void onItemClick(String action, int position) {
        // The tapped category replaces the current filter and the list restarts from page 1; the
        // category row itself is kept and only redrawn.
        category_uuid = categories.get(position).getUuid();
        loadProducts();
        adapterCategories.notifyDataSetChanged();
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Later pages load behind the visible list; only the first page shows the loading layout.
        loadingLayout.setVisibility(current_paging == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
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

    @Override
    public void SetLogOut() {
        // The logout request is sent, and the session is cleared and Splash opened without waiting
        // for its reply.
        allTrainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        goSplash();
    }

    /**
     * Shared end of every logout path: clears the stored session, starts Splash as the root of a
     * new, cleared task and finishes this activity.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the activity goes, so no reply reaches its views
        // afterwards.
        allTrainPresenter.onDestroy();
        super.onDestroy();
    }
}
