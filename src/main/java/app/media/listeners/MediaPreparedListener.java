/*
 * Forwards MediaPlayer's prepared callback to either the full-screen activity or the dashboard
 * fragment, casting the shared Object target to the class the type selects.
 */
package app.media.listeners;

import android.media.MediaPlayer;

import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;
    public MediaPreparedListener(int type, Object target) { this.type = type; this.target = target; }
    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Only type 0 reaches the activity; every other value treats the target as a
        // DashBoardFragment, so it must be one.
        switch (type) {
            case 0:
                FullScreenActivity.onMediaPrepared((FullScreenActivity) target, mp);
                break;
            default:
                DashBoardFragment.onMediaPrepared((DashBoardFragment) target, mp);
        }
    }
}
