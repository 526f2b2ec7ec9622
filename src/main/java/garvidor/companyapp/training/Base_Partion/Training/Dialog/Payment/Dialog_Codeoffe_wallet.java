/*
 * Runs a wallet payment dialog, shown as an activity, that can apply a discount code before paying
 * for a product. onCreate reads the product identifiers and price from the launching intent, shows
 * the price and hides the discount and wallet-switch views. Both buttons go through
 * Dialog_PaymentOnlinePresenter. The discount button only checks the code. The next button checks
 * a non-empty code first, then uses the static isOnNextClicked flag in submit_payment_OkOff to
 * continue into getData and the wallet payment. The presenter reports back through the callbacks
 * here, which switch progress views, update prices and, on success, reopen the matching product
 * screen and finish.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.single.WebinarSingleActivity;

/**
 * Implements both the payment view and the unauthorized view, so the presenter can drive loading
 * states, results and logout through this one activity. Callbacks this dialog has no use for are
 * left empty.
 */
public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    public AVLoadingIndicatorView okOffProgress;
    public View walletSwitchView;
    public View walletSwitchLayout;
    public EditText discountCodeInput;
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    public TextView priceView;
    public TextView percentOffView;
    public TextView priceOffView;
    public AVLoadingIndicatorView paymentProgress;
    public TextView nextView;
    /**
     * Holds this instance and serves as the Context for toasts, intents, shared preferences and
     * the presenter.
     */
    public Dialog_Codeoffe_wallet activity;
    public TextView okOffView;
    /**
     * Built in onCreate only after injection, because it takes the injected retrofitApiInterface.
     */
    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    private String uuid_value;
    private String type_param;
    private String price;
    private String id_instagram;
    private String product_uuid;
    private String webinar_uuid;
    private String question_subscription_uuid;
    private String price_uuid;
    private Number_Formater_Aln number_aln;
    private String subscription_id;
    private boolean SubmitOff = false;
    /**
     * Static, so it is shared by every instance of this activity and outlives each one. It is set
     * before each discount request, and submit_payment_OkOff reads it to decide whether to go on
     * to payment.
     */
    private static boolean isOnNextClicked = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width and content height make the activity look like a dialog. The next line keeps
        // a tap outside the window from finishing it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.fragment_cash_payment);
        bindViews();
        activity = this;
        sharedPreference = new ClsSharedPreference(activity);
        number_aln = new Number_Formater_Aln();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApiInterface, this, activity);
        // Any extra may be null if the caller did not send it. A non-null subscription_id marks a
        // subscription purchase: it blanks the product uuid that is sent and triggers a
        // shared-trains refresh after payment.
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        price = getIntent().getStringExtra("price");
        product_uuid = getIntent().getStringExtra("product_uuid");
        price_uuid = getIntent().getStringExtra("price_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");
        question_subscription_uuid = getIntent().getStringExtra("question_subscription_uuid");
        subscription_id=getIntent().getStringExtra("subscription_id");

        // GetMoneyFormat formats the raw price string, replaceEngToArb converts its digits, and
        // the currency suffix is appended.
        priceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        // The discount views stay hidden until submit_payment_OkOff accepts a code. Nothing in
        // this class shows the wallet-switch views again.
        priceOffView.setVisibility(View.GONE);
        percentOffView.setVisibility(View.GONE);
        walletSwitchLayout.setVisibility(View.GONE);
        walletSwitchView.setVisibility(View.GONE);
    }

    private void bindViews() {
        View rootView = findViewById(R.id.root);
        priceView = findViewById(R.id.tvPrice);
        nextView = findViewById(R.id.tvNext);
        percentOffView = findViewById(R.id.tvPersentOff);
        priceOffView = findViewById(R.id.tvPriceOff);
        LinearLayout mainLayout = findViewById(R.id.llMain);
        paymentProgress = findViewById(R.id.pb_payment);
        discountCodeInput = findViewById(R.id.edtOff);
        okOffView = findViewById(R.id.tvOkOff);
        okOffProgress = findViewById(R.id.pb_do);
        walletSwitchView = findViewById(R.id.vWalletSwitch);
        walletSwitchLayout = findViewById(R.id.llWalletSwitch);

        // The listeners route through the private handlers to the public tvOkOff and tvNext.
        findViewById(R.id.tvOkOff).setOnClickListener(v -> handleOkOffClick(v));
        findViewById(R.id.tvNext).setOnClickListener(v -> handleNextClick(v));
    }

    // Subscription purchases send an empty product uuid
    private String getProductWithCheckAnotherUuidValue(String uuid) {
        // Any non-null subscription_id, even an empty one, selects the empty string. For example,
        // subscription_id "s1" with uuid "p1" gives "", while a null subscription_id gives "p1".
        return subscription_id != null ? "" : uuid;
    }

    private void handleOkOffClick(View v) {
        tvOkOff(v);
    }

    private void handleNextClick(View v) {
        tvNext(v);
    }



    /**
     * Wrapping the base context makes view inflation in this activity pass through ViewPump's
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Checks the code only. It clears isOnNextClicked, so a successful check just updates the
     * price display and re-enables the next button instead of paying.
     */
    public void tvOkOff(View v) {
        if (Global.NetworkConnection()) {
            // The text is compared with "" exactly, so a code made only of spaces is still sent to
            // the server.
            if (!discountCodeInput.getText().toString().equals("")) {
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), getProductWithCheckAnotherUuidValue(uuid_value), subscription_id,
                        webinar_uuid, price_uuid, discountCodeInput.getText().toString(), 0);
            } else {
                Toast.makeText(activity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a code, payment waits until the code check returns and happens inside
     * submit_payment_OkOff. With no code, getData pays right away at the full price.
     */
    public void tvNext(View v) {
        if (Global.NetworkConnection()) {
            if (!discountCodeInput.getText().toString().equals("")) {
                isOnNextClicked = true;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(), getProductWithCheckAnotherUuidValue(uuid_value), subscription_id,
                        webinar_uuid, price_uuid, discountCodeInput.getText().toString(), 0);
            } else {
                getData();
            }
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the wallet payment, with the discount text included even when it is empty. The network
     * is checked again because submit_payment_OkOff also calls this after its asynchronous round
     * trip. The result arrives in show_price_wallet, onFailure_wallet or onServerFailure_wallet.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.submit_payment_wallet(type_param, sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    getProductWithCheckAnotherUuidValue(uuid_value), subscription_id, price_uuid,
                    webinar_uuid, id_instagram, discountCodeInput.getText().toString(), question_subscription_uuid, 0);
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ResponseAllSharedTrains(Ser_Products body) {

    }

    @Override
    public void showWait_payment() {

    }

    @Override
    public void removeWait_payment() {

    }

    /**
     * The next button is disabled while a code is being checked, so payment cannot start before
     * the discounted price is known.
     */
    @Override
    public void showWait_OkOff() {
        nextView.setEnabled(false);
        okOffView.setVisibility(View.INVISIBLE);
        okOffProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        nextView.setEnabled(true);
        okOffView.setVisibility(View.VISIBLE);
        okOffProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the next button while the payment request runs, so it cannot be sent twice.
     */
    @Override
    public void showWait_wallet() {
        nextView.setEnabled(false);
        nextView.setVisibility(View.INVISIBLE);
        paymentProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_wallet() {
        nextView.setEnabled(true);
        nextView.setVisibility(View.VISIBLE);
        paymentProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String localizedMessage) {

    }

    /**
     * On failure, only the discount button and its spinner are restored here.
     */
    @Override
    public void onFailure_OkOff(String localizedMessage) {
        Toast.makeText(activity, activity.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        okOffView.setVisibility(View.VISIBLE);
        okOffProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_wallet(String localizedMessage) {
        // Shows the next button again so the user can retry the payment.
        Toast.makeText(activity, activity.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        nextView.setVisibility(View.VISIBLE);
        paymentProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment body) {

    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode body) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        okOffView.setVisibility(View.VISIBLE);
        okOffProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment body) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        nextView.setVisibility(View.VISIBLE);
        paymentProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void submit_payment(Ser_Submit_Payment body) {

    }

    @Override
    public void ResponseWallet(Ser_History_Wallet body) {

    }

    /**
     * On success, stores the wallet balance returned by the server. For subscriptions it also
     * requests the shared trains list, whose result lands in the empty ResponseAllSharedTrains. It
     * then refreshes the screen for the product type, shows a toast and finishes. On failure the
     * dialog stays open with the server message, and a null message shows as "null" through string
     * concatenation.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment body) {
        if (body.isStatus()) {
            sharedPreference.setWallet(body.getWallet());
            if (subscription_id!=null){
                dialog_paymentOnlinePresenter.getListAllSharedTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
            }

            // A product screen is restarted only if an instance exists: the old one is finished
            // and a new one is started with the product id. Webinar uses webinar_uuid, while
            // training and course use uuid_value. "file" opens the course screen with
            // product_uuid. Any other type only gets the toast and finish.
            if (type_param.equals("webinar")) {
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
                // The purchase flag is stored whether or not the training screen was open.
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
                if (Act_Course_Single_New.getInstance() != null) {
                    Act_Course_Single_New.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", product_uuid);
                    startActivity(intent);
                }
                sharedPreference.setBuycourse(true);
            } else if (type_param.equals("support")) {
                // Support purchases post an EventBus event instead of restarting a screen.
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_support_screen, null));
            }

            Toast.makeText(activity, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            // Runs after startActivity, so the new product screen is launched from this activity's
            // context before it closes.
            finish();
        } else {
            Toast.makeText(activity, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode body) {
        // When the code is accepted, the discount views appear, the original price is shrunk,
        // struck through and recoloured, and the server message is shown as the percent text.
        if (body.isStatus()) {
            priceOffView.setVisibility(View.VISIBLE);
            percentOffView.setVisibility(View.VISIBLE);

            // getDimension returns pixels and setTextSize(float) expects sp, so dividing by
            // scaledDensity converts the value. For example, 24px at a scaledDensity of 2.0 gives
            // 12sp.
            float px = this.getResources().getDimension(R.dimen.font_xsmall);
            float sp = px / this.getResources().getDisplayMetrics().scaledDensity;
            priceView.setTextSize(sp);
            // OR-ing adds the strike-through flag while keeping the existing paint flags. The
            // rejection branch removes it with AND and the complement.
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            percentOffView.setText(number_aln.replaceEngToArb(body.getMessage()));
            priceView.setTextColor(getResources().getColor(R.color.red_fd5759));
            SubmitOff = true;
            // getPriceNew must hold a plain integer string for parseInt. "0" shows the free label,
            // while "150000" is formatted with the currency suffix.
            if(Integer.parseInt(body.getPriceNew())!=0){
                priceOffView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getPriceNew()))+" تومان");
            }else {
                priceOffView.setText("رایگان");
            }

            // This branch runs only when the check came from tvNext. Next stays disabled and
            // payment is sent at once.
            if (isOnNextClicked) {
                nextView.setEnabled(false);
                getData();
            } else {
                nextView.setEnabled(true);
            }
        } else {
            // When the code is rejected, the small font returns and the strike-through is removed.
            // The discount views become INVISIBLE, so they keep their space. No payment follows,
            // even if tvNext started the check.
            float px = this.getResources().getDimension(R.dimen.font_small);
            float sp = px / this.getResources().getDisplayMetrics().scaledDensity;
            priceView.setTextSize(sp);
            priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            priceOffView.setTextSize(sp);
            priceOffView.setVisibility(View.INVISIBLE);
            percentOffView.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment body) {

    }

    @Override
    public void GetProfile_show(Ser_User_Show body) {

    }

    @Override
    public void onFailure_show(String localizedMessage) {

    }

    @Override
    public void onServerFailure_show(Ser_User_Show body) {

    }

    @Override
    public void showWait_show() {

    }

    @Override
    public void removeWait_show() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Every logout outcome, whether network failure, server failure or success, clears the stored
     * session and restarts Splash.
     */
    @Override
    public void onFailure_logout(String localizedMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so this dialog and
        // the screens beneath it close without calling finish().
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called through UnauthorizedView. It sends the logout request, then opens Splash and finishes
     * at once without waiting for the logout callbacks.
     */
    @Override
    public void SetLogOut() {
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        Intent intent_error = new Intent(activity, Splash.class);
        intent_error.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent_error);
        finish();
    }
}
