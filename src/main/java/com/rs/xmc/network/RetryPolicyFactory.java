package com.rs.xmc.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/**
 * Retry policies for requests. Requests are not retried, since a repeated POST would repeat its
 * action on the server.
 */
public class RetryPolicyFactory {

    private static final RetryPolicyFactory instance = new RetryPolicyFactory();

    /** Timeout of plain JSON requests, in ms. */
    private static final int TIMEOUT = 15000;
    /** Timeout of uploads and other long requests, in ms. */
    private static final int LONG_TIMEOUT = 60000;

    private RetryPolicyFactory() {
    }

    public static RetryPolicyFactory getInstance() {
        return instance;
    }

    public RetryPolicy getRetryPolicy() {
        return new DefaultRetryPolicy(TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    public RetryPolicy getPolicy() {
        return getRetryPolicy();
    }

    public RetryPolicy getDefaultRetryPolicy() {
        return new DefaultRetryPolicy(LONG_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
