package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Deletes the row at position from items on an ok reply, compared ignoring case. Otherwise only a
 * toast is shown.
 */
class SuccessfulDealDeleteCallback implements ResponseCallback<CommonManyResult> {
    private final SuccessfulDealFragment fragment;
    private final int position;

    SuccessfulDealDeleteCallback(SuccessfulDealFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));

    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_success));
            // position must still index the same entry in items. A reload in between can shift it
            // or make it out of range.
            fragment.items.remove(position);
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_failed));
        }
    }

}
