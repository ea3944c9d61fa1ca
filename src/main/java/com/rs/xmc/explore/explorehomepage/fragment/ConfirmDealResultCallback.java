/*
 * Handles the reply to confirming a deal result on the had-applied list. An ok status moves the
 * item to requestStatus 2, redraws the list, shows a success toast and dismisses the dialog. Any
 * other status shows a confirm-failed toast and keeps the dialog open.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.support.v7.app.AlertDialog;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ConfirmDealResultCallback implements ResponseCallback<CommonManyResult> {

    private final HadAppliedFragment fragment;
    private final ResultUploadResource.UploadResourceItem item;
    private final AlertDialog dialog;

    ConfirmDealResultCallback(HadAppliedFragment fragment, ResultUploadResource.UploadResourceItem item, AlertDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equals("ok")) {
            // The item object is changed in place, so notifyDataSetChanged is needed for the list
            // to draw the new status.
            item.requestStatus = 2;
            fragment.adapter.notifyDataSetChanged();
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.confirm_success));
            dialog.dismiss();
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.confirm_failed));
        }
    }

}
