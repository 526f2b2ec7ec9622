/*
 * Runs the phone-number login screen. A country spinner is filled from a string array of
 * comma-separated entries, and its selection sets the dialing code shown beside the mobile field.
 * On submit the input is validated, and the SMS Retriever and a receiver are started so a
 * five-character code can be parked in OtpHolder. LoginPresenter then sends the number, and its
 * LoginView callbacks either save the login data and open Act_Activation or show a toast. Clicks
 * reach private handlers through FrgLoginClickListener and the static dispatch methods, and
 * onDestroyView removes the receiver and the presenter's subscriptions.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.sms_google_api.OtpHolder;
import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;
import garvidor.companyapp.training.Component.sms_google_api.receiver.MySMSBroadcastReceiver;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_Login extends BaseFragment implements LoginView, AdapterView.OnItemSelectedListener, OTPReceiveInterface {
    /**
     * Length a received one-time code must have to be parked; it is also handed to the SMS
     * receiver.
     */
    private static final int CODE_LENGTH = 5;

    /**
     * Filled by the Dagger component in onCreateView. Frg_Login_MembersInjector assigns it
     * directly, so it cannot be private, and it must be set before LoginPresenter is built.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    private LoginPresenter loginPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Selected dialing code split on commas and sorted; built in tv_submit and saved by Response.
     */
    private ArrayList<String> country_code;
    /**
     * Dialing code of the selected spinner row, set in onItemSelected and read by validatePhone,
     * tv_submit and Response.
     */
    private String country;
    private View view;

    private CountriesListAdapter adapter;
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;
    /**
     * Stops the SMS receiver being registered twice and tells onDestroyView whether there is
     * anything to unregister.
     */
    private boolean smsReceiverRegistered;

    public ImageView topImage;
    public ImageView logoImage;
    public NestedScrollView scrollView;
    public TextView countryCodeText;
    public SearchableSpinner countrySpinner;
    public EditText mobileInput;
    public TextView submitButton;
    public AVLoadingIndicatorView submitProgress;
    public TextView rulesText;
    public View keyboardHint;

    public FragmentActivity hostActivity;

    /**
     * Static entry points let FrgLoginClickListener reach the private click handlers.
     */
    public static void dispatchRulesClick(Frg_Login login, View view) {
        login.handleRulesClick(view);
    }

    public static void dispatchSubmitClick(Frg_Login login, View view) {
        login.handleSubmitClick(view);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_login, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_login(this);
        // Views must be bound before setSize and setupSpinner touch them.
        _bindViews(view);

        // hostActivity must be set before setSize, setupSpinner and ClsSharedPreference use it.
        hostActivity = requireActivity();
        setSize();

        setupSpinner();

        sharedPreference = new ClsSharedPreference(hostActivity);
        // retrofitApi was injected a few steps earlier, so the presenter receives the injected API
        // object.
        loginPresenter = new LoginPresenter(this, retrofitApi);

        // Prefills the field from the launching intent's "mobile" extra; the emptiness check runs
        // before trimming, so whitespace-only text passes and becomes an empty field.
        String mobile = hostActivity.getIntent().getStringExtra("mobile");
        if (mobile != null && !mobile.isEmpty()) {
            mobileInput.setText(mobile.trim());
        }

        // The rules link stays hidden unless a flag in Global equals "product" and a non-empty
        // rule URL is stored.
        if ("product".equals(Global.cafebazaar) && sharedPreference.getRuleUrl().length() > 0) {
            rulesText.setVisibility(View.VISIBLE);
        }

        // The hint is shown only when the stored setting says the keyboard cannot be shown and the
        // device is not an emulator.
        final boolean canShowKeyboard = readCanShowKeyboardConfig();
        final boolean hideHint = canShowKeyboard || Global.IS_EMULATOR;
        keyboardHint.setVisibility(hideHint ? View.GONE : View.VISIBLE);

        return view;
    }

    /**
     * The arguments bundle is empty; the fragment reads its input from the host activity's intent
     * instead.
     */
    public static Frg_Login newInstance() {

        Bundle args = new Bundle();

        Frg_Login fragment = new Frg_Login();
        fragment.setArguments(args);
        return fragment;
    }

    private void _bindViews(View v) {
        topImage = v.findViewById(R.id.iv_top);
        logoImage = v.findViewById(R.id.iv_logo);
        scrollView = v.findViewById(R.id.nested);
        countrySpinner = v.findViewById(R.id.countrySelector);
        countryCodeText = v.findViewById(R.id.tvCode);
        mobileInput = v.findViewById(R.id.edtMobileNum);
        submitButton = v.findViewById(R.id.tv_submit);
        submitProgress = v.findViewById(R.id.pb_submit);
        rulesText = v.findViewById(R.id.tvRules);
        keyboardHint = v.findViewById(R.id.tvCanShowKeyboard);

        // Index 0 routes to the submit handler and index 1 to the rules handler.
        final FrgLoginClickListener submitListener = new FrgLoginClickListener(this, 0);
        v.findViewById(R.id.tv_submit).setOnClickListener(submitListener);

        final FrgLoginClickListener rulesListener = new FrgLoginClickListener(this, 1);
        v.findViewById(R.id.tvRules).setOnClickListener(rulesListener);
    }

    /**
     * Returns false only when a stored setting exists and its can_show_keyboard value is not
     * exactly "true". A missing config at any level, or an exception, yields true and so hides the
     * keyboard hint.
     */
    private boolean readCanShowKeyboardConfig() {
        try {
            final Ser_SortConfigs sortConfigs = sharedPreference.getSortConfigs();
            if (sortConfigs != null && sortConfigs.getSettings() != null
                    && sortConfigs.getSettings().getGeneral() != null) {
                return "true".equals(sortConfigs.getSettings().getGeneral().getCan_show_keyboard());
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    private void setupSpinner() {
        countrySpinner.setOnItemSelectedListener(this);
        String[] country = getResources().getStringArray(R.array.CountryCodes);
        List<Country> codeCountry = getList(country);
        adapter = new CountriesListAdapter(hostActivity, codeCountry);
        countrySpinner.setAdapter(adapter);
        // -1 means no row matches the device country, which leaves the spinner's default
        // selection.
        final int i = adapter.getPositionForDeviceCountry();
        if (i != -1) {
            countrySpinner.setSelection(i);
        }
    }

    /**
     * Registers only while a host activity is known. SEND_PERMISSION limits deliveries to senders
     * holding the SMS Retriever permission.
     */
    private void registerSmsReceiver() {
        if (smsReceiverRegistered || hostActivity == null) {
            return;
        }
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        mySMSBroadcastReceiver.setOnOtpListeners(this, CODE_LENGTH);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The overload with flags exists from API 33, and RECEIVER_EXPORTED lets the broadcast
        // arrive from outside the app.
        if (Build.VERSION.SDK_INT >= 33) {
            hostActivity.registerReceiver(mySMSBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            hostActivity.registerReceiver(mySMSBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
        smsReceiverRegistered = true;
    }

    private void startSmsListener() {
        // Clears any code parked by an earlier attempt so it does not linger into this one.
        OtpHolder.clear();
        registerSmsReceiver();
        // A failure to start the retriever is ignored, so the login request still goes out without
        // auto-read.
        try {
            SmsRetriever.getClient(hostActivity).startSmsRetriever();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onOtpReceived(String otp) {
        // Only codes of exactly CODE_LENGTH characters are parked: "12345" is kept, while "1234"
        // or null is dropped.
        if (otp != null && otp.length() == CODE_LENGTH) {
            OtpHolder.park(otp);
        }
    }

    @Override
    public void onOtpTimeout() {
    }

    /**
     * Each array entry becomes a Country whose value is the whole entry and whose name comes from
     * the entry's second field.
     */
    private List<Country> getList(String[] countries) {

        List<Country> list = new ArrayList<>();

        ArrayList<String> dict = new ArrayList<>(Arrays.asList(countries));


        for (int i = 0; i < dict.size(); i++) {
            final Country country = new Country();
            final String cname = getNameCountry(dict.get(i));
            country.setValue(dict.get(i));
            country.setName(cname);
            list.add(country);
        }
        return list;
    }

    private String getNameCountry(String e) {
        // The entry needs at least one comma, or split[1] throws; for example, "98,IR" yields
        // "IR".
        final String[] split = e.split(",");
        return getCountryDisplayName(split[1].trim());
    }

    private String getCountryDisplayName(String iso) {
        // A Locale with an empty language and this region returns the country name in the device's
        // default locale, for example "IR" gives "Iran" under English.
        return new Locale("", iso).getDisplayCountry().trim();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The code is shown with a plus sign, for example "98" is displayed as "+98".
        country = adapter.getCountryCode(position);
        countryCodeText.setText("+" + country);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void handleSubmitClick(View v) {
        tv_submit();
    }

    private void handleRulesClick(View v) {
        tvRules();
    }

    @Override
    public void onDestroyView() {
        // Unregistering is guarded by the flag and any exception is ignored. Resetting the flag
        // lets a recreated view register again.
        if (smsReceiverRegistered) {
            try {
                hostActivity.unregisterReceiver(mySMSBroadcastReceiver);
            } catch (Exception ignored) {
            }
            smsReceiverRegistered = false;
        }
        // Disposes pending requests so no LoginView callback reaches a destroyed view.
        loginPresenter.onDestroy();
        super.onDestroyView();
    }

    public void setSize() {
        ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
        // The division runs before the multiplication: for a 1920 px height this gives 192*4 = 768
        // px.
        layoutParams.height = Global.getSizeScreenHeight(hostActivity) / 10 * 4;
        topImage.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParamsLogo = logoImage.getLayoutParams();
        // The logo is square, with each side one third of Global.getSizeScreen.
        layoutParamsLogo.width = Global.getSizeScreen(hostActivity) / 3;
        layoutParamsLogo.height = Global.getSizeScreen(hostActivity) / 3;
        logoImage.setLayoutParams(layoutParamsLogo);


        // The cast requires the scroll view's parent to be a RelativeLayout. The negative top
        // margin, -576 for a 1920 px height, pulls the form up over the lower part of the top
        // image.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        params.setMargins(0, -(Global.getSizeScreenHeight(hostActivity) / 10 * 3), 0, 0);
        scrollView.setLayoutParams(params);
    }

    /**
     * Success path, reached on HTTP 201. It saves the code list with the number, the expiry data,
     * the current time and the phone as "code*number" (for example "98*9123456789"), then opens
     * Act_Activation with the number, "+code", the server's alert text and the keyboard flag.
     */
    @Override
    public void Response(Ser_Status_Change response) {

        //save value login
        sharedPreference.submitCodePhone(country_code + "*" + mobileInput.getText().toString());

        sharedPreference.set_expire_time(response.getExpireTime());
        sharedPreference.set_active_duration(response.getActive_duration());
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        sharedPreference.set_phone(country + "*" + mobileInput.getText().toString());
        sharedPreference.setUserMobile(mobileInput.getText().toString());


        Intent intent = new Intent(hostActivity, Act_Activation.class);
        intent.putExtra("mobile", mobileInput.getText().toString());
        intent.putExtra("code", "+" + country);
        intent.putExtra("text", response.getMessage_alert());
        intent.putExtra("can_show_keyboard", response.getCan_show_keyboard());
        startActivity(intent);

        Toast.makeText(hostActivity, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowWait() {
        submitProgress.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        submitProgress.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The server message is ignored and a generic string resource is shown instead.
     */
    @Override
    public void OnFailure(String message) {
        Toast.makeText(hostActivity, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void OnServerFailure(Ser_Status_Change body) {
        Toast.makeText(hostActivity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * This handler and the ones after it turn the presenter's status outcomes (409, 401, 406, 502
     * and 413) into fixed toasts.
     */
    @Override
    public void onBlockedDevice() {
        Toast.makeText(hostActivity, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(hostActivity, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(hostActivity, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(hostActivity, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(hostActivity, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    /**
     * Validation runs first, then the connectivity check. The SMS listener starts before the
     * request so the receiver already exists when the code arrives.
     */
    public void tv_submit() {

        if (validatePhone()) {

            if (Global.NetworkConnection()) {
                // For example, a selected code "98" becomes the list ["98"].
                country_code = new ArrayList<>(Arrays.asList(country.split(",")));
                HashSet<String> hashSet = new HashSet<String>();
                Collections.sort(country_code);

                startSmsListener();
                // Sends the device id, the MAC address and a national code of 0 along with the
                // number.
                loginPresenter.login(country, mobileInput.getText().toString(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);

            } else
                Toast.makeText(hostActivity, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the stored rule URL with ACTION_VIEW. If no app can handle it, the exception is
     * printed and swallowed.
     */
    public void tvRules() {
        try {
            Intent ten = new Intent(Intent.ACTION_VIEW);
            ten.setData(Uri.parse(sharedPreference.getRuleUrl()));
            startActivity(ten);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks do not short-circuit, so one input can raise several toasts; empty input with
     * code "98" shows three. For "98" only lengths 10–11 pass, so "912345678" (9 characters)
     * fails; for every code, fewer than 5 characters fails.
     */
    public boolean validatePhone() {
        boolean result = true;
        String myInput = mobileInput.getText().toString();

        if (myInput.isEmpty()) {
            Toast.makeText(hostActivity, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
            result = false;
        }
        if (country.equals("98"))
            if (myInput.length() > 11 || myInput.length() < 10) {
                Toast.makeText(hostActivity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
                result = false;
            }
        if (myInput.length() < 5) {
            Toast.makeText(hostActivity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);

        // Only request code 2 is examined, using the first grant result when one exists.
        switch (requestCode) {
            case 2:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }
}
