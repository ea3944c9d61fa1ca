package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DefaultAllocator;

/**
 * Stand-in for ExoPlayer r1's buffer policy (see ExoPlayer): nothing is buffered.
 */
public class DefaultLoadControl {

    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
