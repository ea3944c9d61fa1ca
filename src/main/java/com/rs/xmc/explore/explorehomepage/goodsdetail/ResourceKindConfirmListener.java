/*
 * Confirms taking the resource off the shelf: it sets the activity's update kind to 2 and starts
 * the kind update request with that value.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.content.DialogInterface;

class ResourceKindConfirmListener implements DialogInterface.OnClickListener {

    final ExploreGoodsDetailsActivity activity;

    ResourceKindConfirmListener(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateKind = 2;
        activity.updateProductKind(activity.updateKind);
    }

}
