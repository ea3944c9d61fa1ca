/*
 * Shows an advertisement's web page in a WebView under a toolbar. onCreate reads the page address
 * and title from the launching intent. initViews then binds the toolbar and views, and
 * setupWebView configures and loads the page. Two helper clients keep link navigation in the same
 * view and drive the progress bar, and page analytics start and stop with onResume and onPause.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Ads banner activity.
 */
public class AdsBannerActivity extends BaseActivity {

    private final static String TAG = AdsBannerActivity.class.getSimpleName();

    /**
     * Same object as this activity, assigned in onCreate before initViews because initToolbar
     * reads strings through it.
     */
    private Context context;
    private String adsName;
    private String url;

    /**
     * Package-visible so ProgressChromeClient can update and hide it.
     */
    ProgressBar progressBar;
    private WebView webView;

    /**
     * Initialization for toolbar.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            // Falls back to the generic ads page title when no name came with the intent.
            if (TextUtils.isEmpty(adsName)) {
                ab.setTitle(context.getString(R.string.ads_page));
            } else {
                ab.setTitle(adsName);
            }
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void initViews() {
        initToolbar();
        progressBar = (ProgressBar) findViewById(R.id.pb);
        webView = (WebView) findViewById(R.id.webview);
    }

    /**
     * Setup  webView.
     */
    public void setupWebView() {
        // Matches the 0 to 100 range that WebChromeClient reports to onProgressChanged.
        progressBar.setMax(100);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // Scripts are enabled, while file and content URL access are both turned off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.loadUrl(url);
        webView.setWebViewClient(new AdsWebViewClient(this));

    }



    public void onInitDone() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_banner);

        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are optional; a missing one leaves its field null.
            if (intent.hasExtra("adsStrUrl")) {
                url = intent.getStringExtra("adsStrUrl");
            }

            if (intent.hasExtra("adsName")) {
                adsName = intent.getStringExtra("adsName");
            }
        }

        Log.e(TAG, "mStrUrl------>" + url);
        Log.e(TAG, "mAdsName------>" + adsName);

        initViews();
        setupWebView();
        onInitDone();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        // The up arrow enabled in initToolbar arrives as android.R.id.home and closes the
        // activity.
        if (menuItemId == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("AdsBannerActivity");
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AdsBannerActivity");
        MobclickAgent.onResume(context);
    }


}
