/*
 * Routes each button of the download dialog to one of Dialog_Clickdl's static handlers, chosen by
 * the type fixed when the listener is built.
 */
package dialog_click;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;

/**
 * One listener for the buttons of the download dialog: 0 start, 1 safe download, 2 delete,
 * 3 delete the completed file, any other value exit.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set at construction and final, so one listener instance serves exactly one button.
     */
    public final int type;
    public final Dialog_Clickdl dialog;

    public DialogClickListener(Dialog_Clickdl dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed through unchanged to the chosen handler.
        switch (type) {
            case 0:
                Dialog_Clickdl.invokeStartDl(dialog, v);
                break;
            case 1:
                Dialog_Clickdl.invokeSafeDl(dialog, v);
                break;
            case 2:
                Dialog_Clickdl.invokeDelete(dialog, v);
                break;
            case 3:
                Dialog_Clickdl.invokeDeleteComplete(dialog, v);
                break;
            default:
                Dialog_Clickdl.invokeExit(dialog, v);
        }
    }
}
