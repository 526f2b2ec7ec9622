/*
 * Shows a web page in an AdvancedWebView, loading a URL built from a prefix in ClsSharedPreference
 * followed by the "action_uuid" intent extra. The inner OAuthWebViewClient keeps every navigation
 * inside the view and swaps a loading layout with the page as loads start and finish. A load error
 * closes the activity, and an SSL error shows an alert whose buttons both cancel the load.
 * Leaving, by the back key or the back icon, always goes through a confirmation Dialog_Custom.
 */
package garvidor.companyapp.training.Base_Partion;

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
import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

public class Act_WebView_Click
    extends AppCompatActivity
    implements AdvancedWebView.Listener
{
    /**
     * Set in onCreate to the most recently created instance and returned by getInstance; it stays
     * null until the first onCreate runs.
     */
    public static Act_WebView_Click act_webview;
    public RelativeLayout loadingLayout;
    public AdvancedWebView webView;
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Appended unchanged to the URL prefix; if the extra is missing, getStringExtra gives null and
     * Java string concatenation appends the text "null".
     */
    private String action_uuid;

    //
    // Click
    //
    public static void onBackClick(Act_WebView_Click instance, View view){
        instance.onBackClick(view);
    }

    /**
     * Returns the dialog from the latest showdialog call, or null if none has been shown yet.
     */
    public static Dialog_Custom getDialogCustome(Act_WebView_Click instance){
        return instance.Dialog_CustomeInst;
    }

    /**
     * Must run after setContentView, since findViewById only searches the inflated layout.
     */
    private void _bindViews() {

        webView = (AdvancedWebView) findViewById(R.id.webPayWeb_webview);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlPayWeb_loading);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);


        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(4, this));
    }




    // Method
    private void onBackClick(View view) {
        ivback();
    }

    public static Act_WebView_Click getInstance() {
        return act_webview;
    }

    /**
     * Declared as an inner class so its callbacks can reach the activity's webView and
     * loadingLayout.
     */
    public class OAuthWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
        {
            // Loading the URL in this same view and returning true keeps link navigation inside
            // the activity.
            paramWebView.loadUrl(paramString);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only switches when the overlay is INVISIBLE, which is what onPageFinished leaves it
            // as, so each later navigation hides the page again until it finishes.
            if (loadingLayout.getVisibility() == View.INVISIBLE){
                loadingLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Closes the activity on a load error, so the user goes back to the previous screen
            // and never sees an error page.
            finish();
        }

        /**
         * The handler is final so the dialog listeners can use it; both OK and Cancel call cancel,
         * so a page with a certificate error is never loaded and the dialog only informs.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            String SSLcaption = " The page will not be loaded.";

            final AlertDialog alertDialog = new AlertDialog.Builder(Act_WebView_Click.this).create();

            String certError;
            switch (error.getPrimaryError()) {
                case SslError.SSL_EXPIRED:
                    certError="The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    certError="The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    certError="The certificate is not yet valid.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    certError="The certificate authority is not trusted.";
                    break;
                default:
                    certError="مکن هست ";
                    break;
            }

            // For example, SSL_EXPIRED gives "The certificate has expired. The page will not be
            // loaded.", because the caption starts with a space.
            certError=certError.concat(SSLcaption);

            alertDialog.setTitle("SSL Certificate Error");
            alertDialog.setMessage(certError);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            alertDialog.show();

        }
    }

    public void ivback()
    {
        showdialog();
    }

    /**
     * Builds a new dialog on every call and stores it in Dialog_CustomeInst, so its listeners can
     * dismiss it through getDialogCustome.
     */
    private void showdialog()
    {
        // The first listener dismisses the dialog and finishes the activity with a scale
        // animation; the second only dismisses it and stays on the page.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                getDialogCustome(Act_WebView_Click.this).dismiss();
                finish();
                // Called right after finish, so the scale animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                getDialogCustome(Act_WebView_Click.this).dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه  هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.setTitle("خروج");
        Dialog_CustomeInst.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before _bindViews looks up its views, and webView has to be
        // bound before the settings below use it.
        setContentView(R.layout.activity_raychat);
        _bindViews();

        contInst = this;
        sharedPreference =  new ClsSharedPreference(this);
        this.act_webview = Act_WebView_Click.this;
        this.action_uuid = getIntent().getStringExtra("action_uuid");

        webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new OAuthWebViewClient());
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // The prefix and the uuid are joined with no separator, so the stored prefix must end
        // exactly where the uuid begins.
        String str = sharedPreference.get_Rey_Chat_Url() + this.action_uuid;
        this.webView.loadUrl(str);

    }


    /**
     * Back does not finish directly; the activity only closes from the dialog's first listener.
     */
    @Override
    public void onBackPressed(){
        showdialog();
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Uses GONE, while the inner client's onPageFinished uses INVISIBLE.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that views this activity inflates pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
