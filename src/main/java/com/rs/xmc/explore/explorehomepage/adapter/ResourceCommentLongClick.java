/*
 * Shows a two-button dialog with the resource_delete text on a long press of a commented deal row.
 * Its confirm button sends the deal id and position through ResourceCommentConfirm, and its cancel
 * button does nothing. Both dialog handlers read the adapter, item and position back through their
 * parent reference.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

class ResourceCommentLongClick implements View.OnLongClickListener {
    final ResourceListAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceCommentLongClick(ResourceListAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(R.string.resource_delete), R.string.cancel, R.string.confirm, new ResourceCommentConfirm(this), new ResourceCommentCancel(this));
        // Returning true consumes the press, so the row's click does not also fire on release.
        return true;
    }
}
