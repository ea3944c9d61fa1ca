package com.easemob.chatuidemo.videoutils;

/**
 * Settings of the video thumbnail cache: the share of the app's memory it may use.
 */
public class ThumbnailConfig {
    float memoryScale = 0.1f;

    /** The share of the app's maximum memory the cache may use, between 0.01 and 0.8. */
    public void setScale(float scale) {
        memoryScale = Math.max(0.01f, Math.min(0.8f, scale));
    }
}
