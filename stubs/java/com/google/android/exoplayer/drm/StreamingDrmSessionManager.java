package com.google.android.exoplayer.drm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for ExoPlayer r1's DRM session (see ExoPlayer): protected media cannot be played, so
 * it always refuses the scheme.
 */
public class StreamingDrmSessionManager {

    public interface EventListener {
    }

    public StreamingDrmSessionManager(UUID uuid, Looper playbackLooper, MediaDrmCallback callback,
                                      HashMap<String, String> optionalKeyRequestParameters,
                                      Handler eventHandler, EventListener eventListener)
            throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }
}
