package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMGroupChangeListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the chat server: one in-process store shared by every user who logs in during a
 * run. It keeps the chat accounts, each user's conversations, contacts, blacklist and the contact
 * and group events and command messages waiting for that user, and the groups. A message A sends to B is stored in B's
 * conversation with A, unread, and B sees it when B logs in.
 *
 * The app's backend owns the accounts, as the real chat server's REST interface would. The backend
 * replacement calls, in the same JVM:
 * - ChatStore.createAccount(username, password) when it registers a user: username is the decimal
 *   user id, password the first 8 characters of the lower-case sha1 hex of that id
 *   (com.rs.xmc.Session.hashUserId), which EMChatManager.login checks;
 * - ChatStore.deleteContact(user, other) when a friendship ends (both are told onContactDeleted);
 * - ChatStore.createGroup(groupId, groupName, owner, members) when it forms a chat group (each
 *   member but the owner is told onInvitationReceived);
 * - ChatStore.messages(user, peerOrGroupId) to answer the chat history (getChatRecord).
 */
public final class ChatStore {

    private static final int CONTACT_ADDED = 0;
    private static final int CONTACT_DELETED = 1;
    private static final int CONTACT_INVITED = 2;
    private static final int CONTACT_AGREED = 3;
    private static final int GROUP_INVITATION = 4;

    private static final Map<String, String> accounts = new HashMap<String, String>();
    private static final Map<String, String> nicks = new HashMap<String, String>();
    private static final Map<String, Hashtable<String, EMConversation>> conversations =
            new HashMap<String, Hashtable<String, EMConversation>>();
    private static final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
    private static final Map<String, List<String>> blacklists = new HashMap<String, List<String>>();
    private static final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private static final Map<String, List<String[]>> pendingEvents = new HashMap<String, List<String[]>>();
    private static final Map<String, List<EMMessage>> pendingCommands = new HashMap<String, List<EMMessage>>();

    private ChatStore() {
    }

    /** Creates (or resets the password of) a chat account. */
    public static synchronized void createAccount(String username, String password) {
        accounts.put(username, password);
    }

    /** Ends the friendship of two users both ways and tells each of them. */
    public static void deleteContact(String user, String other) {
        synchronized (ChatStore.class) {
            contactsOf(user).remove(other);
            contactsOf(other).remove(user);
            queue(user, CONTACT_DELETED, other, null);
            queue(other, CONTACT_DELETED, user, null);
        }
        deliverOnMainThread();
    }

    /** Creates a chat group; every member but the owner is invited to it. */
    public static void createGroup(String groupId, String groupName, String owner, List<String> members) {
        synchronized (ChatStore.class) {
            EMGroup group = new EMGroup(groupId, groupName);
            group.members.add(owner);
            for (String member : members) {
                if (!group.members.contains(member)) {
                    group.members.add(member);
                    queue(member, GROUP_INVITATION, groupId, owner);
                }
            }
            groups.put(groupId, group);
        }
        deliverOnMainThread();
    }

