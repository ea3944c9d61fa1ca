package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

/**
 * A long press asks whether to delete the item. The delete is only reported once the user
 * confirms.
 */
class ResourceLongClick implements View.OnLongClickListener {
    final UploadResourceAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceLongClick(UploadResourceAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(R.string.resource_delete), R.string.cancel, R.string.confirm, new ResourceLongClickConfirm(this), new ResourceLongClickCancel(this));
        // Returning true consumes the long press, so the view's click listener does not also fire
        // when the finger lifts.
        return true;
    }
}
