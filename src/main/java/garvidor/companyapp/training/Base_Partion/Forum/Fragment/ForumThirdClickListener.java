/*
 * Holds a fragment and a button index fixed at construction, and on each click calls the
 * fragment's static handler chosen by the index. Every index other than 0, including negative
 * ones, reaches onRetryClick.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

/**
 * Click listener of Frg_Forum_Third's buttons: index 0 is the no-connection button, any other index
 * the retry button; both go to the fragment's static entry points.
 */
public final class ForumThirdClickListener implements View.OnClickListener {
    public final int index;
    public final Frg_Forum_Third fragment;

    public ForumThirdClickListener(Frg_Forum_Third fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (index == 0) {
            Frg_Forum_Third.onTryConnectionClick(fragment, v);
        } else {
            Frg_Forum_Third.onRetryClick(fragment, v);
        }
    }
}
