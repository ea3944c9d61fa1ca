/*
 * Shows the orders on the user's own resources as tabs in a ViewPager, one tab per title in the
 * trade_tabs string array. TradePagerAdapter receives the fragment manager, the titles and trade
 * type 1, and OrderPageChangeListener follows page changes. The adapter is set before the
 * TabLayout is linked, so the tabs are built from its titles.
 */
package com.rs.xmc.explore.explorehomepage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * My orders: the deals on my resources (trade type 1), one tab for each stage of a deal.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as PurchasedResourcesActivity; only the title, the trade type and the page
        // listener differ.
        setContentView(R.layout.activity_trade_records);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_my_orders));
        }
        ViewPager pager = (ViewPager) findViewById(R.id.trade_pager);
        // Trade type 1 is the one pager argument that separates this screen from the purchases
        // screen, which passes 0.
        pager.setAdapter(new TradePagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.trade_tabs), 1));
        pager.addOnPageChangeListener(new OrderPageChangeListener(this));
        ((TabLayout) findViewById(R.id.trade_tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
