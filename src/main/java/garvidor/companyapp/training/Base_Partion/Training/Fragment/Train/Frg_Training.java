/*
 * Shows one training course. Its data and lesson list are requested through Frg_TrainingPresenter,
 * and Response fills the header, price area, feature buttons, description and a paged list from
 * each Ser_Products_Single. current_paging and mHaveMoreDataToLoad are shared by initi_list, the
 * scroll listener, showWait and Response, which use them to decide whether a reply replaces or
 * extends listinfo. onCreateView must run first, because it binds every view, builds the presenter
 * and starts the first load; set_product_uuid has to be called before it. Most click handlers
 * require a logged-in user, show a login prompt otherwise, and start other screens with
 * product_uuid as an extra.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;
import com.wang.avi.AVLoadingIndicatorView;

import ir.dorravo.analytics.MetrixAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_End_Of_Access;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Dialog_Map;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessNestedOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.UsersResults.Act_UsersResults;

/**
 * Acts as the presenter's view: the presenter calls back into Response, Favorite_Store, the wait
 * and failure methods and the logout methods. The fields keep values from the last response
 * (price, title, coordinates, introduce and accessibility state) that the click handlers read
 * later. The hosting activity is cast to Act_Training_Single in several places, and each such cast
 * sits in a try block, so a different host only loses those calls.
 */
public class Frg_Training extends BaseFragment implements Frg_TrainingView , UnauthorizedView {

    /**
     * Every view field, public here, is assigned once in __init and stays null until then.
     */
    public RecyclerView courseList,tagsRecycler;
    public WebView descWebView;
    public LinearLayout webLoadingLayout;
    public ImageView favIcon,reminderIcon;
    public AVLoadingIndicatorView favLoading ;
    public RelativeLayout favLayout,paymentLayout,loadingLayout,retryLayout,addLayout;
    public TextView noItemText,priceText,displayPriceText,paymentText,expandText,titleText,userAccessCountText,presentText;
    public LinearLayout  descLayout,presentLayout;
    public NestedScrollView nestedScroll;
    public ProgressView loadingButtonProgress;
    public LinearLayout  expandToggle;
    public View userResultView;
    public ProgressBar presentProgress;
    public View middleView, quizsView, quizsAdviceView, supportView,faqView,subscriptionView,homeWorkView,mapView,instalmentPaymentView;
    /**
     * Read only when onCreateView builds the presenter, which happens after the injection call on
     * the application's component.
     */
    public RetrofitApiInterface apiInterface;
    public LinearLayout mainLayout ;
    public RelativeLayout noWifiLayout;
    public RichText addressText;
    public  TextView instalmentMessageText;
    /**
     * Read from the host activity's intent extra "source" in onCreateView and passed to
     * Adapter_Courses and to every get_list_course request; null when the extra is absent.
     */
    private String source;
    private Adapter_Carets adapter_carets;
    private BottomSheetDialog mBottomSheetDialog ;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Courses adapter_courses;
    private List<Obj_Data> listinfo;
    /**
     * Tag items for tagsRecycler; Response appends each response's tags and hands the whole list
     * to a new Adapter_Carets.
     */
    private List<Obj_Carets> carets = new ArrayList<>();
    /**
     * Created empty in onCreateView and filled by setConfig from Splash.GetConfigs.
     */
    private List<Obj_Configs> configs;
    private List<Obj_Slider> listSlider;
    private Frg_TrainingPresenter frg_trainingPresenter;
    private ClsSharedPreference sharedPreference;
    /**
     * The host activity, captured in onCreateView and used as the Context for intents, toasts,
     * dialogs and layout managers.
     */
    private FragmentActivity continst;
    /**
     * lineCount holds the description WebView's measured height in pixels. current_paging is the
     * page last requested and is reset to 1 by initi_list. isFav is the server's bookmark value,
     * where 1 shows the red icon. Introduce_status and introduce_count steer tv_add, and
     * installment_status toggles the instalment button.
     */
    private int lineCount = 0, current_paging = 1, isFav,continuous, comment_able,introduce_count,Introduce_status,installment_status;
    /**
     * check is true while the description is expanded. mHaveMoreDataToLoad is true when the last
     * page held exactly perPage items; Response reads it before updating it, so during a Response
     * it still describes the previous page.
     */
    private boolean mHaveMoreDataToLoad = false, check = false,isSubscription = false;
    private Ser_Products_Single ser_products_single;
    /**
     * Created in onCreateView; Response sets its title according to the price code.
     */
    private ForumViewPagerModel forumViewPagerModel;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * price keeps the server's string. Response switches on the codes "0", "-4", "-2" and "-1",
     * and formats any other value as an amount. price stays null until the first Response, and lat
     * and longData stay null while no response has carried a latitude.
     */
    private String product_uuid, price, title, lat, longData;
    /**
     * Holds the warranty dialog built for a first-page response.
     */
    private Dialog dialog;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Starts at 0, which makes tv_payment show messageAccessibility and stop. Response replaces
     * both values after it has assigned price, so a non-zero value means price is already set.
     */
    private int statusAccessibility=0;
    private String messageAccessibility="";
    /**
     * Set false when Response starts the forced educational video; onResume finishes the host
     * activity while it is false, and onMessageEvent sets it back to true.
     */
    private boolean isSeenEducationalVideo=true;

