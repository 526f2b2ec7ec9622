/*
 * Shows a dialog-styled activity. The window is stretched to full width and content height,
 * centered, kept open when the user taps outside it, and then filled from its layout. No views are
 * wired, and the stored context and preference helper are not read within this class.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_DownloadFileCanal extends AppCompatActivity {
    private Context continst;
    private ClsSharedPreference sharedpref ;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_download_file_canal);

        _bindViews();
        continst=this;
        sharedpref=new ClsSharedPreference(this);
        // Portrait is forced only below API 26; from 26 up, the requested orientation is left as
        // is.
        if(Build.VERSION.SDK_INT<26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    private void _bindViews() {
    }
}
