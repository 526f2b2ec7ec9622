/*
 * Shows a paged list of FAQ entries for the product identifiers passed in the launching intent.
 * onCreate binds the views, receives the injected API interface and builds FAQPresenter.
 * initi_list then requests page 1 and installs an endless-scroll listener that asks for later
 * pages. The presenter reports back through the FAQView callbacks: showWait and removeWait switch
 * the loading layouts, Response appends rows, and the failure callbacks show a retry layout.
 * current_paging and mHaveMoreDataToLoad are shared by the scroll listener, showWait and Response,
 * and a 401 reply ends in SetLogOut, which clears the stored session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Obj_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_FAQ extends AppCompatActivity implements FAQView, UnauthorizedView {


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Page number of the latest request; showWait treats 1 as a first load and swaps the whole
     * screen for the loading layout.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full, so another page may exist; Response also reads
     * its earlier value to choose between attaching the adapter and only refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Context continst;
    private Adapter_FAQ adapter;
    /**
     * Holds every loaded page in order; the adapter is handed this list after each reply.
     */
    private List<Obj_FAQ> listinfo;
    private Global.RtlGridLayoutManager mLayoutManager;
    private FAQPresenter faqPresenter;
    public TextView titleText;
    private String shopProduct_uuid;
    private String product_uuid;
    public RelativeLayout mainLayout;
    public RelativeLayout noWifiLayout,loadingLayout,retryLayout;
    public RecyclerView recyclerView;
    public TextView noItemText;
    public ProgressView progressView;
    public RetrofitApiInterface retrofitInterface;
    private ClsSharedPreference sharedPreference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_faq(this);
        faqPresenter = new FAQPresenter(retrofitInterface, this, this);
        shopProduct_uuid = getIntent().getStringExtra("shopProduct_uuid");
        product_uuid = getIntent().getStringExtra("product_uuid");
        // Missing extras become empty strings, so the request always gets non-null values for both
        // identifiers.
        if (shopProduct_uuid == null)
            shopProduct_uuid = "";
        if (product_uuid == null)
            product_uuid = "";
        titleText.setText(R.string.faq);
        // The adapter is created here but attached to the RecyclerView only when the first page
        // arrives in Response.
        create_adapter();
        initi_list();
    }


    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        progressView = findViewById(R.id.pv_loadingbt);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        // The three buttons share one listener class, and the index picks the action: 0 goes back,
        // while 1 and 2 restart the list from page 1.
        findViewById(R.id.iv_back).setOnClickListener(new FaqClickListener(this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new FaqClickListener(this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new FaqClickListener(this,2));
    }

    public void Back() {
        finish();
    }

    private void create_adapter() {
        adapter = new Adapter_FAQ(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 1, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Restarts loading from scratch. It resets the paging state, empties the list, requests page 1
     * and installs a fresh endless-scroll listener. Without a connection it only shows the no-wifi
     * layout and leaves any rows already on screen.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            // Resetting this to false makes the first Response call setAdapter rather than
            // notifyDataSetChanged.
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            faqPresenter.Get_List(current_paging, 0, shopProduct_uuid, product_uuid);
            // Listeners from an earlier call are removed, so a retry leaves only one.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page counter advances on each load-more signal, but a request is sent
                    // only when the previous page came back full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        faqPresenter.Get_List(current_paging, 0, shopProduct_uuid, product_uuid);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends the received page, shows the empty-list text when nothing has been loaded at all,
     * and refreshes the RecyclerView.
     */
    @Override
    public void Response(Ser_FAQ response) {
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        int off_count = listinfo.size();
        if (off_count == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_faq);
        } else
            noItemText.setVisibility(View.GONE);

        // At this point mHaveMoreDataToLoad still holds the value from the previous page. It is
        // false for page 1, because initi_list reset it, so the adapter is attached once. It is
        // true for later pages, which only need a refresh.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. With a per-page value of 10, a page of 10 rows sets
        // true and a page of 4 sets false, after which onLoadMore sends no further requests.
        mHaveMoreDataToLoad = (response.getData().size() == response.getMeta().getPerPage());
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 replaces the whole screen with the full loading layout; later pages keep the list
        // visible and show only the small progress view.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Hides every loading and error layout and shows the list; the presenter calls it before
     * dispatching any reply or error.
     */
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Thrown request errors end here. The retry layout's button calls tvAll_tryconnection, which
     * reloads from page 1.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles list replies whose code is neither 200 nor 401.
     */
    @Override
    public void onServerFailure(Ser_FAQ response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used by both the try-connection and retry buttons; it always reloads from the first page and
     * drops rows already shown.
     */
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Each logout outcome ends the same way: the stored session is cleared, and Splash starts as
     * the root of a new task, which removes this activity from the back stack.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same handling as onFailure_logout, for a logout reply that is neither 201 nor 401.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same handling again, for a successful 201 logout reply.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the presenter on a 401 list reply. It sends the logout request and, without
     * waiting for the reply, clears the session, opens Splash in a fresh task and finishes. The
     * logout callbacks repeat these steps only if their reply arrives before onDestroy disposes
     * the request.
     */
    @Override
    public void SetLogOut() {
        faqPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(),Global.getAndroidDeviceId(),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent i = new Intent(Act_FAQ.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending requests from calling back into the views of a destroyed
        // activity.
        faqPresenter.onDestroy();
        super.onDestroy();
    }
}
