/*
 * Shows one category's forum discussions in a paged list, with buttons to retry loading and to
 * start a new question. onCreateView binds the views, builds the DiscussPresenter with this
 * fragment as its view, creates the empty list and adapter, and then calls initi_list. initi_list
 * requests page 1 and attaches a scroll listener that requests later pages. The presenter answers
 * through the DiscussView callbacks: Response merges each page into listinfo, and the wait and
 * failure callbacks switch between the loading, retry, no-wifi and main layouts. initi_list, the
 * scroll listener and Response share current_paging and mHaveMoreDataToLoad, so the order of
 * requests and replies decides what each one does.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.TouchDispatchListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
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
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * First forum page (the one Act_Forum opens on): the newest discussions of one category (orderBy
 * 0), page by page, with the button that opens Act_Forum_Create for a new question. The category
 * is set through setUuid or initi_list before loading.
 */
public class Frg_Forum_First extends Fragment implements DiscussView, UnauthorizedView {



    public TextView addConversationText;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView noItemText;

    @Inject
    public RetrofitApiInterface apiInterface;

    /**
     * The activity saved in onCreateView and used for toasts, intents, preferences and the
     * Act_Forum check in Response.
     */
    private FragmentActivity contInst;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Forum_List adapter_forum_list;
    private List<Obj_Message> listinfo;
    private View view;
    private ClsSharedPreference sharedPreference;
    public ProgressView loadingProgress;

    private DiscussPresenter discussPresenter;

    /**
     * The page number last requested. Page 1 gets special handling: Response replaces the list and
     * updates the host's bar, and showWait shows the full-screen loader.
     */
    private int current_paging = 1;
    private String p_uuid = "";
    private String category_uuid;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Set by Response from the size of the page just received. The scroll listener reads it before
     * requesting a further page, and Response reads it to choose between attaching the adapter and
     * only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;


    //********************************** Override Method **********************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global)getActivity().getApplication()).getGitHubComponent().inject_forum_first(this);

        // The views must be bound first, because createAdapter sets the layout manager on
        // recyclerView.
        _bindViews(view);

        contInst= getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        addConversationText.setText("افزودن سوال");

        // The fragment is passed twice, once as the DiscussView that gets list replies and once as
        // the UnauthorizedView.
        discussPresenter = new DiscussPresenter(apiInterface,this , getActivity(), this);

        createAdapter();

        // Act_Forum opens on this page without a page change, so the page loads itself.
        initi_list(category_uuid);


