/*
 * Lists the instalment methods offered for a training or a shop order, given by the "product_uuid"
 * and "order_uuid" extras, in pages fetched through InstalmentMethodListPresenter. initiList
 * resets paging and asks for page 1, the scroll listener set up once in onCreate asks for later
 * pages while mHaveMoreDataToLoad is true, and Response appends each page. Tapping a method opens
 * Act_Instalment_method_single with the method's uuid, both ids and the
 * "type_param_dialog_codeoff" extra carried over from this activity's own intent. current_paging
 * and mHaveMoreDataToLoad are shared by the presenter callbacks and the listener.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Obj_InstalmentMethod;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehod;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.model.Interface_T;

/**
 * Instalment methods offered for one training ("product_uuid") or one shop order ("order_uuid").
 * A method opens Act_Instalment_method_single with the method, the same ids and the
 * "type_param_dialog_codeoff" extra, which the down payment dialog later receives.
 */
public class Act_InstalmentMethodList extends BaseActivity implements TView<Ser_InstalmentMehod>, UnauthorizedView {

    public RetrofitApiInterface apiInterface;
    public RelativeLayout rlRetry;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlLoading;
    public TextView tv_title;
    public RecyclerView rvList;
    public RelativeLayout rlMain;
    public TextView tvNoitem;
    public View pv_loadingbt;
    /**
     * One-based page counter. Page 1 selects the full-screen loader in showWait and makes Response
     * attach the adapter.
     */
    private int current_paging = 1;
    /**
     * True only while the last response was a full page; the scroll listener sends nothing while
     * it is false.
     */
    private boolean mHaveMoreDataToLoad = false;
    private InstalmentMethodListPresenter presenter;
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private List<Obj_InstalmentMethod> listinfo;
    private Adapter_InstalmentMethod adapter;
    private ClsSharedPreference sharedPreference;
    /**
     * Read once from the launching intent and passed unchanged to every request and to the
     * single-method screen; either may be null when its extra is absent.
     */
    private String product_uuid, order_uuid;

    // Click handlers called by ButtonClickListener.
    public static void onBackClick(Act_InstalmentMethodList activity, View view) {
        activity.iv_back();
    }

    public static void onTryConnectionClick(Act_InstalmentMethodList activity, View view) {
        activity.clicktvAll_tryconnection();
    }

    public static void onRetryClick(Act_InstalmentMethodList activity, View view) {
        activity.clicktvAll_tryconnection();
    }

    /**
     * Wraps the base context with ViewPump so inflation in this activity passes through its
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // _bindViews only looks up views, so it can run before contInst is set.
        _bindViews();
        contInst = this;
        tv_title.setText(R.string.instalment);
        sharedPreference = new ClsSharedPreference(contInst);
        product_uuid = getIntent().getStringExtra("product_uuid");
        order_uuid = getIntent().getStringExtra("order_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_instalment_method_list(this);
        presenter = new InstalmentMethodListPresenter(contInst, apiInterface, this, this);
        listinfo = new ArrayList<>();
        adapter = new Adapter_InstalmentMethod(contInst);
        adapter.setInterfaceAdapter(new Interface_T<Obj_InstalmentMethod>() {
            @Override
            public void onClick(int position, Obj_InstalmentMethod item) {
                openMethod(item);
            }
        });
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(false);
        // This listener is added once and survives retries; initiList only resets the counter and
        // the flag it reads.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // The counter advances only when a request is sent, so a scroll after a full
                    // page 1 requests page 2, and showWait then sees a value above 1.
                    current_paging += 1;
                    presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, product_uuid, current_paging, 0);
                }
            }
        });
        initiList();
    }

    private void _bindViews() {
        rlLoading = (RelativeLayout) findViewById(R.id.rlLoading);
        rlNoWifi = (RelativeLayout) findViewById(R.id.rlNoWifi);
        rlRetry = (RelativeLayout) findViewById(R.id.rlRetry);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rlMain = (RelativeLayout) findViewById(R.id.rlMain);
        tvNoitem = (TextView) findViewById(R.id.tvNoitem);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        // Tag 0 goes to back, 1 to the no-connection button and 2 to retry; the last two both end
        // in initiList.
        findViewById(R.id.iv_back).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new ButtonClickListener(this, 2));
    }

    private void openMethod(Obj_InstalmentMethod item) {
        Intent intent = new Intent(contInst, Act_Instalment_method_single.class);
        intent.putExtra("method_uuid", item.getUuid());
        intent.putExtra("product_uuid", product_uuid);
        intent.putExtra("order_uuid", order_uuid);
        // getStringExtra yields null when this activity was started without the extra, and that
        // null is forwarded as is.
        intent.putExtra("type_param_dialog_codeoff", getIntent().getStringExtra("type_param_dialog_codeoff"));
        startActivity(intent);
    }

    public void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            // The list is cleared without notifying the adapter; the page-1 Response re-attaches
            // the adapter, which makes the list show the new data.
            listinfo.clear();
            presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, product_uuid, 1, 0);
        } else {
            // With no connection, the list and paging state are left untouched and only the
            // no-connection layout appears.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void clicktvAll_tryconnection() {
        initiList();
    }

    public void iv_back() {
        finish();
    }

    @Override
    public void showWait() {
        // A later page keeps the list on screen with the small progress view; page 1 hides the
        // list behind the full-screen loader.
        if (current_paging > 1) {
            pv_loadingbt.setVisibility(View.VISIBLE);
        } else {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_InstalmentMehod ser) {
        listinfo.addAll(ser.getData());
        adapter.setData(listinfo);
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // Page 1 attaches the adapter, which also covers a list cleared by initiList; later pages
        // only notify it.
        if (current_paging == 1) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Paging continues only for a full page with meta present. With perPage 10, a page of 10
        // items sets it true, while 7 items or a missing meta set it false.
        mHaveMoreDataToLoad = ser.getMeta() != null && ser.getData().size() == ser.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_InstalmentMehod ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry button reruns initiList, so a failed later page restarts from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server logout is requested before logoutUser clears the preferences that its uuid
        // and token are read from.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // CLEAR_TASK combined with NEW_TASK removes every existing activity, so Splash starts in a
        // fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String message) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
