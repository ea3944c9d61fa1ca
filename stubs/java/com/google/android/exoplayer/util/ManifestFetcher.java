package com.google.android.exoplayer.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer r1's manifest loader (see ExoPlayer): reads the URL on a thread, parses
 * it and answers on the given looper.
 */
public class ManifestFetcher<T> {

    public interface ManifestCallback<T> {
        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }

    private final String manifestUri;
    private final DefaultHttpDataSource dataSource;
    private final UriLoadable.Parser<T> parser;
    private volatile T manifest;

    public ManifestFetcher(String manifestUri, DefaultHttpDataSource dataSource, UriLoadable.Parser<T> parser) {
        this.manifestUri = manifestUri;
        this.dataSource = dataSource;
        this.parser = parser;
    }

    public T getManifest() {
        return manifest;
    }

    /**
     * Each call starts its own plain thread that opens, reads and parses the manifest once, with
     * no way to cancel the load; the library runs this load through its Loader instead.
     */
    public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
        final Handler handler = new Handler(callbackLooper);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = dataSource.open(manifestUri);
                    try {
                        manifest = parser.parse(manifestUri, in);
                    } finally {
                        in.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSingleManifest(manifest);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSingleManifestError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
