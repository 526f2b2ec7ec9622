/*
 * Lists the comments on one shop product, page by page, and reloads from page 1 whenever the
 * activity restarts, such as after returning from Act_AddComment. initiList starts at page 1. The
 * endless-scroll listener asks for the next page only while mHaveMoreDataToLoad is true, and
 * Response decides that flag from the page size. current_paging controls which loading indicator
 * appears and whether results replace or extend listinfo. A 401 goes through SetLogOut to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Comments of a shop product ("product_uuid"), page by page: the product's public message titles
 * (v1/messageTitle/list with shopProduct_uuid). "Add comment" opens Act_AddComment; the list is
 * loaded again when the user comes back.
 */
public class Act_CommentProduct extends BaseActivity implements TView<Ser_Message>, UnauthorizedView {

    /**
     * The message-title type of product comments, used for listing and for posting them.
     */
    public static final int TYPE_SHOP_PRODUCT_COMMENT = 1;

    public RetrofitApiInterface apiInterface;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public RecyclerView recyclerView;
    public TextView noItemText, titleText;
    public View loadingButtonView;
    private CommentProductPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private final CommentAdapter adapter = new CommentAdapter();
    private LinearLayoutManager layoutManager;
    private String product_uuid;
    /**
     * One-based page number of the last request; 1 also means "replace the list".
     */
    private int current_paging = 1;
    /**
     * False until a full page has arrived, which blocks scroll loading during the first request.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_product);
        _bindViews();
        contInst = this;
        titleText.setText("نظرات");
        sharedPreference = new ClsSharedPreference(contInst);
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_commentproduct(this);
        presenter = new CommentProductPresenter(apiInterface, this);
        layoutManager = new LinearLayoutManager(contInst);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener's own current_page is ignored; paging follows current_paging so a reload
        // can reset it to 1.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging += 1;
                    presenter.get_comments(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid,
                            TYPE_SHOP_PRODUCT_COMMENT, current_paging, Act_CommentProduct.this);
                }
            }
        });
        initiList();
    }

    /**
     * Reloads when the user returns from another screen, such as after posting a comment in
     * Act_AddComment.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initiList();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        recyclerView = findViewById(R.id.rv_list);
        noItemText = findViewById(R.id.tvNotItem);
        titleText = findViewById(R.id.tv_title);
        loadingButtonView = findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_comment).setOnClickListener(v -> addComment());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
    }

    private void addComment() {
        Intent intent = new Intent(contInst, Act_AddComment.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * Both fields are reset before the request, so scrolling cannot ask for page 2 until page 1
     * has answered.
     */
    private void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            presenter.get_comments(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid,
                    TYPE_SHOP_PRODUCT_COMMENT, 1, this);
        } else {
            // Offline, the no-Wi-Fi layout's retry button calls initiList again.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // The first page covers the screen with a loading layout; later pages show only the small
        // indicator.
        if (current_paging == 1)
            loadingLayout.setVisibility(View.VISIBLE);
        else
            loadingButtonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingButtonView.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Message ser) {
        // Page 1 replaces the list and later pages append to it.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(ser.getData());
        adapter.notifyDataSetChanged();
        noItemText.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // Another page is assumed only when this one was full, e.g. perPage 10 with 10 items
        // allows loading more, while 7 items or a missing meta stops it.
        mHaveMoreDataToLoad = ser.getMeta() != null && ser.getData().size() == ser.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry layout leads back to initiList, which reloads from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the presenter on a 401. The logout request reads uuid and token before logoutUser
     * runs, and the task flags clear the back stack so Splash becomes the only screen.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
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

    /**
     * One comment: writer, date and text.
     */
    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemViewHolder> {

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView name, date, description;

            ItemViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_name);
                date = view.findViewById(R.id.tv_date);
                description = view.findViewById(R.id.tv_description);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_comment_product, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Obj_Message item = listinfo.get(position);
            holder.name.setText(item.getFull_name());
            holder.date.setText(item.getDate());
            holder.description.setText(item.getDescription());
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }
    }
}
