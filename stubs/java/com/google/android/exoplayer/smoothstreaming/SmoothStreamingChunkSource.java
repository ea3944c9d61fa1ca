package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

/**
 * Stand-in for ExoPlayer r1's chunk source (see ExoPlayer): it loads no chunks and reports the
 * duration of the fetched manifest.
 */
public class SmoothStreamingChunkSource {

    private final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;

    public SmoothStreamingChunkSource(ManifestFetcher<SmoothStreamingManifest> manifestFetcher,
                                      DefaultSmoothStreamingTrackSelector trackSelector,
                                      DefaultUriDataSource dataSource, FormatEvaluator adaptiveFormatEvaluator,
                                      long liveEdgeLatencyMs) {
        this.manifestFetcher = manifestFetcher;
    }

    public long getDurationUs() {
        SmoothStreamingManifest manifest = manifestFetcher.getManifest();
        return manifest == null ? TrackRenderer.UNKNOWN_TIME_US : manifest.durationUs;
    }
}
