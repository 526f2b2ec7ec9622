/*
 * Dispatches clicks in the type-selection dialog to its first-type, second-type or close handler,
 * chosen by the integer type and passed the captured dialog and the view.
 */
package webinar.dialog;

import android.view.View;

import webinar.Dialog_SelectType;

public final class DialogSelectTypeClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog_SelectType dialog;
    public DialogSelectTypeClickListener(Dialog_SelectType dialog, int type) { this.type = type; this.dialog = dialog; }
    @Override
    public final void onClick(View v) {
        // Any value other than 0 or 1, including negatives, calls onCloseClick.
        switch (type) {
            case 0:
                Dialog_SelectType.onFirstTypeClick(dialog, v);
                break;
            case 1:
                Dialog_SelectType.onSecondTypeClick(dialog, v);
                break;
            default:
                Dialog_SelectType.onCloseClick(dialog, v);
        }
    }
}
