/*
 * Shows one hashtag post picked by the message_uuid extra. onCreate injects the API interface,
 * binds views, builds the presenter and removes any fragment left from a restore, then asks for
 * the post. The presenter answers through showWait/removeWait and then Response, onFailure or
 * onServerFailure. Response chooses a text, media or voice fragment from the post's file and puts
 * it in the container. A 401 reply routes to SetLogOut, which sends a logout request, clears the
 * stored session and restarts the app at Splash; each logout callback also clears the session and
 * opens Splash.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Single_post_Hashtag extends AppCompatActivity implements SinglePostHashtagView, UnauthorizedView {

    private int current_paging =1 ;
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private int per_param =10;

    /**
     * Filled by the dependency injector in onCreate, and it must be set before the presenter is
     * built, because the presenter keeps this reference.
     */
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Self reference used by toasts, intents and the dialog; it is null until onCreate sets it
     * after _bindViews.
     */
    public Act_Single_post_Hashtag activity;
    public String postType;
    private boolean isplaying;
    /**
     * Taken from the "message_uuid" intent extra and passed to the request unchanged, even when
     * the extra is missing and the value is null.
     */
    private String message_uuid;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPreference;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public TextView titleView;
    private SinglePostHashtagPresenter singlePostHashtagPresenter;
    private FragmentManager fragmentManager;


    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);
        ((Global) getApplication()).getGitHubComponent().inject_Single_Post_Hashtag(this);

        // Views are bound before initiList because showWait and the no-network branch change these
        // layouts.
        _bindViews();
        activity = this;
        sharedPreference = new ClsSharedPreference(activity);
        // The activity serves as both the post view and the unauthorized view, so every presenter
        // callback lands here.
        singlePostHashtagPresenter =new SinglePostHashtagPresenter(retrofitApiInterface,this,this);
        message_uuid=getIntent().getStringExtra("message_uuid");
        fragmentManager=getSupportFragmentManager();
        // A fragment restored after rotation has lost its post, which was set through a setter;
        // it is dropped here, and the request below shows the post again.
        Fragment restored = fragmentManager.findFragmentById(R.id.fl_single_post_hashtag);
        if (restored != null) {
            fragmentManager.beginTransaction().remove(restored).commitNow();
        }
        titleView.setText(getResources().getString(R.string.hashtag_result));

        // Runs on every onCreate, so after a rotation the post is fetched again and a new fragment
        // replaces the removed one.
        initiList();
    }

    private void _bindViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
        retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);

        final FrameLayout frameLayout=findViewById(R.id.fl_single_post_hashtag);
        titleView =findViewById(R.id.tv_title);
        // The back arrow only finishes this activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> onClickBack(v));
    }


    /**
     * Without a network connection it only shows the no-wifi layout and sends no request.
     * Otherwise it passes the stored token and user uuid, the post's message_uuid, and 0 as the
     * hashtag argument.
     */
    public void initiList() {
        if (Global.NetworkConnection()) {
            singlePostHashtagPresenter.GetSinglePost(sharedPreference.get_api_token(),sharedPreference.get_uuid(),message_uuid,0);
        } else noWifiLayout.setVisibility(View.VISIBLE);

    }


    public void onClickBack(View v) {
        finish();
    }

    /**
     * Static entry point that forwards to the instance's onClickBack.
     */
    public static void onBackClick(Act_Single_post_Hashtag activity, View v) {
        activity.onClickBack(v);
    }

    /**
     * Shows only the loading layout, hiding the no-wifi and retry layouts from an earlier attempt.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Hides all three status layouts. The presenter calls this before onFailure or
     * onServerFailure, so the retry layout those methods show stays visible.
     */
    @Override
    public void removeWait() {
        noWifiLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * The error text is ignored; the user sees a fixed server-error toast and the retry layout.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Single_Post_Channel response) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Single_Post_Channel response) {
        Fragment fragment;
        if (response.getData().getFile().getPath() == null) {
            fragment = new Fragment_SingleTextPostHashtag();
            ((Fragment_SingleTextPostHashtag)fragment).setMessage(response.getData());
        } else {
            if (response.getData().getFile().getType() == 0) {
                fragment = new Fragment_SingleVideoAndImagePostHashtag();
                ((Fragment_SingleVideoAndImagePostHashtag)fragment).setMessage(response.getData());
            } else if (response.getData().getFile().getType() == 1) {
                fragment = new Fragment_SingleVideoAndImagePostHashtag();
                ((Fragment_SingleVideoAndImagePostHashtag)fragment).setMessage(response.getData());
            } else if (response.getData().getFile().getType() == 2) {
                fragment = new Fragment_SingleVoicePostHashtag();
                ((Fragment_SingleVoicePostHashtag) fragment).setMessage(response.getData());
            }  else {
                return;
            }
        }

        // replace rather than add, so a restored or earlier fragment in the container is swapped out
        // instead of stacked.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_single_post_hashtag,  fragment)
                .commit();
    }



    /**
     * Asks whether to stop playback. On OK, it pauses PlayerService if that service is running,
     * then opens the player that matches type. "voice" opens Dialog_Play_Voice, "video_online"
     * plays the stored file URL prefix plus strFileName, and "video" plays strFileName as given.
     * Any other type opens nothing, though the pause has already been sent. Cancel only dismisses
     * the dialog.
     */
    private void dialog_stopservice(String type, String strFileName) {
        // Stored in a field because the OK lambda reads it later, when the button is tapped.
        postType = type;
        Dialog_CustomeInst = new Dialog_Custom(activity, v -> {
            Dialog_CustomeInst.dismiss();
            if (checkPlayerServiceRunning(Act_Single_post_Hashtag.this)) {
                Intent intent_main_pause = new Intent(activity, PlayerService.class);
                intent_main_pause.setAction("garvidor.company.training.component.action.pause_channel");
                activity.startService(intent_main_pause);
            }

            Intent intent;
            if (postType.equals("voice")) {
                intent = new Intent(activity, Dialog_Play_Voice.class);
                intent.putExtra("type_voice", "chat");
            } else if (postType.equals("video_online")) {
                intent = new Intent(activity, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + strFileName);
                intent.putExtra("type", "online");
            } else if (postType.equals("video")) {
                intent = new Intent(activity, Act_VideoPlayer.class);
                intent.putExtra("file_name", strFileName);
                intent.putExtra("type", "channel");
            } else return;
            Act_Single_post_Hashtag.this.activity.startActivity(intent);
        }, v -> Dialog_CustomeInst.dismiss());

        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Static wrapper that checks whether PlayerService is among the running services.
     */
    public static boolean checkPlayerServiceRunning(Act_Single_post_Hashtag act_post_pm) {
        return act_post_pm.isMyServiceRunning(PlayerService.class);
    }


    /**
     * Compares the fully qualified class name against each running service; Integer.MAX_VALUE asks
     * for the list without a size cap.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void SetLogOut() {
        singlePostHashtagPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);

        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK starts Splash in a fresh task and removes every
        // activity below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty, so no progress is shown while logging out.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        singlePostHashtagPresenter.onDestroy();
        super.onDestroy();
    }
}
