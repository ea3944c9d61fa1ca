/*
 * Handles the reply to sending a reply from ReplyActivity. The loading dialog is always dismissed.
 * On an exact "ok" status it toasts success, sets result code 999 and goes back; a network error
 * toasts a connection message.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.MyNewsReplyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ReplyCallback implements ResponseCallback<MyNewsReplyResult>{
    final ReplyActivity replyActivity;
    ReplyCallback(ReplyActivity replyActivity){
        this.replyActivity = replyActivity;
    }

    @Override
    public void onSuccess(MyNewsReplyResult result) {
        replyActivity. dismissLoadingDialog();
        if (result.getStatus() != null) {
            if (result.getStatus().equals("ok")) {
                ToastUtils.showToast( replyActivity, R.string.replysuccess);
                // Set before onBackClicked so the code is in place when the screen leaves.
                replyActivity.setResult(999);
                replyActivity.onBackClicked();
            }
        }
    }

    @Override
    public void onError(int errCode) {
        replyActivity. dismissLoadingDialog();
        ToastUtils.showToast(replyActivity, R.string.net_conn_error);
    }
}
