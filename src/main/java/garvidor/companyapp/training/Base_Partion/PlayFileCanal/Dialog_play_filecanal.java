/*
 * Shows the same centered, full-width, content-height dialog window as the download variant, but
 * wires a close icon. A tap on iv_close goes through DispatchClickListener with index 29 into
 * onCloseClick, then onCloseIconClicked, then iv_close, which finishes the activity. The view
 * argument is passed along but never read.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_play_filecanal extends AppCompatActivity {
    private Context continst;
    private ClsSharedPreference sharedpref ;

    // Click entry point used by DispatchClickListener
    public static void onCloseClick(Dialog_play_filecanal dialog, View view) {
        dialog.onCloseIconClicked(view);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window size and gravity are set before setContentView, and outside touches no longer
        // close the window, so only the close icon or Back ends it.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_play_file_canal);

        _bindViews();
        continst=this;
        sharedpref=new ClsSharedPreference(this);
        if(Build.VERSION.SDK_INT<26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    private void _bindViews() {
        // Index 29 must be the value DispatchClickListener maps to onCloseClick; changing either
        // side alone breaks the close icon.
        findViewById(R.id.iv_close).setOnClickListener(new DispatchClickListener(29, this));
    }

    private void onCloseIconClicked(View v) {
        iv_close();
    }
    /**
     * Public, so other code can close the dialog directly without going through the click
     * listener.
     */
    public void iv_close(){
        finish();
    }
}
