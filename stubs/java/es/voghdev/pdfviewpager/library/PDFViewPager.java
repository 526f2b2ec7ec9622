/* Stand-in for es.voghdev.pdfviewpager:library (PDFViewPager, not served by any registry): only the members this app calls. */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows the pages of a PDFPagerAdapter; paging, arrowScroll and the page change
 * listener are the ViewPager's own.
 */
public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
