/*
 * Application subclass that sets up process-wide services and holds static helpers for the rest of
 * the app. onCreate stores the application context in the static context field, which many static
 * helpers read (network check, package lookups, file provider, device id), so they must run after
 * onCreate. IntentMain turns a numeric action code plus a data string into a launch of a screen,
 * an external app or a web page, and several goTo helpers show a login prompt instead when the
 * user is not logged in. Other helpers open encrypted PDFs in an external reader, decrypt files,
 * convert JSON with Gson, format sizes and times, and lazily create shared singletons.
 */
package garvidor.companyapp.training.Component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.recyclerview.widget.GridLayoutManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.DriverManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.PlayerProvider;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.sdStorage.ProviderFindFile;
import garvidor.companyapp.training.Component.sms_google_api.helper.AppSignatureHelper;
import garvidor.companyapp.training.Network.AppModule;
import garvidor.companyapp.training.Network.ApplicationComponent;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.R;

import webinar.single.WebinarSingleActivity;
import webinar.utils.Act_WebWebinar;

/**
 * One instance per process. Its static fields carry state that onCreate and the lazy getters set,
 * so static callers can reach it without a reference to the Application object.
 */
public class Global extends MultiDexApplication {


    /**
     * Built in onCreate and built again in getGitHubComponent when the component graph is first
     * created.
     */
    private ClsSharedPreference sharedPreference;
    private NetComponent mNetComponent;
    /**
     * Built once by getGitHubComponent; stays null until then, and a non-null value stops any
     * rebuild.
     */
    public static ApplicationComponent applicationComponent;
    /**
     * Holds the application context assigned at the start of onCreate; static helpers that
     * dereference it throw NullPointerException if they run before that.
     */
    public static Context context;


    public static String key_file_garvidor = "YOUR_FILE_KEY";
    public static String key_token_garvidor = "YOUR_TOKEN_KEY";


    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    public static final String APARAT_PACKAGE = "com.sabaidea.aparat";
    public static final String BASE_URL_YOUTUBE = "https://www.youtube.com";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";
    public static final String BASE_URL_TELEGRAM = "http://telegram.me/";
    public static final String BASE_URL_TELEGRAM_CHANNEL = "https://t.me/";
    public static final String BASE_URL_APARAT = "https://www.aparat.com";
    public static final String BASE_URL_FACEBOOK = "https://facebook.com/";
    public static final String BASE_URL_TWITTER = "https://twitter.com/";
    public static final String BASE_URL_INSTAGRAM = "http://instagram.com/";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static boolean dontShowBottomSheetPay = true;

    public static boolean isplaying = false;
    public static final String PLAY_PROGRESS = "player_string";
    public static final String COUNTDOWN = "countdown_string";
    public static final String COUNTDOWN_FINISH = "countdownfinish_string";
    public static final String FINISH_DOWNLOAD = "finish_download";
    public static final String PAUSE_PROGRESS = "pause_string";
    public static final String STATE_PROGRESS = "state_string";
    public static final String DELETE_PROGRESS = "delete_string";
    public static final String AGENT_UUID = "";
    public static final int DIVICE_OS = 0;
    /**
     * Package that openWithExternalPdfReaderGarvidor targets with setPackage, so its intent cannot
     * be handled by any other app.
     */
    public static final String PACKAGE_PDFREADER = "com.mpt.pdfreader";
    public static final String PACKAGE_PDFREADER_TYPEFile = "typeFile";

    public static String BASE_GARVIDOR = "https://academy.example/";
    public static String BASE_URL = "http://academy.example/api/";
    public static String BASE_GARVIDOR_PDF = "http://panel.example/uploads/application/pdfReader_V2.apk";
    /**
     * Minimum versionCode that the one-argument isPackageInstalledCheckVersion accepts; an
     * installed reader with a lower code gets the download prompt.
     */
    public static int BASE_GARVIDOR_PDF_VERSION=2;
    public static String cafebazaar = "cafebazaar";
    public static final String RULES_URL = "http://privacy.example/client";
    public static AppModule appModule;
    public static boolean add_user;
    public static boolean _isDoFreeFileServiceForItems = true;
    public static String refreshedToken;
    /**
     * Cache for getActionBarHeight; it keeps its last value when the theme lookup fails, and it is
     * 0 if no lookup has ever succeeded.
     */
    public static int actionBarHeight;
    /**
     * Written by the emulator-detection callback through setEmulatorFlag; volatile so a write from
     * that callback is visible to reads on other threads. It is false until the callback runs.
     */
    public static volatile boolean IS_EMULATOR;
    /**
     * These three browser packages are tried by openBrowser in the order Chrome, Firefox, Opera.
     */
    public static final String operaPackage = "com.opera.browser";
    public static final String firefoxPackage = "org.mozilla.firefox";
    public static final String chromePackage = "com.android.chrome";

