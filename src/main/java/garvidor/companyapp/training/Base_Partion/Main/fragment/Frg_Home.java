/*
 * Builds the home screen as a fragment that reorders its section layouts from server sort configs
 * and fires one request per enabled section through HomeMainPresenter. Each section is then filled
 * from its matching Responce_* callback. Placeholder adapters from Datafake fill the sections
 * until the response handlers attach the real adapters built in create_adapter. The requested
 * list, counter and totalItems hold the shared progress state: initi adds keys, success callbacks
 * remove them, and every success or failure callback bumps counter. allItemsDone and changeCounter
 * use that state to choose between the loading bar, the retry bar or neither. Static click*
 * helpers route listener events into private handlers, which mostly send logged-out users to a
 * login prompt.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.dorravo.analytics.MetrixAnalytics;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PopupBannerUtils;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PopupBannerUtilsSmall;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PopupUtils;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_All_Shared_Trains;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.StoryPlayerActivity;
import garvidor.companyapp.training.Base_Partion.Story.ObjCategoryStory;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The fragment is both the HomeMainView and the UnauthorizedView handed to HomeMainPresenter, so
 * the presenter's wait, success, failure, logout and block callbacks all arrive on this instance.
 * It shares the progress fields and the adapters between those callbacks.
 */
public class Frg_Home extends BaseFragment implements HomeMainView, UnauthorizedView {
    /**
     * newInstance stores its argument under this key. No method in this class reads the argument
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * The span count passed to both dashboard button grids. isHorizentalView returns false for
     * every position, so each button takes one span and the grids lay out three buttons per row.
     */
    public static final int SPAN_COUNT_ADAPTER_BTN = 3;
    /**
     * Set to this in onCreateView, so it holds the most recently created home fragment. It stays
     * null until the first onCreateView runs. getInstance returns it.
     */
    public static Frg_Home main;
    public RelativeLayout mainLayout;
    public NestedScrollView mainScrollView;
    public LinearLayout baseLayout;
    public LinearLayout blogContainer;
    public ViewPager topViewPager;
    public CircleIndicator sliderIndicator;
    public LinearLayout channelContainer;
    public RecyclerView trainRecycler;
    public RecyclerView storyRecycler;
    public RecyclerView adsRecycler;
    public ImageView topBannerImage;
    public RelativeLayout offersLayout;
    public ViewPager offersViewPager;
    public View sliderFrame;
    public RecyclerView categoryRecycler;
    public ImageView bottomBannerImage;
    public RelativeLayout teachersLayout;
    public RecyclerView teachersRecycler;
    public RecyclerView shopRecycler;
    public RecyclerView tagsRecycler;
    public RecyclerView blogRecycler;
    public RecyclerView buttonsRecycler;
    public RecyclerView buttons2Recycler;
    public LinearLayout shopContainer;
    public LinearLayout teachersContainer;
    public LinearLayout categoryContainer;
    public LinearLayout specialOfferContainer;
    public LinearLayout trainingContainer;
    public LinearLayout storyContainer;
    public RecyclerView freeFilesList;
    public LinearLayout freeFilesContainer;
    public BtnView trainButton;
    public BtnView quizButton;
    public BtnView dictionaryButton;
    public BtnView downloadsButton;
    public BtnView myTrainButton;
    public BtnView channelButton;
    public BtnView forumButton;
    public View retrySplashLayout;
    public BtnView walletButton;
    public BtnView profileButton;
    public BtnView contactButton;
    public FrameLayout popupContainer;
    public FrameLayout popupContainer2;
    private Dialog_Custom Dialog_CustomeInst;
    private AdapterPager_Slider adapterPager_slider;
    private AdapterPager_Slider adapterPager_slideroff;
    private AdapterPager_Offers adapterPager_offers;
    private Global.RtlGridLayoutManager gLayoutManager;
    private Global.RtlGridLayoutManager mLayoutManager;
    private Adapter_Btn_Main_Daynamic adapter_btn;
    private Adapter_Btn_Main_Daynamic adapter_btn2;
    private List<Obj_Dashboard> list_btn;
    private List<Obj_Dashboard> list_btn2;
    private List<Obj_Carets> list_carets;
    private Adapter_Carets adapter_carets;
    private Adapter_Story adapter_story;
    private Adapter_Blog_Main adapter_blogMain;
    private List<Obj_blog> list_blog;
    private Adapter_Free_Files adapter_free_files;
    private Adapter_Story adapter_story_offline;
    private HomeMainPresenter mainPresenter;
    private Handler handler;
    private Runnable animateViewPager;
    private List<Obj_Slider> listSlider;
    public List<Obj_Configs> configs;
    private List<Obj_Category> list_category;
    private Adapter_Category adapter_category;
    private Adapter_Shop adapter_shop;
    private Adapter_Teachers adapter_teachers;
    private List<Obj_Teacher> list_teachers;
    private Adapter_Teachers adapter_teachers_offline;
    private Adapter_All_Train adapter_all_trainOffline;
    private FragmentActivity continst;
    private List<Obj_Category> list_category_story;
    private List<Obj_Story> list_storyfiles_all;
    private List<Obj_Story> list_storyfiles_final_sort;
    private List<Obj_Story> obj_story_files;
    /**
     * Keys of section requests that are still outstanding. initi adds one key per request it
     * sends. Success handlers drop their key through removeItemOfReq, while failure handlers leave
     * it, so the retry bar re-sends exactly the failed or unanswered sections through retryReq.
     * Every entry must equal one of the *Key constants or retryReq ignores it.
     */
    private List<String> requested = new ArrayList<>();
    /**
     * Starts from Act_List_All_Channel.newPostCount in onCreateView, then the channel count from
     * the home-data response overwrites it.
     */
    private int channelNewItemCount;
    private List<Obj_Data> list_train;
    private List<Obj_Data> list_trainoffline;
    private Adapter_All_Train adapter_train;
    private List<Obj_Slider> list_offers;
    private List<Obj_File_Free> list_free_files;
    private List<Obj_Data> list_shop;
    private List<Obj_Slider> list_Ads;
    private Adapter_Ads adapter_Ads;
    private Adapter_Category adapter_category_offline;
    private Adapter_Shop adapter_shopoffline;
    private Adapter_Blog_Main adapter_blogofflineMain;
    private DbAdapter dbAdapter;
    /**
     * The JSON array text of channel_uuid / updated_at pairs read from the local database in
     * onCreateView, or null when no channel is stored. initi and retryReq send it with every
     * home-data request.
     */
    private String last_update;
    /**
     * Collects one object per stored channel in onCreateView before it is turned into last_update.
     */
    private JSONArray jsonArray_update = new JSONArray();


    private ClsSharedPreference sharedPreference;
    private Snackbar snackbarLoading;

    private PermissionDialog permissionDialog;

    private Snackbar snackbarRetry;

    private ProviderSetPercent providerSetPercent;

    /**
     * onResume sets this after it shows the message popup for the first time, and both taps in
     * showSnackbarNewMessage set it too. Once it is true, onResume never shows the popup again for
     * this fragment instance.
     */
    private boolean snNewMessageClosedByUser;

    /**
     * Has the same value, 1, as storagePermissionRequestCode. The results of getAllPermissions
     * therefore reach the write branch of onRequestPermissionsResult.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;


    private final int PERMISSION_READ_REQUEST_CODE = 3;

    /**
     * The runnable waits 6500 ms between automatic slides. After the user lifts a finger, the
     * first automatic slide waits the longer 10000 ms.
     */
    private final long ANIM_VIEWPAGER_DELAY = 6500;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;


    /**
     * sliderTouch sets this to true on a drag. While it is true, the runnable does not advance the
     * page and does not post itself again, which breaks the chain until ACTION_UP resets it.
     */
    private boolean stopSliding = false;


    /**
     * PageChangeListener writes the index of the selected slider page here.
     */
    private int selectedViewPager = 0;
    /**
     * counter counts the callbacks of the current round, success or failure. totalItems is the
     * number of requests in that round, set by initi and reset by the retry click. For example,
     * initi sends 6 requests, so totalItems is 6, and the sixth callback makes counter equal 6,
     * which ends the round.
     */
    private int counter = 0;
    private int totalItems = 0;
    /**
     * Server time from the home-data response. It stays 0 until that response arrives, and it is
     * handed to the story adapter with every list.
     */
    private long currentTime = 0;
    /**
     * The Android release string of the device, sent with every home-data request.
     */
    private String device_version = Build.VERSION.RELEASE;

    /**
     * retryReq uses these keys as switch case labels. They must stay final and be set from string
     * literals so they remain compile-time constants. The same strings are the entries stored in
     * requested.
     */
    public final String homeDataKey = "getDataHome";
    public final String slidersKey = "getSliders";
    public final String trainsKey = "getTrains";
    public final String bannerKey = "getBanner";
    public final String specialOfferKey = "getSpecialOffer";
    public final String categoriesKey = "getCategories";
    public final String hashtagsKey = "getHashtags";
    public final String teachersKey = "getTeachers";
    public final String storiesKey = "getStories";
    public final String adKey = "getAd";
    public final String shopProductsKey = "getShopProducts";
    public final String blogsKey = "getBlogs";
    public final String freeFilesKey = "getFreeFiles";
    public final String forumTitle = "گپ";
    public final String channelTitle = "کانال\u200cهای\nتلگرامی";

    /**
     * Both are created with the fragment and handed to the two button adapters. quizClick and
     * dictionaryClick call init on them before starting their screens, and onResume calls
     * initStopKoin on both.
     */
    private AppQuiz appQuiz = new AppQuiz();
    private AppDictionary appDictionary = new AppDictionary();
    public final int storagePermissionRequestCode = 1;

    /**
     * inject_frg_home fills this field in onCreateView before the presenter and ProviderSetPercent
     * are built from it. It is null before that point.
     */
    public RetrofitApiInterface apiInterface;


    /**
     * Returns the instance stored in main, or null if no home fragment has created its view yet.
     */
    public static Frg_Home getInstance() {
        return main;
    }


