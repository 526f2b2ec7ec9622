/*
 * Routes clicks on the activity's buttons to Act_MyQuiz's static click bridges. The id fixed at
 * construction chooses the target: 0 is try connection, 1 is retry, and any other value is back.
 * One class therefore serves all three buttons wired in _bindViews.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz;

import android.view.View;

public final class MyQuizClickListener implements View.OnClickListener {
    public final int id;
    public final Act_MyQuiz activity;

    public MyQuizClickListener(Act_MyQuiz quiz, int i) {
        this.id = i;
        this.activity = quiz;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Act_MyQuiz quiz = this.activity;
        // id selects which click handler of the activity is called
        switch (i) {
            case 0:
                Act_MyQuiz.onTryConnectionClick(quiz, view);
                return;
            case 1:
                Act_MyQuiz.onRetryClick(quiz, view);
                return;
            default:
                Act_MyQuiz.onBackClick(quiz, view);
                return;
        }
    }
}
