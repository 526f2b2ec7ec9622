/*
 * Shows one order's detail screen: the basket items in a paged list plus shipping cost, tax,
 * discount, invoice number, address, status, shipping code and the payment total. onCreate binds
 * the views, injects the API interface and builds a SingleOrderPresenter, then initiList asks it
 * for page 1 of the order named by the "uuid" intent extra. The presenter calls back through
 * showWait/removeWait, then get_OrderSingle on success, onFailure or onServerFailure on errors,
 * and SetLogOut on a 401, after which the session is cleared and the app restarts at Splash.
 * Clicks on back, try-connection and retry reach the activity through OrderClickListener.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Adapter.Adapter_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Single_order extends AppCompatActivity implements SingleOrderView, UnauthorizedView {
    /**
     * Baskets accumulated across loaded pages; get_OrderSingle appends each response's baskets and
     * hands the whole list to the adapter.
     */
    private List<Obj_Basket_List> listinfo;
    /**
     * Filled by the injection call in onCreate; it must be set before the presenter is built,
     * because the presenter keeps the reference it receives at construction.
     */
    public RetrofitApiInterface retrofitApi;
    public RecyclerView factorList;
    private Adapter_OrderSingle adapter_orderSingle;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public TextView titleView;
    public TextView notItemView;

    public CustomTextView totalPriceView;
    public CustomTextView sendPriceView;

    public CustomTextView offPriceView;

    public CustomTextView taxPriceView;

    public CustomTextView conditionView;

    public CustomTextView codeView;

    public CustomTextView addressView;

    public CustomTextView paymentTomanView;

    public CustomTextView paymentPriceView;
    public TextView shippingCodeView;
    public View shippingCodeLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Page counter for the endless scroll; initiList resets it to 1 and each onLoadMore adds one
     * before deciding whether to request.
     */
    private int current_paging = 1;
    /**
     * Gates further page requests in onLoadMore, and in get_OrderSingle picks between attaching
     * the adapter (false) and only notifying it (true).
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Set to this activity in onCreate before initiList runs, since initiList and the logout
     * handlers build adapters, intents and toasts from it.
     */
    private Context contInst;
    private String order_uuid;
    private SingleOrderPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        factorList = findViewById(R.id.rv_list_factor);
        titleView = findViewById(R.id.tv_title);
        notItemView = findViewById(R.id.tvNotItem);
        totalPriceView = findViewById(R.id.tv_total_price);
        sendPriceView = findViewById(R.id.tv_sendprice);
        offPriceView = findViewById(R.id.tv_offprice);
        taxPriceView = findViewById(R.id.tv_taxprice);
        conditionView = findViewById(R.id.tv_condition);
        codeView = findViewById(R.id.tv_code);
        addressView = findViewById(R.id.tv_address);
        paymentPriceView = findViewById(R.id.tv_payment_price);
        paymentTomanView = findViewById(R.id.tv_payment_toman);
        ProgressView pv_loadingbt = findViewById(R.id.pv_loadingbt);
        ImageView backView = findViewById(R.id.iv_back);
        findViewById(R.id.iv_back).setOnClickListener(new OrderClickListener(this, 0));
        shippingCodeView = findViewById(R.id.tvShippingCode);
        shippingCodeLayout = findViewById(R.id.vShippingCode);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new OrderClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new OrderClickListener(this, 2));
    }

    /**
     * Builds a fresh list, adapter and vertical layout manager; onCreate runs it right after
     * initiList, so it replaces the list and adapter initiList made, and the page-1 response,
     * delivered later on the main thread, fills these new ones.
     */
    private void createadapter() {
        listinfo = new ArrayList<Obj_Basket_List>();
        adapter_orderSingle = new Adapter_OrderSingle(Act_Single_order.this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        factorList.setLayoutManager(layoutManager);
        factorList.setNestedScrollingEnabled(true);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    void onIvBackClick(View view) {
        iv_back();
    }

    void onTryConnectionClick(View view) {
        clicktvAll_tryconnection();
    }

    /**
     * Retry and try connection both rerun initiList, which restarts loading from page 1.
     */
    void onRetryClick(View view) {
        clicktvAll_tryconnection();
    }

    // Entry point used by the shared ClickDispatcher.
    public static void handleShippingCodeClick(Act_Single_order activity, Obj_OrderSingle orderSingle, View view) {
        activity.onShippingCodeClick(orderSingle, view);
    }

    /**
     * Copies the shipping code of the given order to the clipboard and confirms with a toast.
     */
    private void onShippingCodeClick(Obj_OrderSingle orderSingle, View view) {
        setClipboard(contInst, orderSingle.getData().getShipping_code());
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text serves as the clip label and as the toast message.
        ClipData clip = ClipData.newPlainText("کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کپی گردید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called on a 201 reply to the logout request: clears the stored session and starts Splash in
     * a new task, dropping this screen's task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached when the order request returns 401: sends a logout request, then without waiting for
     * its reply clears the local session, restarts at Splash and finishes this activity.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent myIntent = new Intent(this, Splash.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(myIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        number_formater_aln = new Number_Formater_Aln();
        titleView.setText(R.string.screenorder);
        ((Global) getApplication()).getGitHubComponent().inject_Order_list(this);
        // The activity serves as context, order view and unauthorized view at once.
        presenter = new SingleOrderPresenter(this, retrofitApi, this, this);
        // If the "uuid" extra is missing this is null and is sent to the server as is.
        order_uuid = getIntent().getStringExtra("uuid");
        initiList();
        createadapter();
    }


    public void iv_back() {
        finish();

    }

    public void clicktvAll_tryconnection() {
        initiList();

    }

    /**
     * Reloads from page 1 when the network is up, and otherwise shows only the no-wifi layout.
     * Each call replaces the earlier scroll listener on the RecyclerView.
     */
    public void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<Obj_Basket_List>();
            adapter_orderSingle = new Adapter_OrderSingle(contInst);
            layoutManager = new LinearLayoutManager(contInst,
                    LinearLayoutManager.VERTICAL, false);
            factorList.setHasFixedSize(true);
            factorList.setNestedScrollingEnabled(false);
            factorList.setLayoutManager(layoutManager);
            // Requests page 1 now; any later page comes only from the scroll listener added below.
            presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, 1);
            factorList.clearOnScrollListeners();
            factorList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter grows on every load-more event even when no request follows, so
                    // it counts scroll triggers rather than pages received.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        presenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, current_paging);
                    }
                }
            });

        } else {
            // Only the no-wifi layout is changed; the loading and retry layouts keep their
            // previous visibility.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        // Hiding retry here means a new request started from the retry layout removes it while
        // loading.
        loadingLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        // Hides all three, including retry; the presenter calls this before its failure callbacks,
        // which then show retry again.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void get_OrderSingle(Obj_OrderSingle data) {
        // Appends rather than replaces, so each later page extends the list shown.
        listinfo.addAll(data.getData().getBaskets());
        adapter_orderSingle.setListInfo(listinfo);
        sendPriceView.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(data.getData().getShippingCost())));
        taxPriceView.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(data.getData().getTax())));
        offPriceView.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(data.getData().getDiscount())));
        codeView.setText(number_formater_aln.replaceEngToArb(data.getData().getFactorNumber()));
        addressView.setText(data.getData().getAddress().getAddress());

        // The shipping row shows only for a non-null, non-empty code; otherwise both its views are
        // hidden and no click listener is attached.
        if (data.getData().getShipping_code() != null && data.getData().getShipping_code().length() > 0) {
            shippingCodeView.setVisibility(View.VISIBLE);
            shippingCodeLayout.setVisibility(View.VISIBLE);
            shippingCodeView.setText("کد مرسوله پستی\u200c: " + data.getData().getShipping_code());
            // tapping the shipping code copies it to the clipboard
            shippingCodeView.setOnClickListener(view -> onShippingCodeClick(data, view));
        } else {
            shippingCodeLayout.setVisibility(View.GONE);
            shippingCodeView.setVisibility(View.GONE);
        }

        // Compared as a string, so only exactly "0" gets the fixed free label with the currency
        // view hidden; "00" or "0.0" would be formatted as an amount.
        if (data.getData().getTotal().equals("0")) {
            paymentPriceView.setText("رایگان");
            paymentTomanView.setVisibility(View.INVISIBLE);
        } else {
            paymentPriceView.setText(number_formater_aln.replaceEngToArb
                    (Number_Formater_Aln.GetMoneyFormat(data.getData().getTotal())));
            paymentTomanView.setVisibility(View.VISIBLE);
        }


        // Status codes -1 to 3 map to fixed labels; any other value leaves the condition view's
        // earlier text unchanged.
        switch (data.getData().getStatus()) {
            case -1:
                conditionView.setText("رد شده");
                break;
            case 0:
                conditionView.setText("در حال بررسی");
                break;
            case 1:
                conditionView.setText("تایید شده");
                break;
            case 2:
                conditionView.setText("در حال ارسال");
                break;
            case 3:
                conditionView.setText("پرداخت اقساطی");
                break;

        }

        // The items subtotal is rebuilt from this response's baskets only, not from listinfo: each
        // line uses the discount price when its discount percent is nonzero, else the plain price,
        // times its count. Example: count 2 at discount price "15000" (percent 10) and count 1 at
        // price "8000" (percent 0) give 2*15000 + 8000 = 38000. Prices are parsed with
        // Integer.valueOf, so a non-integer string throws NumberFormatException, and the sum is
        // kept as an int.
        int price = 0;
        for (int i = 0; i < data.getData().getBaskets().size(); i++) {

            int priceproduct;
            if (data.getData().getBaskets().get(i).getShopProduct().getDiscountPercent() != 0)

                priceproduct = Integer.valueOf(data.getData().getBaskets().get(i).getShopProduct().getDiscountPrice());
            else
                priceproduct = Integer.valueOf(data.getData().getBaskets().get(i).getShopProduct().getPrice());

            price = price + ((data.getData().getBaskets().get(i).getCount() * (priceproduct)));
        }
        totalPriceView.setText(number_formater_aln.replaceEngToArb
                (Number_Formater_Aln.GetMoneyFormat((price + "")))
        );

        // Checks listinfo, so the empty message appears only when no page loaded so far had
        // baskets.
        if (listinfo.size() == 0) {
            notItemView.setVisibility(View.VISIBLE);
        } else
            notItemView.setVisibility(View.GONE);

        // While more data is not flagged the adapter is attached anew; otherwise the already
        // attached one is told its data changed.
        if (mHaveMoreDataToLoad == false) {
            factorList.setAdapter(adapter_orderSingle);
        } else {
            adapter_orderSingle.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Network-level failure: a toast, then the retry layout, which removeWait had just hidden.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called for a 401 or a network error on the logout request; the local session is still
     * cleared and the app restarts at Splash.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Obj_OrderSingle obj) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Any other logout reply code ends the local session the same way.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any pending request from calling back into this finishing
        // activity.
        presenter.onDestroy();
        super.onDestroy();
    }

}
