/*
 * Handles the reply to removing one row of the cancelled list. The row object is read from
 * fragment.items when the callback is built, so the position must be a valid index at that moment.
 * An ok status in any letter case removes that object and redraws the list; otherwise a
 * delete-failed toast shows.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class CancelledRemoveCallback implements ResponseCallback<CommonManyResult> {
    private final TransactionCancelledFragment fragment;
    /**
     * Declared as Object so that items.remove resolves to remove(Object). That call drops the
     * first equal element rather than an index.
     */
    private final Object item;

    CancelledRemoveCallback(TransactionCancelledFragment fragment, int position) {
        this.fragment = fragment;
        this.item = fragment.items.get(position);
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_success));
            // The row is looked up by the item captured when the request was made, so a reload in
            // between cannot shift it.
            fragment.items.remove(item);
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_failed));
        }

    }
}
