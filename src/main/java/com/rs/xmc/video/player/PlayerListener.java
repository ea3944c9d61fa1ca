package com.rs.xmc.video.player;

/**
 * Told by VideoPlayer about state changes (ExoPlayer states 1 idle to 5 ended), errors and the
 * size of the video.
 */
public interface PlayerListener {

    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
