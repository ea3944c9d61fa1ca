package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for ExoPlayer r1's HTTP source (see ExoPlayer): opens the URL with the user agent; a
 * status other than 2xx is an IOException.
 */
public class DefaultHttpDataSource {

    private final String userAgent;

    public DefaultHttpDataSource(String userAgent, Object contentTypePredicate) {
        this.userAgent = userAgent;
    }

    public InputStream open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("Response code: " + code);
        }
        return connection.getInputStream();
    }
}