    /**
     * Builds a readable device name. If the model already starts with the manufacturer, it
     * capitalizes the model alone. Otherwise it capitalizes the manufacturer and prepends it. For
     * example, manufacturer "abc" with model "X1" gives "Abc X1", and model "abc x1" gives "Abc
     * x1". The match is case-sensitive.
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
     * Puts placeholder rows into the train, blog, shop, category, teacher, story, slider and offer
     * views so the screen shows shapes while requests run. Each list repeats one shared
     * placeholder object. The response handlers later call setAdapter with the real adapters,
     * which replaces these. Any exception is printed and the remaining placeholders are skipped.
     */
    private void Datafake() {
        try {
            List<Obj_Data> list_train_offline = new ArrayList<>();
            Obj_Data obj_train = new Obj_Data();
            // The image field holds the drawable resource id written as a decimal string rather
            // than a URL. The adapters are built in "offline" mode for these rows.
            obj_train.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            list_train_offline.add(obj_train);
            list_train_offline.add(obj_train);
            list_train_offline.add(obj_train);
            adapter_all_trainOffline = new Adapter_All_Train(continst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(list_train_offline);
            trainRecycler.setAdapter(adapter_all_trainOffline);

            List<Obj_blog> list_blogoffline = new ArrayList<>();
            Obj_blog obj_blog = new Obj_blog();
            obj_blog.setImage(String.valueOf(R.drawable.ic_placholder));
            list_blogoffline.add(obj_blog);
            list_blogoffline.add(obj_blog);
            list_blogoffline.add(obj_blog);
            adapter_blogofflineMain = new Adapter_Blog_Main(continst, "offline");
            adapter_blogofflineMain.setData(list_blogoffline);
            blogRecycler.setAdapter(adapter_blogofflineMain);

            List<Obj_Data> list_shopoffline = new ArrayList<>();
            Obj_Data obj_shop = new Obj_Data();
            obj_shop.setImagePath(String.valueOf(R.drawable.ic_placholder));
            list_shopoffline.add(obj_shop);
            list_shopoffline.add(obj_shop);
            list_shopoffline.add(obj_shop);
            adapter_shopoffline = new Adapter_Shop(continst, "offline");
            adapter_shopoffline.setData(list_shopoffline);
            shopRecycler.setAdapter(adapter_shopoffline);

            List<Obj_Category> list_category_offline = new ArrayList<>();
            Obj_Category obj_category = new Obj_Category();
            obj_category.setImage(String.valueOf(R.drawable.ic_placholder_large));
            list_category_offline.add(obj_category);
            list_category_offline.add(obj_category);
            list_category_offline.add(obj_category);
            list_category_offline.add(obj_category);
            adapter_category_offline = new Adapter_Category(continst, "offline", "");
            adapter_category_offline.setData(list_category_offline);
            categoryRecycler.setAdapter(adapter_category_offline);


            List<Obj_Teacher> list_teacheroffline = new ArrayList<>();
            Obj_Teacher obj_teacher = new Obj_Teacher();
            obj_teacher.setImage(String.valueOf(R.drawable.ic_placholder));
            list_teacheroffline.add(obj_teacher);
            list_teacheroffline.add(obj_teacher);
            list_teacheroffline.add(obj_teacher);
            list_teacheroffline.add(obj_teacher);
            adapter_teachers_offline = new Adapter_Teachers(continst, "offline");
            adapter_teachers_offline.setData(list_teacheroffline);
            teachersRecycler.setAdapter(adapter_teachers_offline);

            List<Obj_Category> list_storyfiles_all_offline = new ArrayList<>();
            Obj_Category obj_story = new Obj_Category();
            obj_story.setImage(String.valueOf(R.drawable.ic_placholder));

            adapter_story_offline = new Adapter_Story(continst, "offline", new StoryClickListener());
            adapter_story_offline.setData(list_storyfiles_all_offline, 0);
            storyRecycler.setAdapter(adapter_story_offline);


            List<Obj_Slider> list_slider_offline = new ArrayList<>();
            Obj_Slider obj_staffList_offline = new Obj_Slider();
            obj_staffList_offline.setCover(String.valueOf(R.drawable.ic_placholder_large));
            list_slider_offline.add(obj_staffList_offline);
            list_slider_offline.add(obj_staffList_offline);
            adapterPager_slideroff = new AdapterPager_Slider(continst, "offline");
            adapterPager_slideroff.setData(list_slider_offline);
            topViewPager.setAdapter(adapterPager_slideroff);
            ViewGroup.LayoutParams sliderParam = topViewPager.getLayoutParams();
            // The placeholder slider height is the screen size value divided by 2.5, so 1080
            // becomes 432. initSlider later sets its own height when real slides arrive.
            sliderParam.height = (int) ((double) Global.getSizeScreen(continst) / 2.5);
            topViewPager.setLayoutParams(sliderParam);
            sliderFrame.setVisibility(View.VISIBLE);

            List<Obj_Slider> list_offers_offline = new ArrayList<>();
            Obj_Slider obj_offers_offline = new Obj_Slider();
            obj_offers_offline.setCover(String.valueOf(R.drawable.ic_placholder_large));
            list_offers_offline.add(obj_offers_offline);
            list_offers_offline.add(obj_offers_offline);
            adapterPager_offers = new AdapterPager_Offers(continst,"offline");
            // Sets the offer pager's adapter before create_adapter replaces the
            // adapterPager_offers field with a fresh "main" adapter.
            adapterPager_offers.setData(list_slider_offline);
            offersViewPager.setAdapter(adapterPager_offers);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles one storage permission per call: if storage permission is needed and read is
     * missing, it asks for read. If read is held but write is missing, it asks for write. Only
     * when no permission is needed, or both are held, does it empty and remove the local and SD
     * file directories reported by Global.getProviderFindFile.
     */
    private void Permission() {
        try {
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
                requestPermissionReadEx();
            } else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
                requestPermissionWriteEx();

            } else {
                File file1 = new File(Global.getProviderFindFile().getLocalDirFiles());
                deleteDirectory(file1);
                File file2 = new File(Global.getProviderFindFile().getSdDirFiles());
                deleteDirectory(file2);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds every view this class uses and wires the "more" links and the retry text to
     * HomeClickListener codes 12 to 18. It must run before any method that reads the view fields.
     * Some section roots are found only into locals and are never stored.
     */
    private void _bindViews(View fragView) {
        mainLayout = fragView.findViewById(R.id.layout_main);
        mainScrollView = fragView.findViewById(R.id.sv_Main);
        baseLayout = fragView.findViewById(R.id.ll_base);

        blogContainer = fragView.findViewById(R.id.ll_blog);

        topViewPager = fragView.findViewById(R.id.viewpagerTop);
        sliderIndicator = fragView.findViewById(R.id.indicator);

        channelContainer = fragView.findViewById(R.id.llChannelFroume);

        RelativeLayout trainLayout = fragView.findViewById(R.id.rl_train);
        fragView.findViewById(R.id.h_line_stories);
        RelativeLayout blogsLayout = fragView.findViewById(R.id.rl_blog);
        trainRecycler = fragView.findViewById(R.id.rv_train);
        storyRecycler = fragView.findViewById(R.id.rv_story);
        adsRecycler = fragView.findViewById(R.id.rv_Ads);
        topBannerImage = fragView.findViewById(R.id.iv_banner_top);
        offersLayout = fragView.findViewById(R.id.rl_best_offers);
        offersViewPager = fragView.findViewById(R.id.viewpagerOffer);
        sliderFrame = fragView.findViewById(R.id.fl_slider);
        RelativeLayout categoryLayout = fragView.findViewById(R.id.rl_category);
        categoryRecycler = fragView.findViewById(R.id.rv_category);
        bottomBannerImage = fragView.findViewById(R.id.iv_banner_footer);
        teachersLayout = (RelativeLayout) fragView.findViewById(R.id.rl_teachers);
        teachersRecycler = fragView.findViewById(R.id.rv_teachers);
        RelativeLayout shopLayout = fragView.findViewById(R.id.rl_shop);
        shopRecycler = fragView.findViewById(R.id.rv_shop);

        tagsRecycler = fragView.findViewById(R.id.rv_tags);
        blogRecycler = fragView.findViewById(R.id.rv_Blog);
        buttonsRecycler = fragView.findViewById(R.id.rvBtn);
        buttons2Recycler = fragView.findViewById(R.id.rvBtn2);

        shopContainer = (LinearLayout) fragView.findViewById(R.id.ll_shop);
        teachersContainer = (LinearLayout) fragView.findViewById(R.id.ll_teachers);
        categoryContainer = (LinearLayout) fragView.findViewById(R.id.ll_category);
        specialOfferContainer = (LinearLayout) fragView.findViewById(R.id.ll_special_offer);

        trainingContainer = (LinearLayout) fragView.findViewById(R.id.ll_training);
        storyContainer = (LinearLayout) fragView.findViewById(R.id.ll_story);

        freeFilesList = (RecyclerView) fragView.findViewById(R.id.rvFreeFile);
        freeFilesContainer = (LinearLayout) fragView.findViewById(R.id.ll_free_files);

        trainButton = fragView.findViewById(R.id.bvTrain);
        quizButton = fragView.findViewById(R.id.bvQuiz);
        dictionaryButton = fragView.findViewById(R.id.bvDictionary);
        downloadsButton = fragView.findViewById(R.id.bvMyDonwload);
        myTrainButton = fragView.findViewById(R.id.bvMyTrain);
        channelButton = fragView.findViewById(R.id.bvChannel);
        forumButton = fragView.findViewById(R.id.bvForum);
        retrySplashLayout = fragView.findViewById(R.id.rlRetrySplash);
        View retryMainApp = fragView.findViewById(R.id.tvRetrySplash);
        walletButton = fragView.findViewById(R.id.bvWallet);
        profileButton = fragView.findViewById(R.id.bvProfile);
        contactButton = fragView.findViewById(R.id.bvContact);

        popupContainer = fragView.findViewById(R.id.popupContainer);
        popupContainer2 = fragView.findViewById(R.id.popupContainer2);

        // Each clickable view gets its own code. HomeClickListener decides what a code does, so
        // the numbers here must match what it expects.
        fragView.findViewById(R.id.tv_more_free_file).setOnClickListener(new HomeClickListener(this, 12));
        fragView.findViewById(R.id.tvRetrySplash).setOnClickListener(new HomeClickListener(this, 13));
        fragView.findViewById(R.id.tv_more_category).setOnClickListener(new HomeClickListener(this, 14));
        fragView.findViewById(R.id.tv_more_blog).setOnClickListener(new HomeClickListener(this, 15));
        fragView.findViewById(R.id.tv_more_train).setOnClickListener(new HomeClickListener(this, 16));
        fragView.findViewById(R.id.tv_more_shop).setOnClickListener(new HomeClickListener(this, 17));
        fragView.findViewById(R.id.tv_more_teachers).setOnClickListener(new HomeClickListener(this, 18));
    }

    /**
     * Returns "" for null or empty input and returns the string unchanged when its first character
     * is already uppercase. Otherwise only the first character is changed, so "phone" becomes
     * "Phone" and the rest is kept as is.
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
     * Parses both strings with the pattern yyyy/MM/dd HH:mm:ss in the English locale. It returns
     * true only when both parse to the same instant. An earlier time, a later time or a parse
     * failure all give false, and the printlns only trace the case.
     */
    private boolean checkNewUpdatedAt(String last, String newUpdate) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
            Date lastShows = dateFormat.parse(last);
            Date newUpdateE = dateFormat.parse(newUpdate);

            System.out.println(lastShows);
            System.out.println(newUpdateE);

            if (lastShows.compareTo(newUpdateE) > 0) {
                System.out.println("lastShow is after update");
            } else if (lastShows.compareTo(newUpdateE) < 0) {
                System.out.println("lastShow is before update");
            } else if (lastShows.compareTo(newUpdateE) == 0) {
                System.out.println("lastShow is equal to update");
                return true;
            } else {
                System.out.println("Something weird happened...");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when READ_EXTERNAL_STORAGE is granted for continst. Permission() uses it to decide
     * whether to request read access.
     */
    private boolean checkPermissionReadEx() {
        int result3 = ContextCompat.checkSelfPermission(continst, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result3 == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionRecord() {
        int result4 = ContextCompat.checkSelfPermission(continst, Manifest.permission.RECORD_AUDIO);
        return result4 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted. Permission() checks it only after read
     * access is already granted.
     */
    private boolean checkPermissionWriteEx() {
        int result1 = ContextCompat.checkSelfPermission(continst, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the status of the first entry whose type equals typeVal, or -1 when no entry has
     * that type. Callers compare the result with 1, so a missing type counts as disabled. For
     * example, entries {type 3, status 1} and {type 3, status 0} give 1 for type 3 and -1 for type
     * 7.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> sort, int typeVal) {
        for (int iii = 0; iii < sort.size(); iii++) {
            if (sort.get(iii).getType() == typeVal) {
                return sort.get(iii).getStatus();
            }
        }
        return -1;
    }

    /**
     * Builds the real adapters and layout settings for every section. Only the two dashboard
     * button grids get their adapters here, with empty lists. The other adapters stay detached
     * until a response handler fills them and calls setAdapter. It runs after initi in
     * onCreateView, so a response must not arrive before it finishes.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {

        adapterPager_slider = new AdapterPager_Slider(continst, "");

        topViewPager.setClipChildren(false);
        // With clipChildren off, a page margin and an offscreen limit of 3 keep neighbouring
        // slides laid out, so they can show at the sides of the current one. Passing true to
        // setPageTransformer reverses the drawing order of pages.
        topViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11mdp));
        topViewPager.setOffscreenPageLimit(3);
        topViewPager.setPageTransformer(true, new AlphaPageTransformer());

        list_category_story = new ArrayList<>();
        adapter_story = new Adapter_Story(continst, "", new HomeListenerAdapter(this));
        storyRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, 0, false));
        storyRecycler.setHasFixedSize(true);
        storyRecycler.setNestedScrollingEnabled(true);
        storyRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();
        adapter_blogMain = new Adapter_Blog_Main(continst, "main");
        blogRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, 0, false));
        blogRecycler.setHasFixedSize(true);
        blogRecycler.setNestedScrollingEnabled(true);
        blogRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        // A grid of SPAN_COUNT_ADAPTER_BTN columns. The span lookup below asks isHorizentalView
        // for each position to decide its width.
        final RecyclerView.LayoutManager mLayoutManagerBtn = new RtlGridLayoutManager(continst, SPAN_COUNT_ADAPTER_BTN, 1, false);
        ((RtlGridLayoutManager) mLayoutManagerBtn).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows flagged horizontal take a span of 2, all other rows a span of 1.
                if (Frg_Home.isHorizentalView(position)) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        list_btn = new ArrayList<>();
        adapter_btn = new Adapter_Btn_Main_Daynamic(continst);
        buttonsRecycler.setLayoutManager(mLayoutManagerBtn);
        buttonsRecycler.setHasFixedSize(true);
        buttonsRecycler.setNestedScrollingEnabled(false);
        // Attaches the empty button list now so the grid exists. initiBtnList later swaps in the
        // lists from the stored sort configs and notifies the adapter.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        buttonsRecycler.setAdapter(adapter_btn);

        final RecyclerView.LayoutManager mLayoutManagerBtn2 = new RtlGridLayoutManager(continst, SPAN_COUNT_ADAPTER_BTN, 1, false);
        ((RtlGridLayoutManager) mLayoutManagerBtn2).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows flagged horizontal take a span of 2, all other rows a span of 1.
                if (Frg_Home.isHorizentalView(position)) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        list_btn2 = new ArrayList<>();
        adapter_btn2 = new Adapter_Btn_Main_Daynamic(continst);
        buttons2Recycler.setLayoutManager(mLayoutManagerBtn2);
        buttons2Recycler.setHasFixedSize(true);
        buttons2Recycler.setNestedScrollingEnabled(false);
        adapter_btn2.setData(list_btn2, appDictionary, appQuiz);
        buttons2Recycler.setAdapter(adapter_btn2);

        list_train = new ArrayList<>();
        // The percent flag is read from preferences once, when the adapter is built. A later
        // change in preferences does not reach this adapter.
        adapter_train = new Adapter_All_Train(continst, "main", sharedPreference.get_Percent_Active());
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 0, false);
        trainRecycler.setLayoutManager(mLayoutManager);
        trainRecycler.setHasFixedSize(true);
        trainRecycler.setNestedScrollingEnabled(true);

        list_offers = new ArrayList<>();
        adapterPager_offers = new AdapterPager_Offers(continst, "main");

        offersViewPager.setClipChildren(false);
        offersViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        offersViewPager.setOffscreenPageLimit(3);
        offersViewPager.setPageTransformer(false, new AlphaAndScalePageTransformer());

        list_free_files = new ArrayList<>();
        adapter_free_files = new Adapter_Free_Files(continst, 0, new HomeListenerAdapter(this));
        freeFilesList.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, 0, false));
        freeFilesList.setHasFixedSize(true);
        freeFilesList.setNestedScrollingEnabled(true);

        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(continst, "main");
        shopRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, 0, false));
        shopRecycler.setHasFixedSize(true);
        shopRecycler.setNestedScrollingEnabled(true);

        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(continst, "main", "");
        // gLayoutManager is assigned again for the tags list below, so after this method the field
        // refers to the tags manager while categoryRecycler keeps its own.
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 0, false);
        categoryRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(gLayoutManager);

        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(continst, "all");
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, 0, false);
        tagsRecycler.setHasFixedSize(true);
        tagsRecycler.setNestedScrollingEnabled(false);
        tagsRecycler.setLayoutManager(gLayoutManager);

        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(continst);
        adsRecycler.setHasFixedSize(true);
        adsRecycler.setNestedScrollingEnabled(false);
        // Ads use a plain vertical LinearLayoutManager, unlike the other sections, which use
        // Global.RtlGridLayoutManager.
        adsRecycler.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));

        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(continst, "main");
        teachersRecycler.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, 0, false));
        teachersRecycler.setHasFixedSize(true);
        teachersRecycler.setNestedScrollingEnabled(true);
        teachersRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

    }

    /**
     * Asks for storage and WAKE_LOCK, or only WAKE_LOCK when Global.checkNotNeedPermissionStorage
     * says storage is not needed. The request is sent only if at least one permission is missing,
     * and exceptions are printed and dropped.
     */
    private void getAllPermissions() {
        try {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };
            if (Global.checkNotNeedPermissionStorage()) {
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK
                };
            }
            // The result comes back under storagePermissionRequestCode (1).
            // onRequestPermissionsResult reads only the first entry of the results, which belongs
            // to the first permission in the array.
            if (!hasPermissions(continst, permissions))
                ActivityCompat.requestPermissions(continst, permissions, storagePermissionRequestCode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission that is not granted. It returns true when all are
     * granted, when the array is empty, or when context or permissions is null, since the loop is
     * then skipped.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sizes the slider, hooks up the indicator, the page listener and the touch handling, then
     * starts auto-sliding. It starts from the center page when there are more than two slides. Any
     * exception is printed, and that can leave the slider half set up.
     */
    private void initSlider(final List<Obj_Slider> list) {
        try {
            ViewGroup.LayoutParams sliderParam = topViewPager.getLayoutParams();
            // The slider height is the screen size value minus twice the _10mdp margin, halved.
            // With a size of 1080 and a margin of 30 px, that is (1080 - 60) / 2 = 510 px.
            sliderParam.height = (int) ((Global.getSizeScreen(continst) - getResources().getDimension(R.dimen._10mdp) * 2.0f) / 2);
            topViewPager.setLayoutParams(sliderParam);

            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(continst, list, "");
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            topViewPager.setOnPageChangeListener(new PageChangeListener());
            // pause auto-sliding while the user drags, resume after a longer delay on release
            topViewPager.setOnTouchListener((v, event) -> handleTouch(this, list, v, event));
            topViewPager.setAdapter(new ImageSlideAdapter_round(continst, list, ""));
            sliderIndicator.setViewPager(topViewPager);
            // runnable builds a new handler and task for this list size. The first automatic slide
            // follows after ANIM_VIEWPAGER_DELAY.
            runnable(list.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            // The start page is the integer half of the size. Five slides start on index 2 and
            // four on index 2, while one or two slides stay on index 0.
            if (list.size() > 2) {
                int centerPosition = ((list.size()) / 2);
                topViewPager.setCurrentItem(centerPosition);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads both dashboard button lists from the stored sort configs, marks the forum and channel
     * buttons when the response reports new items, and shows up to two popups. Badges are set
     * after setData, so they apply to the new lists.
     */
    private void initiBtnList(Ser_First_Page res) {
        list_btn = sharedPreference.getSortConfigs().getDashboard_buttons();

        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        adapter_btn.notifyDataSetChanged();
        setBadgeItemBtn(forumTitle, res.getForum_count() > 0);
        setBadgeItemBtn(channelTitle, res.getChannel_count() > 0);

        list_btn2 = sharedPreference.getSortConfigs().getDashboard_buttons2();

        adapter_btn2.setData(list_btn2, appDictionary, appQuiz);
        adapter_btn2.notifyDataSetChanged();
        setBadgeItemBtn2(forumTitle, res.getForum_count() > 0);
        setBadgeItemBtn2(channelTitle, res.getChannel_count() > 0);


        Popup popup = res.getPopup();
        if (sharedPreference.isLoggedIn())
            if (popup.getIsActive() && !sharedPreference.get_popup_Updated_at().equals(popup.getUpdated_at())) {
                PopupBannerUtils.showPopup(continst, popupContainer, popup, "main");
            }

        Popup messagePopup = res.getPopup_message();
        if (sharedPreference.isLoggedIn())
            if (messagePopup.getIsActive() && sharedPreference.get_popup2_message_id() != (messagePopup.getMessage_id())) {
                PopupBannerUtilsSmall.showPopup(continst, popupContainer2, messagePopup, "message");
            }

    }

    /**
     * Wires the six fixed buttons to HomeClickListener codes 0 to 5. Four optional buttons are
     * shown or hidden from config entries, which are looked up by type through
     * Global.getPositionTypeConfig.
     */
    private void initiBtnView(Ser_First_Page res) {
        trainButton.setOnClickView(new HomeClickListener(this, 0));
        downloadsButton.setOnClickView(new HomeClickListener(this, 1));
        myTrainButton.setOnClickView(new HomeClickListener(this, 2));
        walletButton.setOnClickView(new HomeClickListener(this, 3));
        profileButton.setOnClickView(new HomeClickListener(this, 4));
        contactButton.setOnClickView(new HomeClickListener(this, 5));

        // Config types 9, 13, 32 and 34 control the channel, forum, quiz and dictionary buttons in
        // that order. Status 1 shows the button and sets its listener. Any other status hides it,
        // and no listener is set.
        if (configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus() == 1) {
            channelButton.setVisibility(View.VISIBLE);
            channelButton.setOnClickView(new HomeClickListener(this, 6));
        } else
            channelButton.setVisibility(View.GONE);

        if (configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus() == 1) {
            forumButton.setVisibility(View.VISIBLE);
            forumButton.setOnClickView(new HomeClickListener(this, 7));
        } else
            forumButton.setVisibility(View.GONE);

        if (configs.get(Global.getPositionTypeConfig(configs, 32)).getStatus() == 1) {
            quizButton.setVisibility(View.VISIBLE);
            quizButton.setOnClickView(new HomeClickListener(this, 8));
        } else
            quizButton.setVisibility(View.GONE);

        if (configs.get(Global.getPositionTypeConfig(configs, 34)).getStatus() == 1) {
            dictionaryButton.setVisibility(View.VISIBLE);
            dictionaryButton.setOnClickView(new HomeClickListener(this, 9));
        } else
            dictionaryButton.setVisibility(View.GONE);


        // setBadgeItemBtnView only turns a badge on. A count of zero leaves a badge from an
        // earlier response in place.
        setBadgeItemBtnView(forumButton, res.getForum_count() > 0);
        setBadgeItemBtnView(channelButton, res.getChannel_count() > 0);
    }

    /**
     * Finds the first sort config of the given type and records it with the baseLayout child
     * currently at idx. It adds nothing when no config has that type, and SortLayout then drops
     * that child from the layout.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> sortServer, int idx, int sortType, ArrayList<SortViewData> dataList) {
        for (int iiii = 0; iiii < sortServer.size(); iiii++) {
            if (sortServer.get(iiii).getType() == sortType) {
                View v = baseLayout.getChildAt(idx);
                SortViewData data = new SortViewData(sortServer.get(iiii).getSort(), sortServer.get(iiii).getStatus(), v);
                dataList.add(data);
                break;
            }
        }
    }


    /**
     * Returns false for every position, so both button grids give each cell a span of 1.
     */
    public static boolean isHorizentalView(int selectedViewPager) {
        return false;
    }

    /**
     * Orders by the sort field, ascending. Sort 2 compared with sort 5 gives a negative value, so
     * the section with sort 2 comes first.
     */
    public static int compareSortData(SortViewData first, SortViewData second) {
        return Integer.compare(first.sort, second.sort);
    }

    /**
     * Has an empty body, so calling it does nothing.
     */
    public static void onOfflineStoryClick(String action, int position, long current, List categories, ImageView iv_show) {
    }

    /**
     * Reloads configs from Splash and maps a link type to a screen, putting the uuid in the extra
     * each screen is given. An unknown type leaves intent null, so nothing starts. Exceptions are
     * printed and dropped.
     */
    private void link_intent(String type, String uuid, String target) {
        try {
            configs = Splash.GetConfigs(continst);
            Intent intent = null;
            switch (type) {
                case "message":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(continst, Act_Message.class);
                    else
                        intent = new Intent(continst, Act_Login.class);
                    break;
                case "category":
                    intent = new Intent(continst, Act_Category_Single.class);
                    // The extra key depends on the screen: product_uuid for category, product,
                    // order and comment screens, messageTitle_uuid for channel comments,
                    // message_uuid for forum and discuss, and uuid for a single channel.
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "commentshopproduct":
                    intent = new Intent(continst, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "commentchannelpost":
                    intent = new Intent(continst, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", uuid);
                    break;
                case "training":
                    for (int i = 0; i < configs.size(); i++) {
                        if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                            intent = new Intent(continst, Act_Training_Single_Percent.class);
                        } else
                            intent = new Intent(continst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", uuid);
                    }
                    break;
                case "course":
                    intent = new Intent(continst, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "order":
                    intent = new Intent(continst, Act_OrderList.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "shopproduct":
                    intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "forum":
                    intent = new Intent(continst, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", uuid);
                    break;
                case "discuss":
                    intent = new Intent(continst, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", uuid);
                    break;
                case "singlechannel":
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", uuid);
                    break;
                case "comment":
                    // Opens the percent variant of the training page when the config at index 11
                    // has type 12 and status 1, and the plain page otherwise. type_load 1 is added
                    // in both cases.
                    if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                        intent = new Intent(continst, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", uuid);
                    } else {
                        intent = new Intent(continst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", uuid);
                    }
                    intent.putExtra("type_load", 1);
                    break;

            }
            if (intent != null)
                startActivity(intent);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the logout request through the presenter. Responce_logout, onFailure_logout and
     * onServerFailure_logout all clear the local session, so a failed server call still logs the
     * user out locally.
     */
    private void logoutAction() {
        try {
            mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Creates the fragment with param1 stored in its arguments bundle under ARG_PARAM1.
     */
    public static Frg_Home newInstance(String param1) {
        Frg_Home fragment = new Frg_Home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Section type numbers as they appear in the server sort configs. SortLayout maps each layout
     * id to one of these, and initi uses them to decide which sections to request. SortLayout maps
     * no layout to SORT_TYPE_Webinar_Reminder.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0;
        int SORT_TYPE_story = 1;
        int SORT_TYPE_other2 = 2;
        int SORT_TYPE_training = 3;
        int SORT_TYPE_first_banner = 4;
        int SORT_TYPE_specialOffer = 5;
        int SORT_TYPE_category = 6;
        int SORT_TYPE_second_banner = 7;
        int SORT_TYPE_teachers = 8;
        int SORT_TYPE_shopProduct = 9;
        int SORT_TYPE_hashtag = 10;
        int SORT_TYPE_ad = 11;
        int SORT_TYPE_blog = 12;
        int SORT_TYPE_other = 13;
        int SORT_TYPE_Webinar_Reminder = 14;
        int SORT_TYPE_freeFile = 15;
    }

    /**
     * Removes only the first entry equal to mth and stops. If a key was added twice, one copy
     * stays pending after the first matching response.
     */
    private void removeItemOfReq(String mth) {
        try {
            for (int iii = 0; iii < requested.size(); iii++) {
                if (requested.get(iii).equals(mth)) {
                    Log.e("remove -> ", requested.get(iii));
                    requested.remove(iii);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for read access under PERMISSION_READ_REQUEST_CODE (3). onRequestPermissionsResult
     * answers it with a toast.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Asks for write access under PERMISSION_WRITE_REQUEST_CODE (1).
     */
    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(continst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Sends the request that belongs to a pending key again. Home data uses the same arguments as
     * initi, including the last_update captured in onCreateView. A key that matches no case is
     * ignored, and exceptions are printed.
     */
    private void retryReq(String method) {
        try {
            switch (method) {
                case homeDataKey:
                    mainPresenter.getDataHome(sharedPreference.get_uuid(),
                            sharedPreference.get_api_token(),
                            Global.getAndroidDeviceId(),
                            getDeviceName(),
                            0,
                            device_version,
                            last_update,
                            Global.refreshedToken,
                            71,
                            Global.getMacAddr());
                    break;
                case slidersKey:
                    mainPresenter.getSliders();
                    break;
                case trainsKey:
                    mainPresenter.getTrains();
                    break;
                case bannerKey:
                    mainPresenter.getBanner();
                    break;
                case specialOfferKey:
                    mainPresenter.getSpecialOffer();
                    break;
                case categoriesKey:
                    mainPresenter.getCategories();
                    break;
                case hashtagsKey:
                    mainPresenter.getHashtags();
                    break;
                case teachersKey:
                    mainPresenter.getTeachers();
                    break;
                case storiesKey:
                    mainPresenter.getCategoriesStory(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 20, 1);
                    break;
                case adKey:
                    mainPresenter.getAd();
                    break;
                case shopProductsKey:
                    mainPresenter.getShopProducts();
                    break;
                case blogsKey:
                    mainPresenter.getBlogs();
                    break;
                case freeFilesKey:
                    mainPresenter.getFreeFiles();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends again every key still in requested. This loop leaves the list unchanged. Keys leave it
     * only when their success handlers call removeItemOfReq.
     */
    private void retryReqList() {
        for (int iii = 0; iii < requested.size(); iii++) {
            Log.e("mehtodname=> ", requested.get(iii));
            retryReq(requested.get(iii));
        }
    }

    /**
     * Sets the badge on every button in the first grid whose title equals label, not only the
     * first match, and notifies the adapter after each change. A title that matches nothing
     * changes nothing.
     */
    private void setBadgeItemBtn(String label, boolean isShowBadge) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (adapter_btn.getData().get(i).getBtn_title().equals(label)) {
                adapter_btn.getData().get(i).setBadge(isShowBadge);
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does the same for the second button grid, matching titles exactly with equals.
     */
    private void setBadgeItemBtn2(String label, boolean isShowBadge) {
        for (int i = 0; i < adapter_btn2.getItemCount(); i++) {
            if (adapter_btn2.getData().get(i).getBtn_title().equals(label)) {
                adapter_btn2.getData().get(i).setBadge(isShowBadge);
                adapter_btn2.notifyDataSetChanged();
            }
        }
    }



    /**
     * Only turns a badge on. False leaves the current badge state untouched.
     */
    private void setBadgeItemBtnView(BtnView btnView, boolean isShowBadge) {
        if (isShowBadge)
            btnView.setBadge(true);
    }

    /**
     * Shows or hides the quiz button from config type 32. It then hides the tags, teachers,
     * stories, ads, shop and blog sections whose config types (1, 2, 7, 8, 11, 23) have status 0.
     * Other statuses leave visibility as it is.
     */
    private void setConfig() {
        try {
            if (configs.get(Global.getPositionTypeConfig(configs, 32)).getStatus() == 1) {
                quizButton.setVisibility(View.VISIBLE);
            } else
                quizButton.setVisibility(View.GONE);
            // initi requests the tags, teachers, ads, shop and blog sections only when the same
            // config types have status 1. Sections hidden here are therefore not requested, and no
            // response handler shows them again.
            for (int i = 0; i < configs.size(); i++) {
                View configView = null;
                switch (configs.get(i).getType()) {
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            configView = tagsRecycler;
                        }
                        break;

                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            teachersRecycler.setVisibility(View.GONE);
                            configView = teachersLayout;
                        }
                        break;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            configView = storyRecycler;
                        }
                        break;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            configView = adsRecycler;
                        }
                        break;
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            configView = shopContainer;
                        }
                        break;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            configView = blogContainer;
                        }
                        break;
                }
                if (configView != null)
                    configView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the heights of the offer pager and the two banners from the screen size value, so these
     * views keep a fixed size before their content loads.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams offerParam = offersViewPager.getLayoutParams();
        // The offer pager height is the screen size value minus 160 dp converted to pixels. With a
        // size of 1080 and 160 dp equal to 480 px, it is 600.
        offerParam.height = Global.getSizeScreen(continst) - Global.converDpToPixel(160, continst);
        offersViewPager.setLayoutParams(offerParam);

        ViewGroup.LayoutParams topBannerParam = topBannerImage.getLayoutParams();
        // Each banner is a third of the screen size value minus the two _10mdp margins. With a
        // size of 1080 and a margin of 30, that is (1080 - 60) / 3 = 340 px.
        topBannerParam.height = (int) ((Global.getSizeScreen(continst) - getResources().getDimension(R.dimen._10mdp) * 2.0f) / 3);
        topBannerImage.setLayoutParams(topBannerParam);

        ViewGroup.LayoutParams bottomBannerParam = bottomBannerImage.getLayoutParams();
        bottomBannerParam.height = (int) ((Global.getSizeScreen(continst) - getResources().getDimension(R.dimen._10mdp) * 2.0f) / 3);
        bottomBannerImage.setLayoutParams(bottomBannerParam);

    }

    /**
     * A dialog that cannot be cancelled. Its button records that the permission screen was seen
     * before asking, so onCreateView skips the dialog next time even if the user denies the
     * request.
     */
    private void showPermissionDialog() {
        permissionDialog = new PermissionDialog(continst, v -> {
            permissionDialog.dismiss();
            sharedPreference.setSeenPermission(true);
            getAllPermissions();
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * A confirm dialog for logging out. Its buttons use HomeClickListener codes 10 and 11.
     * logoutConfirmClick and cancelLogoutClick dismiss whichever dialog Dialog_CustomeInst holds
     * when they run.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new HomeClickListener(this, 10), new HomeClickListener(this, 11));
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Shown when the server blocks the user. The dialog cannot be cancelled. Its confirm button
     * clears the session, opens Splash with action loginPage and finishes the host activity.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.putExtra("action", "loginPage");
            startActivity(intent);
            continst.finish();
        }, 2);
        Dialog_CustomeInst.setMessag(" مدت زمان دسترسی به پایان رسید، مجددا وارد اپ شوید");
        Dialog_CustomeInst.setOkText("ورود مجدد");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();

    }

    /**
     * Asks a logged-out user to sign in. Confirm opens the login screen and cancel only closes the
     * dialog.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(continst, Act_Login.class));
        }, v -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Starts the story player with the whole category list serialized into a string extra and the
     * tapped position. The tapped thumbnail is passed as a shared element, using its transition
     * name.
     */
    private void startStory(List<Obj_Category> list_category_story, int position, ImageView iv_show) {
        Intent intent = new Intent(continst, StoryPlayerActivity.class);
        ObjCategoryStory obj = new ObjCategoryStory();
        obj.setListCategoryStory(list_category_story);
        intent.putExtra("category_list", Global.convertObjToString(obj));
        intent.putExtra("position_category", position);
        Log.i("LOG","SEND INTENT POSITION IS:" + position);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(continst, iv_show, ViewCompat.getTransitionName(iv_show)).toBundle());
    }

    /**
     * Handles the home-data response. It posts the response on the event bus, saves wallet,
     * watermark, PDF and storage settings to preferences, updates progress, then builds the
     * dashboard buttons and popups. Any exception skips every step after the one that threw,
     * including allItemsDone and the button setup.
     */
    @SuppressLint("CheckResult")
    @Override
    public void Responce(Ser_First_Page res) {
        try {

            // Posted first, so other subscribers receive the data even if a later step throws.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_info_firstPage, res));

            sharedPreference.setReload(false);
            // changeCounter runs before removeItemOfReq, so this response's own key still counts
            // as pending when changeCounter checks whether the round is over. All success handlers
            // use that order.
            changeCounter();
            removeItemOfReq(homeDataKey);

            channelNewItemCount = res.getChannel_count();
            currentTime = res.getCurrent_time();
            sharedPreference.setWalletmin(res.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(res.getWallet());
            sharedPreference.setWalletMax(res.getSettings().getGeneral().getWalletChargeMaximum());
            if(res.getSettings().getGeneral().getMessage_access_to_trains_download()!=null)
            {
                sharedPreference.setMessageAccessToTrainsDownload(res.getSettings().getGeneral().getMessage_access_to_trains_download());
            }
            sharedPreference.set_wm_color(res.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(res.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(res.getSettings().getGeneral().getWatermark_position());
            // equals is called on the server value, so a missing show_external_pdf throws here,
            // and the catch then skips the rest of the method.
            sharedPreference.setShowExternalPdf(res.getSettings().getGeneral().getShow_external_pdf().equals("1"));
            sharedPreference.setMessageCount(res.getMessage_count());
            sharedPreference.setConfigSdStorage(res.getSettings().getGeneral().getConfig_sd_storage());
            // Any storage config other than "1" turns SD card access off. "1" leaves the stored
            // flag as it is.
            if (!sharedPreference.getConfigSdStorage().equals("1")) {
                sharedPreference.setSdAccess(false);
            }


            // Runs before the button setup, so the loading and retry bars are updated even if
            // initiBtnList or initiBtnView throws afterwards.
            allItemsDone();
            initiBtnList(res);
            initiBtnView(res);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty: the sort configs come from preferences in onCreateView, not from this callback.
     */
    @Override
    public void Responce_SortConfigs(Ser_SortConfigs res) {
    }

    /**
     * Shows the story row, or hides it when the list is empty. The adapter is wrapped in a new
     * slide-in animation adapter on each response.
     */
    @Override
    public void Responce_CategoryStories(Ser_Category res) {
        try {

            changeCounter();


            removeItemOfReq(storiesKey);
            storyContainer.setVisibility(View.VISIBLE);
            list_category_story = res.getData();
            if (list_category_story.size() == 0) {
                storyContainer.setVisibility(View.GONE);
            } else
                storyContainer.setVisibility(View.VISIBLE);
            if (list_category_story.size() > 0) {
                // currentTime comes from the home-data response. If the stories arrive first, the
                // adapter receives 0.
                adapter_story.setData(list_category_story, currentTime);
                storyRecycler.setAdapter(new SlideInLeftAnimationAdapter(adapter_story));
            } else {
                storyRecycler.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the ads list when there is data, and hides it when the server returns no ads.
     */
    @Override
    public void Responce_ad(Ser_Sliders res) {
        try {
            changeCounter();
            adsRecycler.setVisibility(View.VISIBLE);

            removeItemOfReq(adKey);
            list_Ads = res.getData();
            if (list_Ads.size() == 0) {
                adsRecycler.setVisibility(View.GONE);
            } else {
                adapter_Ads.setData(list_Ads);
                adsRecycler.setAdapter(adapter_Ads);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills the top banner from the first item and the bottom banner from the second. With no
     * items both are hidden, and with one item only the bottom is hidden. Each banner's click
     * handler reads the item at its own index.
     */
    @Override
    public void Responce_banner(Ser_Sliders res) {
        try {
            changeCounter();
            bottomBannerImage.setVisibility(View.VISIBLE);
            topBannerImage.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // One request option with a 20 px corner radius is used for both banners.
            requestOptions.transform(new RoundedCorners(20));
            removeItemOfReq(bannerKey);
            if (res.getData().size() > 0) {
                topBannerImage.setVisibility(View.VISIBLE);

                // The image URL is the stored file base URL with the item's cover path appended.
                Glide.with(continst).load(sharedPreference.get_file_url() + res.getData().get(0).getCover())
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_placholder_large).into(topBannerImage);
                topBannerImage.setOnClickListener(new SliderClickListener(this, res, 0));
            } else {
                topBannerImage.setVisibility(View.GONE);
                bottomBannerImage.setVisibility(View.GONE);
            }
            if (res.getData().size() > 1) {
                bottomBannerImage.setVisibility(View.VISIBLE);
                Glide.with(continst).load(sharedPreference.get_file_url() + res.getData().get(1).getCover())
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_placholder_large).into(bottomBannerImage);
                bottomBannerImage.setOnClickListener(new SliderClickListener(this, res, 1));
            } else {
                bottomBannerImage.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The adapter is set before the size check, so an empty list still replaces the placeholder
     * adapter before the blog section is hidden.
     */
    @Override
    public void Responce_blog(Ser_Blogs res) {
        try {
            changeCounter();
            blogContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(blogsKey);
            list_blog = res.getData();
            adapter_blogMain.setData(list_blog);
            blogRecycler.setAdapter(adapter_blogMain);
            if (list_blog.size() == 0) {
                blogContainer.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the category section for an empty list. Otherwise it attaches the category adapter in
     * place of the placeholder.
     */
    @Override
    public void Responce_category(Ser_Category res) {
        try {
            changeCounter();
            categoryContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesKey);
            list_category = res.getData();
            if (list_category.size() == 0) {
                categoryContainer.setVisibility(View.GONE);
            } else {
                adapter_category.setData(list_category);
                categoryRecycler.setAdapter(adapter_category);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the free-file adapter, then hides the section when the list is empty. The key is
     * removed before the data is applied, so a later exception does not put it back.
     */
    @Override
    public void Responce_free_files(Ser_Trainings_Free res) {
        try {
            changeCounter();
            freeFilesContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(freeFilesKey);
            list_free_files = new ArrayList<>();
            list_free_files = res.getData();
            adapter_free_files.setData(list_free_files);
            freeFilesList.setAdapter(adapter_free_files);
            if (list_free_files.size() == 0) {
                freeFilesContainer.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Clears the local session and opens Splash with action loginPage. CLEAR_TASK together with
     * NEW_TASK removes every activity in the task, this one included.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.putExtra("action", "loginPage");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            continst.startActivity(intent);
            Toast.makeText(continst, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the shop adapter first and hides the shop section afterwards when it has no
     * products.
     */
    @Override
    public void Responce_shop_product(Ser_Trainings res) {
        try {
            changeCounter();
            shopContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(shopProductsKey);
            list_shop = res.getData();
            adapter_shop.setData(list_shop);
            shopRecycler.setAdapter(adapter_shop);
            if (list_shop.size() == 0) {
                shopContainer.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the first response sets up the slider. Once listSlider is set, later responses, such as
     * those from a retry, still update the progress counters but leave the slides unchanged.
     */
    @Override
    public void Responce_slider(Ser_Sliders res) {
        try {
            sliderFrame.setVisibility(View.VISIBLE);
            changeCounter();

            removeItemOfReq(slidersKey);
            if (listSlider == null) {
                listSlider = new ArrayList<>();
                listSlider = res.getData();

                // An empty slide list hides both the pager and its frame, and no auto-slide task
                // is started.
                if (listSlider.size() == 0) {
                    topViewPager.setVisibility(View.GONE);
                    sliderFrame.setVisibility(View.GONE);
                } else
                    initSlider(listSlider);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides all three offer views for an empty list. Otherwise it attaches the data and picks a
     * start page.
     */
    @Override
    public void Responce_special_offer(Ser_Sliders res) {
        try {
            changeCounter();
            specialOfferContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferKey);
            list_offers = res.getData();
            if (list_offers.size() == 0) {
                offersViewPager.setVisibility(View.GONE);
                offersLayout.setVisibility(View.GONE);
                specialOfferContainer.setVisibility(View.GONE);
            } else {
                adapterPager_offers.setData(list_offers);
                offersViewPager.setAdapter(adapterPager_offers);
                // More than two offers start at the middle index, so 5 gives 2. One offer starts
                // at 0 and two offers at index 1, the last one.
                if (list_offers.size()>2)
                    offersViewPager.setCurrentItem(list_offers.size()/2);
                else
                    offersViewPager.setCurrentItem(list_offers.size()-1);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the tags but never changes their visibility. Only setConfig hides this list.
     */
    @Override
    public void Responce_tag(Ser_Carets res) {
        try {
            changeCounter();
            list_carets = res.getData();
            removeItemOfReq(hashtagsKey);
            adapter_carets.setData(list_carets);
            tagsRecycler.setAdapter(adapter_carets);

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the teachers section when the server returns teachers, and hides it when the list is
     * empty.
     */
    @Override
    public void Responce_teacher(Ser_Teacher res) {
        try {
            changeCounter();
            teachersContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(teachersKey);
            list_teachers = res.getData();
            if (list_teachers.size() == 0) {
                teachersContainer.setVisibility(View.GONE);
            } else {
                adapter_teachers.setData(list_teachers);
                teachersRecycler.setAdapter(adapter_teachers);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the trainings adapter, then hides the trainings section when the list is empty.
     */
    @Override
    public void Responce_training(Ser_Trainings res) {
        try {
            changeCounter();
            trainingContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsKey);
            list_train = res.getData();
            adapter_train.setData(list_train);
            trainRecycler.setAdapter(adapter_train);
            if (list_train.size() == 0) {
                trainingContainer.setVisibility(View.GONE);
            }

            allItemsDone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collects the uuid of each product in the response and stores the list together with the
     * subscription status. It does not touch requested or counter, so it is not part of the
     * progress count.
     */
    @Override
    public void ResponseAllSharedTrains(Ser_Products response) {
        ArrayList<String> uuidList = new ArrayList<>();
        for (int i = 0; i < response.getData().size(); i++) {
            uuidList.add(response.getData().get(i).getUuid());
        }
        Obj_All_Shared_Trains obj_uuids = new Obj_All_Shared_Trains();
        obj_uuids.setAllTrains(uuidList);
        sharedPreference.setAllSharedTrains(obj_uuids,response.isSubscription_status());
    }

    @Override
    public void ResponseDialogFirstApp(Ser_DialogFirstApp response) {

    }

    /**
     * Called when the session is rejected. It sends the server logout through logoutAction.
     */
    @Override
    public void SetLogOut() {
        logoutAction();
    }

    /**
     * Reorders the sections inside baseLayout from the server sort configs. It matches each known
     * child id to a sort type, collects the children that have a config, removes every child,
     * sorts the rest with SortViewComparator and adds back only those with status 1. A child whose
     * id is unknown or has no config is left out of the layout.
     */
    public void SortLayout(List<Obj_SortConfigs> sortServer) {
        ArrayList<SortViewData> dataList = new ArrayList<>();
        for (int i = 0; i < baseLayout.getChildCount(); i++) {
            int id = baseLayout.getChildAt(i).getId();
            int idx = i;
            // Reads each child while baseLayout still holds all of them. insertViewSortConfig
            // fetches the view by the same index, so the removal must wait until the loop ends.
            if (id == R.id.layout_stories) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_story, dataList);
            } else if (id == R.id.layout_slider) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_slider, dataList);
            } else if (id == R.id.layout_ads) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_ad, dataList);
            } else if (id == R.id.layout_banner_top) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_first_banner, dataList);
            } else if (id == R.id.layout_banner_bottom) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_second_banner, dataList);
            } else if (id == R.id.layout_trinings) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_training, dataList);
            } else if (id == R.id.layout_special_offer) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_specialOffer, dataList);
            } else if (id == R.id.layout_category) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_category, dataList);
            } else if (id == R.id.layout_teachers) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_teachers, dataList);
            } else if (id == R.id.layout_shop_product) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_shopProduct, dataList);
            } else if (id == R.id.layout_hashtag) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_hashtag, dataList);
            } else if (id == R.id.layout_blogs) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_blog, dataList);
            } else if (id == R.id.layout_btn) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_other, dataList);
            } else if (id == R.id.layout_btn2) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_other2, dataList);
            } else if (id == R.id.layout_free_files) {
                insertViewSortConfig(sortServer, idx, SORT_TYPE.SORT_TYPE_freeFile, dataList);
            }
        }
        baseLayout.removeAllViews();
        Collections.sort(dataList, new SortViewComparator());
        Log.i("SortLayout", dataList.toString());
        for (int i = 0; i < dataList.size(); i++) {
            // Status 1 sections are added back in sorted order. For example, stories with sort 2
            // and slider with sort 1 end up slider first, and a section with status 0 is left out.
            if (dataList.get(i).status == 1)
                baseLayout.addView(dataList.get(i).layout);
        }

    }

    /**
     * Chooses the progress bar from the pending keys. With keys left and the round finished
     * (counter equals totalItems), it hides loading, shows retry and returns. With keys left in
     * mid-round it shows loading and hides retry. With no keys left it hides both.
     */
    public void allItemsDone() {
        if (requested.size() != 0) {
            if (counter == totalItems) {
                removeLoading();
                showRetry();
                return;
            }
            showLoading();
        } else
            removeLoading();


        removeRetry();
    }

    /**
     * Sends the server logout and then shows a toast at once, without waiting for the logout
     * response.
     */
    @Override
    public void blockDevice() {
        try {
            SetLogOut();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Toast.makeText(continst, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the dialog that cannot be cancelled and that forces a fresh login. Exceptions while
     * showing it are printed.
     */
    @Override
    public void blockUser() {
        try {
            showdialogSingle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts one callback. When the count reaches totalItems, it hides loading and shows retry if
     * more than one key is pending, otherwise it hides retry. For example, if the last of 3
     * responses succeeds, its own key is the only one left (size 1), so retry is hidden.
     */
    public void changeCounter() {
        counter++;
        Log.e("counter => ", String.valueOf(counter));
        Log.e("req size => ", String.valueOf(requested.size()));
        Log.e("total items =>", String.valueOf(totalItems));
        if (counter == totalItems) {
            for (int iii = 0; iii < requested.size(); iii++) {
                Log.e("methods => ", requested.get(iii));
            }
            int reqSize = requested.size();
            removeLoading();
            if (reqSize <= 1)
                removeRetry();
            else {
                showRetry();
            }
        }
    }

    /**
     * True when some story in the list has the given uuid. The comparison calls equals on each
     * item's uuid, so a story with a null uuid throws.
     */
    public boolean contains(List<Obj_Story> list, String itemId) {
        for (Obj_Story item : list) {
            if (item.getUuid().equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the directory tree below path depth first, then returns the result of deleting path
     * itself. A missing path skips the loop and returns false. An exception inside the loop is
     * printed, and deleting path is still attempted.
     */
    public boolean deleteDirectory(File path) {
        try {
            if (path.exists()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return (path.delete());
    }

    /**
     * Maps a product type to a screen. Types it does not know, like "training" itself, get
     * Act_Training_Single.
     */
    public Intent getIntentByTypeProduct(String typeProduct) {
        Intent intent = new Intent(continst, Act_Training_Single.class);
        if (typeProduct.equals("training")) {
            intent = new Intent(continst, Act_Training_Single.class);
        } else if (typeProduct.equals("course")) {
            intent = new Intent(continst, Act_Course_Single_New.class);
        } else if (typeProduct.equals("category")) {
            intent = new Intent(continst, Act_Category_Single.class);
        } else if (typeProduct.equals("all_train")) {
            intent = new Intent(continst, Act_List_All_Train.class);
        }
        return intent;
    }

    /**
     * Starts a loading round. It reorders sections by the sort configs, stores the file URL and
     * other general settings, then, when online, requests home data and every enabled section. A
     * key goes into requested for each request, and totalItems is set from their count. When
     * offline it hides the content and shows a snackbar with a retry action.
     */
    public void initi(Ser_SortConfigs res) {
        try {
            List<Obj_SortConfigs> cfgs = new ArrayList<Obj_SortConfigs>();
            cfgs = res.getSort_config();
            SortLayout(cfgs);
            res.getSettings().getGeneral().getFile_url().equals("http://academy.example/");

            // The file base URL is stored before any request is sent, so the banner and slider
            // handlers build image URLs from this value.
            sharedPreference.set_file_url(res.getSettings().getGeneral().
                    getFile_url());
            sharedPreference.set_Ray_Chat_Url(res.getSettings().getGeneral().getRaychat_link());

            sharedPreference.setVERSION_TEXT(res.getSettings().getGeneral().getVersion_text_android());
            sharedPreference.setTitleToolsPage(res.getSettings().getGeneral().getTitle_tools_page());

            if (Global.NetworkConnection()) {
                mainPresenter.getDataHome(sharedPreference.get_uuid(),
                        sharedPreference.get_api_token(),
                        Global.getAndroidDeviceId(),
                        getDeviceName(),
                        0,
                        device_version,
                        last_update,
                        Global.refreshedToken,
                        71,
                        Global.getMacAddr());
                requested.add(homeDataKey);

                // These sections depend only on their sort status. Only a status of exactly 1
                // sends the request. A missing entry gives -1 and is skipped.
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_story) == 1) {
                    mainPresenter.getCategoriesStory(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 20, 1);
                    requested.add(storiesKey);
                }
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_slider) == 1) {
                    mainPresenter.getSliders();
                    requested.add(slidersKey);
                }

                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_training) == 1) {
                    mainPresenter.getTrains();
                    requested.add(trainsKey);
                }
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_first_banner) == 1) {
                    mainPresenter.getBanner();
                    requested.add(bannerKey);
                }
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                    mainPresenter.getSpecialOffer();
                    requested.add(specialOfferKey);
                }
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_category) == 1) {
                    mainPresenter.getCategories();
                    requested.add(categoriesKey);
                }
                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_freeFile) == 1) {
                    mainPresenter.getFreeFiles();
                    requested.add(freeFilesKey);
                }

                // Fetched only for logged-in users. It adds no key to requested, so it never
                // affects the counter or the retry bar.
                if (sharedPreference.isLoggedIn())
                    mainPresenter.getListUserAccessTrains(sharedPreference.get_uuid(), sharedPreference.get_api_token());

                // These sections need both a config entry with status 1 and a sort status of 1. If
                // two config entries share a type, that section is requested twice and its key is
                // added twice.
                for (int positionForConfing = 0; positionForConfing < configs.size(); positionForConfing++) {

                    switch (configs.get(positionForConfing).getType()) {
                        case 1:
                            if ((configs.get(positionForConfing).getStatus() == 1))
                                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_hashtag) == 1) {
                                    mainPresenter.getHashtags();
                                    requested.add(hashtagsKey);
                                }
                            break;
                        case 2:
                            if ((configs.get(positionForConfing).getStatus() == 1))
                                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                    mainPresenter.getTeachers();
                                    requested.add(teachersKey);
                                }
                            break;
                        case 11:
                            if ((configs.get(positionForConfing).getStatus() == 1))
                                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_shopProduct) == 1) {
                                    mainPresenter.getShopProducts();
                                    requested.add(shopProductsKey);
                                }
                            break;
                        case 8:
                            if ((configs.get(positionForConfing).getStatus() == 1))
                                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_ad) == 1) {
                                    mainPresenter.getAd();
                                    requested.add(adKey);
                                }
                            break;
                        case 23:
                            if ((configs.get(positionForConfing).getStatus() == 1))
                                if (checkTypeSortStatus(cfgs, SORT_TYPE.SORT_TYPE_blog) == 1) {
                                    mainPresenter.getBlogs();
                                    requested.add(blogsKey);
                                }
                            break;
                    }
                }
                // Set once every key has been added, so the first round ends when this many
                // callbacks have arrived.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                // The content stays hidden until removeWait or showWait makes it visible again.
                mainScrollView.setVisibility(View.GONE);
                final Snackbar snackbar = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView tv = (TextView) snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                tv.setVisibility(View.INVISIBLE);

                View snackView = LayoutInflater.from(continst).inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView tvsnck = (TextView) snackView.findViewById(R.id.tvAll_tryconnection);
                tvsnck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs initi again with the stored sort configs, so SortLayout reorders
                        // the children that are already in baseLayout.
                        initi(sharedPreference.getSortConfigs());
                        snackbar.dismiss();
                    }
                });
                snackbarLayout.setPadding(0, 0, 0, 0);
                snackbarLayout.addView(snackView, 0);
                snackbar.show();
            }
        } catch (Exception ex) {
            // Any exception in initi shows the layout that offers to restart from Splash.
            retrySplashLayout.setVisibility(View.VISIBLE);
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the screen in an order that later steps rely on. The API is injected before the
     * presenter is built, and the views are bound before the snackbars attach to mainLayout. The
     * snackbars exist before initi fires requests whose callbacks show or dismiss them. The
     * placeholders are set before create_adapter builds the real adapters that responses attach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragView = inflater.inflate(R.layout.fragment_home, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_home(this);
        _bindViews(fragView);
        // continst is set after _bindViews. Every intent, adapter, toast and permission call below
        // uses it.
        continst = requireActivity();

        main = this;
        sharedPreference = new ClsSharedPreference(continst);
        sharedPreference.set_Story_watch(false);

        // Global.clearCache runs each time the home view is created.
        Global.clearCache();

        // Built with the token and uuid read now. initi and the token callback below both need it.
        mainPresenter = new HomeMainPresenter(apiInterface, this, this, sharedPreference.get_api_token(), sharedPreference.get_uuid());
        configs = Splash.GetConfigs(continst);
        try {
            // Subscribes the device to a fixed messaging topic and fetches the push token
            // asynchronously.
            FirebaseMessaging.getInstance().subscribeToTopic("clientname");

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            try {
                                if (task.isComplete() && task.isSuccessful()) {
                                    Global.refreshedToken = task.getResult();
                                    // Only a non-empty token is stored for sending. setPushToken
                                    // then sends it if the device is online.
                                    if (Global.refreshedToken.length() != 0) {
                                        setPushToken();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        channelNewItemCount = Act_List_All_Channel.newPostCount;

        dbAdapter = new DbAdapter(continst);
        // The database is opened just to read the stored channel list and closed right after the
        // read.
        dbAdapter.open();

        List<Ser_Single_Channel> datachannel = new ArrayList<>();
        datachannel = dbAdapter.SELECT_List_CHANNEL();
        if (datachannel.size() > 0) {
            for (int i = 0; i < datachannel.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("channel_uuid", datachannel.get(i).getUuid());
                    object.put("updated_at", datachannel.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(object);
            }
            last_update = jsonArray_update.toString();
        } else
            last_update = null;
        dbAdapter.close();

        // setSize runs before initi, so the banner and offer views already have their final
        // heights when images load.
        setSize();
        setUpSnckBarLoading();
        setUpSnckBarRetry();
        initi(sharedPreference.getSortConfigs());
        setConfig();
        this.Datafake();
        create_adapter();
        // A fresh fragment always takes the first branch. If the provider already exists,
        // reqSetPercent is called on it instead.
        if (providerSetPercent == null)
            providerSetPercent = new ProviderSetPercent(continst, apiInterface);
        else
            providerSetPercent.reqSetPercent();

        // The permission dialog appears only when storage permission is needed and the user has
        // not seen the dialog before.
        if (!Global.checkNotNeedPermissionStorage() && !sharedPreference.getSeenPermission()) {
            showPermissionDialog();
        }

        return fragView;
    }

    /**
     * Home-data request failure. It counts the callback, keeps the key pending for retry, shows
     * the retry bar and a toast, and hides the channel container.
     */
    @Override
    public void onFailure(String msg) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        channelContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFailureDialogFirstApp(String msg) {

    }

    @Override
    public void onFailure_CategoryStories(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        storyContainer.setVisibility(View.GONE);
    }

    /**
     * The sort-config failure only shows a toast. It is not part of the counted round.
     */
    @Override
    public void onFailure_SortConfigs(String msg) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_ad(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        adsRecycler.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_banner(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        bottomBannerImage.setVisibility(View.GONE);
        topBannerImage.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_blog(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        blogContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_category(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        categoryContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_free_files(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        freeFilesContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_logout(String msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.putExtra("action", "loginPage");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_shop_product(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        shopContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_slider(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        sliderFrame.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_special_offer(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        specialOfferContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_tag(String msg) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_teacher(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        teachersContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_training(String msg) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        trainingContainer.setVisibility(View.GONE);
        showRetry();
    }

    /**
     * Delivered on the main thread, as the annotation asks. Only update_story_list events are
     * handled: they replace the story list and push it to the adapter with the last server time.
     * Every other event is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof EventModel) {
            EventModel eventModel = (EventModel) object;
            if (eventModel.getType() == EventModel.TYPE_MODEL.update_story_list) {
                list_category_story = (List<Obj_Category>) eventModel.getObject();
                adapter_story.setData(list_category_story, currentTime);
            }
        }
    }

    /**
     * Shows a toast for the read and write requests. Only the first result is checked, and a
     * missing result counts as denied. Code 2 is checked but does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] gandResults) {
        super.onRequestPermissionsResult(requestCode, permissions, gandResults);

        Toast toast;
        switch (requestCode) {
            case PERMISSION_READ_REQUEST_CODE:
                if ((gandResults.length > 0) && (gandResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);

                } else
                    toast = Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case PERMISSION_WRITE_REQUEST_CODE:
                if ((gandResults.length > 0) && (gandResults[0] == PackageManager.PERMISSION_GRANTED))
                    toast = Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 2:
                if ((gandResults.length > 0) && (gandResults[0] == PackageManager.PERMISSION_GRANTED)) {

                }
                break;
        }
    }

    /**
     * Shows the top message popup once per fragment instance when preferences report unread
     * messages. It then calls initStopKoin on the quiz and dictionary helpers on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (sharedPreference.getMessageCount() > 0 && !snNewMessageClosedByUser) {
            snNewMessageClosedByUser = true;
            PopupUtils.showTopPopup(continst);
        }

        appQuiz.initStopKoin();
        appDictionary.initStopKoin();
    }

    /**
     * The server answered the home-data request with an error. This is handled like onFailure, but
     * with a different toast text.
     */
    @Override
    public void onServerFailure(Ser_First_Page res) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        channelContainer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailureDialogFirstApp(Ser_DialogFirstApp response) {

    }

    @Override
    public void onServerFailure_CategoryStories(Ser_Category res) {
        changeCounter();
        showRetry();
        storyContainer.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs res) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders res) {
        changeCounter();
        showRetry();
        adsRecycler.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders res) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        bottomBannerImage.setVisibility(View.GONE);
        topBannerImage.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs res) {
        changeCounter();
        blogContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_category(Ser_Category res) {
        changeCounter();
        categoryContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free res) {
        changeCounter();
        freeFilesContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.putExtra("action", "loginPage");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings res) {
        changeCounter();
        shopContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders res) {
        changeCounter();
        showRetry();
        sliderFrame.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders res) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        specialOfferContainer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets res) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher res) {
        changeCounter();
        teachersContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_training(Ser_Trainings res) {
        changeCounter();
        trainingContainer.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the loading bar. snackbarLoading must already exist, so setUpSnckBarLoading has to run
     * before this is called.
     */
    public void removeLoading() {
        snackbarLoading.dismiss();
    }

    /**
     * Hides the retry bar built by setUpSnckBarRetry. It is called whenever a round ends with
     * nothing pending, and from removeWait and showWait.
     */
    public void removeRetry() {
        snackbarRetry.dismiss();
    }

    /**
     * Makes the content visible again, since the offline branch of initi hid it, and hides the
     * retry bar.
     */
    @Override
    public void removeWait() {
        mainScrollView.setVisibility(View.VISIBLE);
        removeRetry();
    }

    @Override
    public void removeWait_CategoryStories() {
        storyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_ad() {
        adsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_banner() {
        bottomBannerImage.setVisibility(View.VISIBLE);
        topBannerImage.setVisibility(View.VISIBLE);
    }


    @Override
    public void removeWait_blog() {

    }

    @Override
    public void removeWait_category() {
        categoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_free_files() {
        freeFilesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_shop_product() {
        shopContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_slider() {
        sliderFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_special_offer() {
        specialOfferContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_tag() {

    }

    @Override
    public void removeWait_teacher() {
        teachersContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_training() {
        trainingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * This builds a new Handler and Runnable each time it is called, after removing the task
     * posted on the old handler, so only one slide chain runs.
     */
    public void runnable(final int size) {
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        handler = new Handler();
        animateViewPager = (new Runnable() {
            public void run() {
                if (!stopSliding) {
                    // At the last index the pager jumps to 0 without animation. Every other step
                    // animates forward by one, so 3 slides go 0, 1, 2, 0. After each step the task
                    // posts itself again.
                    if (topViewPager.getCurrentItem() == size - 1) {
                        topViewPager.setCurrentItem(0);
                    } else {
                        topViewPager.setCurrentItem(topViewPager.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        });
    }

    /**
     * Sends the push token with the session data, but only when the network check passes.
     * Otherwise the token is not sent.
     */
    public void setPushToken() {
        if (Global.NetworkConnection()) {
            mainPresenter.Send_PushToken(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), Global.refreshedToken,
                    Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        }
    }

    /**
     * Builds the indefinite loading snackbar once. It hides the default text, removes the padding
     * and places the custom loading layout first in its layout. It is shown only through
     * showLoading.
     */
    public void setUpSnckBarLoading() {
        snackbarLoading = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView tv = (TextView) snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(continst).inflate(R.layout.layout_costume_snckbar_loading, null);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    /**
     * Builds the indefinite retry snackbar with a custom layout. Its retry text starts a new round
     * covering only the keys still pending.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView tv = (TextView) snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(continst).inflate(R.layout.layout_costume_snckbar_retry, null);
        snackView.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter goes back to zero and totalItems is set to the number of pending keys
                // before the retry, so the next round of responses is counted from scratch.
                counter = 0;
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                retryReqList();
                snackbarRetry.dismiss();
            }
        });
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    public void showLoading() {
        snackbarLoading.show();
    }

    public void showRetry() {
        snackbarRetry.show();
    }


    /**
     * Shows an indefinite snackbar for new messages. Closing it or tapping its text sets
     * snNewMessageClosedByUser. Tapping the text also posts a go_to_message event for whoever
     * listens on the event bus.
     */
    public void showSnackbarNewMessage() {
        final Snackbar snackbar = Snackbar.make(mainLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        View snackView = LayoutInflater.from(continst).inflate(R.layout.layout_costume_snckbar_new_message, null);
        snackbarLayout.setPadding(0, 0, 0, 0);

        View cancel = snackView.findViewById(R.id.ivClose);
        View message = snackView.findViewById(R.id.tvText);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snNewMessageClosedByUser = true;
                snackbar.dismiss();
            }
        });

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                snNewMessageClosedByUser = true;
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_message, null));
            }
        });

        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }

    /**
     * Called when a request starts. It shows the loading bar, makes the content visible and hides
     * any retry bar.
     */
    @Override
    public void showWait() {
        showLoading();
        mainScrollView.setVisibility(View.VISIBLE);
        removeRetry();
    }

    @Override
    public void showWait_CategoryStories() {

    }

    @Override
    public void showWait_ad() {
        // Makes the ads list visible while its request is running.
        adsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_banner() {
        bottomBannerImage.setVisibility(View.VISIBLE);
        topBannerImage.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWait_blog() {

    }

    @Override
    public void showWait_category() {

    }

    @Override
    public void showWait_free_files() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait_shop_product() {

    }

    @Override
    public void showWait_slider() {

    }

    @Override
    public void showWait_special_offer() {

    }

    @Override
    public void showWait_tag() {

    }

    @Override
    public void showWait_teacher() {

    }

    @Override
    public void showWait_training() {

    }

    /**
     * Restarts the app from Splash and finishes every activity in this task's affinity.
     */
    public void tvRetrySplash() {
        startActivity(new Intent(continst, Splash.class));
        continst.finishAffinity();
    }

    /**
     * Opens the full blog list with action single_category.
     */
    public void tv_more_blog() {
        Intent intent = new Intent(continst, Act_List_All_blog.class);
        intent.putExtra("action", "single_category");
        startActivity(intent);
    }

    public void tv_more_category() {
        startActivity(new Intent(continst, Act_Category.class));
    }

    public void tv_more_free_file() {
        Intent intent = new Intent(continst, Act_FreeFileList.class);
        intent.putExtra("action", "single_category");
        startActivity(intent);
    }

    public void tv_more_shop() {
        Intent intent = new Intent(continst, Act_List_All_Shop.class);
        intent.putExtra("action", "single_category");
        startActivity(intent);
    }

    public void tv_more_teachers() {
        startActivity(new Intent(continst, Act_MoreTeacher.class));
    }

    public void tv_more_train() {
        startActivity(new Intent(continst, Act_List_All_Train.class));
    }

    /**
     * Records the selected slider page in selectedViewPager. The other two callbacks are empty.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectedViewPager = position;
        }
    }

    /**
     * These static helpers let outside listener classes reach the fragment's handlers. Each one
     * forwards to the matching method on the given fragment, and the view argument is not used.
     */
    public static void clickMoreTrainButton(Frg_Home fragment, View view) {
        fragment.tv_more_train();
    }

    public static void clickMoreFreeFile(Frg_Home fragment, View view) {
        fragment.tv_more_free_file();
    }

    public static void clickRetrySplash(Frg_Home fragment, View view) {
        fragment.tvRetrySplash();
    }

    public static void clickMoreCategory(Frg_Home fragment, View view) {
        fragment.tv_more_category();
    }

    public static void clickMoreBlog(Frg_Home fragment, View view) {
        fragment.tv_more_blog();
    }

    public static void clickMoreTrains(Frg_Home fragment, View view) {
        fragment.tv_more_train();
    }

    public static void clickMoreShop(Frg_Home fragment, View view) {
        fragment.tv_more_shop();
    }

    public static void clickMoreTeachers(Frg_Home fragment, View view) {
        fragment.tv_more_teachers();
    }

    public static void clickHomeAction(Frg_Home fragment, View view) {
        fragment.homeActionClick(view);
    }

    /**
     * A logged-out user gets the login prompt. Anyone else goes to the offline trainings screen.
     */
    private void homeActionClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_Offline_Train.class));
        }
    }

    public static void clickMyTrains(Frg_Home fragment, View view) {
        fragment.myTrainsClick(view);
    }

    private void myTrainsClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_MyTrains.class));
        }
    }

    public static void clickWallet(Frg_Home fragment, View view) {
        fragment.walletClick(view);
    }

    private void walletClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_WalletCharge.class));
        }
    }

    public static void clickProfile(Frg_Home fragment, View view) {
        fragment.profileClick(view);
    }

    /**
     * Logged-in users open the profile screen. showDiscuss is true only when the config at index 9
     * has type 10 and status 1. This is a fixed index, not a search by type.
     */
    private void profileClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, Act_Profile_with_fragment.class);
            if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
                intent.putExtra("showDiscuss", true);
            } else
                intent.putExtra("showDiscuss", false);

            startActivity(intent);
        }
    }

    public static void clickContact(Frg_Home fragment, View view) {
        fragment.contactClick(view);
    }

    private void contactClick(View view) {
        startActivity(new Intent(continst, Act_contact.class));
    }

    public static void clickChannel(Frg_Home fragment, View view) {
        fragment.channelClick(view);
    }

    private void channelClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_List_All_Channel.class));
        }
    }

    public static void clickForum(Frg_Home fragment, View view) {
        fragment.forumClick(view);
    }

    private void forumClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(continst, Act_Forum.class));
        }
    }

    public static void clickQuiz(Frg_Home fragment, View view) {
        fragment.quizClick(view);
    }

    /**
     * Initializes the quiz helper before starting the quiz. The API URL, token, uuid and study
     * field key come from preferences.
     */
    private void quizClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appQuiz.init(continst);
            Option.start(continst, sharedPreference.getApiUrl(),sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),"", sharedPreference.getUserStudyFieldKey(), 1);
        }
    }

    public static void clickDictionary(Frg_Home fragment, View view) {
        fragment.dictionaryClick(view);
    }

    /**
     * Initializes the dictionary helper first, then starts the dictionary with the stored
     * dictionary base URL.
     */
    private void dictionaryClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appDictionary.init(continst);
            OptionDic.start(continst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID", 20);
        }
    }

    public static void clickLogoutConfirm(Frg_Home fragment, View view) {
        fragment.logoutConfirmClick(view);
    }

    /**
     * Dismisses the confirm dialog, then sends the server logout.
     */
    private void logoutConfirmClick(View view) {
        Dialog_CustomeInst.dismiss();
        logoutAction();
    }

    public static void clickCancelLogout(Frg_Home fragment, View view) {
        fragment.cancelLogoutClick(view);
    }

    private void cancelLogoutClick(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Forwards the slider's touch events to sliderTouch on the given fragment.
     */
    public static boolean handleTouch(Frg_Home fragment, List list, View v, MotionEvent event) {
        return fragment.sliderTouch(list, v, event);
    }

    /**
     * Stops the parent scroll view from taking over the gesture. The first move event stops
     * auto-sliding, and lifting the finger restarts it after ANIM_VIEWPAGER_DELAY_USER_VIEW when
     * there are slides. A tap with no move also restarts it, since runnable removes the old task
     * first. It returns false so the ViewPager still handles the touch.
     */
    private boolean sliderTouch(List<Obj_Slider> list, View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (list != null && list.size() != 0) {
                stopSliding = false;
                runnable(list.size());
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (handler != null && !stopSliding) {
                stopSliding = true;
                handler.removeCallbacks(animateViewPager);
            }
        }
        return false;
    }

    /**
     * Forwards a story tap to storyClick on the given fragment.
     */
    public static void onStoryClick(Frg_Home fragment, String action, int position, long current, List categories, ImageView iv_show) {
        fragment.storyClick(action, position, current, categories, iv_show);
    }

    /**
     * Story rows in "offline" mode open nothing. Any other action opens the story player at the
     * tapped category.
     */
    private void storyClick(String action, int position, long current, List<Obj_Category> categories, ImageView iv_show) {
        if (!action.equals("offline")) {
            startStory(categories, position, iv_show);
        }
    }

    public static void onFreeFileClick(Frg_Home fragment, String action, String action_type, int position,
            Adapter_Free_Files.ItemViewHolder itemViewHolder, Adapter_List_File_New.TYPE_FREE_FILE type_free_file, String action_uuid) {
        fragment.freeFileClick(action, action_type, position, itemViewHolder, type_free_file, action_uuid);
    }

    /**
     * Sends the free-file request only when the network check passes. Otherwise the tap does
     * nothing.
     */
    private void freeFileClick(String action, String action_type, int position,
            Adapter_Free_Files.ItemViewHolder itemViewHolder, Adapter_List_File_New.TYPE_FREE_FILE type_free_file, String action_uuid) {
        if (Global.NetworkConnection()) {
            // A callback that ignores every event, so the result and failures of the free-file
            // request are dropped and never reach the UI.
            mainPresenter.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), action, 0, action_type, position, type_free_file, action_uuid, new TView<Response<Ser_Favorite_Store>>() {
                @Override
                public void showWait() {

                }

                @Override
                public void removeWait() {

                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void Response(Response<Ser_Favorite_Store> response) {

                }

                @Override
                public void onServerFailure(Response<Ser_Favorite_Store> response) {

                }
            });
        }
    }

    public static void clickBannerFirst(Frg_Home fragment, Ser_Sliders res, View v) {
        fragment.bannerFirstClick(res, v);
    }

    /**
     * Logs an analytics event with the first banner's title, uuid and full cover URL. It then
     * passes that item's file type, action type, target, action uuid and file path to
     * Global.IntentMain. Responce_banner sets this click only when at least one item exists.
     */
    private void bannerFirstClick(Ser_Sliders res, View v) {
        HashMap<String, String> mapBanner = new HashMap<>();
        mapBanner.put("title", res.getData().get(0).getTitle());
        mapBanner.put("uuid",res.getData().get(0).getUuid());
        mapBanner.put("cover",sharedPreference.get_file_url() + res.getData().get(0).getCover());
        MetrixAnalytics.newEvent("vcods", mapBanner);

        Global.IntentMain(continst, res.getData().get(0).getFile().getType(),
                res.getData().get(0).getAction_type(),
                res.getData().get(0).getTarget(),
                res.getData().get(0).getAction_uuid(),
                res.getData().get(0).getFile().getPath());
    }

    public static void clickBannerSecond(Frg_Home fragment, Ser_Sliders res, View v) {
        fragment.bannerSecondClick(res, v);
    }

    /**
     * Does the same for the second banner item. This click is set only when the response has at
     * least two items.
     */
    private void bannerSecondClick(Ser_Sliders res, View v) {
        HashMap<String, String> mapBanner = new HashMap<>();
        mapBanner.put("title", res.getData().get(1).getTitle());
        mapBanner.put("uuid",res.getData().get(1).getUuid());
        mapBanner.put("cover",sharedPreference.get_file_url() + res.getData().get(1).getCover());
        MetrixAnalytics.newEvent("lqbjc", mapBanner);

        Global.IntentMain(continst, res.getData().get(1).getFile().getType(),
                res.getData().get(1).getAction_type(),
                res.getData().get(1).getTarget(),
                res.getData().get(1).getAction_uuid(),
                res.getData().get(1).getFile().getPath());
    }

    /**
     * Pairs a baseLayout child with its server sort position and status, so SortLayout can order
     * the children and keep only those with status 1.
     */
    public class SortViewData {
        public int sort;
        public int status;
        public View layout;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.status = status;
            this.layout = layout;
        }
    }


}
