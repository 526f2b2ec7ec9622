/*
 * Robolectric tests for the account screens: profile and its tabs, points, forced session end,
 * study field, updates, popups, push settings, settings and image uploads. Most tests start the
 * app from Splash, as its icon does, and navigate onward through helpers. The helpers reach the
 * profile tab, screens opened from home, the drawer's settings group, and the image picker. One
 * AppHost per test instance holds the hosted activities, and proceed or until advance the looper
 * until the expected state appears. Each assertion checks either the logged server requests, the
 * preference the app writes, or the visible texts.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/**
 * The profile, its tabs, points, the forced session end, the study field, app updates and server popups, the push
 * settings, the settings screen, the profile photo and national card, for the stored user (user-1, token-1).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StandInServer server;
    /**
     * JUnit creates a new instance for every test method, so each test has its own AppHost.
     */
    private final AppHost host = new AppHost();
    private ClsSharedPreference preference;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // No setApiUrl here, unlike the other classes; the tests rely on what startServer and
        // storeUser leave in place.
        AppHost.storeUser(preference);
    }

    /** The app started from its icon, then the bottom tab "profile" tapped. */
    private Activity openProfileTab() throws Exception {
        // A plain intent for Splash, as the launcher sends; Splash ends on Act_Main when the user
        // is logged in.
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Main.class, main.getClass());
        main.findViewById(R.id.tvNavProfile).performClick();
        // proceed returns whatever activity is on top after the wait: Act_Main showing the profile
        // tab, or Act_Login once an ended session sends the user there.
        return host.proceed(15000);
    }

    /** The app started from its icon, then a screen opened from the home screen with the intent its caller builds. */
    private Activity openFromHome(Intent intent) throws Exception {
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertEquals(Act_Main.class, main.getClass());
        // Started from main, so the new screen sits on top of the home just as when the home opens
        // it.
        main.startActivity(intent);
        return host.proceed(15000);
    }

    @Test
    public void theProfileTabShowsTheUserAndSavesTheEditedName() throws Exception {
        Activity main = openProfileTab();
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Sara") && texts.contains("Ahmadi") && texts.contains("09120000000"));
        // The city shown comes from the served profile data.
        assertTrue(texts.toString(), texts.contains("تهران"));

        ((EditText) main.findViewById(R.id.edtName)).setText("Mina");
        main.findViewById(R.id.tvSubmit).performClick();
        // Lets the update request and its answer finish before the checks.
        host.proceed(10000);

        assertEquals("Mina", server.calls("v1/user/update").get(0).get("first_name"));
        // The new name is saved locally as well as sent to the server.
        assertEquals("Mina", preference.getName());
    }

    @Test
    public void theProfileScreenTabsListThePaymentsAndThePassedQuizzes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Profile_with_fragment.class);
        // showDiscuss false builds the pager without the discussions tab, so page 0 is payments
        // and page 1 is quizzes.
        intent.putExtra("showDiscuss", false);
        Activity profile = openFromHome(intent);
        androidx.viewpager.widget.ViewPager pager = profile.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        // Each page loads its list on selection, so the looper is run before reading the texts.
        host.proceed(10000);
        assertTrue(AppHost.visibleTexts(profile).toString(), AppHost.visibleTexts(profile).contains("Tax law"));

        pager.setCurrentItem(1);
        host.proceed(10000);
        assertTrue(AppHost.visibleTexts(profile).toString(), AppHost.visibleTexts(profile).contains("آزمون حسابداری مقدماتی"));
    }

    @Test
    public void theProfileScoreButtonListsThePointsEarned() throws Exception {
        Activity main = openProfileTab();
        main.findViewById(R.id.tvScoreHistory).performClick();
        Activity scores = host.proceed(15000);

        assertEquals(ActScoreList.class, scores.getClass());
        assertTrue(AppHost.visibleTexts(scores).toString(), AppHost.visibleTexts(scores).contains("ثبت نام در برنامه"));
    }

    @Test
    public void pointsTurnIntoWalletCredit() throws Exception {
        Activity main = openProfileTab();
        main.findViewById(R.id.tvScoreConvert).performClick();
        Activity convert = host.proceed(15000);
        assertEquals(ActScoreConvertAndHistory.class, convert.getClass());

        RecyclerView offers = convert.findViewById(R.id.rvListConvert);
        // Tapping the first offer's name selects it; its score_id "1" is checked below.
        offers.getChildAt(0).findViewById(R.id.tvName).performClick();
        convert.findViewById(R.id.tvSubmit).performClick();
        // The latest dialog is the confirmation that tvSubmit opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        host.proceed(10000);

        assertEquals("1", server.calls("v1/score/conversion").get(0).get("score_id"));
        // The wallet stored locally takes the value from the server's answer.
        assertEquals("50000", preference.getwallet());
        // The screen then shows the points figure "70" from the server's answer.
        assertTrue(AppHost.visibleTexts(convert).toString(), AppHost.visibleTexts(convert).contains("70"));
    }

    @Test
    public void anExpiredSessionIsEndedAtTheLoginScreen() throws Exception {
        // A token the server no longer accepts, so the first authenticated request is refused.
        preference.set_api_token("token-of-a-removed-device");
        Activity top = openProfileTab();

        assertEquals(Act_Login.class, top.getClass());
        assertFalse(preference.isLoggedIn());
    }

    @Test
    public void choosingAnotherStudyFieldReloadsTheHomeForIt() throws Exception {
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        ((Spinner) main.findViewById(R.id.spStudyField)).setSelection(1);
        // Selecting another field reloads the home; proceed returns the activity hosted after the
        // reload.
        Activity top = host.proceed(20000);

        assertEquals(Act_Main.class, top.getClass());
        assertEquals(1, preference.getUserStudyFieldKey());
        List<java.util.Map<String, String>> firstPages = server.calls("v1/firstpage");
        // The last firstpage request carries the new key "1"; earlier ones belong to the first
        // load.
        assertEquals("1", firstPages.get(firstPages.size() - 1).get("user_study_field_key"));
    }

    @Test
    public void aNewerForcedVersionAsksForTheUpdateAtStart() throws Exception {
        // Version 72 is marked forced, with a download address and release notes.
        server.releaseAndroidVersion(72, true, "https://panel.training.example/apk/clientapp.apk", "نسخه ۷۲ با رفع اشکال پخش");
        Activity top;
        try {
            // The finally restores the release even if the launch throws.
            top = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        } finally {
            server.releaseAndroidVersion(71, true, "", ""); // the other tests start with the app up to date
        }

        assertEquals(Dialog_NewVersion.class, top.getClass());
        assertTrue(AppHost.visibleTexts(top).toString(), AppHost.visibleTexts(top).contains("نسخه ۷۲ با رفع اشکال پخش"));
        // tvGetApp_explorer opens the download address with ACTION_VIEW, handing it to a browser.
        top.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent browser = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://panel.training.example/apk/clientapp.apk", browser.getDataString());
    }

    @Test
    public void aServerPopupLeadsToItsTargetAndIsNotShownAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dialog_Popup.class);
        intent.putExtra("from", "main");
        // The popup is passed as JSON in the intent, as the home passes it; action_type "message"
        // makes the button open Act_Message.
        intent.putExtra("popup", "{\"is_active\":true,\"title\":\"Autumn offer\",\"description\":\"Tax law at half price\","
                + "\"button_text\":\"See it\",\"action_type\":\"message\",\"action_value\":\"\",\"updated_at\":\"2026-12-01 10:00\"}");
        Activity popup = openFromHome(intent);
        assertTrue(AppHost.visibleTexts(popup).toString(), AppHost.visibleTexts(popup).contains("Tax law at half price"));

        popup.findViewById(R.id.tv_submit).performClick();
        // Read from the application's shadow, which records activities started from any context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message",
                next.getComponent().getClassName());
        // The stored updated_at is what marks this popup as already shown.
        assertEquals("2026-12-01 10:00", preference.get_popup_Updated_at());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void theHomePopupOpensItsTargetOnce() throws Exception {
        // The server publishes a popup that the home shows inline in popupContainer, not as a
        // separate screen.
        server.publishPopup("Tax law at half price this week", "See it", "message", "", "2026-12-02 09:00");
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Tax law at half price this week"));

        main.findViewById(R.id.popupContainer).findViewById(R.id.tv_submit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message",
                next.getComponent().getClassName());
        assertEquals("2026-12-02 09:00", preference.get_popup_Updated_at());
        // After the tap the container is hidden on the home itself.
        assertFalse(main.findViewById(R.id.popupContainer).isShown());
    }

    @Test
    public void pushSettingsAreListedAndASwitchTurnedShowsTurnedWhenTheScreenOpensAgain() throws Exception {
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        // laidOut so the rows exist before they are searched by title.
        Activity push = AppHost.laidOut(openFromDrawer(main, R.string.push_notification_setting));
        assertEquals(Act_Setting_Push.class, push.getClass());
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.visibleTexts(push).contains("دوره های جدید"));
        // Only this switch is turned; the other one is checked after reopening.
        Switch answers = pushSwitch(push, "پاسخ به پرسش های من");
        assertFalse(answers.isChecked());

        answers.performClick();
        // Waits for the edit request, then runs a further 1000 ms so that a second request would
        // be logged before the count is checked.
        AppHost.until(host, () -> !server.calls("v1/user-push-setting/edit").isEmpty());
        host.proceed(1000);
        assertEquals("one request a turn", 1, server.calls("v1/user-push-setting/edit").size());
        // Back closes the push screen; reopening it reads the settings from the server again.
        push.findViewById(R.id.iv_back).performClick();
        Activity again = AppHost.laidOut(openFromDrawer(main, R.string.push_notification_setting));

        assertTrue(pushSwitch(again, "پاسخ به پرسش های من").isChecked());
        assertTrue(pushSwitch(again, "دوره های جدید").isChecked());
    }

    @Test
    public void theSettingsScreenDeletesTheDownloadedFilesAfterItsDialog() throws Exception {
        Activity main = host.run(new Intent(RuntimeEnvironment.getApplication(), Splash.class), 30000);
        // A file placed in the app's video directory; mkdirs is needed because the directory may
        // not exist yet.
        File downloaded = new File(Global.getProviderFindFile().getLocalDirFileVideo(), "lesson-1.mp4");
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[]{1, 2, 3});
        Activity settings = openFromDrawer(main, R.string.setting);
        assertEquals(Act_Setting.class, settings.getClass());

        settings.findViewById(R.id.tv_delete_files).performClick();
        // Deletion runs only after the dialog's OK is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        assertFalse(downloaded.exists());
        // The whole local files directory is removed, not just the video.
        assertFalse(new File(Global.getProviderFindFile().getLocalDirFiles()).exists());
    }

    @Test
    public void aPickedProfilePhotoIsUploadedThenDeleted() throws Exception {
        Activity profile = openProfileScreen();
        // pickImage returns the bytes the gallery handed back, for comparison with the upload.
        byte[] photo = pickImage(profile, R.id.iv_insert_pic);
        // The upload is asynchronous; the delete button appears once it has finished.
        AppHost.until(host, () -> profile.findViewById(R.id.iv_delete_pic).isShown());

        String avatar = preference.getPhotoProfile();
        assertTrue(avatar, profile.findViewById(R.id.iv_delete_pic).isShown());
        // The last path segment of the stored avatar is the upload's id on the server, and the
        // bytes stored under it match the picked ones.
        assertTrue(java.util.Arrays.equals(photo, server.uploaded(avatar.substring(avatar.lastIndexOf('/') + 1))));

        profile.findViewById(R.id.iv_delete_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        AppHost.until(host, () -> !profile.findViewById(R.id.iv_delete_pic).isShown());
        // Deleting clears the stored photo to an empty string and hides the delete button.
        assertEquals("", preference.getPhotoProfile());
        assertFalse(profile.findViewById(R.id.iv_delete_pic).isShown());
    }

    @Test
    public void aPickedNationalCardIsUploadedAndShownWhenTheProfileOpensAgain() throws Exception {
        Activity profile = openProfileScreen();
        // Before any upload the empty national card view is shown.
        assertTrue(profile.findViewById(R.id.llEmptyNationalCode).isShown());
        pickImage(profile, R.id.llEmptyNationalCode);
        AppHost.until(host, () -> profile.findViewById(R.id.llFillNationalCard).isShown());
        assertTrue(profile.findViewById(R.id.llFillNationalCard).isShown());

        // Opening again shows the filled state, so the card comes from the server and is not only
        // kept on the earlier screen.
        Activity again = openProfileScreen();
        assertTrue(again.findViewById(R.id.llFillNationalCard).isShown());
        assertFalse(again.findViewById(R.id.llEmptyNationalCode).isShown());
    }

    /** The profile screen, opened from the home as its profile button does (the served config 9 shows the discussions), with its profile tab loaded. */
    private Activity openProfileScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Profile_with_fragment.class);
        intent.putExtra("showDiscuss", true);
        Activity profile = openFromHome(intent);
        assertEquals(Act_Profile_with_fragment.class, profile.getClass());
        // The wait lasts until the profile tab's name field is on screen.
        return AppHost.until(host, () -> profile.findViewById(R.id.edtName).isShown());
    }

    /**
     * Taps the view that offers the image picker, chooses the gallery in the sheet and plays the gallery: it hands
     * back a picture, which EasyImage copies and passes on. Answers the picture's bytes.
     */
    private byte[] pickImage(Activity profile, int opener) throws Exception {
        profile.findViewById(opener).performClick();
        // The looper is idled after each tap so the sheet and then the picker request are actually
        // processed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery request is taken from the shadow and answered by the test, not by a real
        // app.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(profile.getCacheDir(), "gallery-picture.jpg");
        // Written to a file in the cache directory and compared later byte for byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return bytes;
    }

    /** Taps an item of the drawer's "settings and files" group on the home screen and hosts the screen it opens. */
    private Activity openFromDrawer(Activity main, int item) throws Exception {
        // Opens the drawer.
        main.findViewById(R.id.iv_navbar).performClick();
        // Rows are found by their visible text; the parent of the text view is the clickable group
        // row.
        View group = (View) AppHost.find(AppHost.laidOut(main).getWindow().getDecorView(), main.getString(R.string.setting_and_files)).getParent();
        // Tapping the group toggles it, so it is tapped only while collapsed.
        if (!isExpanded(group)) {
            group.performClick();
        }
        ((View) AppHost.find(AppHost.laidOut(main).getWindow().getDecorView(), main.getString(item)).getParent()).performClick();
        // Returns the screen the item opened, hosted within 15000 ms.
        return host.proceed(15000);
    }

    private static boolean isExpanded(View group) {
        // Expanded means the expandable_layout beside the group is VISIBLE; INVISIBLE and GONE
        // both count as collapsed.
        return ((View) group.getParent()).findViewById(R.id.expandable_layout).getVisibility() == View.VISIBLE;
    }

    private static Switch pushSwitch(Activity push, String title) {
        // The switch is the s_switch inside the row that holds the given title text.
        return ((View) AppHost.find(push.getWindow().getDecorView(), title).getParent()).findViewById(R.id.s_switch);
    }
}
