package com.google.android.exoplayer.upstream;

/**
 * Stand-in for ExoPlayer r1's buffer allocator (see ExoPlayer): nothing is allocated.
 */
public final class DefaultAllocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
