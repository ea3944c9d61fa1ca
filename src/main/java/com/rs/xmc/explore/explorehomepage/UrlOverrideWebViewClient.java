/*
 * WebViewClient for WebViewActivity that loads every clicked link itself.
 */
package com.rs.xmc.explore.explorehomepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    UrlOverrideWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写此方法表明点击网页里面的链接还是在当前的wenView里跳转，不跳到浏览器那边

        view.loadUrl(url);

        // Returning true tells the WebView the URL was handled, so its default handling is
        // skipped.
        return true;
    }
}
