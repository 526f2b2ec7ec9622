/*
 * Builds the single-training screen around a hosted fragment. onCreate reads the intent extras,
 * injects dependencies, registers the static instance and commits the fragment, which later calls
 * back get_slider_comment, remove_wait or try_again as its load ends. The slider advances by
 * itself through a Handler chain owned by the page: runnable builds the handler and task, the task
 * reposts itself every 5 s, and handleTouch pauses the chain on a drag and restarts it on release.
 * stopSliding, handler and animateViewPager are the state these paths share, and onDestroy clears
 * both the chain and the static reference.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

/**
 * The page of one training ("product_uuid" extra). It hosts Frg_Training, which loads the
 * training, and shows above it the training's slider and, when comments are allowed, the
 * discussion button. Payment dialogs and reminders reach the open page through getInstance to
 * close it before opening it again.
 */
public class Act_Training_Single extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this page, so a newer
     * page created before an older one is destroyed stays reachable.
     */
    private static Act_Training_Single instance;

    /**
     * Filled by the inject_train_single call in onCreate, so it is null until that line has run.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public TextView titleText;
    public RelativeLayout loadingLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout sliderLayout;
    public RelativeLayout commentLayout;
    public ViewPager sliderPager;
    public CircleIndicator circleIndicator;
    public FrameLayout frameLayout;

    private Context continst;
    private String product_uuid;
    private Frg_Training frg_training;
    private ImageSlideAdapter adapterSlider;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * True while the user drags the slider; the auto-slide task then ends without reposting
     * itself.
     */
    private boolean stopSliding = false;
    /**
     * Milliseconds between automatic page turns; the user-view delay applies once, to the first
     * turn after a touch is released.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

    public static Act_Training_Single getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context makes views inflated for this page pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        // Views are bound before anything below touches them, such as titleText a few lines down.
        _bindViews();
        continst = this;
        // Registered before the fragment is committed, so the page is reachable through
        // getInstance from the moment it exists.
        instance = this;
        ((Global) getApplication()).getGitHubComponent().inject_train_single(this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        String title = getIntent().getStringExtra("title");
        if (title != null)
            titleText.setText(title);
        // Starts with an empty list; get_slider_comment hands it the real slides once the fragment
        // has loaded the training.
        adapterSlider = new ImageSlideAdapter(continst, new ArrayList<Obj_Slider>());
        frg_training = new Frg_Training();
        // The id must be set before the fragment's view is created, which starts its first load.
        frg_training.set_product_uuid(product_uuid);
        // commit is asynchronous, so the fragment's view, and with it the load, is created after
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, frg_training).commit();
    }

    private void _bindViews() {
        titleText = findViewById(R.id.tv_title);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        sliderLayout = findViewById(R.id.rlLp_slider);
        commentLayout = findViewById(R.id.rl_comment);
        sliderPager = findViewById(R.id.view_pager_slider);
        circleIndicator = findViewById(R.id.indicator);
        frameLayout = findViewById(R.id.fl_view);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        commentLayout.setOnClickListener(this::onCommentClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCommentClicked(View v) {
        Intent intent = new Intent(continst, Act_Discuss.class);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * Called by Frg_Training with the loaded training's slider and its comment setting (1 allows
     * comments).
     */
    public void get_slider_comment(List<Obj_Slider> listSlider, int comment_able) {
        // Decided before the empty-slider return, so the comment button follows comment_able even
        // when there are no slides; any value other than 1 hides it.
        commentLayout.setVisibility(comment_able == 1 ? View.VISIBLE : View.GONE);
        if (listSlider == null || listSlider.size() == 0) {
            sliderLayout.setVisibility(View.GONE);
            return;
        }
        sliderLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
        // Half of Global.getSizeScreen's value; a value of 1920 gives a slider 960 pixels tall.
        params.height = Global.getSizeScreen(continst) / 2;
        sliderLayout.setLayoutParams(params);
        adapterSlider.setList_info(listSlider);
        sliderPager.setOnTouchListener((v, event) -> handleTouch(this, listSlider, v, event));
        sliderPager.setAdapter(adapterSlider);
        circleIndicator.setViewPager(sliderPager);
        // runnable must run before postDelayed: on the first call handler is still null, and
        // runnable is what creates it.
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Pauses auto-sliding while the user drags the slider and resumes it after a longer delay on
     * release.
     */
    public static boolean handleTouch(Act_Training_Single act, List listSlider, View v, MotionEvent event) {
        // Stops parent views from taking over the gesture, so a horizontal drag stays with the
        // pager.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // On release the chain is rebuilt from scratch; runnable drops everything the old
            // handler still held, so only one chain runs, and its first turn waits 10000 ms
            // instead of 5000.
            case MotionEvent.ACTION_UP:
                if (listSlider != null && listSlider.size() != 0) {
                    act.stopSliding = false;
                    act.runnable(listSlider.size());
                    act.handler.postDelayed(act.animateViewPager, act.ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first MOVE of a drag removes the pending turn; the flag keeps later
                // MOVE events from repeating it.
                if (act.handler != null && !act.stopSliding) {
                    act.stopSliding = true;
                    act.handler.removeCallbacks(act.animateViewPager);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still performs its own
        // paging.
        return false;
    }

    /**
     * Replaces the handler and task each time. With size 3 the pages go 0, 1, 2, then back to 0.
     * With size 1 the current item 0 always equals size - 1, so the pager just stays on 0.
     */
    private void runnable(final int size) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        animateViewPager = () -> {
            // When the user is dragging, the task ends here without reposting; the chain restarts
            // only from ACTION_UP.
            if (!stopSliding) {
                // The wrap back to the first page uses the non-animated setCurrentItem, so it
                // jumps instead of scrolling back across every page.
                if (sliderPager.getCurrentItem() == size - 1)
                    sliderPager.setCurrentItem(0);
                else
                    sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            }
        };
    }

    /**
     * The training loaded: the page's own loader and retry views go away.
     */
    public void remove_wait() {
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * The training could not be loaded: the page's loader goes away and the fragment shows its
     * retry view.
     */
    public void try_again() {
        loadingLayout.setVisibility(View.GONE);
        // The slider is hidden as well, since a failed load leaves no slides to show.
        sliderLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pending turns are dropped so the task never touches the pager after the page is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // The check keeps a newer page, registered after this one, from being unregistered by this
        // page's destroy.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
