/* Stand-in for com.ocnyang:pagetransformerhelp (AlphaAndScalePageTransformer, not served by any registry): only the members this app calls. */
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card pager transformer: the centred page is opaque at full size, side pages fade towards
 * MIN_ALPHA and shrink towards MIN_SCALE.
 */
public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - offset));
    }
}
