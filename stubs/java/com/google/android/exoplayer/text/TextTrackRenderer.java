package com.google.android.exoplayer.text;

import android.os.Looper;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;

/**
 * Stand-in for ExoPlayer r1's subtitle renderer (see ExoPlayer): the media has no text track.
 */
public class TextTrackRenderer extends TrackRenderer {

    public TextTrackRenderer(ChunkSampleSource source, TextRenderer textRenderer, Looper textRendererLooper) {
    }
}
