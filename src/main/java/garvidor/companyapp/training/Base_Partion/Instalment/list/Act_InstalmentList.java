/*
 * Loads the instalment list page by page into a RecyclerView and switches between loading, main,
 * no-network and retry layouts. initiList resets paging and asks InstalmentListPresenter for page
 * one, and an endless scroll listener requests the next page while the last response filled a
 * whole page. The activity is handed to the presenter as both of its views: Get_Gallery_List
 * appends results, failures show the retry layout, and SetLogOut clears the stored session and
 * restarts at Splash. The Retrofit interface has to be injected in onCreate before the presenter
 * is built.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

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

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_InstalmentList extends BaseActivity implements InstalmentListView, UnauthorizedView {
	/*############    Section Variable  Start  ################*/
	@Inject
	public RetrofitApiInterface retrofitApi;
	public RelativeLayout retryLayout;
	public RelativeLayout noWifiLayout;
	public RelativeLayout loadingLayout;
	public TextView titleText;
	public RecyclerView recyclerView;
	public RelativeLayout mainLayout;
	public TextView noItemText;
	public View loadingButtonView;
	/**
	 * The page last requested; showWait treats page 1 as a full-screen load and any later page as
	 * a footer spinner.
	 */
	private int current_paging = 1;
	/**
	 * True when the last response was a full page; it also tells Get_Gallery_List whether the
	 * adapter is already attached.
	 */
	private boolean mHaveMoreDataToLoad = false;
	private InstalmentListPresenter instalmentPresenter;
	private LinearLayoutManager mLayoutManager;
	private Context contInst;
	/**
	 * Accumulates every page; initiList replaces it with a new list instead of clearing it.
	 */
	private List<Obj_InstalmentList> listinfo;
	private Adapter_Instalment adapter_instalment;
	private ClsSharedPreference sharedPreference;
	private boolean first_loading = true;
	private EndlessRecyclerOnScrollListener scrollListener;
	/*############    Section Variable  End  ################*/

	/*############    Click handlers used by InstalmentListClickListener  ################*/
	public static void onTryConnectionClick(Act_InstalmentList list, View view) {
		list.clicktvAll_tryconnection();
	}

	public static void onBackClick(Act_InstalmentList list, View view) {
		list.iv_back();
	}

	public static void onRetryClick(Act_InstalmentList list, View view) {
		list.clicktvAll_tryconnection();
	}

	/*############    Section Method Of Activity  Start  ################*/

	@Override
	public final void attachBaseContext(Context newBase) {
		// Wrapping the base context lets ViewPump's inflation interceptors apply to every view
		// this screen inflates.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// Has to run right after setContentView, since the title and every later step use the
		// looked-up views.
		_bindViews();
		/*############    Set Local Variable And View Variable and other  ################*/
		contInst = this;
		titleText.setText(R.string.instalment);
		sharedPreference = new ClsSharedPreference(contInst);
		/*############    Init Retrofit And Presenter  ################*/
		((Global) getApplication()).getGitHubComponent().inject_instalment_list(this);
		instalmentPresenter = new InstalmentListPresenter(this, retrofitApi, this, this);
		// createadapter builds the layout manager that initiList's scroll listener needs, so it
		// runs first.
		createadapter();
		initiList();
	}

	private void createadapter() {

		listinfo = new ArrayList<>();
		adapter_instalment = new Adapter_Instalment(contInst);
		mLayoutManager = new LinearLayoutManager(contInst);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void onMessageEvent(Object object) {
		super.onMessageEvent(object);
		// An update_installment_check event posted elsewhere reloads the list from page one.
		if (object instanceof EventModel && ((EventModel) object).getType() == EventModel.TYPE_MODEL.update_installment_check) {
			clicktvAll_tryconnection();
		}
	}

	/**************TView**************/
	@Override
	public void showWait() {
		// Later pages keep the list visible with only a footer spinner, while page one hides the
		// list behind the full loading layout.
		if (current_paging > 1) {
			loadingButtonView.setVisibility(View.VISIBLE);
		} else {
			mainLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
		}
		noWifiLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
	}

	@Override
	public void removeWait() {
		loadingLayout.setVisibility(View.GONE);
		loadingButtonView.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);
		noWifiLayout.setVisibility(View.GONE);
		retryLayout.setVisibility(View.GONE);
	}

	@Override
	public void Get_Gallery_List(Ser_Instalment list) {

		// Pages are appended, so a page 2 of 10 items after a page 1 of 10 leaves 20 rows.
		listinfo.addAll(list.getData());
		adapter_instalment.setData(listinfo);
		if (listinfo.size() == 0) {
			noItemText.setVisibility(View.VISIBLE);
		} else {
			noItemText.setVisibility(View.GONE);
		}
		// Uses the flag from the previous response: after initiList it is false, so page one
		// attaches the adapter fresh, while later pages only happen when it was true, so they just
		// notify.
		if (!mHaveMoreDataToLoad) {
			recyclerView.setAdapter(adapter_instalment);
		} else {
			adapter_instalment.notifyDataSetChanged();
		}
		// A full page suggests more data: with perPage 10, a page of 10 keeps loading on and a
		// page of 7 ends it. If the last page is exactly full, one more request returns 0 items,
		// which then turns loading off.
		if (list.getData().size() == list.getMeta().getPerPage()) {
			mHaveMoreDataToLoad = true;
		} else {
			mHaveMoreDataToLoad = false;
		}
	}

	@Override
	public void onServerFailure(Ser_Instalment list) {

		// Shows a toast and the retry layout, leaving the rows collected so far as they are.
		Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
		retryLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(String t) {

		Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
		retryLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showWait_logout() {

	}

	@Override
	public void removeWait_logout() {

	}

	/**
	 * Every logout outcome, whether success or failure, clears the session and restarts at Splash
	 * with a cleared task, so the user is logged out locally whatever the server answers.
	 */
	@Override
	public void Responce_logout(Ser_Status_Change mlist) {

		sharedPreference.logoutUser();
		Intent intent = new Intent(contInst, Splash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		contInst.startActivity(intent);
		Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure_logout(String t) {
		sharedPreference.logoutUser();
		Intent intent = new Intent(contInst, Splash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		contInst.startActivity(intent);
		Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onServerFailure_logout(Ser_Status_Change mlist) {

		sharedPreference.logoutUser();
		Intent intent = new Intent(contInst, Splash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		contInst.startActivity(intent);
		Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void SetLogOut() {

		/*############    Call Posrt To logut  ################*/
		instalmentPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);// send
		sharedPreference.logoutUser();
		Intent intent = new Intent(Act_InstalmentList.this, Splash.class);
		// NEW_TASK together with CLEAR_TASK discards every activity in the task, so Back cannot
		// return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
		startActivity(intent);
		finish();
	}
	/****************************/

	public void clicktvAll_tryconnection() {
		initiList();
	}

	public void initiList() {
		// Without a connection only the no-network layout is shown, and the current list and
		// scroll listener are left untouched.
		if (Global.NetworkConnection()) {
			current_paging = 1;
			mHaveMoreDataToLoad = false;
			first_loading = true;
			// A new list rather than a cleared one, so the adapter keeps showing the old rows
			// until page one arrives and setData swaps this list in.
			listinfo = new ArrayList<>();
			instalmentPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
			// The previous scroll listener is replaced, so one scroll fires a single load-more
			// request.
			if (scrollListener != null) {
				recyclerView.removeOnScrollListener(scrollListener);
			}
			// When onLoadMore is called, a request is made only while mHaveMoreDataToLoad is true,
			// and current_paging is advanced first, so the page number comes from this field
			// rather than from current_page.
			scrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
				@Override
				public void onLoadMore(int current_page) {
					if (mHaveMoreDataToLoad) {
						current_paging += 1;
						instalmentPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
					}
				}
			};
			recyclerView.addOnScrollListener(scrollListener);
		} else {
			noWifiLayout.setVisibility(View.VISIBLE);
		}
	}

	private void _bindViews() {
		loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
		noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
		retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
		recyclerView = (RecyclerView) findViewById(R.id.rvList);
		titleText = (TextView) findViewById(R.id.tv_title);
		mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
		noItemText = (TextView) findViewById(R.id.tvNoitem);
		loadingButtonView = (View) findViewById(R.id.pv_loadingbt);
		/*############    Section Buttom Event Click and Search Event Start ################*/
		findViewById(R.id.iv_back).setOnClickListener(new InstalmentListClickListener(this, 0));
		findViewById(R.id.tvAll_tryconnection).setOnClickListener(new InstalmentListClickListener(this, 1));
		findViewById(R.id.tvRetry).setOnClickListener(new InstalmentListClickListener(this, 2));
		/*############    Section Buttom Event Click and Search Event End ################*/
	}

	public void iv_back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Lets the presenter release its requests before the activity itself is torn down.
		instalmentPresenter.onDestroy();
		super.onDestroy();
	}
	/*############    Section Method Of Activity  End  ################*/
}
