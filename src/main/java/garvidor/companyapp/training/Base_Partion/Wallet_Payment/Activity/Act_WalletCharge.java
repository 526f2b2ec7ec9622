/*
 * onCreate wires views, Dagger and the presenter, then initi requests the first history page and
 * the Bazaar package list. The balance text is redrawn from shared preferences in onResume and
 * whenever a reply carries a new wallet value. The activity itself is the WalletView for the
 * online charge and the history list, while package loading and Bazaar submissions report to
 * anonymous TView objects. Billing runs as a chain: package list, setupBilling, IabHelper setup,
 * inventory query, then buy buttons enabled. buyingProduct holds the single purchase in flight
 * until its result arrives.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter.Adapter_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter.Adapter_Pay_Cafebazaar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_Pay_Cafebazaar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Peyment_cafebazar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Wallet_Product;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;

import util.IabHelper;
import util.IabResult;
import util.Inventory;
import util.Purchase;

/**
 * Wallet: the balance, a charge of any amount through the online gateway (the server answers a
 * gateway URL that opens in the browser), the charge packages sold through Cafebazaar in-app
 * billing, and the wallet history page by page.
 * A Bazaar package is credited only after Bazaar reports it paid and the server accepts the
 * purchase (v1/payment/charge_wallet_cafebazaar); then it is consumed so it can be bought again.
 */
public class Act_WalletCharge extends BaseActivity implements WalletView {

    /**
     * The payment type of a wallet charge in v2/payment/prepare.
     */
    private static final int TYPE_PAY_WALLET_CHARGE = 3;
    /**
     * Request code for the Bazaar purchase flow; handleActivityResult uses it to recognise the
     * purchase result.
     */
    private static final int RC_REQUEST = 10001;

    public RetrofitApiInterface apiInterface;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout;
    public TextView walletText, submitText, retryProductText, noItemText;
    public EditText priceInput;
    public View submitProgress, productProgress, historyProgress;
    public RecyclerView productList, historyList;
    private WalletPresenter walletPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Number_Formater_Aln number_formater_aln;
    private Adapter_Pay_Cafebazaar adapter_pay_cafebazaar;
    private Adapter_History_Wallet adapter_history_wallet;
    private final List<Obj_Pay_Cafebazaar> products = new ArrayList<>();
    private final List<Obj_History_Wallet> history = new ArrayList<>();
    private IabHelper mHelper;
    /**
     * Non-null only while a purchase flow is running; buyProduct sets it and onIabPurchaseFinished
     * clears it.
     */
    private Obj_Pay_Cafebazaar buyingProduct;
    /**
     * Last history page requested, starting at 1.
     */
    private int current_paging = 1;
    /**
     * True only when the last history reply filled a whole page.
     */
    private boolean mHaveMoreDataToLoad = false;

    // Click handlers called by WalletChargeClickListener.
    public static void tvSubmit(Act_WalletCharge activity, View view) {
        activity.chargeOnline();
    }

    public static void onClickAction(Act_WalletCharge activity, View view) {
        activity.finish();
    }

    public static void RetryWalletProduct(Act_WalletCharge activity, View view) {
        activity.getWalletProduct();
    }

    /**
     * Both reconnect handlers rerun initi, which restarts history at page 1 and reloads the
     * packages.
     */
    public static void tryConnection(Act_WalletCharge activity, View view) {
        activity.initi();
    }

    public static void tryConnectionRetry(Act_WalletCharge activity, View view) {
        activity.initi();
    }

    // Billing and list handlers called by WalletChargeInventoryListener and WalletChargePurchaseListener.
    public static void mHelper_onIabSetupFinished(Act_WalletCharge activity, List skus, IabResult result) {
        activity.onIabSetupFinished(skus, result);
    }

    /**
     * Only the result is forwarded; the inventory itself is not read here.
     */
    public static void mHelper_onQueryInventoryFinished(Act_WalletCharge activity, List skus, IabResult result, Inventory inventory) {
        activity.onQueryInventoryFinished(result);
    }

    public static void onProductClick(Act_WalletCharge activity, int pos, Obj_Pay_Cafebazaar item) {
        activity.buyProduct(item);
    }

