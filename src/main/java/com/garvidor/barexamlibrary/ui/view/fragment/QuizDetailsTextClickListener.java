/*
 * Pairs a string with a click on QuizDetailsFragment. Type 0 passes the fragment, the stored text
 * and the view to onLinkClick, and any other value passes the same three to onCopyClick.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

public final class QuizDetailsTextClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment runs.
    public final int type;
    public final QuizDetailsFragment fragment;
    /**
     * Fixed when the listener is built, so each distinct string needs its own listener instance.
     */
    public final String text;

    public QuizDetailsTextClickListener(QuizDetailsFragment quizDetailsFragment, String str, int i) {
        this.type = i;
        this.fragment = quizDetailsFragment;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        String str = this.text;
        QuizDetailsFragment quizDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                QuizDetailsFragment.onLinkClick(quizDetailsFragment, str, view);
                return;
            default:
                QuizDetailsFragment.onCopyClick(quizDetailsFragment, str, view);
                return;
        }
    }
}
