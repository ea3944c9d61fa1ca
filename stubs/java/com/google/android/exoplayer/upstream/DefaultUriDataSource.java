package com.google.android.exoplayer.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer r1's data source for media chunks (see ExoPlayer): no chunk is read.
 */
public final class DefaultUriDataSource {

    public DefaultUriDataSource(Context context, DefaultBandwidthMeter listener, String userAgent) {
    }
}
