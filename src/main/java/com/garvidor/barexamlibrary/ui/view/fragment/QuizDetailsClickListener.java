/*
 * Routes clicks on QuizDetailsFragment's controls to its static handlers, passing the fragment and
 * the clicked view: type 0 back, 1 start, 2 buy, 3 share, 4 retry, and any other value close.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

public final class QuizDetailsClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment runs.
    public final int type;
    public final QuizDetailsFragment fragment;

    public QuizDetailsClickListener(QuizDetailsFragment quizDetailsFragment, int i) {
        this.type = i;
        this.fragment = quizDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        QuizDetailsFragment quizDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                QuizDetailsFragment.onBackClick(quizDetailsFragment, view);
                return;
            case 1:
                QuizDetailsFragment.onStartClick(quizDetailsFragment, view);
                return;
            case 2:
                QuizDetailsFragment.onBuyClick(quizDetailsFragment, view);
                return;
            case 3:
                QuizDetailsFragment.onShareClick(quizDetailsFragment, view);
                return;
            case 4:
                QuizDetailsFragment.onRetryClick(quizDetailsFragment, view);
                return;
            // Types past 4 all fall to onCloseClick, so adding a sixth action needs a new case
            // before default, not just a new number.
            default:
                QuizDetailsFragment.onCloseClick(quizDetailsFragment, view);
                return;
        }
    }
}
