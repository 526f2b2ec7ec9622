/*
 * One listener class serves both dialog buttons. It stores the dialog and an index, and forwards
 * each click, together with the clicked view, to a static Dialog_Vote method.
 */
package garvidor.companyapp.training.Base_Partion.Story.Dialog;

import android.view.View;

/**
 * Routes a click on a Dialog_Vote button to its handler, chosen once by index at construction: 0
 * submit, anything else back.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Dialog_Vote dialog;
    public final int index;

    public ButtonClickListener(Dialog_Vote dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Dialog_Vote.onSubmitClicked(dialog, view);
                return;
            // Every index other than 0, negative ones included, goes to back, so a third button
            // would need its own case here.
            default:
                Dialog_Vote.onBackClicked(dialog, view);
                return;
        }
    }
}
