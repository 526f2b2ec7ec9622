/* Stand-in for com.github.shts:StoriesProgressView (not served by any registry): only the members this app calls. */
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of bars, one per story. The current bar fills over its story's duration; when it is full
 * the listener hears onNext (or onComplete after the last bar). skip() fills the current bar at
 * once and moves on; reverse() empties it and steps back with onPrev.
 */
public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<ProgressBar> bars = new ArrayList<>();
    private long[] durations = new long[0];
    private int current = -1;
    private ValueAnimator animator;
    private StoriesListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void setStoriesCountWithDurations(long[] durations) {
        this.durations = durations;
        cancelAnimator();
        removeAllViews();
        bars.clear();
        current = -1;
        for (int i = 0; i < durations.length; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
            bars.add(bar);
        }
    }

    /**
     * Bars before the given one are shown full, the ones after it empty, and the given one starts
     * filling.
     */
    public void startStories(int from) {
        if (from < 0 || from >= bars.size()) {
            return;
        }
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < from ? MAX : 0);
        }
        play(from);
    }

    public void skip() {
        if (current < 0 || current >= bars.size()) {
            return;
        }
        cancelAnimator();
        bars.get(current).setProgress(MAX);
        next();
    }

    public void reverse() {
        if (current < 0 || current >= bars.size()) {
            return;
        }
        cancelAnimator();
        bars.get(current).setProgress(0);
        if (current > 0) {
            current--;
            bars.get(current).setProgress(0);
        }
        play(current);
        if (storiesListener != null) {
            storiesListener.onPrev();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void destroy() {
        cancelAnimator();
        storiesListener = null;
    }

    private void play(final int index) {
        cancelAnimator();
        current = index;
        final ProgressBar bar = bars.get(index);
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(durations[index]);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> bar.setProgress((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && current == index) {
                    next();
                }
            }
        });
        animator.start();
    }

    private void next() {
        if (current + 1 < bars.size()) {
            play(current + 1);
            if (storiesListener != null) {
                storiesListener.onNext();
            }
        } else {
            animator = null;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }
}
