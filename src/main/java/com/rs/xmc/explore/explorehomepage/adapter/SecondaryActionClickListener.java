/*
 * Handles a tap on the whole row of an upload resource whose status is 0. It makes the same
 * onTertiaryAction call as PrimaryActionClickListener, passing the item's myWallet_flag and
 * productId, the holder and the position.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource;

class SecondaryActionClickListener implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final ResultUploadResource.UploadResourceItem item;
    final ProductItemHolder holder;
    final int position;

    SecondaryActionClickListener(UploadResourceAdapter uploadResourceAdapter, ResultUploadResource.UploadResourceItem uploadResourceItem,
                                 ProductItemHolder itemHolder, int position) {
        this.adapter = uploadResourceAdapter;
        this.item = uploadResourceItem;
        this.holder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The field is read at tap time; when no actionListener is set the tap does nothing.
        if (adapter.actionListener != null) {
            adapter.actionListener.onTertiaryAction(item.myWallet_flag, item.productId,
                    holder, position);
        }
    }
}
