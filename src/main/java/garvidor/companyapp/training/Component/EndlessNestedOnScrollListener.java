/*
 * Scroll listener for a NestedScrollView. It logs the scroll direction and calls onLoadMore
 * whenever the first child's bottom edge is within the viewport after a scroll.
 */
package garvidor.companyapp.training.Component;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class EndlessNestedOnScrollListener implements NestedScrollView.OnScrollChangeListener {

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(v.getChildCount() - 1);

        if (view != null) {

            if (scrollY > oldScrollY) {
                Log.i("TAG", "Scroll DOWN");
            }
            if (scrollY < oldScrollY) {
                Log.i("TAG", "Scroll UP");
            }

            if (scrollY == 0) {
                Log.i("TAG", "TOP SCROLL");
            }

            // the bottom of the content has been reached
            if ((v.getChildAt(0).getBottom() <= (v.getHeight() + scrollY))) {
                Log.i("TAG", "BOTTOM SCROLL IN Recyclerview.");
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
