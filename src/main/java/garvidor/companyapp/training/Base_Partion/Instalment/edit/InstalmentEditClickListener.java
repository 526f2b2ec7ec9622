/*
 * Sends a click to one of Act_Edit_Instalment's static handlers, chosen by the index fixed at
 * construction. Each button gets its own instance holding the activity and its index.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.edit;

import android.view.View;

/**
 * One listener class serves the four buttons of the edit screen: 0 try connection, 1 retry,
 * 2 back, 3 submit.
 */
final class InstalmentEditClickListener implements View.OnClickListener {
    private final Act_Edit_Instalment activity;
    private final int index;

    InstalmentEditClickListener(Act_Edit_Instalment activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                Act_Edit_Instalment.onTryConnectionAction(activity, view);
                break;
            case 1:
                Act_Edit_Instalment.onRetryAction(activity, view);
                break;
            case 2:
                Act_Edit_Instalment.onBackAction(activity, view);
                break;
            // Index 3 lands here, and so does any index outside 0–2, so a wrong index silently
            // submits.
            default:
                Act_Edit_Instalment.onSubmitAction(activity, view);
                break;
        }
    }
}
