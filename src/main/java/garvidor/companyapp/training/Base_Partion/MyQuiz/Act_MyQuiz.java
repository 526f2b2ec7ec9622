/*
 * Shows the user's quizzes in a paged RecyclerView. MyQuizPresenter fetches each page and reports
 * back through the TView callbacks showWait, removeWait, Response, onFailure and onServerFailure.
 * initi_list starts again at page 1 and installs an endless-scroll listener that requests later
 * pages. Response merges each page into the list shared with the adapter and decides from the page
 * size whether more pages exist. The fields current_paging and mHaveMoreDataToLoad are shared by
 * the scroll listener, showWait and Response, and the three logout callbacks clear the stored user
 * and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.MyQuiz.adapter.Adapter_MyQuiz;
import garvidor.companyapp.training.Base_Partion.MyQuiz.model.Obj_MyQuiz;
import garvidor.companyapp.training.Base_Partion.MyQuiz.model.Ser_MyQuiz;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListenerNew;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_MyQuiz extends BaseActivity implements TView<Ser_MyQuiz>, UnauthorizedView {
    private Adapter_MyQuiz adapter_myQuiz;
    private Context context;
    private List<Obj_MyQuiz> data;
    public RetrofitApiInterface retrofitApiInterface;
    public CustomTextView tvTitle;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    private LinearLayoutManager layoutManager;
    public RelativeLayout retryLayout;
    public CustomTextView noItemText;
    public ProgressView progressView;
    public View mainLayout;
    /**
     * Holds the page most recently requested. It is set to 1 by initi_list and raised only by the
     * scroll listener, and showWait and Response read it to tell the first page from later ones.
     */
    private int current_paging = 1;
    /**
     * Becomes true only after a response returns a full page. It gates onLoadMore and makes
     * Response choose between setAdapter and notifyDataSetChanged.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private MyQuizPresenter presenter;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated by this activity pass through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The view fields must be bound before setUpRecyclerView and initi_list dereference them.
        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_myQuiz(this);
        // The presenter keeps whatever retrofitApiInterface holds at this moment, so this line
        // must come after the component injection above it.
        presenter = new MyQuizPresenter(retrofitApiInterface, this, context, this);
        tvTitle.setText("آزمون های من");
        // This must run before initi_list, because the scroll listener reads
        // recyclerView.getLayoutManager() and onLoadMore reads adapter_myQuiz.
        setUpRecyclerView();
        initi_list();
    }
    /**
     * Both the try-connection and retry buttons end here. The whole list restarts from page 1
     * rather than repeating the page that failed.
     */
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Resets paging to 1 and requests page 1 with category 0. Each call with a connection replaces
     * the scroll listener, so repeated retries keep a single listener.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            // current_paging is reset before GetList because GetList calls showWait synchronously,
            // and showWait reads current_paging to pick the full-screen loading state.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            presenter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 1, 0);
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListenerNew((LinearLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(LinearLayoutManager layoutManager) {
                    // Example: with 10 rows loaded and the last one fully visible, position 9
                    // equals getItemCount() - 1 and the count is at least 10. If the previous page
                    // was full, page 2 is requested. A list of fewer than 10 rows never requests
                    // more.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == Act_MyQuiz.this.adapter_myQuiz.getItemCount() - 1 && Act_MyQuiz.this.adapter_myQuiz.getItemCount() >= 10 && mHaveMoreDataToLoad) {
                        // The counter is raised before the request, so showWait sees a page above
                        // 1 and keeps the list on screen with only progressView running.
                        current_paging++;
                        presenter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), current_paging, 0);
                    }
                }
            });
            return;
        }
        // Without a connection no request is made and the existing scroll listener is left in
        // place.
        noWifiLayout.setVisibility(0);
    }

    public void iv_back() {
        finish();
    }

    private void _bindViews() {
        this.tvTitle = (CustomTextView) findViewById(R.id.tv_title);
        this.recyclerView = (RecyclerView) findViewById(R.id.rvList);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        this.noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        this.retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        this.noItemText = (CustomTextView) findViewById(R.id.tvNoitem);
        this.progressView = (ProgressView) findViewById(R.id.pv_loadingbt);
        this.mainLayout = findViewById(R.id.rlMain);
        // These indices must match the switch in MyQuizClickListener: 0 is try connection, 1 is
        // retry, and any other value is back.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new MyQuizClickListener(this, 0));
        findViewById(R.id.tvRetry).setOnClickListener(new MyQuizClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new MyQuizClickListener(this, 2));
    }

    private void setUpRecyclerView() {
        // The adapter receives this same list instance, and Response changes it in place.
        this.data = new ArrayList();
        this.layoutManager = new LinearLayoutManager(this.context, 1, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter_myQuiz = new Adapter_MyQuiz(this.context);
        this.adapter_myQuiz.setData(this.data);
        this.recyclerView.setAdapter(this.adapter_myQuiz);
    }


    @Override
    public void showWait() {
        this.noWifiLayout.setVisibility(8);
        this.retryLayout.setVisibility(8);
        // For the first page the main layout is replaced by loadingLayout. For later pages the
        // rows already loaded stay visible.
        if (this.current_paging == 1) {
            this.mainLayout.setVisibility(8);
            this.loadingLayout.setVisibility(0);
            this.progressView.setVisibility(8);
            return;
        }
        this.mainLayout.setVisibility(0);
        this.progressView.setVisibility(0);
        this.loadingLayout.setVisibility(8);
    }

    @Override
    public void removeWait() {
        // Every page returns to the list-visible state here. onFailure and onServerFailure run
        // after this call and make retryLayout visible again.
        this.loadingLayout.setVisibility(8);
        this.noWifiLayout.setVisibility(8);
        this.mainLayout.setVisibility(0);
        this.retryLayout.setVisibility(8);
        this.progressView.setVisibility(8);
    }

    @Override
    public void Response(Ser_MyQuiz ser_MyQuiz) {
        // A page-1 response, for example after a retry, replaces the rows already shown. Later
        // pages are appended.
        if (this.current_paging == 1 && this.data.size() > 0) {
            this.data.clear();
        }
        this.data.addAll(ser_MyQuiz.getData());
        this.adapter_myQuiz.setData(this.data);
        // The emptiness check uses the total row count, so an empty later page does not show the
        // no-item text over rows that are already loaded.
        if (this.data.size() == 0) {
            this.noItemText.setVisibility(View.VISIBLE);
            this.noItemText.setText(R.string.no_homework);
        } else {
            this.noItemText.setVisibility(View.GONE);
        }
        // The flag still holds the result of the previous response: it is false on the first page,
        // so the adapter is set again, and true on later pages, so the adapter is only notified.
        if (!this.mHaveMoreDataToLoad) {
            this.recyclerView.setAdapter(this.adapter_myQuiz);
        } else {
            this.adapter_myQuiz.notifyDataSetChanged();
        }
        // Example: if perPage is 10 and 10 rows arrive, the flag becomes true and scrolling can
        // request the next page. If 7 rows arrive, it becomes false and paging stops.
        if (ser_MyQuiz.getData().size() == ser_MyQuiz.getMeta().getPerPage()) {
            this.mHaveMoreDataToLoad = true;
        } else {
            this.mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error message is ignored, and the user gets the generic server-error toast together
        // with the retry layout.
        Toast.makeText(this.context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_MyQuiz serviceErrors) {
        Toast.makeText(this.context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        // All three logout callbacks do the same work: clear the stored user, start Splash with
        // the flags shown, and show a toast. This activity is not finished here.
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.context, Splash.class);
        intent.setFlags(268468224);
        this.context.startActivity(intent);
        Toast.makeText(this.context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.context, Splash.class);
        intent.setFlags(268468224);
        this.context.startActivity(intent);
        Toast.makeText(this.context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serviceErrors) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.context, Splash.class);
        intent.setFlags(268468224);
        this.context.startActivity(intent);
        Toast.makeText(this.context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void SetLogOut() {
    }

    /**
     * These static bridges let MyQuizClickListener reach the private handlers below.
     */
    public static void onTryConnectionClick(Act_MyQuiz quiz, View view) {
        quiz.handleTryConnectionClick(view);
    }

    public static void onRetryClick(Act_MyQuiz quiz, View view) {
        quiz.handleRetryClick(view);
    }

    public static void onBackClick(Act_MyQuiz quiz, View view) {
        quiz.handleBackClick(view);
    }

    private void handleTryConnectionClick(View view) {
        clicktvAll_tryconnection();
    }

    private void handleRetryClick(View view) {
        clicktvAll_tryconnection();
    }

    private void handleBackClick(View view) {
        iv_back();
    }

    @Override
    protected void onDestroy() {
        // Disposing the presenter's subscriptions before super.onDestroy stops any pending
        // response from reaching views after the activity is gone.
        presenter.onDestroy();
        super.onDestroy();
    }
}
