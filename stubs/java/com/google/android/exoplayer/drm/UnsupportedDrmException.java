package com.google.android.exoplayer.drm;

/**
 * Stand-in for ExoPlayer r1's DRM error (see ExoPlayer); reason 1 is an unsupported scheme.
 */
public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
