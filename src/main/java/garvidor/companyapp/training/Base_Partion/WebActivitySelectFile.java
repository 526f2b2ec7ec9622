/*
 * Shows a page in a WebView and answers its file inputs. The chrome client's onShowFileChooser
 * keeps the page's callback and starts the system picker, and onActivityResult passes the picked
 * files back and clears the callback. A loading view covers the page until a load finishes, and
 * leaving always goes through onBackPressed.
 */
package garvidor.companyapp.training.Base_Partion;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

/**
 * A web page (the warranty chat) whose file inputs can pick files from the device. Extras:
 * "url_chat" the page to open; "show_back_dialog" whether leaving asks for confirmation first
 * (default true).
 */
public class WebActivitySelectFile extends BaseActivity {
    /**
     * Checked in onActivityResult so that results of other requests never reach the page's
     * callback.
     */
    private static final int REQUEST_SELECT_FILE = 100;
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Non-null only while a chooser is waiting. Each callback must get exactly one onReceiveValue,
     * so every path either answers it or drops it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private boolean showBackDialog;
    public WebView webView;
    public View loadingLayout;

    /**
     * Runs after setContentView, because findViewById searches the layout set there. The back icon
     * calls onBackPressed, so it gets the same confirmation as the system back.
     */
    private void _bindViews() {
        webView = (WebView) findViewById(R.id.webview);
        loadingLayout = findViewById(R.id.rlLoading);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_select_file);
        _bindViews();
        contInst = this;
        showBackDialog = getIntent().getBooleanExtra("show_back_dialog", true);

        // Set before loadUrl so the first page already runs with scripts and DOM storage on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading view on every finished load. Nothing shows it again, so later
                // navigations run without it.
                loadingLayout.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser still open gets an empty answer before the new one starts.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                // Stored before the picker starts so onActivityResult can find it.
                filePathCallback = callback;
                try {
                    startActivityForResult(params.createIntent(), REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView that no chooser opened, so the callback is
                    // dropped rather than kept for a result that will never come.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        loadingLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(getIntent().getStringExtra("url_chat"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_FILE && filePathCallback != null) {
            // parseResult gives null for a cancelled pick, so the page still gets its one answer,
            // with no files.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The extra defaults to true, so only an intent that sends false skips the dialog.
        if (!showBackDialog) {
            finish();
            return;
        }
        // A new dialog is built on each press. The lambdas read the field when clicked, and by
        // then it holds this dialog. The first listener dismisses and finishes; the second only
        // dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            finish();
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه  هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.setTitle("خروج");
        Dialog_CustomeInst.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this screen's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
