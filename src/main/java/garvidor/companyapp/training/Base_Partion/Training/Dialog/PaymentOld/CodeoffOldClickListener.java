/*
 * Routes a click to one of three static handlers on Dialog_CodeoffOld, chosen by the integer fixed
 * when the listener is built, so one listener class can serve several buttons of the same dialog.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld;

import android.view.View;

public final class CodeoffOldClickListener implements View.OnClickListener {
    public final int clickType;
    public final Dialog_CodeoffOld dialog;

    public CodeoffOldClickListener(Dialog_CodeoffOld dialog_Codeoff, int i) {
        this.clickType = i;
        this.dialog = dialog_Codeoff;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Dialog_CodeoffOld dialog_CodeoffOld = this.dialog;
        // Type 0 runs the OK-off handler and 1 runs the next handler; any other value, such as 2
        // or -1, runs exit.
        switch (i) {
            case 0:
                Dialog_CodeoffOld.invokeOkOffClickHandler(dialog_CodeoffOld, view);
                return;
            case 1:
                Dialog_CodeoffOld.invokeNextClickHandler(dialog_CodeoffOld, view);
                return;
            default:
                Dialog_CodeoffOld.invokeExitClickHandler(dialog_CodeoffOld, view);
                return;
        }
    }
}
