/*
 * Streams a sound from a URL with one MediaPlayer that is replaced on every play. play releases
 * the old player, then prepares a new one asynchronously, and stop releases it.
 */
package com.garvidor.barexamlibrary.utils.music_manager;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.music.PlayerPreparedListener;

/**
 * Plays one remote sound at a time (a question's voice); a new play stops the one before.
 */
public class BeatBox {
    private MediaPlayer mediaPlayer;

    public void play(String url, MediaPlayer.OnCompletionListener onCompletionListener) throws Exception {
        // Releasing the previous player first means a new play always cuts off the sound before
        // it.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setDataSource(url);
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(0));
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        // prepareAsync returns at once, so isPlaying stays false until preparation finishes and
        // playback starts.
        mediaPlayer.prepareAsync();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            // After release the player cannot be reused, so the field is cleared and the next play
            // builds a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The sound starts as soon as it is ready.
     */
    public static void onPlayerPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
