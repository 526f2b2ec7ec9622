/*
 * Shows one course: it requests the course's file list page by page through
 * Act_CourseSinglePresenter, which calls back into the view methods here such as showWait,
 * Get_List and removeWait. Each list response also refreshes the header: the price and payment
 * button, bookmark icon, quiz and discussion entries, image slider and a collapsible description
 * web view. Each item's encrypted path is decrypted and matched against rows from
 * DbAdapter.SELECT_LISTMEDIA, so a stored status is copied onto it after every page and again in
 * onResume. A local broadcast receiver keeps the adapter's playing marker and the first item's
 * download status in step with player and download events. onCreate must run setConfig before
 * createAdapter, and createAdapter before initi_list, because the adapter takes the config flags
 * and the list load needs the layout manager and presenter already built.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import CustomView.BtnViewTypeFile;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Collections2;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Obj_Tab_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListenerBest;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.sdStorage.ProviderFindFile;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's view for list, bookmark, free-file and logout callbacks, and as the
 * adapter's click listener for per-row bookmark and payment requests.
 */
public class Act_Course_Single_New extends AppCompatActivity implements Act_CourseSingleView, UnauthorizedView, Adapter_List_File_New.OnclickListener {
    /**
     * Set to the newly created activity in onCreate and returned by getInstance, so it holds
     * whichever instance was created last.
     */
    public static Act_Course_Single_New act_courseSingle;
    /**
     * Gate for the finish_download broadcast. onResume sets it to 1, and the receiver sets it to 2
     * once the first item's file is found at full size, so later broadcasts are ignored until the
     * next onResume.
     */
    public static int downloadState = 1;
    /**
     * Encrypted path of the row whose bookmark request is in flight. set_clicked_fav sets it and
     * Favorite_Storeclass reads it as the favsList key. Being static, it is shared by every
     * instance of this activity.
     */
    private static String favPath = "";
    public WebView webView;
    public LinearLayout loadingLinear;
    public BtnViewTypeFile pdfButton, imageButton, videoButton, voiceButton;
    public View descLayout, quizsLayout, quizAdviceLayout;
    public RetrofitApiInterface apiInterface;
    /**
     * Id of the file the player last reported, taken from the Par_Music extra in the receiver.
     */
    public String currentPlayFile;
    public RecyclerView listRecycler;
    public RelativeLayout noWifiLayout, loadingLayout, retryLayout, discussLayout, paymentLayout, favLayout, sliderLayout;
    public TextView noItemText,tvPrice, tvDisplayPrice, expandText, paymentText, tvTitleTrain;
    /**
     * File-type filter. -1 means no filter, and the type buttons set 0 to 3. It is sent with every
     * list request and also applied on the client by getTypeList.
     */
    public int lastCurrentType = -1;
    public LinearLayout toggleLayout;
    public ProgressView loadingProgress;
    public ImageView favIcon;
    public AVLoadingIndicatorView favLoading;
    public ViewPager sliderPager;
    public CircleIndicator circleIndicator;
    /**
     * Request code passed to requestPermissions in onCreate.
     */
    public final int permissionRequestCode = 1;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Passed into the adapter in createAdapter. setConfig sets it to false from the config list,
     * so it only takes effect because setConfig runs first.
     */
    private boolean active_favFile = true;
    /**
     * Holds the web view's measured height in pixels, not a count of text lines, and is compared
     * against a third of the screen size.
     */
    private int lineCount = 0;
    /**
     * Page number of the last list request. initi_list resets it to 1 and onLoadMore increments
     * it. showWait also reads it to choose between the full-screen loader and the small progress
     * view.
     */
    private int current_paging = 1;
    /**
     * True only after a full page arrives. onLoadMore clears it before asking for the next page,
     * so one scroll cannot fire two requests for the same page.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Passed to the adapter. setConfig turns it off from the config at index 2 before
     * createAdapter reads it.
     */
    private boolean active_price = true;
    /**
     * price is the raw server string. The values "0", "-1", "-2", "-3" and "-4" are handled as
     * special cases in Get_List, and any other value is formatted as an amount. product_uuid and
     * source come from the launching intent.
     */
    private String price, title, product_uuid, source;
    private Context continst;
    private LinearLayoutManager mLayoutManager;
    private ImageSlideAdapter adapterSlider;
    private Handler handler;
    private Act_CourseSinglePresenter act_coursePresenter;
    /**
     * Every page loaded since the last initi_list, appended in order. Positions in the adapter
     * refer to getTypeList(listinfo), not to this list directly.
     */
    private List<Obj_Data> listinfo;
    private List<Obj_Slider> listSlider;
    private BottomSheetDialog mBottomSheetDialog;
    private Adapter_List_File_New adapter;
    /**
     * isFav caches the course bookmark flag from the last response. installment_status is
     * forwarded to the adapter.
     */
    private int isFav, installment_status;
    /**
     * Expanded state of the description. false means collapsed to a third of the screen.
     */
    private boolean check = false;
    /**
     * Icon and loader views of the row last tapped for a bookmark. They stay null until
     * set_clicked_fav runs, and showWaitFavclass and removeWaitFavclass write to them.
     */
    private ImageView iv_fav_class;
    private AVLoadingIndicatorView pb_fav_class;
    private ClsSharedPreference sharedPreference;
    /**
     * Rows read from the local database for this product. Each row's token is searched for inside
     * decrypted item paths.
     */
    private List<Obj_File> lst_media_mob_by_status;
    private DbAdapter dbInst;
    /**
     * Created lazily on the first onResume. Later resumes call reqSetPercent on the same instance.
     * The adapter callbacks reach it through reqWatchImage and reqWatchPdf.
     */
    private ProviderSetPercent providerSetPercent;
    /**
     * Set when a response asks for the warranty dialog, so onResume reloads the list from page 1
     * when the user returns.
     */
    private boolean loadingDataInOnResume = false;
    /**
     * Copied from each response. While it is 0, payment taps only toast messageAccessibility. It
     * starts at 0, so taps before the first response show just the empty message.
     */
    private int statusAccessibility = 0;
    private String messageAccessibility = "";
    /**
     * Summary models of the course and its parent, rebuilt on every response and handed to the
     * adapter in updateView. They stay null until the first response.
     */
    private Obj_Model model_course;
    private Obj_Model model_train;
    private Obj_Tab_Data obj_tab_data;
    private int type_file;

