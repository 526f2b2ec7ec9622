/*
 * Routes clicks on ResultQuizFragment's controls to its static handlers with the fragment and the
 * clicked view: type 0 back, 1 retry, 2 share, 3 review, and every other value home.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

public final class ResultQuizClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment runs.
    public final int type;
    public final ResultQuizFragment fragment;

    public ResultQuizClickListener(ResultQuizFragment resultQuizFragment, int i) {
        this.type = i;
        this.fragment = resultQuizFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ResultQuizFragment resultQuizFragment = this.fragment;
        switch (i) {
            case 0:
                ResultQuizFragment.onBackClick(resultQuizFragment, view);
                return;
            case 1:
                ResultQuizFragment.onRetryClick(resultQuizFragment, view);
                return;
            case 2:
                ResultQuizFragment.onShareClick(resultQuizFragment, view);
                return;
            case 3:
                ResultQuizFragment.onReviewClick(resultQuizFragment, view);
                return;
            // Any type above 3, or any negative type, runs onHomeClick, so an out-of-range type
            // still runs a handler instead of failing.
            default:
                ResultQuizFragment.onHomeClick(resultQuizFragment, view);
                return;
        }
    }
}
