/*
 * Opens the seller's profile when a product row's avatar is tapped. It uses the adapter's context
 * and the sellerId of the bean captured at bind time; a row that is bound again gets a new
 * listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class ProductSellerClick implements View.OnClickListener {
    final ExploreProductAdapter adapter;
    final GetSPByDIOrSearchResult.GetSPByDIOrSearchBean bean;

    ProductSellerClick(ExploreProductAdapter adapter, GetSPByDIOrSearchResult.GetSPByDIOrSearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance()
                .openActivityWithUserId(adapter.context,
                        ProFileActivity.class, bean.sellerId);
    }
}
