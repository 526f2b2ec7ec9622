/*
 * Forwards the prepared MediaPlayer to one of two BeatBox classes that share a simple name but
 * live in different packages; type 0 picks the imported one.
 */
package app.music;

import android.media.MediaPlayer;

import com.garvidor.barexamlibrary.utils.music_manager.BeatBox;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public PlayerPreparedListener(int type) { this.type = type; }
    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (type) {
            case 0:
                BeatBox.onPlayerPrepared(mp);
                break;
            default:
                // Fully qualified because the import already claims the simple name BeatBox; any
                // non-zero type lands here.
                ir.welnevo.dictionarymodule.utils.music_manager.BeatBox.onPlayerPrepared(mp);
        }
    }
}
