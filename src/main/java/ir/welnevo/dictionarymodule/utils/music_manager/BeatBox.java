/*
 * Keeps at most one MediaPlayer. play releases the previous one, builds a new player for the url
 * and prepares it in the background; stop releases it.
 */
package ir.welnevo.dictionarymodule.utils.music_manager;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.music.PlayerPreparedListener;

/**
 * Plays a word's sound; a new play stops the one before.
 */
public class BeatBox {
    private MediaPlayer mediaPlayer;

    public void play(String url, MediaPlayer.OnCompletionListener onCompletionListener) throws Exception {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        // Throws for a url the player cannot accept, before preparing starts; the caller catches
        // it.
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(1));
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        // Preparing asynchronously keeps the main thread free while the audio is fetched.
        mediaPlayer.prepareAsync();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes a repeated stop do nothing.
            mediaPlayer = null;
        }
    }

    public static void onPlayerPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
