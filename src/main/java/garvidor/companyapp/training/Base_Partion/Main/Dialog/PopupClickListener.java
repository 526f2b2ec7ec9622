/*
 * Forwards a click on a Dialog_Popup button to the popup's static submit or close handler, chosen
 * by kind, and passes it the popup and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final Dialog_Popup popup;
    // 0 = submit action, anything else = close action
    public final int kind;

    public PopupClickListener(Dialog_Popup popup, int kind) {
        this.kind = kind;
        this.popup = popup;

    }

    @Override
    public final void onClick(View view) {
        // Only 0 means submit, and every other value closes.
        switch (kind) {
            case 0:
                Dialog_Popup.onSubmitClick(popup, view);
                return;
            default:
                Dialog_Popup.onCloseClick(popup, view);
                return;
        }
    }
}
