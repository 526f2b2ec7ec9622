/*
 * Adds only the two standard constructors to ViewPager, so paging, adapters and listeners behave
 * as in the base class. The AttributeSet constructor lets layouts inflate it.
 */
package garvidor.companyapp.training.Component.RtlViewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the tabbed screens. Pages keep their adapter order: those screens put their first
 * page last and open on it, so the pages read from right to left.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
