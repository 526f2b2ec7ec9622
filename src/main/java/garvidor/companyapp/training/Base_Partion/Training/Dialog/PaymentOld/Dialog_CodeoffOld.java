/*
 * A dialog-styled activity that reads product, price and webinar data from intent extras, shows
 * the formatted price and drives two presenter calls: a discount-code check and the online payment
 * submission. The Ok button only checks the code. Next checks a typed code first and pays only if
 * the server accepts it, using isOnNextClicked to remember the intent, or pays at once when the
 * field is empty. A payment reply either opens the returned gateway URL in the browser and closes
 * the dialog, or shows the server message. The wallet, profile and logout-reply callbacks are left
 * empty.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Older payment dialog, gateway variant (Dialog_Codeoffe_walletOld is the wallet one). It shows
 * the price, checks an optional discount code and asks the server for the gateway of the product
 * ("uuid_value", or the webinar for type_param "webinar"); the answered URL opens in the browser.
 * No screen of this version starts it.
 */
public class Dialog_CodeoffOld extends AppCompatActivity implements Dialog_PaymentViewOld, UnauthorizedView {

    public RetrofitApiInterface retrofitApiInterface;
    public RelativeLayout root;
    public TextView tvPrice, tvNext, tvPersentOff, tvPriceOff, tvOkOff;
    public EditText edtOff;
    public AVLoadingIndicatorView pb_payment, pb_do;
    public View ivTopImage, rlBoxDiscount, tv_discount;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;
    private Dialog_PaymentOnlinePresenterOld presenter;
    private Context activity;
    /**
     * True only while a code check started by Next is pending. submit_payment_OkOff reads it to
     * decide whether to go on and pay.
     */
    private boolean isOnNextClicked = false;
    /**
     * Each value comes from an intent extra and is null when that extra is absent.
     */
    private String uuid_value, type_param, price, price_uuid, webinar_uuid, id_instagram;

    // Click handlers called by CodeoffOldClickListener.
    public static void invokeOkOffClickHandler(Dialog_CodeoffOld dialog, View view) {
        dialog.tvOkOff(view);
    }

    public static void invokeNextClickHandler(Dialog_CodeoffOld dialog, View view) {
        dialog.tvNext(view);
    }

    public static void invokeExitClickHandler(Dialog_CodeoffOld dialog, View view) {
        dialog.iv_exit(view);
    }

