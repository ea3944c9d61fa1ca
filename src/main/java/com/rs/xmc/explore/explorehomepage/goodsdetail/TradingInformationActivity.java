/*
 * Static screen that shows the trading information layout under a toolbar title; the toolbar's
 * home button and onBackClicked both just finish.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * What a buyer should know before contacting a seller and trading with them.
 */
public class TradingInformationActivity extends BaseActivity {

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the screen, yet the item still goes on to the base class.
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_information);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // No view is bound in code; only the layout and the title are set.
        actionBar.setTitle(getString(R.string.title_trading_information));
    }
}
