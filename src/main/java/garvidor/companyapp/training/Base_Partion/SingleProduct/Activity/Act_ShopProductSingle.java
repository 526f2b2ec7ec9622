/*
 * Shows one shop product and lets the user act on it. onCreate binds the views, builds the
 * presenter and adapters, and calls initi, which asks the presenter for the product. The Response
 * callback then fills the slider, price, stock state, description, attributes and suggestions, and
 * sets default attribute choices. Attribute picks from Adapter_Attributes are kept in jsonArray
 * and copied into the offline basket item `data`; add_bascket merges that item into a local
 * database row or inserts it. Favorite, stock alert, vote, comment, basket and installment actions
 * need a login and otherwise open a login dialog. A warranty dialog can hold back adding to the
 * basket until a later re-fetch reports it no longer needs showing.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters.Adapter_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_ShopProductSingle extends AppCompatActivity implements ShopProductSingleView, UnauthorizedView, Adapter_Attributes.OnclickListener {

    /**
     * Set to the instance in onCreate and returned by getInstance, so it refers to the most
     * recently created screen.
     */
    public static Act_ShopProductSingle act_shopProductSingle;
    /**
     * Static, assigned in onCreate and filled with the product rate in Response.
     */
    public static CustomTextView tv_point;
    /**
     * Warranty dialog built by showDialogWarranty; it stays null until that dialog is first shown,
     * so its two handlers only work after that.
     */
    private Dialog dialog;
    public ConstraintLayout addBasketLayout;
    public RecyclerView attributesRecycler;
    /**
     * noWifiLayout, mainLayout, loadingLayout and retryLayout are the screen states that showWait,
     * removeWait, initi and the failure callbacks switch between.
     */
    public RelativeLayout noWifiLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public CustomTextView favText;
    public CustomTextView existText;
    public LinearLayout favLayout;
    public LinearLayout commentLayout;
    public RelativeLayout sliderLayout;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;
    public CustomTextView nameText;
    public CustomTextView parentText;
    public RichText descRichText;
    public AVLoadingIndicatorView favLoading;
    public CustomTextView priceText;
    public CustomTextView titleOfferText;
    public CustomTextView countText;
    public RecyclerView suggestedRecycler;
    public LinearLayout existLayout;
    public LinearLayout voteLayout;
    public AVLoadingIndicatorView existLoading;
    public CustomTextView moreDescText;
    public CustomTextView addBasketText;
    public LinearLayout toggleLayout;
    public LinearLayout sizeAndColorLayout;
    public LinearLayout descLayout;
    public AVLoadingIndicatorView addBasketLoading;
    public View buyInstallmentLoading;
    public TextView buyInstallmentText;
    public View buyInstallmentLayout;
    public RetrofitApiInterface apiInterface;
    /**
     * Current attribute selection, one JSONObject per chosen option with keys attribute_uuid,
     * title and description. Response rebuilds it with defaults, OnclickListener edits it, and
     * setDataForAddToBascket stores it as a string on the basket item.
     */
    private JSONArray jsonArray;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Data> list_suggested;
    private Adapter_Shop adapter_product_sugested;
    private ShopProductSinglePresenter shopProductSinglePresenter;
    private Context context;
    private String product_uuid;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Milliseconds between automatic slider steps.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer pause, in milliseconds, before auto-sliding resumes after the user lifts a finger
     * from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    private List<Obj_Slider> listSlider;
    private Global.RtlGridLayoutManager GridLayoutManager;
    private Global.RtlGridLayoutManager layoutManager;
    private DbAdapter dbAdapter;
    /**
     * True while the user drags the slider; tickSlider then neither moves the pager nor posts its
     * next step.
     */
    private boolean stopSliding = false;
    /**
     * Product data from the latest Response; it is the source for the basket item and the
     * installment check.
     */
    private Obj_Data responce;
    /**
     * Basket row for this product built from responce and jsonArray; it is rebuilt after every
     * attribute click and in Response, and add_bascket gives it a new item uuid before storing it.
     */
    private Obj_BascketList_Offline data;
    private List<Obj_Attributes> attributes;
    private List<Obj_BascketList_Offline> basketList;
    private Adapter_Attributes adapter_attributes;
    /**
     * Product rate from Response, passed to the vote screen as the "point" extra.
     */
    private int point;
    /**
     * Set only in Response, and tv_add_bascket reads it, so the add-to-basket button depends on a
     * finished product fetch.
     */
    private Obj_Data.WarrantyAccess warranty_access;
    private List<Obj_Configs> configs;
    /**
     * Line count of the laid-out description, used to decide whether the expand toggle is shown.
     */
    private int lineCount = 0;
    /**
     * Set when the warranty dialog interrupts adding to the basket. onResume then re-fetches, and
     * Response finishes the add once status_show comes back as 0, clearing this flag.
     */
    private boolean addToBasketProcess = false;
    private Dialog_Custom Dialog_CustomeInst;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Installment payload built by checkListBuyInstallment and forwarded unchanged by
     * Get_CheckPacket_Response, so it must be set before that callback runs.
     */
    private JSONArray attrData;

    /**
     * Looks up every view once and attaches the click handlers; it must run right after
     * setContentView and before anything reads these fields.
     */
    private void _bindViews() {
        addBasketLayout = (ConstraintLayout) findViewById(R.id.cl_add_basket);
        attributesRecycler = (RecyclerView) findViewById(R.id.rv_attributes);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
        favText = (CustomTextView) findViewById(R.id.tv_fav);
        existText = (CustomTextView) findViewById(R.id.tv_exist);
        favLayout = (LinearLayout) findViewById(R.id.ll_fav);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        sliderLayout = (RelativeLayout) findViewById(R.id.rlLp_slider);
        sliderPager = (ViewPager) findViewById(R.id.view_pager_slider);
        sliderIndicator = (CircleIndicator) findViewById(R.id.indicator);
        nameText = (CustomTextView) findViewById(R.id.tv_name);
        parentText = (CustomTextView) findViewById(R.id.tv_parent);
        descRichText = (RichText) findViewById(R.id.rt_desc);
        favLoading = (AVLoadingIndicatorView) findViewById(R.id.loadingIndicator);
        priceText = (CustomTextView) findViewById(R.id.tv_price);
        titleOfferText = (CustomTextView) findViewById(R.id.tv_title_offer_product);
        countText = (CustomTextView) findViewById(R.id.tvCount);
        suggestedRecycler = (RecyclerView) findViewById(R.id.rv_suggested);
        existLayout = (LinearLayout) findViewById(R.id.llExist);
        voteLayout = (LinearLayout) findViewById(R.id.ll_vote);
        existLoading = (AVLoadingIndicatorView) findViewById(R.id.loading_exist);
        moreDescText = (CustomTextView) findViewById(R.id.tv_more_desc);
        addBasketText = (CustomTextView) findViewById(R.id.tv_add_bascket);
        toggleLayout = (LinearLayout) findViewById(R.id.llbutton_toggle);
        sizeAndColorLayout = (LinearLayout) findViewById(R.id.ll_sizeAndColor);
        descLayout = (LinearLayout) findViewById(R.id.ll_desc);
        addBasketLoading = (AVLoadingIndicatorView) findViewById(R.id.loading_addbasket);
        buyInstallmentLoading = findViewById(R.id.loadingBuyInstallment);
        buyInstallmentText = (TextView) findViewById(R.id.tvBuyInstallment);
        buyInstallmentLayout = findViewById(R.id.clBuyInstallment);

        findViewById(R.id.tv_add_bascket).setOnClickListener(v -> tv_add_bascket());
        findViewById(R.id.iv_packet).setOnClickListener(v -> iv_packet());
        // initExpandView later calls setOnClickListener on this same view, and a view keeps only
        // its last click listener, so this handler is replaced and Expand is reached only through
        // invokeExpand.
        findViewById(R.id.llbutton_toggle).setOnClickListener(v -> Expand());
        findViewById(R.id.llFaq).setOnClickListener(v -> llFaq());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(v -> clicktvAll_tryconnection());
        findViewById(R.id.iv_back).setOnClickListener(v -> iv_back());
        findViewById(R.id.ll_vote).setOnClickListener(v -> ll_vote());
        findViewById(R.id.ll_comment).setOnClickListener(v -> ll_comment());
        findViewById(R.id.tvBuyInstallment).setOnClickListener(v -> buyInstallment());
        findViewById(R.id.ll_fav).setOnClickListener(v -> ll_fav());
        findViewById(R.id.llExist).setOnClickListener(v -> sw_exist());
    }

    // Slider touch entry point used by TouchDispatchListener.
    public static boolean handleTouch(Act_ShopProductSingle act, List items, View v, MotionEvent event) {
        // Forwards to the private slider touch handler so code outside the class can share the
        // pause and resume logic.
        return act.onSliderTouch(items, v, event);
    }

    // Click entry points used by SingleProductClickListener.
    public static void invokeAddBasket(Act_ShopProductSingle act, View v) {
        // Each invoke method runs the matching handler on the given instance; none of the handlers
        // reached this way reads the View argument.
        act.tv_add_bascket();
    }

    public static void invokeLlFav(Act_ShopProductSingle act, View v) {
        act.ll_fav();
    }

    public static void invokeSwExist(Act_ShopProductSingle act, View v) {
        act.sw_exist();
    }

    public static void invokeIvPacket(Act_ShopProductSingle act, View v) {
        act.iv_packet();
    }

    public static void invokeExpand(Act_ShopProductSingle act, View v) {
        act.Expand();
    }

    public static void invokeFaq(Act_ShopProductSingle act, View v) {
        act.llFaq();
    }

    public static void invokeTryConnection(Act_ShopProductSingle act, View v) {
        act.clicktvAll_tryconnection();
    }

    public static void invokeTryConnectionAgain(Act_ShopProductSingle act, View v) {
        // Same effect as invokeTryConnection: both buttons re-run initi.
        act.clicktvAll_tryconnection();
    }

    public static void invokeIvBack(Act_ShopProductSingle act, View v) {
        act.iv_back();
    }

    public static void invokeLlVote(Act_ShopProductSingle act, View v) {
        act.ll_vote();
    }

    public static void invokeComment(Act_ShopProductSingle act, View v) {
        act.ll_comment();
    }

    public static void invokeBuyInstallment(Act_ShopProductSingle act, View v) {
        act.buyInstallment();
    }

    public static void invokeWarrantyClose(Act_ShopProductSingle act, View v) {
        act.dismissWarrantyDialog(v);
    }
    /**
     * The items argument supplies the link that openWarrantyLink opens.
     */
    public static void invokeWarrantyLink(Act_ShopProductSingle act, Obj_Data.WarrantyAccess items, View v) { act.openWarrantyLink(items, v); }

    public static void invokeOpenLogin(Act_ShopProductSingle act, View v) {
        act.openLoginFromDialog(v);
    }

    public static void invokeDialogCancel(Act_ShopProductSingle act, View v) {
        act.cancelLoginDialog(v);
    }

    /**
     * Returns the static reference set in onCreate, or null if no instance has been created yet.
     */
    public static Act_ShopProductSingle getInstance() {
        return act_shopProductSingle;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump's inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_single);
        // Must follow setContentView, because _bindViews looks views up in the inflated layout.
        _bindViews();
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        tv_point=(CustomTextView)findViewById(R.id.tv_point);
        Intent i = getIntent();
        // Key for every product request and extra; if the launching intent lacks the extra it is
        // null and is sent as is.
        product_uuid = i.getStringExtra("product_uuid");
        dbAdapter = new DbAdapter(context);
        number_formater_aln = new Number_Formater_Aln();
        // Clears the refresh flag so the onResume that follows onCreate does not fetch a second
        // time.
        sharedPreference.set_point(false);

        ((Global) getApplication()).getGitHubComponent().inject_ShopProductSingle(this);
        shopProductSinglePresenter = new ShopProductSinglePresenter(apiInterface, this, this);

        initExpandView();

        // Creates the lists and adapters that Response fills, so it has to run before initi starts
        // the request.
        CreateAdapter();

        act_shopProductSingle = this;
        configs = new ArrayList<>();
        // configs is created on the line above because setConfig clears and refills it.
        setConfig();

        initi();
    }

    /**
     * Sets a 1000 ms overshoot animation on the description and installs the expand and collapse
     * toggle; any exception is printed and the toggle may then be left unset.
     */
    public void initExpandView() {
        try {
            descRichText.setAnimationDuration(1000L);
            descRichText.setInterpolator(new OvershootInterpolator());
            descRichText.setExpandInterpolator(new OvershootInterpolator());
            descRichText.setCollapseInterpolator(new OvershootInterpolator());
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    descRichText.toggle();
                    moreDescText.setText(descRichText.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
                }
            });
            // replaces the listener above
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the description state and keeps the label and arrow icon in step:
                    // collapsed shows the "more" text with a down arrow, expanded shows the
                    // "close" text with an up arrow.
                    if (descRichText.isExpanded()) {
                        descRichText.collapse();
                        moreDescText.setText(R.string.loadmoretext);
                        moreDescText.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        descRichText.expand();
                        moreDescText.setText(R.string.cloaseloadmoretext);
                        moreDescText.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the slider to half of Global.getSizeScreen (1920 gives 960), attaches the pager,
     * indicator and touch handling, then starts auto-sliding with the first step after
     * ANIM_VIEWPAGER_DELAY.
     */
    private void initSlider(final List<Obj_Slider> list_slider) {
        try {
            ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
            params.height = Global.getSizeScreen(context) / 2;
            sliderLayout.setLayoutParams(params);

            ImageSlideAdapter adapter = new ImageSlideAdapter(context, list_slider);
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            sliderPager.setOnPageChangeListener(new PageChangeListener());

            // Pauses auto-sliding while the user drags and resumes it after they lift a finger,
            // using the same list size.
            sliderPager.setOnTouchListener((v, event) -> onSliderTouch(list_slider, v, event));

            sliderPager.setAdapter(new ImageSlideAdapter_round(context, list_slider, ""));

            sliderIndicator.setViewPager(sliderPager);

            // Builds a fresh handler and step runnable for this page count; the pending step of
            // any earlier chain is cancelled first.
            runnable(list_slider.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Expand button click event
    public void Expand() {

        // Opens the basket list for a logged-in user and shows the login dialog otherwise.
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(context, Act_List_Buy_Packet.class));
        } else {
            showdialogin();
        }

    }

    /**
     * Starts an installment purchase of the currently shown product, which needs the product from
     * the last Response.
     */
    public void buyInstallment() {
        if (sharedPreference.isLoggedIn()) {
            checkListBuyInstallment(responce);
        } else {
            showdialogin();
        }
    }

    /**
     * Wraps the product as a one-item list with count 1 and the current attribute choices,
     * serializes it, and asks the server to check it. For choices a1 and b2 the payload is
     * [{"shopProduct_uuid":product uuid,"attributes_uuid":["a1","b2"],"count":1}].
     */
    public void checkListBuyInstallment(Obj_Data data) {
        //list item basket
        List<Obj_BascketList_Offline> listBuyInstallment = new ArrayList<>();
        Obj_BascketList_Offline buyInstallmentData = setDataForAddToBascket(data);
        listBuyInstallment.add(buyInstallmentData);

        // Kept in a field because Get_CheckPacket_Response sends this exact payload on to the next
        // screen.
        attrData = makeJsonArrayCheck(listBuyInstallment);

        // With no network it shows the no-wifi layout and sends nothing.
        if (Global.NetworkConnection())
            shopProductSinglePresenter.Check_Packet_List(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    attrData.toString(), 0);
        else
            noWifiLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Does not read the check result; each successful check opens the info screen with the stored
     * payload and the installment flag set to true.
     */
    @Override
    public void Get_CheckPacket_Response(Ser_Check_BascketList data) {
        Intent intent = new Intent(context, Act_CompeleteInfo.class);
        intent.putExtra("packetList_data", attrData.toString());
        intent.putExtra("is_installment_buy", true);
        startActivity(intent);
    }

    /**
     * Handles an attribute option click, where id is the index of the attribute group and pos the
     * index of the option in it. The option is added to jsonArray, and any entry with the same
     * option title is removed first, so choosing a title that is already stored replaces that
     * entry.
     */
    @Override
    public void OnclickListener(int pos, int id) {//select attribute

        try {
            JSONObject object = new JSONObject();
            try {
                object.put("attribute_uuid", attributes.get(id).getData().get(pos).getUuid());
                object.put("title", attributes.get(id).getData().get(pos).getTitle());
                object.put("description", attributes.get(id).getData().get(pos).getDescription());

                boolean contant = false;

                // For each stored entry, a matching attribute_uuid marks the option as present,
                // and a matching title removes the entry and clears that mark again. So
                // re-clicking a stored option removes it and appends it once more at the end.
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (object.getString("attribute_uuid").equals(jsonArray.getJSONObject(i).getString("attribute_uuid"))) {
                        contant = true;
                    }
                    if (object.getString("title").equals(jsonArray.getJSONObject(i).getString("title"))) {
                        jsonArray.remove(i);
                        contant = false;
                    }
                }
                if (!contant) {
                    jsonArray.put(object);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Rebuilds the basket item so its attributes string matches the new selection.
            data = setDataForAddToBascket(responce);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to raise a stock alert for this product. Response makes existLayout
     * clickable only when the stock count is 0, so the layout reaches this only for out-of-stock
     * products.
     */
    public void sw_exist() {//alarm for not exist  item
        try {
            if (sharedPreference.isLoggedIn()) {
                if (Global.NetworkConnection())
                    shopProductSinglePresenter.set_alert(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            product_uuid, 0);
                else Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {

                showdialogin();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the vote screen with the product uuid and the rate from the last Response.
     */
    public void ll_vote() {//vote layout
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(context, Dialog_vote_product.class);
            intent.putExtra("product_uuid", product_uuid);
            intent.putExtra("point", point);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    public void ll_comment() {  //comment layout
        if (sharedPreference.isLoggedIn()) {

            Intent intent = new Intent(context, Act_CommentProduct.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Sends a favorite request, and SetFavorite updates the button from the bookmark value in the
     * reply. Offline it shows a toast and sends nothing.
     */
    public void ll_fav() {  // set fav for item
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection())
                shopProductSinglePresenter.set_favotite(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        product_uuid, 1, 0);
            else Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            showdialogin();
        }
    }

    public void iv_packet() {  //show list 0f add to basket item

        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(context, Act_List_Buy_Packet.class));
        } else {
            showdialogin();
        }

    }

    //Button add_bascket
    public void tv_add_bascket() {

        // A status_show of 1 shows the warranty dialog and marks the add as pending. Any other
        // value adds to the basket at once.
        if (warranty_access.getStatus_show() == 1) {
            addToBasketProcess = true;
            showDialogWarranty(warranty_access);
        } else {
            add_bascket();
        }

    }

    public void iv_back() {  //exit from Act_ShopProductSingle
        finish();
    }

    public void llFaq() {
        Intent intent = new Intent(context, Act_FAQ.class);
        intent.putExtra("shopProduct_uuid", product_uuid);
        startActivity(intent);
    }

    public void clicktvAll_tryconnection() {//try get data again
        initi();
    }

    /**
     * Replaces the slider's timer. Removing the old runnable from the old handler first stops the
     * earlier chain, so the chains do not stack.
     */
    public void runnable(final int size) {

        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = new Runnable() {
            @Override
            public void run() {
                tickSlider(size);
            }
        };

    }

    /**
     * Advances the slider one page and schedules itself again; on the last page it wraps to the
     * first. With size 3 the pages go 0, 1, 2, 0.
     */
    private void tickSlider(int size) {
        if (!stopSliding) {
            if (sliderPager.getCurrentItem() == size - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Stops the parent from intercepting the gesture so horizontal swipes stay with the pager. A
     * move stops auto-sliding, a lift restarts it after the longer delay, and the method returns
     * false so the pager still handles the event.
     */
    private boolean onSliderTouch(List slide_list, View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // An empty or null list gives nothing to slide, so auto-sliding is not restarted.
                if (slide_list != null && slide_list.size() != 0) {
                    stopSliding = false;
                    runnable(slide_list.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        return false;
    }

    private void dismissWarrantyDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Closes the dialog and opens the warranty page in a web screen. The user uuid is appended
     * with "&", so a link ending in ?id=5 becomes ?id=5&uuid=<user uuid>; the web screen is told
     * not to show its back dialog.
     */
    private void openWarrantyLink(Obj_Data.WarrantyAccess items, View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, WebActivitySelectFile.class);
        intent.putExtra("url_chat", items.getLink() + "&uuid=" + sharedPreference.get_uuid());
        intent.putExtra("show_back_dialog", false);
        startActivity(intent);
    }

    //connection to internet check and send server to get data
    public void initi() {
        try {
            if (Global.NetworkConnection()) {
                setDataSlider();
                shopProductSinglePresenter.get_Shop_Product_single(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        product_uuid, 0);
            } else
                noWifiLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives listSlider a new empty list before each fetch; Response then sets it from the server
     * data.
     */
    public void setDataSlider() {
        listSlider = new ArrayList<>();
    }


    //add bascket
    public void add_bascket() {
        // A new random item uuid on each call gives every inserted row its own id.
        data.setItem_uuid(UUID.randomUUID().toString());
        if (sharedPreference.isLoggedIn()) {

            boolean contant = false;
            basketList = new ArrayList<>();
            // The database stays open from here until close below, covering both the read and any
            // update or insert.
            dbAdapter.open();
            basketList.addAll(dbAdapter.SELECT_ITEM_BASCKETLIST());

            if (basketList.size() > 0) {
                for (int i = 0; i < basketList.size(); i++) {
                    if (basketList.get(i).getUuid().equals(data.getUuid())) {

                        JSONArray jsonArraySelect = null;
                        try {
                            JSONArray jsonArray1 = new JSONArray(data.getAttributes());
                            jsonArraySelect = new JSONArray(basketList.get(i).getAttributes());
                            // Both attribute lists empty means the same plain product, so the
                            // stored row's count goes up by 1.
                            if (jsonArray1.length() == 0 && jsonArraySelect.length() == 0) {
                                dbAdapter.UPDATE_BascketList(basketList.get(i).getItem_uuid(),
                                        basketList.get(i).getCount() + 1);
                                contant = true;
                            } else if (jsonArray1.length() != jsonArraySelect.length()) {
                                dbAdapter.INSERT_To_BascketList(data);
                                // already inserted here
                                contant = true;
                            } else {

                                // For equal lengths, the match holds only if every stored
                                // attribute_uuid also appears in the new selection. Stored [A,B]
                                // against new [A,B] adds 1 to the count; stored [A,B] against new
                                // [A,C] fails on B and moves on to the next row.
                                boolean selectjson = true;
                                for (int j = 0; j < jsonArraySelect.length(); j++) {
                                    boolean attru_uuid = false;
                                    for (int k = 0; k < jsonArray1.length(); k++) {
                                        if (jsonArraySelect.getJSONObject(j).getString("attribute_uuid").equals(
                                                jsonArray1.getJSONObject(k).getString("attribute_uuid"))) {
                                            attru_uuid = true;
                                            break;
                                        }
                                    }
                                    if (!attru_uuid) {
                                        selectjson = false;
                                    }

                                }
                                if (selectjson) {
                                    dbAdapter.UPDATE_BascketList(basketList.get(i).getItem_uuid(),
                                            basketList.get(i).getCount() + 1);
                                    contant = true;
                                } else {
                                    // other attributes selected, look at the next basket item
                                    continue;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after a same-product row has been updated or inserted against,
                        // or after a parse error, so no later row is examined.
                        break;
                    } else {
                        // A row with a different product uuid leaves the item marked as not
                        // stored, so if the loop ends this way it is inserted below.
                        contant = false;
                    }
                }


            }
            // Inserts when no row was updated, including when the list is empty or every
            // same-product row had other attributes.
            if (!contant)
                dbAdapter.INSERT_To_BascketList(data);


            dbAdapter.close();
            // Shows a toast and opens the basket list whether a row was updated or inserted.
            Toast.makeText(context, "محصول با موفقیت به سبد خرید اضافه شد", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(context, Act_List_Buy_Packet.class));
        } else {
            showdialogin();
        }
    }

    /**
     * OK handler of the login dialog: dismisses it and opens the login screen.
     */
    private void openLoginFromDialog(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(context, Act_Login.class));
    }

    /**
     * Cancel handler of the login dialog; it only dismisses it.
     */
    private void cancelLoginDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    //setdata for add to basket
    private Obj_BascketList_Offline setDataForAddToBascket(Obj_Data item) {
        Obj_BascketList_Offline data = new Obj_BascketList_Offline();
        try {
            data.setApi_token(sharedPreference.get_api_token());
            data.setUser_uuid(sharedPreference.get_uuid());
            data.setTitle(item.getTitle());
            data.setDescription(item.getDescription());
            data.setCount(1);
            data.setImage_path(item.getImagePath());
            data.setPrice(item.getDiscount_percent() == 0 ? item.getPrice() : item.getDiscount_price());
            data.setUuid(item.getUuid());
            data.setAttributes(jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Turns basket rows into the check payload, keeping only the attribute uuids of each row. A
     * row whose fields fail to parse or serialize is left out of the result.
     */
    private JSONArray makeJsonArrayCheck(List<Obj_BascketList_Offline> list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("shopProduct_uuid", list.get(i).getUuid());

                List<String> attrList = new ArrayList<>();
                JSONArray attrJsonArray = new JSONArray(list.get(i).getAttributes());
                for (int j = 0; j < attrJsonArray.length(); j++) {
                    attrList.add(attrJsonArray.getJSONObject(j).getString("attribute_uuid"));
                }
                jsonObject.put("attributes_uuid", new JSONArray(attrList));
                jsonObject.put("count", list.get(i).getCount());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Shows only the loading layout while the product request runs.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Single_Shop_Product_Single body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    //get data after call server
    @Override
    public void Response(final Ser_Single_Shop_Product_Single body) {

        try {
            warranty_access = body.getData().getWarranty_access();

            // Finishes an add that the warranty dialog held back. It runs before data is rebuilt
            // further down, so it stores the item built after the previous reply with the user's
            // current attribute choices.
            if (addToBasketProcess && warranty_access.getStatus_show() == 0) {
                addToBasketProcess = false;
                add_bascket();
            }
            listSlider = body.getData().getSlider();
            responce = body.getData();
            // Clears the refresh flag that onResume checks, so this reply does not cause another
            // fetch.
            sharedPreference.set_point(false);
            // A bookmark of 1 gives the favorite button the red, primary-colored look, and any
            // other value the gray look.
            if (body.getData().getBookmark() == 1) {
                favText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_red_14dp, 0);
                favText.setTextColor(getResources().getColor(R.color.colorPrimary));
                favLayout.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);

            } else {
                favText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_gray_14dp, 0);
                favText.setTextColor(getResources().getColor(R.color.gray_858585));
                favLayout.setBackgroundResource(R.drawable.border_shadow_radius);
            }

            // An installment_status of 1 shows the installment button and switches the
            // add-to-basket label to its cash-purchase text.
            if (responce.getInstallment_status() == 1) {
                buyInstallmentLayout.setVisibility(View.VISIBLE);
                addBasketText.setText("افزودن به سبد(خرید نقدی)");
            } else {
                buyInstallmentLayout.setVisibility(View.GONE);
                addBasketText.setText("افزودن به سبد خرید");
            }

            // An empty slider list hides the slider area; otherwise the slider is built and starts
            // auto-sliding.
            if (listSlider.size() == 0)
                sliderLayout.setVisibility(View.GONE);
            else
                initSlider(listSlider);

            tv_point.setText("" + body.getData().getRate());
            point = body.getData().getRate();
            nameText.setText(body.getData().getTitle());
            parentText.setText(body.getData().getParent());

            // An empty description hides the whole description block.
            if (body.getData().getDescription().equals(""))
                descLayout.setVisibility(View.GONE);
            else {

                //description
                descRichText.setRichText("" + body.getData().getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int clickedPosition) {
                        ArrayList<String> arrayList = new ArrayList<String>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            arrayList.add(imageUrls.get(i));
                        }
                        // A URL containing the "ThisIsVideo" marker opens the video player with
                        // the marker removed. Any other URL opens the image viewer with all URLs
                        // and the clicked index.
                        if (imageUrls.get(clickedPosition).contains("ThisIsVideo")) {
                            Intent i = new Intent(context, Act_VideoPlayer.class);
                            i.putExtra("file_name", imageUrls.get(clickedPosition).replace("ThisIsVideo", ""));
                            i.putExtra("type", "online");
                            startActivity(i);
                        } else {
                            Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                            intent.putExtra("img_count", imageUrls.size());
                            intent.putExtra("img_position", clickedPosition);
                            intent.putStringArrayListExtra("img_url", arrayList);
                            startActivity(intent);
                        }

                    }
                });

                //atach richtext for get count of line
                descRichText.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lineCount = descRichText.getLayout().getLineCount();
                            if (lineCount < 5 && lineCount > 0)
                                toggleLayout.setVisibility(View.GONE);
                            else
                                toggleLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            // A count of 0 means out of stock. The stock-alert layout becomes clickable, the price
            // is replaced by a fixed label, the add-to-basket bar is hidden, and the alert look
            // follows isAlert.
            if (body.getData().getCount() == 0) {
                existLayout.setClickable(true);
                priceText.setText("ناموجود");
                priceText.setTextColor(getResources().getColor(R.color.gray_4b4b4b));
                existLayout.setBackgroundResource(R.drawable.border_shadow_radius);

                addBasketLayout.setVisibility(View.GONE);

                if (body.getData().isAlert()) {
                    existText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_red_18dp, 0);
                    existText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    existLayout.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
                } else {
                    existText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_gray_18dp, 0);
                    existText.setTextColor(getResources().getColor(R.color.gray_858585));
                    existLayout.setBackgroundResource(R.drawable.border_shadow_radius);
                }
            } else {
                // In stock: the alert layout is disabled and the add-to-basket bar is shown.
                existLayout.setClickable(false);
                existLayout.setBackgroundResource(R.drawable.border_shadow_radius_disable);

                addBasketLayout.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);
                // A price string of exactly "0" shows a fixed label instead of an amount.
                // Otherwise the discount price, or the price when discount_percent is 0, is
                // money-formatted, has its digits converted by replaceEngToArb, and gets the
                // currency suffix.
                if (body.getData().getPrice().equals("0")) {
                    priceText.setText("رایگان");
                } else {
                    if (body.getData().getDiscount_percent() != 0) {
                        priceText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getDiscount_price())) + " تومان");
                    } else
                        priceText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getPrice())) + " تومان");
                }
            }

            // The list is cleared before the attributes are added.
            attributes.clear();
            attributes.addAll(body.getData().getAttributes());


            // The adapter is handed the refilled list and attached again, so the rows show the
            // attributes of this reply.
            adapter_attributes.setAttributes(attributes);
            attributesRecycler.setAdapter(adapter_attributes);
            if (attributes.size() == 0)
                sizeAndColorLayout.setVisibility(View.GONE);

            // Picks the first option of every attribute group as the default choice. Groups Color
            // [Red, Blue] and Size [S, M] give [Red, S]. data is rebuilt on each pass, so the one
            // kept is built after the last group.
            jsonArray = new JSONArray();
            if (attributes.size() > 0) {
                for (int i = 0; i < attributes.size(); i++) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("attribute_uuid", attributes.get(i).getData().get(0).getUuid());
                        obj.put("title", attributes.get(i).getData().get(0).getTitle());
                        obj.put("description", attributes.get(i).getData().get(0).getDescription());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(obj);
                    data = setDataForAddToBascket(responce);
                }
            } else {
                data = setDataForAddToBascket(responce);
            }

            // Suggestions are filled only while the list is empty, so later re-fetches keep the
            // first list. The recycler is hidden when the server sends none.
            if (list_suggested.size() == 0) {
                list_suggested.addAll(body.getData().getSuggestedList());
                adapter_product_sugested.setData(list_suggested);
                suggestedRecycler.setAdapter(adapter_product_sugested);
                titleOfferText.setVisibility(View.GONE);
                if (list_suggested.size() == 0)
                    suggestedRecycler.setVisibility(View.GONE);
            }
            // Runs after the content is set, so the vote layout is measured with its final height.
            setSize();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckPacketServerFailure(Ser_Check_BascketList body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureCheckPacket(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitCheckPacket() {
        buyInstallmentLoading.setVisibility(View.VISIBLE);
        buyInstallmentText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitCheckPacket() {
        buyInstallmentLoading.setVisibility(View.GONE);
        buyInstallmentText.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetFavorite(Ser_Favorite_Store favorite) {
        try {
            if (favorite.isStatus()) {
                if (favorite.getBookmark() == 1) {
                    favText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_red_14dp, 0);
                    favText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    favLayout.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);
                    Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                    sharedPreference.setfav_product(false);
                } else {
                    favText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fav_product_gray_14dp, 0);
                    favText.setTextColor(getResources().getColor(R.color.gray_858585));
                    favLayout.setBackgroundResource(R.drawable.border_shadow_radius);
                    Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                    sharedPreference.setfav_product(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFav(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitFav() {
        favLoading.setVisibility(View.VISIBLE);
        favText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favText.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetAdd_basket(Ser_Status_Change body) {
        try {
            if (body.isStatus()) {
                startActivity(new Intent(context, Act_List_Buy_Packet.class));
            } else {
                Toast.makeText(context, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServerFailureAdd(Ser_Status_Change body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        addBasketLoading.setVisibility(View.INVISIBLE);
        addBasketText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureAdd(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        addBasketLoading.setVisibility(View.INVISIBLE);
        addBasketText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitAdd() {
        addBasketLoading.setVisibility(View.VISIBLE);
        addBasketText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitAdd() {
        addBasketLoading.setVisibility(View.INVISIBLE);
        addBasketText.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        try {
            sharedPreference.logoutUser();
            Intent intent1 = new Intent(context, Splash.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent1);
            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(context, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String message) {
        sharedPreference.logoutUser();
        Intent intent1 = new Intent(context, Splash.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void SetLogOut() {
        shopProductSinglePresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        this.startActivity(intent);
        finish();
    }

    @Override
    public void onServerFailure_alert(Ser_Status_Change body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        existLoading.setVisibility(View.INVISIBLE);
        existText.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response_alert(Ser_Status_Change body) {
        try {
            if (body.isStatus()) {
                existText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_red_18dp, 0);
                existText.setTextColor(getResources().getColor(R.color.colorPrimary));
                existLayout.setBackgroundResource(R.drawable.border_shadow_radius_colorprimary);

            } else {
                existText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alarm_gray_18dp, 0);
                existText.setTextColor(getResources().getColor(R.color.gray_858585));
                existLayout.setBackgroundResource(R.drawable.border_shadow_radius);
            }
            Toast.makeText(context, "ثبت گردید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure_alert(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        existText.setVisibility(View.VISIBLE);
        existLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_alert() {
        existText.setVisibility(View.INVISIBLE);
        existLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_alert() {
        existText.setVisibility(View.VISIBLE);
        existLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {

            if (sharedPreference.getcount_paket() > 0) {
                countText.setVisibility(View.VISIBLE);
                countText.setText("" + sharedPreference.getcount_paket());
            } else {
                countText.setVisibility(View.GONE);
            }

            if (sharedPreference.get_point()) {
                initi();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (addToBasketProcess)
            initi();
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    /**
     * Creates the attribute and suggestion adapters and their lists, with one vertical column for
     * attributes and one horizontal row for suggestions. Nested scrolling is turned off for both
     * recyclers.
     */
    public void CreateAdapter() {

        adapter_attributes = new Adapter_Attributes(context);
        adapter_attributes.setListener(this);
        adapter_product_sugested = new Adapter_Shop(context, "main");

        GridLayoutManager = new Global.RtlGridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        layoutManager = new Global.RtlGridLayoutManager(this, 1,
                RecyclerView.HORIZONTAL, false);


        attributes = new ArrayList<>();
        list_suggested = new ArrayList<>();

        attributesRecycler.setLayoutManager(GridLayoutManager);
        attributesRecycler.setNestedScrollingEnabled(false);
        suggestedRecycler.setLayoutManager(layoutManager);
        suggestedRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Set on the slider in initSlider; every method is empty, so page changes trigger nothing.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * Loads the app configs and hides the favorite and comment buttons when the entry at index 3
     * (type 4) or index 21 (type 22) has status 0. With fewer entries the exception is caught:
     * under 4 entries neither check runs, and under 22 only the first one does.
     */
    private void setConfig() {
        try {
            configs.clear();
            configs.addAll(Splash.GetConfigs(context));

            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                favLayout.setVisibility(View.GONE);

            if (configs.get(21).getType() == 22 && configs.get(21).getStatus() == 0)
                commentLayout.setVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the next layout pass finishes, makes the vote layout square by setting its width to its
     * height (height 120 px gives width 120 px). The listener removes itself so it runs once per
     * call.
     */
    private void setSize() {
        try {
            voteLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    voteLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = voteLayout.getHeight();
                    ViewGroup.LayoutParams paramsColor = voteLayout.getLayoutParams();
                    paramsColor.width = width;
                    voteLayout.setLayoutParams(paramsColor);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable warranty dialog with a title and an HTML body that ProviderWebView
     * loads into the WebView. The close icon only dismisses it, and the confirm text opens the
     * warranty link.
     */
    private void showDialogWarranty(Obj_Data.WarrantyAccess items) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_first_app);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        TextView observedTv = (CustomTextView) dialog.findViewById(R.id.tv_observed);
        WebView wv = (WebView) dialog.findViewById(R.id.webView);
        LinearLayout loading = (LinearLayout) dialog.findViewById(R.id.llLoading);
        TextView title = (CustomTextView) dialog.findViewById(R.id.tv_title);
        ImageView picCover = (ImageView) dialog.findViewById(R.id.image_cover);
        picCover.setVisibility(View.GONE);
        title.setText(items.getTitle_dialog());
        // Built only for what its constructor does with the WebView and loading view; the object
        // is not kept.
        new ProviderWebView(context, ProviderWebView.TypeUse.Gray_f7f7f7, wv, items.getText_dialog(), loading);

        observedTv.setText("باشه");
        ivClose.setOnClickListener((View v) -> dismissWarrantyDialog(v));
        observedTv.setOnClickListener((View v) -> openWarrantyLink(items, v));

        // With cancel and outside touches disabled, only the two buttons close this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Creates a new login prompt on each call, and stores it in Dialog_CustomeInst so its OK and
     * cancel handlers dismiss the one on screen.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, this::openLoginFromDialog, this::cancelLoginDialog);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


}
