/*
 * Runs once the appointment has been saved. onError logs the code and shows a failure toast, while
 * onSuccess turns the saved appointment into a chat text message. The message body is the typed
 * content. The activity's chatType 1 sends a direct chat to toUserId and 2 sends a group chat to
 * groupId, and the new appointment id is attached as the XMCBOOKINGID attribute. The message is
 * added to the local conversation before it is sent, and MessageSentCallback finishes the screen
 * once the send succeeds.
 */
package com.rs.xmc.appointment.activity;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.rs.xmc.R;
import com.rs.xmc.callback.AddEventCallback;
import com.rs.xmc.util.ToastUtils;

class SendMessageCallback implements AddEventCallback {
    final SendAppointmentActivity activity;

    SendMessageCallback(SendAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code) {
        Log.d(SendAppointmentActivity.TAG, "error: " + code);
        ToastUtils.showToast(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.send_appointment_failed));
        // On both paths the dialog is created if missing before it is dismissed.
        if (this.activity.progressDialog == null) {
            this.activity.initProgressDialog();
        }
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(int appointmentId) {
        Log.d(SendAppointmentActivity.TAG, "success: " + appointmentId);
        if (this.activity.progressDialog == null) {
            this.activity.initProgressDialog();
        }
        this.activity.progressDialog.dismiss();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody body = new TextMessageBody(this.activity.contentEdit.getText().toString());
        message.addBody(body);
        // With a chatType other than 1 or 2, the receiver stays empty and no chat type is set on
        // the message.
        String receiver = "";
        if (this.activity.chatType == 1) {
            receiver = String.valueOf(this.activity.toUserId);
            message.setChatType(EMMessage.ChatType.Chat);
        } else if (this.activity.chatType == 2) {
            receiver = this.activity.groupId;
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMConversation conversation = EMChatManager.getInstance().getConversation(receiver);
        message.setAttribute("XMCBOOKINGID", appointmentId);
        message.setReceipt(receiver);
        // Adding the message first puts it in the local conversation history before the send
        // result arrives.
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new MessageSentCallback(this, body, appointmentId));
    }
}
