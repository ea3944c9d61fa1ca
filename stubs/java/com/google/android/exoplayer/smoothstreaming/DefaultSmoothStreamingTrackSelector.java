package com.google.android.exoplayer.smoothstreaming;

import android.content.Context;

/**
 * Stand-in for ExoPlayer r1's track choice (see ExoPlayer); stream type 0 audio, 1 video, 2 text.
 */
public final class DefaultSmoothStreamingTrackSelector {

    public DefaultSmoothStreamingTrackSelector(Context context, int streamElementType) {
    }
}
