/*
 * Shows the tutorial items page by page. onCreate injects the Retrofit interface, builds the
 * presenter and adapter, and attaches a scroll listener. initi_List starts from page 1, and each
 * Response appends its page to listinfo. After each page, mHaveMoreDataToLoad records whether the
 * page was full, and only then does scrolling near the end fetch the next page. The retry and
 * try-connection buttons both restart from page 1.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The app tutorial: a paged list of short videos and pictures on using the app, shown by
 * Adapter_Learn_App.
 */
public class Act_Learning_App extends AppCompatActivity implements LearningAppView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, mainLayout;
    public RecyclerView recyclerView;
    public TextView noItemText, titleText;

    private Context continst;
    private LearningAppPresenter presenter;
    private Adapter_Learn_App adapter;
    private List<Obj_Data> listinfo;
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested. The page number passed by EndlessRecyclerOnScrollListener is ignored in
     * favour of this counter.
     */
    private int current_paging = 1;
    /**
     * False before the first reply, which tells Response to attach the adapter. Afterwards it is
     * true only while the last page came back full.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        mainLayout = findViewById(R.id.rlMain);
        recyclerView = findViewById(R.id.rvList);
        loadingLayout = findViewById(R.id.rlLoading);
        noItemText = findViewById(R.id.tvNoitem);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_List());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_List());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        _bindViews();
        titleText.setText(R.string.learning_app);
        ((Global) getApplication()).getGitHubComponent().inject_learning_app(this);
        // Must follow the inject call, which sets retrofitApiInterface.
        presenter = new LearningAppPresenter(retrofitApiInterface, this);
        adapter = new Adapter_Learn_App(continst, Global.getSizeScreen(continst));
        // Created before initi_List runs, since initi_List clears it.
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // initi_List also sets the flag false, so no next page is requested while a reload
                // is under way.
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    presenter.Get_List(current_paging, 0);
                }
            }
        });
        initi_List();
    }

    private void initi_List() {
        if (Global.NetworkConnection()) {
            // Resetting the page and the flag makes the next Response attach the adapter afresh
            // instead of only notifying it.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            presenter.Get_List(current_paging, 0);
        } else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Only the first page hides the list behind the full-screen loader. Later pages load with
        // the list still visible.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products response) {
        // Example with perPage 10: page 1 returns 10 items, the adapter is attached and the flag
        // becomes true. Scrolling then requests page 2, which returns 4 items, so the list holds
        // 14, notifyDataSetChanged redraws it and the flag turns false, which stops further loads.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        if (!mHaveMoreDataToLoad)
            recyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // A page shorter than perPage is taken as the last one. A final page of exactly perPage
        // items leads to one more request.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending requests before the views go away, so no callback arrives
        // afterwards.
        presenter.onDestroy();
        super.onDestroy();
    }
}
