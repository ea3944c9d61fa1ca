/*
 * Answers MediaDrm key and provisioning requests by posting them over HTTP with Util.executePost
 * and returning the response bytes. It targets API 18, where MediaDrm first exists.
 */
package com.rs.xmc.video.player;

import android.annotation.TargetApi;
import android.media.MediaDrm;
import android.text.TextUtils;

import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.util.UUID;

@TargetApi(18)
public class WidevineDrmCallback implements com.google.android.exoplayer.drm.MediaDrmCallback {

    private final String licenseUrl;

    public WidevineDrmCallback(String videoId) {
        this.licenseUrl = "http://wv-staging-proxy.appspot.com/proxy?provider=YouTube&video_id=" + videoId;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
        // The request's own URL wins. TextUtils.isEmpty treats null and zero-length alike, and
        // either case falls back to the license URL built from the video id at construction.
        String url = request.getDefaultUrl();
        if (TextUtils.isEmpty(url)) {
            url = licenseUrl;
        }
        return Util.executePost(url, request.getData(), null);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException {
        // Provisioning sends no body. Instead, the request data is turned into a String with the
        // platform default charset and appended as the signedRequest query parameter.
        return Util.executePost(request.getDefaultUrl() + "&signedRequest=" +
                new String(request.getData()), null, null);
    }

}
