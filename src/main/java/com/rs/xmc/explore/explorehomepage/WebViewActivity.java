package com.rs.xmc.explore.explorehomepage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * Shows a web page, such as an ad of the explore feed, under its title. Links open in the same
 * page.
 */
public class WebViewActivity extends BaseActivity {
    /** Extra key of the title. */
    public static final String a = "title";
    /** Extra key of the page address. */
    public static final String b = "url";

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getIntent().getStringExtra(a));

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra(b));
    }
}