    private void _bindViews() {
        root = findViewById(R.id.root);
        tvPrice = findViewById(R.id.tvPrice);
        tvNext = findViewById(R.id.tvNext);
        tvPersentOff = findViewById(R.id.tvPersentOff);
        tvPriceOff = findViewById(R.id.tvPriceOff);
        pb_payment = findViewById(R.id.pb_payment);
        edtOff = findViewById(R.id.edtOff);
        tvOkOff = findViewById(R.id.tvOkOff);
        pb_do = findViewById(R.id.pb_do);
        ivTopImage = findViewById(R.id.ivTopImage);
        rlBoxDiscount = findViewById(R.id.rlBoxDiscount);
        tv_discount = findViewById(R.id.tv_discount);
        findViewById(R.id.tvOkOff).setOnClickListener(new CodeoffOldClickListener(this, 0));
        findViewById(R.id.tvNext).setOnClickListener(new CodeoffOldClickListener(this, 1));
        findViewById(R.id.iv_exit).setOnClickListener(new CodeoffOldClickListener(this, 2));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width and content height give the activity a dialog shape. A touch outside the
        // window does not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_code_off_old);
        _bindViews();
        activity = this;
        sharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_payment(this);
        presenter = new Dialog_PaymentOnlinePresenterOld(retrofitApiInterface, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        price = getIntent().getStringExtra("price");
        price_uuid = getIntent().getStringExtra("price_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");
        // The price extra is passed through Number_Formater_Aln's money format and digit
        // conversion, then shown with a currency suffix.
        tvPrice.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        // The discount price and percent stay hidden until the server accepts a code.
        tvPriceOff.setVisibility(View.GONE);
        tvPersentOff.setVisibility(View.GONE);
    }

    public void iv_exit(View view) {
        finish();
    }

    public void tvOkOff(View view) {
        if (!Global.NetworkConnection()) {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else if (edtOff.getText().toString().equals("")) {
            Toast.makeText(activity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
        } else {
            // Resetting the flag means an accepted code only updates the shown prices and does not
            // start the payment.
            isOnNextClicked = false;
            checkCode();
        }
    }

    public void tvNext(View view) {
        if (!Global.NetworkConnection()) {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else if (!edtOff.getText().toString().equals("")) {
            // The code is checked first; an accepted code goes on to the payment.
            isOnNextClicked = true;
            checkCode();
        } else {
            // With no code typed, the payment starts directly and an empty code text is sent.
            pay();
        }
    }

    private void checkCode() {
        // Sends the product, webinar and price uuids together with the typed code.
        presenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, webinar_uuid,
                price_uuid, edtOff.getText().toString(), 0);
    }

    private void pay() {
        // The code field is read again at this point, so the text present at payment time is what
        // gets sent, even if it was edited after the check.
        presenter.submit_payment_online(type_param, sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value,
                null, 1, price, price_uuid, webinar_uuid, id_instagram, edtOff.getText().toString(), 0, 0);
    }

    @Override
    public void showWait_OkOff() {
        // Next is disabled while a check runs, so a payment cannot start in the middle of a check.
        tvNext.setEnabled(false);
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvNext.setEnabled(true);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String message) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode data) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode offer) {
        if (offer.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(number_aln.replaceEngToArb(offer.getMessage()));
            // A new price of "0" shows a fixed label instead of an amount. Any other value is
            // formatted like the original price, for example "150000" gets the money format and
            // the currency suffix.
            if (Integer.parseInt(offer.getPriceNew()) != 0)
                tvPriceOff.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(offer.getPriceNew())) + " تومان");
            else
                tvPriceOff.setText("رایگان");
            // Only a check started by Next goes on to pay. A check started by the Ok button stops
            // here.
            if (isOnNextClicked)
                pay();
        } else {
            // Clears only the strikethrough bit and leaves the other paint flags. INVISIBLE keeps
            // the views' space in the layout. A rejected code does not pay, even when Next started
            // the check.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, offer.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_payment() {
        // Next is hidden while the payment request runs, so it cannot be submitted twice.
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String message) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment data) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The gateway answer: its URL opens in the browser.
     */
    @Override
    public void submit_payment(Ser_Submit_Payment data) {
        if (data.isStatus()) {
            String url = data.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // The dialog closes once the browser has been asked to open the gateway.
            finish();
        } else {
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answer 201: the code made the purchase free, so no gateway is needed.
     */
    @Override
    public void submit_payment_code(Ser_Submit_Payment data) {
        // The message is shown in both cases, but the dialog closes only when the status is true.
        Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        if (data.isStatus())
            finish();
    }

    /**
     * This dialog makes no wallet or profile requests, so the wallet and show callbacks have
     * nothing to do.
     */
    @Override
    public void showWait_wallet() {
    }

    @Override
    public void removeWait_wallet() {
    }

    @Override
    public void onFailure_wallet(String message) {
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment data) {
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment data) {
    }

    @Override
    public void showWait_show() {
    }

    @Override
    public void removeWait_show() {
    }

    @Override
    public void onFailure_show(String message) {
    }

    @Override
    public void GetProfile_show(Ser_User_Show profile) {
    }

    @Override
    public void onServerFailure_show(Ser_User_Show profile) {
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the local login and restarts at Splash without
        // waiting for the answer.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The logout replies are ignored, since SetLogOut has already cleared the login and finished
     * this activity.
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

    @Override
    protected void onDestroy() {
        // Disposes the presenter's pending requests before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
