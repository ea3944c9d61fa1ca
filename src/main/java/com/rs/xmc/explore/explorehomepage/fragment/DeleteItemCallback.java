package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Deletes the row at position from dealItems once the server answers ok. The status comparison
 * ignores case.
 */
class DeleteItemCallback implements ResponseCallback<CommonManyResult> {

    private final HadAppliedFragment fragment;
    private final int position;

    DeleteItemCallback(HadAppliedFragment fragment, int position) {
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
            // position was captured when the request was sent, so it must still index the same row
            // in dealItems.
            fragment.dealItems.remove(position);
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.delete_failed));
        }
    }
}
