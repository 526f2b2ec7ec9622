/*
 * Builds the app's main screen: a four-page pager switched by a bottom bar, a side drawer menu,
 * and header badges for basket and messages. Most of the state lives in ClsSharedPreference: login
 * status, name, photo, wallet, counts, the last shown page and the chosen study field. onCreate
 * must run in order: bind views, inject the API interface, create the presenter, build the pager,
 * then build the drawer and prune it with server configs. Later updates come through EventBus
 * events and onResume, which refresh drawer sub-item contents found by exact title match. Logout,
 * study-field changes and the update banner all restart or redirect the activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.dorravo.analytics.MetrixAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Model.ObjKeyValue;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Static_Button_gift;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Frg_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.Warranty.Act_WarrantyList;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.spinner.CustomSpinnerManager;
import garvidor.companyapp.training.Component.spinner.OnSpinnerItemSelectedListener;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Main activity. It also receives the presenter's logout callbacks, clicks on drawer sub-items (as
 * title strings) and study-field spinner selections, so every interface method below is called
 * from outside this class.
 */
public class Act_Main extends BaseActivity implements UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener, OnSpinnerItemSelectedListener {
    /**
     * Set to this in onCreate and never cleared, so getInstance returns the most recently created
     * Act_Main, or null before the first onCreate.
     */
    public static Act_Main main;
    /**
     * Same object as this. It is kept as an Activity so that lambdas and anonymous listeners can
     * start intents and build dialogs without qualifying this.
     */
    private Activity contInst;
    /**
     * Filled by the dependency component call in onCreate, so it is null until then; the presenter
     * must be created only after that injection.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreferences;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private Dialog_Custom dialog_CustomeInst;
    /**
     * Server feature switches loaded in onCreate. The drawer build and setConfig read entries by
     * type through Global.getPositionTypeConfig and compare each status with 0 or 1.
     */
    private List<Obj_Configs> configs;
    public ViewPager2 viewPager;
    public TextImageView navMessage;
    public TextImageView navMyTrain;
    public TextImageView navProfile;
    public TextImageView navHome;
    public TextImageView navMessenger;
    private MainPresenter mainPresenter;
    /**
     * Drawer groups, each with its own sub-item list. The adapter receives this same list, so
     * later removals must be followed by an adapter notify call to show on screen.
     */
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private ViewPagerFragmentAdapter myAdapter;
    /**
     * Pager pages by index: 0 profile, 1 my trains, 2 messages, 3 home. The first three hold a
     * login fragment instead when the user is logged out, and index-based code below relies on
     * this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    public AdvanceDrawerLayout drawerLayout;
    public TextView userNameText;
    public ImageView userImage;
    public RecyclerView navigationDrawerList;
    public RelativeLayout newVersionLayout;
    public TextView pmCountText;
    public TextView basketCountText;
    public Spinner studyFieldSpinner;

    /**
     * Set on the first back press on the home page and cleared 2000 ms later; a second press
     * inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Home page index, written as the last page in onCreate so that the first onResume opens home.
     */
    private final int currentFragment = 3;
    /**
     * The three update fields are filled by checkUpdateDialog and passed on by new_version; the
     * link pair holds the launch intent's deep-link extras.
     */
    private String version_android, link_app, update_msg, value_link, type_link, isPayed;
    /**
     * Study fields from the last first-page event. onSpinnerItemSelected indexes it by spinner
     * position, so it is null until that event has arrived.
     */
    private List<ObjKeyValue> listStudyFields;

    /**
     * Returns the static instance set in onCreate; callers get null if no Act_Main has been
     * created yet.
     */
    public static Act_Main getInstance() {
        return main;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before _bindViews, which looks up every view and attaches click
        // listeners.
        setContentView(R.layout.activity_drawer);
        _bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        main = this;
        contInst = this;
        sharedPreferences = new ClsSharedPreference(this);
        // Resets the remembered page to home (3), so the onResume that follows onCreate shows home
        // instead of the page saved when a previous instance paused.
        sharedPreferences.setLastFragmentMain(currentFragment);
        mainPresenter = new MainPresenter(retrofitApiInterface, this);

        // Configs must be loaded before setUpNavigationDrawer and setConfig, since both index into
        // this list.
        configs = Splash.GetConfigs(contInst);

        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        // Either extra alone is enough to hand the pair to LinkIntentProvider, which may open
        // another screen at once, on top of this one.
        if (value_link != null || type_link != null) {
            LinkIntentProvider linkIntentProvider = new LinkIntentProvider(contInst);
            linkIntentProvider.link_intent(type_link, value_link);
        }

        // Pager and bottom bar are set up first. The drawer is built next and only then pruned by
        // setConfig, since setConfig edits navigation_drawer_items and notifies its adapter.
        initiClick();
        initiPager();
        // Uses the stored sort configs to open a forced update dialog when the server version is
        // high enough; see checkUpdateDialog.
        checkUpdateDialog(sharedPreferences.getSortConfigs());
        setUpNavigationDrawer(sharedPreferences.getSortConfigs().getSort_config());
        setConfig();
        setSize();

        // The new-version banner can be dragged sideways; releasing it far enough to the right dismisses it
        newVersionLayout.setOnTouchListener((view, motionEvent) -> onDragTouch(this, view, motionEvent));
        String intent = getIntent().getStringExtra("type");
        // The switch to the profile page runs one second later. By then onResume has already
        // restored the home page, so this call is the one that wins.
        new Handler().postDelayed(() -> {
            if (intent != null && intent.equals("intent_to_profile"))
                setFragProfile();
        }, 1000);
        // Records an analytics event under a fixed id on every creation of this screen.
        MetrixAnalytics.newEvent("xxfwz");
        // Shows the hint about the study-field spinner while the preference reports first use.
        if(sharedPreferences.isUserStudyFieldFirstTime())
            showHintSelectStudyFiledDialog();

    }

