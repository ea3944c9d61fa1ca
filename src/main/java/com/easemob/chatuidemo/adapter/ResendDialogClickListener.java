/*
 * Runs when the repush button in the status dialog is pressed. It either warns that there is no
 * network or asks the adapter to query the appointment for the message at the stored position.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

class ResendDialogClickListener implements View.OnClickListener {
    final ResendClickListener listener;
    final Dialog dialog;
    final Button button;

    ResendDialogClickListener(ResendClickListener resendClickListener, Dialog dialog, Button button) {
        this.listener = resendClickListener;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // With no network only a toast is shown, and the dialog stays open so the user can retry.
        if (!NetworkUtil.isNetworkAvailable(this.listener.adapter.context)) {
            ToastUtils.showToast(this.listener.adapter.context, this.listener.adapter.context.getString(R.string.network_error));
        } else {
            EMMessage message = this.listener.adapter.getMessageAt(this.listener.position);
            // The message is looked up again by position, while the sender id comes from the
            // message captured when the row was bound. The dialog and button go along so the
            // query's outcome can act on them.
            this.listener.adapter.queryAppointment(message, this.dialog, this.listener.message.getFrom(), message.direct, this.button);
        }
    }
}
