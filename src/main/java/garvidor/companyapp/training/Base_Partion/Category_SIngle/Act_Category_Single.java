/*
 * Shows a paged, scrollable list of one kind of item: homework, quiz, or a product's items, chosen
 * by the "typePage" extra, with the product list as the default. initi_List clears all state and
 * requests page 1 through Frg_Type_FilePresenter, and an endless-scroll listener asks for later
 * pages only while the previous page came back full. The presenter calls back into this activity
 * both as Frg_Type_FileView (wait, failure, Get_List_Files) and as UnauthorizedView (logout).
 * current_paging and mHaveMoreDataToLoad are shared by the scroll listener, showWait and
 * Get_List_Files.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_FilePresenter;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_FileView;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category_Single extends AppCompatActivity implements Frg_Type_FileView, UnauthorizedView {
    public RelativeLayout noWifiLayout;
    public RelativeLayout mainLayout;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public ProgressView loadingProgress;
    public TextView noItemText;
    public TextView titleText;
    public RelativeLayout retryLayout;
    private LinearLayoutManager mLayoutManager;
    private Adapter_TrainsProduct_All adapter;
    private List<Obj_Data> list_info;
    /**
     * One-based page counter. showWait compares it to 1 to choose between the full-screen loading
     * layout and the inline spinner.
     */
    private int current_paging = 1;
    /**
     * True only when the last page received was full. It gates the onLoadMore requests and tells
     * Get_List_Files whether to attach the adapter or just refresh it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Frg_Type_FilePresenter listFilesPresenter;
    private Context continst;
    private boolean first_loading = true;
    /**
     * Set by the injection in onCreate and null until then.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    /**
     * "homework" and "quiz" select those presenter calls. Any other value, including the
     * "category" default, loads the product list for product_uuid.
     */
    private String typePage;
    private String product_uuid;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        continst = this;
        // Views must be bound here, before titleText is used on the following lines.
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        titleText.setText(R.string.trainlist);
        product_uuid = getIntent().getStringExtra("product_uuid");
        typePage = getIntent().getStringExtra("typePage");
        if(typePage==null)
            typePage="category";


        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleText.setText(title);
        }

        Global app = (Global) getApplication();
        // Injection must come before the presenter is built below, because the presenter takes
        // retrofitApiInterface as an argument.
        app.getGitHubComponent().inject_Trainlist(this);

        // The activity is passed three times because it fills each callback role the presenter
        // needs.
        listFilesPresenter = new Frg_Type_FilePresenter(retrofitApiInterface, this, this, this);
        // adapter and list_info must exist before initi_List clears and fills them.
        create_adapter();
        initi_List();
    }


    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::_lambda$_bindViews$0);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::_lambda$_bindViews$1);
        findViewById(R.id.tvRetry).setOnClickListener(this::_lambda$_bindViews$2);
    }


    @SuppressLint("WrongConstant")
    private void create_adapter() {
        // The adapter is not attached here; Get_List_Files attaches it when the first page
        // arrives.
        adapter = new Adapter_TrainsProduct_All(continst, "train",typePage);
        list_info = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, OrientationHelper.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
    }


    private void _lambda$_bindViews$0(View view) {
        Back();
    }

    private void _lambda$_bindViews$1(View view) {
        tvAll_tryconnection();
    }

    private void _lambda$_bindViews$2(View view) {
        tvAll_tryconnection();
    }


    public void Back() {
        finish();
    }

    /**
     * Reloads from page 1. Each call, including retries, replaces any earlier scroll listener.
     * Without a network connection it only shows the no-wifi layout.
     */
    public void initi_List() {
        try {
            if (Global.NetworkConnection()) {
                // Reset before the request so that showWait and Get_List_Files treat the reply as
                // a first page.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                list_info.clear();
                adapter.notifyDataSetChanged();
                if(typePage.equals("homework"))
                    listFilesPresenter.getTrainsHomeWork(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1,0);
                else if(typePage.equals("quiz"))
                    listFilesPresenter.getTrainsQuiz(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1,0);
                else
                    listFilesPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0,1,0);

                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        current_paging++;
                        // A request goes out only while the last page was full. For example, after
                        // a page of 7 with perPage 10 the flag is false, and further scrolling
                        // sends nothing.
                        if (mHaveMoreDataToLoad) {
                            if(typePage.equals("homework"))
                                listFilesPresenter.getTrainsHomeWork(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                            else if(typePage.equals("quiz"))
                                listFilesPresenter.getTrainsQuiz(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                            else
                                listFilesPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0,current_paging,0);
                        }
                    }
                });

            } else {
                // The loading and main layouts are left as they were. The retry control on this
                // layout calls initi_List again.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception is only logged, so a failure here leaves the screen unchanged.
            e.printStackTrace();
        }
    }


    /**
     * Both retry controls come here, so a retry always restarts from page 1 rather than repeating
     * only the failed page.
     */
    public void tvAll_tryconnection() {
        initi_List();
    }




    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // For the first page, the list is hidden behind the full-screen loading layout. Later
        // pages keep the list visible and show the small loadingProgress instead.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        // Clears every waiting and error layout in one step, so each reply starts from the list
        // view before Get_List_Files or a failure handler adjusts it.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not shown. The user sees a fixed error text, and the retry layout
        // offers a full reload.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the page to list_info. The list is cleared in initi_List before reloading from
     * page 1.
     */
    @Override
    public void Get_List_Files(Ser_Products_Single response) {
        try {
            list_info.addAll(response.getData().getList());
            adapter.setData(list_info);
            // The same fixed empty-list text is set for every page, but it is only visible while
            // list_info is empty.
            noItemText.setText("دوره ای یافت نشد");

            if (list_info.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            // On the first page the flag is still false from initi_List, so the adapter is
            // attached. Later pages are requested only while the flag is true, so they only
            // refresh the adapter.
            if (!mHaveMoreDataToLoad)
                recyclerView.setAdapter(adapter);
            else
                adapter.notifyDataSetChanged();


            // A full page means more may follow. With perPage 10, a page of 10 sets the flag and a
            // page of 7 clears it, which stops paging. A final page that is exactly full still
            // leads to one more request.
            if (response.getData().getList().size() == response.getData().getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * These file and favorite callbacks of Frg_Type_FileView are left empty, because this screen
     * reacts only to the list callbacks.
     */
    @Override
    public void showWait_all_files() {


    }

    @Override
    public void removeWait_all_files() {

    }

    @Override
    public void onFailure_all_files(String appErrorMessage) {

    }

    @Override
    public void onServerFailure_all_files(Ser_all_file Response) {

    }

    @Override
    public void Get_List_File_all_filess(Ser_all_file response) {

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
    public void onServerFailureFav(Ser_Favorite_Store Response) {

    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store Response) {

    }

    /**
     * The logout wait callbacks are empty, so no progress is shown while logging out.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // All three logout outcomes end the same way: the stored session is cleared and Splash
        // starts with NEW_TASK and CLEAR_TASK, which drops this activity's task.
        sharedPreference.logoutUser();
        Intent n = new Intent(continst, Splash.class);
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(n);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Response) {
        sharedPreference.logoutUser();
        Intent n = new Intent(continst, Splash.class);
        n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(n);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent n = new Intent(continst, Splash.class);
            n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(n);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void SetLogOut() {
        try {
            // The logout request is sent but not awaited. The local session is cleared and Splash
            // is started right after it, then this activity finishes.
            listFilesPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(),0);
            sharedPreference.logoutUser();
            Intent n = new Intent(Act_Category_Single.this, Splash.class);
            n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(n);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Hands teardown to the presenter before the activity itself is destroyed.
        listFilesPresenter.onDestroy();
        super.onDestroy();
    }


}
