/*
 * Runs a dialog-styled activity that pays for a webinar, training, course or file from the user's
 * wallet, with an optional discount code applied first. Product details arrive as Intent extras in
 * onCreate, and each button sends its request through Dialog_PaymentOnlinePresenterOld; the
 * results come back through the view callbacks below. A discount result goes to
 * submit_payment_OkOff and a wallet payment result goes to show_price_wallet. The static
 * isOnNextClicked flag links the two steps: when the pay button started the discount check, an
 * accepted code goes straight on to payment. After a successful payment the matching product
 * screen is restarted and the dialog closes, and every logout outcome clears the session and
 * returns to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.single.WebinarSingleActivity;

public class Dialog_Codeoffe_walletOld extends AppCompatActivity implements Dialog_PaymentViewOld , UnauthorizedView {
    /**
     * Filled by member injection in onCreate, and it must be set before the presenter is
     * constructed there.
     */
    public RetrofitApiInterface retrofitInterface;
    /**
     * Static, so every instance of this activity shares it. It tells submit_payment_OkOff whether
     * the pending discount check came from the pay button (true) or from the apply button (false).
     */
    private static boolean isOnNextClicked = false;
    public TextView priceView, nextButton, okOffView, offPercentView, offPriceView;
    public EditText discountCodeEdit;
    public AVLoadingIndicatorView paymentLoader, okOffLoader;
    /**
     * Assigned to this in onCreate and used as the Context for toasts and intents, so it is null
     * until onCreate runs.
     */
    public Dialog_Codeoffe_walletOld activity;
    public ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_aln;
    private Dialog_PaymentOnlinePresenterOld dialog_paymentOnlinePresenter;
    /**
     * All are read from Intent extras in onCreate. type_param picks the product screen to reopen
     * after payment and is compared with equals, so the launcher must supply it.
     */
    private String uuid_value, type_param, price, product_uuid, price_uuid, webinar_uuid, id_instagram;
    private boolean SubmitOff = false;
    public View topImage, discountBox, discountLabel;

    /**
     * Must run after setContentView, because findViewById searches the layout set there. It also
     * attaches the exit, apply-code and pay click handlers.
     */
    private void _bindViews() {
        @SuppressWarnings("unused") View root = findViewById(R.id.root);
        priceView = findViewById(R.id.tvPrice);
    nextButton = findViewById(R.id.tvNext);
        offPercentView = findViewById(R.id.tvPersentOff);
        offPriceView = findViewById(R.id.tvPriceOff);
        @SuppressWarnings("unused") LinearLayout llRoot = findViewById(R.id.llMain);
        paymentLoader = findViewById(R.id.pb_payment);
        discountCodeEdit = findViewById(R.id.edtOff);
        okOffView = findViewById(R.id.tvOkOff);
        okOffLoader = findViewById(R.id.pb_do);
      topImage = findViewById(R.id.ivTopImage);
      discountBox = findViewById(R.id.rlBoxDiscount);
      discountLabel = findViewById(R.id.tv_discount);

        findViewById(R.id.iv_exit).setOnClickListener(view -> iv_exit(view));
        findViewById(R.id.tvOkOff).setOnClickListener(view -> tvOkOff(view));
        findViewById(R.id.tvNext).setOnClickListener(view -> tvNext(view));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    public void iv_exit(View view) {
        finish();
    }

    /**
     * Sends the wallet payment with whatever is in the code field, which may be empty. Without a
     * connection it only shows a toast. The outcome arrives in show_price_wallet or in one of the
     * wallet failure callbacks.
     */
    public void getData() {
        if (Global.NetworkConnection()) {
            dialog_paymentOnlinePresenter.submit_payment_wallet
                (type_param, sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value,
                price_uuid, webinar_uuid, id_instagram, discountCodeEdit.getText().toString(), 0);
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty code is validated before any payment is made. For example, with code text "A1"
     * this sets isOnNextClicked, calls show_OkOff, and an accepted result then calls getData from
     * submit_payment_OkOff. An empty field skips validation and pays at full price.
     */
    public void tvNext(View view) {
        if (Global.NetworkConnection()) {
            if (!discountCodeEdit.getText().toString().equals("")) {
                isOnNextClicked = true;
                dialog_paymentOnlinePresenter.show_OkOff
                (sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    uuid_value, webinar_uuid, price_uuid, discountCodeEdit.getText().toString(), 0);
            } else {
                getData();
            }
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only validates the code. Clearing isOnNextClicked means that acceptance updates the price
     * display without starting a payment.
     */
    public void tvOkOff(View view) {
        if (Global.NetworkConnection()) {
            if (!discountCodeEdit.getText().toString().equals("")) {
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff
                (sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    uuid_value, webinar_uuid, price_uuid, discountCodeEdit.getText().toString(), 0);
            } else {
                Toast.makeText(activity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }
        } else {
        Toast.makeText(activity, R.string.check_net,
          Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Disabling the pay button while the code is checked stops a payment from starting with a code
     * that has not been confirmed yet.
     */
    @Override
    public void showWait_OkOff() {
    nextButton.setEnabled(false);
        okOffView.setVisibility(View.INVISIBLE);
        okOffLoader.setVisibility(View.VISIBLE);
    }

    /**
     * The online-payment wait and failure callbacks have empty bodies here; this dialog reports
     * progress through the OkOff and wallet callbacks.
     */
    @Override
    public void showWait_payment() {
    }

    @Override
    public void removeWait_OkOff() {
    nextButton.setEnabled(true);
      okOffView.setVisibility(View.VISIBLE);
        okOffLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_payment() {
    }

    /**
     * Brings back the apply button and hides its loader so the user can try the code again.
     */
    @Override
    public void onFailure_OkOff(String message) {
      Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
      okOffView.setVisibility(View.VISIBLE);
      okOffLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String message) {

    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode body) {
        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        okOffView.setVisibility(View.VISIBLE);
        okOffLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment body) {

    }

    /**
     * For an accepted code, the original price is shown smaller, struck through and red, and the
     * new price and the server message are displayed. For a rejected code the normal price look is
     * restored and the server message is shown as a toast.
     */
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode offer) {
        if (offer.isStatus()) {
            offPriceView.setVisibility(View.VISIBLE);
            offPercentView.setVisibility(View.VISIBLE);

      // getDimension returns pixels, but setTextSize(float) expects sp, so the value is divided by
      // scaledDensity. For example, 24 px at a scaledDensity of 2 gives 12 sp.
      float price_size = getResources().getDimension(R.dimen.font_xsmall) / getResources().getDisplayMetrics().scaledDensity;
            priceView.setTextSize(price_size);
            // OR adds the strike-through bit and keeps the existing paint flags; the rejected
            // branch clears only that bit with AND NOT.
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            offPercentView.setText(number_aln.replaceEngToArb(offer.getMessage()));
            priceView.setTextColor(getResources().getColor(R.color.red_fd5759));

            SubmitOff = true;

    // The new price must be an integer string. A value of 0 shows the free label instead of a
    // formatted amount with the currency suffix.
    if (Integer.parseInt(offer.getPriceNew()) != 0) {
        offPriceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(offer.getPriceNew())) + " تومان");
            } else {
                offPriceView.setText("رایگان");
            }
    // When the pay button started the check, the button stays disabled and payment begins with the
    // accepted code. Otherwise the button, which showWait_OkOff disabled, is enabled again.
    if (isOnNextClicked) {
        nextButton.setEnabled(false);
                getData();
      } else
                nextButton.setEnabled(true);
        } else {
            // Reverts the changes an earlier accepted code may have made, so entering a wrong code
            // after a good one brings back the plain price.
            float price_size = getResources().getDimension(R.dimen.font_small) / getResources().getDisplayMetrics().scaledDensity;
            priceView.setTextSize(price_size);
            priceView.setPaintFlags(priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            offPriceView.setTextSize(price_size);

            offPriceView.setVisibility(View.INVISIBLE);
            offPercentView.setVisibility(View.INVISIBLE);

            Toast.makeText(activity, offer.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void submit_payment(Ser_Submit_Payment body) {
    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment body) {
    }

    /**
     * On success this stores the returned wallet balance, sets the purchase flag for the product
     * type, shows a success toast and closes the dialog. On failure the dialog stays open and
     * shows the server message.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment wallet) {
        if (wallet.isStatus()) {
        sharedPreference.setWallet(wallet.getWallet());
            // Each branch finishes and restarts the product screen only when getInstance reports a
            // live instance, so that screen reloads with the purchase. Webinars are keyed by
            // webinar_uuid, trainings and courses by uuid_value, and files by product_uuid.
            if (type_param.equals("webinar")){//webinar
        if (WebinarSingleActivity.getInstance() != null) {
        WebinarSingleActivity.getInstance().finish();

                Intent intent1 = new Intent(activity, WebinarSingleActivity.class);
                intent1.putExtra("product_uuid", webinar_uuid);
                startActivity(intent1);
        }
            }
            else if (type_param.equals("training")){//training
        if (Act_Training_Single.getInstance() != null) {
        Act_Training_Single.getInstance().finish();

                Intent intent = new Intent(activity, Act_Training_Single.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);
        }

      // The purchase flag is set even when no training screen was restarted.
      sharedPreference.setBuytrain(true);
            }
      else if (type_param.equals("course")) {//course
                if (Act_Course_Single_New.getInstance() != null) {
                    Act_Course_Single_New.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }
                sharedPreference.setBuycourse(true);
            }
      else if (type_param.equals("file")) {//file
                if (Act_Course_Single_New.getInstance() != null) {
                    Act_Course_Single_New.getInstance().finish();
                    Intent intent = new Intent(activity, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", product_uuid);
                    startActivity(intent);
                }
                sharedPreference.setBuycourse(true);
            }
      Toast.makeText(activity, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            finish();
        }
        else {
      Toast.makeText(activity, "" + wallet.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hiding the pay button while the wallet request runs prevents a second submission.
     */
    @Override
    public void showWait_wallet() {
      nextButton.setEnabled(false);
      nextButton.setVisibility(View.INVISIBLE);
        paymentLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_wallet() {
      nextButton.setEnabled(true);
        nextButton.setVisibility(View.VISIBLE);
        paymentLoader.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the button and hides the loader so the user can retry the payment.
     */
    @Override
    public void onFailure_wallet(String message) {
      Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
      nextButton.setVisibility(View.VISIBLE);
        paymentLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment body) {
        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
      nextButton.setVisibility(View.VISIBLE);
        paymentLoader.setVisibility(View.INVISIBLE);
    }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-width, content-height window makes the activity look like a bottom dialog, and
        // outside taps do not close it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_code_off_old);
        _bindViews();
        activity = this;
        sharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(this);
        // retrofitInterface was assigned by the injection call just above, so the presenter
        // receives a non-null interface.
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenterOld(retrofitInterface, activity, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
    price = getIntent().getStringExtra("price");
        product_uuid = getIntent().getStringExtra("product_uuid");
        price_uuid = getIntent().getStringExtra("price_uuid");
    webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");
        // The price extra is money-formatted, its digits converted with replaceEngToArb, and a
        // currency suffix added.
        priceView.setText(number_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        // The discount views start GONE, and submit_payment_OkOff later switches them between
        // VISIBLE and INVISIBLE.
        offPriceView.setVisibility(View.GONE);
        offPercentView.setVisibility(View.GONE);
      // Webinar purchases hide the top image and the discount box and label.
      if (type_param.equals("webinar")) {
          topImage.setVisibility(View.GONE);
          discountBox.setVisibility(View.GONE);
          discountLabel.setVisibility(View.GONE);
      }
    }
    //**********************************logout
    @Override
    public void SetLogOut() {
      // Asks the server to log out, then immediately restarts at Splash on a cleared task without
      // waiting for the result.
      dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
      Intent i = new Intent(Dialog_Codeoffe_walletOld.this, Splash.class);
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
      startActivity(i);
      finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Failure, server failure and a normal response are all handled the same way: the stored
     * session is cleared and Splash opens on a fresh task, so the user is logged out locally even
     * when the server call fails.
     */
    @Override
    public void onFailure_logout(String message) {
      sharedPreference.logoutUser();
      Intent intent = new Intent(activity, Splash.class);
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
    //*****************************profile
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
    public void onServerFailure_show(Ser_User_Show body) {

    }

    /**
     * The profile callbacks have empty bodies, so profile results do not change this screen.
     */
    @Override
    public void GetProfile_show(Ser_User_Show profile) {

    }
}