    /**
     * Binds every view field and attaches click listeners. Each listener forwards to the public
     * method for the same action, which the static handlers at the end of the class also call. It
     * must run before anything touches the fields.
     */
    private void __init(View v) {
        favLayout = v.findViewById(R.id.rl_fav);
        courseList = v.findViewById(R.id.rvList);
        favIcon = v.findViewById(R.id.iv_fav);
        reminderIcon = v.findViewById(R.id.iv_reminder);
        favLoading = v.findViewById(R.id.pb_fav);
        priceText = v.findViewById(R.id.tv_price);
        displayPriceText = v.findViewById(R.id.tv_display_price);
        paymentLayout = v.findViewById(R.id.rl_payment);
        addLayout = v.findViewById(R.id.rl_add);
        userAccessCountText = v.findViewById(R.id.tv_user_access_count);
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        mainLayout = v.findViewById(R.id.llMain);
        loadingLayout = v.findViewById(R.id.rlLoading);
        noItemText = v.findViewById(R.id.tvNoitem);
        loadingButtonProgress = v.findViewById(R.id.pv_loadingbt);
        retryLayout = v.findViewById(R.id.rlRetry);
        expandText = v.findViewById(R.id.tvexpandview);
        expandToggle = v.findViewById(R.id.llbutton_toggle);
        descLayout = v.findViewById(R.id.ll_desc);
        titleText = v.findViewById(R.id.tv_title);
        paymentText = v.findViewById(R.id.tv_payment);
        tagsRecycler = v.findViewById(R.id.rv_list);
        middleView = v.findViewById(R.id.view_middle);
        descWebView = v.findViewById(R.id.webView);
        webLoadingLayout = v.findViewById(R.id.llLoading);
        userResultView = v.findViewById(R.id.rlUserResult);
        presentLayout = v.findViewById(R.id.ll_present);
        presentText = v.findViewById(R.id.tv_present);
        presentProgress = v.findViewById(R.id.progressbar);
        quizsView = v.findViewById(R.id.rlQuizs);
        quizsAdviceView = v.findViewById(R.id.rlQuizsAdvice);
        supportView = v.findViewById(R.id.llSupport);
        faqView = v.findViewById(R.id.vFaq);
        homeWorkView = v.findViewById(R.id.llHomeWork);
        mapView = v.findViewById(R.id.rlMap);
        addressText = v.findViewById(R.id.tvAddress);
        instalmentPaymentView = v.findViewById(R.id.rl_payment_instalment);
        instalmentMessageText = v.findViewById(R.id.tv_installment_message);
        nestedScroll = v.findViewById(R.id.nested);
        subscriptionView= v.findViewById(R.id.rl_subscription);
        // Listeners are attached through fresh lookups rather than through the fields; a layout
        // without one of these ids makes findViewById return null, and the setOnClickListener call
        // then throws.
        v.findViewById(R.id.tvQuizs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuizs();
            }
        });
        v.findViewById(R.id.tvQuizsAdvice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvQuizsAdvice();
            }
        });
        v.findViewById(R.id.tvFaq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFaq(v);
            }
        });
        v.findViewById(R.id.iv_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_fav();
            }
        });
        v.findViewById(R.id.tv_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_payment();
            }
        });
        v.findViewById(R.id.tv_payment_instalment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_payment_instalment();
            }
        });
        v.findViewById(R.id.tv_subscription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_subscription();
            }
        });
        v.findViewById(R.id.iv_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_reminder();
            }
        });
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicktvAll_tryconnection();
            }
        });
        // Both the no-network button and the retry button reload through initi_list, which
        // restarts from page 1.
        v.findViewById(R.id.tvRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicktvAll_tryconnection();
            }
        });
        v.findViewById(R.id.llSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSupport();
            }
        });
        v.findViewById(R.id.llHomeWork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llHomeWork();
            }
        });
        v.findViewById(R.id.ivMapFull).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMapFull();
            }
        });
        v.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_add();
            }
        });
        v.findViewById(R.id.tv_userResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_userResult();
            }
        });
    }


    /**
     * true lets the WebView wrap its content. false collapses it to a third of
     * Global.getSizeScreen using integer division, so a reported size of 1920 gives 640 pixels and
     * 1000 gives 333.
     */
    private void changeHeight(boolean status){
        ViewGroup.LayoutParams params = descWebView.getLayoutParams();
        params.height = status ? ViewGroup.LayoutParams.WRAP_CONTENT : Global.getSizeScreen(continst) / 3;
        descWebView.setLayoutParams(params);

    }

    @SuppressLint("WrongConstant")
    public void create_adapter() {
        // Builds the list adapter and empty lists without attaching the adapter; Response attaches
        // it when the first page arrives. It has to run before initi_list, because Response writes
        // into listinfo and adapter_courses.
        adapter_courses = new Adapter_Courses(continst, source);
        listinfo = new ArrayList<>();
        listSlider = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is off, so the list scrolls with nestedScroll, whose scroll listener
        // drives paging in initi_list.
        courseList.setHasFixedSize(true);
        courseList.setNestedScrollingEnabled(false);
        courseList.setLayoutManager(mLayoutManager);
    }

    // Toggles the description between its collapsed and expanded height
    public void initExpandView() {
        // check starts false, so the first tap expands: the label and arrow flip to the close
        // state and changeHeight(true) wraps the content. The next tap reverses both.
        expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (check) {
                    check = false;
                    expandText.setText(R.string.loadmoretext);
                    expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                } else {
                    check = true;
                    expandText.setText(R.string.cloaseloadmoretext);
                    expandText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                }
                changeHeight(check);
            }
        });
    }
    // Loads the course list from get_list_course and pages on scroll
    public void initi_list() {
        if (Global.NetworkConnection()) {
            // Resetting the page to 1 and the more-data flag to false makes the next Response
            // clear listinfo and attach the adapter again, so a retry or reload replaces the list
            // instead of appending to it. The two trailing arguments are passed unchanged on every
            // page.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token() ,sharedPreference.get_uuid() ,  product_uuid ,source, current_paging,2,0);
            // NestedScrollView keeps a single scroll listener, so each call to initi_list replaces
            // the previous one rather than stacking them.
            nestedScroll.setOnScrollChangeListener(new EndlessNestedOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // Requests the next page only when the last page was full. With perPage 10, a
                    // first page of 10 items lets reaching the bottom request page 2; a page of 7
                    // sets the flag false and paging stops.
                    if (mHaveMoreDataToLoad) {
                        current_paging = current_paging + 1;
                        frg_trainingPresenter.get_list_course(sharedPreference.get_api_token() ,sharedPreference.get_uuid() ,  product_uuid,source  , current_paging,2,0);
                    }
                }
            });
        } else {
            // Without a network, the host activity is asked to retry and the no-network layout is
            // shown. If the host is not an Act_Training_Single, the cast fails and only the layout
            // change happens.
            try {
                Act_Training_Single s = (Act_Training_Single) getActivity();
                s.try_again();
            }catch (Exception ignored){}
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void clicktvAll_tryconnection() {
        initi_list();
    }

    public  void ivMapFull(){
        // Dialog_Map is started as an activity with the stored coordinates, which are null if no
        // response has supplied a latitude; no login is required.
        Intent dialog = new Intent(Global.context, Dialog_Map.class);
        dialog.putExtra("lat", lat);
        dialog.putExtra("longData", longData);
        startActivity(dialog);
    }

    public void iv_fav(){
        // The new bookmark state comes back through Favorite_Store, which sets the icon from the
        // server's value rather than flipping it here. The trailing arguments are passed as they
        // are.
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                frg_trainingPresenter.set_favotite(sharedPreference.get_api_token() ,sharedPreference.get_uuid() ,  product_uuid, 1,0);
            } else {
                try {
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showdialogin();
        }
    }
    public void iv_reminder(){
        if (sharedPreference.isLoggedIn()) {
            // On API 23 and later, when the app is not exempt from battery optimization, the
            // system exemption request is started first. In either case the reminder list is
            // started straight after it.
            if (Build.VERSION.SDK_INT >= 23) {
                String packageName = continst.getPackageName();
                PowerManager pm = (PowerManager) continst.getSystemService(Context.POWER_SERVICE);
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                }
            }
            Intent intent = new Intent(getContext(), Act_ReminderList.class);
            // The extra key "tarin_uuid" is spelled as it is, and Act_ReminderList has to read the
            // same key.
            intent.putExtra("tarin_uuid",product_uuid);
            intent.putExtra("train_name",title);
            startActivity(intent);
        }
        else {
            showdialogin();
        }
    }
    private void setSeenVideoToServer(){
        // Reports to the server that the forced educational video was watched; onMessageEvent
        // calls it.
        frg_trainingPresenter.setWatchEducational(sharedPreference.get_api_token() ,sharedPreference.get_uuid() ,  product_uuid , 0);
    }
    public void tv_payment(){
        // This check comes before the login check, so until a response arrives every tap only
        // shows the empty starting message. Concatenating "" gives makeText a non-null String even
        // when the message is null.
        if (statusAccessibility==0){
            Toast.makeText(continst, messageAccessibility+"", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sharedPreference.isLoggedIn()) {
            // Price "-4" skips payment and opens the shared-training category page, the same
            // screen tv_subscription opens.
            if(price.equals("-4")){
                Intent intent = new Intent(continst, Act_DynamicCategory.class);
                intent.putExtra("page","SHARED_TRAIN");
                intent.putExtra("type_param","training");
                startActivity(intent);
            }else{
                // The wallet intent is built up front and declared final because the bottom-sheet
                // listener below reuses it.
                final Intent walletIntent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                walletIntent.putExtra("uuid_value", product_uuid);
                walletIntent.putExtra("price", price);
                walletIntent.putExtra("type_param","training");

                // Payment routing: when the Global store flag equals "product", the wallet path is
                // taken at once. Otherwise, if Global.dontShowBottomSheetPay is set,
                // Dialog_Codeoff opens directly. Otherwise a bottom sheet offers both.
                if("product".equals(Global.cafebazaar)){
                    Global.goToWalletPayDialog(continst ,walletIntent);
                    return;
                }

                if(Global.dontShowBottomSheetPay){
                    Intent dialog = new Intent(continst, Dialog_Codeoff.class);
                    dialog.putExtra("uuid_value", product_uuid);
                    dialog.putExtra("price", price);
                    dialog.putExtra("type_param","training");
                    startActivity(dialog);
                    return;
                }


                // Each tap inflates a new sheet and creates a new BottomSheetDialog stored in
                // mBottomSheetDialog. One button goes through Global.goToWalletPayDialog with the
                // wallet intent; the other starts Dialog_Codeoff with the same uuid, price and
                // type extras.
                View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                view.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Global.goToWalletPayDialog(continst ,walletIntent);
                    }
                });

                view.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dialog = new Intent(continst, Dialog_Codeoff.class);
                        dialog.putExtra("uuid_value", product_uuid);
                        dialog.putExtra("price", price);
                        dialog.putExtra("type_param","training");
                        startActivity(dialog);
                    }
                });
                mBottomSheetDialog = new BottomSheetDialog(continst);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.show();
            }
        }
        else {
            showdialogin();
        }
    }
    public void tv_payment_instalment(){
        if (sharedPreference.isLoggedIn()) {
            // The type extra key here is "type_param_dialog_codeoff", unlike the "type_param" key
            // used by the other payment paths.
            Intent intent = new Intent(continst , Act_InstalmentMethodList.class);
            intent.putExtra("product_uuid",product_uuid);
            intent.putExtra("type_param_dialog_codeoff","training");
            startActivity(intent);
        }
        else {
            showdialogin();
        }
    }
    public void tv_subscription(){
        if (sharedPreference.isLoggedIn()) {
                // Opens the same category page as the "-4" price branch of tv_payment.
                Intent intent = new Intent(continst, Act_DynamicCategory.class);
                intent.putExtra("page","SHARED_TRAIN");
                intent.putExtra("type_param","training");
                startActivity(intent);
        }
        else {
            showdialogin();
        }
    }

    // Fills the training page from the server response
    @Override
    public void Response(final Ser_Products_Single ser_products_single) {
        // The whole body sits in one try block. Any exception, for example from a null nested
        // object, stops the remaining updates and is only logged, leaving the views as the earlier
        // steps set them.
        try {
            this.ser_products_single = ser_products_single;
            // The warranty dialog appears only for a first-page response, so loading later pages
            // does not show it again.
            if (ser_products_single.getData().getMeta().getCurrentPage() == 1 && ser_products_single.getData().getInformation().getWarranty_access().getStatus_show() == 1) {
                dialog = new Dialog(continst);
                Global.showDialogWarranty(dialog,continst,sharedPreference.get_uuid(),ser_products_single.getData().getInformation().getWarranty_access());

            }

            if(ser_products_single.getData().getInformation().getAddress()!=null && ser_products_single.getData().getInformation().getAddress().length()>0){
                addressText.setVisibility(View.VISIBLE);
                // The address is shown through RichText after a bold HTML label; a null or empty
                // address hides the line.
                String typeAddress = "<b>آدرس حضوری: </b> ";
                addressText.setRichText(typeAddress+ser_products_single.getData().getInformation().getAddress() , continst);
            }else
                addressText.setVisibility(View.GONE);


            // A non-empty latitude stores both coordinates for ivMapFull; an empty one leaves lat
            // and longData at their earlier values.
            if(ser_products_single.getData().getInformation().getLat().length()>0){
                try{
                    lat = ser_products_single.getData().getInformation().getLat();
                    longData = ser_products_single.getData().getInformation().getLongData();
                    mapView.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            String installmentMessage=ser_products_single.getData().getInformation().getInstallment_message();
            // The instalment message is shown only when it is non-null and non-empty.
            if(installmentMessage!=null && installmentMessage.length()>0){
                instalmentMessageText.setVisibility(View.VISIBLE);
                instalmentMessageText.setText(installmentMessage);
            }


            // Each of the following server flags shows its section when it equals 1 and hides it
            // for any other value. installment_status is also kept in a field.
            installment_status=ser_products_single.getData().getInformation().getInstallment_status();
            if(installment_status==1){
                instalmentPaymentView.setVisibility(View.VISIBLE);
            }else{
                instalmentPaymentView.setVisibility(View.GONE);
            }


            if(ser_products_single.getData().getInformation().getSupport_status()==1){
                supportView.setVisibility(View.VISIBLE);
            }else{
                supportView.setVisibility(View.GONE);
            }

            if (ser_products_single.getData().getInformation().getCommonQuestionStatus() == 1) {
                faqView.setVisibility(View.VISIBLE);
            } else {
                faqView.setVisibility(View.GONE);
            }

            if (ser_products_single.getData().getInformation().getHomework_status() == 1) {
                homeWorkView.setVisibility(View.VISIBLE);
            } else {
                homeWorkView.setVisibility(View.GONE);
            }


            // mHaveMoreDataToLoad still holds the previous page's result here. After initi_list it
            // is false, so page 1 clears the list. When page 2 arrives after a full page 1,
            // current_paging is 2 and the flag is true, so the new items are appended.
            if(current_paging==1 || !mHaveMoreDataToLoad){
                if(!listinfo.isEmpty())
                    listinfo.clear();
            }
            mainLayout.setVisibility(View.VISIBLE);
            // onResume reloads the list only while getBuycourse is true, so clearing both flags
            // here stops repeated reloads on later resumes.
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            // Config flags decide the bookmark, quiz and quiz-advice sections; setConfig may hide
            // the bookmark again afterwards.
            if (ser_products_single.getData().getConfig().getBookmark_able() == 1) {
                favLayout.setVisibility(View.VISIBLE);
            } else {
                favLayout.setVisibility(View.GONE);
            }
            if (ser_products_single.getData().getConfig().getQuiz_able() == 1) {
                quizsView.setVisibility(View.VISIBLE);
            } else {
                quizsView.setVisibility(View.GONE);
            }
            if (ser_products_single.getData().getConfig().getQuiz_advice_able() == 1) {
                quizsAdviceView.setVisibility(View.VISIBLE);
            } else {
                quizsAdviceView.setVisibility(View.GONE);
            }

            // end of access
            if (ser_products_single.getData().getInformation().getEnd_of_access_status() == 1) {
                // Started for every response whose end-of-access status is 1, later pages
                // included, with the server's message and the product uuid.
                Intent dialog = new Intent(continst, Dialog_End_Of_Access.class);
                dialog.putExtra("title", ser_products_single.getData().getInformation().getEnd_of_access_message());
                dialog.putExtra("product_uuid", product_uuid);
                startActivity(dialog);
            }

            // isFav and price are kept for the page-1 icon, the price switch, tv_payment and
            // tv_add.
            isFav = ser_products_single.getData().getInformation().getBookmark();
            price = ser_products_single.getData().getInformation().getPrice();

            // parseInt runs only when the subscription flag is 1, because of the short-circuit &&.
            // The button shows for a positive price or exactly -1: "150000" and "-1" show it,
            // while "0", "-2" and "-4" hide it. A non-integer price throws and ends the update.
            isSubscription = ser_products_single.getData().getInformation().getSubscription() == 1;
            if (isSubscription && (Integer.parseInt(price) > 0 || Integer.parseInt(price) == -1)){
                subscriptionView.setVisibility(View.VISIBLE);
            }else{
                subscriptionView.setVisibility(View.GONE);
            }

            title = ser_products_single.getData().getInformation().getTitle();
            titleText.setText(title);
            // continuous is handed to Adapter_Courses together with the list.
            continuous = ser_products_single.getData().getInformation().getContinuous();

            // These two fields gate tv_payment.
            statusAccessibility=ser_products_single.getData().getInformation().getStatus_accessibility();
            messageAccessibility=ser_products_single.getData().getInformation().getMessage_accessibility();

            int user_access_count = ser_products_single.getData().getInformation().getUserAccessCount();
            // A count of 0 hides the count line; any other count is placed before a fixed
            // sentence.
            if (user_access_count== 0) {
                userAccessCountText.setVisibility(View.GONE);
            } else {
                String tv_userResultsText=  user_access_count + " نفر در این دوره شرکت کرده است";
                userAccessCountText.setText(tv_userResultsText);
            }

            // A remember status of 0 hides the reminder icon; setConfig can also hide it.
            if (ser_products_single.getData().getInformation().getRemember_status() == 0) {
                reminderIcon.setVisibility(View.GONE);
            }

            // Introduce_status and introduce_count are kept for tv_add, and the slider list is
            // handed to the host activity on page 1. An introduce status of 0 hides the add
            // button, which setConfig may also hide.
            Introduce_status=ser_products_single.getData().getInformation().getIntroduce_status();
            introduce_count=ser_products_single.getData().getInformation().getIntroduce_count();
            listSlider=ser_products_single.getData().getInformation().getSlider();


            if(Introduce_status == 0){
                addLayout.setVisibility(View.GONE);
            }else{
                addLayout.setVisibility(View.VISIBLE);
            }

            // Bookmark icon, slider and comments
            if (current_paging == 1) {
                // Work done only for page 1: the bookmark icon, the slider and comment setting
                // passed to the host activity, and the description. This block has its own try, so
                // a failing host cast or a detached fragment does not skip the price, list and tag
                // updates below.
                try {
                    if (isFav==1) {
                        favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                    } else {
                        favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                    }
                    comment_able=ser_products_single.getData().getConfig().getComment_able();
                    Act_Training_Single act_training_single = (Act_Training_Single) getActivity();
                    act_training_single.get_slider_comment(listSlider, comment_able);
                    // description web view
                    if (ser_products_single.getData().getInformation().getDescription().equals("")) {
                        descLayout.setVisibility(View.GONE);
                    } else {
                        // An empty description hides the whole section. Otherwise a
                        // ProviderWebView is constructed with the WebView, the HTML and the
                        // loading layout, and the instance itself is not kept.
                        new ProviderWebView(continst , ProviderWebView.TypeUse.White ,  descWebView ,   ser_products_single.getData().getInformation().getDescription() ,   webLoadingLayout);
                        // The height is read on a pre-draw pass because it is 0 until the WebView
                        // has laid out its content. Once it is non-zero, content shorter than a
                        // third of the screen size keeps its wrapped height and hides the toggle;
                        // taller content is collapsed to that third and the toggle is shown. With
                        // a screen size of 1920 the limit is 640, so a height of 400 stays wrapped
                        // and 900 collapses to 640.
                        descWebView.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        lineCount = descWebView.getMeasuredHeight();
                                        if (lineCount != 0) {
                                            if (lineCount < (Global.getSizeScreen(continst) / 3) && lineCount > 0) {
                                                changeHeight(true);
                                                expandToggle.setVisibility(View.GONE);
                                            } else {
                                                changeHeight(false);
                                                expandToggle.setVisibility(View.VISIBLE);
                                            }

                                            // Removing the listener after the first non-zero
                                            // height keeps later redraws from undoing the user's
                                            // expand or collapse.
                                            descWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        }
                                        // Returning true lets each draw proceed while the
                                        // listener waits for the content to get a height.
                                        return true;
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // The price code picks the labels. "0" shows a fixed label and hides payment; "-4"
            // shows subscription labels, with the payment button in its access style and blue
            // text; "-2" shows the registered label and hides payment; "-1" hides both; any other
            // value is shown as an amount. The forum title is set only for "0", "-2" and amounts.
            switch (price) {
                case "0":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("رایگان");
                    paymentLayout.setVisibility(View.GONE);
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training));
                    break;
                case "-4":
                    priceText.setText("اشتراکی");
                    paymentText.setText("خرید اشتراک");
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentLayout.setBackgroundResource(R.drawable.bg_btn_add_access);
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setTextColor(getResources().getColor(R.color.blue_10a2d1));
                    break;
                case "-2":
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText("ثبت نام شده");
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training));
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-1":
                    priceText.setVisibility(View.GONE);
                    paymentLayout.setVisibility(View.GONE);
                    break;
                default:
                    // The raw price string goes through GetMoneyFormat, then replaceEngToArb, and
                    // a currency word is appended.
                    priceText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(ser_products_single.getData().getInformation().getPrice())) + " تومان");
                    paymentLayout.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    forumViewPagerModel.setTitle(continst.getResources().getString(R.string.training_login));
                    break;

            }

            // An earlier price longer than one character is shown struck through, and a
            // single-character value such as "0" hides it. setPaintFlags replaces all paint flags
            // with the strike-through flag alone.
            if (ser_products_single.getData().getInformation().getEx_price() != null && ser_products_single.getData().getInformation().getEx_price().length() > 1 ) {
                displayPriceText.setVisibility(View.VISIBLE);
                displayPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                displayPriceText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(ser_products_single.getData().getInformation().getEx_price())) + " تومان");
            } else {
                displayPriceText.setVisibility(View.GONE);
            }

            // course list
            listinfo.addAll(ser_products_single.getData().getList());
            // listinfo has just been extended with this page's items, and the adapter receives the
            // whole accumulated list each time, not only the new page.
            adapter_courses.setData(listinfo,continuous);

            if (listinfo.size() == 0) {
                // The empty text follows the accumulated list, so it shows only when no loaded
                // page has returned any items.
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }


            // The flag still holds the previous page's result, so the first page (flag false)
            // attaches the adapter and later pages only notify it. This must come before the flag
            // is updated just below.
            if (!mHaveMoreDataToLoad) {
                courseList.setAdapter(adapter_courses);
            } else {
                adapter_courses.notifyDataSetChanged();
            }
            // A page exactly perPage long means more may follow. With perPage 10 and 20 items,
            // pages 1 and 2 both set the flag true, so page 3 is requested; it returns 0 items,
            // appends nothing and sets the flag false.
            if (ser_products_single.getData().getList().size() == ser_products_single.getData().getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
            // tags
            if(ser_products_single.getData().getInformation().getTags()!=null && ser_products_single.getData().getInformation().getTags().size()>0) {
                middleView.setVisibility(View.VISIBLE);
                tagsRecycler.setVisibility(View.VISIBLE);
                // Tags are appended to carets and shown through a new Adapter_Carets in a
                // horizontal Global.RtlGridLayoutManager with span 1.
                carets.addAll(ser_products_single.getData().getInformation().getTags());
                adapter_carets = new Adapter_Carets(continst, "file");
                tagsRecycler.setHasFixedSize(true);
                tagsRecycler.setNestedScrollingEnabled(true);
                tagsRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
                adapter_carets.setData(carets);
                tagsRecycler.setAdapter(adapter_carets);
            } else {
                middleView.setVisibility(View.GONE);
                tagsRecycler.setVisibility(View.GONE);
            }

            // app configs
            setConfig();

            // progress percent
            if(ser_products_single.getData().getInformation().getPercent() == -1){
                // A percent of -1 hides the progress row. Any other value fills the bar and is
                // shown with the percent sign first, so 45 becomes "%45".
                presentLayout.setVisibility(View.GONE);

            }else{
                presentLayout.setVisibility(View.VISIBLE);
                String percent = "%" +ser_products_single.getData().getInformation().getPercent();
                presentText.setText(percent);
                presentProgress.setProgress(ser_products_single.getData().getInformation().getPercent());
            }

            if(ser_products_single.getData().getInformation().getEducational_video_status() == 1 ){
                // The flag is cleared before the forced video starts, so if the user comes back
                // without the watched event, onResume finishes the host activity. The file URL is
                // the stored file base followed by the file name.
                isSeenEducationalVideo = false;
                Intent dialog = new Intent(continst, Act_VideoPlayer.class);
                String file_name = ser_products_single.getData().getInformation().getEducational_video_file();
                dialog.putExtra("file_name", sharedPreference.get_file_url() + file_name);
                dialog.putExtra("type","online");
                dialog.putExtra("status_show_force_video",1);
                continst.startActivity(dialog);
            }

            Popup popup = ser_products_single.getData().getInformation().getPopup_access();
            // An active popup is serialized with Gson and passed to Dialog_Popup in the "popup"
            // extra.
            if(popup.getIsActive()){
                Intent dialog = new Intent(continst, Dialog_Popup.class);
                dialog.putExtra("popup",new Gson().toJson(popup));
                startActivity(dialog);
            }

            // Metrix Event
            HashMap<String , Object> hashMap = new HashMap<>();
            // Sends an analytics event with the course title and uuid, once for every response,
            // later pages included; the event name is passed as it is.
            hashMap.put("title" , ser_products_single.getData().getInformation().getTitle());
            hashMap.put("uuid" , ser_products_single.getData().getInformation().getUuid());
            MetrixAnalytics.newEvent("zebzt" , hashMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Response calls this after its flag-driven visibility updates, so a disabled app config can
     * hide the add, bookmark, reminder or results section even when the response enabled it. It
     * appends the configs from Splash.GetConfigs and hides one view for each entry whose type
     * matches and whose status is 0. Entries appended on earlier calls are checked again, and
     * because a match only hides a view, the repeats change nothing.
     */
    private void setConfig() {
        configs.addAll(Splash.GetConfigs(continst));
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType()==21 && configs.get(i).getStatus()==0){
                addLayout.setVisibility(View.GONE);
            } else  if (configs.get(i).getType()==4 && configs.get(i).getStatus()==0){
                favLayout.setVisibility(View.GONE);
            }else  if (configs.get(i).getType()==19 && configs.get(i).getStatus()==0){
                reminderIcon.setVisibility(View.GONE);
            }else  if (configs.get(i).getType()==26 && configs.get(i).getStatus()==0){
                userResultView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Only a successful status changes anything; otherwise the call is silent. The shared
     * fav_train flag is set first, and if that throws, the icon is left unchanged. The icon and
     * toast then follow the server's bookmark value: 1 shows the red icon and an added message,
     * and anything else shows the gray icon and a removed message.
     */
    @Override
    public void Favorite_Store(Ser_Favorite_Store obj_store) {
        try {
            if (obj_store.isStatus()) {
                try {
                    sharedPreference.setfav_train(true);
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
                try{

                    if (obj_store.getBookmark() == 1) {
                        favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                        Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                    } else {
                        favIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                        Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ignored){}

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Whether the server logout succeeds or fails, the three logout callbacks do the same thing:
     * clear the local session and restart Splash with NEW_TASK and CLEAR_TASK, which removes the
     * activities already in the task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        try{
            sharedPreference.logoutUser();
            Intent i = new Intent(continst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(i);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the bookmark area does not shift while
     * the spinner shows.
     */
    @Override
    public void showWaitFav() {
        favLoading.setVisibility(View.VISIBLE);
        favIcon.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favIcon.setVisibility(View.VISIBLE);
    }

    // Shows the full-page loading on the first page, the button loading on later pages
    @Override
    public void showWait() {
        // current_paging has already been set by initi_list, or incremented by onLoadMore, before
        // the request is made, so here it separates the first load from a later page.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingButtonProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    // hide loading and show main layout
    @Override
    public void removeWait() {
         // The host activity removes its own loading state first. A failed cast is logged, and the
         // fragment's own layouts are still updated.
         try{
             Act_Training_Single s = (Act_Training_Single) getActivity();
             s.remove_wait();
         }
         catch (Exception e){
             e.printStackTrace();
         }
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        // Bookmark failures only show a toast, and the icon keeps its previous state.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store obj_store) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A failed load of any page asks the host to retry and shows the retry layout. That
        // layout's button reloads from page 1 through initi_list, not the page that failed.
        try {
            Act_Training_Single s = (Act_Training_Single) getActivity();
            s.try_again();
        }catch (Exception e){
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        try {
            Act_Training_Single s = (Act_Training_Single) getActivity();
            s.try_again();
        }catch (Exception e){
            e.printStackTrace();
        }
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    private void showdialogin() {
        // Each call builds a new Dialog_Custom and stores it in Dialog_CustomeInst, so the
        // listeners and the static login-dialog handlers can dismiss it. Confirming also opens
        // Act_Login.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                startActivity(new Intent(continst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Must be called before onCreateView, because onCreateView starts the first list request with
     * product_uuid.
     */
    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_train, container, false);

        // __init runs first because everything after it uses the bound views. source is read
        // before create_adapter because the adapter takes it, and create_adapter comes before
        // sendWatchTime so the first response has listinfo and adapter_courses to fill.
        __init(v);
        continst = getActivity();
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        forumViewPagerModel = new ForumViewPagerModel();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info(Frg_Training.this);
        // The presenter is built after the injection call, from apiInterface, the activity and
        // this fragment in both view positions.
        frg_trainingPresenter = new Frg_TrainingPresenter(apiInterface, this, getActivity(),this);
        source = continst.getIntent().getStringExtra("source");
        initExpandView();
        create_adapter();
        sendWatchTime();
        return v;
    }

    private void sendWatchTime() {
        // Only starts the first list load through initi_list.
        initi_list();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A forced video was started but the watched event never arrived, so the host activity is
        // closed.
        if(!isSeenEducationalVideo)
            continst.finish();

        // While getBuycourse is true, a non-empty list is cleared and reloaded from page 1; an
        // empty list skips the reload. Response clears the flag again.
        if (sharedPreference.getBuycourse()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_courses.clear();
                adapter_courses.notifyDataSetChanged();
                initi_list();
            }
        }
    }


    @Override
    public void onFailure_logout(String appErrorMessage) {
            // Same local logout as Responce_logout, run when the logout request itself fails.
            sharedPreference.logoutUser();
            Intent i = new Intent(continst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(i);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj_store) {
        // Same local logout, run when the server rejects the logout.
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        try {
            // The server logout is sent, and then the local session is cleared and Splash is
            // started without waiting for the result. NEW_TASK with CLEAR_TASK empties the task,
            // and the current activity is finished as well.
            frg_trainingPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr() , 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(getActivity(), Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logout shows no loading state, so both wait callbacks are empty.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {}

    // Opens the quiz library
    public void tvQuizs() {
        // AppQuiz is initialised with the host activity before Option.start opens the quiz flow;
        // requireActivity throws if the fragment is detached. The final argument 1 is what
        // separates this entry point from tvQuizsAdvice.
        if (sharedPreference.isLoggedIn()) {
            new AppQuiz().init(requireActivity());
            Option.start(continst, sharedPreference.getApiUrl() , sharedPreference.get_api_token() ,sharedPreference.get_uuid() ,  product_uuid, sharedPreference.getUserStudyFieldKey(), 1);
        } else {
            showdialogin();
        }
    }

    public void tvQuizsAdvice() {
        if (sharedPreference.isLoggedIn()) {
            new AppQuiz().init(requireActivity());
            // Same flow as tvQuizs, with 2 as the final argument.
            Option.start(continst,  sharedPreference.getApiUrl() , sharedPreference.get_api_token() , sharedPreference.get_uuid() ,  product_uuid, sharedPreference.getUserStudyFieldKey(), 2);
        } else {
            showdialogin();
        }
    }

    public void tvFaq(View view) {
        // The FAQ screen opens without a login check, through Global.context.
        Intent intent = new Intent(Global.context, Act_FAQ.class);
        intent.putExtra("product_uuid",product_uuid);
        startActivity(intent);
    }

    public void llSupport() {
        // Support opens only for a logged-in user, with product_uuid as the only extra.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(Global.context, Act_Support.class);
            intent.putExtra("product_uuid",product_uuid);
            startActivity(intent);
        }
        else {
            showdialogin();
        }
    }

    public void llHomeWork() {
        // Homework follows the same login gate and extra as support.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(Global.context, Act_HomeWork.class);
            intent.putExtra("product_uuid",product_uuid);
            startActivity(intent);
        }
        else {
            showdialogin();
        }
    }

    // Gives another person access to the course
    public void tv_add() {
        try {
            // With Introduce_status 1, the introduce list opens. Otherwise a toast explains why it
            // does not; without braces, the first else pairs with the introduce_count test and the
            // second with the price test. So price "-2" with a count of 0 gets one message, "-2"
            // with another count or "0" or "-1" gets a second, and any other price gets a third.
            // Before any response, price is null, so equals throws and the catch only logs.
            if (sharedPreference.isLoggedIn()) {
               if(Introduce_status==1){
                   Intent dialog = new Intent(continst, Act_Introduce_List.class);
                   dialog.putExtra("product_uuid",product_uuid);
                   continst.startActivity(dialog);
               }else{
                   if(price.equals("-2") || price.equals("0") || price.equals("-1"))
                       if(introduce_count==0 && price.equals("-2")){
                           Toast.makeText(continst,"این دوره اشتراکی نمی باشد",Toast.LENGTH_SHORT).show();
                       }
                       else
                           Toast.makeText(continst,"نمی توانید به شخص دیگری دسترسی دهید",Toast.LENGTH_SHORT).show();
                   else
                       Toast.makeText(continst,"\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f",Toast.LENGTH_SHORT).show();
               }
            } else {
                showdialogin();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void tv_userResult() {
        try {
            if (sharedPreference.isLoggedIn()) {
                // Opens the users' results screen for this product, started through the host
                // activity.
                Intent intent = new Intent(continst, Act_UsersResults.class);
                intent.putExtra("product_uuid",product_uuid);
                continst.startActivity(intent);
            }else {
                showdialogin();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object){
        // Runs on the main thread for EventBus events. Only an EventModel of type
        // type_visited_video_online matters: it marks the forced video as watched, which stops
        // onResume from closing the activity, and then reports this to the server.
        if(object instanceof EventModel){
            if(((EventModel) object).getType()==EventModel.TYPE_MODEL.type_visited_video_online){
                isSeenEducationalVideo = true;
                setSeenVideoToServer();
            }
        }
    }

    // Handlers reached through ViewIndexDispatcher, by index.
    public static void onQuizsClick(Frg_Training f, View v) {
        // Each static handler takes the fragment and the clicked view and calls the matching
        // instance action, so it behaves exactly like the listener set in __init.
        f.tvQuizs();
    }

    public static void onSupportClick(Frg_Training f, View v) {
        f.llSupport();
    }

    public static void onHomeWorkClick(Frg_Training f, View v) {
        f.llHomeWork();
    }

    public static void onMapFullClick(Frg_Training f, View v) {
        f.ivMapFull();
    }

    public static void onAddClick(Frg_Training f, View v) {
        f.tv_add();
    }

    public static void onUserResultClick(Frg_Training f, View v) {
        f.tv_userResult();
    }

    public static void onQuizsAdviceClick(Frg_Training f, View v) {
        f.tvQuizsAdvice();
    }

    public static void onFaqClick(Frg_Training f, View v) {
        f.tvFaq(v);
    }

    /**
     * Forwards to iv_fav, the bookmark action.
     */
    public static void onViewClick(Frg_Training f, View v) {
        f.iv_fav();
    }

    public static void onPaymentClick(Frg_Training f, View v) {
        f.tv_payment();
    }

    public static void onPaymentInstalmentClick(Frg_Training f, View v) {
        f.tv_payment_instalment();
    }

    public static void onSubscriptionClick(Frg_Training f, View v) {
        f.tv_subscription();
    }

    public static void onReminderClick(Frg_Training f, View v) {
        f.iv_reminder();
    }

    public static void onTryConnectionClick(Frg_Training f, View v) {
        f.clicktvAll_tryconnection();
    }

    /**
     * Both retry handlers reload from page 1.
     */
    public static void onRetryClick(Frg_Training f, View v) {
        f.clicktvAll_tryconnection();
    }

    /**
     * These two handlers mirror the listeners built in showdialogin and rely on it having run,
     * since Dialog_CustomeInst is null until then. As static members of the class they reach the
     * private fields directly.
     */
    public static void onLoginDialogConfirm(Frg_Training f, View v) {
        f.Dialog_CustomeInst.dismiss();
        f.startActivity(new Intent(f.continst, Act_Login.class));
    }

    public static void onLoginDialogCancel(Frg_Training f, View v) {
        f.Dialog_CustomeInst.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released while the fragment's views still exist; onCreateView builds a
        // new one if the view is recreated.
        frg_trainingPresenter.onDestroy();
        super.onDestroyView();
    }
}
