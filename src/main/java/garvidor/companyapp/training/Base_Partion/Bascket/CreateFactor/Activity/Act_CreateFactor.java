/*
 * Shows the invoice for one order and takes the user through paying it. onCreate reads the order
 * extras, builds the presenter and the list, then requests page 1 of the basket items. Presenter
 * callbacks from CreateFactorView fill the user, address and price fields and append later pages
 * as the list scrolls. The payment button either validates a typed discount code first or opens a
 * bottom sheet offering wallet or online payment. When Global.dontShowBottomSheetPay is set, it
 * forwards to another screen instead. The fields code, lastPrice, items_total, current_paging,
 * mHaveMoreDataToLoad and isOnNextClicked carry state between these requests and their callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter.Adapter_Factor_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Screen for the invoice and payment step; it is also the view for the presenter's logout and
 * unauthorized callbacks.
 */
public class Act_CreateFactor extends BaseActivity implements CreateFactorView, UnauthorizedView {
    public CustomTextView sendPrice;
    public CustomTextView offPrice;
    public CustomTextView taxPrice;
    public CustomTextView paymentPrice, newPaymentPrice, submitCodeText;
    public CustomTextView nameText, phoneText, postcodeText, addressText;
    public AVLoadingIndicatorView progressCode;
    private AVLoadingIndicatorView pb_pay_wallet, pb_pay_online;
    private TextView tv_pay_wallet, tv_pay_online;
    private BottomSheetDialog mBottomSheetDialog;
    private Adapter_Factor_List adapter_factor_list;
    private CreateFactorPresenter createFactorPresenter;
    private ClsSharedPreference clsSharedPreference;
    private Context contInst;
    public RetrofitApiInterface apiInterface;

    /**
     * Page counter for the basket list; the value 1 means the first load, and showWait uses it to
     * choose between the full-screen loader and the small list progress.
     */
    private int current_paging;
    /**
     * Read from the intent extra; the value 1 keeps the local basket and its count after a
     * successful payment, and any other value clears them.
     */
    private int dont_remove_basket;
    private LinearLayoutManager layoutManager;
    private List<Obj_Basket_List> listinfo;

    /**
     * order_uuid comes from the launching intent and is sent with every presenter request and
     * forwarded intent on this screen.
     */
    private String lastPAge_type, order_uuid;

    public TextView title;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * Amount passed to Dialog_Codeoff as "price"; it is set from the server total on load while no
     * code is applied, and from the code response total once a code is accepted.
     */
    private String lastPrice;
    /**
     * When true, the basket is never cleared here, and successful payments go to the instalment
     * screens instead of the order list.
     */
    private boolean is_installment_buy;
    private int installment_status;
    /**
     * Running sum of item prices over all pages loaded so far; initialList resets it to 0.
     */
    private int items_total;

    /**
     * Must run after setContentView, since every lookup here reads the inflated activity layout;
     * it fills the view fields and wires the toolbar and retry clicks.
     */
    private void _bindViews(){
        loadingLayout=findViewById(R.id.rlLoading);
        noWifiLayout=findViewById(R.id.rlNoWifi);
        retryLayout=findViewById(R.id.rlRetry);
        loadingButtonProgress = findViewById(R.id.pv_loadingbt);
        contentScrollView = findViewById(R.id.nestedScrollView);
        emptyText = findViewById(R.id.tvNotItem);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        postcodeText = findViewById(R.id.tv_postcode);
        addressText = findViewById(R.id.tv_address);
        offCodeInput = findViewById(R.id.et_offcode);
        paymentPrice = findViewById(R.id.tv_payment_price);
        newPaymentPrice = findViewById(R.id.tv_payment_price_new);
        CustomTextView tvPaymentToman =findViewById((R.id.tv_payment_toman));
        CustomTextView tvPayment=findViewById((R.id.tv_payment));
        totalPrice = findViewById(R.id.tv_total_price);
        sendPrice = findViewById(R.id.tv_sendprice);
        offPrice = findViewById(R.id.tv_offprice);
        taxPrice = findViewById(R.id.tv_taxprice);
        submitCodeText = findViewById(R.id.tv_submit_code);
        progressCode = findViewById(R.id.progresscode);
        AVLoadingIndicatorView progressPayment = findViewById(R.id.progressPayment);
        title=findViewById(R.id.tv_title);
        factorList =findViewById(R.id.rv_list_factor);
        findViewById(R.id.iv_back).setOnClickListener(this::handleBackClick);
        findViewById(R.id.tv_submit_code).setOnClickListener(this::handleSubmitCodeClick);
        findViewById(R.id.tv_payment).setOnClickListener(this::handlePaymentClick);
        // Both the no-connection button and the retry button reload from page 1 through
        // initialList.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::handleTryConnectionClick);
        findViewById(R.id.tvRetry).setOnClickListener(this::handleRetryClick);

    }
    private void handleBackClick(View v){
        Back();
    }
    private void handleSubmitCodeClick(View v){
        tv_submit_code(); }
    private void handlePaymentClick(View v){
        payment();
    }
    private void handleTryConnectionClick(View v){
        tvAll_tryconnection(); }
    private void handleRetryClick(View v){
        tvAll_tryconnection();
    }