    /**
     * Must run after setContentView so findViewById can resolve the layout. Besides caching views
     * it wires the back, quiz, discussion, bookmark, retry and reconnect taps to their handlers.
     */
    private void _bindViews() {
        listRecycler = findViewById(R.id.rvList);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        paymentLayout = findViewById(R.id.cl_payment);
        circleIndicator = findViewById(R.id.indicator);
        sliderLayout = findViewById(R.id.rlLp_slider);
        sliderPager = findViewById(R.id.view_pager_slider);
        noItemText = findViewById(R.id.tvNoitem);
        loadingProgress = findViewById(R.id.pv_loadingbt);
        expandText = findViewById(R.id.tvexpandview);
        toggleLayout = findViewById(R.id.llbutton_toggle);
        descLayout = findViewById(R.id.ll_desc);
        TextView tvDiscuss = findViewById(R.id.tv_Discuss);
        discussLayout = findViewById(R.id.rl_Discuss);
        favLayout = findViewById(R.id.rl_fav);
        favIcon = findViewById(R.id.iv_fav);
        favLoading = findViewById(R.id.pb_fav);
        paymentText = findViewById(R.id.tv_payment);
        tvPrice = findViewById(R.id.tv_price);
        tvDisplayPrice = findViewById(R.id.tv_display_price);
        tvTitleTrain = findViewById(R.id.tv_title_train);
        webView = findViewById(R.id.webView);
        loadingLinear = findViewById(R.id.llLoading);
        pdfButton = findViewById(R.id.bvPdf);
        imageButton = findViewById(R.id.bvImage);
        videoButton = findViewById(R.id.bvVideo);
        voiceButton = findViewById(R.id.bvVoice);
        quizsLayout = findViewById(R.id.rlQuizs);
        quizAdviceLayout = findViewById(R.id.rlQuizsAdvice);
        findViewById(R.id.iv_back).setOnClickListener(this::clickBack);
        findViewById(R.id.tvQuizs).setOnClickListener(this::clickQuizs);
        findViewById(R.id.tvQuizsAdvice).setOnClickListener(this::clickQuizsAdvice);
        findViewById(R.id.tv_Discuss).setOnClickListener(this::clickDiscuss);
        findViewById(R.id.iv_fav).setOnClickListener(this::clickFav);
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::clickTryConnection);
        findViewById(R.id.tvRetry).setOnClickListener(this::clickRetry);
    }

    /**
     * Returns the instance stored in onCreate, or null if none has been created yet.
     */
    public static Act_Course_Single_New getInstance() {
        return act_courseSingle;
    }

    /**
     * Returns false on the first permission not granted. It returns true for an empty array and
     * also when context or permissions is null, so those callers skip the request.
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
     * Listens for player, pause, state and finish-download broadcasts. Unregistering first means
     * repeated onResume calls leave one registration instead of stacking duplicates.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(continst);
        IntentFilter filter = new IntentFilter();
        filter.addAction("player_string");
        filter.addAction("pause_string");
        filter.addAction("state_string");
        filter.addAction("finish_download");
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * false collapses the web view to a third of the screen size, for example 1800 / 3 = 600. true
     * lets it wrap its full content.
     */
    private void changeHeight(boolean check) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (!check) params.height = Global.getSizeScreen(continst) / 3;
        else params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(params);
    }

    private void delete(String fileName_not_encryp) {
        File delete_file = new File(fileName_not_encryp);
        if (delete_file.exists())
            delete_file.delete();
    }

    /**
     * Sets the slider to half the screen size and attaches the touch handler. runnable must run
     * before postDelayed because it creates the handler and the animateViewPager runnable that
     * postDelayed uses. The first automatic advance comes after ANIM_VIEWPAGER_DELAY.
     */
    private void initSlider(final List<Obj_Slider> listSlider) {
        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 2;
        sliderLayout.setLayoutParams(params);
        adapterSlider.setList_info(listSlider);
        sliderPager.setOnPageChangeListener(new PageChangeListener());
        sliderPager.setOnTouchListener((v, event) -> onSliderTouch(listSlider, v, event));
        sliderPager.setAdapter(adapterSlider);
        circleIndicator.setViewPager(sliderPager);
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Linear scan of the running-service list, compared by fully qualified class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the base context with ViewPump so view inflation in this activity passes through its
     * interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Used by both the retry and the reconnect views. It reloads from page 1 with the current type
     * filter.
     */
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Builds the adapter from active_price and active_favFile, so setConfig must already have run.
     * The anonymous service forwards free-file requests to the presenter and watch events to
     * providerSetPercent.
     */
    @SuppressLint("WrongConstant")
    public void createAdapter() {
        adapter = new Adapter_List_File_New(continst, active_price, active_favFile, new Adapter_List_File_New.IFreeFileService() {
            @Override
            public void reqFreeFile(String uuid_file, String path, int position, Adapter_List_File_New.ViewHolderPayedOrFree holder, Adapter_List_File_New.TYPE_FREE_FILE type, String token) {
                // Offline requests are dropped with no message. The presenter's showWait_freeFile
                // and removeWait_freeFile then drive the row's loading flag.
                if (Global.NetworkConnection()) {
                    act_coursePresenter.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_file, 0, path, position, type, token);
                }
            }

            @Override
            public void reqWatchImage(String product_uuid) {
                providerSetPercent.setWatchImage(continst, product_uuid);
            }

            @Override
            public void reqWatchPdf(String product_uuid) {
                providerSetPercent.setWatchPdf(continst, product_uuid);
            }
        });
        // Starts with an empty list, so onResume and the receiver can iterate it before any
        // response arrives.
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, RecyclerView.VERTICAL, false);
        listRecycler.setNestedScrollingEnabled(true);
        listRecycler.setLayoutManager(mLayoutManager);
        listRecycler.setAdapter(adapter);
    }

    /**
     * Base64-decodes enc_path, then decrypts it with AES/CBC/PKCS5Padding using the key returned
     * by Global.getkt(keynumber) and a fixed IV string. Every crypto failure is thrown. Callers
     * catch it, keep their empty default and continue.
     */
    public String decrypte_link(int keynumber, String enc_path) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] text = enc_path.getBytes();
        byte[] key = Global.getkt(keynumber).getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        // Counts the zero bytes and cuts that many off the end. For example, 20 decrypted bytes
        // ending in 4 zero bytes become 16 bytes before conversion to a string.
        if (decrypted.length > 0) {
            int trim = 0;
            for (int i = decrypted.length - 1; i >= 0; i--) if (decrypted[i] == 0) trim++;
            if (trim > 0) {
                byte[] newArray = new byte[decrypted.length - trim];
                System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                decrypted = newArray;
            }
        }
        String encTrim_final = new String(decrypted, "UTF-8");
        return encTrim_final;
    }

    /**
     * With a filter set, Guava's filtered view is copied into a new ArrayList, so later changes to
     * lis do not show through. With -1 the same list instance is returned.
     */
    public List<Obj_Data> getTypeList(List<Obj_Data> lis) {
        if (lastCurrentType != -1) {
            Collection<Obj_Data> collection = Collections2.filter(lis, data -> lastCurrentType == data.getFile().getType());
            return new ArrayList<>(collection);
        } else return lis;
    }

    /**
     * position indexes the filtered list, the same list updateView hands to the adapter, so it
     * lines up with adapter rows. It flips only the flag that matches the request type: download
     * or online.
     */
    public void hideLoading(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        if (type == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD)
            getTypeList(listinfo).get(position).setLoadingDownload(false);
        else
            getTypeList(listinfo).get(position).setLoadingOnline(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each tap flips check, swaps the label and arrow, then resizes the web view through
     * changeHeight.
     */
    public void initExpandView() {
        try {
            toggleLayout.setOnClickListener(new View.OnClickListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops all loaded items and restarts at page 1 with the current type filter. The scroll
     * listener is replaced rather than added, so only one onLoadMore is ever attached. Further
     * pages load only after Get_List has set mHaveMoreDataToLoad.
     */
    public void initi_list() {
        listinfo = new ArrayList<>();
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            Log.i("Get_List", "current_paging = " + current_paging + " type=" + lastCurrentType);
            act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, lastCurrentType, 1, 0);
            listRecycler.clearOnScrollListeners();
            listRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListenerBest(mLayoutManager) {
                @Override
                public void onLoadMore() {
                    if (mHaveMoreDataToLoad) {
                        // Clears the flag before the request so further scroll events do nothing
                        // until the response decides whether another page exists.
                        stopMoreDataLoading();
                        current_paging++;
                        Log.i("Get_List", "current_paging onLoadMore= " + current_paging + " type=" + lastCurrentType);
                        act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, source, lastCurrentType, current_paging, 0);
                    }
                }
            });
        } else {
            // Offline, the list is still emptied but no request is made. The no-connection layout
            // offers a retry through clicktvAll_tryconnection.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the bookmark of the whole course. Guests get the login dialog instead, and offline
     * users get a toast.
     */
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection())
                act_coursePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            else
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else showdialogin();
    }

    /**
     * The order matters. Views are bound, then the injector fills apiInterface before the
     * presenter is built with it, and the config flags are read before the adapter, which must
     * exist before the first list request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single_new);
        _bindViews();
        continst = this;
        act_courseSingle = this;
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(continst);
        dbInst = new DbAdapter(continst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_cource_single(this);
        act_coursePresenter = new Act_CourseSinglePresenter(apiInterface, this, this, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        source = getIntent().getStringExtra("source");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adapterSlider = new ImageSlideAdapter(continst, new ArrayList<Obj_Slider>());
        // Payment routing: accessibility 0 shows a message, price "-4" opens the SHARED_TRAIN
        // category page, and otherwise a wallet intent is built. When Global.cafebazaar is
        // "product" it goes straight to the wallet dialog, when dontShowBottomSheetPay is set it
        // opens Dialog_Codeoff, and otherwise a bottom sheet offers both choices.
        paymentText.setOnClickListener(view -> {
            if (sharedPreference.isLoggedIn()) {
                if (statusAccessibility == 0) {
                    Toast.makeText(continst, messageAccessibility + "", Toast.LENGTH_SHORT).show();
                } else {
                    if (price.equals("-4")) { //خرید اشتراکی
                        Intent intent = new Intent(continst, Act_DynamicCategory.class);
                        intent.putExtra("page", "SHARED_TRAIN");
                        intent.putExtra("type_param", "course");
                        startActivity(intent);
                    } else {
                        // This wallet intent is also what the bottom sheet's wallet option reuses,
                        // so its extras must match those of the online path.
                        Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "course");
                        if ("product".equals(Global.cafebazaar))
                            Global.goToWalletPayDialog(continst, intent);
                        else {
                            if (Global.dontShowBottomSheetPay) {
                                Intent intent2 = new Intent(continst, Dialog_Codeoff.class);
                                intent2.putExtra("uuid_value", product_uuid);
                                intent2.putExtra("price", price);
                                intent2.putExtra("type_param", "course");
                                startActivity(intent2);
                            } else {
                                View view1 = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                                view1.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Global.goToWalletPayDialog(continst, intent);
                                    }
                                });
                                view1.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent2 = new Intent(continst, Dialog_Codeoff.class);
                                        intent2.putExtra("uuid_value", product_uuid);
                                        intent2.putExtra("price", price);
                                        intent2.putExtra("type_param", "course");
                                        startActivity(intent2);
                                    }
                                });
                                mBottomSheetDialog = new BottomSheetDialog(continst);
                                mBottomSheetDialog.setContentView(view1);
                                mBottomSheetDialog.show();
                            }
                        }
                    }
                }
            } else {
                showdialogin();
            }
        });
        // Created before onResume, whose status merge reads it.
        favsList = new HashMap<>();
        // When Global.checkEnvoirmentHide holds, storage and wake-lock permissions are requested.
        // On setups where checkNotNeedPermissionStorage holds, only the wake lock is requested.
        // The result callback is not handled in this class.
        if (Global.checkEnvoirmentHide()) {
            String[] CameraPermissions = {permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE, permission.WAKE_LOCK};
            if (Global.checkNotNeedPermissionStorage())
                CameraPermissions = new String[]{permission.WAKE_LOCK};
            if (!hasPermissions(continst, CameraPermissions)) {
                ActivityCompat.requestPermissions(this, CameraPermissions, permissionRequestCode);
            }
        }
        setConfig();
        createAdapter();
        initExpandView();
        initi_list();
        onClickType();
    }

    /**
     * Network-level failure of the list request: a toast, and the retry view is shown.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Failure of a per-row bookmark request. It also reveals the retry view, unlike the
     * course-level onFailureFav.
     */
    @Override
    public void onFailureFavclass(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_freeFile(String appErrorMessage, Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
    }

    /**
     * Even when the logout call fails, the local session is cleared and the app restarts at Splash
     * in a fresh task.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * On each resume the download gate is reset and the receiver re-registered. If PlayerService
     * is running it is restarted with the status action. Otherwise the adapter's playing marker is
     * cleared. Logged-in, online users then get database statuses re-applied to the loaded items.
     */
    @Override
    public void onResume() {
        downloadState = 1;
        alnregisterReceiver();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.statusid");
            continst.startService(intent);
        } else {
            adapter.setId_current_play_file("");
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            // Closed right after the read, so the connection is not held across the matching
            // loops.
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();
            // Statuses are reset to -1 first, so an item whose database row has gone no longer
            // shows a stale status.
            for (int i = 0; i < listinfo.size(); i++)
                listinfo.get(i).setStatus(-1);
            // For each database row, the first item whose decrypted path contains the row's token
            // takes its status, and the search stops there. For example, 3 rows and 40 items cost
            // at most 120 decryptions.
            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                for (int j = 0; j < listinfo.size(); j++) {
                    String path = "";
                    try {
                        // Every path is decrypted with the first item's key number. If listinfo is
                        // empty the inner loop never runs, so get(0) is not reached.
                        path = decrypte_link(listinfo.get(0).getFile().getKeyNumber(), listinfo.get(j).getFile().getPath());
                    } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (path.contains(lst_media_mob_by_status.get(i).getToken())) {
                        // favsList is keyed by the encrypted path, so the comparison uses
                        // getPath() rather than the decrypted value. This carries bookmark changes
                        // made on rows back onto items.
                        for (Map.Entry<String, Integer> entry : favsList.entrySet()) {
                            if (listinfo.get(j).getFile().getPath().equals(entry.getKey())) {
                                listinfo.get(j).setBookmark(entry.getValue());
                            }
                        }
                        listinfo.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                        break;
                    }
                }
            }
            updateView();
        }
        // Removes the temporary PDF stored under type 3 with a fixed name, if one is left over.
        File file = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
        if (file != null && file.exists()) file.delete();
        // The first resume builds the provider. Later resumes ask the existing one to send its
        // stored percentages.
        if (providerSetPercent == null) providerSetPercent = new ProviderSetPercent(continst, apiInterface);
        else providerSetPercent.reqSetPercent();

        // Set by Get_List when the warranty dialog was shown, so returning from it reloads the
        // list from page 1.
        if (loadingDataInOnResume) initi_list();
    }

    /**
     * Unregisters the receiver and removes pending slider callbacks, so nothing posts into a
     * destroyed activity, then lets the presenter release its work.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(continst).unregisterReceiver(broadcastReceiver);
        if (handler != null) handler.removeCallbacksAndMessages(null);
        act_coursePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onServerFailure(Ser_Products_Single body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFavclass(Ser_Favorite_Store body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only logs the status flag. The row's loading flag is still cleared through
     * removeWait_freeFile.
     */
    @Override
    public void onServerFailure_freeFile(Ser_Favorite_Store body, Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        if (body != null) {
            Log.e("freefile", body.isStatus() + "");
        }
    }

    /**
     * Same local logout and Splash restart as onFailure_logout, used when the server rejects the
     * logout.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides every loading, no-connection and retry view, whichever page was requested.
     */
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        favLoading.setVisibility(View.INVISIBLE);
        favIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFavclass() {
        pb_fav_class.setVisibility(View.INVISIBLE);
        iv_fav_class.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        hideLoading(type, position);
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void response_freeFile(Ser_Favorite_Store body, String downlnk, int position, Adapter_List_File_New.TYPE_FREE_FILE type, String path) {
    }

    /**
     * Cancels every pending callback on the old handler, then builds a new handler and a runnable
     * bound to this size. A later postDelayed is what starts it.
     */
    public void runnable(final int size) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        animateViewPager = () -> advanceSlider(size);
    }

    /**
     * Keeps the tapped row's views for the wait callbacks and its encrypted path in favPath for
     * Favorite_Storeclass. The request is sent with the row item's uuid, and offline it shows a
     * toast only.
     */
    @Override
    public void set_clicked_fav(int position, List<Obj_Data> lis, ImageView iv_fav_c, AVLoadingIndicatorView pb_fav_c) {
        iv_fav_class = iv_fav_c;
        pb_fav_class = pb_fav_c;
        if (Global.NetworkConnection()) {
            favPath = lis.get(position).getFile().getPath();
            act_coursePresenter.set_favotite_class(sharedPreference.get_api_token(), sharedPreference.get_uuid(), lis.get(position).getUuid(), 1, 0);
        } else Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirror of hideLoading. It sets the download or online loading flag on the filtered row at
     * position and redraws.
     */
    public void showLoading(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        if (type == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD)
            getTypeList(listinfo).get(position).setLoadingDownload(true);
        else
            getTypeList(listinfo).get(position).setLoadingOnline(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Page 1 shows the full-screen loader. Later pages show only the small progress view, so the
     * list stays visible while more items load.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitFav() {
        favLoading.setVisibility(View.VISIBLE);
        favIcon.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWaitFavclass() {
        pb_fav_class.setVisibility(View.VISIBLE);
        iv_fav_class.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        showLoading(type, position);
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * The quiz library is initialised before Option.start. The last argument, 1, selects the plain
     * quiz, and tvQuizsAdvice passes 2 for the advice variant.
     */
    public void tvQuizs() {
        if (sharedPreference.isLoggedIn()) {
            new AppQuiz().init(this);
            Option.start(this, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, sharedPreference.getUserStudyFieldKey(), 1);
        } else {
            showdialogin();
        }
    }

    /**
     * Same as tvQuizs but passes mode 2 to Option.start.
     */
    public void tvQuizsAdvice() {
        if (sharedPreference.isLoggedIn()) {
            new AppQuiz().init(this);
            Option.start(this, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, sharedPreference.getUserStudyFieldKey(), 2);
        } else {
            showdialogin();
        }
    }

    /**
     * Opens the discussion screen for this product, or the login dialog for guests.
     */
    public void tv_Discuss() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Discuss.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Called just before requesting the next page, so it blocks further page loads until Get_List
     * decides again.
     */
    private void stopMoreDataLoading() {
        mHaveMoreDataToLoad = false;
    }

    // Entry point for TouchDispatchListener.
    public static boolean handleTouch(Act_Course_Single_New act, List listSlider, View v, MotionEvent event) {
        // Delegates to the private slider touch handler so a caller outside this class can route
        // slider touches here.
        return act.onSliderTouch(listSlider, v, event);
    }

    // Pauses auto-sliding while the user drags and resumes it after a longer delay on release
    private boolean onSliderTouch(List<Obj_Slider> listSlider, View v, MotionEvent event) {
        // Stops parent views from intercepting, so a horizontal drag on the slider is not taken
        // over by an enclosing scroll container. The method returns false so the ViewPager still
        // handles the event.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // On release, auto-sliding restarts with the longer ANIM_VIEWPAGER_DELAY_USER_VIEW
            // (10000 ms). runnable first cancels anything still pending.
            case MotionEvent.ACTION_UP:
                if (listSlider != null && listSlider.size() != 0) {
                    stopSliding = false;
                    runnable(listSlider.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            // The first move event stops sliding and removes the pending advance. Later move
            // events find stopSliding already set and skip this.
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        return false;
    }

    /**
     * Wraps from the last page to the first without animation, otherwise moves forward one page
     * smoothly. For example, with size 3, page 2 goes to 0 and page 0 goes to 1. It then reposts
     * itself, so it advances every ANIM_VIEWPAGER_DELAY until stopSliding is set.
     */
    private void advanceSlider(int size) {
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
     * The OK button dismisses the dialog and opens Act_Login. Cancel only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, this::clickLoginOk, this::clickLoginCancel);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Hands the adapter the filtered view and the course and parent models. The models stay null
     * until the first Get_List response.
     */
    private void updateView() {
        adapter.setData(getTypeList(listinfo), product_uuid, model_train, model_course);
        adapter.notifyDataSetChanged();
    }

    public void Back() {
        finish();
    }

    /**
     * Applies only when status is true. Bookmark 1 shows the red icon and anything else the gray
     * one. The setfav_train flag in preferences is set in both cases.
     */
    @Override
    public void Favorite_Store(Ser_Favorite_Store body) {
        if (body.isStatus()) {
            sharedPreference.setfav_train(true);
            if (body.getBookmark() == 1) {
                favIcon.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                favIcon.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Records the new bookmark under favPath in favsList, so onResume can put it back onto the
     * item after re-merging database statuses, and updates the saved row icon.
     */
    @Override
    public void Favorite_Storeclass(Ser_Favorite_Store body) {
        if (body.isStatus()) {
            sharedPreference.setfav_file(true);
            if (body.getBookmark() == 1) {
                favsList.put(favPath, 1);
                iv_fav_class.setImageResource(R.drawable.ic_fav_red_24dp);
                body.setBookmark(1);
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                favsList.put(favPath, 0);
                body.setBookmark(0);
                iv_fav_class.setImageResource(R.drawable.ic_fav_gray_24dp);
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each page's response goes through here. The whole body sits in one try, so a missing field
     * in the response stops the remaining setup at that point and only a stack trace is logged.
     * Page items are appended to listinfo, matched against database statuses, and sent to the
     * adapter. mHaveMoreDataToLoad is then set from the page size.
     */
    @Override
    public void Get_List(Ser_Products_Single body) {
        try {
            installment_status = body.getData().getInformation().getInstallment_status();
            adapter.setInstallment_status(installment_status);
            // When the parent's warranty access asks for it, the warranty dialog is shown and
            // loadingDataInOnResume makes the next onResume reload the list.
            if (body.getData().getParent().getWarranty_access().getStatus_show() == 1) {
                loadingDataInOnResume = true;
                dialog = new Dialog(continst);
                Global.showDialogWarranty(dialog, (Activity) continst, sharedPreference.get_uuid(), body.getData().getParent().getWarranty_access());
            } else loadingDataInOnResume = false;
            adapter.setListener(this);
            if (body.getData().getConfig().getBookmark_able() == 1)
                favIcon.setVisibility(View.VISIBLE);
            else
                favIcon.setVisibility(View.GONE);
            // Assigns isFav and picks the icon in one step. Bookmark 1 shows red, and any other
            // value shows gray.
            if ((isFav = body.getData().getInformation().getBookmark()) == 1)
                favIcon.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));
            else
                favIcon.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
            statusAccessibility = body.getData().getInformation().getStatus_accessibility();
            messageAccessibility = body.getData().getInformation().getMessage_accessibility();
            if (body.getData().getConfig().getQuiz_able() == 1)
                quizsLayout.setVisibility(View.VISIBLE);
            else
                quizsLayout.setVisibility(View.GONE);
            if (body.getData().getConfig().getQuiz_advice_able() == 1)
                quizAdviceLayout.setVisibility(View.VISIBLE);
            else
                quizAdviceLayout.setVisibility(View.GONE);
            price = body.getData().getInformation().getPrice();
            tvTitleTrain.setText(title = body.getData().getInformation().getTitle());
            listSlider = body.getData().getInformation().getSlider();
            if (body.getData().getConfig().getDiscuss_able() == 1)
                discussLayout.setVisibility(View.VISIBLE);
            else
                discussLayout.setVisibility(View.GONE);
            if (body.getData().getConfig().getBookmark_able() == 1)
                favLayout.setVisibility(View.VISIBLE);
            else
                favLayout.setVisibility(View.GONE);
            // An empty slider list hides the slider. Otherwise initSlider sizes it and starts the
            // timed advance.
            if (listSlider.size() == 0) {
                sliderLayout.setVisibility(View.GONE);
            } else {
                sliderLayout.setVisibility(View.VISIBLE);
                initSlider(listSlider);
            }
            // "0", "-2" and "-4" show fixed labels in tvPrice. "-1" hides the price and the
            // payment area. "-3" shows a non-clickable payment area. "-4" also relabels the
            // payment button. Any other value is shown as a formatted amount, with the payment
            // area visible.
            switch (price) {
                case "0":
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("رایگان");
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-1":
                    tvPrice.setVisibility(View.INVISIBLE);
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-2":
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("ثبت نام شده");
                    paymentLayout.setVisibility(View.GONE);
                    break;
                case "-3":
                    tvPrice.setVisibility(View.INVISIBLE);
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentText.setClickable(false);
                    paymentText.setText("غیر قابل خرید");
                    paymentLayout.setBackgroundResource(R.drawable.bg_btn_add_access);
                    break;
                case "-4": {
                    tvPrice.setText("اشتراکی");
                    paymentText.setText("خرید اشتراک");
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentLayout.setBackgroundResource(R.drawable.bg_btn_add_access);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setTextColor(getResources().getColor(R.color.blue_10a2d1));
                    break;
                }
                default:
                    // The price goes through GetMoneyFormat, then replaceEngToArb converts its
                    // digits, and the currency word is appended.
                    String true_price = number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان";
                    tvPrice.setText(true_price);
                    paymentLayout.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    break;
            }
            if (body.getData().getInformation().getEx_price() != null) {
                // Only values longer than one character show the struck-through previous price, so
                // a one-character value such as "0" hides it.
                if (body.getData().getInformation().getEx_price().length() > 1) {
                    tvDisplayPrice.setVisibility(View.VISIBLE);
                    tvDisplayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    String true_price = number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getData().getInformation().getEx_price())) + " تومان";
                    tvDisplayPrice.setText(true_price);
                } else {
                    tvDisplayPrice.setVisibility(View.GONE);
                }
            } else {
                tvDisplayPrice.setVisibility(View.GONE);
            }
            // An empty description hides the section. Otherwise ProviderWebView loads it, and a
            // pre-draw listener picks the initial height once the content has been measured.
            if (body.getData().getInformation().getDescription().equals("")) {
                descLayout.setVisibility(View.GONE);
            } else {
                new ProviderWebView(continst, ProviderWebView.TypeUse.White, webView, body.getData().getInformation().getDescription(), loadingLinear);
                webView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // A zero height means layout has not happened yet. The listener
                                // then stays attached and tries again on the next frame.
                                lineCount = webView.getMeasuredHeight();
                                if (lineCount != 0) {
                                    // Content shorter than a third of the screen is shown in full
                                    // and the toggle is hidden. For example, 400 < 1800 / 3 = 600
                                    // wraps. Taller content is collapsed to 600 with the toggle
                                    // shown.
                                    if (lineCount < Global.getSizeScreen(continst) / 3 && lineCount > 0) {
                                        changeHeight(true);
                                        toggleLayout.setVisibility(View.GONE);
                                    } else {
                                        changeHeight(false);
                                        toggleLayout.setVisibility(View.VISIBLE);
                                    }
                                    // Removed after the first non-zero measurement, so the check
                                    // does not run again on every frame.
                                    webView.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                                return true;
                            }
                        });
            }
            // Fresh models on every page. The parent fields feed model_train and the information
            // fields feed model_course, whose price Payment reads.
            model_train = new Obj_Model();
            model_course = new Obj_Model();
            model_train.set_title(body.getData().getParent().getTitle() + "");
            model_train.set_uuid(body.getData().getParent().getUuid() + "");
            model_train.set_image_path(body.getData().getParent().getImagePath());
            model_course.set_title(body.getData().getInformation().getTitle() + "");
            model_course.set_uuid(body.getData().getInformation().getUuid() + "");
            model_course.setPrice(body.getData().getInformation().getPrice() + "");
            model_course.set_image_path(body.getData().getInformation().getImage());
            Log.i("Get_List", "data page= " + current_paging + " type=" + lastCurrentType);
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            // Appends rather than replaces, so scrolling builds one growing list across pages
            // until initi_list clears it.
            listinfo.addAll(body.getData().getList());

            noItemText.setText("فایلی یافت نشد");
            if (listinfo.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else noItemText.setVisibility(View.GONE);
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();
            // Unlike onResume, this merge does not reset statuses to -1 or re-apply favsList
            // bookmarks. It only copies the status of the first matching item for each database
            // row.
            if (sharedPreference.isLoggedIn()) {
                for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                    for (int j = 0; j < listinfo.size(); j++) {
                        String path = "";
                        try {
                            path = decrypte_link(listinfo.get(0).getFile().getKeyNumber(), listinfo.get(j).getFile().getPath());
                        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        if (path.contains(lst_media_mob_by_status.get(i).getToken())) {
                            listinfo.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                            break;
                        }
                    }
                }
            }
            updateView();
            // A full page means more may exist. For example, with perPage 20, a page of 20 items
            // allows another request, and a page of 13 ends paging.
            if (body.getData().getList().size() == body.getData().getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
            // An active popup is serialised to JSON with Gson and passed as the "popup" string
            // extra to Dialog_Popup.
            Popup popup = body.getData().getInformation().getPopup_access();
            if (popup.getIsActive()) {
                Intent intent = new Intent(continst, Dialog_Popup.class);
                Gson gson = new Gson();
                String popupString = gson.toJson(popup);
                intent.putExtra("popup", popupString);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter for a course or file purchase and follows the same routing as the
     * payment button in onCreate. For a file purchase, the first loaded item supplies the uuid and
     * price. Any exception, including from an empty list, is caught and nothing opens.
     */
    @Override
    public void Payment(boolean isFile) {
        try {
            if (sharedPreference.isLoggedIn()) {
                if (statusAccessibility == 0) {
                    Toast.makeText(continst, messageAccessibility + "", Toast.LENGTH_SHORT).show();
                } else {
                    // The shared-purchase page receives type_param "file" or "course", depending
                    // on what was tapped.
                    if (price.equals("-4")) { //خرید اشتراکی
                        Intent intent = new Intent(continst, Act_DynamicCategory.class);
                        intent.putExtra("page", "SHARED_TRAIN");
                        if (isFile)
                            intent.putExtra("type_param", "file");
                        else
                            intent.putExtra("type_param", "course");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(continst, Dialog_Codeoffe_wallet.class);
                        if (isFile) {
                            intent.putExtra("uuid_value", listinfo.get(0).getUuid());
                            intent.putExtra("price", listinfo.get(0).getPrice());
                            intent.putExtra("type_param", "file");
                            intent.putExtra("product_uuid", product_uuid);
                        } else {
                            intent.putExtra("uuid_value", product_uuid);
                            intent.putExtra("price", model_course.getPrice());
                            intent.putExtra("type_param", "course");
                            intent.putExtra("product_uuid", product_uuid);
                        }
                        // Global.cafebazaar equal to "product" skips the choice and goes straight
                        // to the wallet dialog. Otherwise dontShowBottomSheetPay chooses between
                        // opening Dialog_Codeoff directly and offering both options in a bottom
                        // sheet.
                        if ("product".equals(Global.cafebazaar))
                            Global.goToWalletPayDialog(continst, intent);
                        else {
                            if (Global.dontShowBottomSheetPay) {
                                Intent intent2;
                                if (isFile) {
                                    intent2 = new Intent(continst, Dialog_Codeoff.class);
                                    intent2.putExtra("uuid_value", listinfo.get(0).getUuid());
                                    intent2.putExtra("price", listinfo.get(0).getPrice());
                                    intent2.putExtra("type_param", "file");
                                    intent2.putExtra("product_uuid", product_uuid);
                                } else {
                                    intent2 = new Intent(continst, Dialog_Codeoff.class);
                                    intent2.putExtra("uuid_value", product_uuid);
                                    intent2.putExtra("price", model_course.getPrice());
                                    intent2.putExtra("type_param", "file");
                                    intent2.putExtra("product_uuid", product_uuid);
                                }
                                startActivity(intent2);
                            } else {
                                View view1 = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                                view1.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Global.goToWalletPayDialog(continst, intent);
                                    }
                                });
                                view1.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent7;
                                        if (isFile) {
                                            intent7 = new Intent(continst, Dialog_Codeoff.class);
                                            intent7.putExtra("uuid_value", listinfo.get(0).getUuid());
                                            intent7.putExtra("price", listinfo.get(0).getPrice());
                                        } else {
                                            intent7 = new Intent(continst, Dialog_Codeoff.class);
                                            intent7.putExtra("uuid_value", product_uuid);
                                            intent7.putExtra("price", model_course.getPrice());
                                        }
                                        intent7.putExtra("type_param", "file");
                                        intent7.putExtra("product_uuid", product_uuid);
                                        startActivity(intent7);
                                    }
                                });
                                mBottomSheetDialog = new BottomSheetDialog(continst);
                                mBottomSheetDialog.setContentView(view1);
                                mBottomSheetDialog.show();

                            }
                        }
                    }
                }
            } else {
                showdialogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Successful logout: the local session is cleared and the app restarts at Splash with the task
     * cleared.
     */
    @Override
    public void Responce_logout(Ser_Status_Change body) {
        try {
            sharedPreference.logoutUser();
            Intent i = new Intent(continst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(i);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the logout request, then clears the local session and leaves at once without waiting
     * for the reply. The presenter's logout callbacks may therefore arrive after this activity has
     * finished.
     */
    @Override
    public void SetLogOut() {

        try {
            act_coursePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent i = new Intent(Act_Course_Single_New.this, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Splash configs by index. The entry at index 2 with type 3 and status 0 turns off
     * prices. The entry at index 9 with type 10 and status 0 hides discussion. The entry at index
     * 3 with type 4 and status 0 hides the bookmark icon and turns off row bookmarks. Any
     * exception, such as a list too short for an index, skips the remaining checks and keeps the
     * flags set so far.
     */
    private void setConfig() {
        try {
            configs = new ArrayList<>();
            configs = Splash.GetConfigs(continst);
            if (configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0)
                active_price = false;
            configs.addAll(Splash.GetConfigs(continst));
            if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 0)
                discussLayout.setVisibility(View.GONE);
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                favIcon.setVisibility(View.GONE);
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0)
                active_favFile = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clickBack(View view) {
        Back();
    }

    private void clickQuizsAdvice(View view) {
        tvQuizsAdvice();
    }

    private void clickRetry(View view) {
        clicktvAll_tryconnection();
    }

    private void clickTryConnection(View view) {
        clicktvAll_tryconnection();
    }

    private void clickQuizs(View view) {
        tvQuizs();
    }

    private void clickDiscuss(View view) {
        tv_Discuss();
    }

    private void clickFav(View view) {
        iv_fav();
    }

    /**
     * Dismisses the prompt before opening the login screen.
     */
    private void clickLoginOk(View view) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(continst, Act_Login.class));
    }

    private void clickLoginCancel(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Each type button sets lastCurrentType and reloads from page 1. Voice uses 2, PDF 3, video 1
     * and image 0.
     */
    private void selectVoiceType(View view) {
        lastCurrentType = 2;
        initi_list();
    }

    private void selectPdfType(View view) {
        lastCurrentType = 3;
        initi_list();
    }

    private void selectVideoType(View view) {
        lastCurrentType = 1;
        initi_list();
    }

    private void selectImageType(View view) {
        lastCurrentType = 0;
        initi_list();
    }

    /**
     * Attaches the four type handlers through BtnViewTypeFile.setOnClickView.
     */
    private void onClickType() {
        voiceButton.setOnClickView(this::selectVoiceType);
        pdfButton.setOnClickView(this::selectPdfType);
        videoButton.setOnClickView(this::selectVideoType);
        imageButton.setOnClickView(this::selectImageType);
    }

    /**
     * Bookmark state of rows changed in this session, keyed by encrypted path with 1 or 0.
     * onResume writes these values back onto the matching items.
     */
    private HashMap<String, Integer> favsList;

    /**
     * player_string updates the playing id without a redraw, while pause_string and state_string
     * also redraw. finish_download checks only the first loaded item, and only while downloadState
     * is 1.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String link = "";
            //update ui of play and pause state
            if (intent.getAction().equals("player_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                currentPlayFile = par_music.getId_current_file();
                adapter.setId_current_play_file(currentPlayFile);
            } else if (intent.getAction().equals("pause_string")) {
                adapter.setId_current_play_file("");
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("state_string")) {
                Par_Music par_music = intent.getParcelableExtra("musicpl");
                currentPlayFile = par_music.getId_current_file();
                adapter.setId_current_play_file(currentPlayFile);
                adapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals("finish_download")) {
                // Once the first item's file matches its expected size, its status becomes 2 and
                // the gate closes, so later finish broadcasts skip this check until onResume
                // reopens it.
                if (downloadState == 1) {
                    if (listinfo.size() > 0) {
                        try {
                            link = decrypte_link(listinfo.get(0).getFile().getKeyNumber(), listinfo.get(0).getFile().getPath());
                        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        // If decryption failed or gave an empty link, no file can be looked up and
                        // the broadcast is ignored.
                        if (link == null || link.length() == 0)
                        ;
                        else {
                            ProviderFindFile f = Global.getProviderFindFile();
                            // The local file name comes from Global.namefileEncrtput applied to
                            // the decrypted link and is looked up by the item's type. The download
                            // counts as complete only when the file length equals fileSizeOf for
                            // that item.
                            File file = f.getFileByType(Global.namefileEncrtput(link), listinfo.get(0).getFile().getType());
                            if (file != null && file.exists()) {
                                if (file.length() == garvidor.companyapp.training.Component.ItemViewHelpers.fileSizeOf(listinfo.get(0))) {
                                    listinfo.get(0).setStatus(2);
                                    downloadState = 2;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    };
    /**
     * Created in onCreate and used in Get_List to convert digits in formatted prices.
     */
    private Number_Formater_Aln number_formater_aln;
    /**
     * Dialog passed to Global.showDialogWarranty when a response asks for the warranty prompt.
     */
    private Dialog dialog;
    private Obj_Slider objSliderFirstDialog;

    /**
     * Filled by setConfig from Splash.GetConfigs, then read by index.
     */
    private List<Obj_Configs> configs;

    /**
     * Milliseconds between automatic slider advances, and the longer pause after the user releases
     * the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Rebuilt by runnable for each slider size. Posted by initSlider and onSliderTouch, and by
     * advanceSlider itself.
     */
    private Runnable animateViewPager;
    /**
     * Set on the first drag move and cleared on release. While true, advanceSlider neither moves
     * nor reposts itself.
     */
    private boolean stopSliding = false;

    /**
     * Installed by initSlider. Every callback is empty, so page changes trigger nothing here.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

    }
}
