/*
 * Forwards a view click to one of three static handlers on Frg_Forum_First, chosen by the index
 * fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

public final class ForumFirstClickListener implements View.OnClickListener {
    public final int index;
    public final Frg_Forum_First fragment;

    public ForumFirstClickListener(Frg_Forum_First fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // index selects which click handler of the fragment runs
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Frg_Forum_First.onTryConnectionClick(fragment, v);
                break;
            case 1:
                Frg_Forum_First.onRetryClick(fragment, v);
                break;
            default:
                // Any index other than 0 or 1, including negative values, ends up here.
                Frg_Forum_First.onOtherClick(fragment, v);
                break;
        }
    }
}
