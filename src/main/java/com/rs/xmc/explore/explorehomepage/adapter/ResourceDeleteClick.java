/*
 * Asks for confirmation on a tap before acting on an uploaded resource. A two-button dialog opens
 * with the adapter's context, and only its confirm button leads on, through ResourceDeleteConfirm,
 * to the upload adapter's action listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

class ResourceDeleteClick implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final UploadResourceItem item;
    final ProductItemHolder listener;
    final int position;

    ResourceDeleteClick(UploadResourceAdapter adapter, UploadResourceItem item, ProductItemHolder listener, int position) {
        this.adapter = adapter;
        this.item = item;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both handlers get this instance and read the adapter, item, holder and position from it.
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(2131165535), R.string.cancel, R.string.confirm, new ResourceDeleteConfirm(this), new ResourceDeleteCancel(this));
    }
}
