/*
 * Shows one web page in an activity: the intent extra "link" picks either the rules URL or a
 * support URL built from stored preferences. While a page loads, a loading overlay takes the web
 * view's place. A load error closes the activity, and an SSL error shows a dialog whose buttons
 * both cancel the load. Back, from the hardware key or the back icon, opens a confirm dialog
 * instead of leaving at once. onCreate stores the instance in a static field, so other code can
 * reach the running screen through getInstance.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import im.delight.android.webview.AdvancedWebView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

public class Act_WebView extends AppCompatActivity implements AdvancedWebView.Listener {

    /**
     * Assigned only in onCreate and returned by getInstance.
     */
    public static Act_WebView act_webview;
    private Context contInst;
    public TextView titleView;public RelativeLayout loadingLayout;
    public AdvancedWebView webView;
    private Dialog_Custom Dialog_CustomeInst;


    public ClsSharedPreference sharedPref;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so views inflated by this activity go through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before _bindViews looks views up by id, or every field it fills
        // would be null.
        setContentView(R.layout.activity_raychat);
        _bindViews();
        contInst = this;
        sharedPref = new ClsSharedPreference(this);

        act_webview = this;
        webView.setWebChromeClient(new WebChromeClient());
        // The inner client takes over navigation, overlay toggling and error handling. The
        // AdvancedWebView.Listener methods below only run if something registers this activity as
        // the listener.
        webView.setWebViewClient(new OAuthWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        String s =null;
        // "rules" loads the stored rule URL; any other value loads the chat base URL, a slash and
        // the uuid. For example, base B and uuid U give B/U.
        if (getIntent().getExtras().getString("link").equals("rules"))
        {
            titleView.setText("قوانین");
            s = sharedPref.getRuleUrl();
        }
        else
        {
            titleView.setText("پشتیبانی");
            s = sharedPref.get_Rey_Chat_Url()+"/"+sharedPref.get_uuid();
        }


        webView.loadUrl(s);

    }


    public class OAuthWebViewClient extends WebViewClient
    {
        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any main load error closes the screen instead of showing an error page.
            Act_WebView.this.finish();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Only an INVISIBLE overlay is switched on. A GONE or already VISIBLE overlay is left
            // as is, and so is the web view.
            if (loadingLayout.getVisibility()==View.INVISIBLE)
            {
                loadingLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE lets the check in onPageStarted show the overlay again on
            // the next navigation.
            loadingLayout.setVisibility(View.INVISIBLE);

        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(Act_WebView.this);
            // This text stays only when the primary error is none of the four cases below.
            String message = "مکن هست ";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;

            } message += " The page will not be loaded.";

            AlertDialog dialog = builder.create();
            dialog.setTitle("SSL Certificate Error");
            dialog.setMessage(message);
            // Both buttons call handler.cancel, so after an SSL error the page is not loaded
            // whichever one is pressed.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            dialog.show();

        }
    }


    public static Act_WebView getInstance() {
        return act_webview;
    }
    private void showdialog()
    {
        // The first listener confirms: it dismisses, finishes and plays the scale exit animation.
        // The second only dismisses and keeps the page open.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                finish();
                // Called right after finish so the exit uses these animations instead of the
                // default transition.
                Act_WebView.this.overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه  هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.setTitle("خروج");
        Dialog_CustomeInst.show();
    }
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url)
    {
        // GONE also keeps the INVISIBLE check in OAuthWebViewClient.onPageStarted from showing the
        // overlay again.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url)
    {

    }


    private void _bindViews() {
        webView = (AdvancedWebView) findViewById(R.id.webPayWeb_webview);
        RelativeLayout rlPayWeb_main = (RelativeLayout) findViewById(R.id.rlPayWeb_main);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlPayWeb_loading);
        titleView =(TextView)findViewById(R.id.tv_title);
        // The back icon leads to the same confirm dialog as the hardware back key.
        findViewById(R.id.iv_back).setOnClickListener(v ->ivback());

    }
    public void ivback()
    {
        showdialog();
    }

    public static void onBackClick(Act_WebView activity, View v) {
        // Static form of the back icon handler that forwards to the given activity's ivback.
        activity.ivback();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the confirm button of the dialog does.
        showdialog();
    }
}
