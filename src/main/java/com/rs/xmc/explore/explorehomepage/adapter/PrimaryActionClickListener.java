/*
 * Handles a tap on the action text of an upload resource row whose status is 0. It forwards the
 * item's myWallet_flag and productId, together with the row holder and position, to the adapter's
 * actionListener through onTertiaryAction.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource;

class PrimaryActionClickListener implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final ResultUploadResource.UploadResourceItem item;
    final ProductItemHolder holder;
    final int position;

    PrimaryActionClickListener(UploadResourceAdapter uploadResourceAdapter, ResultUploadResource.UploadResourceItem uploadResourceItem,
                               ProductItemHolder itemHolder, int position) {
        this.adapter = uploadResourceAdapter;
        this.item = uploadResourceItem;
        this.holder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener field is read on each tap, so it may be set after the row is bound; when
        // none is set the tap is ignored.
        if (adapter.actionListener != null) {
            adapter.actionListener.onTertiaryAction(item.myWallet_flag, item.productId,
                    holder, position);
        }
    }
}
