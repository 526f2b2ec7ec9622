/*
 * Sends a click to one of four static handlers, each given the captured dialog and the clicked
 * view. The integer type picks the handler, so the same class serves buttons in several different
 * dialogs.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

import com.garvidor.barexamlibrary.utils.manager.DialogManager;

import garvidor.companyapp.training.Base_Partion.Main.Dialog.PopupUtils;

import webinar.single.WebinarSingleActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public DialogClickListener(Dialog dialog, int type) { this.type = type; this.dialog = dialog; }
    @Override
    public final void onClick(View v) {
        // Only 0, 1 and 2 are matched explicitly; any other type goes to the webinar activity's
        // dialog handler.
        switch (type) {
            case 0:
                DialogManager.onDialogButtonClick(dialog, v);
                break;
            case 1:
                PopupUtils.onCloseClick(dialog, v);
                break;
            case 2:
                PopupUtils.onGoToMessageClick(dialog, v);
                break;
            default:
                WebinarSingleActivity.onDialogButtonClick(dialog, v);
        }
    }
}
