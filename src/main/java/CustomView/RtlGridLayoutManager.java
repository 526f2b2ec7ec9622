/*
 * Lets a RecyclerView grid fill its columns from the right edge, whatever layout direction the
 * device or view reports.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose isLayoutRTL() override always returns true. The constructors only forward
 * their arguments.
 */
public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Final, so a subclass cannot bring back direction-dependent placement.
     */
    @Override
    public final boolean isLayoutRTL() {
        return true;
    }
}
