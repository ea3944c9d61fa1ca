/*
 * Reports a booking decision back over chat once a server call succeeds. onSuccess builds a text
 * message from the current user's name, the status text for the stored response code and the
 * appointment title. It tags the message with that code and the appointment id as attributes, adds
 * it to the dispatcher's conversation and sends it. An error only logs the code, and no message
 * goes out.
 */
package com.rs.xmc.appointment.activity;

import android.util.Log;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.rs.xmc.Session;
import com.rs.xmc.callback.StringCallback;

class BookingResponseSender
  implements StringCallback
{
  final AppointmentDisposeActivity activity;
  /**
   * Passed to getStatusText for the message text and also attached as the XMCBOOKINGRESPONSE
   * attribute.
   */
  final int responseCode;

  BookingResponseSender(AppointmentDisposeActivity paramAppointmentDisposeActivity, int paramInt)
  {
    this.activity = paramAppointmentDisposeActivity;
    this.responseCode = paramInt;
  }

  @Override
  public void onError(int paramInt)
  {
    Log.e(AppointmentDisposeActivity.TAG, "errorCode: " + paramInt);
  }

  @Override
  public void onSuccess(String paramString)
  {
    EMMessage localEMMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
    String str = Session.getInstance().getUser().getDisplayNameOrName("") + " " + this.activity.getStatusText(this.responseCode) + " \u201c" + this.activity.appointment.title + "\u201d" + this.activity.getResources().getString(2131165331);
    TextMessageBody txtBody = new TextMessageBody(str);
    localEMMessage.addBody(txtBody);
    // -1 leaves the message's default chat type; other values are compared with the ChatType
    // ordinals, so a value matching neither also keeps the default.
    if (this.activity.chatType != -1)
    {
      if (this.activity.chatType == EMMessage.ChatType.Chat.ordinal())
        localEMMessage.setChatType(EMMessage.ChatType.Chat);
      else if (this.activity.chatType == EMMessage.ChatType.GroupChat.ordinal())
        localEMMessage.setChatType(EMMessage.ChatType.GroupChat);
    }
    Log.e(AppointmentDisposeActivity.TAG, "dispatcher_id---->" + this.activity.dispatcherId);
    EMConversation conversation = EMChatManager.getInstance().getConversation(String.valueOf(this.activity.dispatcherId));
    localEMMessage.setAttribute("XMCBOOKINGRESPONSE", this.responseCode);
    localEMMessage.setAttribute("XMCBOOKINGID", this.activity.appointmentId);
    localEMMessage.setReceipt(String.valueOf(this.activity.dispatcherId));
    // Adding the message before sendMessage puts it into the local conversation keyed by the
    // dispatcher id.
    conversation.addMessage(localEMMessage);
    EMChatManager.getInstance().sendMessage(localEMMessage, new MessageSendCallback(this));
  }
}
