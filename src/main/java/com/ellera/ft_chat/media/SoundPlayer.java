/*
 * Holds a single MediaPlayer. play releases any current player, then builds a new one from the
 * asset descriptor with the stored completion listener, prepares it synchronously and starts it.
 * stop releases the player and nulls the field, which isPlaying then reads as not playing.
 */
package com.ellera.ft_chat.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one short sound from the assets at a time: the call screen's ring, hang-up, no-answer,
 * busy and reject tones.
 */
public class SoundPlayer {
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener completionListener;

    public void play(AssetFileDescriptor fd) {
        stop();
        if (fd == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(completionListener);
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Takes effect from the next play call; a player already running keeps the listener it was
     * given.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }
}
