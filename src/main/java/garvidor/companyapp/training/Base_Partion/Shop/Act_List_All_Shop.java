/*
 * Lists shop products beneath a horizontal strip of categories, loading both page by page through
 * All_ShopPresenter. The intent extra "action" selects the mode. With "single_category", only the
 * products of the uuid in "product_uuid" load and the category UI is hidden. Otherwise categories
 * load first, the first category response loads products for the first category, and tapping a
 * category clears the products and reloads. Presenter callbacks append each page and switch the
 * loading, no-network and retry layouts. The logout callbacks clear the stored session and restart
 * at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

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
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Shop extends AppCompatActivity implements All_ShopView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {

    //region variable
    public static Adapter_TrainsProduct_All adapterTrains;
    private Adapter_ProductTrains_Category adapterCategories;
    private All_ShopPresenter all_shopPresenter;
    private List<Obj_Category> categories;
    private Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Filled by the inject_allshop_list call in onCreate, which runs before the presenter is
     * constructed with it.
     */
    public RetrofitApiInterface apiInterface;
    private LinearLayoutManager layoutManagerProducts;
    private Global.RtlGridLayoutManager layoutManagerCategories;
    private List<Obj_Data> products;
    /**
     * Page counter for product paging; category paging uses category_paging.
     */
    private int current_paging = 1;
    private int category_paging = 1;
    /**
     * Shared by category and product paging. It becomes true when a page returns exactly perPage
     * items, and the response handlers also use it to choose between attaching adapters and
     * notifying them.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Lets only the first category response after initi_list trigger loading products for the
     * first category.
     */
    private boolean first_loading=true;
    private int categoryClickedPosition=0;
    /**
     * Once a category has been tapped, Get_List_Files stops re-attaching the category adapter.
     */
    private boolean categoryClicked=false;
    private String category_uuid;
    //endregion

    //region bind
    public RecyclerView categoriesRecycler;
    public RecyclerView trainsRecycler;
    public LinearLayout mainLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout noWifiMainLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout loadingMainLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout retryMainLayout;
    public TextView noTrainsView;
    public TextView titleView;
    public TextView subCategoryView;
    public TextView titleCategoryView;
    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiMainLayout = findViewById(R.id.rlNoWif_main);
        loadingMainLayout = findViewById(R.id.rlLoading_main);
        mainLayout = findViewById(R.id.ll_main);
        retryLayout = findViewById(R.id.rlRetry);
        retryMainLayout = findViewById(R.id.rlRetry_main);
        titleView = findViewById(R.id.tv_title);
        categoriesRecycler = findViewById(R.id.recycler_categories);
        TextView noItemCategoriesView= findViewById(R.id.tvNoitemCategories);
        trainsRecycler = findViewById(R.id.recycler_Train_Product);
        noTrainsView = findViewById(R.id.tvNoitemTrains);
        subCategoryView= findViewById(R.id.tv_subCategory);
        titleCategoryView= findViewById(R.id.tvTitleCategory);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClicked(v));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> onTryConnectionClicked(v));
        findViewById(R.id.tvRetry).setOnClickListener(v -> onRetryClicked(v));
        findViewById(R.id.tvAll_tryconnection_main).setOnClickListener(v -> onTryConnectionMainClicked(v));
        findViewById(R.id.tvRetry_main).setOnClickListener(v -> onRetryMainClicked(v));

    }
    //endregion

    //region onCrate
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);

        context = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(context);
        titleView.setText(R.string.shop);
        subCategoryView.setText("محصولات");
        noTrainsView.setText("محصولی یافت نشد");
        ((Global) getApplication()).getGitHubComponent().inject_allshop_list(Act_List_All_Shop.this);
        // This activity serves as both the view and the unauthorized view for the presenter.
        all_shopPresenter = new All_ShopPresenter(apiInterface, this, this);
        // Must run before initi_list or loadProducts, which use the lists, adapters and layout
        // managers created here.
        create_adapter();
        String title = getIntent().getStringExtra("title");
        // A title passed in the intent replaces the default shop title.
        if (title != null)
            titleView.setText(title);

        String action = getIntent().getStringExtra("action");
        String product_uuid = getIntent().getStringExtra("product_uuid");
        // A missing uuid becomes an empty string, so the presenter never receives null.
        if(product_uuid==null){
            product_uuid="";
        }
        // Single-category mode skips category loading entirely and hides the category title,
        // subtitle and strip.
        if (action != null && action.equals("single_category")) {


            category_uuid = product_uuid;
            loadProducts(category_uuid);
            titleCategoryView.setVisibility(View.GONE);
            subCategoryView.setVisibility(View.GONE);
            categoriesRecycler.setVisibility(View.GONE);
        } else {
            initi_list();
        }
    }
    //endregion

    //region create_adapter
    private void create_adapter() {
        // The adapters are not attached to the recyclers here; the response handlers attach them
        // when the first page arrives.
        products=new ArrayList<>();
        categories = new ArrayList<>();
        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context, "product","");
        // A one-row horizontal grid, so categories scroll sideways.
        layoutManagerCategories = new Global.RtlGridLayoutManager(context, 1,GridLayoutManager.HORIZONTAL, false);
        layoutManagerProducts = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        categoriesRecycler.setHasFixedSize(true);
        categoriesRecycler.setNestedScrollingEnabled(true);
        categoriesRecycler.setLayoutManager(layoutManagerCategories);
        trainsRecycler.setHasFixedSize(true);
        trainsRecycler.setNestedScrollingEnabled(true);
        trainsRecycler.setLayoutManager(layoutManagerProducts);

    }
    //endregion

    //region initi_list
    private void initi_list() {
        // Without a network connection, only the main no-network layout is shown and nothing is
        // requested.
        if (Global.NetworkConnection()) {
            if (categories.size() > 0)
                categories.clear();

            if (products.size() > 0)
                products.clear();

            // The full reset makes a retry start over: page 1 for both lists, an empty product
            // list, and first_loading set again so products for the first category are fetched
            // once more.
            current_paging = 1;
            category_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading=true;
            all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", category_paging, 0);
            // Earlier scroll listeners are removed first, so a retry leaves only one attached.
            categoriesRecycler.clearOnScrollListeners();
            categoriesRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerCategories) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page number advances only when another page is requested.
                    if (mHaveMoreDataToLoad) {
                        category_paging++;
                        all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", category_paging, 0);
                    }

                }
            });
        } else
            noWifiMainLayout.setVisibility(View.VISIBLE);

    }
    //endregion

    //region loadProducts

    public final void loadProducts(String category_uuid){
        if(Global.NetworkConnection()) {
            // Resetting to page 1 also makes showWait show the product loading layout, and
            // mHaveMoreDataToLoad false makes Get_List_Files re-attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);

            // Like the category listener, earlier listeners are removed first, so only the
            // current category_uuid keeps a listener.
            trainsRecycler.clearOnScrollListeners();
            trainsRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerProducts) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, current_paging, 0);

                }
            });
        }else
            noWifiLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Get_List_Files
    @Override
    public void Get_List_Files(Ser_AllTrainsProducts_Model data) {
        mainLayout.setVisibility(View.VISIBLE);
        // Appends the page, so callers clear products before switching category or retrying, as
        // onItemClick and tvAll_tryconnection do.
        products.addAll(data.getData());
        adapterTrains.setData(products);
        if (products.size() == 0)
            noTrainsView.setVisibility(View.VISIBLE);
        else
            noTrainsView.setVisibility(View.GONE);

        // A false flag marks a first page (loadProducts resets it), so the adapters are attached;
        // later pages only notify, which keeps the scroll position.
        if (!mHaveMoreDataToLoad) {
            if (!categoryClicked)
                categoriesRecycler.setAdapter(adapterCategories);
            trainsRecycler.setAdapter(adapterTrains);
        } else {
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();
        }


        // For example, with perPage 10, a page of 10 items sets the flag and the next scroll
        // requests another page, while a page of 7 clears it and paging stops.
        if (data.getData().size() == data.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }
    //endregion

    //region Responsecategory
    @Override
    public void Responsecategory(Ser_AllTrainsProducts_Model data) {
        mainLayout.setVisibility(View.VISIBLE);
        // Appends the new parents, then hands the whole list to the adapter again.
        categories.addAll(data.getParents());
        adapterCategories.setData(categories,0);
        if (!mHaveMoreDataToLoad) {
            categoriesRecycler.setAdapter(adapterCategories);
        } else {
            adapterCategories.notifyDataSetChanged();
        }

        if (data.getData().size() == data.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;

        // Only the first category response loads products for the first category.
        if(first_loading && categories.size()>0) {
            first_loading=false;
            // Products for the first category load only after categories have arrived, because its
            // uuid comes from that response.
            loadProducts(categories.get(0).getUuid());
        }

    }
    //endregion

    //region onClick
    private void onBackClicked(View view) {
        Back();
    }

    private void onTryConnectionMainClicked(View view) {
        tvAll_tryconnection();
    }

    private void onRetryMainClicked(View view) {
        tvAll_tryconnection();
    }

    private void onTryConnectionClicked(View view) {
        tvAll_tryconnection();
    }

    private void onRetryClicked(View view) {
        tvAll_tryconnection();
    }
    public void Back() {
        finish();
    }
    /**
     * All four retry buttons restart the full category load, or in single-category mode reload
     * that category's products.
     */
    public void tvAll_tryconnection() {
        // The mode is read again from the intent, so retries follow the same branch that onCreate
        // took.
        if ("single_category".equals(getIntent().getStringExtra("action"))) {
            products.clear();
            loadProducts(category_uuid);
        } else
            initi_list();
    }
    //endregion

    //region MVP
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The full loading layout shows only for the first product page; later pages load without
        // it.
        loadingLayout.setVisibility(current_paging == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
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
    public void showWaitcategory() {
        noWifiMainLayout.setVisibility(View.GONE);
        retryMainLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        // Hides the main content while the first category page loads; later pages keep it visible.
        loadingMainLayout.setVisibility(category_paging == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeWaitcategory() {
        loadingMainLayout.setVisibility(View.GONE);
        noWifiMainLayout.setVisibility(View.GONE);
        retryMainLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Each of the three logout outcomes clears the session and starts Splash with NEW_TASK and
        // CLEAR_TASK, which removes this activity and the rest of the back stack.
        sharedPreference.logoutUser();

        Intent dialogIntent = new Intent(context, Splash.class);
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(dialogIntent);

        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();

        Intent dialogIntent = new Intent(context, Splash.class);
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(dialogIntent);

        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();

        Intent dialogIntent = new Intent(context, Splash.class);
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(dialogIntent);

        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, and navigation to Splash follows at once without waiting for
        // its result.
        all_shopPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onServerFailurecategory(Ser_AllTrainsProducts_Model response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryMainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurecategory(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryMainLayout.setVisibility(View.VISIBLE);
    }

    //endregion

    //region overRide
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onItemClick(String action, int position) {
        // The products are cleared first because Get_List_Files appends; position indexes into
        // categories, so it must fall within the loaded list.
        products.clear();
        categoryClickedPosition=position;
        categoryClicked=true;
        category_uuid=categories.get(position).getUuid();
        loadProducts(category_uuid);
        // Redraws the category strip after the tap.
        adapterCategories.notifyDataSetChanged();
    }

    //endregion
}
