/*
 * Forwards each LiveData value observed for QuizDetailsFragment to a static handler, along with
 * the fragment, a dialog and two views captured at construction. Type 0 sends it to
 * onPaymentObserved and any other value to onDiscountObserved.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Observer;

public final class QuizDetailsObserver implements Observer {
    // Selects which fragment handler receives the observed value.
    public final int type;
    public final QuizDetailsFragment fragment;
    public final Dialog dialog;
    public final View firstView;
    public final View secondView;

    public QuizDetailsObserver(QuizDetailsFragment quizDetailsFragment, Dialog dialog, View view, View view2, int i) {
        this.type = i;
        this.fragment = quizDetailsFragment;
        this.dialog = dialog;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The locals are named against the fields, with view2 holding firstView and view holding
        // secondView. The calls still pass firstView before secondView, matching the constructor's
        // order.
        int i = this.type;
        Dialog dialog = this.dialog;
        QuizDetailsFragment quizDetailsFragment = this.fragment;
        View view = this.secondView;
        View view2 = this.firstView;
        switch (i) {
            case 0:
                QuizDetailsFragment.onPaymentObserved(quizDetailsFragment, dialog, view2, view, obj);
                return;
            default:
                QuizDetailsFragment.onDiscountObserved(quizDetailsFragment, dialog, view2, view, obj);
                return;
        }
    }
}
