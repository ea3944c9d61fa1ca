package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ExoPlayer r1 player (not served by any registry). It decodes nothing: prepare
 * reads the duration the renderers report, playback is a clock that runs while playWhenReady is
 * set, and the state goes idle, preparing, ready, ended.
 */
public interface ExoPlayer {

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    long UNKNOWN_TIME = -1;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    interface ExoPlayerComponent {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    void addListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);

    void stop();

    void release();

    final class Factory {

        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new ClockPlayer();
        }
    }

    /** The clock behind the stand-in; it runs on the looper of the thread that built it. */
    final class ClockPlayer implements ExoPlayer, Runnable {

        private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private long durationMs = UNKNOWN_TIME;
        private long positionMs;
        private long startedAt;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void prepare(TrackRenderer... renderers) {
            long durationUs = TrackRenderer.UNKNOWN_TIME_US;
            for (TrackRenderer renderer : renderers) {
                if (renderer != null) {
                    durationUs = Math.max(durationUs, renderer.getDurationUs());
                }
            }
            durationMs = durationUs < 0 ? UNKNOWN_TIME : durationUs / 1000;
            positionMs = 0;
            setState(STATE_PREPARING);
            setState(STATE_READY);
            resume();
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            if (this.playWhenReady == playWhenReady) {
                return;
            }
            positionMs = getCurrentPosition();
            this.playWhenReady = playWhenReady;
            handler.removeCallbacks(this);
            notifyState();
            for (Listener listener : listeners) {
                listener.onPlayWhenReadyCommitted();
            }
            resume();
        }

        private void resume() {
            if (playWhenReady && state == STATE_READY) {
                startedAt = SystemClock.elapsedRealtime();
                handler.removeCallbacks(this);
                handler.postDelayed(this, Math.max(0, durationMs - positionMs));
            }
        }

        @Override
        public void run() {
            positionMs = Math.max(durationMs, 0);
            setState(STATE_ENDED);
        }

        private void setState(int state) {
            this.state = state;
            notifyState();
        }

        private void notifyState() {
            for (Listener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public void seekTo(long positionMs) {
            this.positionMs = durationMs < 0 ? 0 : Math.max(0, Math.min(positionMs, durationMs));
            if (state == STATE_ENDED) {
                state = STATE_READY;
                notifyState();
            }
            resume();
        }

        @Override
        public long getCurrentPosition() {
            if (playWhenReady && state == STATE_READY) {
                return Math.min(positionMs + SystemClock.elapsedRealtime() - startedAt, Math.max(durationMs, 0));
            }
            return positionMs;
        }

        @Override
        public long getDuration() {
            return durationMs;
        }

        @Override
        public int getBufferedPercentage() {
            return state == STATE_IDLE ? 0 : 100;
        }

        @Override
        public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
            blockingSendMessage(target, messageType, message);
        }

        @Override
        public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
            try {
                target.handleMessage(messageType, message);
            } catch (ExoPlaybackException e) {
                for (Listener listener : listeners) {
                    listener.onPlayerError(e);
                }
            }
        }

        @Override
        public void stop() {
            handler.removeCallbacks(this);
            setState(STATE_IDLE);
        }

        @Override
        public void release() {
            handler.removeCallbacks(this);
            listeners.clear();
            state = STATE_IDLE;
        }
    }
}
