/*
 * Keeps link navigation inside the ad WebView by loading every URL the page tries to open in the
 * same view, and returning true tells the WebView that the load was handled.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for ads.
 */
class AdsWebViewClient extends WebViewClient {

    final AdsBannerActivity activity;

    AdsWebViewClient(AdsBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
