/*
 * Handles the server reply to an agree request on the had-applied list. An ok status sets the
 * item's requestStatus to 1, redraws the fragment's list, closes the dialog and sends a command
 * message that carries the position. Any other status shows a too-late toast and leaves the dialog
 * open.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.support.v7.app.AlertDialog;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * 同意申请的接口回调
 */

class AgreeApplyCallback implements ResponseCallback<CommonManyResult> {

    private final HadAppliedFragment fragment;
    private final ResultUploadResource.UploadResourceItem item;
    private final AlertDialog dialog;
    /**
     * The item is never looked up by this position. It is used only as the payload of the command
     * message.
     */
    private final int position;

    AgreeApplyCallback(HadAppliedFragment fragment, ResultUploadResource.UploadResourceItem item, AlertDialog dialog, int position) {
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        // The match is case-sensitive, so only exactly "ok" counts as success.
        if (result.status != null && result.status.equals("ok")) {
            item.requestStatus = 1;
            fragment.adapter.notifyDataSetChanged();
            dialog.dismiss();
            //发送通知
            com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(position, "com.rs.xmc.intent.action.AGREE_APPLY");
        } else {
            ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.tooLateError));
        }
    }
}
