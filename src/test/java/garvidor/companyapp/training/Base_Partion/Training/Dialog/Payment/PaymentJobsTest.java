/*
 * Drives the payment, instalment and webinar screens under Robolectric against a local
 * StandInServer, then checks two things: the request bodies that server recorded, and what the
 * screens show or start. Each test starts one activity with the extras a caller would put in its
 * intent. It clicks views by id, waits with settle or follow, and reads the newest body sent to an
 * endpoint with last(server.calls(...)). Gateway payments are checked by the address the screen
 * hands on, not by loading a page.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import static garvidor.companyapp.training.Base_Partion.Shop.ShopJobsTest.browserAddress;
import static garvidor.companyapp.training.Base_Partion.Shop.ShopJobsTest.clickFirstRow;
import static garvidor.companyapp.training.Base_Partion.Shop.ShopJobsTest.follow;
import static garvidor.companyapp.training.Base_Partion.Shop.ShopJobsTest.last;
import static garvidor.companyapp.training.Base_Partion.Shop.ShopJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Instalment.edit.Act_Edit_Instalment;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_CodeoffOld;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;
import util.IabHelper;
import util.Purchase;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;
import webinar.utils.Act_WebWebinar;

/** Payments (discount code, gateway, wallet, Cafebazaar), instalments and webinars. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Set again before every test; the assertions read the request bodies it recorded per
     * endpoint.
     */
    private StandInServer server;
    /**
     * ClsSharedPreference objects built on this context are expected to see what the screens
     * stored, as the wallet check at the end of the Cafebazaar test relies on.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // The user and the api url are stored before any activity runs, so each screen starts as a
        // logged-in user talking to this server.
        AppHost.storeUser(new ClsSharedPreference(app));
        // what Splash stores from the config answer before any screen calls the server
        new ClsSharedPreference(app).setApiUrl(server.apiUrl());
    }

    @Test
    public void aTrainingIsBoughtWithADiscountCodeAtTheGateway() throws Exception {
        // uuid_value names the product and price is the undiscounted amount as a string; the same
        // uuid comes back as product_uuid in the server calls checked below.
        Intent intent = new Intent(app, Dialog_Codeoff.class).putExtra("uuid_value", "training-2")
                .putExtra("price", "250000").putExtra("type_param", "training");
        // run starts the intent and gives back the activity left on top, waiting up to 15000 ms;
        // StartTest shows this can be a later screen than the one started.
        Activity pay = new AppHost().run(intent, 15000);

        ((EditText) pay.findViewById(R.id.edtOff)).setText("OFF20");
        pay.findViewById(R.id.tvOkOff).performClick();
        settle(3000);
        assertEquals("training-2", last(server.calls("v1/discount/apply")).get("product_uuid"));
        // The visible texts are the failure message, so a failed check prints what the screen
        // showed; the expected text is the discounted price, 200,000 in Persian digits, down from
        // the 250000 in the intent.
        assertTrue(AppHost.visibleTexts(pay).toString(), AppHost.visibleTexts(pay).contains("۲۰۰,۰۰۰ تومان"));

        pay.findViewById(R.id.tvNext).performClick();
        // The assertions read what the server recorded, so they must come after settle has let the
        // request finish.
        settle(4000);
        Map<String, String> prepared = last(server.calls("v2/payment/prepare"));
        assertEquals("training-2", prepared.get("product_uuid"));
        // The code applied earlier must travel with the prepare call, not only with the apply
        // call.
        assertEquals("OFF20", prepared.get("code"));
        assertTrue(browserAddress(pay).startsWith("https://gateway.payment.example/"));
        assertTrue("the app hands the gateway to the browser and closes", pay.isFinishing());
    }

    @Test
    public void aWalletShortOfThePriceBuysNothing() throws Exception {
        // uuid_value and product_uuid carry the same uuid, so the assertion below holds whichever
        // of the two the wallet screen sends.
        Intent intent = new Intent(app, Dialog_Codeoffe_wallet.class).putExtra("uuid_value", "training-2")
                .putExtra("price", "250000").putExtra("type_param", "course").putExtra("product_uuid", "training-2");
        Activity pay = new AppHost().run(intent, 15000);

        pay.findViewById(R.id.tvNext).performClick();
        settle(4000);
        assertEquals("training-2", last(server.calls("v1/wallet/buy")).get("product_uuid"));
        // The buy request is still sent; only the server's answer decides that nothing is bought,
        // which the test sees as the screen not finishing.
        assertTrue("an unpaid purchase leaves the screen open", !pay.isFinishing());
    }

    @Test
    public void theLegacyDialogPaysAWebinarTicketAtTheGateway() throws Exception {
        // The legacy dialog is keyed by webinar_uuid and price_uuid instead of a product uuid.
        Intent intent = new Intent(app, Dialog_CodeoffOld.class).putExtra("type_param", "webinar")
                .putExtra("webinar_uuid", "webinar-2").putExtra("price_uuid", "ticket-2a").putExtra("price", "90000");
        Activity pay = new AppHost().run(intent, 15000);

        ((EditText) pay.findViewById(R.id.edtOff)).setText("HALF");
        // A single click on tvNext must both apply the typed code and prepare the payment; no
        // tvOkOff click comes first.
        pay.findViewById(R.id.tvNext).performClick();
        settle(5000);
        assertEquals("ticket-2a", last(server.calls("v1/discount/apply")).get("price_uuid"));
        // The legacy path uses v1/payment/prepare keyed by price_uuid, where Dialog_Codeoff uses
        // v2 keyed by product_uuid.
        Map<String, String> prepared = last(server.calls("v1/payment/prepare"));
        assertEquals("ticket-2a", prepared.get("price_uuid"));
        assertEquals("HALF", prepared.get("code"));
        assertTrue(browserAddress(pay).startsWith("https://gateway.payment.example/"));
        assertTrue("the app hands the gateway to the browser and closes", pay.isFinishing());
    }

    @Test
    public void theWalletIsChargedAtTheGatewayAndByAPaidCafebazaarPurchaseOnly() throws Exception {
        Activity wallet = new AppHost().run(new Intent(app, Act_WalletCharge.class), 15000);
        // The Cafebazaar package list has loaded once the text for the 50 thousand package shows.
        assertTrue(AppHost.visibleTexts(wallet).toString(), AppHost.visibleTexts(wallet).contains("شارژ ۵۰ هزار تومانی"));

        ((EditText) wallet.findViewById(R.id.et_price)).setText("70000");
        wallet.findViewById(R.id.tv_submit).performClick();
        settle(3000);
        // The typed amount goes to v2/payment/prepare as price, exactly as typed, with type
        // expected as the string 3.
        Map<String, String> charge = last(server.calls("v2/payment/prepare"));
        assertEquals("3", charge.get("type"));
        assertEquals("70000", charge.get("price"));
        assertTrue(browserAddress(wallet).startsWith("https://gateway.payment.example/"));

        // No purchase has been set in IabHelper yet, so this click must end without any charge
        // request.
        clickFirstRow(wallet.findViewById(R.id.rv_cafebazaar), R.id.tvPay);
        settle(2000);
        // Checked by a count of 0 rather than by last, since no call at all is expected.
        assertEquals("an unpaid Bazaar flow reaches no server", 0, server.calls("v1/payment/charge_wallet_cafebazaar").size());

        // With this purchase set, the same click is expected to reach the server with the purchase
        // token; the sku wallet_50000 matches the 50000 checked as the wallet.
        IabHelper.setPurchaseForTest(new Purchase("inapp", "GPA.1", "wallet_50000", "token-bz-1", "user-1", "sig-1"));
        clickFirstRow(wallet.findViewById(R.id.rv_cafebazaar), R.id.tvPay);
        settle(4000);
        assertEquals("token-bz-1", last(server.calls("v1/payment/charge_wallet_cafebazaar")).get("token"));
        // getwallet returns the balance as a string, so 50000 is compared as text.
        assertEquals("50000", new ClsSharedPreference(app).getwallet());
    }

    @Test
    public void anInstalmentRequestIsShownAndItsChequeEdited() throws Exception {
        Activity list = new AppHost().run(new Intent(app, Act_InstalmentList.class), 15000);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("Tax law"));

        // clickFirstRow clicks cvItem in the first row, and follow waits up to 10000 ms for the
        // activity that click starts.
        clickFirstRow(list.findViewById(R.id.rvList), R.id.cvItem);
        Activity single = follow(list, 10000);
        assertEquals(Act_InstalmentSingle.class, single.getClass());
        // The texts are joined because the cheque number 445566 may sit inside a longer text
        // rather than be a whole text of its own.
        assertTrue(AppHost.visibleTexts(single).toString(), String.join(" ", AppHost.visibleTexts(single)).contains("445566"));

        single.findViewById(R.id.tvEdit).performClick();
        Activity edit = follow(single, 10000);
        assertEquals(Act_Edit_Instalment.class, edit.getClass());
        // tvNext is clicked with the cheques left as loaded, so the update must send the existing
        // cheque id.
        edit.findViewById(R.id.tvNext).performClick();
        settle(3000);
        // checks is one string, so contains tests whether check-1 appears inside it.
        assertTrue(last(server.calls("v1/installment/update/request")).get("checks").contains("check-1"));
    }

    @Test
    public void anOrderIsBoughtByInstalmentsAndItsDownPaymentGoesToTheGateway() throws Exception {
        // order_uuid names the order being bought; the methods screen lists the instalment plans
        // for it.
        Intent intent = new Intent(app, Act_InstalmentMethodList.class).putExtra("order_uuid", "order-1")
                .putExtra("type_param_dialog_codeoff", "shop");
        Activity methods = new AppHost().run(intent, 15000);
        assertTrue(AppHost.visibleTexts(methods).toString(), AppHost.visibleTexts(methods).contains("پیش پرداخت و یک قسط"));

        clickFirstRow(methods.findViewById(R.id.rvList), R.id.cvItem);
        Activity method = follow(methods, 10000);
        assertEquals(Act_Instalment_method_single.class, method.getClass());
        // tvNext both records v1/installment/set/request and opens Dialog_Codeoff, so the request
        // is read only after follow.
        method.findViewById(R.id.tvNext).performClick();
        Activity pay = follow(method, 10000);
        assertEquals(Dialog_Codeoff.class, pay.getClass());
        String request = last(server.calls("v1/installment/set/request")).get("method_uuid");
        assertEquals("method-1", request);

        pay.findViewById(R.id.tvNext).performClick();
        settle(3000);
        // The dialog receives the installment_request_uuid produced by the set request, and the
        // payment call must send that value back; comparing the two avoids writing the server's id
        // into the test.
        assertEquals(pay.getIntent().getStringExtra("installment_request_uuid"),
                last(server.calls("v1/installment/payment")).get("installment_request_uuid"));
        assertTrue("the down payment goes to the gateway", browserAddress(pay).startsWith("https://gateway.payment.example/"));
    }

    @Test
    public void aWebinarIsBookmarkedAndWatchedInsideTheApp() throws Exception {
        Activity list = new AppHost().run(new Intent(app, WebinarActivity.class), 15000);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("وبینار مالیات بر ارزش افزوده"));

        clickFirstRow(list.findViewById(R.id.rvList), 0);
        Activity webinar = follow(list, 10000);
        assertEquals(WebinarSingleActivity.class, webinar.getClass());
        webinar.findViewById(R.id.iv_favorite).performClick();
        settle(2000);
        // The bookmark request carries the webinar uuid and value 1 for the favourite just set.
        Map<String, String> bookmark = last(server.calls("v1/action/bookmark/store"));
        assertEquals("webinar-1", bookmark.get("product_uuid"));
        assertEquals("1", bookmark.get("value"));

        // For a bought webinar tv_action opens a dialog, and its tv_second_type choice leads into
        // Act_WebWebinar inside the app.
        webinar.findViewById(R.id.tv_action).performClick();
        settle(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_type).performClick();
        Activity room = follow(webinar, 10000);
        assertEquals(Act_WebWebinar.class, room.getClass());
        // The room address reaches Act_WebWebinar inside its data extra.
        assertTrue(room.getIntent().getStringExtra("data").contains("https://meet.webinar.example/room/vat"));
    }

    @Test
    public void anUnboughtWebinarOffersItsTicketForPaymentNotItsRoom() throws Exception {
        Intent intent = new Intent(app, WebinarSingleActivity.class).putExtra("product_uuid", "webinar-2");
        Activity webinar = new AppHost().run(intent, 15000);

        // For webinar-2, tv_action must go straight to Dialog_Codeoff with the ticket's
        // price_uuid.
        webinar.findViewById(R.id.tv_action).performClick();
        Activity pay = follow(webinar, 10000);
        assertEquals(Dialog_Codeoff.class, pay.getClass());
        assertEquals("ticket-2a", pay.getIntent().getStringExtra("price_uuid"));
        // A count of 0 shows that no room login url was asked for at all.
        assertEquals(0, server.calls("v1/webinar/get-login-url").size());
    }

    @Test
    public void anInstalmentMethodChosenWithItsChequeShowsInTheInstalmentList() throws Exception {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The URI is registered on the shadow content resolver so the app can open the image that
        // the gallery result points to; its plain-text bytes are only something for a stream to
        // read.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream("cheque 778899".getBytes(StandardCharsets.UTF_8)));
        Intent intent = new Intent(app, Act_Instalment_method_single.class).putExtra("method_uuid", "method-2")
                .putExtra("order_uuid", "order-1").putExtra("type_param_dialog_codeoff", "shop");
        Activity method = new AppHost().run(intent, 15000);

        RecyclerView cheques = method.findViewById(R.id.rvList);
        // Clicking llEmptyImage in the first cheque row opens the dialog whose tv_gallery is
        // clicked below.
        clickFirstRow(cheques, R.id.llEmptyImage);
        ((EditText) cheques.getChildAt(0).findViewById(R.id.edtCheckNumber)).setText("778899");
        ((EditText) cheques.getChildAt(0).findViewById(R.id.edtOwnerCheck)).setText("Sara Ahmadi");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        // tv_gallery must start ACTION_PICK for a result, and receiveResult then hands back the
        // registered URI as if it had been picked.
        Intent gallery = shadowOf(method).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(method).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        settle(3000);

        method.findViewById(R.id.tvNext).performClick();
        Activity pay = follow(method, 10000);
        assertEquals(Dialog_Codeoff.class, pay.getClass());
        Map<String, String> request = last(server.calls("v1/installment/set/request"));
        assertEquals("method-2", request.get("method_uuid"));
        // The cheque number typed into the row must appear inside the checks string; that string
        // is the failure message.
        assertTrue(request.get("checks"), request.get("checks").contains("778899"));

        Activity list = new AppHost().run(new Intent(app, Act_InstalmentList.class), 15000);
        RecyclerView rows = list.findViewById(R.id.rvList);
        // The last row is taken as the newest request, so the list must end with the request just
        // made.
        int newest = rows.getAdapter().getItemCount() - 1;
        // RecyclerView binds only rows near the visible area, so the list scrolls there and is
        // laid out first; without this, findViewHolderForAdapterPosition gives null for the row.
        rows.scrollToPosition(newest);
        AppHost.laidOut(list);
        rows.findViewHolderForAdapterPosition(newest).itemView.findViewById(R.id.cvItem).performClick();
        Activity single = follow(list, 10000);
        // The single screen gets as installment_uuid the same value that the payment dialog got as
        // installment_request_uuid.
        assertEquals(pay.getIntent().getStringExtra("installment_request_uuid"), single.getIntent().getStringExtra("installment_uuid"));
        assertTrue(AppHost.visibleTexts(single).toString(), String.join(" ", AppHost.visibleTexts(single)).contains("778899"));
    }

    @Test
    public void aChequeLeftEmptyStopsTheInstalmentRequest() throws Exception {
        Intent intent = new Intent(app, Act_Instalment_method_single.class).putExtra("method_uuid", "method-2")
                .putExtra("order_uuid", "order-1").putExtra("type_param_dialog_codeoff", "shop");
        Activity method = new AppHost().run(intent, 15000);
        // Counted after the screen has loaded, so only a request caused by the click below could
        // change the count.
        int sent = server.calls("v1/installment/set/request").size();

        method.findViewById(R.id.tvNext).performClick();
        settle(2000);
        assertEquals(sent, server.calls("v1/installment/set/request").size());
        // Instead of sending, the screen shows a message naming cheque 1; the text must match
        // exactly, including its two spaces.
        assertTrue(AppHost.visibleTexts(method).toString(),
                AppHost.visibleTexts(method).contains("در چک یا سفته 1 شماره چک یا سفته  را بررسی کنید"));
    }
}
