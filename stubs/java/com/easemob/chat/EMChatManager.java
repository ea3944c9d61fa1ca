package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat SDK's EMChatManager: login, conversations, sending and the chat events of
 * the logged-in user, all kept in the in-process ChatStore. Calls complete on the caller's thread;
 * listeners are called on it too.
 */
public class EMChatManager {

    /** Error codes given to EMCallBack.onError. */
    public static final int ERROR_INVALID_PASSWORD = 202;
    public static final int ERROR_NOT_LOGGED_IN = 201;
    public static final int ERROR_BLOCKED = 210;
    public static final int ERROR_FILE_NOT_FOUND = 401;

    private static final EMChatManager instance = new EMChatManager();

    private String currentUser;
    private String password;
    private EMChatOptions chatOptions = new EMChatOptions();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (!ChatStore.checkPassword(username, password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "invalid username or password");
            return;
        }
        currentUser = username;
        this.password = password;
        callback.onSuccess();
        ChatStore.deliverPending();
    }

    public void logout() {
        currentUser = null;
        synchronized (connectionListeners) {
            connectionListeners.clear();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The password of the last successful login, used to log in again. */
    public String getPassword() {
        return password;
    }

    /** Conversations live in the in-process store, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        ChatStore.setNick(currentUser, nick);
        return true;
    }

    /** The connection is up whenever a user is logged in, so a new listener hears onConnected. */
    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            if (connectionListeners.contains(listener)) {
                return;
            }
            connectionListeners.add(listener);
        }
        if (currentUser != null) {
            listener.onConnected();
        }
    }

    public EMConversation getConversation(String username) {
        return ChatStore.conversation(currentUser, username, false);
    }

    /** The logged-in user's conversations by peer or group id; empty when nobody is logged in. */
    public Hashtable<String, EMConversation> getAllConversations() {
        if (currentUser == null) {
            return new Hashtable<String, EMConversation>();
        }
        return ChatStore.conversationsOf(currentUser);
    }

    public boolean deleteConversation(String username) {
        return deleteConversation(username, false, true);
    }

    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        if (currentUser == null) {
            return false;
        }
        EMConversation conversation = ChatStore.conversationsOf(currentUser).remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clear();
        }
        return conversation != null;
    }

    /**
     * Sends a message from the logged-in user: it is kept in the sender's conversation (command
     * messages aside) and stored for the receivers, then the callback hears the outcome.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        message.setFrom(currentUser);
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        if (message.getType() != EMMessage.Type.CMD) {
            ChatStore.conversation(currentUser, message.getTo(),
                    message.getChatType() != EMMessage.ChatType.Chat).addMessage(message);
        }
        if (!ChatStore.deliver(message)) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(ERROR_BLOCKED, "the receiver has blocked you");
            return;
        }
        message.progress = 100;
        message.isDelivered = true;
        message.status = EMMessage.Status.SUCCESS;
        callback.onProgress(100, "100%");
        callback.onSuccess();
        fireEvent(EMNotifierEvent.Event.EventConversationListChanged, message);
    }

    /** Stores a message made on this device: a received one counts as unread. */
    public void saveMessage(EMMessage message) {
        String peer = message.getChatType() != EMMessage.ChatType.Chat || message.direct == EMMessage.Direct.SEND
                ? message.getTo() : message.getFrom();
        ChatStore.conversation(currentUser, peer, message.getChatType() != EMMessage.ChatType.Chat)
                .addMessage(message);
        fireEvent(EMNotifierEvent.Event.EventNewMessage, message);
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        Hashtable<String, EMConversation> table = getAllConversations();
        synchronized (table) {
            for (EMConversation conversation : table.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /** Marks the message read here and acked on the sender's copy. */
    public void ackMessageRead(String from, String msgId) throws Exception {
        if (currentUser == null) {
            throw new IllegalStateException("not logged in");
        }
        EMConversation mine = ChatStore.conversationsOf(currentUser).get(from);
        EMMessage received = mine == null ? null : mine.getMessage(msgId);
        if (received != null) {
            received.unread = false;
        }
        EMMessage sent = ChatStore.sentCopy(from, currentUser, msgId);
        if (sent != null) {
            sent.isAcked = true;
        }
    }

    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /** Fetches a file message's content: it succeeds when the file is on this machine. */
    public void asyncFetchMessage(EMMessage message) {
        FileMessageBody body = (FileMessageBody) message.getBody();
        boolean present = body.getLocalUrl() != null && new File(body.getLocalUrl()).exists();
        message.status = present ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        EMCallBack callback = body.downloadCallback;
        if (callback == null) {
            return;
        }
        if (present) {
            message.progress = 100;
            callback.onProgress(100, "100%");
            callback.onSuccess();
        } else {
            callback.onError(ERROR_FILE_NOT_FOUND, "file not found: " + body.getLocalUrl());
        }
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, Arrays.asList(events));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        this.chatOptions = options;
    }

    /** Accepts a friend invitation: both become contacts and both are told. */
    public void acceptInvitation(String username) throws Exception {
        if (currentUser == null) {
            throw new IllegalStateException("not logged in");
        }
        ChatStore.acceptInvitation(currentUser, username);
    }

    void fireEvent(EMNotifierEvent.Event event, EMMessage message) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(new EMNotifierEvent(event, message));
        }
    }
}
