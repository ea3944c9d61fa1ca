/*
 * Reports the result of sending the appointment chat message. On success it returns the message
 * text and appointment id to the caller as the activity result and closes the screen through
 * onBackClicked. On failure it only dismisses the progress dialog.
 */
package com.rs.xmc.appointment.activity;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.TextMessageBody;

class MessageSentCallback implements EMCallBack {
    final SendMessageCallback outer;
    final TextMessageBody body;
    final int appointmentId;

    MessageSentCallback(SendMessageCallback outer, TextMessageBody body, int appointmentId) {
        this.outer = outer;
        this.body = body;
        this.appointmentId = appointmentId;
    }

    @Override
    public void onError(int code, String message) {
        // The dialog is created first if it is missing, so that dismiss has a dialog to act on.
        if (this.outer.activity.progressDialog == null) {
            this.outer.activity.initProgressDialog();
        }
        this.outer.activity.progressDialog.dismiss();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("textBody", this.body.getMessage());
        intent.putExtra("appointment_id", this.appointmentId);
        // -1 is Activity.RESULT_OK.
        this.outer.activity.setResult(-1, intent);
        this.outer.activity.onBackClicked();
    }
}
