/*
 * Routes a click to one of three static handlers on Act_FreeFileList, chosen by the integer fixed
 * at construction, so one class can be attached to several buttons with a different value each.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.view.View;

public final class FreeFileClickListener
        implements View.OnClickListener {
    public final Act_FreeFileList activity;
    /**
     * Read by onClick on every click and never changed, so a given listener always calls the same
     * handler.
     */
    public final int switching_field;

    public FreeFileClickListener(Act_FreeFileList activity, int value) {
        this.switching_field = value;
        this.activity = activity;
    }

    // 0: back, 1: try connection, anything else: retry
    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                Act_FreeFileList.onBackClick(this.activity, view);
                return;
            case 1:
                Act_FreeFileList.onTryConnectionClick(this.activity, view);
                return;
            default:
                Act_FreeFileList.onRetryClick(this.activity, view);
        }
    }
}
