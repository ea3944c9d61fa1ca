/*
 * Shows one deal of the wallet. onCreate binds the toolbar and seven text views, then asks
 * ExploreRequest.requestDetail for the deal named by the EXTRA_DEAL_RESOURCE_ID extra, on behalf
 * of the session user. The reply goes to an OrderDetailCallback built with this activity, whose
 * view fields are package-visible.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.ParamsDetail;

/**
 * The detail of one deal of the wallet: state, price, product, seller, time and pay channel.
 */
public class DetailActivity extends BaseActivity {
    public static final String EXTRA_DEAL_RESOURCE_ID = "deal_resource_id";
    Context context;
    TextView titleText;
    TextView dateText;
    TextView dealNameText;
    TextView priceText;
    TextView quantityText;
    TextView statusText;
    TextView remarkText;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Field names and view ids differ here, e.g. titleText holds deal_state and remarkText
        // holds deal_pay_channel, so go by the id when reading or filling a field.
        titleText = (TextView) findViewById(R.id.deal_state);
        dateText = (TextView) findViewById(R.id.deal_state_note);
        dealNameText = (TextView) findViewById(R.id.deal_price);
        priceText = (TextView) findViewById(R.id.deal_product);
        quantityText = (TextView) findViewById(R.id.deal_seller);
        statusText = (TextView) findViewById(R.id.deal_time);
        remarkText = (TextView) findViewById(R.id.deal_pay_channel);
        ParamsDetail params = new ParamsDetail();
        params.userId = Session.getUserId();
        // A missing extra gives id 0, which is still sent.
        params.dealResourceId = getIntent().getIntExtra(EXTRA_DEAL_RESOURCE_ID, 0);
        // One record is asked for: the single deal.
        params.limit = 1;
        new ExploreRequest(getPageName()).requestDetail(params, new OrderDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and super still runs and supplies the
            // return value.
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
