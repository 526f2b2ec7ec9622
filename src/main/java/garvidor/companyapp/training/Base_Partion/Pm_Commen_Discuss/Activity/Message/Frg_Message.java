/*
 * Shows a paged, pull-to-refresh list of messages and acts as the view for both the message
 * presenter and the logout flow. onCreateView binds views, injects the Retrofit interface and
 * builds the presenter and adapter. It then loads page one, unless the fragment was opened with
 * "main"; in that case loadDataOnce must start the first load. Responses append to listinfo, and a
 * scroll listener asks for the next page while the last page came back full. A 401 leads to
 * SetLogOut, which requests a server logout, clears stored login data and restarts at Splash in a
 * fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Message extends BaseFragment implements MessageView, UnauthorizedView {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Origin tag read from the arguments. It starts as an empty string, so a fragment created
     * without arguments loads at once.
     */
    private String from = "";
    public RecyclerView listView;
    public RelativeLayout mainLayout, noWifiLayout, loadingLayout, retryLayout;
    public TextView noItemText;
    public ProgressView loadingProgress;

    /**
     * Page counter that showWait reads to choose between the full-screen loader on page 1 and the
     * small progress view on later pages.
     */
    private int current_paging = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while the last response filled a whole page. It also tells Response whether to attach
     * the adapter (false) or just notify it (true).
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private List<Obj_Message> listinfo;
    private Adapter_Message adapter;
    private ClsSharedPreference sharedPreference;

    private FragmentActivity contInst;
    public SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoadOnce;

    private MessagePreseter messagePreseter;
    private String product_uuid;


    @Inject
    public RetrofitApiInterface retrofitApiInterface;



    public static Frg_Message newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        Frg_Message fragment = new Frg_Message();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_list, container, false);
        _bindViews(view);

        contInst = requireActivity();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_Message(this);
        sharedPreference = new ClsSharedPreference(contInst);
        messagePreseter = new MessagePreseter(retrofitApiInterface,this, this);
        create_adapter();
        if (!from.equals("main")) {
            initi_list();
        }


        swipeRefreshLayout.setOnRefreshListener(() -> {
            initi_list();
            Handler handler = new Handler();
            // The refresh spinner is hidden after a fixed 1.5 s delay, whenever the reload
            // actually finishes.
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1500);

        });

        return view;
    }

    private void _bindViews(View view) {
        mainLayout = view.findViewById(R.id.rlMain);
        listView = view.findViewById(R.id.rvList);
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        loadingLayout = view.findViewById(R.id.rlLoading);
        noItemText = view.findViewById(R.id.tvNoitem);
        loadingProgress =view.findViewById(R.id.pv_loadingbt);
        retryLayout =view.findViewById(R.id.rlRetry);
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);

        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> tvAll_tryconnection(v));
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> tvAll_tryconnection(v));

    }

    private void create_adapter() {
        adapter = new Adapter_Message(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(mLayoutManager);
    }

    public void tvAll_tryconnection(View view) {
        initi_list();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString(ARG_PARAM1);
        }
    }

    public void initi_list() {

        if (Global.NetworkConnection()) {

            // Resetting these three fields makes the first response reattach the adapter and makes
            // showWait use the full-screen loader. listinfo is cleared before the request so old
            // rows are not kept.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            listinfo.clear();
            //get  data -----------------------------------
            messagePreseter.GetList(sharedPreference.get_uuid(),sharedPreference.get_api_token(),"", "","",0,0,"",1,0);


            // A new scroll listener is added on every call, including refresh and retry, and
            // earlier listeners are removed first so only one keeps firing.
            listView.clearOnScrollListeners();
            listView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging is bumped on every load-more event, even when no request
                    // follows; the request itself uses the listener's current_page value.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        messagePreseter.GetList(sharedPreference.get_uuid(),sharedPreference.get_api_token(),"",
                                "","",0,0,"",current_page,0);
                    }

                }
            });

        } else {
            // Without a connection nothing is cleared or requested, and only the no-network layout
            // is shown. The try-connection and retry buttons both call initi_list again.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadDataOnce() {
        // Prevents repeated first loads; isLoadOnce is never reset in this class, so later reloads
        // go through refresh or retry.
        if (!isLoadOnce) {
            isLoadOnce = true;
            initi_list();
        }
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

        // Rows are appended, so after the reset in initi_list the list holds only the pages loaded
        // since then.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);

        if (listinfo.size() == 0) {
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText(R.string.no_pm);
        } else {
            noItemText.setVisibility(View.GONE);
        }

        if (!mHaveMoreDataToLoad) {
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A full page means more may exist. With a per-page of 10, a 10-row reply enables the next
        // page and a 7-row reply stops paging; an empty later page also stops it.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {

        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // The check limits the logout and restart to times when the fragment is attached to an
        // activity. Local logout and the restart happen right after the request is sent, without
        // waiting for its result.
        if (isAdded() && getActivity() != null) {
            messagePreseter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(), Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        contInst.startActivity(intent);
        }
    }

    //Logout with failure.............................................
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // All three logout callbacks end the same way: they clear stored login data, start Splash
        // in a new cleared task and show a short toast.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops presenter callbacks from reaching views that
        // are about to be released.
        messagePreseter.onDestroy();
        super.onDestroyView();
    }


}
