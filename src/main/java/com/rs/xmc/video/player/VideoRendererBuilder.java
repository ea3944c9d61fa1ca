package com.rs.xmc.video.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.am;
import com.google.android.exoplayer.bc;
import com.google.android.exoplayer.f_2;
import com.google.android.exoplayer.i.ah;

import java.io.IOException;

/**
 * Builds the video, audio and text renderers once the manifest has been fetched.
 */
final class VideoRendererBuilder implements com.google.android.exoplayer.i.n<com.google.android.exoplayer.h.d> {
    private final Context context;
    private final com.google.android.exoplayer.i.i<com.google.android.exoplayer.h.d> manifestFetcher;
    private final com.google.android.exoplayer.d.g drmCallback;
    private final String userAgent;
    private final VideoPlayer player;

    /**
     * Set by cancel(). Both callbacks check it, so a manifest or error that arrives after cancel()
     * never reaches the player. It is never cleared, so a canceled builder cannot be reused.
     */
    private boolean canceled;

    public VideoRendererBuilder(Context context, String userAgent, String url,
                                com.google.android.exoplayer.d.g drmCallback, VideoPlayer player) {
        this.context = context;
        this.userAgent = userAgent;
        this.drmCallback = drmCallback;
        this.player = player;
        com.google.android.exoplayer.h.h parser = new com.google.android.exoplayer.h.h();
        manifestFetcher = new com.google.android.exoplayer.i.i<>(url,
                new com.google.android.exoplayer.upstream.m(userAgent, null), parser);
    }

    public void startLoad() {
        manifestFetcher.a(player.getMainHandler().getLooper(), this);
    }

    /**
     * Called when the manifest has loaded. It builds three renderers from one fetcher, one
     * allocator and one event listener. On a DRM failure it reports through onRenderersError and
     * returns before any renderer is built, so a load ends in either onRenderers or
     * onRenderersError, never both.
     */
    @Override
    public void a(com.google.android.exoplayer.h.d manifest) {
        if (canceled) {
            return;
        }

        Handler mainHandler = player.getMainHandler();
        // This one allocator is shared by all three sample sources. Their buffer limits below are
        // multiples of the same 65536: video 13107200 = 200 × 65536, audio 3538944 = 54 × 65536,
        // text 131072 = 2 × 65536.
        f_2 allocator = new f_2(new com.google.android.exoplayer.upstream.j(65536));
        com.google.android.exoplayer.upstream.k eventListener =
                new com.google.android.exoplayer.upstream.k(mainHandler, player);

        // DRM session manager
        com.google.android.exoplayer.d.h drmSessionManager = null;
        // A session manager is built only when the manifest's e field is non-null. Otherwise null
        // goes to both the video and the audio renderer.
        if (manifest.e != null) {
            // If this check fails, the error is reported and nothing is built, so a manifest with
            // e set never gets renderers without a session manager.
            if (ah.a < 18) {
                player.onRenderersError(new com.google.android.exoplayer.d.p(1));
                return;
            }
            try {
                // A failure here goes through the same onRenderersError path as a failed manifest
                // fetch.
                drmSessionManager = new com.google.android.exoplayer.d.h(manifest.e.a,
                        player.getPlaybackLooper(), drmCallback, null, player.getMainHandler(), player);
            } catch (com.google.android.exoplayer.d.p e) {
                player.onRenderersError(e);
                return;
            }
        }

        /// --- Video renderer - START
        com.google.android.exoplayer.upstream.n videoDataSource =
                new com.google.android.exoplayer.upstream.n(context, eventListener, userAgent);
        // Each track type gets its own data source and chunk source, all reading the one
        // manifestFetcher. Only video passes a non-null u_2 argument.
        com.google.android.exoplayer.h.b_2 videoChunkSource = new com.google.android.exoplayer.h.b_2(manifestFetcher,
                new com.google.android.exoplayer.h.a_2(context, 1), videoDataSource,
                new com.google.android.exoplayer.b.u_2(eventListener), 30000L);
        com.google.android.exoplayer.b.g videoSampleSource = new com.google.android.exoplayer.b.g(videoChunkSource,
                allocator, 13107200,
                mainHandler, player, 0);
        am videoRenderer = new am(context, videoSampleSource,
                1, 5000L, drmSessionManager, true, mainHandler, player, 50);
        /// --- Video renderer - END

        /// --- Audio renderer - START
        com.google.android.exoplayer.upstream.n audioDataSource =
                new com.google.android.exoplayer.upstream.n(context, eventListener, userAgent);
        com.google.android.exoplayer.h.b_2 audioChunkSource = new com.google.android.exoplayer.h.b_2(manifestFetcher,
                new com.google.android.exoplayer.h.a_2(context, 0), audioDataSource, null, 30000L);
        com.google.android.exoplayer.b.g audioSampleSource = new com.google.android.exoplayer.b.g(audioChunkSource,
                allocator, 3538944,
                mainHandler, player, 1);
        com.google.android.exoplayer.u_2 audioRenderer = new com.google.android.exoplayer.u_2(audioSampleSource,
                drmSessionManager, true,
                mainHandler, player, com.google.android.exoplayer.a.a_2.a(context));
        /// --- Audio renderer - END

        /// --- Text renderer - START
        com.google.android.exoplayer.upstream.n textDataSource =
                new com.google.android.exoplayer.upstream.n(context, eventListener, userAgent);
        com.google.android.exoplayer.h.b_2 textChunkSource = new com.google.android.exoplayer.h.b_2(
                manifestFetcher, new com.google.android.exoplayer.h.a_2(context, 2), textDataSource, null,
                30000L);
        com.google.android.exoplayer.b.g textSampleSource = new com.google.android.exoplayer.b.g(textChunkSource,
                allocator,
                131072, mainHandler, player,
                2);
        com.google.android.exoplayer.text.h textRenderer = new com.google.android.exoplayer.text.h(textSampleSource,
                player,
                mainHandler.getLooper());
        /// --- Text renderer - END

        // Invoke the callback; the fourth slot stays empty.
        player.onRenderers(new bc[]{videoRenderer, audioRenderer, textRenderer, null}, eventListener);
    }

    /**
     * The manifest fetch failed. Like the success callback, this is dropped after cancel().
     */
    @Override
    public void a(IOException e) {
        if (!canceled) {
            player.onRenderersError(e);
        }
    }

    /**
     * This only sets the flag. A load that has already started keeps running; its result is just
     * ignored.
     */
    public void cancel() {
        canceled = true;
    }
}
