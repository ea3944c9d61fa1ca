/*
 * Fetches a SmoothStreaming manifest over HTTP and, once it arrives, builds video, audio and text
 * renderers from it and hands them to the player. The caller constructs the builder and then calls
 * startLoad. The fetcher later calls either onSingleManifest or onSingleManifestError on the
 * player's main looper. All three renderers share one load control and one bandwidth meter, and
 * when the manifest is protected they also share one DRM session manager. Every failure goes to
 * player.onRenderersError, and after cancel both callbacks drop their result.
 */
package com.rs.xmc.video.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;

/**
 * Builds the video, audio and text renderers once the manifest has been fetched.
 */
final class VideoRendererBuilder implements com.google.android.exoplayer.util.ManifestFetcher.ManifestCallback<com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest> {
    private final Context context;
    private final com.google.android.exoplayer.util.ManifestFetcher<com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest> manifestFetcher;
    private final com.google.android.exoplayer.drm.MediaDrmCallback drmCallback;
    private final String userAgent;
    private final VideoPlayer player;

    /**
     * Set only by cancel and never reset, so one builder serves one load. Both callbacks check it
     * first, so a manifest that arrives after cancel produces neither renderers nor an error.
     */
    private boolean canceled;

    /**
     * Only prepares the fetcher with a parser and an HTTP source that uses userAgent; no request
     * is made until startLoad.
     */
    public VideoRendererBuilder(Context context, String userAgent, String url,
                                com.google.android.exoplayer.drm.MediaDrmCallback drmCallback, VideoPlayer player) {
        this.context = context;
        this.userAgent = userAgent;
        this.drmCallback = drmCallback;
        this.player = player;
        com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser parser = new com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser();
        manifestFetcher = new com.google.android.exoplayer.util.ManifestFetcher<>(url,
                new com.google.android.exoplayer.upstream.DefaultHttpDataSource(userAgent, null), parser);
    }

    /**
     * Requests the manifest once and delivers the result on the looper of the player's main
     * handler, so both callbacks and all renderer building run on that thread.
     */
    public void startLoad() {
        manifestFetcher.singleLoad(player.getMainHandler().getLooper(), this);
    }

    @Override
    public void onSingleManifest(com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest manifest) {
        if (canceled) {
            return;
        }

        Handler mainHandler = player.getMainHandler();
        // One load control, cut into 65536-byte segments, is shared by all three sample sources,
        // so each buffer cap set below counts against this single pool.
        DefaultLoadControl allocator = new DefaultLoadControl(new com.google.android.exoplayer.upstream.DefaultAllocator(65536));
        // The bandwidth meter is the transfer listener of every data source below, so each chunk
        // download updates the estimate that the video AdaptiveEvaluator reads; it is also handed
        // to the player together with the renderers.
        com.google.android.exoplayer.upstream.DefaultBandwidthMeter eventListener =
                new com.google.android.exoplayer.upstream.DefaultBandwidthMeter(mainHandler, player);

        // DRM session manager
        com.google.android.exoplayer.drm.StreamingDrmSessionManager drmSessionManager = null;
        // A session manager is built only when the manifest's protectionElement is non-null. Otherwise null
        // goes to both the video and the audio renderer.
        if (manifest.protectionElement != null) {
            // If this check fails, the error is reported and nothing is built, so a manifest with
            // protectionElement set never gets renderers without a session manager.
            if (Util.SDK_INT < 18) {
                player.onRenderersError(new com.google.android.exoplayer.drm.UnsupportedDrmException(1));
                return;
            }
            try {
                // Uses the DRM scheme UUID named in the manifest and works on the playback looper.
                // It sends key and provisioning requests through drmCallback and reports its
                // events to the player on the main handler.
                drmSessionManager = new com.google.android.exoplayer.drm.StreamingDrmSessionManager(manifest.protectionElement.uuid,
                        player.getPlaybackLooper(), drmCallback, null, player.getMainHandler(), player);
            } catch (com.google.android.exoplayer.drm.UnsupportedDrmException e) {
                player.onRenderersError(e);
                return;
            }
        }

        /// --- Video renderer - START
        com.google.android.exoplayer.upstream.DefaultUriDataSource videoDataSource =
                new com.google.android.exoplayer.upstream.DefaultUriDataSource(context, eventListener, userAgent);
        // Each track type gets its own data source and chunk source, all reading the one
        // manifestFetcher. Only video passes a non-null AdaptiveEvaluator argument.
        com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource videoChunkSource = new com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource(manifestFetcher,
                new com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector(context, 1), videoDataSource,
                new com.google.android.exoplayer.chunk.FormatEvaluator.AdaptiveEvaluator(eventListener), 30000L);
        // The video buffer cap is 13107200 bytes, which is 200 segments of 65536. The last
        // argument, 0, tags this source's events so the player can tell them from audio (1) and
        // text (2).
        com.google.android.exoplayer.chunk.ChunkSampleSource videoSampleSource = new com.google.android.exoplayer.chunk.ChunkSampleSource(videoChunkSource,
                allocator, 13107200,
                mainHandler, player, 0);
        // Allows 5000 ms to join and plays clear samples before keys arrive (true). Dropped frames
        // are reported to the player once 50 have accumulated.
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoSampleSource,
                1, 5000L, drmSessionManager, true, mainHandler, player, 50);
        /// --- Video renderer - END

