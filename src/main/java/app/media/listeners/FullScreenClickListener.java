/*
 * Maps a click on the full-screen activity to its play, replay or close handler, chosen by the
 * integer type, passing the captured activity and the clicked view.
 */
package app.media.listeners;

import android.view.View;

import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;

public final class FullScreenClickListener implements View.OnClickListener {
    public final int type;
    public final FullScreenActivity activity;
    public FullScreenClickListener(FullScreenActivity activity, int type) { this.type = type; this.activity = activity; }
    @Override
    public final void onClick(View v) {
        // Any type other than 0 or 1 reaches the close handler, so an unexpected value closes
        // rather than doing nothing.
        switch (type) {
            case 0:
                FullScreenActivity.onPlayClick(activity, v);
                break;
            case 1:
                FullScreenActivity.onReplayClick(activity, v);
                break;
            default:
                FullScreenActivity.onCloseClick(activity, v);
        }
    }
}
