/*
 * Hosts the reagent dashboard in a single-container activity. onCreate sets the layout, gives the
 * back arrow a DiscussClickListener with mode 5, sets the toolbar title, and puts a new
 * Frg_Reagent into fl_view. attachBaseContext wraps the context with ViewPump, so every view this
 * activity inflates passes through ViewPump's interceptors.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * The reagent (referral) screen from the home dashboard's REAGENT button: hosts Frg_Reagent under
 * a toolbar whose title is the button's title (extra "title").
 */
public class Act_Reagent_Fragment extends BaseActivity {

    public TextView tv_title;

    // Entry point used by the shared click listener (mode 5) for the back arrow
    public static void dispatchClick(Act_Reagent_Fragment activity, View view) {
        // Finishes the activity whatever view is passed; the view argument is not read.
        activity.finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapped before super so the wrapped context is in place before any inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new DiscussClickListener(5, this));
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setText(R.string.reagent);
        }
        // Frg_Reagent gets no arguments; it reads its session values from preferences itself.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_view, new Frg_Reagent())
                .commit();
    }
}
