/*
 * Tests for logging in by phone number. Each one starts the app at Splash, types a number on the
 * login screen and then types the SMS code that the StandInServer reports for that number. AppHost
 * starts and follows the activities, and the server records each request by path. The checks cover
 * which screen ends up on top, what the server received and what the preferences hold afterwards.
 * The shared steps up to the activation screen live in askForCode, and a new server is started
 * before each test.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** Log in by phone number, then verify the SMS code (its own JVM: a login renews the user's token). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Set afresh before each test, then read for the recorded calls, the code sent to a number and
     * an account's device ids.
     */
    private StandInServer server;
    /**
     * This is a new AppHost for each test instance. Its run and proceed calls follow the
     * activities the app starts.
     */
    private final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, so calls() and codeSentTo() see only that test's
        // requests.
        server = AppHost.startServer();
    }

    /** Starts the app as a guest (Splash leads to the login screen), types the number and taps submit: the screen the app opens next. */
    private Activity askForCode(String mobile) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The first test checks that the store call carries country code 98 for a phone set up
        // with this SIM country.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("ir"); // a phone with an Iranian SIM
        // No user is stored yet, so Splash is expected to lead to the login screen within 30
        // seconds. The next line asserts this.
        Activity login = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Login.class, login.getClass());
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText(mobile);
        login.findViewById(R.id.tv_submit).performClick();
        // This waits up to 20 seconds for whatever activity the submit starts. The callers then
        // assert which one it is.
        return host.proceed(20000);
    }

    @Test
    public void aKnownNumberGetsTheSmsCodeAndReachesTheHomeScreen() throws Exception {
        Activity activation = askForCode("09120000000");
        assertEquals(Act_Activation.class, activation.getClass());
        // Calls are listed in arrival order, so the last entry is the store request made by this
        // login.
        Map<String, String> store = server.calls("v1/user/store").get(server.calls("v1/user/store").size() - 1);
        assertEquals("98", store.get("countryCode"));
        assertEquals("09120000000", store.get("mobile"));

        ((EditText) activation.findViewById(R.id.et_code)).setText(server.codeSentTo("09120000000"));
        // No button is clicked after the code is typed. The test expects the screen to move on
        // from the typed text alone.
        Activity top = host.proceed(30000);

        assertEquals(Act_Main.class, top.getClass());
        ClsSharedPreference preference = new ClsSharedPreference(top);
        assertEquals("user-1", preference.get_uuid());
        // The stored token must differ from the fixture's value, which shows that the login saved
        // a new one.
        assertNotEquals("token-1", preference.get_api_token());
    }

    @Test
    public void aNewNumberGoesOnToRegistration() throws Exception {
        Activity activation = askForCode("09351112233");
        ((EditText) activation.findViewById(R.id.et_code)).setText(server.codeSentTo("09351112233"));
        Activity top = host.proceed(20000);

        assertEquals(Act_Register.class, top.getClass());
        // A number without an account still leaves the app holding a token before it reaches
        // registration.
        assertNotNull(new ClsSharedPreference(top).get_api_token());
    }

    @Test
    public void aNumberAtItsDeviceLimitRemovesADeviceAndSignsIn() throws Exception {
        // this phone is new to the account, which already has its two devices (stubs/server/data.json)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3c22ac9208dee0e9");
        // ANDROID_ID is set before the login starts, so the app reports this device id for the
        // phone.
        Activity activation = askForCode("09120000003");
        ((EditText) activation.findViewById(R.id.et_code)).setText(server.codeSentTo("09120000003"));
        Activity dialog = host.proceed(20000);

        assertEquals(Dialog_Device.class, dialog.getClass());
        // These are the labels of the account's two existing devices in the device dialog.
        assertTrue(AppHost.visibleTexts(dialog).containsAll(Arrays.asList("Samsung SM-A525F", "Xiaomi Redmi Note 10")));
        ((RecyclerView) dialog.findViewById(R.id.rv_devices)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row was clicked to remove that device, and the sign-in is expected to go on to
        // the home screen.
        Activity top = host.proceed(30000);

        assertEquals(Act_Main.class, top.getClass());
        ClsSharedPreference preference = new ClsSharedPreference(top);
        assertEquals("user-3", preference.get_uuid());
        assertEquals("Reza", preference.getName());
        // Afterwards the account lists the device that was kept, followed by this phone's id.
        assertEquals(Arrays.asList("a91e04c3d7f25b18", "3c22ac9208dee0e9"), server.deviceIdsOf("09120000003"));
    }

    @Test
    public void aWrongCodeIsRefusedOnTheActivationScreen() throws Exception {
        Activity activation = askForCode("09120000000");
        // The chosen code always differs from the one sent: 11111, unless that was the real code,
        // in which case 22222.
        String wrong = server.codeSentTo("09120000000").equals("11111") ? "22222" : "11111";
        ((EditText) activation.findViewById(R.id.et_code)).setText(wrong);
        // A shorter wait is used because the app is expected to stay on the activation screen.
        Activity top = host.proceed(10000);

        assertEquals(Act_Activation.class, top.getClass());
        // The latest toast must hold the wrong-code message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("کد تایید وارد شده اشتباه است"));
    }
}
