/*
 * Forwards a click to the PopupUtils handler chosen by type, passing on the dialog and the clicked
 * view; the type and dialog are fixed at construction.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Dialog.PopupUtils;

/**
 * Clicks in the new-message popup: 1 the close button, any other value the text (go to the
 * messages).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 1 selects onCloseClick; 0, 2 or any other value goes to onGoToMessageClick.
        switch (type) {
            case 1:
                PopupUtils.onCloseClick(dialog, v);
                break;
            default:
                PopupUtils.onGoToMessageClick(dialog, v);
        }
    }
}
