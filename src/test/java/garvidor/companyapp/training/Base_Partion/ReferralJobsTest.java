/*
 * Robolectric tests for the referral screens and for introducing a friend to a training, run
 * against a local server. Setup stores the user, points the app at the server and admits that
 * user's token there. The referral helper reaches the referral screen the way a user does, from
 * the splash and the home tile. Because these screens load their lists asynchronously, the tests
 * poll with until before each assertion rather than asserting right after a tap.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static garvidor.companyapp.training.AppHost.click;
import static garvidor.companyapp.training.AppHost.intent;
import static garvidor.companyapp.training.AppHost.laidOut;
import static garvidor.companyapp.training.AppHost.last;
import static garvidor.companyapp.training.AppHost.until;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Reagent.Act_Reagent_Fragment;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_History_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_Request_Deposit;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** Referral (the home's REAGENT button: the user's code, subsets, their purchases, withdrawals) and introducing a friend to a training. */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // Local, because only setup uses the preference in this class.
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        AppHost.storeUser(preference);
        preference.setApiUrl(server.apiUrl());
        server.admit("user-1", "token-1"); // a sign-out ends the session on the server
    }

    /** The referral screen from home, opened as the REAGENT tile opens it. */
    private Activity referral(AppHost host) throws Exception {
        // laidOut forces a layout pass so the view holders of the home's button list exist; the
        // 30000 ms wait covers the splash and the home load.
        Activity main = laidOut(host.run(intent(Splash.class), 30000));
        assertEquals(Act_Main.class, main.getClass());
        RecyclerView buttons = main.findViewById(R.id.rvBtn2);
        // Position 5 of rvBtn2 is the referral tile; checking its title catches a change in the
        // served button order.
        View tile = buttons.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Referral", ((TextView) tile.findViewById(R.id.tvTitle)).getText().toString());
        // llOnClick is the part of the tile that handles the tap.
        Activity reagent = click(host, tile.findViewById(R.id.llOnClick), 20000);
        assertEquals(Act_Reagent_Fragment.class, reagent.getClass());
        return reagent;
    }

    @Test
    public void theReferralButtonShowsTheCodeSubsetsTheirPurchasesAndAWithdrawalSent() throws Exception {
        AppHost host = new AppHost();
        Activity reagent = referral(host);
        // Subsets load asynchronously, so the test waits for a subset's name before asserting on
        // the referral code.
        until(host, () -> AppHost.visibleTexts(reagent).contains("Ali Rahimi"));
        assertTrue(AppHost.visibleTexts(reagent).toString(), AppHost.visibleTexts(reagent).contains("SARA1405"));
        assertTrue(AppHost.visibleTexts(reagent).toString(), AppHost.visibleTexts(reagent).contains("Ali Rahimi"));
        assertEquals("Referral", ((TextView) reagent.findViewById(R.id.tv_title)).getText().toString());

        // tvTabBestSeller switches to the tab listing the subsets' purchases.
        click(host, reagent.findViewById(R.id.tvTabBestSeller), 10000);
        until(host, () -> AppHost.visibleTexts(reagent).contains("Ali Rahimi - Tax law"));
        // A purchase row shows its two amounts joined by " / ", as served.
        assertTrue(AppHost.visibleTexts(reagent).toString(), AppHost.visibleTexts(reagent).contains("250000 / 25000"));

        Activity deposit = click(host, reagent.findViewById(R.id.tvRequestDeposit), 10000);
        assertEquals(Act_Request_Deposit.class, deposit.getClass());
        ((EditText) deposit.findViewById(R.id.edtAmount)).setText("5000");
        ((EditText) deposit.findViewById(R.id.edtCard)).setText("6037990000000000");
        // Submitting a valid amount and card number should close the request screen once the
        // server accepts it.
        click(host, deposit.findViewById(R.id.tvSubmit), 10000);
        until(host, deposit::isFinishing);
        // Uses the latest toast as the message, so a failure shows the server's answer.
        assertTrue(ShadowToast.getTextOfLatestToast(), deposit.isFinishing());
        // The card number reaches the server exactly as typed.
        assertEquals("6037990000000000", last(server.calls("v1/reagent/request/set")).get("card_number"));

        Activity history = click(host, reagent.findViewById(R.id.tvHistory), 10000);
        assertEquals(Act_History_Reagent.class, history.getClass());
        // History loads asynchronously; the new request is listed with its amount and its pending
        // status text.
        until(host, () -> AppHost.visibleTexts(history).contains("5000"));
        assertTrue(AppHost.visibleTexts(history).toString(), AppHost.visibleTexts(history).contains("5000"));
        assertTrue(AppHost.visibleTexts(history).toString(), AppHost.visibleTexts(history).contains("در انتظار بررسی"));
    }

    /** An amount above the commission balance is refused: the request screen stays with the server's word. */
    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        AppHost host = new AppHost();
        // Opened directly rather than through the referral screen, since only the refusal is under
        // test.
        Activity deposit = laidOut(host.run(intent(Act_Request_Deposit.class), 10000));
        ((EditText) deposit.findViewById(R.id.edtAmount)).setText("900000000");
        ((EditText) deposit.findViewById(R.id.edtShaba)).setText("IR000000000000000000000000");
        // The amount is above the balance the server holds, so the server refuses it.
        click(host, deposit.findViewById(R.id.tvSubmit), 10000);
        // Both conditions are required, so the toast checked is the one shown after the server
        // answered.
        until(host, () -> !server.calls("v1/reagent/request/set").isEmpty()
                && "مبلغ درخواستی بیش از موجودی کمیسیون است".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("مبلغ درخواستی بیش از موجودی کمیسیون است", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can change the amount.
        assertFalse(deposit.isFinishing());
    }

    @Test
    public void aTrainingsIntroduceListShowsAFriendCheckedAndAdded() throws Exception {
        // Unlike the other tests, this one needs the stored app configuration for the training
        // screen.
        AppHost.storeConfigs(new ClsSharedPreference(RuntimeEnvironment.getApplication()));
        AppHost host = new AppHost();
        Activity training = laidOut(host.run(intent(Act_Training_Single.class).putExtra("product_uuid", "training-1"), 20000));
        // rl_add appears only after the training has loaded; tapping earlier would miss it.
        until(host, () -> training.findViewById(R.id.rl_add).isShown());
        Activity list = click(host, training.findViewById(R.id.tv_add), 10000);
        assertEquals(Act_Introduce_List.class, list.getClass());
        until(host, () -> AppHost.visibleTexts(list).contains("09122220000"));
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("09122220000"));

        // tvAdd opens Dialog_SendPhone for the friend's mobile number.
        Activity dialog = click(host, list.findViewById(R.id.tvAdd), 10000);
        assertEquals(Dialog_SendPhone.class, dialog.getClass());
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText("09123334444");
        click(host, dialog.findViewById(R.id.tvSubmit), 10000);
        // The dialog finishes once both the check and the add requests have gone through.
        until(host, dialog::isFinishing);
        // The mobile is first checked, then added; both endpoints show the number that was typed.
        assertEquals("09123334444", last(server.calls("v1/product/introduce/check")).get("mobile"));
        Map<String, String> added = last(server.calls("v1/product/introduce/add"));
        assertEquals("training-1", added.get("product_uuid"));
        // The test never types a country code, so "98" is the default the app sends with the
        // number.
        assertEquals("98", added.get("country_code"));

        // back on the training, the list opened again shows the friend added
        click(host, list.findViewById(R.id.iv_back), 5000);
        // Reopening shows the earlier friend and the new one, so the list is fetched again rather
        // than kept from before.
        Activity again = click(host, training.findViewById(R.id.tv_add), 10000);
        until(host, () -> AppHost.visibleTexts(again).contains("09123334444"));
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("09123334444"));
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.visibleTexts(again).contains("09122220000"));
    }
}
