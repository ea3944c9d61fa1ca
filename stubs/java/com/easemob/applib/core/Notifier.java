package com.easemob.applib.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Stand-in for the chat demo helper layer's notifier: posts a notification for a new message when
 * the app is in the background and the settings allow it, and tells the helper's listeners.
 */
public class Notifier {

    private static final String CHANNEL = "chat";

    private final AppContext owner;

    Notifier(AppContext owner) {
        this.owner = owner;
    }

    /**
     * A new message: a notification (id = the numeric sender or group id) when no chat screen
     * shows, then the listeners.
     */
    public void notifyMessage(EMMessage message) {
        if (!owner.hasVisibleActivity() && owner.getModel().isMsgNotificationEnabled()
                && owner.getChatOptions().getNotificationEnable()) {
            postNotification(message);
        }
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
        for (EMEventListener listener : owner.messageListeners) {
            listener.onEvent(event);
        }
        for (EMEventListener listener : owner.eventListeners) {
            listener.onEvent(event);
        }
    }

    /**
     * A command message (a like, a comment, a friend request, an order step): a notification with
     * the text its sender built, whatever screen shows, as no chat screen shows commands.
     */
    public void notifyCommand(EMMessage message) {
        if (owner.getModel().isMsgNotificationEnabled() && owner.getChatOptions().getNotificationEnable()) {
            postNotification(message);
        }
    }

    /** Something changed; message is null when no message goes with the change. */
    public void notifyChange(EMMessage message) {
        EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventConversationListChanged, message);
        for (EMEventListener listener : owner.eventListeners) {
            listener.onEvent(event);
        }
    }

    private void postNotification(EMMessage message) {
        Context context = owner.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        String text = message.getBody() instanceof TextMessageBody
                ? ((TextMessageBody) message.getBody()).getMessage() : message.getType() == EMMessage.Type.CMD
                ? message.getStringAttribute("cmdMsgContent", "") : "[" + message.getType() + "]";
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        manager.notify(notificationId(message), builder.build());
    }

    private static int notificationId(EMMessage message) {
        String key = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        try {
            return Long.valueOf(key).intValue();
        } catch (NumberFormatException e) {
            return key == null ? 0 : key.hashCode();
        }
    }
}
