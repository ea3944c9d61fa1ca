/*
 * Long-press handler for a buyer row in request status 1. It opens a two-button delete
 * confirmation through DialogHelper. The delete button goes to ResourceCancelConfirmListener,
 * which reports the removal with mode 0, and the cancel button goes to
 * ResourceCancelDismissListener, which does nothing. The item and position are captured when the
 * row is bound, for use by those handlers.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.util.DialogHelper;

class ResourceLongClickListener implements View.OnLongClickListener {
    final ResourceOrderAdapter adapter;
    final ResultUploadResource.UploadResourceItem item;
    final int position;

    ResourceLongClickListener(ResourceOrderAdapter resourceOrderAdapter, ResultUploadResource.UploadResourceItem uploadResourceItem, int position) {
        this.adapter = resourceOrderAdapter;
        this.item = uploadResourceItem;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(R.string.rs_confirm_delete_exclamation), R.string.rs_delete, R.string.rs_cancel, new ResourceCancelConfirmListener(this), new ResourceCancelDismissListener(this));
        // Returning true consumes the long-press, so the row's click does not also fire on release.
        return true;
    }
}
