package com.google.android.exoplayer.smoothstreaming;

import java.util.UUID;

/**
 * Stand-in for ExoPlayer r1's stream manifest (see ExoPlayer): the duration of the media and its
 * protection, which the stand-in never finds.
 */
public class SmoothStreamingManifest {

    public static class ProtectionElement {
        public final UUID uuid;

        public ProtectionElement(UUID uuid) {
            this.uuid = uuid;
        }
    }

    public final long durationUs;
    public final ProtectionElement protectionElement;

    public SmoothStreamingManifest(long durationUs, ProtectionElement protectionElement) {
        this.durationUs = durationUs;
        this.protectionElement = protectionElement;
    }
}
