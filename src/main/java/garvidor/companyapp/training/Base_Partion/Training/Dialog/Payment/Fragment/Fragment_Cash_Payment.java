/*
 * Shows the price of a purchase, lets the user apply a discount code and choose to spend wallet
 * balance, then submits the payment through the presenter and reacts to its callbacks.
 * onCreateView reads the purchase parameters from the host activity's intent, fetches the wallet
 * balance, and submits at once when the price is "0". Button clicks call the presenter, which
 * reports back through the Dialog_PaymentView methods. Those methods toggle loading views, redraw
 * amounts, open the returned payment URL in a browser, or reopen the product screen and post
 * EventBus events. priceValue, walletValue and discountPrice are shared integer strings that the
 * wallet switch listener parses to recompute the amounts on screen, and the logout callbacks clear
 * the session and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_All_Shared_Trains;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnlinePresenter;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.single.WebinarSingleActivity;

public class Fragment_Cash_Payment extends BaseFragment implements Dialog_PaymentView, UnauthorizedView {

    /**
     * Filled by injection in onCreateView, before the presenter is built from it at construction
     * time.
     */
    public RetrofitApiInterface retrofitApi;
    public AVLoadingIndicatorView paymentLoading;
    public TextView priceView;
    public Switch walletSwitch;
    public TextView walletView;
    public EditText offCodeInput;
    public View okOffLoading;
    public View walletLoading;
    public View walletRetryView;
    public TextView okOffButton;
    public TextView nextView;
    public TextView priceOffView;
    public TextView percentOffView;
    public View shopLayout;
    public View shopLayout2;
    public FragmentActivity activity;
    public ClsSharedPreference sharedPreference;
    /**
     * When non-null, the product uuid is sent as empty, and a successful code payment refetches
     * the shared trainings list.
     */
    private String subscription_id;
    private Number_Formater_Aln number_aln;
    private String uuid_value;
    private String type_param;
    private String order_uuid;
    private String question_subscription_uuid;
    private String message_subscription_uuid;
    /**
     * Whole-number price string from the "price" extra, parsed with Integer.parseInt by the switch
     * listener, so it must be non-null and numeric.
     */
    private String priceValue;
    /**
     * New price from an accepted discount code; null means no discount applies, and the switch
     * listener then falls back to priceValue.
     */
    private String discountPrice;
    /**
     * Wallet balance as an integer string, first taken from preferences and then refreshed by
     * GetProfile_show.
     */
    private String walletValue;
    private String product_uuid;
    private String price_uuid;
    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    private String code_off;
    private String webinar_uuid;
    private String installment_request_uuid;
    private String id_instagram;
    public View walletSwitchLayout;
    public View walletSwitchDivider;
    /**
     * Set when Next starts a discount check, so that a successful check goes straight on to
     * payment in submit_payment_OkOff.
     */
    private boolean isOnNextClicked = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_payment, container, false);

        _bindViews(view);

        // The activity is captured before injection, and the presenter is built only after
        // injection so that retrofitApi is already set.
        activity = getActivity();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_payment(this);
        sharedPreference = new ClsSharedPreference(activity);
        number_aln = new Number_Formater_Aln();
        // The fragment is passed twice, as the payment view and as the unauthorized view, so the
        // presenter calls back into both interfaces here.
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);
        installment_request_uuid = activity.getIntent().getStringExtra("installment_request_uuid");
        uuid_value = activity.getIntent().getStringExtra("uuid_value");
        order_uuid = activity.getIntent().getStringExtra("order_uuid");
        question_subscription_uuid = activity.getIntent().getStringExtra("question_subscription_uuid");
        message_subscription_uuid = activity.getIntent().getStringExtra("message_subscription_uuid");
        subscription_id = activity.getIntent().getStringExtra("subscription_id");
        priceValue = activity.getIntent().getStringExtra("price");
        type_param = activity.getIntent().getStringExtra("type_param");
        // Defaulting to "" lets the many type_param.equals calls below run without a null check.
        if (type_param == null) {
            type_param = "";
        }
        product_uuid = activity.getIntent().getStringExtra("product_uuid");
        price_uuid = activity.getIntent().getStringExtra("price_uuid");
        webinar_uuid = activity.getIntent().getStringExtra("webinar_uuid");
        id_instagram = activity.getIntent().getStringExtra("id_instagram");
        code_off = activity.getIntent().getStringExtra("code");
        priceView.setTextColor(getResources().getColor(R.color.green_009e4e));
        priceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(priceValue)) + " تومان");
        priceOffView.setVisibility(View.GONE);
        percentOffView.setVisibility(View.GONE);
        walletValue = sharedPreference.getwallet();
        walletView.setText(Number_Formater_Aln.GetMoneyFormat(walletValue) + " تومان");

        // A free item skips user input and is submitted immediately; submit_payment then closes
        // the screen even on failure.
        if (priceValue.equals("0")) {
            getData();
        }
        getWallet();

        // Shop and support purchases hide the discount layouts and relabel the button. The wallet
        // switch is also hidden for support only, because the inner check excludes shop, and only
        // when Global.cafebazaar is "product".
        if (type_param.equals("shop") || type_param.equals("support")) {
            shopLayout.setVisibility(View.GONE);
            shopLayout2.setVisibility(View.GONE);
            nextView.setText("پرداخت");
            if ("product".equals(Global.cafebazaar) && !type_param.equals("shop")) {
                walletSwitchLayout.setVisibility(View.GONE);
                walletSwitchDivider.setVisibility(View.GONE);
            }
        }
        // Installment payments take no discount code, so the discount layouts are hidden here as
        // well.
        if (installment_request_uuid != null) {
            shopLayout.setVisibility(View.GONE);
            shopLayout2.setVisibility(View.GONE);
        }
        walletSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWalletSwitchChanged(buttonView, isChecked));

        return view;
    }

    /**
     * Chooses the discount code source: shop uses the "code" intent extra, and every other type
     * uses the text field. The wallet flag is sent as 1 when the switch is checked and 0
     * otherwise.
     */
    public void getData() {

        if (Global.NetworkConnection()) {
            String offValue = "";
            if (type_param.equals("shop")) {
                offValue = code_off;
            } else {
                offValue = offCodeInput.getText().toString();
            }
            // An installment request sends only its uuid and the wallet flag and ignores the
            // discount code and product ids.
            if (installment_request_uuid != null) {

                dialog_paymentOnlinePresenter.submit_installment_payment(sharedPreference.get_api_token(), sharedPreference.get_uuid(), installment_request_uuid, walletSwitch.isChecked() ? 1 : 0);
            } else {

                dialog_paymentOnlinePresenter.submit_payment_online(type_param, sharedPreference.get_api_token(), sharedPreference.get_uuid(), getProductWithCheckAnotherUuidValue(uuid_value), subscription_id, order_uuid, question_subscription_uuid, message_subscription_uuid, 1, "", price_uuid, webinar_uuid, id_instagram, offValue, walletSwitch.isChecked() ? 1 : 0, 0);
            }

        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends an empty product id whenever a subscription is being bought. For example,
     * subscription_id "s" gives "", and a null subscription_id gives uuid_value unchanged.
     */
    private String getProductWithCheckAnotherUuidValue(String uuid_value) {
        return subscription_id != null ? "" : uuid_value;
    }

    @Override
    public void showWait_payment() {
        // The Next button is disabled and hidden while the payment request runs, so it cannot be
        // tapped twice.
        nextView.setEnabled(false);
        nextView.setVisibility(View.INVISIBLE);
        paymentLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        nextView.setEnabled(true);
        nextView.setVisibility(View.VISIBLE);
        paymentLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_OkOff() {
        // Disabling Next during code validation stops a payment from starting before the new price
        // is known; removeWait_OkOff re-enables it.
        nextView.setEnabled(false);
        okOffButton.setVisibility(View.INVISIBLE);
        okOffLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        nextView.setEnabled(true);
        okOffButton.setVisibility(View.VISIBLE);
        okOffLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_show() {
        // Showing the wallet spinner also hides the retry view left by an earlier failure.
        walletLoading.setVisibility(View.VISIBLE);
        walletRetryView.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_show() {
        walletLoading.setVisibility(View.INVISIBLE);
        walletRetryView.setVisibility(View.GONE);
    }

    @Override
    public void showWait_wallet() {

    }

    @Override
    public void removeWait_wallet() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_payment(String message) {
        // A generic server-error text is shown instead of the message argument, and the Next
        // button becomes visible again.
        Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        nextView.setVisibility(View.VISIBLE);
        paymentLoading.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onFailure_OkOff(String message) {
        Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        okOffButton.setVisibility(View.VISIBLE);
        okOffLoading.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onFailure_show(String message) {
        // Only the retry view is shown; tapping it calls getWallet again.
        walletRetryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_wallet(String message) {

    }

    @Override
    public void onFailure_logout(String message) {
        // Clears the stored session, then starts Splash in a new task with the old back stack
        // cleared.
        sharedPreference.logoutUser();
        Intent returnIntent = new Intent(activity, Splash.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(returnIntent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment payment) {
        // Same recovery as onFailure_payment, but with the server-failure text.
        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        nextView.setVisibility(View.VISIBLE);
        paymentLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode payment) {

        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        okOffButton.setVisibility(View.VISIBLE);
        okOffLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show payment) {
        walletRetryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment payment) {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change payment) {
        // A logout failure is still treated as logged out: the local session is cleared and the
        // app restarts at Splash.
        sharedPreference.logoutUser();
        Intent returnIntent = new Intent(activity, Splash.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(returnIntent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submit_payment(Ser_Submit_Payment payment) {
        // On success, the returned URL is opened in a browser and the activity is closed.
        if (payment.isStatus()) {
            String url = payment.getUrl();
            if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                url = "www." + url;
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // For shop purchases, the basket is cleared through EventBus before the browser opens.
            if (type_param.equals("shop")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.remove_basket, ""));
            }
            startActivity(browserIntent);
        } else {
            Toast.makeText(activity, payment.getMessage() + "", Toast.LENGTH_SHORT).show();
            // On failure with a nonzero price, the method returns so the user can retry. With
            // price "0", control falls through and the screen closes.
            if (!priceValue.equals("0")) {
                return;
            }
        }
        activity.finish();
    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment payment) {

        // Handles a payment settled without a browser step. On success, the matching single screen
        // is reopened, purchase flags and events are posted, and the activity finishes.
        if (payment.isStatus()) {
            if (subscription_id != null) {
                // Refreshes the list of shared trainings so the newly bought subscription shows
                // up; ResponseAllSharedTrains stores the result.
                dialog_paymentOnlinePresenter.getListAllSharedTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
            }
            if (type_param.equals("webinar")) {
                // An open webinar screen is finished and restarted with webinar_uuid, so it
                // reloads as purchased. Nothing is started if no instance is open.
                if (WebinarSingleActivity.getInstance() != null) {
                    WebinarSingleActivity.getInstance().finish();
                    Intent intent = new Intent(activity, WebinarSingleActivity.class);
                    intent.putExtra("product_uuid", webinar_uuid);
                    startActivity(intent);
                }
            } else if (type_param.equals("training")) {
                if (Act_Training_Single.getInstance() != null) {
                    Act_Training_Single.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Training_Single.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }
                // The training purchase flag is set whether or not the training screen was open.
                sharedPreference.setBuytrain(true);
            } else if (type_param.equals("course")) {
                if (Act_Course_Single_New.getInstance() != null) {
                    Act_Course_Single_New.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }
                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("file")) {
                // File purchases reopen the course screen, but with product_uuid instead of
                // uuid_value.
                if (Act_Course_Single_New.getInstance() != null) {
                    Act_Course_Single_New.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", product_uuid);
                    startActivity(intent);
                }
                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("shop")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.remove_basket, ""));
            } else if (type_param.equals("support")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_support_screen, null));
            }
            Toast.makeText(activity, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            // Every successful type posts update_profile and buy_done before the activity closes.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_profile, ""));
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.buy_done, ""));
            activity.finish();
        } else {
            // On failure, the server message is shown and the screen stays open.
            Toast.makeText(activity, payment.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode code) {
        if (code.isStatus()) {
            // Keeps the discounted price so the switch listener and later redraws can subtract the
            // wallet from it.
            discountPrice = code.getPriceNew();
            priceOffView.setVisibility(View.VISIBLE);
            percentOffView.setVisibility(View.VISIBLE);
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            percentOffView.setText(number_aln.replaceEngToArb(code.getMessage()));
            priceView.setTextColor(getResources().getColor(R.color.gray_8d8d8d));
            // getPriceNew must parse as an integer; a zero price is written as a literal 0 without
            // money formatting.
            if (Integer.parseInt(code.getPriceNew()) != 0) {
                priceOffView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(code.getPriceNew())) + " تومان");
            } else {
                priceOffView.setText(0 + " تومان");
            }
            // When the check was started by Next, payment continues at once through getData, which
            // reads the code again from the text field.
            if (isOnNextClicked) {
                nextView.setEnabled(false);
                getData();
            } else {
                nextView.setEnabled(true);
            }

        } else {
            // Clearing the discount makes the wallet listener compute from the full price again.
            discountPrice = null;
            priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            priceView.setTextColor(getResources().getColor(R.color.green_009e4e));
            priceOffView.setVisibility(View.INVISIBLE);
            percentOffView.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, code.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Re-toggle the wallet switch so the displayed amounts are recalculated
        if (walletSwitch.isChecked()) {
            // Unchecking and then checking fires the listener twice, so it ends in the checked
            // branch and uses the updated discountPrice.
            walletSwitch.setChecked(false);
            walletSwitch.setChecked(true);
        }
    }

    @Override
    public void ResponseWallet(Ser_History_Wallet ser) {

    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment ser) {

    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then starts Splash and finishes without waiting for the reply;
        // Responce_logout clears the session when it arrives.
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        Intent returnIntent = new Intent(activity, Splash.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(returnIntent);
        activity.finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {

        sharedPreference.logoutUser();
        Intent returnIntent = new Intent(activity, Splash.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(returnIntent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void ResponseAllSharedTrains(Ser_Products ser) {
        // Collects the uuid of each returned product and stores the list together with the
        // subscription status.
        final ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < ser.getData().size(); i++) {
            list.add(ser.getData().get(i).getUuid());
        }

        Obj_All_Shared_Trains obj_all_shared_trains = new Obj_All_Shared_Trains();
        obj_all_shared_trains.setAllTrains(list);
        sharedPreference.setAllSharedTrains(obj_all_shared_trains, ser.isSubscription_status());
    }

    @Override
    public void GetProfile_show(Ser_User_Show ser) {
        // The balance is written to preferences and then read back, so walletValue matches what is
        // stored.
        sharedPreference.setWallet(ser.getData().getWallet());
        walletValue = sharedPreference.getwallet();
        walletView.setText(Number_Formater_Aln.GetMoneyFormat(walletValue) + " تومان");

    }

    private void _bindViews(View v) {
        priceView = (TextView) v.findViewById(R.id.tvPrice);
        nextView = (TextView) v.findViewById(R.id.tvNext);
        priceOffView = (TextView) v.findViewById(R.id.tvPriceOff);
        percentOffView = (TextView) v.findViewById(R.id.tvPersentOff);
        paymentLoading = (AVLoadingIndicatorView) v.findViewById(R.id.pb_payment);
        offCodeInput = (EditText) v.findViewById(R.id.edtOff);
        walletSwitch = (Switch) v.findViewById(R.id.scUseWallet);
        walletView = (TextView) v.findViewById(R.id.tvWallet);
        okOffButton = (TextView) v.findViewById(R.id.tvOkOff);
        okOffLoading = (View) v.findViewById(R.id.pb_do);
        walletLoading = (View) v.findViewById(R.id.loadingWallet);
        walletRetryView = (View) v.findViewById(R.id.tvRetryWallet);
        shopLayout = (View) v.findViewById(R.id.llShop);
        shopLayout2 = (View) v.findViewById(R.id.llShop2);
        walletSwitchLayout = (View) v.findViewById(R.id.llWalletSwitch);
        walletSwitchDivider = (View) v.findViewById(R.id.vWalletSwitch);

        // Tapping the discount button, the retry view or Next calls tvOkOff, tvRetryWallet or
        // tvNext.
        v.findViewById(R.id.tvOkOff).setOnClickListener(view -> tvOkOff(view));
        v.findViewById(R.id.tvRetryWallet).setOnClickListener(view -> tvRetryWallet(view));
        v.findViewById(R.id.tvNext).setOnClickListener(view -> tvNext(view));
    }

    /**
     * Recomputes the amounts on screen when the wallet switch changes. For example, with price
     * 50000, wallet 20000 and no discount, the price shows 30000 and the wallet shows 0 (20000 -
     * 50000 is negative). With discount 10000, the wallet shows 10000 and the discounted price
     * shows 0 (10000 - 20000).
     */
    private void onWalletSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The amount left to pay shown in priceView is always taken from the full price, even
            // when a discount applies.
            int walletTemp = Integer.parseInt(priceValue) - Integer.parseInt(walletValue);
            int wallet = 0;
            if (discountPrice != null) {
                wallet = Integer.parseInt(walletValue) - Integer.parseInt(discountPrice);
            } else {
                wallet = Integer.parseInt(walletValue) - Integer.parseInt(priceValue);
            }
            // A zero or negative result is shown as "0" instead of a negative amount.
            if (wallet > 0) {
                walletView.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(wallet)) + " تومان");
            } else {
                walletView.setText("0 تومان");
            }
            if (walletTemp > 0) {
                priceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(String.valueOf(walletTemp))) + " تومان");
            } else {
                priceView.setText("0 تومان");
            }
            // The discounted price minus the wallet is shown only when a discount code was
            // accepted.
            if (discountPrice != null) {
                int priceStrikeThruTemp = Integer.parseInt(discountPrice) - Integer.parseInt(walletValue);
                if (priceStrikeThruTemp > 0) {
                    priceOffView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(String.valueOf(priceStrikeThruTemp))) + " تومان");
                } else {
                    priceOffView.setText("0 تومان");
                }
            }

        } else {
            // Unchecked: the original price, the discounted price and the balance are shown again
            // without the wallet subtracted.
            priceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(priceValue)) + " تومان");
            if (discountPrice != null) {
                priceOffView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(discountPrice)) + " تومان");
            }
            walletView.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(walletValue)) + " تومان");
        }
    }

    private void getWallet() {
        // When offline, the retry view is shown instead of sending the profile request.
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            walletRetryView.setVisibility(View.VISIBLE);
        }
    }


    public void tvOkOff(View view) {
        if (Global.NetworkConnection()) {
            // An empty code is rejected locally without a network call.
            if (!offCodeInput.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getProductWithCheckAnotherUuidValue(uuid_value), subscription_id, webinar_uuid, price_uuid, offCodeInput.getText().toString(), 0);
            } else {
                Toast.makeText(activity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();

        }
    }

    public void tvRetryWallet(View view) {
        getWallet();
    }

    public void tvNext(View view) {
        if (Global.NetworkConnection()) {
            // A typed code is validated before paying; the flag set next lets submit_payment_OkOff
            // go on to getData. With no code, payment starts directly.
            if (!offCodeInput.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getProductWithCheckAnotherUuidValue(uuid_value), subscription_id, webinar_uuid, price_uuid, offCodeInput.getText().toString(), 0);
                isOnNextClicked = true;
            } else {
                getData();
            }
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
