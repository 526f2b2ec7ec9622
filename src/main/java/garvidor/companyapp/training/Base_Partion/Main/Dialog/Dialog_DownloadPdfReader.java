/*
 * An activity shown as a dialog. It wraps its base context through ViewPump, inflates its layout
 * and stretches the window to full width with a height that follows the content. It then wires two
 * text views, and each one ends the activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shown by Global.openWithExternalPdfReaderGarvidor when the app's PDF reader is missing or too
 * old: the download button opens the reader's APK link in a browser, the other closes.
 */
public class Dialog_DownloadPdfReader extends BaseActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrap happens before any view is inflated, so ViewPump's interceptors see every view
        // of this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pdf_reader);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        _bindViews();
    }

    private void _bindViews() {
        findViewById(R.id.tvDownload).setOnClickListener(v -> {
            Global.openBrowser(this, Global.BASE_GARVIDOR_PDF);
            // Calling finish after openBrowser keeps the dialog from still being open when the
            // user comes back from the browser.
            finish();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
    }
}
