/*
 * Hosts the quiz-history list in a plain frame layout under a title bar. It wraps the base context
 * for view inflation, binds the title and the back arrow, and then places a Frg_Quiz_Passed into
 * the frame. The fragment gets the course id from the intent, or an empty string when the intent
 * has none.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * The quizzes taken in one course (extra product_uuid, from the "quiz" list of
 * Adapter_TrainsProduct_All) or in all courses (the profile's "quizzes passed" button).
 */
public class Act_QuizPassed extends BaseActivity {

    public TextView tv_title;

    // Entry point used by the shared click listener (mode 9) for the back arrow
    public static void onBackClick(Act_QuizPassed activity, View view) {
        activity.back();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        _bindViews();
        tv_title.setText(R.string.quiz_passed);
        String product_uuid = getIntent().getStringExtra("product_uuid");
        // A missing extra is turned into an empty string, so the arguments bundle never receives a
        // null.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_view, Frg_Quiz_Passed.newInstance(product_uuid == null ? "" : product_uuid))
                .commit();
    }

    private void _bindViews() {
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new DiscussClickListener(9, this));
    }

    /**
     * Finishing only closes this screen, which returns to whatever launched it.
     */
    public void back() {
        finish();
    }
}