    public static void mHelper_onIabPurchaseFinished(Act_WalletCharge activity, IabResult result, Purchase purchase) {
        activity.onIabPurchaseFinished(result, purchase);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_walletcharge(this);
        walletPresenter = new WalletPresenter(apiInterface, this, this);
        adapter_pay_cafebazaar = new Adapter_Pay_Cafebazaar(contInst);
        adapter_pay_cafebazaar.setData(products);
        adapter_pay_cafebazaar.setClick(new WalletChargePurchaseListener(this));
        productList.setLayoutManager(new LinearLayoutManager(contInst));
        productList.setNestedScrollingEnabled(false);
        productList.setAdapter(adapter_pay_cafebazaar);
        adapter_history_wallet = new Adapter_History_Wallet(contInst);
        adapter_history_wallet.setData(history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contInst);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter_history_wallet);
        // Further pages are requested only while the last reply was a full page, and
        // current_paging is raised before the request is made.
        historyList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging += 1;
                    walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
                }
            }
        });
        initi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance shown here comes from the stored value, not from the server; a fresh server
        // value arrives with the history reply.
        showBalance();
    }

    @Override
    protected void onDestroy() {
        walletPresenter.onDestroy();
        // The helper is released and set to null, so a billing callback that arrives later finds
        // no helper and stops.
        if (mHelper != null)
            mHelper.dispose();
        mHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing results go to the helper first; the activity's own handling runs only when there
        // is no helper or the helper did not claim the result.
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        walletText = findViewById(R.id.tv_wallet);
        priceInput = findViewById(R.id.et_price);
        submitText = findViewById(R.id.tv_submit);
        submitProgress = findViewById(R.id.pb_submit);
        productList = findViewById(R.id.rv_cafebazaar);
        productProgress = findViewById(R.id.pb_cafebazaar);
        retryProductText = findViewById(R.id.tv_retry_product);
        historyList = findViewById(R.id.rv_history);
        noItemText = findViewById(R.id.tvNotItem);
        historyProgress = findViewById(R.id.pb_history);
        submitText.setOnClickListener(new WalletChargeClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new WalletChargeClickListener(this, 1));
        retryProductText.setOnClickListener(new WalletChargeClickListener(this, 2));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new WalletChargeClickListener(this, 3));
        findViewById(R.id.tvRetry).setOnClickListener(new WalletChargeClickListener(this, 4));
    }

    private void showBalance() {
        String wallet = sharedPreference.getwallet();
        // An empty or missing stored wallet shows as 0. The number is formatted as money and
        // passed through replaceEngToArb before the currency word is appended.
        walletText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(wallet == null || wallet.isEmpty() ? "0" : wallet)) + " تومان");
    }

    private void initi() {
        if (Global.NetworkConnection()) {
            noWifiLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            // Resetting paging here makes a retry start history again from page 1.
            // mHaveMoreDataToLoad stays false until the first reply shows a full page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            walletPresenter.GetListHistoryWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
            getWalletProduct();
        } else {
            // When offline, only the no-connection layout appears; nothing is requested until a
            // reconnect button calls initi again.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void chargeOnline() {
        String price = priceInput.getText().toString().trim();
        // Empty or zero amounts stop here with a toast. For example, "000" parses to 0 and is
        // refused, while "5000" goes on as the string typed.
        if (price.length() == 0 || Long.parseLong(price) == 0) {
            Toast.makeText(contInst, "مبلغ را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Global.NetworkConnection())
            walletPresenter.Charge(sharedPreference.get_api_token(), sharedPreference.get_uuid(), null, null,
                    TYPE_PAY_WALLET_CHARGE, price, "", 0);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    private void getWalletProduct() {
        walletPresenter.GetProductCafebazaar(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0, new TView<Ser_Wallet_Product>() {
            @Override
            public void showWait() {
                retryProductText.setVisibility(View.GONE);
                productProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void removeWait() {
                productProgress.setVisibility(View.GONE);
            }

            @Override
            public void Response(Ser_Wallet_Product ser) {
                // The list is cleared even when data is null. Buy buttons stay disabled until the
                // inventory query for the new list succeeds.
                products.clear();
                if (ser.getData() != null)
                    products.addAll(ser.getData());
                adapter_pay_cafebazaar.setBuyAvailable(false);
                adapter_pay_cafebazaar.notifyDataSetChanged();
                // Billing is set up only for a successful, non-empty package list, since the SKUs
                // to query come from that list.
                if (ser.isStatus() && !products.isEmpty())
                    setupBilling();
            }

            @Override
            public void onServerFailure(Ser_Wallet_Product ser) {
                retryProductText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                retryProductText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The Bazaar public key of the app is not part of this code; the billing helper gets none.
     */
    private void setupBilling() {
        List<String> skus = new ArrayList<>();
        for (Obj_Pay_Cafebazaar product : products) {
            skus.add(product.getSku());
        }
        // A helper from an earlier package load is disposed before a new one replaces it, so only
        // one helper is live at a time.
        if (mHelper != null)
            mHelper.dispose();
        mHelper = new IabHelper(contInst, "");
        mHelper.startSetup(new WalletChargeInventoryListener(this, skus));
    }

    private void onIabSetupFinished(List skus, IabResult result) {
        // The activity may have been destroyed while setup ran; a null helper ends the chain here.
        if (mHelper == null)
            return;
        if (result.isSuccess())
            mHelper.queryInventoryAsync(true, skus, new WalletChargeInventoryListener(this, skus));
        else
            Toast.makeText(contInst, "ارتباط با کافه بازار برقرار نشد", Toast.LENGTH_SHORT).show();
    }

    private void onQueryInventoryFinished(IabResult result) {
        // A failed query leaves buying disabled, while the packages stay listed.
        adapter_pay_cafebazaar.setBuyAvailable(result.isSuccess());
        adapter_pay_cafebazaar.notifyDataSetChanged();
    }

    private void buyProduct(Obj_Pay_Cafebazaar item) {
        // Ignores taps before billing exists and while another purchase is in flight, so only one
        // purchase flow runs at a time.
        if (mHelper == null || buyingProduct != null)
            return;
        buyingProduct = item;
        item.setLoading(true);
        adapter_pay_cafebazaar.notifyDataSetChanged();
        // The user's uuid is sent as the purchase payload; the result comes back through
        // onActivityResult and the helper to onIabPurchaseFinished.
        mHelper.launchPurchaseFlow(this, item.getSku(), RC_REQUEST, new WalletChargePurchaseListener(this), sharedPreference.get_uuid());
    }

    /**
     * Only a purchase Bazaar reports as paid goes to the server; anything else ends the purchase.
     */
    private void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // buyingProduct is read and cleared first, so a new purchase can start whatever the
        // outcome. A result with no purchase in flight is ignored.
        final Obj_Pay_Cafebazaar item = buyingProduct;
        buyingProduct = null;
        if (item == null)
            return;
        // A failure or a missing purchase returns the row to normal and shows a toast; nothing is
        // sent to the server.
        if (result.isFailure() || purchase == null) {
            item.setLoading(false);
            adapter_pay_cafebazaar.notifyDataSetChanged();
            Toast.makeText(contInst, "پرداخت انجام نشد", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order id, token, SKU and signature are sent with the package's listed price parsed
        // as a long. The wallet is credited only when the reply has status true.
        walletPresenter.submitCharge(sharedPreference.get_api_token(), sharedPreference.get_uuid(), purchase.getOrderId(),
                purchase.getToken(), purchase.getSku(), purchase.getSignature(), Long.parseLong(item.getPrice()),
                new TView<Ser_Peyment_cafebazar>() {
                    @Override
                    public void showWait() {
                    }

                    @Override
                    public void removeWait() {
                        // The row's loading state is cleared here, not in Response or in the
                        // failure callbacks.
                        item.setLoading(false);
                        adapter_pay_cafebazaar.notifyDataSetChanged();
                    }

                    @Override
                    public void Response(Ser_Peyment_cafebazar ser) {
                        if (ser.isStatus()) {
                            // The new balance comes from the reply and is stored before
                            // showBalance redraws it.
                            sharedPreference.setWallet(ser.getWallet());
                            showBalance();
                            Toast.makeText(contInst, "کیف پول شارژ شد", Toast.LENGTH_SHORT).show();
                            // Consumed only after the server reply has status true; the consume
                            // callback does nothing with its result.
                            if (mHelper != null)
                                mHelper.consumeAsync(purchase, (consumed, consumeResult) -> {
                                });
                            // initi reloads history and packages, and a non-empty package list
                            // rebuilds the billing helper.
                            initi();
                        } else {
                            Toast.makeText(contInst, ser.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onServerFailure(Ser_Peyment_cafebazar ser) {
                        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space, so the layout does not shift while the progress
        // shows.
        submitText.setVisibility(View.INVISIBLE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        submitText.setVisibility(View.VISIBLE);
        submitProgress.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Submit_Payment ser) {
        if (ser.isStatus()) {
            String url = ser.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            // Opened with ACTION_VIEW, so the system chooses which app handles the URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(contInst, ser.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showwaitList() {
        // The first page uses the full-screen loading layout; later pages show only the small
        // history progress.
        if (current_paging == 1)
            loadingLayout.setVisibility(View.VISIBLE);
        else
            historyProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWaitList() {
        loadingLayout.setVisibility(View.GONE);
        historyProgress.setVisibility(View.GONE);
    }

    @Override
    public void RessponseListHistoryWallet(Ser_History_Wallet ser) {
        // Page 1 replaces the list and later pages append to it.
        if (current_paging == 1)
            history.clear();
        history.addAll(ser.getData());
        adapter_history_wallet.notifyDataSetChanged();
        noItemText.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        if (ser.getWallet() != null) {
            sharedPreference.setWallet(ser.getWallet());
            showBalance();
        }
        // More pages are expected only when this page was full. With perPage 10, a reply of 10
        // items allows another load, while 7 items stops paging; a reply with no meta also stops
        // it.
        mHaveMoreDataToLoad = ser.getMeta() != null && ser.getData().size() == ser.getMeta().getPerPage();
    }

    @Override
    public void OnFailureList(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Only list failures show the retry layout; a failed charge only shows a toast.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailureList(Ser_History_Wallet ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        walletPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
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
}
