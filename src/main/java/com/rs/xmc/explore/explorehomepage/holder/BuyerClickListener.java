/*
 * Click listener that BaseItemHolder binds to the type 1 sellerAvatar. It opens ProFileActivity
 * for the item's myWallet_buyUid, using the holder's context.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class BuyerClickListener implements View.OnClickListener {

    final BaseItemHolder adapter;
    /**
     * Captured at bind time, so the click uses the item that was shown when bound.
     */
    final ResultUploadResource.UploadResourceItem item;

    BuyerClickListener(BaseItemHolder holder, ResultUploadResource.UploadResourceItem item) {
        adapter = holder;
        this.item=item;
    }

    public void onClick(View paramView) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class, item.myWallet_buyUid);
    }

}
