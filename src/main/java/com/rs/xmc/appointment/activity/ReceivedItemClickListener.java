/*
 * Opens the chat for a tapped received appointment. When offline it only shows a toast; otherwise
 * it reads the item at the clicked position and calls openAppointmentChat with RECEIVE direction
 * and the item's launching user.
 */
package com.rs.xmc.appointment.activity;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.appointment.adapter.OnReceiveItemClickListener;
import com.rs.xmc.model.AppointmentItemReceiveBean;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.ToastUtils;

class ReceivedItemClickListener
  implements OnReceiveItemClickListener
{
  final MyAppointmentActivity activity;

  ReceivedItemClickListener(MyAppointmentActivity paramMyAppointmentActivity)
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
      // A positive group_id selects group chat, while zero or below keeps one-to-one chat; e.g.
      // group_id 15 gives GroupChat.
      if (((AppointmentItemReceiveBean)this.activity.receivedAppointments.get(position)).group_id > 0L)
        chatType = EMMessage.ChatType.GroupChat;
      // position must be a valid index into receivedAppointments, the list the first adapter
      // shows; launch_user_id is passed boxed as a Long.
      this.activity.openAppointmentChat(((AppointmentItemReceiveBean)this.activity.receivedAppointments.get(position)).appointment_id, EMMessage.Direct.RECEIVE, chatType, Long.valueOf(((AppointmentItemReceiveBean)this.activity.receivedAppointments.get(position)).launch_user_id));
    }
  }
}
