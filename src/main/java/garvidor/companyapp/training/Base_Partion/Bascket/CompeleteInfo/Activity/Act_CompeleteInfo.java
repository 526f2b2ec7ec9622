/*
 * Activity for the delivery step. On every resume it asks CompeleteInfoPresenter for the user's
 * addresses and delivery methods and fills two RecyclerViews from two lists it owns. On Next it
 * checks that both adapters report a choice before sending the basket. The activity is its own
 * TView for the load and its own UnauthorizedView, so a 401 from either call goes through
 * SetLogOut. The order submission uses a separate anonymous TView that only toggles the Next
 * button. The presenter is built after Dagger injects apiInterface and is disposed in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Delivery step of a purchase: the user picks one of his addresses (or adds one) and a delivery
 * method. "Next" turns the checked basket ("packetList_data", from the basket or from the product
 * page's instalment purchase) into an order (v1/basket/final) and opens its invoice
 * (Act_CreateFactor) with the new order_uuid and the "is_installment_buy" flag.
 */
public class Act_CompeleteInfo extends BaseActivity implements TView<Ser_delivery_information>, UnauthorizedView {

    /**
     * Filled in by the Dagger injector, so it is non-private and stays null until the inject call
     * in onCreate.
     */
    public RetrofitApiInterface apiInterface;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout, mainLayout;
    public RecyclerView addressList, sendTypeList;
    public TextView titleText, noAddressText, nextText;
    public View nextProgress;
    private CompeleteInfoPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Address_List adapter_address_list;
    private Adapter_SendType adapter_sendType;
    /**
     * Both lists are final and handed to the adapters once. Response refills them in place, so the
     * adapters keep the same list objects and only need notifyDataSetChanged.
     */
    private final List<Obj_Address> addresses = new ArrayList<>();
    private final List<Obj_DeliveryWay> deliveryWays = new ArrayList<>();
    /**
     * Passed unchanged as the data argument of final_basket; this screen never parses it.
     */
    private String packetList_data;
    private boolean is_installment_buy;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        _bindViews();
        contInst = this;
        titleText.setText("تکمیل اطلاعات");
        sharedPreference = new ClsSharedPreference(contInst);
        packetList_data = getIntent().getStringExtra("packetList_data");
        is_installment_buy = getIntent().getBooleanExtra("is_installment_buy", false);
        ((Global) getApplication()).getGitHubComponent().inject_compelete_info(this);
        presenter = new CompeleteInfoPresenter(apiInterface, this);
        // The adapters get the shared lists before any data arrives, so they start empty until the
        // first load from onResume.
        adapter_address_list = new Adapter_Address_List(contInst);
        adapter_address_list.setData(addresses);
        adapter_sendType = new Adapter_SendType(contInst);
        adapter_sendType.setData(deliveryWays);
        addressList.setLayoutManager(new LinearLayoutManager(contInst));
        addressList.setNestedScrollingEnabled(false);
        addressList.setAdapter(adapter_address_list);
        sendTypeList.setLayoutManager(new LinearLayoutManager(contInst));
        sendTypeList.setNestedScrollingEnabled(false);
        sendTypeList.setAdapter(adapter_sendType);
    }

    /**
     * Loaded again on every return, so an address added or edited meanwhile shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initi();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscriptions before teardown, so no delivery-information or
        // order reply reaches these views afterwards.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        mainLayout = findViewById(R.id.rlMain);
        addressList = findViewById(R.id.rv_address);
        sendTypeList = findViewById(R.id.rv_send_type);
        titleText = findViewById(R.id.tv_title);
        noAddressText = findViewById(R.id.tv_no_address);
        nextText = findViewById(R.id.tv_next);
        nextProgress = findViewById(R.id.pb_next);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_address).setOnClickListener(v -> addAddress());
        // Both the no-connection and the retry buttons call initi again. When online, showWait
        // then hides those panels and shows the loading panel.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi());
        nextText.setOnClickListener(v -> next());
    }

    private void initi() {
        // When offline, no request is sent and only the no-connection panel is made visible.
        if (Global.NetworkConnection()) {
            presenter.get_delivery_information(sharedPreference.get_api_token(), sharedPreference.get_uuid(), this);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addAddress() {
        Intent intent = new Intent(contInst, Act_add_new_address.class);
        intent.putExtra("type", "new");
        startActivity(intent);
    }

    private void next() {
        // The adapters hold the user's choices. The checks below stop at the first missing piece,
        // so the toasts come in the order address, delivery method, network.
        String address_uuid = adapter_address_list.return_address_uuid();
        int delivery_way_id = adapter_sendType.return_address_id();
        if (address_uuid.equals("")) {
            Toast.makeText(contInst, "لطفا آدرس را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // The send-type adapter returns -1 when no delivery method is chosen, and the order is
        // then not sent.
        if (delivery_way_id == -1) {
            Toast.makeText(contInst, "لطفا روش ارسال را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // The anonymous TView swaps the Next label for a progress bar while the order is sent,
        // leaving the screen's loading panel alone. A 401 on this call still reaches this
        // activity's SetLogOut through the presenter.
        presenter.final_basket(sharedPreference.get_api_token(), sharedPreference.get_uuid(), packetList_data,
                address_uuid, delivery_way_id, new TView<Ser_Status_Change>() {
                    @Override
                    public void showWait() {
                        nextText.setVisibility(View.INVISIBLE);
                        nextProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void removeWait() {
                        nextText.setVisibility(View.VISIBLE);
                        nextProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void Response(Ser_Status_Change ser) {
                        // A 200 reply can still refuse the order: a false status shows the
                        // server's message and keeps the user on this screen. On success the
                        // invoice screen opens with the new order uuid and this screen finishes,
                        // so Back does not return here.
                        if (ser.isStatus()) {
                            Intent intent = new Intent(contInst, Act_CreateFactor.class);
                            intent.putExtra("order_uuid", ser.getOrder_uuid());
                            intent.putExtra("is_installment_buy", is_installment_buy);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(contInst, ser.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onServerFailure(Ser_Status_Change ser) {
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
        mainLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_delivery_information ser) {
        // Clearing first makes a reload replace the lists rather than append to them. A null list
        // from the server leaves that list empty.
        addresses.clear();
        deliveryWays.clear();
        if (ser.getData().getAddresses() != null)
            addresses.addAll(ser.getData().getAddresses());
        if (ser.getData().getDeliveryWays() != null)
            deliveryWays.addAll(ser.getData().getDeliveryWays());
        // Resets the address adapter's selectedPos to -1 on every load, so a position from the old
        // list does not carry over to the refilled one.
        adapter_address_list.selectedPos = -1;
        adapter_address_list.notifyDataSetChanged();
        adapter_sendType.notifyDataSetChanged();
        noAddressText.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onServerFailure(Ser_delivery_information ser) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The retry panel appears while the main layout stays visible, because call has already
        // run removeWait before this callback.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The uuid and token are read for the logout request here, before logoutUser clears them
        // on the next line.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops the whole task, so the splash screen becomes the
        // only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout outcome is not shown on this screen; these callbacks exist only to satisfy
     * UnauthorizedView.
     */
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
