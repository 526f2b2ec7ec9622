/*
 * Reads its text, colour and size once from the app settings when built. While attached to a
 * window, a self-posting runnable moves the view to a random spot in its parent every three
 * seconds. Attaching starts the loop and detaching stops it, so no moves run on a detached view.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * Watermark over protected content: the user's phone number in the watermark colour and size
 * from the app settings, moved to another random place inside its parent every few seconds while
 * it is attached.
 */
public class WaterMarkMovable extends AppCompatTextView {

    private static final long MOVE_INTERVAL_MS = 3000L;
    private static final int DEFAULT_COLOR = 0x55888888;

    private final Random random = new Random();
    private final Runnable mover = new Runnable() {
        @Override
        public void run() {
            moveToRandomPlace();
            // Schedules itself again, so the loop runs until removeCallbacks in
            // onDetachedFromWindow.
            postDelayed(this, MOVE_INTERVAL_MS);
        }
    };

    /**
     * Only this constructor exists, so the view is created in code and cannot be inflated from a
     * layout.
     */
    public WaterMarkMovable(Context context) {
        super(context);
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        setText(sharedPreference.get_phone().replace("98*", "0"));
        int color = DEFAULT_COLOR;
        String wmColor = sharedPreference.get_wm_color();
        if (wmColor != null && !wmColor.isEmpty()) {
            try {
                color = Color.parseColor(wmColor);
            } catch (IllegalArgumentException e) {
                // not a colour: the default stays
            }
        }
        setTextColor(color);
        // A size of zero or less leaves the theme's text size in place.
        if (sharedPreference.get_wm_size() > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sharedPreference.get_wm_size());
        }
    }

    /**
     * Redraws the watermark (after a new text) from any thread.
     */
    public void postInvalid() {
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mover);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mover);
        super.onDetachedFromWindow();
    }

    private void moveToRandomPlace() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        int freeWidth = parent.getWidth() - getWidth();
        int freeHeight = parent.getHeight() - getHeight();
        // nextInt needs a positive bound, hence the checks. In a 1080 px wide parent, a 300 px
        // wide mark gets an x from 0 to 779; a mark as wide as its parent or wider stays at 0.
        setX(freeWidth > 0 ? random.nextInt(freeWidth) : 0);
        setY(freeHeight > 0 ? random.nextInt(freeHeight) : 0);
    }
}
