/*
 * Lists the channel posts that carry the tag named by the activity's "caret" extra. Pages are
 * loaded through HashtagMessagePresenter.search into one list shared with Adapter_Hashtag_Message.
 * initi_list restarts from page 1 and installs a scroll listener that asks for the next page only
 * while the last reply was full. The view callbacks switch the loading, no-network, retry and
 * empty panels, and a 401 logs the user out and restarts at Splash with a cleared task. type(),
 * inject() and forum() are the points a subclass changes.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagMessagePresenter;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagMessageView;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_Hashtag_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The channels page of a tag (Act_List_hashtag, extra "caret"): the channel posts carrying the tag
 * (tag search type TYPE), page by page.
 */
public class Frg_Hashtag_channel extends BaseFragment implements HashtagMessageView, UnauthorizedView {
    public static final int TYPE = 3;

    /** The tag search type of this page. */
    protected int type() {
        return TYPE;
    }

    protected void inject() {
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_channel(this);
    }

    /** Whether the rows are forum threads (else channel posts). */
    protected boolean forum() {
        return false;
    }
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RelativeLayout rlNoWifi, rlMain, rlRetry, rlLoading;
    public RecyclerView rvList;
    public ProgressView pv_loadingbt;
    public TextView tvNotItem;
    private HashtagMessagePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Hashtag_Message adapter;
    /**
     * The adapter holds this same list, so changes here show after notifyDataSetChanged.
     */
    private List<Obj_Message> listinfo = new ArrayList<>();
    private Global.RtlGridLayoutManager mLayoutManager;
    private String caret;
    /**
     * The page last requested. It also tells showWait whether to use the full-screen loader (page
     * 1) or the bottom spinner.
     */
    private int current_paging = 1;
    /**
     * Set only by Response and cleared on reset, so no further page is requested before the first
     * reply arrives.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_hashtag_list, container, false);
        _bindViews(view);
        sharedPreference = new ClsSharedPreference(requireActivity());
        // Must come before the presenter is built, since it fills retrofitApiInterface.
        inject();
        presenter = new HashtagMessagePresenter(retrofitApiInterface, this, this);
        caret = requireActivity().getIntent().getStringExtra("caret");
        adapter = new Adapter_Hashtag_Message(requireActivity(), forum());
        adapter.setData(listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(requireActivity(), 1, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        initi_list();
        return view;
    }

    private void _bindViews(View view) {
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlMain = view.findViewById(R.id.rlMain);
        rlRetry = view.findViewById(R.id.rlRetry);
        rvList = view.findViewById(R.id.rvList);
        rlLoading = view.findViewById(R.id.rlLoading);
        pv_loadingbt = view.findViewById(R.id.pv_loadingbt);
        tvNotItem = view.findViewById(R.id.tvNoitem);
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::tvAll_tryconnection);
        view.findViewById(R.id.tvRetry).setOnClickListener(this::tvAll_tryconnection);
    }

    public void tvAll_tryconnection(View view) {
        initi_list();
    }

    private void initi_list() {
        if (Global.NetworkConnection()) {
            // Resets the counter, flag and list before requesting page 1, so a retry after an
            // error does not append to old rows.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            presenter.search(sharedPreference.get_uuid(), sharedPreference.get_api_token(), caret, type(), 1);
            // Old listeners are removed first; otherwise every retry would add another, and each
            // would ask for more pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                // The listener's own page number is ignored; current_paging is the value that is
                // sent.
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Increased before the call so that showWait sees a page above 1 and shows
                        // only the bottom spinner.
                        current_paging++;
                        presenter.search(sharedPreference.get_uuid(), sharedPreference.get_api_token(), caret, type(), current_paging);
                    }
                }
            });
        } else {
            // Without a connection nothing is reset or requested; tvAll_tryconnection and tvRetry
            // both run initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Message data) {
        listinfo.addAll(data.getData());
        tvNotItem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // A full page means more may follow: with perPage 10, a reply of 10 rows keeps loading on,
        // while a reply of 7 stops it.
        mHaveMoreDataToLoad = data.getData().size() == data.getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Message data) {
        Toast.makeText(requireActivity(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // tvRetry runs initi_list, so a retry reloads from page 1 and drops pages already shown.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(requireActivity(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full loader; later pages keep the list visible with the
        // small spinner below it.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // logoutToSplash runs right after the request is sent, not after its reply, and each
        // logout callback also leads to logoutToSplash.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        logoutToSplash();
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

    private void logoutToSplash() {
        // Clears the stored session before Splash starts. The two flags start Splash in a new task
        // and drop every activity of the old one, so back cannot return here.
        sharedPreference.logoutUser();
        Intent i = new Intent(requireActivity(), Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so that no callback touches the views after they are gone.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
