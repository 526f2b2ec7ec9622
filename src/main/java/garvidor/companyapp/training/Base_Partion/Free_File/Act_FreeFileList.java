/*
 * Shows a paged two-column grid of free files, optionally topped by a horizontal strip of
 * categories that chooses whose files are listed. onCreate reads the intent: with action
 * "single_category" it loads the files of the passed product_uuid and hides the strip; otherwise
 * it requests the category list, and Responsecategory then loads the files of the first category.
 * A FreeFilePresenter sends the requests and reports back through the FreeFileView and
 * UnauthorizedView callbacks (showWait, Response, onFailure and their category and logout
 * variants). The adapters display the shared listinfo and categories lists, while current_paging
 * and mHaveMoreDataToLoad drive endless scrolling.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's view for file and category loading, for logout results, and as the click
 * listener of the category strip.
 */
public class Act_FreeFileList extends AppCompatActivity implements FreeFileView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {
    /**
     * Filled by the application component in onCreate; it must be injected before the presenter
     * and ProviderSetPercent are built, since both receive it.
     */
    @Inject
    public RetrofitApiInterface apiInterface;
    private LinearLayoutManager mLayoutManager;
    public RecyclerView trainProductList;
    private Context continst;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public ProgressView loadingButtonProgress;
    public TextView noItemText;
    public TextView titleText;
    private FreeFilePresenter selectedFilePresenter;
    private Adapter_Free_Files adapter;
    private ProviderSetPercent providerSetPercent;

    public RecyclerView categoriesList;
    public View subCategoryView;
    public View titleCategoryView;
    private Global.RtlGridLayoutManager layoutManagerCategory;
    private List<Obj_Category> categories;
    private List<Obj_File_Free> listinfo;
    private Adapter_ProductTrains_Category adapterCategories;

    /**
     * Page number of the latest file request. It is reset to 1 when a category is loaded and
     * raised by every onLoadMore call. showWait and showWaitcategory read it to choose between the
     * full-screen loading layout and the small progress.
     */
    private int current_paging = 1;
    /**
     * Set by Response from the size of the last page; onLoadMore sends a request only while it is
     * true.
     */
    private boolean mHaveMoreDataToLoad = false;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Category whose files are reloaded by tvAll_tryconnection; it comes from the intent in
     * single-category mode and is replaced on each category click.
     */
    private String category_uuid;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private boolean first_loading = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        titleText.setText(R.string.free_video);
        noItemText.setText("ویدئویی یافت نشد");
        ((Global) getApplication()).getGitHubComponent().inject_free_file(this);
        selectedFilePresenter = new FreeFilePresenter(apiInterface, this, this);
        create_adapter();
        String titleHeader = getIntent().getStringExtra("title");
        if (titleHeader != null) {
            titleText.setText(titleHeader);
        }
        String action = getIntent().getStringExtra("action");
        String product_uuid = getIntent().getStringExtra("product_uuid");
        // A missing product_uuid becomes an empty string, so the request is still sent, but with
        // "" as the category.
        if (product_uuid == null)
            product_uuid = "";

        // Single-category mode skips the category request and hides every category view;
        // tvAll_tryconnection later relies on the hidden strip to detect this mode.
        if (action != null && action.equals("single_category")) {
            category_uuid = product_uuid;
            initi_listFiles(product_uuid);
            titleCategoryView.setVisibility(View.GONE);
            subCategoryView.setVisibility(View.GONE);
            categoriesList.setVisibility(View.GONE);
        } else {
            initi_list();
        }

