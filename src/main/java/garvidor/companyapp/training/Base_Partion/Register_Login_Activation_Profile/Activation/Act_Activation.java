/*
 * Runs the SMS activation-code step of sign-in. onCreate reads the phone number, country code and
 * keyboard flag from the intent and settles whether the soft keyboard may be used. It then starts
 * a countdown, registers an SMS Retriever receiver, starts the retriever and takes any code
 * already held by OtpHolder. A five-digit code, typed or filled from an SMS, goes to
 * ActivationPresenter, which answers through the ActivationView callbacks below. A negative status
 * leads to registration, and a positive one fetches the user's info and restarts at Splash with a
 * cleared task. onDestroy unregisters the receiver, cancels the timer and releases the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Error_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.RegisterPresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.PinEntryEditText;
import garvidor.companyapp.training.Component.sms_google_api.OtpHolder;
import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;
import garvidor.companyapp.training.Component.sms_google_api.receiver.MySMSBroadcastReceiver;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Activation extends AppCompatActivity implements ActivationView, OTPReceiveInterface {
    /**
     * Expected code length. It drives auto-submit in onCodeEntered and the SMS check in
     * onOtpReceived, and it is passed to the receiver.
     */
    private static final int CODE_LENGTH = 5;
    private String mobile;
    private String country_code;
    private String imei;

    /**
     * Sent as the device-type argument of every CheckCode request; nothing here changes it.
     */
    private int type_device = 0;

    /**
     * Set only in onCodeEntered once all digits are present; tv_submit sends whatever value it
     * holds.
     */
    public String enteredCode;
    /**
     * Intent flag that, when true, allows the keyboard whatever the stored config says.
     */
    private boolean can_show_keyboard_api_login;
    /**
     * Final keyboard decision used by applyKeyboardPolicy and by the SMS callbacks to decide
     * whether to warn the user.
     */
    private boolean canShowKeyboard = true;

    /**
     * Filled by the injection call in onCreate, before InitView hands it to the presenter.
     */
    public RetrofitApiInterface apiInterface;

    /**
     * Same as this; used as the Context for toasts and intents.
     */
    public Act_Activation activity;

    /**
     * Tracks registration so onDestroy unregisters at most once.
     */
    private boolean smsReceiverRegistered;
    /**
     * Set inside buildCountdown so onDestroy can cancel the running timer.
     */
    private CountDownTimer countDownTimer;

    //Bind View
    public ImageView topImage;
    public ImageView logoImage;

    public NestedScrollView nestedScroll;
    public CustomTextView mobileText;
    public CustomTextView timerText;
    public PinEntryEditText codeInput;
    public AVLoadingIndicatorView progressBar;
    public CustomTextView submitText;
    public CustomTextView hintText;
    public ConstraintLayout submitLayout;
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;

    private RegisterPresenter registerPresenter;

    /**
     * Notice view, shown only when the keyboard is disabled.
     */
    public View canShowKeyboardView;

    private ClsSharedPreference sharedPreference;

    private ActivationPresenter activationPresenter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before sizing, sharedPreference exists before the config
        // is read, and InitView creates the presenter before consumeOtpFromLogin can fill the code
        // and submit it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);

        ((Global) getApplication()).getGitHubComponent().inject_activation(this);
        _bindViews();

        activity = this;
        sharedPreference = new ClsSharedPreference(this);

        mobile = getIntent().getStringExtra("mobile");
        country_code = getIntent().getStringExtra("code");
        imei = getIntent().getStringExtra("imei");
        can_show_keyboard_api_login = getIntent().getBooleanExtra("can_show_keyboard", false);
        // The stored config decides first; the intent flag can only turn the keyboard on, never
        // off.
        canShowKeyboard = readCanShowKeyboardConfig();
        if (can_show_keyboard_api_login) {
            canShowKeyboard = true;
        }
        canShowKeyboardView.setVisibility(canShowKeyboard ? View.GONE : View.VISIBLE);

        // A missing "text" extra becomes an empty string, which hides the hint.
        final String scenarioText = getIntent().getStringExtra("text") == null ? "" : getIntent().getStringExtra("text");
        if (scenarioText.length() > 0) {
            hintText.setText(scenarioText);
        } else {
            hintText.setVisibility(View.GONE);
        }
        setSize();

        InitView();
        applyKeyboardPolicy();

        initialCountdown();
        initialBroadcastReceiver();
        startSMSListener();
        consumeOtpFromLogin();
    }

    /**
     * Builds a readable name, e.g. manufacturer "acme" with model "acme x1" gives "Acme x1", and
     * with model "X1" gives "Acme X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases only the first character; null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * checks that the entered code has the full length
     */
    private boolean ValidatingUserInput() {
        // Compares the trimmed field text, so a code with padding spaces is measured without them.
        if (codeInput.getText().toString().trim().length() >= 5) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * get status presentational logic form rest api
     */
    @Override
    public void CheckCode(Ser_User_Check_Code ser_user_check_code) {
        // A false status means no account exists yet: token and uuid are stored for the register
        // screen, which takes over.
        if (!ser_user_check_code.getData().isStatus()) {
            Intent intent = new Intent(Act_Activation.this, Act_Register.class);
            //pass api token and uuid to page register and then send data for request in api register
            sharedPreference.set_api_token(ser_user_check_code.getData().getApi_token());
            sharedPreference.set_uuid(ser_user_check_code.getData().get_uuid());
            startActivity(intent);
            finish();
        } else if (ser_user_check_code.getData().isStatus() && ser_user_check_code.getData().getApi_token() != null && ser_user_check_code.getData().get_uuid() != null) {
            sharedPreference.set_api_token(ser_user_check_code.getData().getApi_token());
            sharedPreference.set_uuid(ser_user_check_code.getData().get_uuid());
            activationPresenter.GetInfo(ser_user_check_code.getData().getApi_token(), ser_user_check_code.getData().get_uuid(), 0);
        }
    }

    @Override
    public void GetInfo(Ser_User_Show ser_user_show) {
        // The flags clear the whole back stack, so Back cannot return to login or activation after
        // the user's details are saved.
        Intent intent = new Intent(Act_Activation.this, Splash.class);
        Toast.makeText(activity, ser_user_show.getData().getName() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
        sharedPreference.updateUser(ser_user_show.getData().getName(), ser_user_show.getData().getFamily());
        sharedPreference.SetPhotoProfile(ser_user_show.getData().getAvatar());
        sharedPreference.setWallet(ser_user_show.getData().getWallet());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * enable and unable view when get respond from rest api
     */
    @Override
    public void ShowWaitActivation() {
        // INVISIBLE keeps the submit text's space so the button does not shrink while the spinner
        // shows.
        progressBar.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.INVISIBLE);

    }

    @Override
    public void ShowWaitShowInfo() {
    }

    @Override
    public void RemoveWaitActivation() {
        progressBar.setVisibility(View.GONE);
        submitText.setVisibility(View.VISIBLE);
    }


    @Override
    public void RemoveWaitShowInfo() {
    }

    /**
     * when get response problem from rest api
     */
    @Override
    public void OnFailureActivation(String t) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureShowInfo(String t) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code ser_user_check_code) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show ser_user_show) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void IncorrectCode() {
        // Long toast for a wrong code; the field stays as entered.
        Toast.makeText(this, "\u00a0کد تایید وارد شده اشتباه است", Toast.LENGTH_LONG).show();

    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(activity, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void expireCode() {
        Toast.makeText(activity, "کد فعال سازی منقضی شده است!", Toast.LENGTH_LONG).show();
    }


    /**
     * Method for bind view
     */
    private void _bindViews() {
        topImage = findViewById(R.id.iv_top);
        logoImage = findViewById(R.id.iv_logo);
        nestedScroll = findViewById(R.id.nested);
        mobileText = findViewById(R.id.tv_user_mobile_activation);
        timerText = findViewById(R.id.tv_timer);
        codeInput = findViewById(R.id.et_code);
        progressBar = findViewById(R.id.pb_submit);
        submitText = findViewById(R.id.tv_submit);
        hintText = findViewById(R.id.textView14);
        submitLayout = findViewById(R.id.cl_submit);
        canShowKeyboardView = findViewById(R.id.tvCanShowKeyboard);

        //listener
        findViewById(R.id.cl_changeNumber).setOnClickListener(this::onChangeNumberClick);
        // Submit path, for codes that were not auto-sent by the pin listener.
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);
    }

    void onChangeNumberClick(View v) {
        cl_changeNumber();
    }

    void onSubmitClick(View v) {
        tv_submit();
    }

    /**
     * Failure hook for startSmsRetriever; the exception is not inspected.
     */
    void onSmsListenerFailure(Exception e) {
        onSmsRetrieverUnavailable();
    }

    @Override
    public void onOtpReceived(String otp) {
        // Guards against callbacks from the receiver arriving after the screen is closing.
        if (isFinishing() || codeInput == null) return;
        // Only an exact five-character code is filled in. Anything else is dropped, and the user
        // is told only when they cannot type the code themselves.
        if (otp != null && otp.length() == CODE_LENGTH) {
            codeInput.setText(otp);
        } else if (!canShowKeyboard) {
            Toast.makeText(activity, "کد فعال سازی از پیامک خوانده نشد، دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onOtpTimeout() {
        if (isFinishing()) return;
        // With the keyboard allowed the user can still type, so the timeout stays silent.
        if (!canShowKeyboard) {
            Toast.makeText(activity, "زمان دریافت خودکار پیامک تمام شد، کد را دوباره ارسال کنید", Toast.LENGTH_LONG).show();
        }
    }

    private void onSmsRetrieverUnavailable() {
        if (isFinishing()) return;
        if (!canShowKeyboard) {
            Toast.makeText(activity, "خواندن خودکار پیامک روی این دستگاه در دسترس نیست. لطفا با دستگاه دیگری وارد شوید.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any missing config level or any exception falls back to true, so the keyboard stays usable
     * unless the config explicitly holds "true"-less text such as "false".
     */
    private boolean readCanShowKeyboardConfig() {
        try {
            Ser_SortConfigs configs = sharedPreference.getSortConfigs();
            if (configs != null && configs.getSettings() != null && configs.getSettings().getGeneral() != null) {
                return "true".equals(configs.getSettings().getGeneral().getCan_show_keyboard());
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    private void consumeOtpFromLogin() {
        // A null result means no code was waiting; a non-null one goes through the same path as an
        // SMS code.
        String otp = OtpHolder.consume();
        if (otp != null) {
            onOtpReceived(otp);
        }
    }

    /**
     * this method call when onCreate call and get specific value for save width codeInput View
     */
    public void ChangeSizeView() {
        ViewGroup.LayoutParams params = codeInput.getLayoutParams();//edit for Adjust size width
        // Multiplies before dividing to keep precision, e.g. a 1080 px screen gives 1080*2/5 = 432
        // px.
        params.width = Global.getSizeScreen(activity) * 2 / 5;
        codeInput.setLayoutParams(params);
    }

    public void cl_changeNumber() {
        // Returns to login to enter another number; this screen is closed so it does not stay on
        // the stack.
        Intent intent = new Intent(Act_Activation.this, Act_Login.class);
        startActivity(intent);
        finish();
    }

    /**
     * this method call when click on the submit button
     */
    public void tv_submit() {
        if (ValidatingUserInput()) {
            // The literal arguments are passed unchanged on every call, the same as in
            // onCodeEntered.
            activationPresenter.CheckCode(mobile, country_code, enteredCode, Global.getAndroidDeviceId(), getDeviceName(), Global.refreshedToken,type_device,71,Global.getMacAddr(),0);
        } else {
            // Picks the message by trimmed length: 0 gives the empty-code text, 1 to 4 the
            // incomplete-code text, and any other length a generic one.
            Toast.makeText(this, codeInput.getText().toString().trim().length() == 0 ? "کد فعال سازی نباید خالی باشد"
                    : codeInput.getText().toString().trim().length() < 5 ? "کد فعال سازی به صورت کامل وارد نمایید" : "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * method for register context for text font change
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so its inflation interceptors, such as custom fonts,
        // apply to this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Ticks once a second, and the shown seconds are truncated by integer division, e.g. 58400 ms
     * left shows tickPrefix plus "58".
     */
    private CountDownTimer buildCountdown(long millis, String tickPrefix) {
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(tickPrefix + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                timerText.setText("ارسال مجدد");
                timerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_retry_blue_14dp, 0);
                // On expiry the code can no longer be entered or submitted; the timer text becomes
                // the only action left, leading back to login.
                submitLayout.setVisibility(View.GONE);
                codeInput.setEnabled(false);
                timerText.setOnClickListener(v -> {
                    startActivity(new Intent(activity, Act_Login.class));
                    finish();
                });
            }
        };
        countDownTimer = timer;
        return timer;
    }

    private void initialCountdown() {
        long duration;
        String tickPrefix;
        // A stored expire time is read as seconds, e.g. 120 becomes 120000 ms with no prefix; zero
        // means none is stored.
        if (sharedPreference.get_expire_time() != 0) {
            duration = sharedPreference.get_expire_time() * 1000;
            tickPrefix = "";
        } else {
            // the default countdown is under a minute, so its seconds get a "00:" prefix
            duration = 59000;
            tickPrefix = "00:";
        }
        buildCountdown(duration, tickPrefix).start();
    }

    private void initialBroadcastReceiver() {
        // The receiver reports to this activity through OTPReceiveInterface and is told the
        // expected code length.
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        mySMSBroadcastReceiver.setOnOtpListeners(this, CODE_LENGTH);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 an export flag can be given. The SMS_RETRIEVED broadcast comes from Google
        // Play services in another process, so the receiver is exported, and SEND_PERMISSION
        // limits who may deliver it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
        smsReceiverRegistered = true;
    }

    @Override
    public final void onDestroy() {
        // Unregistering twice throws, hence the flag and the swallowed exception.
        if (smsReceiverRegistered) {
            try {
                unregisterReceiver(mySMSBroadcastReceiver);
            } catch (Exception ignored) {
            }
            smsReceiverRegistered = false;
        }
        // Cancelling stops onFinish from touching views or opening login after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        activationPresenter.onDestroy();
        super.onDestroy();
    }

    public void setSize() {
        ViewGroup.LayoutParams params = topImage.getLayoutParams();
        // Height is four tenths of the screen, e.g. 2000 px gives 200*4 = 800 px.
        params.height = (Global.getSizeScreenHeight(activity) / 10) * 4;
        topImage.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = logoImage.getLayoutParams();
        // Square logo a third of the screen width, e.g. 1080 px gives 360 px.
        params2.width = Global.getSizeScreen(activity) / 3;
        params2.height = Global.getSizeScreen(activity) / 3;
        logoImage.setLayoutParams(params2);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScroll.getLayoutParams();
        // A negative top margin of three tenths of the height, e.g. -600 px on a 2000 px screen,
        // pulls the scroll area up over the top image.
        layoutParams.setMargins(0, -(Global.getSizeScreenHeight(activity) / 10) * 3, 0, 0);
        nestedScroll.setLayoutParams(layoutParams);
    }

    public void InitView() {
        ChangeSizeView();
        //set value of mobile and countryCode that get from page login
        activationPresenter = new ActivationPresenter(this, apiInterface);
        mobileText.setText(country_code + mobile);
        if (codeInput != null) {
            codeInput.setOnPinEnteredListener(this::onCodeEntered);
        }
    }

    /**
     * sends the code as soon as all digits are entered
     */
    void onCodeEntered(CharSequence code) {
        // The listener's code length, not the field text, decides whether to send; a full code is
        // kept in enteredCode and the keyboard is hidden first.
        if (code.length() == CODE_LENGTH) {
            enteredCode = code.toString();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            activationPresenter.CheckCode(mobile, country_code, enteredCode, Global.getAndroidDeviceId(), getDeviceName(), Global.refreshedToken,type_device,71,Global.getMacAddr(),0);
        } else {
            // Same three-way message choice as tv_submit, based on the field's trimmed text.
            Toast.makeText(this, codeInput.getText().toString().trim().length() == 0 ? "کد فعال سازی نباید خالی باشد"
                    : codeInput.getText().toString().trim().length() < 5 ? "کد فعال سازی به صورت کامل وارد نمایید" : "مقدار ورودی اشتباه است", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Touches on the code field are swallowed, as in applyKeyboardPolicy.
     */
    static boolean onKeyboardTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void applyKeyboardPolicy() {
        // Runs from onCreate and again from onResume, so the policy is restored each time the
        // screen returns to the front.
        if (codeInput == null) return;
        // When the keyboard is allowed, only show-on-focus is enabled and the field stays fully
        // editable.
        if (canShowKeyboard) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                codeInput.setShowSoftInputOnFocus(true);
            }
            return;
        }
        // Keeps the keyboard hidden for this window while still resizing the layout for it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        codeInput.setTextIsSelectable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            codeInput.setShowSoftInputOnFocus(false);
        }
        codeInput.setCursorVisible(false);
        // Without focus, touch or clicks, the field can be filled only by code, that is by an SMS
        // or OtpHolder code.
        codeInput.setFocusable(false);
        codeInput.setFocusableInTouchMode(false);
        codeInput.setClickable(false);
        codeInput.setLongClickable(false);
        // swallow all touches so the field cannot be edited by hand
        codeInput.setOnTouchListener((v, event) -> true);
        // If focus still arrives by another route, the keyboard is hidden again at once.
        codeInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideKeyboard();
            }
        });
        hideKeyboard();
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Uses the decor view's token so the keyboard closes whichever view holds focus.
                View view = getWindow().getDecorView();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyKeyboardPolicy();
    }

    private void startSMSListener() {
        // Only failure is handled here; a received SMS arrives through the receiver registered
        // beforehand.
        SmsRetriever.getClient(this)
                .startSmsRetriever()
                .addOnFailureListener(this::onSmsListenerFailure);
    }

    @Override
    public void LimitedDevice(ResponseBody responseBody) {
        // Reads the error body with Gson, stores its token, uuid and device uuid, then opens
        // Dialog_Device. This screen stays open beneath it, and a parse error only prints its
        // stack trace.
        try {
            Gson gson = new Gson();
            Type collectionType = new TypeToken<Ser_Error_User_Show>() {
            }.getType();
            Ser_Error_User_Show modelSer_check = gson.fromJson(responseBody.charStream(), collectionType);

            Intent intent = new Intent(this, Dialog_Device.class);
            sharedPreference.set_api_token(modelSer_check.getApiToken());
            sharedPreference.set_uuid(modelSer_check.getUuid());
            sharedPreference.set_device_uuid(modelSer_check.getDeviceUuid());
            startActivity(intent);
        } catch (Exception WtfExc) {
            WtfExc.printStackTrace();
        }
    }



    @Override
    public void LimitedIP(Ser_User_Check_Code ser_user_check_code) {
        try {
            // Shows a fixed long toast; the passed response is not read.
            Toast.makeText(this, "شمادر حال حاضر امکان ورود ندارید! بعد از 5 دقیقه دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(activity, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }


}