        return  view ;

    }




    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
         retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Message response) {

        // Saves in shared preferences that this page has received a reply.
        sharedPreference.setFrgForumFirst(true);

        // A page-1 reply replaces the rows already shown, so a retry or a reload does not append a
        // second copy of the first page.
        if (current_paging==1) {

            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }
        }
        listinfo.addAll(response.getData());
        // The adapter receives the whole accumulated list each time, not only the new page.
        adapter_forum_list.setData(listinfo);
        // The group's membership, member count and allowed media reach the host's bar with the first page.
        if (current_paging == 1 && response.getInformation() != null && contInst instanceof Act_Forum) {
            ((Act_Forum) contInst).setMembership(response.getInformation(), category_uuid);
            ((Act_Forum) contInst).setMemberCount(response.getInformation().getCount_membership());
            ((Act_Forum) contInst).setSendMedia(response);
        }

        // The empty-state text depends on the total list, so an empty later page does not show it
        // once earlier pages had rows.
        if(listinfo.size()==0) {
            noItemText.setVisibility(View.VISIBLE);
        }else {
            noItemText.setVisibility(View.GONE);
        }

        // This still holds the previous page's value. It is false for page 1, because initi_list
        // resets it, so the adapter is attached then. It is true for a page that follows a full
        // one, so only a refresh is needed.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_forum_list);
        }else {
            adapter_forum_list.notifyDataSetChanged();
        }
        // A page exactly as long as perPage may have a next page. For example, with perPage 10, a
        // reply of 10 rows allows another request and a reply of 7 rows stops paging. A final page
        // that is exactly full leads to one more request.
        if (response.getData().size()== response.getMeta().getPerPage()){
            mHaveMoreDataToLoad=true;
        }else {
            mHaveMoreDataToLoad=false;
        }
    }

    @Override
    public void showWait() {

       noWifiLayout.setVisibility(View. GONE);
       retryLayout.setVisibility(View. GONE);
        // The first page hides the list behind the full-screen loader. Later pages keep the list
        // visible and show only the small progress view.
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
        // Every overlay is hidden, including retry and no-wifi, so the list is visible again after
        // any finished request.
        mainLayout.setVisibility(View. VISIBLE);
        loadingLayout.setVisibility(View. GONE);
        noWifiLayout.setVisibility(View. GONE);
        retryLayout.setVisibility(View. GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // The logout request carries the device id and MAC address. The local session is cleared
        // and Splash opened straight after, without waiting for the reply.
        discussPresenter.Logout( sharedPreference.get_uuid(), sharedPreference.get_api_token(),  Global.getAndroidDeviceId(),  Global.getMacAddr(),  0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to this
        // screen after logout.
        intent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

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

    @Override
    public void onFailure_logout(String error) {
        // The reply, server failure and network failure for logout all do the same local logout,
        // so the user ends at Splash whatever the server answers.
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
        // The list is created empty here; Response assumes it is non-null, so
        // createAdapter must run before any load.
        listinfo =  new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is enabled because the list sits inside the forum's scrolling host.
        recyclerView.setNestedScrollingEnabled(true);

    }



    public void initi_list(final String p_uuid) {

        // The argument is remembered so retry can reload the same category.
        category_uuid = p_uuid;

        if(Global.NetworkConnection())
        {

            // Rows from an earlier category or load are dropped before the new request, so they
            // cannot mix with the new reply.
            if (!listinfo.isEmpty()) {
                listinfo.clear();
            }

            // The paging state is reset so that the page-1 reply clears the list and attaches the
            // adapter afresh.
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            // Only the category argument and the page number, here 1, vary between this call and
            // the later-page call below.
            discussPresenter.Get_Discuss( sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", p_uuid, "", 4, 0, "", 1, 0);


            // Each call replaces the scroll listener attached by the previous call.
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            // The listener captures this call's p_uuid, so later pages always come from the
            // category this call loaded.
            scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {

                @Override
                public void onLoadMore(int current_page) {

                    // The counter is incremented before the check. For example, after a full page
                    // 1, scrolling to the end sets it to 2 and requests page 2.
                    current_paging++;

                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss( sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", p_uuid, "", 4, 0, "", current_paging, 0);
                    }
                }

            };
            recyclerView.addOnScrollListener(scrollListener);


        }

        else
        {
            // When offline, no request is made and the list is left as it is. Only the no-wifi
            // layout appears, and its button calls initi_list again.
            noWifiLayout.setVisibility(View. VISIBLE);
        }
    }

    /**
     * This only stores the category. Nothing loads until initi_list runs, whether from
     * onCreateView or from a retry.
     */
    public void setUuid(String category_uuid) {
        this.category_uuid = category_uuid;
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


        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ForumFirstClickListener(this, 0));
        v.findViewById(R.id.tvRetry).setOnClickListener(new ForumFirstClickListener(this, 1));
        addConversationText.setOnClickListener(new ForumFirstClickListener(this, 2));
        // The list scrolls inside the forum pager; the pager must not take its vertical drags.
        recyclerView.setOnTouchListener(new TouchDispatchListener(this, listinfo, 3));

    }

    //********************************** Button Click **********************************

    // Static entry points called by ForumFirstClickListener
    public static void onTryConnectionClick(Frg_Forum_First fragment, View v) {
        fragment.tryConnectionClicked(v);
    }

    public static void onRetryClick(Frg_Forum_First fragment, View v) {
        fragment.retryClicked(v);
    }

    public static void onOtherClick(Frg_Forum_First fragment, View v) {
        fragment.addConversationClicked(v);
    }

    public static boolean handleTouch(Frg_Forum_First fragment, List list, View v, MotionEvent event) {
        // The touch stops the parent from intercepting the drag. Returning false leaves the event
        // for the RecyclerView to scroll.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Opens the create screen for a question in the category in view.
     */
    private void addConversationClicked(View v) {
        Intent intent = new Intent(contInst, Act_Forum_Create.class);
        // Act_Forum_Create reads the category under the key "category_uuid".
        intent.putExtra("category_uuid", category_uuid);
        startActivity(intent);
    }

    private void tryConnectionClicked(View v) {
        tvAll_tryconnection(v);
    }
    private void retryClicked(View v) {
        tvAll_tryconnection(v);
    }

    public void tvAll_tryconnection (View view) {
        // The network retry and the server retry both reload the stored category from page 1.
        initi_list(category_uuid);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the fragment's view is torn down.
        discussPresenter.onDestroy();
        super.onDestroyView();
    }
}
