/*
 * Serves as a MediaPlayer completion callback for four different screens. The type picks which
 * class's static handler runs, and the untyped target is cast to that class before the call.
 */
package app.media.listeners;

import android.media.MediaPlayer;

import com.garvidor.barexamlibrary.ui.view.activity.FullScreenActivity;
import com.garvidor.barexamlibrary.ui.view.fragment.ExamFragment;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.PlayerProvider;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    /**
     * Held as Object so one listener class fits all four owners, but its runtime class must match
     * the type, or the cast in onCompletion throws ClassCastException.
     */
    public final Object target;
    public MediaCompletionListener(int type, Object target) { this.type = type; this.target = target; }
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // For example, type 2 with an ExamFragment target throws, since that case expects a
        // DashBoardFragment; types above 2 and negatives go to PlayerProvider.
        switch (type) {
            case 0:
                FullScreenActivity.onMediaCompletion((FullScreenActivity) target, mp);
                break;
            case 1:
                ExamFragment.onMediaCompletion((ExamFragment) target, mp);
                break;
            case 2:
                DashBoardFragment.onMediaCompletion((DashBoardFragment) target, mp);
                break;
            default:
                PlayerProvider.onMediaCompletion((PlayerProvider) target, mp);
        }
    }
}
