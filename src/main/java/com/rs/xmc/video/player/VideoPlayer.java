/*
 * Adapts an ExoPlayer for the app. prepare gives a VideoRendererBuilder the job of loading, and
 * the builder answers through onRenderers or onRenderersError. The player's own state and error
 * callbacks are passed on to every registered PlayerListener. The display surface can be set
 * before or after the renderers exist: it is kept in a field and pushed to the video renderer once
 * there is one. Construct it on a thread that has a Looper, since the Handler is bound to that
 * thread.
 */
package com.rs.xmc.video.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an ExoPlayer: VideoRendererBuilder hands it the renderers once the media is fetched, and
 * it passes the player's states and errors on to its PlayerListeners.
 */
public class VideoPlayer implements ExoPlayer.Listener, ChunkSampleSource.EventListener,
        DefaultBandwidthMeter.EventListener, MediaCodecVideoTrackRenderer.EventListener,
        MediaCodecAudioTrackRenderer.EventListener, StreamingDrmSessionManager.EventListener, TextRenderer {

    private final ExoPlayer player;
    private final PlayerControl playerControl;
    private final Handler mainHandler;
    /**
     * Copy-on-write, so a listener added while events are being delivered causes no exception and
     * is not handed the event in progress.
     */
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private VideoRendererBuilder rendererBuilder;
    private TrackRenderer videoRenderer;
    private Surface surface;

    public VideoPlayer() {
        // Room for four renderers, at least 1000 ms buffered before playback starts and 5000 ms
        // buffered after a rebuffer.
        player = ExoPlayer.Factory.newInstance(4, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player);
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        mainHandler = new Handler();
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        pushSurface(false);
    }

    public void clearSurface() {
        surface = null;
        pushSurface(true);
    }

    private void pushSurface(boolean blockForSurfacePush) {
        // With no renderer yet, the surface is only kept in the field; onRenderers pushes it
        // later.
        if (videoRenderer == null) {
            return;
        }
        if (blockForSurfacePush) {
            // Clearing waits until the playback thread has handed the renderer the null surface,
            // so once clearSurface returns the old surface is no longer set on the renderer.
            player.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        } else {
            player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        }
    }

    public void prepare(VideoRendererBuilder builder) {
        if (rendererBuilder != null) {
            rendererBuilder.cancel();
        }
        rendererBuilder = builder;
        // Dropping the old renderer makes surface changes wait for the new builder's renderers.
        videoRenderer = null;
        builder.startLoad();
    }

    void onRenderers(TrackRenderer[] renderers, DefaultBandwidthMeter bandwidthMeter) {
        // Index 0 is taken to be the video renderer; the stored surface is sent before prepare so
        // the renderer has its target from the start.
        videoRenderer = renderers[0];
        pushSurface(false);
        player.prepare(renderers);
    }

    void onRenderersError(Exception e) {
        // Loading failures reach listeners through the same onError as playback errors.
        for (PlayerListener listener : listeners) {
            listener.onError(e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public void release() {
        if (rendererBuilder != null) {
            rendererBuilder.cancel();
            rendererBuilder = null;
        }
        surface = null;
        // A released ExoPlayer cannot be prepared again, so this object is finished after this
        // call.
        player.release();
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    Looper getPlaybackLooper() {
        // This is the looper of the thread that constructed the player, the same one mainHandler
        // posts to.
        return mainHandler.getLooper();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (PlayerListener listener : listeners) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        for (PlayerListener listener : listeners) {
            listener.onError(e);
        }
    }
}
