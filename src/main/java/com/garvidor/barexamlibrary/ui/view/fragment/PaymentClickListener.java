/*
 * Binds the payment inputs of QuizDetailsFragment to a click. The edit text, fragment, payment
 * type, three text views and four views are captured once. On a click all ten are forwarded in the
 * same order, followed by the clicked view, to one of two static handlers. Type 0 runs
 * onApplyDiscountClick and any other value runs onPayClick; both receive identical arguments, so
 * type alone decides the action.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class PaymentClickListener implements View.OnClickListener {
    // Selects which payment handler of the fragment runs.
    public final int type;
    public final EditText editText;
    public final QuizDetailsFragment fragment;
    public final QuizDetailsFragment.TypePayment typePayment;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    /**
     * The type comes last here, after the ten captured values. The argument order must match the
     * field order, since the three TextViews and the four Views are passed on purely by position.
     */
    public PaymentClickListener(EditText editText, QuizDetailsFragment quizDetailsFragment, QuizDetailsFragment.TypePayment typePayment, TextView textView, TextView textView2, TextView textView3, View view, View view2, View view3, View view4, int i) {
        this.type = i;
        this.editText = editText;
        this.fragment = quizDetailsFragment;
        this.typePayment = typePayment;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QuizDetailsFragment.onApplyDiscountClick(this.editText, this.fragment, this.typePayment, this.firstText, this.secondText, this.thirdText, this.firstView, this.secondView, this.thirdView, this.fourthView, view);
                return;
            default:
                QuizDetailsFragment.onPayClick(this.editText, this.fragment, this.typePayment, this.firstText, this.secondText, this.thirdText, this.firstView, this.secondView, this.thirdView, this.fourthView, view);
                return;
        }
    }
}
