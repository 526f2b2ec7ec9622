/*
 * Routes a click to one of two static handlers on CategoryFragment, chosen by the type fixed at
 * construction. Type 0 goes to onBackClick, and every other value, including negatives, goes to
 * onRetryClick; both get the fragment and the clicked view.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment runs.
    public final int type;
    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment categoryFragment, int i) {
        this.type = i;
        this.fragment = categoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CategoryFragment categoryFragment = this.fragment;
        switch (i) {
            case 0:
                CategoryFragment.onBackClick(categoryFragment, view);
                return;
            default:
                CategoryFragment.onRetryClick(categoryFragment, view);
                return;
        }
    }
}
