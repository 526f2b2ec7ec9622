/*
 * Robolectric tests drive the shop screens against the server that AppHost.startServer returns.
 * They check what each screen shows and which fields reached the server, read back through
 * server.calls(path) as a list of name-to-value maps. The @Before step starts a new server for
 * each test and stores the user and the API address in shared preferences before any activity is
 * built. A test clicks a view, then uses a static helper: settle pumps the main looper for a set
 * time, follow builds the next activity the app started, last takes the newest recorded call, and
 * clickFirstRow lays out a list so its first row exists.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.AppHost;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import standin.StandInServer;

/** The shop's jobs: products, a product's page, the basket to the invoice and the gateway, orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Replaced before every test, so recorded calls never carry over from one test to the next.
     */
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // The user goes in first; screens built later read both values from the same preferences.
        AppHost.storeUser(new ClsSharedPreference(app));
        // what Splash stores from the config answer before any screen calls the server
        new ClsSharedPreference(app).setApiUrl(server.apiUrl());
    }

    @Test
    public void theShopListsTheFirstCategorysProducts() throws Exception {
        Activity shop = new AppHost().run(new Intent(app, Act_List_All_Shop.class), 15000);

        List<String> texts = AppHost.visibleTexts(shop);
        assertTrue(texts.toString(), texts.contains("کتاب و لوازم"));
        assertTrue(texts.toString(), texts.contains("کتاب حسابداری مقدماتی"));
        // This is the newest list request, so it shows which category the screen asked for after
        // loading.
        assertEquals("shopcat-1", last(server.calls("v1/shopProduct/list")).get("category_uuid"));
    }

    @Test
    public void aProductPageShowsTheProductAndAddsItToTheFavouritesAndTheBasket() throws Exception {
        Intent intent = new Intent(app, Act_ShopProductSingle.class).putExtra("product_uuid", "shop-1");
        Activity page = new AppHost().run(intent, 15000);
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("کتاب حسابداری مقدماتی"));

        page.findViewById(R.id.ll_fav).performClick();
        // Gives the bookmark request time to reach the server before its recorded calls are read.
        settle(3000);
        assertEquals("shop-1", last(server.calls("v1/action/bookmark/store")).get("shopProduct_uuid"));

        page.findViewById(R.id.tv_add_bascket).performClick();
        // follow picks up the intent the basket click fired, launches that screen and waits for
        // its data to load.
        Activity basket = follow(page, 10000);
        assertEquals(Act_List_Buy_Packet.class, basket.getClass());
        assertTrue(AppHost.visibleTexts(basket).toString(), AppHost.visibleTexts(basket).contains("کتاب حسابداری مقدماتی"));
    }

    @Test
    public void anOutOfStockProductTakesAStockAlert() throws Exception {
        Intent intent = new Intent(app, Act_ShopProductSingle.class).putExtra("product_uuid", "shop-2");
        Activity page = new AppHost().run(intent, 15000);
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("ناموجود"));

        // On a product shown as out of stock, this view sends a stock-alert request rather than a
        // purchase.
        page.findViewById(R.id.llExist).performClick();
        settle(3000);
        assertEquals("shop-2", last(server.calls("v1/shopProduct/alert")).get("shopProduct_uuid"));
    }

    @Test
    public void aProductIsVotedForAndOpensItsComments() throws Exception {
        Intent intent = new Intent(app, Act_ShopProductSingle.class).putExtra("product_uuid", "shop-1");
        Activity page = new AppHost().run(intent, 15000);

        page.findViewById(R.id.ll_vote).performClick();
        Activity vote = follow(page, 10000);
        assertEquals(Dialog_vote_product.class, vote.getClass());
        ((RatingBar) vote.findViewById(R.id.rateBar)).setRating(2);
        vote.findViewById(R.id.tvSubmit).performClick();
        settle(3000);
        // setRating(2) on the RatingBar reaches the server as the float text "2.0", not "2".
        assertEquals("2.0", last(server.calls("v1/action/rate/store")).get("value"));
        assertTrue("the vote dialog closes once the vote is stored", vote.isFinishing());

        page.findViewById(R.id.ll_comment).performClick();
        // The comments screen is only checked as an intent; it is never launched, so its extras
        // are read straight from the intent.
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(Act_CommentProduct.class.getName(), comments.getComponent().getClassName());
        assertEquals("shop-1", comments.getStringExtra("product_uuid"));
    }

    @Test
    public void theBasketBecomesAnOrderWithAddressAndDeliveryAndGoesToPayment() throws Exception {
        Intent intent = new Intent(app, Act_ShopProductSingle.class).putExtra("product_uuid", "shop-1");
        Activity page = new AppHost().run(intent, 15000);
        page.findViewById(R.id.tv_add_bascket).performClick();
        Activity basket = follow(page, 10000);

        basket.findViewById(R.id.tv_next).performClick();
        Activity info = follow(basket, 10000);
        assertEquals(Act_CompeleteInfo.class, info.getClass());
        assertTrue(AppHost.visibleTexts(info).toString(), AppHost.visibleTexts(info).contains("پست پیشتاز"));
        // The second argument is the id of the view clicked inside the row, so the first address
        // is picked through its title; the 0 on the next line clicks the delivery row itself.
        clickFirstRow(info.findViewById(R.id.rv_address), R.id.tv_title);
        clickFirstRow(info.findViewById(R.id.rv_send_type), 0);
        info.findViewById(R.id.tv_next).performClick();
        Activity factor = follow(info, 10000);
        assertEquals(Act_CreateFactor.class, factor.getClass());
        // The order-making request must carry the address and delivery way picked on the step
        // before it.
        Map<String, String> made = last(server.calls("v1/basket/final"));
        assertEquals("address-1", made.get("communication_uuid"));
        assertEquals("1", made.get("delivery_way_id"));
        assertTrue(AppHost.visibleTexts(factor).toString(), AppHost.visibleTexts(factor).contains("کتاب حسابداری مقدماتی"));

        factor.findViewById(R.id.tv_payment).performClick();
        Activity pay = follow(factor, 10000);
        assertEquals(Dialog_Codeoff.class, pay.getClass());
        assertEquals("shop", pay.getIntent().getStringExtra("type_param"));

        pay.findViewById(R.id.tvNext).performClick();
        settle(3000);
        // The order id that opened the invoice must be the one sent to payment prepare.
        assertEquals(factor.getIntent().getStringExtra("order_uuid"), last(server.calls("v2/payment/prepare")).get("order_uuid"));
        assertTrue("the app hands the gateway to the browser and closes", pay.isFinishing());
        // getNextStartedActivity removes intents from the queue in the order they were started, so
        // the browser intent is read first and the order list second.
        Intent browser = shadowOf(factor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://gateway.payment.example/"));
        assertEquals("the invoice gives way to the order list", Act_OrderList.class.getName(),
                shadowOf(factor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrderListOpensAnOrdersTracking() throws Exception {
        Activity orders = new AppHost().run(new Intent(app, Act_OrderList.class), 15000);
        // The list shows the order by its number, which is checked here before any row is opened.
        assertTrue(AppHost.visibleTexts(orders).toString(), AppHost.visibleTexts(orders).contains("1001"));

        clickFirstRow(orders.findViewById(R.id.rv_list), R.id.cl_item);
        Activity order = follow(orders, 10000);
        assertEquals(Act_Single_order.class, order.getClass());
        assertEquals("order-1", last(server.calls("v1/order/single")).get("order_uuid"));
        // The visible texts are joined so the tracking code is still found when it sits inside a
        // longer text.
        assertTrue(AppHost.visibleTexts(order).toString(),
                String.join(" ", AppHost.visibleTexts(order)).contains("TRK-5521"));
    }

    // --- host steps after a click: the network answers, the activity the app starts comes on top ---

    public static Map<String, String> last(List<Map<String, String>> calls) {
        // An empty list fails here with a clear message instead of an index error on the next
        // line.
        assertTrue("no call reached the server", calls.size() > 0);
        // Returns the newest call, which belongs to the action that ran most recently within the
        // test.
        return calls.get(calls.size() - 1);
    }

    /**
     * Always runs for the full time, even when nothing is pending, so settle(3000) costs about
     * three seconds of every test.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, including responses that background
            // threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background network threads move forward between looper passes.
            Thread.sleep(50);
        }
    }

    /** Waits for the activity the app starts from this one, launches it and lets its network answer. */
    public static Activity follow(Activity from, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent may be recorded on the activity or on the application, depending
            // on which context launched it, so both are checked.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent without a component, such as a browser view, has already been taken off
            // the queue and is skipped here.
            if (next != null && next.getComponent() != null) {
                // asSubclass throws if the named class is not an Activity, so a click that starts
                // something else fails at this point.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup and visible take the activity through creation to a shown window; the
                // settle that follows lets its own requests be answered.
                Activity started = Robolectric.buildActivity(type, next).setup().visible().get();
                settle(3000);
                return started;
            }
            Thread.sleep(50);
        }
        // Reached only when the deadline passes with no matching intent; the message names the
        // screen that was expected to start something.
        throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
    }

    /** The address the app asked the system to open in a browser (the payment gateway: the job's end here). */
    public static String browserAddress(Activity from) {
        // Drains the activity's queue of started intents and drops any that do not match, so a
        // later getNextStartedActivity will not see them.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            // An implicit view intent with no component is treated as the request to open a
            // browser.
            if (Intent.ACTION_VIEW.equals(next.getAction()) && next.getComponent() == null) {
                return next.getDataString();
            }
        }
        throw new AssertionError("no browser was asked for");
    }

    /** Clicks the view with this id in the list's first row (0: the row itself). */
    public static void clickFirstRow(View list, int id) {
        RecyclerView recycler = (RecyclerView) list;
        // A RecyclerView creates no child views until it is measured and laid out; with a fixed
        // 1000 by 2000 size, getChildAt(0) is not null when the adapter has data.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        View row = recycler.getChildAt(0);
        assertTrue("the list shows no row", row != null);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Runs any work the click posted to the main thread before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewAddressAddedInTheBasketsFlowIsListedAndChosen() throws Exception {
        // The extras copy what the basket's next button passes: a JSON list of product id and
        // count, and a flag for installment buying.
        Intent intent = new Intent(app, Act_CompeleteInfo.class)
                .putExtra("packetList_data", "[{\"shopProduct_uuid\":\"shop-1\",\"count\":1}]")
                .putExtra("is_installment_buy", false); // as the basket's "next" opens it
        // The controller is kept so the test can pause and resume the screen after the address
        // form closes.
        ActivityController<Act_CompeleteInfo> controller = Robolectric.buildActivity(Act_CompeleteInfo.class, intent)
                .setup().visible();
        Activity info = controller.get();
        settle(3000);

        info.findViewById(R.id.tv_add_address).performClick();
        Activity form = follow(info, 10000);
        assertEquals(Act_add_new_address.class, form.getClass());
        ((EditText) form.findViewById(R.id.et_address)).setText("اصفهان، خیابان چهارباغ، پلاک ۵");
        ((EditText) form.findViewById(R.id.et_postal_code)).setText("8143614111");
        form.findViewById(R.id.tv_submit).performClick();
        settle(3000);
        assertTrue("the form closes once the address is stored", form.isFinishing());
        assertEquals("", last(server.calls("v1/user/address")).get("communication_uuid"));

        // A pause followed by resume makes the screen rerun its resume code, which reloads the
        // address list with the new entry.
        controller.pause().resume(); // back on the delivery step, which loads its lists again
        settle(3000);
        RecyclerView addresses = info.findViewById(R.id.rv_address);
        // Lays the screen out so the reloaded address rows exist as child views.
        AppHost.laidOut(info);
        TextView added = null;
        // Rows are matched by title text, because the new address's id is chosen by the server; if
        // several rows match, the last one is used.
        for (int i = 0; i < addresses.getChildCount(); i++) {
            TextView title = addresses.getChildAt(i).findViewById(R.id.tv_title);
            if ("اصفهان، خیابان چهارباغ، پلاک ۵".contentEquals(title.getText())) {
                added = title;
            }
        }
        assertTrue("the delivery step lists the new address", added != null);
        // Clicking the title picks that address for the order, as clickFirstRow does with tv_title
        // in the other flow.
        added.performClick();
        clickFirstRow(info.findViewById(R.id.rv_send_type), 0);
        info.findViewById(R.id.tv_next).performClick();
        Activity factor = follow(info, 10000);

        assertEquals(Act_CreateFactor.class, factor.getClass());
        assertTrue(AppHost.visibleTexts(factor).toString(),
                AppHost.visibleTexts(factor).contains("اصفهان، خیابان چهارباغ، پلاک ۵"));
    }

    @Test
    public void anAddressPickedInTheRowThatHeldTheCheckedAddressStaysPicked() {
        // Each address text equals its uuid, so every row can be told apart by what it shows.
        List<Obj_Address> rows = new ArrayList<>();
        for (String uuid : new String[]{"address-1", "address-2", "address-3"}) {
            Obj_Address row = new Obj_Address();
            row.setUuid(uuid);
            row.setAddress(uuid);
            rows.add(row);
        }
        Adapter_Address_List adapter = new Adapter_Address_List(app);
        adapter.setData(rows);
        // A single holder bound to two positions copies the way a recycled row is reused once its
        // first address scrolls away.
        Adapter_Address_List.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // Picks address-1 while the holder shows the first row.
        holder.titleText.performClick();
        adapter.onBindViewHolder(holder, 2); // the first address scrolls off and its row shows the third
        // After the rebind the title must have the gray_444242 colour, so the picked look of
        // address-1 does not carry over to the third address.
        assertEquals(app.getColor(R.color.gray_444242), holder.titleText.getCurrentTextColor());
        // This second click, on the same holder, must now pick address-3.
        holder.titleText.performClick();

        assertTrue(holder.radioCheck.isChecked());
        assertEquals("address-3", adapter.return_address_uuid());
        // The picked flag lives on the model objects, so it moves from the first row's object to
        // the third's.
        assertTrue(rows.get(2).isChecked() && !rows.get(0).isChecked());
    }

    @Test
    public void aBookmarkedProductShowsInTheFavouriteProductsAndOpensFromThere() throws Exception {
        Intent intent = new Intent(app, Act_ShopProductSingle.class).putExtra("product_uuid", "shop-2");
        Activity page = new AppHost().run(intent, 15000);
        page.findViewById(R.id.ll_fav).performClick();
        settle(3000);
        // The bookmark is stored first so the favourites screen has this product to list.
        assertEquals("shop-2", last(server.calls("v1/action/bookmark/store")).get("shopProduct_uuid"));

        // the drawer's "favourite products" opens this screen as it is
        Activity favourites = AppHost.laidOut(new AppHost().run(new Intent(app, Act_FavProduct.class), 15000));
        assertTrue(AppHost.visibleTexts(favourites).toString(), AppHost.visibleTexts(favourites).contains("ماشین حساب مهندسی"));
        RecyclerView list = favourites.findViewById(R.id.rv_list);
        // Clicks the clickable layout of each row whose title matches; if none matches, nothing is
        // clicked and follow fails at its deadline.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("ماشین حساب مهندسی".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                list.getChildAt(i).findViewById(R.id.layout_clickable).performClick();
            }
        }
        Activity product = follow(favourites, 10000);
        assertEquals(Act_ShopProductSingle.class, product.getClass());
        // The product page is opened with the bookmarked product's id as its extra.
        assertEquals("shop-2", product.getIntent().getStringExtra("product_uuid"));
    }
}
