/*
 * Opens the seller's profile screen when tapped, passing the seller id from the product detail
 * bean.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.view.View;

import com.rs.xmc.gsonbean.GetSPDetailByProductIdResult.GetSPDetailByProductIdBean;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class SellerProfileClickListener implements View.OnClickListener {

    final ExploreGoodsDetailsActivity activity;
    final GetSPDetailByProductIdBean bean;

    SellerProfileClickListener(ExploreGoodsDetailsActivity activity, GetSPDetailByProductIdBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Uses the sellerId of the bean captured at construction, not whatever data the activity
        // holds later.
        ActivityNavigator.getInstance().openActivityWithUserId(activity.context, ProFileActivity.class, bean.sellerId);
    }

}
