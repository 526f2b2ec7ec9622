/* Stand-in for com.infideap.drawerbehavior (AdvanceDrawerLayout, not served by any registry): only the members this app calls. */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The app uses only the plain drawer calls (openDrawer, closeDrawer, closeDrawers, isDrawerOpen),
 * which DrawerLayout provides.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
