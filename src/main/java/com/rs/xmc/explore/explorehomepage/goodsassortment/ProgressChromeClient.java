/*
 * Mirrors the WebView's load progress, reported from 0 to 100, on AdsBannerActivity's progress bar
 * and hides the bar when a load reports 100.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Progress client for webview.
 */
class ProgressChromeClient extends WebChromeClient {

    final AdsBannerActivity activity;

    ProgressChromeClient(AdsBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Hide progress bar when loading finishes.
        if (newProgress == 100) {
            // Nothing here shows the bar again, so later page loads show no progress.
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

}