        /// --- Audio renderer - START
        com.google.android.exoplayer.upstream.DefaultUriDataSource audioDataSource =
                new com.google.android.exoplayer.upstream.DefaultUriDataSource(context, eventListener, userAgent);
        // 30000L is the live-edge latency in milliseconds, and all three chunk sources use the
        // same value.
        com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource audioChunkSource = new com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource(manifestFetcher,
                new com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector(context, 0), audioDataSource, null, 30000L);
        // The audio buffer cap of 3538944 bytes is 54 segments of 65536.
        com.google.android.exoplayer.chunk.ChunkSampleSource audioSampleSource = new com.google.android.exoplayer.chunk.ChunkSampleSource(audioChunkSource,
                allocator, 3538944,
                mainHandler, player, 1);
        // Shares the video renderer's DRM session manager, which is null for unprotected
        // manifests, and reads the device's audio capabilities from context.
        com.google.android.exoplayer.MediaCodecAudioTrackRenderer audioRenderer = new com.google.android.exoplayer.MediaCodecAudioTrackRenderer(audioSampleSource,
                drmSessionManager, true,
                mainHandler, player, com.google.android.exoplayer.audio.AudioCapabilities.getCapabilities(context));
        /// --- Audio renderer - END

        /// --- Text renderer - START
        com.google.android.exoplayer.upstream.DefaultUriDataSource textDataSource =
                new com.google.android.exoplayer.upstream.DefaultUriDataSource(context, eventListener, userAgent);
        com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource textChunkSource = new com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource(
                manifestFetcher, new com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector(context, 2), textDataSource, null,
                30000L);
        // The text buffer cap of 131072 bytes is two segments.
        com.google.android.exoplayer.chunk.ChunkSampleSource textSampleSource = new com.google.android.exoplayer.chunk.ChunkSampleSource(textChunkSource,
                allocator,
                131072, mainHandler, player,
                2);
        // Cues go to the player as text output and are delivered on the main looper.
        com.google.android.exoplayer.text.TextTrackRenderer textRenderer = new com.google.android.exoplayer.text.TextTrackRenderer(textSampleSource,
                player,
                mainHandler.getLooper());
        /// --- Text renderer - END

        // Invoke the callback; the fourth slot stays empty.
        player.onRenderers(new TrackRenderer[]{videoRenderer, audioRenderer, textRenderer, null}, eventListener);
    }

    /**
     * Forwards a manifest load failure to the player unless cancel was called first.
     */
    @Override
    public void onSingleManifestError(IOException e) {
        if (!canceled) {
            player.onRenderersError(e);
        }
    }

    /**
     * Only sets the flag. A load that has already started keeps running, and the callbacks discard
     * its result.
     */
    public void cancel() {
        canceled = true;
    }
}