    static {
        // Runs when the class is initialized; the getkf0_* and getkt0_* native methods bind to
        // this library, so it must load before any of them is called.
        System.loadLibrary("datak");
    }
    /**
     * Created on first use by getProviderFindFile and shared after that.
     */
    private static ProviderFindFile findPathFile;


    /**
     * Dispatches an action: type 1 plays a video online; type 0 selects a target by type2; any
     * other type does nothing. Branches that cast ctx to Activity (web, Instagram, Telegram,
     * profile and the quiz/dictionary helpers) need an Activity context. Unknown type2 codes start
     * nothing.
     */
    public static void IntentMain(final Context ctx, int type, int type2, String typeTraning, String data, String urlImage) {
        Intent intent;
        ClsSharedPreference preference = new ClsSharedPreference(ctx);

        Log.i("pushTest", "IntentMain: 1");
        if (type == 1) {
            // The video URL is the stored file base URL followed by urlImage; data is not used in
            // this branch.
            String file_name = preference.get_file_url() + urlImage;
            intent = new Intent(ctx, Act_VideoPlayer.class);
            intent.putExtra("file_name", file_name);
            intent.putExtra("type", "online");
            ctx.startActivity(intent);
        } else if (type == 0) {

            Log.i("pushTest", "IntentMain: 2");
            if (type2 == 0) {
                Log.i("pushTest", "IntentMain: 3");
                // typeTraning must be non-null here or equals throws; a value other than category,
                // training or course starts nothing.
                if (typeTraning.equals("category")) {
                    intent = new Intent(ctx, Act_Category_Single.class);
                    intent.putExtra("product_uuid", data);
                    ctx.startActivity(intent);
                    Log.i("pushTest", "IntentMain: category");
                } else if (typeTraning.equals("training")) {
                    Log.i("pushTest", "IntentMain: training");
                    // A stored preference flag chooses between the percent-based training screen
                    // and the plain one; both get the same product_uuid extra.
                    if (preference.get_Percent_Active()) {
                        intent = new Intent(ctx, Act_Training_Single_Percent.class);
                    } else {
                        intent = new Intent(ctx, Act_Training_Single.class);
                    }

                    intent.putExtra("product_uuid", data);
                    ctx.startActivity(intent);
                    Log.i("pushTest", "IntentMain: training 1");
                } else if (typeTraning.equals("course")) {
                    intent = new Intent(ctx, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", data);
                    ctx.startActivity(intent);
                    Log.i("pushTest", "IntentMain: course ");
                }

            } else if (type2 == 1) {

                String mUrlAddress = String.valueOf(data);
                if (!mUrlAddress.startsWith("www.") && !mUrlAddress.startsWith("http://") && !mUrlAddress.startsWith("https://")) {
                    mUrlAddress = "www." + mUrlAddress;
                }
                if (!mUrlAddress.startsWith("http://") && !mUrlAddress.startsWith("https://")) {
                    mUrlAddress = "http://" + mUrlAddress;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(mUrlAddress));
                ctx.startActivity(i);
                ((Activity) ctx).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            } else if (type2 == 2) {
                // The /_u/ path is tried inside the Instagram app first; if that app cannot handle
                // it, the catch opens the plain profile URL in any app that can view it.
                Uri uri = Uri.parse("http://instagram.com/_u/" + data);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");

                try {
                    ctx.startActivity(likeIng);
                    ((Activity) ctx).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + data)));
                    ((Activity) ctx).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                }

            } else if (type2 == 3) {
                String name = String.valueOf(data);
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                // The same Telegram URL is first bound to the Telegram package, then retried
                // without a package if the app is missing; the transition below runs after either
                // path.
                telegram.setData(Uri.parse(BASE_URL_TELEGRAM + name));
                telegram.setPackage(TELEGRAM_PACKAGE);

                try {
                    ctx.startActivity(telegram);
                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(BASE_URL_TELEGRAM + name)));
                }
                ((Activity) ctx).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            } else if (type2 == 4) {
                ArrayList<String> url_add = new ArrayList<>();
                // The image list holds only urlImage, so the viewer gets one image and the count
                // and position extras are both 1.
                url_add.add((urlImage));
                intent = new Intent(ctx, Act_ShowPic_adpter.class);
                intent.putExtra("img_count", 1);
                intent.putExtra("img_position", 1);
                intent.putStringArrayListExtra("img_url", url_add);
                ctx.startActivity(intent);
                return;

            } else if (type2 == 5) {
                intent = new Intent(ctx, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", data);
                ctx.startActivity(intent);
            } else if (type2 == 6) {
                intent = new Intent(ctx, Act_WebView_Click.class);
                intent.putExtra("action_uuid", data);
                ctx.startActivity(intent);
            } else if (type2 == 7) {
                intent = new Intent(ctx, Act_BlogSingle.class);
                intent.putExtra("product_uuid", data);
                ctx.startActivity(intent);
            } else if (type2 == 8) {
                goToWebinarSingle(ctx, data);
            } else if (type2 == 9) {
                // Code 9 opens the quiz list with an empty key, while code 90 passes data as the
                // key.
                goToQuizList(ctx, "");
            } else if (type2 == 90) {
                goToQuizList(ctx, data);
            } else if (type2 == 10) {
                // data must be a decimal integer; otherwise parseInt throws NumberFormatException,
                // which nothing here catches.
                goToQuizSingle(ctx, Integer.parseInt(data));
            } else if (type2 == 11) {
                goToDictionary(ctx);
            } else if (type2 == 12) {
                String url = "https://api.whatsapp.com/send?phone=" + data;
                try {
                    PackageManager pm = ctx.getPackageManager();
                    // Used only as an installed check: NameNotFoundException leads to the toast.
                    // The view intent itself is not tied to the WhatsApp package.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ctx.startActivity(i);

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
                }
            } else if (type2 == 14) {
                intent = new Intent(ctx, Act_Category_Single.class);
                intent.putExtra("product_uuid", data);
                ctx.startActivity(intent);
            } else if (type2 == 65) {
                intent = new Intent(ctx, Act_List_All_Shop.class);
                intent.putExtra("action", "single_category");
                ctx.startActivity(intent);
            } else if (type2 == 101) {
                try {
                    // If the current activity has the same class as the running main screen, an
                    // EventBus event switches it to the profile. Otherwise the main screen is
                    // started with a profile flag and finishAffinity clears the current task. Any
                    // exception, such as a null Act_Main.main, is only printed.
                    if (((Activity) ctx).getLocalClassName().equals(Act_Main.main.getLocalClassName())) {
                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_profile, null));

                    } else {
                        Intent acm = new Intent(ctx, Act_Main.class);
                        acm.putExtra("type", "intent_to_profile");
                        ctx.startActivity(acm);
                        ((Activity) ctx).finishAffinity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type2 == 102) {
                intent = new Intent(ctx, Act_WebWebinar.class);
                intent.putExtra("data", data);
                intent.putExtra("title", "");
                ctx.startActivity(intent);
            }else if (type2 == 13) {
                intent = new Intent(ctx, Act_ChannelSingle.class);
                intent.putExtra("uuid", data);
                ctx.startActivity(intent);
            }else if (type2 == 116) {
                // Logged-out users get the login dialog instead of the shared-training list.
                if (!preference.isLoggedIn()) {
                    showdialogin(ctx);
                } else {
                    intent = new Intent(ctx, Act_DynamicCategory.class);
                    intent.putExtra("page", "SHARED_TRAIN");
                    intent.putExtra("type_param", "training");
                    ctx.startActivity(intent);
                }
            }
        }
    }


    /**
     * Click handler for the login dialog's OK button: closes the dialog, then opens the login
     * screen.
     */
    public static void onLoginDialogOk(Dialog_CustomWebinar cdd, Context ctx, View view) {
        cdd.dismiss();
        Intent acm = new Intent(ctx, Act_Login.class);
        ctx.startActivity(acm);
    }

    /**
     * Closing the warranty dialog also finishes the host activity; the dialog cannot be cancelled,
     * so this and the chat button are its only exits.
     */
    public static void onWarrantyDialogClose(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Appends "&uuid=" directly, so the stored link must already have a query string; a link
     * ending in "?id=7" with product "ab" becomes "?id=7&uuid=ab".
     */
    public static void onWarrantyDialogOpenChat(Dialog dialog, Activity activity, Obj_Data.WarrantyAccess warrantyAccess, String product_uuid, View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, WebActivitySelectFile.class);
        intent.putExtra("url_chat", warrantyAccess.getLink() + "&uuid=" + product_uuid);
        intent.putExtra("show_back_dialog", false);
        activity.startActivity(intent);
    }

    public static class Config {
        /**
         * Passed as the debug flag to the emulator detector in isEmulatorDevice.
         */
        public static final boolean DEVELOPER_MODE = false;
    }

    /**
     * Integer codes for horizontal versus vertical list layouts.
     */
    public interface TYPE_VIEW_LIST {
        int horizental_list = 0;
        int vertical_list = 1;


    }

    /**
     * True only if the package is installed and its versionCode is at least
     * BASE_GARVIDOR_PDF_VERSION; a missing package is caught and gives false.
     */
    private static boolean isPackageInstalledCheckVersion(String packageName) {
        boolean found = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info.versionCode >= Global.BASE_GARVIDOR_PDF_VERSION) {
                found = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return found;
    }

    /**
     * Takes the text after the last "/" and reverses the part before the last dot, keeping the
     * extension: "/a/b/lesson.pdf" gives "nossel.pdf", and "a.b.pdf" gives "b.a.pdf". A name with
     * no dot is returned unreversed, and a path with no "/" is used whole because lastIndexOf
     * returns -1.
     */
    public static String namefileEncrtput(String path) {
        String name = path.substring(path.lastIndexOf("/") + 1);
        String extensionType;
        String new_name = name;
        if (name.contains(".")) {
            extensionType = name.substring(name.lastIndexOf('.'));
            name = name.substring(0, name.lastIndexOf('.'));
            new_name = new StringBuilder(name).reverse().toString() + extensionType;
        }

        return new_name;
    }

    /**
     * Three outcomes: reader missing, reader older than the required version, or a launch. The
     * missing and outdated cases both show a toast and open the download screen. The launch sends
     * the file path in the PDF directory under the reversed name, the type "encrypte" and the key
     * from getkf. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void openWithExternalPdfReaderGarvidor(int downloadId, String path, Context ctx) {
        if (Global.isPackageInstalled("com.mpt.pdfreader")) {

            if (Global.isPackageInstalledCheckVersion("com.mpt.pdfreader")) {
                // The intent action string equals the reader's package name, and setPackage below
                // restricts delivery to that package.
                Intent intent = new Intent("com.mpt.pdfreader");
                intent.setPackage(PACKAGE_PDFREADER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", Global.getProviderFindFile().getActiveDirFilePdf() + "/" + namefileEncrtput(path));
                intent.putExtra("typeFile", "encrypte");
                intent.putExtra("key", getkf(downloadId));
                ctx.startActivity(intent);
            } else {
                Toast.makeText(ctx, "ابتدا پی دی اف خوان نسخه آخر را دانلود نمایید", Toast.LENGTH_SHORT).show();
                ctx.startActivity(new Intent(ctx, Dialog_DownloadPdfReader.class));
            }

        } else {
            Toast.makeText(ctx, "ابتدا پی دی اف خوان را دانلود نمایید", Toast.LENGTH_SHORT).show();
            ctx.startActivity(new Intent(ctx, Dialog_DownloadPdfReader.class));
        }
    }
    /**
     * Same check as the one-argument version, but the caller supplies the minimum versionCode;
     * openBrowser uses it with per-browser thresholds.
     */
    private static boolean isPackageInstalledCheckVersion(String packageName, int versionCodeApp) {
        boolean found = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info.versionCode >= versionCodeApp) {
                found = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return found;
    }

    /**
     * Same flow as the other overload, except that the caller chooses the typeFile extra instead
     * of the fixed "encrypte".
     */
    public static void openWithExternalPdfReaderGarvidor(int downloadId, String path, String TypeFile, Context ctx) {
        if (Global.isPackageInstalled("com.mpt.pdfreader")) {

            if (Global.isPackageInstalledCheckVersion("com.mpt.pdfreader")) {
                Intent intent = new Intent("com.mpt.pdfreader");
                intent.setPackage(PACKAGE_PDFREADER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data", Global.getProviderFindFile().getActiveDirFilePdf() + "/" + namefileEncrtput(path));
                intent.putExtra("typeFile", TypeFile);
                intent.putExtra("key", getkf(downloadId));
                ctx.startActivity(intent);
            } else {
                Toast.makeText(ctx, "ابتدا پی دی اف خوان نسخه آخر را دانلود نمایید", Toast.LENGTH_SHORT).show();
                ctx.startActivity(new Intent(ctx, Dialog_DownloadPdfReader.class));
            }

        } else {
            Toast.makeText(ctx, "ابتدا پی دی اف خوان را دانلود نمایید", Toast.LENGTH_SHORT).show();
            ctx.startActivity(new Intent(ctx, Dialog_DownloadPdfReader.class));
        }
    }


    //---------------------------------------------------------------------
    //                      * METHOD *
    //---------------------------------------------------------------------

    public static boolean NetworkConnection() {
        // True only when an active network exists and reports connected; it reads the static
        // context, so it must run after onCreate.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    public static boolean checkEnvoirmentHide() {
        // Delegates to the shared file provider, which is created on first use.
        return Global.getProviderFindFile().checkEnvoirmentHide();
    }

    public static void setEmulatorFlag(final boolean b) {
        // Called from the emulator-detection callback registered in isEmulatorDevice.
        IS_EMULATOR = b;

    }

    public static boolean checkNotNeedPermissionStorage() {
        // From API 30, storage access is treated as needing no runtime permission, so
        // checkPermissionStorage returns true without asking.
        if (Build.VERSION.SDK_INT >= 30)
            return true;
        else
            return false;
    }

    /**
     * Needs both READ and WRITE external storage granted before API 30, and returns false as soon
     * as one is missing.
     */
    public static boolean checkPermissionStorage(Context ctx) {

        if (checkNotNeedPermissionStorage())
            return true;

        boolean resultWrite = ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!resultWrite) {

            return false;
        }
        resultWrite = ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!resultWrite) {
            return false;

        }
        return true;
    }

    /**
     * Requests WRITE and then READ with request code 123 and returns 123 so the caller can match
     * the result callback. Below API 23 nothing is requested, but 123 is still returned.
     */
    public static Integer getPermissionStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            activity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }
        return 123;
    }

    public static void clearCache() {
        // Deletes only the direct children of the video cache directory. File.delete returns false
        // without throwing for a non-empty subdirectory, so such entries stay.
        File dir = new File(Global.getProviderFindFile().getDirVideoCache());
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }


    public static int converDpToPixel(int value, Context ctx) {

        int dpValue = value;

        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();

        // applyDimension multiplies by the display density, and the int cast truncates: 16 dp at
        // density 2.0 gives 32 px, and 3 dp at 1.5 gives 4.5, stored as 4.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);

        return px;
    }

    public static String convertObjToString(Object obj) {


        // Serializes obj to a JSON string with a new Gson instance.
        Gson gson = new Gson();
        Type type = new TypeToken<Object>() {
        }.getType();
        String json = gson.toJson(obj, type);

        return json;
    }

    public static <T> ArrayList<T> convertStringToList(String objects, Class<T> a) {


        Gson gson = new Gson();
        // getParameterized builds the runtime type ArrayList<a>, so Gson creates elements of class
        // a from the JSON array.
        Type type = TypeToken.getParameterized(ArrayList.class, a).getType();

        ArrayList<T> u = gson.fromJson(objects, type);
        return u;
    }

    public static <T> String convertListObjToString(List<T> objects) {


        // Serializes the list to a JSON array string with a new Gson instance.
        Gson gson = new Gson();
        Type type = new TypeToken<List<T>>() {
        }.getType();
        String json = gson.toJson(objects, type);

        return json;
    }

    public static <T> T convertStringToObj(String objects, Class<T>
            a) {

        Gson gson = new Gson();

        // Parses the JSON string into an instance of class a.
        T u = gson.fromJson(objects, (Type) a);
        return u;
    }

    public static String getkf(int type) {
        // Builds the key by joining the three native parts in order; the same key reaches the PDF
        // reader and createByteArrayOfFile.
        return getkf0_1() + getkf0_2() + getkf0_3();
    }

    /**
     * Reads the whole file at path s into memory and decrypts it with the transformation named by
     * string, an AES key from getkf and a fixed IV built from a constant string. It returns the
     * plaintext, or a zero-length array after any caught failure, so callers can test the length.
     * The buffer is sized from file.length() through an int cast.
     */
    public static byte[] createByteArrayOfFile(int downloadId, String s, String string) {
        byte buffer[] = null;
        try {
            File file = new File(s);
            IvParameterSpec ivParameterSpec = new IvParameterSpec("0000000000000000".getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec(getkf(downloadId).getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(string);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            buffer = new byte[(int) file.length()];
            BufferedInputStream bis = new BufferedInputStream(fin);
            bis.read(buffer, 0, buffer.length);
            return cipher.doFinal(buffer);
        } catch (FileNotFoundException e) {
            DriverManager.println("File not found$e");
        } catch (IOException ioe) {
            DriverManager.println("Exception while reading file $ioe");

        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Reached only after one of the exceptions above has been caught.
        return new byte[0];
    }


    /**
     * Lazy shared instance: ctx is used only for the first creation, and later calls return that
     * same provider whatever context they pass.
     */
    public static PlayerProvider getPlayerProvider(Context ctx) {
        if (playerProvider == null) {

            playerProvider = new PlayerProvider(ctx);
        }
        return playerProvider;
    }

    private static PlayerProvider playerProvider;


    /**
     * Stops playback before dropping the instance, so the next getPlayerProvider builds a fresh
     * one.
     */
    public static void playerProviderRemove() {
        if (playerProvider != null) {
            playerProvider.stopPlayer();
        }
        playerProvider = null;
    }


    /**
     * exp is the whole number of unit powers in bytes. With si false, 1536 gives unit 1024, exp 1
     * and prefix K, so "1.5 KB". With si true, 1500 gives "1.5 kB". Values below the unit, such as
     * 999, give "999 B". The format uses the default locale for the decimal mark.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Same scaling as humanReadableByteCount, but without the trailing B, and binary units add
     * "i": 1536 with si false gives "1.5 Ki", and 1500 with si true gives "1.5 k".
     */
    public static String humanReadableByteCountMg(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %s", bytes / Math.pow(unit, exp), pre);
    }


    public static String getAndroidDeviceId() {
        // Reads ANDROID_ID through the static context. getDeviceId and getDeviceId2 read the same
        // setting through the caller's context.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(final Context ctx) {

        return Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    public static String getDeviceId2(final Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static int getFlag() {
        // From API 23 the PendingIntent is immutable and updates an existing matching one; older
        // versions get 0, meaning no flags.
        if (Build.VERSION.SDK_INT >= 23) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return 0;
    }

    /**
     * Looks only for the interface named wlan0 and formats each byte as two uppercase hex digits
     * joined by colons, so bytes 0x0A and 0xFF give "0A:FF". It returns an empty string when wlan0
     * is absent, has no hardware address, or the lookup throws.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format("%02X:", aMac));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * @param size size of file in Byte
     * @return size formatted as one of B , KiloBytes,MegaByte and Gig Bytes
     */
    public static String getFileSize(long size) {
        // digitGroups is the whole part of log2(size), divided by 10. 3000 bytes gives log2 about
        // 11.55, so 11 / 10 = 1, a value of 3000 / 1024 = 2.93 and the kilobyte word. Sizes of
        // 2^40 bytes or more fall to default and get no unit word.
        int digitGroups = (int) ((long) log2(size) / 10L);
        double value = size / Math.pow(2, digitGroups * 10);
        String unit;
        switch (digitGroups) {
            case 0:
                unit = "بایت";
                break;
            case 1:
                unit = "کیلوبایت";
                break;
            case 2:
                unit = "مگابایت";
                break;
            case 3:
                unit = "گیگابایت";
                break;
            default:
                unit = "";
                break;
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 2.0 prints as "2". No
        // space separates the number from the unit.
        return new DecimalFormat("#.##").format(value) + unit;
    }

    public static double log2(long N) {
        // calculate log2 N indirectly
        // using log() method
        return (Math.log(N) / Math.log(2));
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load. The
     * method is final, so subclasses cannot skip this step.
     */
    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Builds the Dagger graph only once. The API URL passed to NetModule is read from preferences
     * at that moment, so later changes to the stored URL do not reach this component. It reads the
     * static context, so it must run after onCreate.
     */
    public ApplicationComponent getGitHubComponent() {
        if (applicationComponent == null) {
            appModule = new AppModule(this);
            sharedPreference = new ClsSharedPreference(context);
            mNetComponent = DaggerNetComponent.builder()
                    .appModule(appModule)
                    .netModule(new NetModule(sharedPreference.getApiUrl()))
                    .build();
            applicationComponent = DaggerApplicationComponent.builder()
                    .netComponent(mNetComponent)
                    .applicationModule(new ApplicationModule())
                    .build();
        }
        return applicationComponent;
    }

    /**
     * Returns the index of the first config whose type matches, or -1 for no match or an empty
     * list.
     */
    public static int getPositionTypeConfig(final List<Obj_Configs> configsList, final int typeConfig) {
        for (int i = 0; i < configsList.size(); i++) {
            if (configsList.get(i).getType() == typeConfig) {
                return i;
            }
        }
        return -1;
    }

    public static int getActionBarHeight(final Context context) {

        TypedValue typedValue = new TypedValue();
        // resolveAttribute reads actionBarSize from the current theme; complexToDimensionPixelSize
        // converts it to pixels for this display.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Needs an Activity context for its WindowManager; returns the default display's width in
     * pixels. getSizeScreenHeight does the same for the height.
     */
    public static int getSizeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static String getTimeFileForamated(long millis) {
        // Splits millis into hours, leftover minutes and leftover seconds: 3,725,000 ms gives 1 h,
        // 62 - 60 = 2 min and 3725 - 3720 = 5 s, so "01:02:05". Hours are not capped, so 100 h
        // prints as "100". Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Asks Google Play services to install or update the security provider; any failure, such as
     * missing Play services, is swallowed and startup continues.
     */
    private void updateAndroidSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            e.getMessage();

        }
    }

    @SuppressLint("TrulyRandom")
    public static void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // default trust managers from the platform
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }

    /**
     * Grid layout manager that reports right-to-left layout whatever the device locale, so spans
     * fill from the right.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {


        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean
                reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        public final boolean isLayoutRTL() {
            return true;
        }

        /**
         * Constructor used when the layout manager is declared in XML.
         */
        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    public static Context getAppContext() {
        // Returns null if called before onCreate has run.
        return context;
    }


    public static boolean playerIsPro() {
        // Constant true.
        return true;
    }

    /**
     * Per-instance cache proxy, created lazily by getProxy.
     */
    private HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // Casts the application context to Global, so the app must run with this Application
        // class. The proxy is built on first request and reused after that.
        Global app = (Global) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Limits the video cache to 40 files and 1024 * 1024 * 40 = 41,943,040 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(40)
                .maxCacheSize(1024 * 1024 * 40)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first, because the preference object, the emulator check and the static
        // helpers all read this context.
        context = getApplicationContext();

        AppSignatureHelper sig = new AppSignatureHelper(context);
        sig.getAppSignatures();
        sharedPreference = new ClsSharedPreference(context);
        // The security provider is updated before handleSSLHandshake creates the default TLS
        // context.
        updateAndroidSecurityProvider();
        handleSSLHandshake();

        // Configures the crash screen: enabled only if the stored crash-report preference is set,
        // shows details and a restart button, and requires at least 3000 ms between crashes.
        CaocConfig.Builder.create().backgroundMode(1)
                .enabled(sharedPreference.getCheckCrashReport())
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();


        appModule = new AppModule(this);

        // Every view inflated after this defaults to the bundled font through the Calligraphy
        // interceptor.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/yekan_bakh.ttf")
                                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                                .build()))
                .build());
        isEmulatorDevice(context);
    }

   /**
    * Starts emulator detection, including telephony checks; the result reaches IS_EMULATOR only
    * when the callback fires.
    */
   private void isEmulatorDevice(final Context context) {

       EmulatorDetector.with(context)
               .setCheckTelephony(true)
               .setDebug(Config.DEVELOPER_MODE)
              .detect(isEmulator1 -> setEmulatorFlag(isEmulator1));
   }

    /**
     * True if the package manager knows the package; NameNotFoundException gives false.
     */
    private static boolean isPackageInstalled(String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        try {
            pm.getPackageInfo(packagename, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }


    /**
     * First pass takes the first of Chrome, Firefox and Opera whose versionCode meets its
     * threshold (60, 60, 47). The second pass accepts any installed version in that order. If none
     * is installed, a generic view intent is sent, and it throws ActivityNotFoundException when
     * nothing can handle the URL.
     */
    public static void openBrowser(final Context context, String url) {

        if (Global.isPackageInstalled(Global.chromePackage) && isPackageInstalledCheckVersion(Global.chromePackage, 60)) {
            intentToPackage(context, url, Global.chromePackage);
        } else if (Global.isPackageInstalled(Global.firefoxPackage) && isPackageInstalledCheckVersion(Global.firefoxPackage, 60)) {
            intentToPackage(context, url, Global.firefoxPackage);
        } else if (Global.isPackageInstalled(Global.operaPackage) && isPackageInstalledCheckVersion(Global.operaPackage, 47)) {
            intentToPackage(context, url, Global.operaPackage);
        } else {

            if (Global.isPackageInstalled(Global.chromePackage)) {
                intentToPackage(context, url, Global.chromePackage);
            } else if (Global.isPackageInstalled(Global.firefoxPackage)) {
                intentToPackage(context, url, Global.firefoxPackage);
            } else if (Global.isPackageInstalled(Global.operaPackage)) {
                intentToPackage(context, url, Global.operaPackage);
            } else {

                Toast.makeText(context, " ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }

        }
    }

    /**
     * No catch here: if the package has no activity for this view intent, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void intentToPackage(final Context context, String url, String browserPackage) {
        Intent i = new Intent();
        i.setPackage(browserPackage);
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Same app-first, web-fallback flow as IntentMain's Instagram branch, but without the
     * transition animation, so any Context works.
     */
    public static void openInstagram(Context context, String name) {
        Uri uri = Uri.parse("http://instagram.com/_u/" + name);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");

        try {
            context.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + name)));
        }
    }

    public static void setSmallSizeForToman(TextView mTvToman, String str) {
        Spannable spannable = new SpannableString(str);
        // Shrinks the last five characters to 60% size. The string needs at least five characters,
        // or the negative start index makes setSpan throw.
        spannable.setSpan(new RelativeSizeSpan(0.6f), str.length() - 5, str.length(), 0);
        mTvToman.setText(spannable);
    }

    public static ProviderFindFile getProviderFindFile() {
        // Created lazily with the static context, so the first call must come after onCreate.
        if (Global.findPathFile == null) {
            Global.findPathFile = new ProviderFindFile(context);
        }
        return Global.findPathFile;
    }

    /**
     * Implemented in the datak library; getkf joins this and the next two results in order.
     */
    public static native String getkf0_1();

    public static native String getkf0_2();

    public static native String getkf0_3();

    public static String getkt(int type) {
        // Joins the three native token parts in order.
        return getkt0_1() + getkt0_2() + getkt0_3();
    }

    public static native String getkt0_1();

    public static native String getkt0_2();

    public static native String getkt0_3();

    /**
     * OK routes to onLoginDialogOk, which opens the login screen; cancel only dismisses the
     * dialog.
     */
    public static void showdialogin(final Context context) {

        Dialog_CustomWebinar cdd = new Dialog_CustomWebinar(context);
        cdd.setlisntener(v -> onLoginDialogOk(cdd, context, v), v -> cdd.dismiss());
        cdd.setTitle("حساب کاربری");
        cdd.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        cdd.setOkText("بلی ادامه می دهم");
        cdd.setCancelText("بیخیال");
        cdd.show();
    }

    /**
     * Fills the dialog from warrantyAccess: hides the cover image, sets the title and passes the
     * body text to a WebView provider. Closing finishes the activity, and the button opens the
     * chat with the product uuid. Back presses and outside touches are disabled, so those two
     * handlers are the only exits.
     */
    public static void showDialogWarranty(Dialog dialog, final Activity activity, String product_uuid, Obj_Data.WarrantyAccess warrantyAccess) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_first_app);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImageView iv_close = dialog.findViewById(R.id.ivClose);
        CustomTextView tv_observed = dialog.findViewById(R.id.tv_observed);
        WebView webView = dialog.findViewById(R.id.webView);
        LinearLayout llLoading = dialog.findViewById(R.id.llLoading);
        CustomTextView title = dialog.findViewById(R.id.tv_title);

        ImageView image_cover = dialog.findViewById(R.id.image_cover);
        image_cover.setVisibility(View.GONE);

        title.setText(warrantyAccess.getTitle_dialog());
        ProviderWebView webViewProvider = new ProviderWebView(activity, ProviderWebView.TypeUse.Gray_f7f7f7, webView, warrantyAccess.getText_dialog(), llLoading);

        tv_observed.setText("باشه");

        iv_close.setOnClickListener(v -> onWarrantyDialogClose(dialog, activity, v));
        tv_observed.setOnClickListener(v -> onWarrantyDialogOpenChat(dialog, activity, warrantyAccess, product_uuid, v));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Logged-out users get the login dialog. Otherwise the dictionary module is initialized and
     * started with the stored dictionary base URL; ctx must be an Activity.
     */
    public static void goToDictionary(Context ctx) {
        final ClsSharedPreference preference = new ClsSharedPreference(ctx);
        if (!preference.isLoggedIn()) {
            showdialogin(ctx);
        } else {
            AppDictionary appDictionary = new AppDictionary();
            appDictionary.init(ctx);
            OptionDic.start((Activity) ctx, preference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID", 20);
        }
    }

    /**
     * Login-gated launch of the quiz list. It passes the stored API URL, token, user uuid, the
     * given key and the study-field key; ctx must be an Activity.
     */
    public static void goToQuizList(Context ctx, String key) {
        final ClsSharedPreference preference = new ClsSharedPreference(ctx);
        if (!preference.isLoggedIn()) {
            showdialogin(ctx);
        } else {
            AppQuiz appQuiz = new AppQuiz();
            appQuiz.init(ctx);
            Option.start((Activity) ctx, preference.getApiUrl(), preference.get_api_token(), preference.get_uuid(), key, preference.getUserStudyFieldKey(), 1);

        }
    }

    /**
     * Same as goToQuizList, but opens the single quiz identified by i.
     */
    public static void goToQuizSingle(Context ctx, int i) {
        final ClsSharedPreference preference = new ClsSharedPreference(ctx);
        if (!preference.isLoggedIn()) {
            showdialogin(ctx);
        } else {
            AppQuiz appQuiz = new AppQuiz();
            appQuiz.init(ctx);
            Option.startSingle((Activity) ctx, preference.getApiUrl(), preference.get_api_token(), preference.get_uuid(), i, preference.getUserStudyFieldKey());
        }
    }

    /**
     * Starts the given intent with no extra checks.
     */
    public static void goToWalletPayDialog(Context ctx, Intent acm) {
        ctx.startActivity(acm);

    }

    /**
     * Logged-out users get the login dialog; otherwise the webinar screen opens for product_uuid.
     */
    private static void goToWebinarSingle(Context ctx, String product_uuid) {
        final ClsSharedPreference preference = new ClsSharedPreference(ctx);
        if (!preference.isLoggedIn()) {
            showdialogin(ctx);
        } else {

            Intent intent = new Intent(ctx, WebinarSingleActivity.class);
            intent.putExtra("product_uuid", product_uuid);
            ctx.startActivity(intent);
        }
    }

}
