package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer r1's playback error (see ExoPlayer).
 */
public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
