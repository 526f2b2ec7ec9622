/*
 * Shows a webinar in a WebView on a screen that blocks screenshots and lays a movable watermark
 * with the user's phone over it. onCreate binds the views, sets the title from the intent's title
 * extra and hands the data extra to ProviderWebView; without data it shows a toast and finishes.
 * The watermark is built by initiWaterMark after a short delay, and onSurfaceSizeChanged rebuilds
 * it and, when one already exists, refreshes its text first.
 */
package webinar.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.R;

public class Act_WebWebinar extends AppCompatActivity {

    public WebView webView;
    public LinearLayout loadingLayout;
    public RelativeLayout waterMarkLayout;
    public TextView titleView;
    /**
     * Stays null until the delayed runnable in initiWaterMark runs, which is why
     * onSurfaceSizeChanged checks it before use.
     */
    public WaterMarkMovable waterMark = null;
    private ClsSharedPreference sharedPreference;

    private void _bindViews() {
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        loadingLayout = findViewById(R.id.llLoading);
        waterMarkLayout = findViewById(R.id.rlSizeWaterMark);
        findViewById(R.id.iv_back).setOnClickListener(view -> onClickBack());

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void onClickBack() {
        onBackPressed();
    }

    /**
     * Static entry for click bindings; the clicked view is ignored and the activity just goes
     * back.
     */
    public static void dispatchClick(Act_WebWebinar activity, View view) {
        activity.onClickBack();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_web_webinar);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);
        titleView.setText(getIntent().getStringExtra("title"));
        if (getIntent().getStringExtra("data") != null) {
            new ProviderWebView(this, ProviderWebView.TypeUse.White, webView, getIntent().getStringExtra("data"), loadingLayout);
        } else {
            Toast.makeText(this, "اطلاعات کافی نمی باشد", Toast.LENGTH_SHORT).show();
            finish();
        }

        // On this first call waterMark is still null, so only initiWaterMark runs.
        onSurfaceSizeChanged();

    }

    public void onSurfaceSizeChanged() {
        if (waterMark != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // String.replace is literal, so the asterisk is not a pattern: a stored value
                    // "98*123" becomes "0123".
                    waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
                    waterMark.postInvalid();
                }
            }, 100);
        }
        initiWaterMark();
    }

    private void initiWaterMark() {
        waterMarkLayout.setVisibility(View.VISIBLE);
        // Clears any earlier watermark at once; the new one is added 100 ms later, so the layout
        // is briefly empty.
        waterMarkLayout.removeAllViews();

        new Handler().postDelayed(() -> {
            waterMark = new WaterMarkMovable(Act_WebWebinar.this);
            waterMarkLayout.addView(waterMark);

        }, 100);
    }
}
