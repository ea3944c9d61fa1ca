/*
 * Turns the appointment lookup for a chat message into the screen that handles it, or resets the
 * UI when the lookup fails. On success it picks the appointment entry that belongs to the current
 * user, whose id comes from Session. For a received message that is the entry the user receives;
 * for a sent message, the entry the user launched. It packs the whole list, that entry and the
 * chat details into extras and starts AppointmentDisposeActivity from the adapter's ChatActivity.
 * The progress dialog is dismissed on both paths.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.rs.xmc.App;
import com.rs.xmc.Session;
import com.rs.xmc.appointment.activity.AppointmentDisposeActivity;
import com.rs.xmc.gsonbean.AppointmentByIdResult;
import com.rs.xmc.model.AppointmentItemByIdBean;
import com.rs.xmc.network.ResponseCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the button, message direction, message and dialog from the moment the query was made, so
 * the response updates the same row and dialog that started it.
 */
class AppointmentResultCallback implements ResponseCallback<AppointmentByIdResult> {
    final MessageAdapter2 adapter;
    final Button button;
    final EMMessage.Direct direct;
    final EMMessage message;
    final Dialog dialog;

    AppointmentResultCallback(MessageAdapter2 messageAdapter, Button button, EMMessage.Direct direct, EMMessage eMMessage, Dialog dialog) {
        this.adapter = messageAdapter;
        this.button = button;
        this.direct = direct;
        this.message = eMMessage;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AppointmentByIdResult appointmentByIdResult) {
        Iterator it;
        Log.e(MessageAdapter2.TAG, "AppointmentByIdResult.data--------->" + appointmentByIdResult.data);
        // Keeps the button looking pressed after a reply arrives; onError clears it.
        this.button.setPressed(true);
        int userId = Session.getUserId();
        if (this.direct == EMMessage.Direct.RECEIVE) {
            it = appointmentByIdResult.data.iterator();
            // open the dispose screen for the entry received by the current user
            while (it.hasNext()) {
                AppointmentItemByIdBean appointmentItemByIdBean = (AppointmentItemByIdBean) it.next();
                // Only the first entry whose receiver is the current user is used, because the
                // loop breaks after starting the screen. If no entry matches, nothing opens, but
                // the dialog is still dismissed below.
                if (appointmentItemByIdBean.receive_user_id == userId) {
                    Intent intent = new Intent(App.getContext(), AppointmentDisposeActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast requires data to be an ArrayList of Parcelable beans. Any other
                    // List type fails here with a ClassCastException.
                    bundle.putParcelableArrayList("AppointmentItemByIdBeanList", (ArrayList) appointmentByIdResult.data);
                    bundle.putParcelable("AppointmentItemByIdBean", appointmentItemByIdBean);
                    // Reads the booking id from the message attributes, falling back to -1 when
                    // the attribute is absent.
                    bundle.putInt("appointment_id", this.message.getIntAttribute("XMCBOOKINGID", -1));
                    if (this.message.getChatType() == EMMessage.ChatType.Chat) {
                        // In a one-to-one chat the dispatcher is the sender, whose user name must
                        // parse as a long or a NumberFormatException is thrown. In a group chat
                        // the entry's group_id is used instead, and any other chat type adds no
                        // dispatcher_id.
                        bundle.putLong("dispatcher_id", Long.parseLong(this.message.getFrom()));
                    } else if (this.message.getChatType() == EMMessage.ChatType.GroupChat) {
                        bundle.putLong("dispatcher_id", appointmentItemByIdBean.group_id);
                    }
                    Log.e(MessageAdapter2.TAG, "RECEIVEChatdispatcher_id------>" + this.message.getFrom());
                    Log.e(MessageAdapter2.TAG, "RECEIVEGroupChatdispatcher_id------>" + appointmentItemByIdBean.group_id);
                    // Enums travel as ordinals, so the receiving screen must decode them against
                    // the same EMMessage enum order.
                    bundle.putInt("chatType", this.message.getChatType().ordinal());
                    bundle.putInt("direct", this.direct.ordinal());
                    intent.putExtras(bundle);
                    ((ChatActivity) this.adapter.context).startActivityForResult(intent, 26);
                    break;
                }
            }
        } else if (this.direct == EMMessage.Direct.SEND) {
            it = appointmentByIdResult.data.iterator();
            // open the dispose screen for the entry launched by the current user
            while (it.hasNext()) {
                AppointmentItemByIdBean appointmentItemByIdBean2 = (AppointmentItemByIdBean) it.next();
                if (appointmentItemByIdBean2.launch_user_id == userId) {
                    Intent intent = new Intent(App.getContext(), AppointmentDisposeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AppointmentItemByIdBeanList", (ArrayList) appointmentByIdResult.data);
                    bundle.putParcelable("AppointmentItemByIdBean", appointmentItemByIdBean2);
                    bundle.putInt("appointment_id", this.message.getIntAttribute("XMCBOOKINGID", -1));
                    if (this.message.getChatType() == EMMessage.ChatType.Chat) {
                        // For sent messages the dispatcher is the recipient, not the sender, so
                        // getTo is parsed here.
                        bundle.putLong("dispatcher_id", Long.parseLong(this.message.getTo()));
                    } else if (this.message.getChatType() == EMMessage.ChatType.GroupChat) {
                        bundle.putLong("dispatcher_id", appointmentItemByIdBean2.group_id);
                    }
                    Log.e(MessageAdapter2.TAG, "SENDChatdispatcher_id------>" + this.message.getTo());
                    Log.e(MessageAdapter2.TAG, "SENDGroupChatdispatcher_id------>" + appointmentItemByIdBean2.group_id);
                    bundle.putInt("chatType", this.message.getChatType().ordinal());
                    // Put straight on the intent rather than the bundle. putExtras then merges in
                    // the bundle, so the receiver finds the same keys as in the RECEIVE branch.
                    intent.putExtra("direct", this.direct.ordinal());
                    intent.putExtras(bundle);
                    ((ChatActivity) this.adapter.context).startActivityForResult(intent, 26);
                    break;
                }
            }
        }
        this.dialog.dismiss();
    }

    @Override
    public void onError(int i) {
        // The error code is ignored. The button's pressed state is undone and the dialog closed,
        // so the user can try again.
        this.button.setPressed(false);
        this.dialog.dismiss();
    }
}
