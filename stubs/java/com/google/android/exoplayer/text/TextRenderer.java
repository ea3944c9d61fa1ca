package com.google.android.exoplayer.text;

/**
 * Stand-in for ExoPlayer r1's subtitle output (see ExoPlayer): no cues are ever shown.
 */
public interface TextRenderer {
}
