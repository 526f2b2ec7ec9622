/* Stand-in for com.viewpagerindicator:library (PageIndicator, not served by any registry): only the members this app calls. */
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener that can also be bound to a ViewPager. The app implements it in
 * anonymous classes and adds them as page change listeners.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
