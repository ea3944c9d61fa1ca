/*
 * Shows the resource_delete confirmation dialog on a long press of a commented row in the list
 * adapter's layout 1. ResourceDeleteLongConfirm then reports the deal id and position to the
 * adapter's delete listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

class ResourceDeleteLongClick implements View.OnLongClickListener {
    final ResourceListAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceDeleteLongClick(ResourceListAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(R.string.resource_delete), R.string.cancel, R.string.confirm, new ResourceDeleteLongConfirm(this), new ResourceDeleteLongCancel(this));
        // Returning false leaves the long press unconsumed, so the view's click handling can still
        // run when the finger lifts.
        return false;
    }
}