    private void showHintSelectStudyFiledDialog() {
        // Both buttons only dismiss the dialog; the hint has no action.
        dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            dialog_CustomeInst.dismiss();
        }, v -> {
            dialog_CustomeInst.dismiss();
        });
        dialog_CustomeInst.setTitle("رشته تحصیلی انتخاب");
        dialog_CustomeInst.setMessag("از قسمت بالای صفحه میتوانید رشته تحصیلی خود را انتخاب نمایید");
        dialog_CustomeInst.setOkText("متوجه شدم");
        dialog_CustomeInst.setCancelText("");
        dialog_CustomeInst.show();
    }

    private void setSize() {
        ViewGroup.LayoutParams layoutParams = userImage.getLayoutParams();
        // Both sides are a quarter of the value from Global.getSizeScreen; for 1080 the photo
        // becomes 270 by 270.
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        layoutParams.width = Global.getSizeScreen(contInst) / 4;
        userImage.setLayoutParams(layoutParams);
    }

    private void setConfig() {
        // Each block below handles one config type whose status is 0. It scans the groups'
        // sub-items for a fixed title, removes the first match and leaves the labeled loop, so at
        // most one entry is removed per block.
        if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 0) {
            stopDefaultSpeed:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int k = 0; k < navigation_drawer_items.get(i).getSubItems().size(); k++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("لیست اساتید")) {
                        navigation_drawer_items.get(i).getSubItems().remove(k);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break stopDefaultSpeed;
                    }
                }
            }
        }
        // When type 4 is off, removes the first sub-item whose title matches any of the three
        // listed titles, then stops.
        if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 0) {
            initiFavCategory:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int k = 0; k < navigation_drawer_items.get(i).getSubItems().size(); k++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("علاقه مندی ها") ||
                            navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("محصولات مورد علاقه") ||
                            navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("مقالات برگزیده")) {

                        navigation_drawer_items.get(i).getSubItems().remove(k);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break initiFavCategory;
                    }
                }
            }
        }
        // When type 11 is off, removes a whole top-level group matched by its own title rather
        // than a sub-item, then stops.
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).getStatus() == 0) {
            removeSpecialOffer:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                if (navigation_drawer_items.get(i).getTitle().equals("محصولات فروشگاهی")) {
                    navigation_drawer_items.remove(i);
                    adapter_navigation_drawer.notifyItemRemoved(i);
                    break removeSpecialOffer;
                }
            }
        }
        // When type 15 is off, removes the first sub-item with the listed title.
        if (configs.get(Global.getPositionTypeConfig(configs, 15)).getStatus() == 0) {
            removeOffLine:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int k = 0; k < navigation_drawer_items.get(i).getSubItems().size(); k++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                        navigation_drawer_items.get(i).getSubItems().remove(k);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break removeOffLine;
                    }
                }
            }
        }
        // When type 16 is off, removes the first sub-item with the listed title.
        if (configs.get(Global.getPositionTypeConfig(configs, 16)).getStatus() == 0) {
            removeLearnApp:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int k = 0; k < navigation_drawer_items.get(i).getSubItems().size(); k++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("آموزش اپلیکیشن")) {
                        navigation_drawer_items.get(i).getSubItems().remove(k);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break removeLearnApp;
                    }
                }
            }
        }
        // When type 20 is off, removes the first sub-item with the listed title.
        if (configs.get(Global.getPositionTypeConfig(configs, 20)).getStatus() == 0) {
            removePublicFile:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int k = 0; k < navigation_drawer_items.get(i).getSubItems().size(); k++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(k).getTitle().equals("فایل های نشان شده")) {
                        navigation_drawer_items.get(i).getSubItems().remove(k);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break removePublicFile;
                    }
                }
            }
        }
    }

    private void setUpNavigationDrawer(List<Obj_SortConfigs> sort_configs) {
        try {
            // Header shows the stored name and family, plus the profile photo when one is stored.
            // It is loaded from the file URL prefix plus the stored path and cropped to a circle.
            if (sharedPreferences.isLoggedIn()) {
                userNameText.setText(sharedPreferences.getName() + " " + sharedPreferences.getFamily());

                if (sharedPreferences.getPhotoProfile() != null && !sharedPreferences.getPhotoProfile().equals("")) {
                    Glide.with(contInst)
                            .load(sharedPreferences.get_file_url() + sharedPreferences.getPhotoProfile())
                            .circleCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(userImage);
                }

            } else {
                userNameText.setText("کاربر مهمان");
            }
            // The list is rebuilt from scratch on each call, so drawer contents reflect login
            // state and configs at that moment.
            navigation_drawer_items = new ArrayList<>();
            Obj_Navigation_Drawer_Item item;
            // Six groups are built by index. Index 5, the logout group, is skipped for guests, so
            // a guest sees five groups and a logged-in user sees six.
            for (int i = 0; i < 6; i++) {
                if ((!sharedPreferences.isLoggedIn() && i == 5)) {
                    continue;
                }
                item = new Obj_Navigation_Drawer_Item();
                if (i == 0) {
                    item.setTitle(getResources().getString(R.string.personal_information));
                    item.setIcone(R.drawable.ic_navbar_profile);
                    item.setExpand(false);
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                    // Eight sub-item slots for the personal group. The title of slot 0 depends on
                    // login, and slot 1 shows the formatted wallet balance only when logged in.
                    for (int j = 0; j < 8; j++) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            if (!sharedPreferences.isLoggedIn()) {

                                obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.login));
                            } else {
                                obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.user_profie));
                            }
                            obj_subItem_navigationDrawer.setParent_position(0);

                        } else if (j == 1) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.wallet_charge));
                            if (sharedPreferences.isLoggedIn()) {
                                Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
                                obj_subItem_navigationDrawer.setContent("(" + number_formater_aln.GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            }

                            obj_subItem_navigationDrawer.setParent_position(0);
                        } else if (j == 2) {
                            // The gift title comes from server configs. If reading it fails, only
                            // the gift entry is skipped and sub-items 3 to 7 are still added.
                            try {
                                obj_subItem_navigationDrawer.setTitle(sharedPreferences.getSortConfigs().getStatic_button_gift().getBtn_title());
                                obj_subItem_navigationDrawer.setParent_position(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                        } else if (j == 3) {
                            obj_subItem_navigationDrawer.setTitle("خرید اقساطی");
                            obj_subItem_navigationDrawer.setParent_position(0);

                        } else if (j == 4) {
                            obj_subItem_navigationDrawer.setTitle("لیست گارانتی");
                            obj_subItem_navigationDrawer.setParent_position(0);
                        } else if (j == 5) {
                            obj_subItem_navigationDrawer.setTitle("تکالیف من");
                            obj_subItem_navigationDrawer.setParent_position(0);
                        } else if (j == 6) {
                            obj_subItem_navigationDrawer.setTitle("آزمون\u200cهای من");
                            obj_subItem_navigationDrawer.setParent_position(0);
                        }else if (j == 7) {
                            obj_subItem_navigationDrawer.setTitle("اشتراک دوره\u200cها");
                            obj_subItem_navigationDrawer.setParent_position(0);
                        }
                        // Every slot except a failed gift slot is added, so this group has seven
                        // or eight sub-items.
                        subItems.add(obj_subItem_navigationDrawer);
                    }
                    item.setSubItems(subItems);
                } else if (i == 1) {
                    item.setTitle(getResources().getString(R.string.trains));
                    item.setIcone(R.drawable.ic_navbar_train);
                    item.setExpand(false);
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();

                    Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                    obj_subItem_navigationDrawer.setTitle("دسته\u200cبندی ها");
                    obj_subItem_navigationDrawer.setParent_position(1);
                    subItems.add(obj_subItem_navigationDrawer);

                    // The special-offer entry appears only when sort config type 5 has status 1; a
                    // missing type returns -1 and also hides it.
                    if (Act_Main.this.checkTypeSortStatus(sort_configs, 5) == 1) {
                        obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                        obj_subItem_navigationDrawer.setTitle("پیشنهاد ویژه");
                        obj_subItem_navigationDrawer.setParent_position(1);
                        subItems.add(obj_subItem_navigationDrawer);
                    }

                    // The teachers entry depends on config type 2 having status 1, which mirrors
                    // the removal block in setConfig.
                    if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer_2 = new Obj_SubItem_NavigationDrawer();
                        obj_subItem_navigationDrawer_2.setTitle("اساتید");
                        obj_subItem_navigationDrawer_2.setParent_position(1);
                        subItems.add(obj_subItem_navigationDrawer_2);
                    }

                    Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer_3 = new Obj_SubItem_NavigationDrawer();
                    obj_subItem_navigationDrawer_3.setTitle(getResources().getString(R.string.my_train));
                    obj_subItem_navigationDrawer_3.setParent_position(1);
                    subItems.add(obj_subItem_navigationDrawer_3);

                    if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer_4 = new Obj_SubItem_NavigationDrawer();
                        obj_subItem_navigationDrawer_4.setTitle(getResources().getString(R.string.Favorite));
                        obj_subItem_navigationDrawer_4.setParent_position(1);
                        subItems.add(obj_subItem_navigationDrawer_4);
                    }


                    // Config type 23 adds two entries together, the article list and the favourite
                    // articles, directly after the favourites entry when that is present.
                    if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1) {
                        Obj_SubItem_NavigationDrawer articleItem = new Obj_SubItem_NavigationDrawer();
                        articleItem.setTitle("مقالات");
                        articleItem.setParent_position(1);
                        subItems.add(articleItem);
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer_4 = new Obj_SubItem_NavigationDrawer();
                        obj_subItem_navigationDrawer_4.setTitle(getResources().getString(R.string.favorites_blogs));
                        obj_subItem_navigationDrawer_4.setParent_position(1);
                        subItems.add(obj_subItem_navigationDrawer_4);
                    }
                    Obj_SubItem_NavigationDrawer galleryItem = new Obj_SubItem_NavigationDrawer();
                    galleryItem.setTitle("گالری");
                    galleryItem.setParent_position(1);
                    subItems.add(galleryItem);


                    item.setSubItems(subItems);
                } else if (i == 2) {
                    item.setTitle(getResources().getString(R.string.shop_product));
                    item.setIcone(R.drawable.ic_navbar_shop);
                    item.setExpand(false);
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                    // The shop group always has three sub-items; the third slot uses the else
                    // branch.
                    for (int j = 0; j < 3; j++) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.Favoriteproduct));
                        } else if (j == 1) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.orderlists));
                        } else {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.orderlistconsist));
                        }
                        obj_subItem_navigationDrawer.setParent_position(2);
                        subItems.add(obj_subItem_navigationDrawer);
                    }
                    item.setSubItems(subItems);

                } else if (i == 3) {
                    item.setTitle(getResources().getString(R.string.setting_and_files));
                    item.setIcone(R.drawable.ic_navbar_setting);
                    item.setExpand(false);
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.list_fav_file));
                        } else if (j == 1) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.my_download));
                        } else if (j == 2) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.push_notification_setting));
                        } else {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.setting));
                        }
                        obj_subItem_navigationDrawer.setParent_position(3);
                        subItems.add(obj_subItem_navigationDrawer);
                    }
                    item.setSubItems(subItems);

                } else if (i == 4) {
                    item.setTitle(getResources().getString(R.string.conecting_ways));
                    item.setIcone(R.drawable.ic_navbar_phone);
                    item.setExpand(false);
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                    // The rules entry is the fourth slot and exists only when a rule URL is
                    // stored: an empty URL gives three iterations and four otherwise.
                    for (int j = 0; j < (sharedPreferences.getRuleUrl().length() != 0 ? 4 : 3); j++) {
                        Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.pm_inbox));
                        } else if (j == 1) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.education_app));
                        } else if (j == 2) {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.about_us));
                        } else {
                            obj_subItem_navigationDrawer.setTitle(getResources().getString(R.string.rules));
                        }
                        obj_subItem_navigationDrawer.setParent_position(4);
                        subItems.add(obj_subItem_navigationDrawer);
                    }
                    item.setSubItems(subItems);

                } else if (i == 5) {
                    // The logout group has an empty sub-item list. Clicking it is handled by its
                    // title, which matches the logout case in OnclickListener.
                    if (sharedPreferences.isLoggedIn()) {
                        item.setTitle(getResources().getString(R.string.sign_out));
                        item.setIcone(R.drawable.ic_navbar_logout);
                        item.setExpand(false);
                        ArrayList<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                        item.setSubItems(subItems);
                    }
                }


                navigation_drawer_items.add(item);
            }

            // One-column RTL grid, vertical. The adapter gets the fresh list and this activity as
            // its click listener, and its clicks arrive in OnclickListener.
            Global.RtlGridLayoutManager layoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
            navigationDrawerList.setLayoutManager(layoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            adapter_navigation_drawer.setListener(this);
            navigationDrawerList.setAdapter(adapter_navigation_drawer);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Returns the status of the first sort config whose type matches, or -1 when none does. For
     * example, configs with types 3 and 5 and statuses 0 and 1, asked for type 5, return 1.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> sort_configs, int type) {
        for (int i = 0; i < sort_configs.size(); i++) {
            if (sort_configs.get(i).getType() == type)
                return sort_configs.get(i).getStatus();
        }
        return -1;
    }

    /**
     * Compares the given class name against each running service that ActivityManager reports; on
     * recent Android versions that list holds only the caller's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The presenter's success, plain failure and server failure callbacks, and SetLogOut, all end
     * in logoutAction, so the local session is cleared whatever the server answers.
     */
    @Override
    public void Responce_logout(Ser_Status_Change message) {
        logoutAction();
    }

    @Override
    public void SetLogOut() {
        logoutAction();
    }

    /**
     * Clears the stored user, then restarts at Splash with action "loginPage". The clear-task and
     * new-task flags remove this activity and the rest of its task from the back stack.
     */
    private void logoutAction() {
        try {
            sharedPreferences.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.putExtra("action", "loginPage");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Reached from the logout event; guests get nothing, since there is no session to end.
     */
    public void tvLogout() {
        if (sharedPreferences.isLoggedIn()) {
            showdialogLogout();
        }


    }

    private void showdialogLogout() {

        dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            dialog_CustomeInst.dismiss();
            // Sends the stored uuid and API token with device identifiers; the answer returns
            // through the *_logout callbacks below.
            mainPresenter.Logout(
                    sharedPreferences.get_uuid(),
                    sharedPreferences.get_api_token(),
                    Global.getAndroidDeviceId(),
                    Global.getMacAddr(),
                    0
            );


        }, v -> {
            dialog_CustomeInst.dismiss();
        });
        dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");

        dialog_CustomeInst.setOkText("بلی");
        dialog_CustomeInst.setCancelText("خیر");
        dialog_CustomeInst.show();
    }

    /**
     * Opens the message inbox screen for logged-in users; guests get the login prompt.
     */
    public void ivMessage() {
        if (sharedPreferences.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Message.class);
            contInst.startActivity(intent);
        } else {
            showdialogin();
        }

    }

    public void ivSearch() {
        Intent intent = new Intent(contInst, Act_Search.class);
        contInst.startActivity(intent);
    }

    /**
     * Opens the update dialog as optional, using the values that checkUpdateDialog stored and that
     * the first-page event may later replace.
     */
    public void new_version() {
        Intent intent = new Intent(contInst, Dialog_NewVersion.class);
        intent.putExtra("update_msg", update_msg);
        intent.putExtra("link_app", link_app);
        intent.putExtra("version_app", version_android);
        intent.putExtra("type", "optional");
        contInst.startActivity(intent);
    }

    public void ivBasket() {
        if (!sharedPreferences.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_List_Buy_Packet.class));
        }
    }

    /**
     * For a logged-in user, opens the stored chat base URL followed by "/" and the uuid in any app
     * that handles ACTION_VIEW; for base B and uuid U the URL is B/U.
     */
    public void Rey_Chat() {
        if (!sharedPreferences.isLoggedIn()) {
            showdialogin();
        } else {
            String url = sharedPreferences.get_Rey_Chat_Url() + "/" + sharedPreferences.get_uuid();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

    }

    /**
     * Tapping the header photo shows the profile page and closes the drawer.
     */
    public void clickImg() {
        setFragProfile();
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    /**
     * Toggles the drawer on the right edge: closes it if open, opens it otherwise.
     */
    public void onClickNavigationIcon(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Reads the update link, version and message from the sort configs. Any exception, including a
     * null value or a version that is not a number, is printed and no dialog opens.
     */
    public void checkUpdateDialog(Ser_SortConfigs sort_configs) {

        try {
            link_app = sort_configs.getSettings().getGeneral().getNew_app_url();
            version_android = sort_configs.getSettings().getGeneral().getVersion_android();
            update_msg = sort_configs.getSettings().getGeneral().getUpdate_msg();

            // The version string is parsed and compared with 71. "72" opens the dialog with type
            // "force", while "71" or lower does nothing.
            if (Integer.parseInt(version_android) > 71) {
                Intent intent = new Intent(contInst, Dialog_NewVersion.class);
                intent.putExtra("link_app", link_app);
                intent.putExtra("version_app", version_android);
                intent.putExtra("update_msg", update_msg);
                intent.putExtra("type", "force");
                contInst.startActivity(intent);

            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Looks up every view field and wires the header buttons. It must run right after
     * setContentView and before anything that uses these fields.
     */
    private void _bindViews() {

        viewPager = findViewById(R.id.viewPager2);
        navMessage = findViewById(R.id.tvNavMessage);
        navMyTrain = findViewById(R.id.tvNavMyTrain);
        navProfile = findViewById(R.id.tvNavProfile);
        navHome = findViewById(R.id.tvNavHome);
        navMessenger = findViewById(R.id.tvNavMessenger);
        drawerLayout = findViewById(R.id.drawer_layout);
        userNameText = findViewById(R.id.tv_name_user);
        userImage = findViewById(R.id.iv_user);
        findViewById(R.id.rl_reyChat);
        navigationDrawerList = findViewById(R.id.rv_navigation_drawer);
        newVersionLayout = findViewById(R.id.rl_new_verion);
        pmCountText = findViewById(R.id.tv_count_pm);
        basketCountText = findViewById(R.id.tvCountBasket);
        studyFieldSpinner = findViewById(R.id.spStudyField);


        // Each header button forwards to its own method below; the view argument is ignored except
        // by onClickNavigationIcon.
        findViewById(R.id.tv_newverion).setOnClickListener(view -> new_version());
        findViewById(R.id.rl_reyChat).setOnClickListener(view -> Rey_Chat());
        findViewById(R.id.ivBasket).setOnClickListener(view -> ivBasket());
        findViewById(R.id.iv_user).setOnClickListener(view -> clickImg());
        findViewById(R.id.iv_navbar).setOnClickListener(this::onClickNavigationIcon);
        findViewById(R.id.ivSearch).setOnClickListener(view -> ivSearch());
        findViewById(R.id.ivMessage).setOnClickListener(view -> ivMessage());
    }

    /**
     * Bottom bar buttons. Each switches the pager page and highlights its button, except the
     * messenger button, which opens the external chat instead.
     */
    private void initiClick() {
        navMessenger.setOnClickListener(v -> {
            setFragSupport();
        });
        navHome.setOnClickListener(v -> {
            setFragHome();

        });
        navMyTrain.setOnClickListener(v -> {
            setFragMyTrain();

        });
        navProfile.setOnClickListener(v -> {
            setFragProfile();

        });
        navMessage.setOnClickListener(v -> {
            setFragMessage();

        });
    }

    /**
     * Fills the four pages in the fixed order of fragmentList. Login state is read once here, so
     * the pages reflect the state at creation; logout and study-field changes restart the
     * activity.
     */
    private void initiPager() {

        fragmentList.add(sharedPreferences.isLoggedIn() ? Frg_Profile.newInstance("main") : Frg_Login.newInstance());
        fragmentList.add(sharedPreferences.isLoggedIn() ? Frg_MyTrains.newInstance("main") : Frg_Login.newInstance());
        fragmentList.add(sharedPreferences.isLoggedIn() ? Frg_Message.newInstance("main") : Frg_Login.newInstance());
        fragmentList.add(Frg_Home.newInstance(""));

        myAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        for (int i = 0; i < fragmentList.size(); i++) {
            myAdapter.addFrag(fragmentList.get(i));
        }
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(myAdapter);
        // The offscreen limit equals the page count, four, so every page fragment stays alive once
        // created.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(3, false);
        // Swiping is disabled, so pages change only through the setFrag methods and back presses.
        viewPager.setUserInputEnabled(false);
        setActiveView(navHome);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (viewPager.getCurrentItem() != 3) {
                viewPager.setCurrentItem(3, true);
                setActiveView(navHome);
            } else {

                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                // The first press shows the exit snackbar, and a second press within 2000 ms calls
                // super.onBackPressed.
                this.doubleBackToExitPressedOnce = true;
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.root), Html.fromHtml(contInst.getResources().getString(R.string.textExit)), Snackbar.LENGTH_SHORT);
                snackbar.show();
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }


    /**
     * Page 1 shows my trains, or the login fragment for guests.
     */
    public void setFragMyTrain() {
        viewPager.setCurrentItem(1);
        setActiveView(navMyTrain);

    }

    public void setFragHome() {
        viewPager.setCurrentItem(3);
        setActiveView(navHome);

    }

    public void setFragSupport() {
        Rey_Chat();
    }

    /**
     * Page 2 holds Frg_Message only when logged in. The instanceof check skips loadDataOnce when
     * it is the login fragment.
     */
    public void setFragMessage() {
        viewPager.setCurrentItem(2);
        if (fragmentList.get(2) instanceof Frg_Message) {
            ((Frg_Message) fragmentList.get(2)).loadDataOnce();
        }
        setActiveView(navMessage);
    }

    /**
     * Same pattern as setFragMessage for page 0 and Frg_Profile.
     */
    public void setFragProfile() {
        viewPager.setCurrentItem(0);
        if (fragmentList.get(0) instanceof Frg_Profile) {
            ((Frg_Profile) fragmentList.get(0)).loadDataOnce();
        }
        setActiveView(navProfile);

    }

    /**
     * Puts the drawable above the text and colours the text with the primary colour.
     */
    private void setActiveOnceView(TextImageView textImageView, int ic_messenger_on) {
        textImageView.setCompoundDrawablesRelative(null, getResources().getDrawable(ic_messenger_on), null, null);
        textImageView.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Resets a bar button to its off drawable and black text.
     */
    private void setDefultOnceView(TextImageView textImageView, int ic_messenger_off) {
        textImageView.setCompoundDrawablesRelative(null, getResources().getDrawable(ic_messenger_off), null, null);
        textImageView.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Resets all five bar buttons to off, then turns one on. Any argument that matches none of the
     * first four buttons, navProfile included, highlights the profile button.
     */
    private void setActiveView(TextImageView navButton) {
        setDefultOnceView(navHome, R.drawable.ic_nav_home);
        setDefultOnceView(navMessage, R.drawable.ic_nav_message);
        setDefultOnceView(navMyTrain, R.drawable.ic_nav_mytrain);
        setDefultOnceView(navProfile, R.drawable.ic_nav_profile);
        setDefultOnceView(navMessenger, R.drawable.ic_nav_support);

        int icon = 0;
        TextImageView textImageView = null;
        if (navButton == navHome) {
            icon = R.drawable.ic_nav_home_on;
            textImageView = navHome;
        } else if (navButton == navMyTrain) {
            icon = R.drawable.ic_nav_mytrain_on;
            textImageView = navMyTrain;
        } else if (navButton == navMessage) {
            icon = R.drawable.ic_nav_message_on;
            textImageView = navMessage;
        } else if (navButton == navMessenger) {
            icon = R.drawable.ic_nav_support_on;
            textImageView = navMessenger;
        } else {
            icon = R.drawable.ic_nav_profile_on;
            textImageView = navProfile;
        }
        setActiveOnceView(textImageView, icon);
    }

    @Override
    public void OnclickListener(String value) {
        try {
            Intent intent;
            // An unmatched title falls through the switch unchanged, which is how the gift entry
            // reaches the check after it.
            switch (value) {
                case "ثبت نام/ ورود":
                    intent = new Intent(contInst, Act_Login.class);
                    startActivity(intent);
                    break;
                case "پروفایل کاربری":
                    setFragProfile();
                    drawerLayout.closeDrawer(GravityCompat.END);
                    break;
                case "افزایش اعتبار":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_WalletCharge.class);
                        startActivity(intent);
                    }
                    break;
                case "لیست گارانتی":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_WarrantyList.class);
                        startActivity(intent);
                    }
                    break;
                case "خرید اقساطی":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_InstalmentList.class);
                        startActivity(intent);
                    }
                    break;
                case "محصولات من":
                    setFragMyTrain();
                    drawerLayout.closeDrawer(GravityCompat.END);
                    break;
                case "آموزش اپلیکیشن":
                    intent = new Intent(contInst, Act_Learning_App.class);
                    startActivity(intent);
                    break;
                case "دسته\u200cبندی ها":
                    intent = new Intent(contInst, Act_Category.class);
                    startActivity(intent);
                    break;
                case "علاقه مندی ها":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_User_Favorite.class);
                        startActivity(intent);
                    }
                    break;
                case "اساتید":
                    intent = new Intent(contInst, Act_MoreTeacher.class);
                    startActivity(intent);
                    break;
                case "مقالات":
                    intent = new Intent(contInst, Act_List_All_blog.class);
                    intent.putExtra("action", "single_category");
                    startActivity(intent);
                    break;
                case "مقالات برگزیده":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_FavBlog.class);
                        startActivity(intent);
                    }
                    break;
                case "پیشنهاد ویژه":
                    intent = new Intent(contInst, Special_offerAct.class);
                    startActivity(intent);
                    break;
                case "محصولات مورد علاقه":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_FavProduct.class);
                        startActivity(intent);
                    }
                    break;
                case "سبد خرید":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_List_Buy_Packet.class);
                        startActivity(intent);
                    }
                    break;
                case "پیگیری سفارشات":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_OrderList.class);
                        startActivity(intent);
                    }
                    break;
                case "دانلودهای من":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Offline_Train.class);
                        startActivity(intent);
                    }
                    break;
                case "فایل های نشان شده":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_FavFile_Train.class);
                        startActivity(intent);
                    }
                    break;
                case "تنظیمات پوش نوتیفیکیشن":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Setting_Push.class);
                        startActivity(intent);
                    }
                    break;
                case "تنظیمات":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Setting.class);
                        startActivity(intent);
                    }
                    break;
                case "قوانین":
                    intent = new Intent(contInst, Act_WebView.class);
                    intent.putExtra("link", "rules");
                    startActivity(intent);
                    break;
                case "صندوق پیام":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Message.class);
                        startActivity(intent);
                    }
                    break;
                case "تماس با ما":
                    intent = new Intent(contInst, Act_contact.class);
                    startActivity(intent);
                    break;
                case "خروج از حساب کاربری":
                    showdialogLogout();
                    break;

                case "گالری":
                    intent = new Intent(contInst, Act_GalleryList.class);
                    contInst.startActivity(intent);
                    break;

                case "تکالیف من":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Category_Single.class);
                        intent.putExtra("title", "انتخاب دوره");
                        intent.putExtra("typePage", "homework");
                        startActivity(intent);
                    }
                    break;

                case "آزمون\u200cهای من":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_Category_Single.class);
                        intent.putExtra("title", "انتخاب دوره");
                        intent.putExtra("typePage", "quiz");
                        startActivity(intent);
                    }
                    break;
                case "اشتراک دوره\u200cها":
                    if (!sharedPreferences.isLoggedIn()) {
                        showdialogin();
                    } else {
                        intent = new Intent(contInst, Act_DynamicCategory.class);
                        intent.putExtra("page","SHARED_TRAIN");
                        intent.putExtra("type_param","training");
                        startActivity(intent);
                    }
                    break;
            }
            // Runs for every click. When the title equals the server-supplied gift title, the
            // gift's title, value and click action are copied into a dashboard object and handled
            // like a dashboard button.
            Obj_Static_Button_gift static_button_gift = sharedPreferences.getSortConfigs().getStatic_button_gift();
            if (value.equals(static_button_gift.getBtn_title())) {
                Obj_Dashboard dashboard = new Obj_Dashboard();
                dashboard.setBtn_title(static_button_gift.getBtn_title());
                dashboard.setBtn_value(static_button_gift.getBtn_value());
                dashboard.setBtn_click_action(static_button_gift.getBtn_click_action());
                new Adapter_Btn_Main_Daynamic(contInst).doIntent(dashboard);

            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * The presenter's wait callbacks have no UI here.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Asks before stopping playback. Confirming starts PlayerService with the stop action, and
     * only when isMyServiceRunning finds it running.
     */
    public void showdialog_stop() {
        dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(Act_Main.this, PlayerService.class);
                    // The service must recognise this exact action string for the stop to take
                    // effect.
                    stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(stopIntent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();
            }
        });

        dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");

        dialog_CustomeInst.setOkText("بلی");
        dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        dialog_CustomeInst.setCancelText("فعلا نه");

        dialog_CustomeInst.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.on_activity_result, new OnActivityResultModel(requestCode, resultCode, data)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // The badge shows the stored packet count only when it is above 0 and the user is
            // logged in; a read error is printed and the rest of onResume continues.
            int count = sharedPreferences.getcount_paket();
            if (count > 0 && sharedPreferences.isLoggedIn()) {
                basketCountText.setVisibility(View.VISIBLE);
                basketCountText.setText(count + "");
            } else {
                basketCountText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the page saved in onPause. Values outside 0 to 3 match no case and leave the
        // pager as it is.
        switch (sharedPreferences.getLastFragmentMain()) {
            case 0:
                setFragProfile();
                break;
            case 1:
                setFragMyTrain();
                break;
            case 2:
                setFragMessage();
                break;
            case 3:
                setFragHome();
                break;

        }

        // This load uses the stored photo value as it is; the logged-in branch below loads it
        // again with the file URL prefix.
        if (sharedPreferences.getPhotoProfile() != null && !sharedPreferences.getPhotoProfile().equals("")) {
            Glide.with(contInst)
                    .load((sharedPreferences.getPhotoProfile()))
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(userImage);
        }
        try {

            // Closes the drawer and hides the message badge first; the logged-in branch shows the
            // badge again only when the count is not zero.
            drawerLayout.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();
            pmCountText.setVisibility(View.GONE);

            if (sharedPreferences.isLoggedIn()) {
                userNameText.setText(sharedPreferences.getName() + " " + sharedPreferences.getFamily());
                // Updates the content of every sub-item titled as the wallet entry with the
                // current formatted balance, then notifies that group's row.
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("افزایش اعتبار")) {
                            Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
                            adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent("(" + number_formater_aln.GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            adapter_navigation_drawer.notifyItemChanged(i);
                        }
                    }
                }


                // Badge text is the stored count; a count of 0 hides it.
                int countPm = sharedPreferences.getMessageCount();
                pmCountText.setText(countPm + "");
                if (countPm == 0) {
                    pmCountText.setVisibility(View.GONE);
                } else {
                    pmCountText.setVisibility(View.VISIBLE);
                }


                // Writes the count into the first inbox sub-item found, then stops.
                label:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent(countPm + "");
                            adapter_navigation_drawer.notifyItemChanged(i);
                            break label;
                        }

                    }
                }

                // With no stored photo, onResume ends here, leaving the placeholder or the earlier
                // image.
                if (sharedPreferences.getPhotoProfile() == null || sharedPreferences.getPhotoProfile().equals("")) {
                    return;
                }
                Glide.with(contInst)
                        .load(sharedPreferences.get_file_url() + sharedPreferences.getPhotoProfile())
                        .circleCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .into(userImage);

            } else {
                userNameText.setText("کاربر مهمان");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        sharedPreferences.setLastFragmentMain(viewPager.getCurrentItem());
    }

    /**
     * Login prompt shared by every guest-only action; confirming opens the login screen.
     */
    private void showdialogin() {
        dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_CustomeInst.dismiss();
                startActivity(new Intent(contInst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_CustomeInst.dismiss();
            }
        });
        dialog_CustomeInst.setTitle("حساب کاربری");
        dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        dialog_CustomeInst.setCancelText("بیخیال");
        dialog_CustomeInst.show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventModel) {
        if (eventModel instanceof EventModel) {
            EventModel event = (EventModel) eventModel;
            if (event.getType() == EventModel.TYPE_MODEL.update_info_firstPage) {
                // The first-page update carries a Ser_First_Page. Its study fields fill the
                // spinner under id 1, which onSpinnerItemSelected checks for.
                Ser_First_Page ser_first_page = (Ser_First_Page) event.getObject();
                update_msg = ser_first_page.getSettings().getGeneral().getUpdate_msg();

                // A new spinner manager is created for each update event, with this activity as
                // both context and listener.
                CustomSpinnerManager customSpinnerManager = new CustomSpinnerManager(this, this, true);
                listStudyFields = ser_first_page.getStudy_fields();
                customSpinnerManager.addSpinner(studyFieldSpinner, ObjKeyValue.spinnerDataFormater(listStudyFields), 1);

                // Preselect the saved study field without triggering the selection callback
                for (int i = 0; i < listStudyFields.size(); i++) {
                    if(listStudyFields.get(i).getKey().equals(sharedPreferences.getUserStudyFieldKey())){
                        customSpinnerManager.setListener(null);
                        studyFieldSpinner.setSelection(i);
                        customSpinnerManager.setListener(this);
                        break;
                    }
                }

                try {
                    // The update banner is shown only when the update status is 1 and the optional
                    // version parses above 71; a parse error is printed and leaves the banner
                    // unchanged.
                    if (ser_first_page.getSettings().getGeneral().getUpdate_status_android() == 1 && Integer.parseInt(ser_first_page.getSettings().getGeneral().getOptional_version_android()) > 71) {
                        newVersionLayout.setVisibility(View.VISIBLE);
                    } else {
                        newVersionLayout.setVisibility(View.GONE);
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
                // Same wallet refresh as in onResume, except that it stops after the first
                // matching sub-item.
                walletLabel:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("افزایش اعتبار")) {
                            Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
                            adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent("(" + number_formater_aln.GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            adapter_navigation_drawer.notifyItemChanged(i);
                            break walletLabel;
                        }
                    }
                }

                // Puts the server's message count into the inbox sub-item, then stores it so that
                // onResume shows the same number later.
                label:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("صندوق پیام")) {

                            adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent(ser_first_page.getMessage_count() + "");
                            adapter_navigation_drawer.notifyItemChanged(i);
                            break label;
                        }

                    }
                }
                sharedPreferences.setMessageCount(ser_first_page.getMessage_count());
                pmCountText.setText(sharedPreferences.getMessageCount() + "");

            } else if (event.getType() == EventModel.TYPE_MODEL.logout_main) {
                tvLogout();
            } else if (event.getType() == EventModel.TYPE_MODEL.go_to_profile) {
                setFragProfile();
            } else if (event.getType() == EventModel.TYPE_MODEL.go_to_message) {
                setFragMessage();
            }
        }
        // For the library's exam event, sends an analytics event with the event object's text as
        // the uuid parameter.
        if (eventModel instanceof com.garvidor.barexamlibrary.utils.EventModel) {
            com.garvidor.barexamlibrary.utils.EventModel event = (com.garvidor.barexamlibrary.utils.EventModel) eventModel;
            if (event.getType() == com.garvidor.barexamlibrary.utils.EventModel.TYPE_MODEL.exam_single) {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("uuid", event.getObject().toString());
                MetrixAnalytics.newEvent("mfltb", parameters);
            }
        }
    }

    @Override
    public void onFailure_logout(String message) {
        logoutAction();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change message) {
        logoutAction();
    }

    @Override
    public void onSpinnerItemSelected(String selected, int list_id, int spinner_id) {
        if(spinner_id == 1){
            if(!listStudyFields.get(list_id).getKey().equals(sharedPreferences.getUserStudyFieldKey())){
                sharedPreferences.setUserStudyFieldKey(listStudyFields.get(list_id).getKey());
                // Saves the new key, then starts a fresh Act_Main and finishes this one, so pages
                // and drawer are rebuilt for the chosen field.
                startActivity(new Intent(contInst, Act_Main.class));
                finish();
            }
        }
    }

    /**
     * Static bridge used by the banner's touch listener. The view argument is not used; the
     * activity's own banner is moved.
     */
    public static boolean onDragTouch(Act_Main activity, View view, MotionEvent motionEvent) {
        return activity.dragNewVersionBanner(motionEvent);
    }

    /**
     * Drags the update banner sideways. On release it either slides out and hides, or snaps back
     * to its start.
     */
    private boolean dragNewVersionBanner(MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // Takes the finger's screen x minus half the banner width. For a 400-pixel banner
                // released at x 500 this gives 300, which is over 250, so the banner slides to
                // translationX 800.
                if ((int) motionEvent.getRawX() - newVersionLayout.getWidth() / 2 > 250) {
                    ObjectAnimator moveOut = ObjectAnimator.ofFloat(newVersionLayout, "translationX", newVersionLayout.getWidth() * 2);
                    moveOut.setDuration(200);
                    moveOut.start();
                    // Hides the banner 300 ms later, after the 200 ms slide has finished.
                    new Handler().postDelayed(() -> {
                        newVersionLayout.setVisibility(View.GONE);
                    }, 300);

                } else {
                    // Releases at 250 or less animate translationX back to 0.
                    ObjectAnimator moveOut = ObjectAnimator.ofFloat(newVersionLayout, "translationX", 0);
                    moveOut.setDuration(200);
                    moveOut.start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The banner's x follows the finger's screen x minus half its width; values of 0
                // or less are ignored, so it cannot be dragged past the left edge.
                int x = (int) motionEvent.getRawX() - newVersionLayout.getWidth() / 2;
                if (x > 0) {
                    newVersionLayout.setX(x);
                }
                break;
        }

        // Every touch is consumed, including down events, so the banner keeps receiving the move
        // and up events of the gesture.
        return true;
    }
}
