package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer r1's renderer base (see ExoPlayer): it only reports the duration of its
 * media and ignores the messages it is sent.
 */
public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {

    public static final long UNKNOWN_TIME_US = -1;

    protected long getDurationUs() {
        return UNKNOWN_TIME_US;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }
}
