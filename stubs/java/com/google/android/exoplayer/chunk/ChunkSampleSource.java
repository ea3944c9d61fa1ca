package com.google.android.exoplayer.chunk;

import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource;

/**
 * Stand-in for ExoPlayer r1's sample source (see ExoPlayer): it loads no samples and reports the
 * duration of its chunk source.
 */
public class ChunkSampleSource {

    public interface EventListener {
    }

    private final SmoothStreamingChunkSource chunkSource;

    public ChunkSampleSource(SmoothStreamingChunkSource chunkSource, DefaultLoadControl loadControl,
                             int bufferSizeContribution, Handler eventHandler, EventListener eventListener,
                             int eventSourceId) {
        this.chunkSource = chunkSource;
    }

    public long getDurationUs() {
        return chunkSource.getDurationUs();
    }
}
