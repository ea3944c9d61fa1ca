/*
 * Opens the chat for a tapped sent appointment, like the received-list listener but with SEND
 * direction and a launch user id of 0. When offline it shows a toast and opens nothing.
 */
package com.rs.xmc.appointment.activity;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.appointment.adapter.OnSendItemClickListener;
import com.rs.xmc.model.AppointmentItemSendBean;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

class SentItemClickListener
  implements OnSendItemClickListener
{
  final MyAppointmentActivity activity;

  SentItemClickListener(MyAppointmentActivity paramMyAppointmentActivity)
  {
    this.activity = paramMyAppointmentActivity;
  }

  @Override
  public void onItemClick(int position, View ItemView)
  {
    if (!NetworkUtil.isNetworkAvailable(this.activity.appContext))
    {
      ToastUtils.showToast(this.activity.appContext, this.activity.getString(2131165821));
    }
    else
    {
      EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
      // group_id above 0 selects GroupChat, otherwise Chat; position must index sentAppointments,
      // the list the second adapter shows.
      if (((AppointmentItemSendBean)this.activity.sentAppointments.get(position)).group_id > 0L)
        chatType = EMMessage.ChatType.GroupChat;
      this.activity.openAppointmentChat(((AppointmentItemSendBean)this.activity.sentAppointments.get(position)).appointment_id, EMMessage.Direct.SEND, chatType, Long.valueOf(0L));
    }
  }
}
