/*
 * Runs the launch screen: a muted bundled video plays while the app configuration is fetched, then
 * the sort configuration, and the user is sent to login or to the main screen once both have
 * finished. Two flags, isDoneVideo and isDoneData, are set by the video and network callbacks, and
 * intent() acts only when both are true, so whichever finishes second triggers navigation. A
 * config response other than HTTP 200, or a failed request, falls back to the stored or default
 * API URL and configs before moving on. With no network, a logged-in user goes to offline
 * training, and anyone else sees a message as the screen closes. Sort-config replies of 401 or 409
 * end the session through a dialog or a server logout.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Also serves as the UnauthorizedView that receives the logout results produced in this class.
 */
public class Splash extends AppCompatActivity implements UnauthorizedView {

    public TextView versionText;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public VideoView videoPlayer;
    public View pictureLayout;
    public AVLoadingIndicatorView progressIndicator;
    private CompositeDisposable disposable;
    public RetrofitApiInterface apiInterface;
    /**
     * Static, so it outlives this activity and is shared with any caller of GetConfigs; getConfig
     * and the fallback path clear and refill this same list object.
     */
    private static List<Obj_Configs> CONFIGS = new ArrayList<>();
    private Context context;
    private String actionIntent;
    private DbAdapter dbAdapter;
    private Ser_SortConfigs ser_sortConfigs;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    private final String BASE_URL = "https://panel.training.example/api/";
    private NetComponent mNetComponent;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Set when the video completes or showPicture runs; read by intent() together with isDoneData.
     */
    private boolean isDoneVideo = false;
    /**
     * Set only after a 200 sort-config response has been stored.
     */
    private boolean isDoneData = false;
    public RetrofitApiInterface configApiService;
    /**
     * Registered as a field initializer because the launcher must exist before the activity
     * starts; the grant result is ignored, so the flow continues either way.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
    });


    /**
     * Returns the cached list, reloading it from preferences when it is null or empty; a null
     * context falls back to Global.context.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        if (null == context) {
            context = Global.context;
        }
        if (null == CONFIGS || CONFIGS.size() == 0) {
            CONFIGS = new ClsSharedPreference(context).getListConfigs();
        }
        return CONFIGS;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation for this activity goes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Views must be bound before playVideo and the version label below touch them.
        _bindViews();
        context = this;
        // Both read and connect timeouts are 60 seconds, so a stalled config request can hold the
        // splash for up to a minute before onFailure runs.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Lenient parsing relaxes Gson's JSON rules for the config response.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // This client only serves the config call and uses a fixed base URL; the API URL that the
        // config returns is used later by getSortConfigs through Dagger.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://panel.training.example/api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();
        configApiService = retrofit.create(RetrofitApiInterface.class);

        disposable = new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);

        String flavorString = "product".equals(Global.cafebazaar) ? "cb" : "";
        // A missing "action" extra is stored as an empty string, so actionIntent is never null.
        if (getIntent().getStringExtra("action") == null) {
            actionIntent = "";
        } else {
            actionIntent = getIntent().getStringExtra("action");
        }


        // When the Global flavor field equals "product" the label reads "V 1.0.71_b 71 cb";
        // otherwise it ends with a single trailing space.
        versionText.setText("V 1.0.71_b 71".concat(" " + flavorString));
        dbAdapter = new DbAdapter(context);
        dbAdapter.createDatabase();

        // The video starts before the config request so playback and loading run in parallel; the
        // order of completion does not matter because intent() waits for both flags.
        playVideo();

        int currentapiVersion = Build.VERSION.SDK_INT;

        getConfig();


        // Only ask for the notification permission on runtime when running Android 13 or higher
        if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

    }


    /**
     * Requests at most one permission per call, read before write; only when both are granted, or
     * storage permission is not needed at all, does it delete the local and SD file directories.
     */
    private void Permission() {
        if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
            requestPermissionReadEx();
        } else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
            requestPermissionWriteEx();
        } else {
            File dir = new File(Global.getProviderFindFile().getLocalDirFiles());
            Act_Setting.deleteDirectory(dir);
            File dirSd = new File(Global.getProviderFindFile().getSdDirFiles());
            Act_Setting.deleteDirectory(dirSd);
        }
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        LinearLayout mainLayout = findViewById(R.id.cl_main);
        retryLayout = findViewById(R.id.rlRetry);
        loadingLayout = findViewById(R.id.rlLoading);
        versionText = findViewById(R.id.tv_version);
        ImageView imageView = findViewById(R.id.iv_ic_splash);
        videoPlayer = findViewById(R.id.video_player);
        pictureLayout = findViewById(R.id.clPicture);
        progressIndicator = findViewById(R.id.pb_submit);

        // Both the no-network and the retry buttons restart the whole chain from getConfig.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> clicktvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> clicktvAll_tryconnection());
    }

    /**
     * Returns true only for SUCCESS; for a user-recoverable error it also shows the Play services
     * dialog with request code 1, and it returns false in every other case.
     */
    private boolean checkGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, 1);
                if (dialog != null) {
                    dialog.show();
                }
            }
            return false;
        }
        return true;
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With a network the request is asynchronous and the outcome arrives in the callback; without
     * one the screen navigates or closes at once.
     */
    private void getConfig() {
        try {
            if (Global.NetworkConnection()) {
                configApiService.getConfig("APP_ID_PLACEHOLDER", 71).enqueue(new Callback<Ser_ApplicationConfig>() {


                    @Override
                    public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                        Log.i("TAG", "onResponse: " + new Gson().toJson(response.body()));

                        // HTTP 200 with status 1 stores the config and continues; 200 with any
                        // other status shows the server message, if not empty, and closes; any
                        // other HTTP code uses the fallback path.
                        if (response.code() == 200) {
                            if (response.body().getStatus() == 1) {
                                sharedPreference.setApiUrl(response.body().getApiUrl());
                                // Checks the 25th entry (index 24): only when its type is 25 does
                                // its status set the percent flag, true for status 1 and false
                                // otherwise; for any other type the stored flag is left as it was.
                                if (response.body().getConfigs().get(24).getType() == 25) {
                                    if (response.body().getConfigs().get(24).getStatus() == 1) {
                                        sharedPreference.set_Percent_Active(true);
                                    } else {
                                        sharedPreference.set_Percent_Active(false);
                                    }
                                }
                                // Clearing and refilling keeps the same list object that
                                // GetConfigs hands out, so earlier callers see the new values.
                                CONFIGS.clear();
                                CONFIGS.addAll(response.body().getConfigs());
                                sharedPreference.setListConfigs(response.body());
                                Log.e("db => ", "db");
                                // The sort-config request depends on the API URL saved above, so
                                // it runs only after that URL is stored.
                                getSortConfigs();
                            } else {
                                if (!response.body().getMsg().isEmpty()) {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                // Closes the splash without starting another screen.
                                finish();
                            }

                        } else {

                            setDefultConfigIfFailure();
                        }

                    }

                    @Override
                    public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                        // A network or parsing failure is handled exactly like a non-200 reply.
                        setDefultConfigIfFailure();
                    }
                });

            } else {
                // Offline: a logged-in user opens offline training with type "train"; others get a
                // connection message; either way the splash closes.
                if (!sharedPreference.isLoggedIn()) {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, Act_Offline_Train.class);
                    intent.putExtra("type", "train");
                    context.startActivity(intent);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the deep-link extras value_link and type_link from the launching intent, plus the
     * stored mobile number, then closes the splash.
     */
    private void goToLogin() {
        Intent intent = new Intent(context, Act_Login.class);
        intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
        intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
        intent.putExtra("mobile", sharedPreference.getUserMobile());
        startActivity(intent);
        finish();
    }

    /**
     * Called from the video completion, showPicture and the sort-config success path; for example,
     * if data arrives first only isDoneData is true and nothing happens until the video ends and
     * calls this again.
     */
    private void intent() {
        if (isDoneData && isDoneVideo) {
            if (!sharedPreference.isLoggedIn()) {
                goToLogin();
            } else {
                Intent intent = new Intent(context, Act_Main.class);
                intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
                intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Plays the bundled raw video in place of the static picture and tints the progress indicator
     * with the primary color.
     */
    private void playVideo() {

        videoPlayer.setVisibility(View.VISIBLE);
        pictureLayout.setVisibility(View.GONE);
        progressIndicator.setIndicatorColor(getResources().getColor(R.color.colorPrimary));

        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));

        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scales the view so the video fills it like a center crop; for example, a
                // 1080x1920 video (0.5625) in a 1080x2160 view (0.5) gives 1.125 and sets scaleX
                // to 1.125, while a 0.5 video in a 0.5625 view gives 0.889 and sets scaleY to
                // 1/0.889 = 1.125.
                float videoRatio = mp.getVideoWidth() / (float) mp.getVideoHeight();
                float screenRatio = videoPlayer.getWidth() / (float) videoPlayer.getHeight();
                float scale = videoRatio / screenRatio;
                if (scale >= 1f) {
                    videoPlayer.setScaleX(scale);
                } else {
                    videoPlayer.setScaleY(1f / scale);
                }
                // Volume is zero on both channels, so the splash plays silently.
                mp.setVolume(0f, 0f);
                videoPlayer.start();
            }
        });
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The loading layout appears because the config data may still be pending when the
                // video ends.
                isDoneVideo = true;
                Log.e("isDone1", String.valueOf(isDoneVideo));
                loadingLayout.setVisibility(View.VISIBLE);
                intent();
            }
        });

        // setAudioFocusRequest exists only from API 26; AUDIOFOCUS_NONE keeps the silent video
        // from taking audio focus from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoPlayer.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

    }

    private void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Keeps a stored API URL and uses the default only when none is saved, turns the percent flag
     * off, and restores the cached configs; with no cache it builds 50 placeholders of types 1 to
     * 50, all with status 0, then continues to getSortConfigs.
     */
    private void setDefultConfigIfFailure() {
        if (sharedPreference.getApiUrl().equals(""))
            sharedPreference.setApiUrl("https://application.client.example/api/");
        sharedPreference.set_Percent_Active(false);
        CONFIGS.clear();
        if (null != sharedPreference.getListConfigs()) {
            CONFIGS.addAll(sharedPreference.getListConfigs());
        } else {
            for (int i = 0; i < 50; i++) {
                Obj_Configs configs = new Obj_Configs();
                configs.setStatus(0);
                configs.setType(i + 1);
                CONFIGS.add(configs);
            }
        }
        getSortConfigs();


    }

    /**
     * Shows the static picture instead of the video and counts as the video being done, then tries
     * to navigate just as the completion listener does.
     */
    private void showPicture() {
        videoPlayer.setVisibility(View.GONE);
        pictureLayout.setVisibility(View.VISIBLE);
        progressIndicator.setIndicatorColor(getResources().getColor(R.color.white));
        isDoneVideo = true;
        Log.e("isDone1", String.valueOf(isDoneVideo));
        loadingLayout.setVisibility(View.VISIBLE);
        intent();
    }

    /**
     * Both buttons log the user out locally; the OK action goes to login, while the cancel action
     * recreates this activity so the whole splash flow runs again without a session.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreference.logoutUser();
                Dialog_CustomeInst.dismiss();
                goToLogin();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPreference.logoutUser();
                Dialog_CustomeInst.dismiss();
                recreate();
            }
        });
        Dialog_CustomeInst.setMessag(" مدت زمان دسترسی به پایان رسید، مجددا وارد اپ شوید");
        Dialog_CustomeInst.setOkText("ورود مجدد");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        // Not cancelable, so the user must pick one of the two actions.
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    public void clicktvAll_tryconnection() {
        getConfig();
    }

    /**
     * Rebuilds the Dagger graph with the API URL stored by getConfig or the fallback, then injects
     * this activity; injection is what gives apiInterface its value here, so it must happen before
     * the request below.
     */
    public void getSortConfigs() {


        mNetComponent = DaggerNetComponent.builder()
                .appModule(Global.appModule)
                .netModule(new NetModule(sharedPreference.getApiUrl()))
                .build();

        // Replaces the app-wide component, so other screens that read Global.applicationComponent
        // also get clients built for the new URL.
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(mNetComponent)
                .applicationModule(new ApplicationModule())
                .build();

        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        try {
            noWifiLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            // Resets the screen state so a retry starts with only the loading layout showing.
            loadingLayout.setVisibility(View.VISIBLE);

            if (Global.NetworkConnection()) {
                try {
                    // The request runs on the IO scheduler and its results are delivered on the
                    // main thread, so the callbacks can touch views.
                    apiInterface.getSort_Config(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0, 71, Build.VERSION.SDK_INT)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_SortConfigs>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Each subscription is added to the shared
                                    // CompositeDisposable.
                                    disposable.add(d);
                                }

                                @Override
                                public void onNext(
                                        Response<Ser_SortConfigs> responseBodyResponse) {

                                    if (responseBodyResponse.code() == 200) {
                                        if (sharedPreference.isLoggedIn()) {
                                            // Only for a logged-in user; a null study field key is
                                            // stored as 0.
                                            sharedPreference.setUserStudyFieldKey(
                                                    responseBodyResponse.body().getUser_study_field_key() != null ?
                                                            responseBodyResponse.body().getUser_study_field_key() : 0);
                                        }
                                        sharedPreference.setSortConfigs(responseBodyResponse.body());
                                        // Reads the object back from preferences, so the values
                                        // used below are the stored copy.
                                        ser_sortConfigs = sharedPreference.getSortConfigs();
                                        sharedPreference.setBaseUrlDictionary(ser_sortConfigs.getSettings().getGeneral().getBaseUrlDictionary());
                                        sharedPreference.setRuleUrl(ser_sortConfigs.getSettings().getGeneral().getRules_url());
                                        Log.e("sortconfig => ", ser_sortConfigs.toString());
                                        // Marks the data as ready; navigation still waits for the
                                        // video flag.
                                        isDoneData = true;
                                        Log.e("isDone2", String.valueOf(isDoneData));
                                        intent();
                                    } else if (responseBodyResponse.code() == 401) {
                                        removeWait();
                                        showdialogSingle();

                                    } else if (responseBodyResponse.code() == 409) {
                                        removeWait();
                                        SetLogOut();
                                        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Any other code shows a server error and the retry
                                        // layout.
                                        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                        retryLayout.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A transport or parsing error hides the wait layout and
                                    // offers a retry.
                                    removeWait();
                                    Toast.makeText(context, getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
                                    retryLayout.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } catch (NumberFormatException e) {
                    Log.i("numberformat", "");
                }

            } else {
                // No network: only the no-network layout is shown, with its button to retry.
                noWifiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a logout with the stored uuid and token, the device ID, the MAC address and action 0;
     * every outcome clears the local session.
     */
    @Override
    public void SetLogOut() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        apiInterface.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(
                            Response<Ser_Status_Change> responseBodyResponse) {
                        removeWait();
                        // 201 and 401 both go to handlers that log out locally and show the same
                        // message, and any other code does the same inline, so the user ends
                        // logged out whatever the server answers.
                        if (responseBodyResponse.code() == 201) {
                            Responce_logout(responseBodyResponse.body());
                        } else if (responseBodyResponse.code() == 401) {

                            // A 401 during logout means the token is no longer valid, so only the
                            // local session is cleared.
                            onServerFailure_logout(responseBodyResponse.body());
                        } else {
                            sharedPreference.logoutUser();
                            Toast.makeText(context, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Even when the request fails, the local session is cleared.
                        removeWait();
                        sharedPreference.logoutUser();
                        Toast.makeText(context, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Clears the stored session after a successful server logout and asks the user to log in
     * again.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Toast.makeText(context, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same local logout and message as a successful logout, used when the server rejects the
     * request.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_response) {
        sharedPreference.logoutUser();
        Toast.makeText(context, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes its arguments positionally to apiInterface.logout in the order received; a 401 reply
     * falls back to SetLogOut, which sends a second logout built from stored values.
     */
    public void Logout(String mac, String list_token, String Api_Token, String device_id, int action) {
        apiInterface.logout(mac, list_token, Api_Token, device_id, action, 71)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(
                            Response<Ser_Status_Change> responseBodyResponse) {
                        if (responseBodyResponse.code() == 201) {
                            Responce_logout(responseBodyResponse.body());
                        } else if (responseBodyResponse.code() == 401) {
                            SetLogOut();
                        } else {
                            onServerFailure_logout(responseBodyResponse.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * A failed logout request still clears the local session.
     */
    @Override
    public void onFailure_logout(String error) {
        sharedPreference.logoutUser();
        Toast.makeText(context, "مجددا وارد شوید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty: this screen shows and hides waiting through loadingLayout directly.
     */
    @Override
    public void showWait_logout() {

    }

    /**
     * Left empty for the same reason as showWait_logout.
     */
    @Override
    public void removeWait_logout() {

    }
}
