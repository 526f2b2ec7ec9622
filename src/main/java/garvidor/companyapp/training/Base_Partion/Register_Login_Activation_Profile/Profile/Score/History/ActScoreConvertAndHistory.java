/*
 * Shows the user's score, a list of score-conversion options and a paged score history. onCreate
 * binds the views, gets retrofitInterface through Dagger, builds the presenter, sets up both lists
 * and then loads page 1 through initi_view. The presenter reports back through the
 * ScoreHistoryView callbacks: showWait, removeWait, Responce and the failure callbacks for
 * history, and the "Convert" variants for a conversion. A conversion runs from tvSubmit through a
 * confirm dialog to setScoreConvert, and on success the wallet is saved and the history is
 * reloaded from page 1. current_paging and mHaveMoreDataToLoad are shared between the scroll
 * listener, which asks for pages, and Responce, which decides whether more pages exist.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreConvert;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ActScoreConvertAndHistory extends BaseActivity implements ScoreHistoryView {

    /**
     * Filled by ActScoreConvertAndHistory_MembersInjector during onCreate, before the presenter is
     * built with it. It is public so that injector can assign it.
     */
    public RetrofitApiInterface retrofitInterface;

    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public ProgressView loadingButtonProgress;

    public RecyclerView historyList;
    public RecyclerView convertList;

    public TextView noItemText;
    public TextView titleText;
    public TextView submitText;
    public TextView scoreText;
    public View avLoading;

    private Context contInst;

    /**
     * Both create_ methods overwrite this. create_adapter runs last, so it ends up as the history
     * list's manager, which the endless scroll listener watches.
     */
    private LinearLayoutManager mLayoutManager;

    private AdapterScoreHistory adapterScoreHistory;
    private AdapterScoreConvert adapterScoreConvert;
    private ScoreHistoryPresenter moreTeacherPresenter;

    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Collects every loaded history page in order, and is cleared when page 1 arrives.
     */
    private List<Obj_Score> listinfo;
    /**
     * Only the empty starting list for the conversion adapter; Responce later gives that adapter
     * the server's convert data instead.
     */
    private List<Obj_Score> listinfoConvert;

    /**
     * One-based page number of the last history request.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full, which means another page may exist.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    // Entry points used by the click listener classes
    public static void dispatchCancelClick(ActScoreConvertAndHistory history, View view) {
        history._lambda$showDialogConfirm$1(view);
    }

    public static void dispatchBackClick(ActScoreConvertAndHistory history, View view) {
        history._lambda$_bindViews$2(view);
    }

    public static void dispatchRetryClick(ActScoreConvertAndHistory history, View view) {
        history._lambda$_bindViews$4(view);
    }

    public static void dispatchTryConnectionClick(ActScoreConvertAndHistory history, View view) {
        history._lambda$_bindViews$3(view);
    }

    public static void dispatchSubmitClick(ActScoreConvertAndHistory history, View view) {
        history._lambda$_bindViews$5(view);
    }

    public static void onConfirmDialogClick(ActScoreConvertAndHistory history, int i, View view) {
        history._lambda$showDialogConfirm$0(i, view);
    }

    /**
     * Looks up every view by id before any adapter or request uses it, so onCreate must call this
     * first.
     */
    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingButtonProgress = findViewById(R.id.pv_loadingbt);
        historyList = findViewById(R.id.rvList);
        convertList = findViewById(R.id.rvListConvert);
        noItemText = findViewById(R.id.tvNoitem);
        titleText = findViewById(R.id.tv_title);
        submitText = findViewById(R.id.tvSubmit);
        scoreText = findViewById(R.id.tvScore);
        avLoading = findViewById(R.id.AVLoading);

        findViewById(R.id.iv_back).setOnClickListener(new HistoryClickListener(this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new HistoryClickListener(this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new HistoryClickListener(this,2));
        findViewById(R.id.tvSubmit).setOnClickListener(new HistoryClickListener(this,3));
    }

    /**
     * Attaches no adapter here; Responce attaches it when the first page arrives.
     */
    private void create_adapter() {
        adapterScoreHistory = new AdapterScoreHistory(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        historyList.setHasFixedSize(true);
        historyList.setNestedScrollingEnabled(true);
        historyList.setLayoutManager(mLayoutManager);
    }

    /**
     * Attached at once with an empty list, so the conversion list has an adapter before any data
     * arrives.
     */
    private void create_adapterConvert() {
        adapterScoreConvert = new AdapterScoreConvert(contInst);
        listinfoConvert = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        convertList.setHasFixedSize(true);
        convertList.setNestedScrollingEnabled(true);
        convertList.setLayoutManager(mLayoutManager);
        adapterScoreConvert.setData(listinfoConvert);
        convertList.setAdapter(adapterScoreConvert);
    }

    private void _lambda$_bindViews$2(View view) {
        iv_back();
    }

    /**
     * The try-connection and retry buttons both reload from page 1.
     */
    private void _lambda$_bindViews$3(View view) {
        clicktvAll_tryconnection();
    }

    private void _lambda$_bindViews$4(View view) {
        clicktvAll_tryconnection();
    }

    private void _lambda$_bindViews$5(View view) {
        tvSubmit();
    }



    /**
     * Closes the dialog and then asks the presenter to convert the option value i, which came from
     * the adapter's selected item.
     */
    private void _lambda$showDialogConfirm$0(int i, View view) {
        Dialog_CustomeInst.dismiss();
        moreTeacherPresenter.setScoreConvert(sharedPreference.get_api_token(), sharedPreference.get_uuid(), i, 0);
    }

    private void _lambda$showDialogConfirm$1(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * A new dialog is built each time and stored in Dialog_CustomeInst, so dismiss always acts on
     * the latest one.
     */
    private void showDialogConfirm(int i) {
        // Code 17 makes the confirm button route to onConfirmDialogClick with i. Code 4 routes
        // cancel to dispatchCancelClick.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new AdapterClickListener(i,17,this),new HistoryClickListener(this,4));
        Dialog_CustomeInst.setMessag("آیا از این تبدیل امتیاز اطمینان دارید؟");
        Dialog_CustomeInst.setOkText("بله٬تبدیل کن");
        Dialog_CustomeInst.setTitle("تبدیل امتیاز");
        Dialog_CustomeInst.setCancelText("انصراف");
        Dialog_CustomeInst.show();
    }


    @Override
    public void Responce(Ser_Score ser_score) {
        try {
            // Updated on every page, not only on the first.
            scoreText.setText(ser_score.getScore() + "");

            // On the first page the old rows are dropped, and the total score is posted on the
            // EventBus for any subscriber. The conversion options are also replaced by the ones in
            // this response.
            if (current_paging == 1) {
                if (!listinfo.isEmpty())
                    listinfo.clear();

                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_total_score,ser_score.getScore()));

                adapterScoreConvert.setData(ser_score.getConvert_data());
                adapterScoreConvert.notifyDataSetChanged();
            }

            listinfo.addAll(ser_score.getData());

            // The adapter gets the same listinfo reference each time. In the check below,
            // mHaveMoreDataToLoad still holds the previous response's value: it is false on page 1
            // (reset by initi_view), so the adapter is attached, and true on later pages, so a
            // notify is enough.
            adapterScoreHistory.setData(listinfo);

            if (listinfo.size() == 0)
                noItemText.setVisibility(View.VISIBLE);
            else
                noItemText.setVisibility(View.GONE);

            // update recycler view
            if (!mHaveMoreDataToLoad)
                historyList.setAdapter(adapterScoreHistory);
            else
                adapterScoreHistory.notifyDataSetChanged();

            // For example, with perPage 10, a page of 10 rows allows another load and a page of 7
            // stops paging. A last page of exactly 10 leads to one more request, which returns 0
            // rows and sets the flag to false.
            if (ser_score.getData().size() == ser_score.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            // Any exception, such as a null data list or meta, is only printed, and the screen
            // stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void ResponceConvert(Ser_Submit ser_submit) {
        // On success the wallet is saved and the history is reloaded from page 1, so both the
        // score and the history show the conversion. Either way the server's message is shown.
        if (ser_submit.isStatus()) {
            sharedPreference.setWallet(ser_submit.getWallet());
            Toast.makeText(contInst, ser_submit.getMessage() + "", Toast.LENGTH_SHORT).show();
            initi_view();
        }
        else Toast.makeText(contInst, ser_submit.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated by this activity pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void clicktvAll_tryconnection() {
        initi_view();
    }

    public void initi_view() {
        try {
            // When offline, only the no-wifi layout is shown: no request is made and the scroll
            // listener is left as it was.
            if (Global.NetworkConnection()) {
                // The paging state is reset before the request, so Responce treats the reply as
                // page 1 and showWait shows the full-screen loader.
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                moreTeacherPresenter.getScoreHistory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), (current_paging), 0);
                // Each call replaces the previous scroll listener, so only one listener moves the
                // page forward after a retry or a conversion.
                historyList.clearOnScrollListeners();
                historyList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page_) {
                        // The page number passed in is ignored and current_paging is used instead.
                        // It goes up before the request, e.g. from 1 to 2, and a short last page
                        // stops any further requests.
                        if (mHaveMoreDataToLoad) {
                            current_paging = current_paging + 1;
                            moreTeacherPresenter.getScoreHistory(sharedPreference.get_api_token(), sharedPreference.get_uuid(), (current_paging), 0);
                        }
                    }
                });
            } else {
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iv_back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_convert_and_history);
        // Runs before the adapters are set up, because they use the RecyclerViews found here.
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_scoreConvertAndHistory(this);
        // Needs retrofitInterface, which the injection just before this fills.
        moreTeacherPresenter = new ScoreHistoryPresenter(retrofitInterface, this);
        create_adapterConvert();
        // Must run after create_adapterConvert, so mLayoutManager ends up as the history list's
        // manager before initi_view adds the scroll listener.
        create_adapter();
        initi_view();
        titleText.setText(R.string.scores);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry button reloads from page 1, even when it was a later page that failed.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureConvert(String appErrorMessage) {
        // A failed conversion only shows a toast; the history and the retry layout are left
        // unchanged.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Score ser_score) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureConvert(Ser_Submit ser_submit) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Hides every loading and error overlay at once.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitConvert() {
        submitText.setVisibility(View.VISIBLE);
        avLoading.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 covers the screen with the loading layout, while later pages show only the small
        // progress view, so the list stays visible.
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        } else {
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitConvert() {
        avLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the loader shows.
        submitText.setVisibility(View.INVISIBLE);
    }

    public void tvSubmit() {
        int score_convert = adapterScoreConvert.getSelectedItem();
        // A selected value of 0 or below counts as nothing selected.
        if (score_convert > 0) {
            showDialogConfirm(score_convert);
        } else {
            Toast.makeText(contInst, "ابتدا تبدیل خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        moreTeacherPresenter.onDestroy();
        super.onDestroy();
    }

}
