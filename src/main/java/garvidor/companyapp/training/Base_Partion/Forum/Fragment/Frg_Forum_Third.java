/*
 * Shows a paged list of forum messages for one category, using an int type value given through
 * setUuid, with its data fetched by a DiscussPresenter. onCreateView binds the views and builds
 * the presenter. initi_list requests page 1 and installs an endless-scroll listener for later
 * pages, and Response merges each page into listinfo. orderByDiscuss is passed to every
 * Get_Discuss request and also picks which preference flag Response sets, so one class can back
 * two lists. current_paging and mHaveMoreDataToLoad are shared between initi_list, the scroll
 * listener, showWait and Response. setUuid must run before initi_list for orderByDiscuss to reach
 * the request; otherwise it stays at the int default 0.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Forum_Third extends Fragment implements DiscussView , UnauthorizedView {

    public TextView addConversationText;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView noItemText;


    /**
     * Injected in onCreateView before the presenter that needs it is built.
     */
    @Inject
    public RetrofitApiInterface apiInterface;

    private FragmentActivity contInst;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Forum_List adapter_forum_list;
    /**
     * Holds every loaded message across pages; it is cleared when page 1 arrives or when the list
     * is reloaded.
     */
    private List<Obj_Message> listinfo;
    private View view;
    private ClsSharedPreference sharedPreference;
    public ProgressView loadingProgress;

    private DiscussPresenter discussPresenter;

    /**
     * Starts at 1; onLoadMore raises it and initi_list resets it.
     */
    private int current_paging = 1;
    private String p_uuid;
    /**
     * Reused by onResume and the retry views; initi_list overwrites it with its argument.
     */
    private String category_uuid;

    /**
     * Becomes true when a page returns exactly the per-page number of items. It gates both the
     * next-page request and whether Response attaches or just notifies the adapter.
     */
    private boolean mHaveMoreDataToLoad = false;


    /**
     * Sent with every request and read by Response; it is 0 unless setUuid was called.
     */
    private int orderByDiscuss;


    //********************************** Override Method **********************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global)getActivity().getApplication()).getGitHubComponent().inject_forum_third(this);

        // Binding comes first because every step after it relies on the view fields.
        _bindViews(view);

        // Needed by the preferences, createAdapter and the toasts, so it is set before them.
        contInst= getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        addConversationText.setText("افزودن سوال");


        // Needs the injected apiInterface, so it is built after injection.
        discussPresenter = new DiscussPresenter(apiInterface,this , getActivity(), this);

        // No data request yet; the list stays empty until initi_list.
        createAdapter();


        return  view ;

    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Keeps whatever list is shown and offers the retry layout, which reloads from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
         retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        // Server errors get the same retry layout as other failures, with a different toast.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With orderByDiscuss 3 and a per-page count of 20, setFrgForumFour(true) is called. If page 1
     * brings 20 items, the list is replaced, the adapter attached and more-data turns true. A page
     * 2 of 7 items is then appended, the adapter notified and more-data turns false.
     */
    @Override
    public void Response(Ser_Message response) {

        // Only the exact value 2 selects the third flag; every other value, including the default
        // 0, sets the fourth.
        if (orderByDiscuss == 2) {
            sharedPreference.setFrgForumThird(true);
        } else {
            sharedPreference.setFrgForumFour(true);
        }

        // Later pages keep what is already in the list.
        if (current_paging==1)
        {
            if (listinfo.isEmpty()==false)
            {
                listinfo.clear();
            }
        }
        listinfo.addAll(response.getData());
        adapter_forum_list.setData(listinfo);

        // Based on the merged total, not on this page's count.
        if(listinfo.size()==0)
        {
            noItemText.setVisibility(View.VISIBLE);
        }else {
            noItemText.setVisibility(View.GONE);
        }

            // On page 1 initi_list has reset this flag, so the adapter is attached now; later
            // pages find it true and only notify.
            if (mHaveMoreDataToLoad==false)
            {
                recyclerView.setAdapter(adapter_forum_list);
            }else {
                adapter_forum_list.notifyDataSetChanged();
            }
            // Equality with the per-page count is the only signal of more data; a short or empty
            // page ends paging.
            if (response.getData().size()== response.getMeta().getPerPage())
            {
                mHaveMoreDataToLoad=true;
            }else {
                mHaveMoreDataToLoad=false;
            }
    }

    @Override
    public void showWait() {

       noWifiLayout.setVisibility(View. GONE);
       retryLayout.setVisibility(View. GONE);
        // Separates first-page loading (list hidden, full loader) from next-page loading (list
        // stays, small progress view).
        if (current_paging == 1) {
            mainLayout.setVisibility(View. GONE);
            loadingLayout.setVisibility(View. VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        }else {
            mainLayout.setVisibility(View. VISIBLE);
            loadingProgress.setVisibility(View. VISIBLE);
            loadingLayout.setVisibility(View. GONE);
        }
    }

    @Override
    public void removeWait() {
        // Clears every overlay, whatever page was loading.
        mainLayout.setVisibility(View. VISIBLE);
        loadingLayout.setVisibility(View. GONE);
        noWifiLayout.setVisibility(View. GONE);
        retryLayout.setVisibility(View. GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // The credentials go into Logout before logoutUser runs on the same preferences.
        discussPresenter.Logout( sharedPreference.get_uuid(), sharedPreference.get_api_token(),  Global.getAndroidDeviceId(),  Global.getMacAddr(),  0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // The new cleared task replaces the current one, and this activity is also finished right
        // away.
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The search, like, dislike and logout-progress callbacks of DiscussView are left empty here.
     */
    @Override
    public void showWaitserch() {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void onFailureserch(String appErrorMessage) {

    }

    @Override
    public void onServerFailureserch(Ser_Message response) {

    }

    @Override
    public void Responseserch(Ser_Message response) {

    }



    @Override
    public void showWaitLike() {

    }

    @Override
    public void removeWaitLike() {

    }

    @Override
    public void onFailureLike(String appErrorMessage) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote response) {

    }

    @Override
    public void submit_vote(Ser_Vote response){



    }


    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * All three logout results lead to the same steps, so the user ends on Splash whether the
     * request failed or succeeded.
     */
    @Override
    public void onFailure_logout(String error) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TASK|intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TASK|intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response)
    {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TASK|intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showWait_dislike() {

    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void onFailure_dislike(String error) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote response) {

    }

    @Override
    public void submit_dislike(Ser_Vote response) {

    }

    //********************************** Initialize Method **********************************

    public void createAdapter()
    {
        // Runs after view binding and after contInst is set, because it uses both; the adapter is
        // attached only at the first Response.
        listinfo =  new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

    }


    @Override
    public void onResume() {
        super.onResume();


        // Reload request flag for this list, reset before reloading so each setting causes only
        // one reload.
        if(sharedPreference.get_like_dislike_third())
        {
            sharedPreference.Set_like_dislike_third(false);

            // Emptying the adapter as well removes the old rows at once instead of waiting for
            // page 1.
            if (!listinfo.isEmpty())
            {
                listinfo.clear();
                adapter_forum_list.clear();
                adapter_forum_list.notifyDataSetChanged();
            }
            // The reload uses the stored category and the current orderByDiscuss.
            initi_list(category_uuid);
        }


    }


    public void initi_list(final String p_uuid)
    {

        // Kept even without a connection so a retry can use it.
        category_uuid = p_uuid;

        // Without a connection only the no-wifi layout appears; the list, page number and
        // listeners stay unchanged.
        if(Global.NetworkConnection())
        {

            if (!listinfo.isEmpty())
            {
                listinfo.clear();
            }

            // Makes the next showWait and Response handle a fresh first page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            // Requests page 1 with the current orderByDiscuss.
            discussPresenter.Get_Discuss( sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", p_uuid, "", 4, orderByDiscuss, "", 1, 0);


            // Any earlier scroll listener is removed so only one listener is attached.
            recyclerView.clearOnScrollListeners();
            // The anonymous listener captures p_uuid from this call, so later pages stay on the
            // category initi_list was given.
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {

                @Override
                public void onLoadMore(int current_page) {

                    // Increments on every load-more event; a request follows only while more data
                    // is expected.
                    current_paging++;

                    if (mHaveMoreDataToLoad)
                    {
                        // Identical to the first request except for the page, which is
                        // current_paging.
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", p_uuid, "", 4, orderByDiscuss, "", current_paging, 0);
                    }
                }

            });


        }

        else
        {
            noWifiLayout.setVisibility(View. VISIBLE);
        }
    }

    /**
     * Only stores the values; the list is loaded by a later initi_list call.
     */
    public void setUuid(String category_uuid, int typeOfDiscuss) {
        this.category_uuid = category_uuid;
        this.orderByDiscuss = typeOfDiscuss;
    }

    //********************************** Bind Views **********************************

    private void _bindViews(View v) {

        noWifiLayout =(RelativeLayout) v.findViewById(R.id.rlNoWifi);
        loadingLayout =(RelativeLayout) v.findViewById(R.id.rlLoading);
        noItemText =(TextView) v.findViewById(R.id.tvNoitem);
        retryLayout =(RelativeLayout) v.findViewById(R.id.rlRetry);
        loadingProgress =(ProgressView) v.findViewById(R.id.pv_loadingbt);
        mainLayout =(RelativeLayout) v.findViewById(R.id.rlMain);
        recyclerView =(RecyclerView) v.findViewById(R.id.rvList);
        addConversationText = (TextView)v.findViewById(R.id.tv_add_conversation);


        // Both views lead to tvAll_tryconnection and so to a fresh page-1 load.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ForumThirdClickListener(this, 0));
        v.findViewById(R.id.tvRetry).setOnClickListener(new ForumThirdClickListener(this, 1));

    }

    //********************************** Button Click **********************************

    // Static entry points called by ForumThirdClickListener
    public static void onRetryClick(Frg_Forum_Third fragment, View v) {
        fragment.retryClicked(v);
    }

    public static void onTryConnectionClick(Frg_Forum_Third fragment, View v) {
        fragment.tryConnectionClicked(v);
    }

    private void tryConnectionClicked(View v) {
        tvAll_tryconnection(v);
    }
    private void retryClicked(View v) {
        tvAll_tryconnection(v);
    }

    public void tvAll_tryconnection (View view) {
        // When online, a retry clears the list and starts over at page 1.
        initi_list(category_uuid);
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified before the views go away.
        discussPresenter.onDestroy();
        super.onDestroyView();
    }
}
