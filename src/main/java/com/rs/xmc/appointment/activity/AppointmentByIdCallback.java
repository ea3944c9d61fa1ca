/*
 * Handles the response of a look-up of one appointment by id, started from a chat message, and
 * opens AppointmentDisposeActivity on the item that concerns the current user. The message
 * direction picks the match: a received message looks for the item whose receive_user_id equals
 * Session.getUserId(), and a sent one looks for the item whose launch_user_id does. The launching
 * intent carries the whole result list, the matched item, the appointment id, a dispatcher id, and
 * the chat type and direction as ordinals. If no item matches, nothing is opened.
 */
package com.rs.xmc.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.easemob.chat.EMMessage;
import com.rs.xmc.App;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.AppointmentByIdResult;
import com.rs.xmc.model.AppointmentItemByIdBean;
import com.rs.xmc.network.ResponseCallback;

import java.util.ArrayList;
import java.util.Iterator;

class AppointmentByIdCallback implements ResponseCallback<AppointmentByIdResult> {
    final MyAppointmentActivity activity;
    final EMMessage.Direct direct;
    final int appointmentId;
    final EMMessage.ChatType chatType;
    /**
     * Read only for a received one-to-one chat, where it is unboxed, so it must be non-null in
     * that case.
     */
    final Long dispatcherId;

    AppointmentByIdCallback(MyAppointmentActivity activity, EMMessage.Direct direct, int appointmentId, EMMessage.ChatType chatType, Long dispatcherId) {
        this.activity = activity;
        this.direct = direct;
        this.appointmentId = appointmentId;
        this.chatType = chatType;
        this.dispatcherId = dispatcherId;
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onSuccess(AppointmentByIdResult result) {
        Log.e(MyAppointmentActivity.TAG, "AppointmentByIdResult.data--------->" + result.data);
        int userId = Session.getUserId();
        if (this.direct == EMMessage.Direct.RECEIVE) {
            // Find the item addressed to the current user
            Iterator receivedIterator = result.data.iterator();
            AppointmentItemByIdBean bean;
            // Stops at the first matching item, so later items with the same user id are never
            // chosen; an empty list or no match returns without opening anything.
            do {
                if (!receivedIterator.hasNext()) {
                    return;
                }
                bean = (AppointmentItemByIdBean) receivedIterator.next();
            } while (bean.receive_user_id != userId);
            Intent intent = new Intent(App.getContext(), AppointmentDisposeActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires result.data to be an ArrayList of Parcelable beans, as
            // putParcelableArrayList expects.
            bundle.putParcelableArrayList("AppointmentItemByIdBeanList", (ArrayList) result.data);
            bundle.putParcelable("AppointmentItemByIdBean", bean);
            bundle.putInt("appointment_id", this.appointmentId);
            // For a received direct chat the dispatcher is the id passed in; for a group it is the
            // matched item's group_id; any other chat type puts no dispatcher_id.
            if (this.chatType == EMMessage.ChatType.Chat) {
                bundle.putLong("dispatcher_id", this.dispatcherId.longValue());
            } else if (this.chatType == EMMessage.ChatType.GroupChat) {
                bundle.putLong("dispatcher_id", bean.group_id);
            }
            // Enums travel as ordinals, so the receiving screen must map them back using the same
            // enum order.
            bundle.putInt("chatType", this.chatType.ordinal());
            bundle.putInt("direct", this.direct.ordinal());
            intent.putExtras(bundle);
            // NEW_TASK is required because the start goes through the application context rather
            // than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        } else if (this.direct == EMMessage.Direct.SEND) {
            // Find the item launched by the current user
            Iterator sentIterator = result.data.iterator();
            AppointmentItemByIdBean bean;
            do {
                if (!sentIterator.hasNext()) {
                    return;
                }
                bean = (AppointmentItemByIdBean) sentIterator.next();
            } while (bean.launch_user_id != userId);
            Intent intent = new Intent(App.getContext(), AppointmentDisposeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("AppointmentItemByIdBeanList", (ArrayList) result.data);
            bundle.putParcelable("AppointmentItemByIdBean", bean);
            bundle.putInt("appointment_id", this.appointmentId);
            if (this.chatType == EMMessage.ChatType.Chat) {
                // In a sent direct chat the other party is the item's receiver, so receive_user_id
                // becomes the dispatcher id.
                bundle.putLong("dispatcher_id", bean.receive_user_id);
            } else if (this.chatType == EMMessage.ChatType.GroupChat) {
                bundle.putLong("dispatcher_id", bean.group_id);
            }
            bundle.putInt("chatType", this.chatType.ordinal());
            // Here direct goes onto the intent itself while chatType goes into the bundle;
            // putExtras then merges the bundle in, so both end up as intent extras.
            intent.putExtra("direct", this.direct.ordinal());
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }
}
