/*
 * Handles the reply to removing a row from the successful-deal list. The constructor stores null
 * instead of throwing when the position is out of range. On an ok status in any letter case, the
 * toast and the redraw happen even when nothing is removed.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SuccessfulDealRemoveCallback implements ResponseCallback<CommonManyResult> {
    private final SuccessfulDealFragment fragment;
    private final Object item;

    SuccessfulDealRemoveCallback(SuccessfulDealFragment fragment, int position) {
        this.fragment = fragment;
        // Example: with three items, position 3 or -1 gives null. A later ok reply then shows
        // delete_success and redraws without removing anything.
        this.item = position >= 0 && position < fragment.items.size() ? fragment.items.get(position) : null;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));

    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_success));
            // The row was captured when the request was sent. If items changed since, it is removed
            // only if it is still present.
            if (item != null) {
                fragment.items.remove(item);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_failed));
        }
    }

}