        if (providerSetPercent == null) {
            providerSetPercent = new ProviderSetPercent(continst, apiInterface);
        } else
            providerSetPercent.reqSetPercent();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        findViewById(R.id.ll_main);
        trainProductList = findViewById(R.id.recycler_Train_Product);
        loadingLayout = findViewById(R.id.rlLoading);
        loadingButtonProgress = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitemTrains);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        categoriesList = findViewById(R.id.recycler_categories);
        subCategoryView = findViewById(R.id.tv_subCategory);
        titleCategoryView = findViewById(R.id.tvTitleCategory);

        // The handlers are private methods, which the static entry points below also call.
        findViewById(R.id.iv_back).setOnClickListener(this::handleBack);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::handleTryConnectionA);
        findViewById(R.id.tvRetry).setOnClickListener(this::handleTryConnectionB);
    }

    /**
     * Builds both adapters over the list fields before any request is sent, so later callbacks can
     * append to those lists. The strip uses a one-row horizontal RTL grid and the files use a
     * two-column vertical one. The cast of listinfo to ArrayList holds because it is created as
     * one.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        categories = new ArrayList<>();
        adapterCategories = new Adapter_ProductTrains_Category(continst);
        adapterCategories.setData(categories, 0);
        adapterCategories.setListener(this);
        categoriesList.setHasFixedSize(true);
        categoriesList.setNestedScrollingEnabled(true);
        layoutManagerCategory = new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false);
        categoriesList.setLayoutManager(layoutManagerCategory);
        categoriesList.setAdapter(adapterCategories);
        // Each file click is forwarded with its position, view holder and file type to
        // handleFreeFileClick.
        adapter = new Adapter_Free_Files(continst, 1, (uuid, fileUrl, listPosition, viewHolder, typeFreeFile, itemName) -> handleFreeFileClick(uuid, fileUrl, listPosition, viewHolder, typeFreeFile, itemName));
        listinfo = new ArrayList<>();
        adapter.setData((ArrayList<Obj_File_Free>) listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 2, GridLayoutManager.VERTICAL, false);
        trainProductList.setHasFixedSize(true);
        trainProductList.setNestedScrollingEnabled(true);
        trainProductList.setLayoutManager(mLayoutManager);
        trainProductList.setAdapter(adapter);
    }

    /**
     * Clears both lists before asking for categories so a retry does not append duplicates. When
     * offline it only shows the no-wifi layout and sends nothing.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            if (categories.size() > 0)
                categories.clear();
            if (listinfo.size() > 0)
                listinfo.clear();
            selectedFilePresenter.Get_Listcategory("FREE_FILE_LIST", sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 1, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging, requests page 1 of category c and replaces the scroll listener so later pages
     * keep using c. It does not clear listinfo itself; onItemClick and tvAll_tryconnection clear
     * it before calling, and initi_list clears it before the category request that leads here.
     */
    private void initi_listFiles(String c) {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            selectedFilePresenter.Get_List(1, c, 0, sharedPreference.get_uuid(), sharedPreference.get_api_token());
            // drop the paging listener of a previously shown category
            trainProductList.clearOnScrollListeners();
            trainProductList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances before the check, so it also moves when no request
                    // follows.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        selectedFilePresenter.Get_List(current_paging, c, 0, sharedPreference.get_uuid(), sharedPreference.get_api_token());
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the service's class name with each running service; showdialog_stop uses the result
     * to decide whether to send the stop action.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Entry points for FreeFileClickListener.
    public static void onBackClick(Act_FreeFileList activity, View view) {
        activity.handleBack(view);
    }

    public static void onTryConnectionClick(Act_FreeFileList activity, View view) {
        activity.handleTryConnectionA(view);
    }

    public static void onRetryClick(Act_FreeFileList activity, View view) {
        activity.handleTryConnectionB(view);
    }

    private void handleBack(View view) {
        Back();
    }

    private void handleTryConnectionA(View view) {
        tvAll_tryconnection();
    }

    private void handleTryConnectionB(View view) {
        tvAll_tryconnection();
    }

    /**
     * When online, passes the click details to the presenter's freeFile with a callback whose
     * methods are empty, so this screen does not react to the result. When offline the click does
     * nothing.
     */
    private void handleFreeFileClick(String uuid, String fileUrl, int listPosition, Adapter_Free_Files.ItemViewHolder viewHolder, Adapter_List_File_New.TYPE_FREE_FILE typeFreeFile, String itemName) {
        if (Global.NetworkConnection()) {
            selectedFilePresenter.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0, fileUrl, listPosition, typeFreeFile, itemName, new TView<Response<Ser_Favorite_Store>>() {
                @Override
                public void Response(Response<Ser_Favorite_Store> serFavoriteStoreResponse) {
                }

                @Override
                public void onServerFailure(Response<Ser_Favorite_Store> serFavoriteStoreResponse) {
                }

                @Override
                public void onFailure(String t) {
                }

                @Override
                public void removeWait() {
                }

                @Override
                public void showWait() {
                }
            });
        }
    }

    /**
     * Closes this screen; the back button reaches it through handleBack.
     */
    public void Back() {
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Trainings_Free response) {
        listinfo.addAll(response.getData());
        adapter.setData((ArrayList<Obj_File_Free>) listinfo);
        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
        } else {
            noItemText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // A full page means more may follow. For example, with perPage 10, a page of 10 items
        // enables the next onLoadMore request and a page of 7 stops paging.
        if (response.getData().size() == response.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;
    }

    @Override
    public void Responsecategory(Ser_Category response) {
        categories.addAll(response.getData());
        adapterCategories.setData(categories, 0);
        adapterCategories.notifyDataSetChanged();
        if (categories.size() > 0)
            initi_listFiles(categories.get(0).getUuid());
    }

    @Override
    public void SetLogOut() {
        selectedFilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailurecategory(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(String url, int position) {
        listinfo.clear();
        category_uuid = categories.get(position).getUuid();
        initi_listFiles(category_uuid);
        adapterCategories.notifyDataSetChanged();
    }

    @Override
    public void onServerFailure(Ser_Trainings_Free response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailurecategory(Ser_Category response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void removeWaitcategory() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        } else {
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWaitcategory() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a confirm dialog. The confirm button dismisses it and, only if PlayerService is
     * running, sends that service the stop action through startService; the cancel button only
     * dismisses it.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent startIntent = new Intent(Act_FreeFileList.this, PlayerService.class);
                    startIntent.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(startIntent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    public void tvAll_tryconnection() {
        // In single-category mode retry reloads that category's files; otherwise it reloads the
        // category list.
        if (categoriesList.getVisibility() == View.GONE) {
            // Clearing first keeps the reloaded first page from landing after the old items.
            listinfo.clear();
            initi_listFiles(category_uuid);
        } else {
            initi_list();
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        selectedFilePresenter.onDestroy();
        super.onDestroy();
    }
}
