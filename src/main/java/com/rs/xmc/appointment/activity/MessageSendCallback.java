package com.rs.xmc.appointment.activity;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * Result of the chat message that tells the dispatcher about a response; once it is sent the
 * detail screen closes.
 */
class MessageSendCallback implements EMCallBack {
    final BookingResponseSender sender;

    MessageSendCallback(BookingResponseSender sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess() {
        sender.activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        Log.e(AppointmentDisposeActivity.TAG, "response message not sent: " + code + " " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
