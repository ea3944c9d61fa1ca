package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Delete resource request callback.
 */
class DeleteResultCallback implements ResponseCallback<CommonManyResult> {

    final WaiteApplyFragment fragment;
    /**
     * The row at the index in dataList taken when the delete was requested, removed by identity,
     * so later shifts do not matter.
     */
    final Object item;

    DeleteResultCallback(WaiteApplyFragment fragment, int position) {
        this.fragment = fragment;
        this.item = fragment.dataList.get(position);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.internet_fail));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equals("ok")) {
            // The row is removed only after an "ok" status, so a refused delete leaves the list
            // matching the server.
            fragment.dataList.remove(item);
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.str_delete_success));
            fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.str_delete_failed));
        }
    }
}
