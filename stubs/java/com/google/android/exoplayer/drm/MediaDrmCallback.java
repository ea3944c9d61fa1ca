package com.google.android.exoplayer.drm;

import android.media.MediaDrm;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for ExoPlayer r1's DRM licence callback (see ExoPlayer).
 */
public interface MediaDrmCallback {

    byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException;

    byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException;
}
