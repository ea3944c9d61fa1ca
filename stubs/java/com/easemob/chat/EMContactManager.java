package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's EMContactManager: the logged-in user's contacts, invitations and
 * blacklist, kept in the ChatStore.
 */
public class EMContactManager {

    private static final EMContactManager instance = new EMContactManager();

    volatile EMContactListener listener;

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return instance;
    }

    /** There is one contact listener; it hears the events waiting for the logged-in user. */
    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
        ChatStore.deliverPending();
    }

    public void removeContactListener() {
        this.listener = null;
    }

    /** Invites a user to be a contact; the app's backend records the friend request itself. */
    public void addContact(String username, String reason) throws Exception {
        ChatStore.invite(currentUser(), username, reason);
    }

    public List<String> getContactUserNames() throws Exception {
        synchronized (ChatStore.class) {
            return new ArrayList<String>(ChatStore.contactsOf(currentUser()));
        }
    }

    public List<String> getBlackListUsernames() {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            return new ArrayList<String>();
        }
        synchronized (ChatStore.class) {
            return new ArrayList<String>(ChatStore.blacklistOf(user));
        }
    }

    /** Blocks a user: the messages that user sends no longer arrive. */
    public void addUserToBlackList(String username, boolean both) throws Exception {
        synchronized (ChatStore.class) {
            List<String> blacklist = ChatStore.blacklistOf(currentUser());
            if (!blacklist.contains(username)) {
                blacklist.add(username);
            }
        }
    }

    public void removeUserFromBlackList(String username) throws Exception {
        synchronized (ChatStore.class) {
            ChatStore.blacklistOf(currentUser()).remove(username);
        }
    }

    public void saveBlackList(List<String> blackList) {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        synchronized (ChatStore.class) {
            List<String> stored = ChatStore.blacklistOf(user);
            if (stored != blackList) {
                stored.clear();
                stored.addAll(blackList);
            }
        }
    }

    private static String currentUser() {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            throw new IllegalStateException("not logged in");
        }
        return user;
    }
}
