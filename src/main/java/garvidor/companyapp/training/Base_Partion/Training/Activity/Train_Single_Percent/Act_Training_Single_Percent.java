/*
 * Builds the percent variant of the single-training screen. onCreate registers the static instance
 * and commits Frg_Training_Percent with the uuid from the intent; the fragment later calls
 * set_slider with the loaded title and slides. The auto-slider is driven by a Handler chain:
 * runnable creates the handler and task, the task reposts itself every 5 s, and handleTouch pauses
 * it during a drag and restarts it on release. stopSliding, handler and animateViewPager are the
 * state these paths share, and onDestroy clears both the chain and the static reference.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

/**
 * The page of one training ("product_uuid" extra) when learning percentages are on. It hosts
 * Frg_Training_Percent, which loads the training and splits its courses into completed, in
 * progress and all, and shows the training's slider above it. Reminders reach the open page
 * through getInstance to close it before opening it again.
 */
public class Act_Training_Single_Percent extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only if it is still this page, so a page created
     * later is not unregistered by an older one.
     */
    private static Act_Training_Single_Percent instance;

    public TextView titleText;
    public RelativeLayout sliderLayout;
    public ViewPager sliderPager;
    public CircleIndicator circleIndicator;

    private Context continst;
    private ImageSlideAdapter adapterSlider;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * True during a drag; while it is set, the auto-slide task stops rescheduling itself.
     */
    private boolean stopSliding = false;
    /**
     * Delays in milliseconds: 5000 between automatic turns and 10000 before the first turn after a
     * touch ends.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

    public static Act_Training_Single_Percent getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Views inflated for this page pass through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single_percent);
        _bindViews();
        continst = this;
        instance = this;
        // The intent title shows only until set_slider replaces it with the loaded training's
        // title.
        String title = getIntent().getStringExtra("title");
        if (title != null)
            titleText.setText(title);
        adapterSlider = new ImageSlideAdapter(continst, new ArrayList<Obj_Slider>());
        Frg_Training_Percent frg_training_percent = new Frg_Training_Percent();
        // The uuid is handed over before the commit, so the fragment already has it when its view
        // is created.
        frg_training_percent.set_product_uuid(getIntent().getStringExtra("product_uuid"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, frg_training_percent).commit();
    }

    private void _bindViews() {
        titleText = findViewById(R.id.tv_title);
        sliderLayout = findViewById(R.id.rlLp_slider);
        sliderPager = findViewById(R.id.view_pager_slider);
        circleIndicator = findViewById(R.id.indicator);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Called by Frg_Training_Percent with the loaded training's title and slider.
     */
    public void set_slider(String title, List<Obj_Slider> listSlider) {
        // Always overwrites the title, even when there are no slides to show.
        titleText.setText(title);
        if (listSlider == null || listSlider.size() == 0) {
            sliderLayout.setVisibility(View.GONE);
            return;
        }
        sliderLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        // Half of Global.getSizeScreen's value; for example, 1920 gives a slider height of 960.
        params.height = Global.getSizeScreen(continst) / 2;
        sliderLayout.setLayoutParams(params);
        adapterSlider.setList_info(listSlider);
        sliderPager.setOnTouchListener((v, event) -> handleTouch(this, listSlider, v, event));
        sliderPager.setAdapter(adapterSlider);
        circleIndicator.setViewPager(sliderPager);
        // runnable creates the handler, so it has to run before the postDelayed call that uses it.
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Pauses auto-sliding while the user drags the slider and resumes it after a longer delay on
     * release.
     */
    public static boolean handleTouch(Act_Training_Single_Percent act, List listSlider, View v, MotionEvent event) {
        // Keeps the parent views from taking the drag away from the pager.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // Release rebuilds the chain; runnable clears the old handler first, so two chains
            // never run side by side, and the first turn waits the longer user delay.
            case MotionEvent.ACTION_UP:
                if (listSlider != null && listSlider.size() != 0) {
                    act.stopSliding = false;
                    act.runnable(listSlider.size());
                    act.handler.postDelayed(act.animateViewPager, act.ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The flag makes only the first MOVE of a drag cancel the pending turn.
                if (act.handler != null && !act.stopSliding) {
                    act.stopSliding = true;
                    act.handler.removeCallbacks(act.animateViewPager);
                }
                break;
        }
        // The event is left unconsumed so the ViewPager still pages as the user swipes.
        return false;
    }

    /**
     * With size 4 the order is 0, 1, 2, 3, then a jump to 0. The task reads stopSliding and
     * handler each time it runs, so it always uses the latest handler.
     */
    private void runnable(final int size) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        animateViewPager = () -> {
            if (!stopSliding) {
                // Reaching the last page jumps to page 0 without animation instead of scrolling
                // back through every slide.
                if (sliderPager.getCurrentItem() == size - 1)
                    sliderPager.setCurrentItem(0);
                else
                    sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Drops pending turns so none fires against a destroyed pager.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
