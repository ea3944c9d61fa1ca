package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;

/**
 * Stand-in for ExoPlayer r1's audio renderer (see ExoPlayer): it plays no sound and takes the
 * duration of its sample source.
 */
public class MediaCodecAudioTrackRenderer extends TrackRenderer {

    public interface EventListener {
    }

    private final ChunkSampleSource source;

    public MediaCodecAudioTrackRenderer(ChunkSampleSource source, StreamingDrmSessionManager drmSessionManager,
                                        boolean playClearSamplesWithoutKeys, Handler eventHandler,
                                        EventListener eventListener, AudioCapabilities audioCapabilities) {
        this.source = source;
    }

    @Override
    protected long getDurationUs() {
        return source.getDurationUs();
    }
}
