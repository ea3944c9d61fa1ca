package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;

/**
 * Stand-in for ExoPlayer r1's video renderer (see ExoPlayer): it decodes nothing and takes the
 * duration of its sample source.
 */
public class MediaCodecVideoTrackRenderer extends TrackRenderer {

    public static final int MSG_SET_SURFACE = 1;

    public interface EventListener {
    }

    private final ChunkSampleSource source;

    public MediaCodecVideoTrackRenderer(Context context, ChunkSampleSource source, int videoScalingMode,
                                        long allowedJoiningTimeMs, StreamingDrmSessionManager drmSessionManager,
                                        boolean playClearSamplesWithoutKeys, Handler eventHandler,
                                        EventListener eventListener, int maxDroppedFrameCountToNotify) {
        this.source = source;
    }

    @Override
    protected long getDurationUs() {
        return source.getDurationUs();
    }
}
