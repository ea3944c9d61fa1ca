package com.easemob.chat;

import com.easemob.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's EMGroupManager: the groups the logged-in user belongs to (made by
 * ChatStore.createGroup) and the group listeners.
 */
public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    private final List<EMGroupChangeListener> listeners = new ArrayList<EMGroupChangeListener>();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** Groups live in the in-process store, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        String user = EMChatManager.getInstance().getCurrentUser();
        return user == null ? new ArrayList<EMGroup>() : ChatStore.groupsOf(user);
    }

    public EMGroup getGroup(String groupId) {
        return ChatStore.group(groupId);
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        ChatStore.deliverPending();
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    List<EMGroupChangeListener> listeners() {
        synchronized (listeners) {
            return new ArrayList<EMGroupChangeListener>(listeners);
        }
    }
}
