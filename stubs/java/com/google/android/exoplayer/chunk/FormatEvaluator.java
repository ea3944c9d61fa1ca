package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Stand-in for ExoPlayer r1's format choice (see ExoPlayer): there is one format, so nothing is
 * chosen.
 */
public interface FormatEvaluator {

    final class AdaptiveEvaluator implements FormatEvaluator {

        public AdaptiveEvaluator(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
