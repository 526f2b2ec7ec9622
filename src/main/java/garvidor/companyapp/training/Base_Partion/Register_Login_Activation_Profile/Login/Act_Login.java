/*
 * Hosts the login screen: it inflates a frame layout, hides its toolbar and places a Frg_Login
 * fragment in the fl_view container. The back arrow is wired through DiscussClickListener in mode
 * 6, which reaches onBackClick via handleBackClick and finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.R;

public class Act_Login extends AppCompatActivity {
    private Context context;
    private FragmentManager fragmentManager;
    public View layoutToolbar;

    // Entry point used by the shared click listener to reach the back handler
    public static void handleBackClick(Act_Login login, View view) {
        login.onBackClick(view);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound right after setContentView, since _bindViews looks them up in this
        // layout and layoutToolbar is used two lines later.
        setContentView(R.layout.activity_framlayout);
        _bindViews();
        context = this;
        this.layoutToolbar.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // Uses replace rather than add, so a recreated activity puts a fresh Frg_Login in the
        // container in place of the restored one instead of stacking a second.
        fragmentManager
                .beginTransaction()
                .replace(R.id.fl_view, new Frg_Login())
                .commit();
    }

    private void _bindViews() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        layoutToolbar = findViewById(R.id.layout_toolbar);
        // Mode 6 in the shared listener sends the back arrow to handleBackClick.
        findViewById(R.id.iv_back).setOnClickListener(new DiscussClickListener(6, this));
    }

    private void onBackClick(View view) {
        back();
    }

    public void back() {
        finish();
    }
}
