/*
 * Shows one blog post fetched from the server and lets a logged-in user add it to or remove it
 * from favorites. onCreate binds the views, gets retrofitApi injected, builds the presenter and
 * requests the post for the uuid in the launching intent. The presenter calls back through the
 * Single_BlogView methods to switch between the loading, retry, no-network and content layouts and
 * to deliver results. Every request reads the api token and user uuid from ClsSharedPreference.
 * Logout callbacks clear the stored login and restart the app at Splash as a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_BlogSingle extends AppCompatActivity implements Single_BlogView, UnauthorizedView {
    /**
     * Built in onCreate only after injection, because it needs retrofitApi; onDestroy passes the
     * teardown on to it.
     */
    private Single_blogPresenter single_blogPresenter;
    private Context continst;
    /**
     * Stays null until inject_single_blog fills it in onCreate, so nothing may use it before that
     * call.
     */
    public RetrofitApiInterface retrofitApi;
    /**
     * Bookmark flag from the last Response: 1 selects the red heart and any other value the gray
     * one.
     */
    private int isFav;
    public TextView titleView;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public ImageView favIcon;
    public ImageView imageView;
    public ImageView shadowVoiceView;
    public AVLoadingIndicatorView favProgress;
    public TextView studyTimeView;
    public WebView webView;
    private Dialog_Custom Dialog_CustomeInst;
    private List<Obj_Configs> configs;
    public NestedScrollView scrollView;
    public LinearLayout loadingContainer;
    /**
     * Read from the "product_uuid" intent extra and sent as the item id for both the fetch and the
     * favorite request; if the extra is absent, null is passed along unchanged.
     */
    public String productUuid;
    private ClsSharedPreference sharedPreference;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_blog);
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_single_blog(this);
        // Must come after the injection call above, otherwise the presenter would receive a null
        // retrofitApi.
        single_blogPresenter = new Single_blogPresenter(retrofitApi, this, this);
        productUuid = getIntent().getStringExtra("product_uuid");
        sharedPreference.setReload(true);
        // Runs after _bindViews because it reads the layout params of the bound image views.
        setsize();
        initi_list();
        setConfigs();
    }

    private void _bindViews() {
        noWifiLayout = findViewById(R.id.rlNoWifi);
        webView = findViewById(R.id.webView);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        titleView = findViewById(R.id.tv_title_blog);
        favIcon = findViewById(R.id.iv_fav);
        imageView = findViewById(R.id.iv_image);
        shadowVoiceView = findViewById(R.id.iv_shadowvoice);
        favProgress = findViewById(R.id.pb_fav);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        scrollView = findViewById(R.id.nsvmain) ;
        loadingContainer = findViewById(R.id.llLoading) ;
        studyTimeView = findViewById(R.id.tvStudyTime);


        // The no-network button and the retry button share one handler, so both simply repeat the
        // fetch.
        findViewById(R.id.ivBack).setOnClickListener(view -> ivBack());
        findViewById(R.id.iv_fav).setOnClickListener(view -> iv_fav());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection());
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection());


    }






    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump sends this activity's view inflation through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    public void ivBack() {
        finish();
    }

    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * With no network only the no-wifi layout appears and the presenter is never called, so no
     * loading state is shown; the next retry tap checks the connection again.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            single_blogPresenter.get_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    productUuid, 0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guests get the login dialog instead of a request, and logged-in users without network only
     * get a toast; the constants 1 and 0 are passed to the presenter as they stand.
     */
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                single_blogPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                        productUuid, 1, 0);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }

    }

    // Hides the favorite icon when config entry 3 (type 3) is disabled
    private void setConfigs() {
        // Any exception, for example a config list with fewer than four entries or a null list, is
        // swallowed, and the heart then stays visible.
        try {
            configs = new ArrayList<>();
            configs = Splash.GetConfigs(continst);
            if (configs.get(3).getType() == 3) {
                if (configs.get(3).getStatus()==0) {
                    favIcon.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){}
    }

    /**
     * The first listener handles OK: it dismisses the dialog and opens Act_Login without finishing
     * this activity, so pressing back returns here. The second listener only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(continst, Act_Login.class));
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void showWait() {
        // The scroll content is hidden while loading, so stale content is not shown under the
        // spinner on a retry.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Restores the content and clears all three overlays, including a retry layout left
        // visible by an earlier failure.
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFav() {
        // INVISIBLE rather than GONE keeps the heart's space, so the spinner takes its place
        // without shifting the layout.
        favProgress.setVisibility(View.VISIBLE);
        favIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        favProgress.setVisibility(View.INVISIBLE);
        favIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error text argument is ignored; a generic toast and the retry layout are shown, and
        // retry calls initi_list.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        // A failed favorite request shows the same retry layout, and its retry reloads the whole
        // post rather than repeating the favorite call.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Clears the local login first; NEW_TASK with CLEAR_TASK then removes this activity and
        // the back stack, so Splash becomes the only screen.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Single_blog body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Single_blog body) {
        // The chain assumes data and information are present in the body; a missing level would
        // throw here before any view is filled.
        isFav = body.getData().getInformation().getBookmark();
        titleView.setText(body.getData().getInformation().getTitle());


        studyTimeView.setText(body.getData().getInformation().getStudy_time());


        // The image URL joins the stored file base with the relative image path, so a base
        // "files/" and image "a.jpg" give "files/a.jpg". The placeholder shows until loading
        // completes, and DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(continst).load(sharedPreference.get_file_url()+body.getData().getInformation().getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
       // The instance is not kept, so whatever it does to webView and loadingContainer starts from
       // its constructor.
       new ProviderWebView(continst, ProviderWebView.TypeUse.Gray_f7f7f7,webView, body.getData().getInformation()
               .getDescription(), loadingContainer);

        if (isFav == 1) {
            favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_red_24dp));
        } else {
            favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
        }
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store body) {
        // When status is false nothing changes and the heart keeps its previous drawable.
        if (body.isStatus()) {
            if (body.getBookmark() == 1) {
                favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                // setFavBlog receives false after an add and true after a removal, the opposite of
                // the new bookmark value.
                sharedPreference.setFavBlog(false);
            } else {
                favIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                sharedPreference.setFavBlog(true);
            }
        }
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the local logout and the navigation happen right away
        // and do not wait for Responce_logout or the failure callbacks.
        single_blogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(),
                Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    public void setsize() {
        // Each image's height becomes half of Global.getSizeScreen with integer division: 1920
        // gives 960, and 1921 also gives 960. Widths are not changed.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 2;
        imageView.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = shadowVoiceView.getLayoutParams();
        params2.height = Global.getSizeScreen(continst) / 2;
        shadowVoiceView.setLayoutParams(params2);

    }

    @Override
    protected void onDestroy() {
        // Passes teardown to the presenter before the activity's own destruction runs.
        single_blogPresenter.onDestroy();
        super.onDestroy();
    }
}
