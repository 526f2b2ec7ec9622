/*
 * Sends a click to one of Act_GalleryList's static handlers, chosen by an action code fixed when
 * the listener is built: 0 is back, 1 is try-connection, and any other value is retry.
 */
package garvidor.companyapp.training.Base_Partion.Gallery;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Act_GalleryList activity;

    public ItemClickListener(Act_GalleryList newsList, int i) {
        this.action = i;
        this.activity = newsList;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Act_GalleryList activity = this.activity;
        switch (i) {
            case 0:
                Act_GalleryList.onBackClick(activity, view);
                return;
            case 1:
                Act_GalleryList.onTryConnectionClick(activity, view);
                return;
            // Unknown codes run the retry handler rather than being ignored, so any new action
            // needs its own case above.
            default:
                Act_GalleryList.onRetryClick(activity, view);
                return;
        }
    }
}