    /** Calls from the backend arrive on its threads; the app hears of them on its main thread. */
    private static void deliverOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverPending();
            }
        });
    }

    /** The messages a user has with a peer or in a group, oldest first (a copy of the list). */
    public static synchronized List<EMMessage> messages(String user, String peer) {
        EMConversation conversation = conversationsOf(user).get(peer);
        return conversation == null ? new ArrayList<EMMessage>() : new ArrayList<EMMessage>(conversation.getAllMessages());
    }

    static synchronized boolean checkPassword(String username, String password) {
        return password != null && password.equals(accounts.get(username));
    }

    static synchronized void setNick(String username, String nick) {
        nicks.put(username, nick);
    }

    static synchronized Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> table = conversations.get(user);
        if (table == null) {
            table = new Hashtable<String, EMConversation>();
            conversations.put(user, table);
        }
        return table;
    }

    static synchronized EMConversation conversation(String owner, String peer, boolean group) {
        Hashtable<String, EMConversation> table = conversationsOf(owner);
        EMConversation conversation = table.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, group || groups.containsKey(peer)
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
            table.put(peer, conversation);
        }
        return conversation;
    }

    /**
     * Stores the receivers' copies of a sent message. Returns false when the receiver has the
     * sender on the blacklist, so nothing is delivered.
     */
    static synchronized boolean deliver(EMMessage sent) {
        String from = sent.getFrom();
        if (sent.getChatType() == EMMessage.ChatType.Chat) {
            if (blacklistOf(sent.getTo()).contains(from)) {
                return false;
            }
            if (sent.getType() == EMMessage.Type.CMD) {
                commandsOf(sent.getTo()).add(sent.copyForReceiver());
            } else if (!sent.getTo().equals(from)) {
                conversation(sent.getTo(), from, false).addMessage(sent.copyForReceiver());
            }
            return true;
        }
        EMGroup group = groups.get(sent.getTo());
        if (group != null && sent.getType() != EMMessage.Type.CMD) {
            for (String member : group.members) {
                if (!member.equals(from)) {
                    conversation(member, sent.getTo(), true).addMessage(sent.copyForReceiver());
                }
            }
        }
        return true;
    }

    /** The sender's copy of a message, or null. */
    static synchronized EMMessage sentCopy(String sender, String receiver, String msgId) {
        EMConversation conversation = conversationsOf(sender).get(receiver);
        return conversation == null ? null : conversation.getMessage(msgId);
    }

    private static List<EMMessage> commandsOf(String user) {
        List<EMMessage> list = pendingCommands.get(user);
        if (list == null) {
            list = new ArrayList<EMMessage>();
            pendingCommands.put(user, list);
        }
        return list;
    }

    static synchronized Set<String> contactsOf(String user) {
        Set<String> set = contacts.get(user);
        if (set == null) {
            set = new LinkedHashSet<String>();
            contacts.put(user, set);
        }
        return set;
    }

    static synchronized List<String> blacklistOf(String user) {
        List<String> list = blacklists.get(user);
        if (list == null) {
            list = new ArrayList<String>();
            blacklists.put(user, list);
        }
        return list;
    }

    static synchronized List<EMGroup> groupsOf(String user) {
        List<EMGroup> list = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(user)) {
                list.add(group);
            }
        }
        return list;
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static void invite(String from, String to, String reason) {
        synchronized (ChatStore.class) {
            queue(to, CONTACT_INVITED, from, reason);
        }
        deliverPending();
    }

    static void acceptInvitation(String user, String inviter) {
        synchronized (ChatStore.class) {
            contactsOf(user).add(inviter);
            contactsOf(inviter).add(user);
            queue(user, CONTACT_ADDED, inviter, null);
            queue(inviter, CONTACT_AGREED, user, null);
            queue(inviter, CONTACT_ADDED, user, null);
        }
        deliverPending();
    }

    private static void queue(String user, int kind, String a, String b) {
        List<String[]> list = pendingEvents.get(user);
        if (list == null) {
            list = new ArrayList<String[]>();
            pendingEvents.put(user, list);
        }
        list.add(new String[]{String.valueOf(kind), a, b});
    }

    /**
     * Hands the logged-in user's waiting events to the listeners once the app is inited: contact
     * events to the contact listener, group events to the group listeners (events whose listener
     * is missing keep waiting), command messages to the EventNewCMDMessage listeners.
     */
    static void deliverPending() {
        String user = EMChatManager.getInstance().getCurrentUser();
        EMContactListener contactListener = EMContactManager.getInstance().listener;
        List<EMGroupChangeListener> groupListeners = EMGroupManager.getInstance().listeners();
        if (user == null || !EMChat.getInstance().appInited) {
            return;
        }
        List<String[]> ready = new ArrayList<String[]>();
        List<EMMessage> commands;
        synchronized (ChatStore.class) {
            commands = new ArrayList<EMMessage>(commandsOf(user));
            commandsOf(user).clear();
            List<String[]> list = pendingEvents.containsKey(user) ? pendingEvents.get(user) : new ArrayList<String[]>();
            for (String[] event : new ArrayList<String[]>(list)) {
                boolean groupEvent = Integer.parseInt(event[0]) == GROUP_INVITATION;
                if (groupEvent ? !groupListeners.isEmpty() : contactListener != null) {
                    ready.add(event);
                    list.remove(event);
                }
            }
        }
        for (EMMessage command : commands) {
            EMChatManager.getInstance().fireEvent(EMNotifierEvent.Event.EventNewCMDMessage, command);
        }
        for (String[] event : ready) {
            switch (Integer.parseInt(event[0])) {
                case CONTACT_ADDED:
                    contactListener.onContactAdded(single(event[1]));
                    break;
                case CONTACT_DELETED:
                    contactListener.onContactDeleted(single(event[1]));
                    break;
                case CONTACT_INVITED:
                    contactListener.onContactInvited(event[1], event[2]);
                    break;
                case CONTACT_AGREED:
                    contactListener.onContactAgreed(event[1]);
                    break;
                default:
                    EMGroup group = group(event[1]);
                    for (EMGroupChangeListener listener : groupListeners) {
                        listener.onInvitationReceived(event[1], group.getGroupName(), event[2], "");
                    }
                    break;
            }
        }
    }

    private static List<String> single(String name) {
        List<String> list = new ArrayList<String>();
        list.add(name);
        return list;
    }
}