    /**
     * Starts a fresh load: it resets paging and totals, empties the list, requests page 1 and
     * attaches the endless-scroll listener. When offline, it only shows the no-connection layout.
     * It relies on CreateAdapter having created listinfo, the adapter and layoutManager.
     */
    private void initialList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            items_total = 0;
            // Reset before the request so that Get_Responce treats the coming page as the first
            // one and attaches the adapter.
            mHaveMoreDataToLoad = false;
            // Clearing on a retry keeps the rows of an earlier attempt from being shown twice.
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_factor_list.notifyDataSetChanged();
            }


            createFactorPresenter.getInfo(clsSharedPreference.get_api_token(),
                    clsSharedPreference.get_uuid()
                    ,order_uuid,1
            );


            // Listeners from an earlier call are removed so only one scroll listener stays on the
            // RecyclerView.
            factorList.clearOnScrollListeners();
            factorList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    current_paging = current_paging +1;
                    // Only asks for another page when the last page came back full; Get_Responce
                    // sets this flag.
                    if (mHaveMoreDataToLoad) {

                        createFactorPresenter.getInfo(clsSharedPreference.get_api_token(),
                                clsSharedPreference.get_uuid()
                                ,order_uuid,current_page
                        );

                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Chooses the screen that follows the invoice when the payment sheet is disabled. Instalment
     * purchases go to the instalment method list with only the order id. Other purchases go to
     * Dialog_Codeoff with the applied code and lastPrice. Each target gets the value "shop" under
     * its own key name.
     */
    private void intentToNextLevel() {
        Intent intent1 = null;
        String keyParam = "";
        if (is_installment_buy) {
            intent1 = new Intent(contInst, Act_InstalmentMethodList.class);
            intent1.putExtra("order_uuid", order_uuid);
            keyParam = "type_param_dialog_codeoff";
        } else {
            intent1 = new Intent(contInst, Dialog_Codeoff.class);
            intent1.putExtra("order_uuid", order_uuid);
            intent1.putExtra("code", code);
            intent1.putExtra("price", lastPrice);
            keyParam = "type_param";
        }
        intent1.putExtra(keyParam, "shop");
        startActivity(intent1);

    }


    /**
     * Every returned item must have status 1. The first item with another status shows the expiry
     * toast, then the screen finishes and the order is marked expired in preferences. Otherwise,
     * it goes straight to Dialog_Codeoff when the sheet is disabled, or it shows the payment
     * sheet.
     */
    @Override
    public void Check_Order(Ser_Check_BascketList ser_check_bascketList) {
        boolean flag = true;
        for (int i = 0; i < ser_check_bascketList.getData().size(); i++) {
            if (ser_check_bascketList.getData().get(i).getStatus() != 1) {
                Toast.makeText(contInst, "سبد خرید شما منقضی شده است!", Toast.LENGTH_SHORT).show();
                flag = false;
                break;
            }
        }
        if (flag) {
            View sheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
            if (Global.dontShowBottomSheetPay) {
                Intent intent1 = new Intent(contInst, Dialog_Codeoff.class);
                intent1.putExtra("order_uuid", order_uuid);
                intent1.putExtra("code", code);
                intent1.putExtra("price", lastPrice);
                intent1.putExtra("type_param", "shop");
                startActivity(intent1);
                return;
            }
            // The progress and label views are looked up inside the click handler, so the wallet
            // wait callbacks act on the views of the sheet the user actually tapped.
            sheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_pay_wallet = sheetView.findViewById(R.id.tv_pay_wallet);
                    pb_pay_wallet = sheetView.findViewById(R.id.pb_pay_wallet);
                    sendPaymentWallet();
                }
            });
            sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_pay_online = sheetView.findViewById(R.id.tv_pay_online);
                    pb_pay_online = sheetView.findViewById(R.id.pb_pay_online);
                    sendPaymentRequest();
                }
            });


            // A new dialog is built for each sheet and kept in the field, so the payment callbacks
            // can hide it.
            mBottomSheetDialog = new BottomSheetDialog(contInst);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();
        } else {
            finish();
            clsSharedPreference.set_order_expire(true);
        }
    }


    /**
     * Must run before initialList. The adapter is created here but only attached to the
     * RecyclerView when the first page arrives in Get_Responce.
     */
    public void CreateAdapter() {
        adapter_factor_list = new Adapter_Factor_List(contInst);
        listinfo = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        factorList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off because the list sits inside contentScrollView, which
        // does the scrolling.
        factorList.setNestedScrollingEnabled(false);
    }


    /**
     * Handles one page of the invoice. It refreshes the user, address and server price fields on
     * every page, adds this page's items to items_total, appends them to the list, and decides
     * whether another page may exist.
     */
    @Override
    public void Get_Responce(Ser_Create_factor ser_create_factor) {

        installment_status=ser_create_factor.getData().getInstallment_status();

        Ser_Create_factor.Obj_Data data = ser_create_factor.getData();
        // Only while no code is applied, so a later page does not overwrite the discounted total
        // stored by Get_Responcecode.
        if (code.isEmpty())
            lastPrice = ser_create_factor.getData().getTotal();

        nameText.setText(data.getUser().getName() + " " + data.getUser().getFamily());
        postcodeText.setText(data.getAddress().getPostalCode());
        addressText.setText(data.getAddress().getAddress());
        phoneText.setText(data.getUser().getTel());

        // Amounts go through GetMoneyFormat and then replaceEngToArb before display; the tax alone
        // uses ChangeArabicNumber instead of GetMoneyFormat.
        String sendPriceEn = Number_Formater_Aln.GetMoneyFormat(String.valueOf(data.getShippingCost()));
        String sendPriceAr = number_formater_aln.replaceEngToArb(sendPriceEn);
        this.sendPrice.setText(sendPriceAr);

        String offPriceEn = Number_Formater_Aln.GetMoneyFormat(data.getDiscount());
        String offPriceAr = number_formater_aln.replaceEngToArb(offPriceEn);
        offPrice.setText(offPriceAr);

        String taxPriceEn = Number_Formater_Aln.ChangeArabicNumber(data.getTax());
        String taxPriceAr = number_formater_aln.replaceEngToArb(taxPriceEn);
        taxPrice.setText(taxPriceAr);

        String paymentPriceEn = Number_Formater_Aln.GetMoneyFormat(data.getTotal());
        String paymentPriceAr = number_formater_aln.replaceEngToArb(paymentPriceEn);
        paymentPrice.setText(paymentPriceAr);
        // This items total is summed on the client across the pages loaded so far and is
        // shown beside the server's totals.
        int total = items_total;
        // Each line uses the discount price when discountPercent is non-zero, else the normal
        // price, times the count. For example, a line priced "1000" with no discount and count 2,
        // plus a line with 10 percent off, discount price "900" and count 1, adds 2900 to the
        // earlier pages' sum.
        for (int i = 0; i < data.getBaskets().size(); i++) {
            // Prices arrive as strings; Integer.valueOf throws NumberFormatException on text that
            // is not an integer.
            int price = (data.getBaskets().get(i).getShopProduct().getDiscountPercent() != 0) ? Integer.valueOf(data.getBaskets().get(i).getShopProduct().getDiscountPrice())
                    : Integer.valueOf(data.getBaskets().get(i).getShopProduct().getPrice());
            total += price * data.getBaskets().get(i).getCount();
        }
        items_total = total;
        String totalPriceEn = Number_Formater_Aln.GetMoneyFormat(total + "");
        String totalPriceAr = number_formater_aln.replaceEngToArb(totalPriceEn);
        totalPrice.setText(totalPriceAr);


        listinfo.addAll(data.getBaskets());
        adapter_factor_list.setData(listinfo);

        if(listinfo.size()==0)
            emptyText.setVisibility(View.VISIBLE);
        else
            emptyText.setVisibility(View.GONE);

        // On the first page the flag is still false from initialList, so the adapter is attached.
        // Later pages only need a refresh of the already attached adapter.
        if (!mHaveMoreDataToLoad) {
            factorList.setAdapter(adapter_factor_list);
        } else {
            adapter_factor_list.notifyDataSetChanged();
        }

        // A page as long as perPage may have a successor. For example, with perPage 10, a page of
        // 10 items allows another request, and a page of 7 stops paging. When the item count is an
        // exact multiple of perPage, one further request returns an empty page.
        int total_count = data.getBasketsMeta().getPerPage();
        if (data.getBaskets().size() == total_count) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_logout(String message) {
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void SetLogOut() {

        createFactorPresenter.Logout(clsSharedPreference.get_uuid(),
                clsSharedPreference.get_api_token(),
                Global.getAndroidDeviceId(),
                Global.getMacAddr(),0
        );
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }


    @Override
    public void Go_Payment(Ser_Submit_Payment ser_submit_payment) {
        mBottomSheetDialog.hide();
        if (ser_submit_payment.isStatus()) {
            String url = ser_submit_payment.getUrl();
            if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = "www." + url;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }

            // The local basket is cleared only for ordinary purchases whose caller did not pass
            // dont_remove_basket as 1; the wallet callback and the remove_basket event use the
            // same rule.
            if (dont_remove_basket != 1 && !is_installment_buy) {
                clsSharedPreference.setcount_paket(0);
                final DbAdapter db = new DbAdapter(contInst);
                db.open();
                db.DELETE_ALL_BASCKETLIST();
                db.close();
            }

            // ACTION_VIEW hands the URL to whatever app handles it, and this screen finishes
            // behind it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            finish();


        } else {
            Toast.makeText(contInst, ser_submit_payment.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailurePayment(Ser_Submit_Payment ser_submit_payment) {
        Toast.makeText(this, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Go_Wllet_Buy(Ser_Submit_Payment ser_submit_payment) {
        if (ser_submit_payment.isStatus()) {

            sharedPreference.setWallet(ser_submit_payment.getWallet());
            Toast.makeText(contInst, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            mBottomSheetDialog.hide();
            if (dont_remove_basket != 1 && !is_installment_buy) {
                clsSharedPreference.setcount_paket(0);
                final DbAdapter db = new DbAdapter(contInst);
                db.open();
                db.DELETE_ALL_BASCKETLIST();
                db.close();
            }
            Intent intent = null;
            if (is_installment_buy)
                intent = new Intent(contInst, Act_InstalmentList.class);

            else
                intent = new Intent(contInst, Act_OrderList.class);

            startActivity(intent);
            finish();
        } else {
            Toast.makeText(contInst, ser_submit_payment.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailureWllet(Ser_Submit_Payment ser_submit_payment) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void Go_Payment_code(Ser_Submit_Payment ser_submit_payment) {
        if (ser_submit_payment.isStatus()) {
            Intent intent = new Intent(contInst, Act_OrderList.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(contInst, ser_submit_payment.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * The discount code the server has accepted; it stays empty until Get_Responcecode succeeds,
     * and it is sent with both payment requests and to Dialog_Codeoff.
     */
    private String code = "";

    /**
     * True when the last page was full; it controls both further page requests and whether
     * Get_Responce attaches or only refreshes the adapter.
     */
    private boolean mHaveMoreDataToLoad = false;
    public CustomTextView totalPrice;
    /**
     * Tells Get_Responcecode whether to continue into payment: payment() sets it to true, and the
     * code button sets it to false so that only the prices update.
     */
    private boolean isOnNextClicked = false;
    @Override
    public void onFailurecode(String err) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailurecode(Ser_Status_Change ser_categorry_list) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Get_Responcecode(Ser_Status_Change get_code) {
        if (get_code.isStatus()) {

            lastPrice = get_code.getTotal();
            Toast.makeText(contInst, R.string.code, Toast.LENGTH_SHORT).show();
            code = offCodeInput.getText().toString();

            String offPriceEn = Number_Formater_Aln.GetMoneyFormat(get_code.getSumDiscount() + "");
            String offPriceAr = number_formater_aln.replaceEngToArb(offPriceEn);
            offPrice.setText(offPriceAr);

            // The total is compared as the exact string "0"; in that case a fixed label replaces
            // the formatted amount.
            if (get_code.getTotal().equals("0")) {
                paymentPrice.setPaintFlags(paymentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                paymentPrice.setTextColor(getResources().getColor(R.color.red));
                newPaymentPrice.setText("رایگان");
            } else {
                paymentPrice.setPaintFlags(paymentPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                paymentPrice.setTextColor(getResources().getColor(R.color.red));
                String newPaymentPriceEn = Number_Formater_Aln.GetMoneyFormat(get_code.getTotal());
                String newPaymentPriceAr = number_formater_aln.replaceEngToArb(newPaymentPriceEn);
                newPaymentPrice.setText(newPaymentPriceAr);
            }
            newPaymentPrice.setVisibility(View.VISIBLE);

            // The code was checked as part of payment, so the flow goes on to the payment sheet or
            // to intentToNextLevel, as in payment().
            if (isOnNextClicked) {
                try {
                    View sheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
                    if (Global.dontShowBottomSheetPay) {
                        intentToNextLevel();
                        return;
                    }
                    sheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_pay_wallet = sheetView.findViewById(R.id.tv_pay_wallet);
                            pb_pay_wallet = sheetView.findViewById(R.id.pb_pay_wallet);
                            sendPaymentWallet();
                        }
                    });

                    sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tv_pay_online = sheetView.findViewById(R.id.tv_pay_online);
                            pb_pay_online = sheetView.findViewById(R.id.pb_pay_online);
                            sendPaymentRequest();
                        }
                    });


                    mBottomSheetDialog = new BottomSheetDialog(contInst);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            Toast.makeText(contInst, get_code.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailureCheckOrder(String err) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailureCheckOrder(Ser_Check_BascketList ser_categorry_list) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFailure(String err) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onServerFailure(Ser_Create_factor ser_categorry_list) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }


    public RelativeLayout loadingLayout,noWifiLayout,retryLayout;
    public ProgressView loadingButtonProgress;

    @Override
    public void showWaitCheckOrder() {
    }

    @Override
    public void removeWaitCheckOrder() {
    }
    @Override
    public void removeWaitCheckPay() {
        pb_pay_online.setVisibility(View.GONE);
        tv_pay_online.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWaitCheckPay() {
        pb_pay_online.setVisibility(View.VISIBLE);
        tv_pay_online.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showWaitWallet() {

        pb_pay_wallet.setVisibility(View.VISIBLE);
        tv_pay_wallet.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitWallet() {
        pb_pay_wallet.setVisibility(View.GONE);
        tv_pay_wallet.setVisibility(View.VISIBLE);

    }
    @Override
    public void showWaitcode() {
        submitCodeText.setVisibility(View.INVISIBLE);
        progressCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitcode() {
        submitCodeText.setVisibility(View.VISIBLE);
        progressCode.setVisibility(View.INVISIBLE);

    }


    @Override
    public void showWait() {
        contentScrollView.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if(current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        }else{
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }


    }
    @Override
    public void removeWait() {
        contentScrollView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);

    }


    public RecyclerView factorList;

    public CustomTextView emptyText;
    public NestedScrollView contentScrollView;
    public EditText offCodeInput;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Act_OrderList.getInstance() == null) {


            Intent intent = new Intent(contInst, Act_OrderList.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_factor);
        _bindViews();

        contInst = this;
        clsSharedPreference = new ClsSharedPreference(this);

        title.setText("تکمیل اطلاعات");
        ((Global) getApplication()).getGitHubComponent().inject_create_factor(this);
        createFactorPresenter = new CreateFactorPresenter(this, apiInterface, this, this);
        // When the extras are missing, dont_remove_basket defaults to 0 (basket gets cleared) and
        // is_installment_buy defaults to false.
        order_uuid = getIntent().getStringExtra("order_uuid");
        lastPAge_type = getIntent().getStringExtra("lastpage_type");
        dont_remove_basket = getIntent().getIntExtra("dont_remove_basket", 0);
        is_installment_buy = getIntent().getBooleanExtra("is_installment_buy", false);
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(contInst);

        CreateAdapter();
        initialList();

    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        if (o instanceof EventModel) {
            EventModel eventModel = (EventModel) o;
            if (eventModel.getType() == EventModel.TYPE_MODEL.remove_basket) {
                if (dont_remove_basket != 1 && !is_installment_buy) {
                    clsSharedPreference.setcount_paket(0);
                    final DbAdapter db = new DbAdapter(contInst);
                    db.open();
                    db.DELETE_ALL_BASCKETLIST();
                    db.close();
                }
                Intent intent = new Intent(contInst, Act_OrderList.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public void Back() {
        finish();
    }

    public void tvAll_tryconnection() {
        initialList();
    }

    public void payment() {
        // With an empty code field, it opens the payment sheet, or forwards through
        // intentToNextLevel when the sheet is disabled.
        if (offCodeInput.getText().toString().equals("")) {
            if (Global.dontShowBottomSheetPay) {
                intentToNextLevel();
                return;
            }
            View sheetView = getLayoutInflater().inflate(R.layout.bottomsheetpayment_shop, null);
            sheetView.findViewById(R.id.tv_pay_wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_pay_wallet = sheetView.findViewById(R.id.tv_pay_wallet);
                    pb_pay_wallet = sheetView.findViewById(R.id.pb_pay_wallet);
                    sendPaymentWallet();
                }
            });

            sheetView.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_pay_online = sheetView.findViewById(R.id.tv_pay_online);
                    pb_pay_online = sheetView.findViewById(R.id.pb_pay_online);
                    sendPaymentRequest();
                }
            });


            mBottomSheetDialog = new BottomSheetDialog(contInst);
            mBottomSheetDialog.setContentView(sheetView);
            mBottomSheetDialog.show();

        } else {
            // a discount code was entered: validate it first, the payment sheet opens from Get_Responcecode
            isOnNextClicked = true;
            createFactorPresenter.get_code(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), offCodeInput.getText().toString(), order_uuid, 0);

        }
    }

    public void sendPaymentRequest() {

        if (Global.NetworkConnection()) {
            createFactorPresenter.go_payment(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), "", order_uuid, 1, "", code, 0);

        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    public void sendPaymentWallet() {


        if (Global.NetworkConnection()) {
            createFactorPresenter.submit_payment_wallet(
                    sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    order_uuid, "", code, 0
            );
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    public void tv_submit_code() {
        // Validates the typed code without continuing into payment; an empty field sends nothing.
        if (Global.NetworkConnection()) {
            if (offCodeInput.getText().toString().length() != 0) {
                isOnNextClicked = false;
                createFactorPresenter.get_code(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), offCodeInput.getText().toString(), order_uuid, 0);

            }

        } else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        createFactorPresenter.onDestroy();
        super.onDestroy();
    }

}
