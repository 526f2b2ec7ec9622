/*
 * Hosts the private message inbox. It wraps the base context with ViewPump, inflates a shared
 * frame layout, sets the title to the inbox string and places a new Frg_Message in the fl_view
 * container. The back icon and the static onBackClick entry both end in finish().
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_Message extends AppCompatActivity {


    public TextView titleView;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_framlayout);
        _bindViews();

        titleView.setText(R.string.pm_inbox);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is built with the no-argument constructor, so its origin tag stays empty
        // and it loads its list right away in onCreateView.
        Frg_Message newFragment = new Frg_Message();
        fragmentManager.beginTransaction()
                .replace(R.id.fl_view, newFragment)
                .commit();

    }

    private void _bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(view -> handleBackClick(view));

    }

    // Static entry points called by the shared click listeners.
    public static void onBackClick(Act_Message host, View v) {
        host.handleBackClick(v);
    }

    private void handleBackClick(View view) {
        back();
    }

    public void back() {

        finish();
    }
}
