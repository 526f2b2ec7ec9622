/*
 * Shows one teacher's header above a two-column grid of that teacher's products, all loaded
 * through TeachersSinglePreseter for the uuid taken from the intent. initi_list resets paging,
 * requests page 1 and installs an endless-scroll listener that requests further pages while
 * mHaveMoreDataToLoad is true. Each reply to Responce can refill the header and appends its rows
 * to the shared list. Unlike the teacher list, whether more pages follow is decided by comparing
 * the page's row count with the per-page size in the reply's meta. Logout handling clears the
 * stored login and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The page of one teacher ("m_uuid"): picture, name, description and product count, then the
 * teacher's products page by page; a product opens its training page.
 */
public class Act_Teachers_Single extends BaseActivity implements TeachersSingleView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public ImageView teacherImage;
    public TextView nameView, descriptionView, countView, noItemText;
    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout, loadingLayout, mainLayout, retryLayout;
    private TeachersSinglePreseter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_All_Train adapter;
    private List<Obj_Data> listinfo;
    private Global.RtlGridLayoutManager mLayoutManager;
    private Context continst;
    /**
     * Read once in onCreate and sent with every page request. It is null when the extra is
     * missing, since getStringExtra returns null for an absent key.
     */
    private String teacher_uuid;
    /**
     * The last page requested. The value 1 makes showWait hide the main layout behind the loading
     * layout.
     */
    private int current_paging = 1;
    /**
     * Set by Responce and read by the scroll listener. initi_list resets it to false so that no
     * later page is requested before page 1 answers.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_single);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_teacher_single(this);
        presenter = new TeachersSinglePreseter(retrofitInterface, this, this);
        teacher_uuid = getIntent().getStringExtra("m_uuid");
        adapter = new Adapter_All_Train(this, "teacher", sharedPreference.get_Percent_Active());
        listinfo = new ArrayList<>();
        // This same list object is later cleared and appended to in place, so the adapter is only
        // notified and never handed a new list.
        adapter.setData(listinfo);
        // Two products per row.
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        initi_list();
    }

    private void _bindViews() {
        teacherImage = findViewById(R.id.iv_image);
        nameView = findViewById(R.id.tv_name);
        descriptionView = findViewById(R.id.tv_description);
        countView = findViewById(R.id.tv_count);
        noItemText = findViewById(R.id.tvNoitem);
        recyclerView = findViewById(R.id.rvList);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        mainLayout = findViewById(R.id.rlMain);
        retryLayout = findViewById(R.id.rlRetry);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Both retry buttons reload from page 1, which drops the rows already loaded.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> initi_list());
        findViewById(R.id.tvRetry).setOnClickListener(view -> initi_list());
    }

    private void initi_list() {
        // When offline, only the no-wifi layout is shown, and the current rows and scroll listener
        // stay as they are.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            presenter.get_Teacher(teacher_uuid, 1, 0);
            // Removes the previous listener so that repeated retries do not each add a listener
            // that requests pages.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Advances the page counter itself. The current_page argument the listener
                        // receives is not used.
                        current_paging++;
                        presenter.get_Teacher(teacher_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Responce(Ser_Teacher_Single data) {
        // The header is filled only when the reply carries a teacher, and any page reply that
        // carries one rewrites it. The image URL is the stored file base URL followed by the
        // teacher's image path. It is cached on disk, cropped to a circle and shows the
        // placeholder while it loads.
        if (data.getTeacher() != null) {
            nameView.setText(data.getTeacher().getFullName());
            descriptionView.setText(data.getTeacher().getDescription());
            // The product count is followed by a fixed text suffix.
            countView.setText(data.getTeacher().getProductCount() + " دوره آموزشی");
            Glide.with(continst).load(sharedPreference.get_file_url() + data.getTeacher().getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.ic_placholder).into(teacherImage);
        }
        listinfo.addAll(data.getData());
        // The no-item text depends on the whole list, so an empty later page does not show it once
        // rows exist.
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // More is allowed only when the page came back full. Example: with a per-page size of 12,
        // a reply of 12 rows lets the next scroll ask for the following page, while a reply of 5
        // rows stops the paging. A last page that is exactly full costs one more request, whose
        // empty reply then sets this to false.
        mHaveMoreDataToLoad = data.getData().size() == data.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Teacher_Single data) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Loaded rows stay in place. Retry starts again from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Later pages show no indicator here; only the first page swaps the main layout for the
        // loading layout.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // The no-wifi and retry layouts are not touched here, because showWait already hid them
        // when the request started.
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server is told of the logout, but the local login is cleared and Splash started
        // without waiting for its answer.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String t) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        logoutToSplash();
    }

    /**
     * Unlike SetLogOut this does not call finish. CLEAR_TASK with NEW_TASK removes the old task's
     * activities when Splash starts.
     */
    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
