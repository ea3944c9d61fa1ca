package com.easemob.chatuidemo;

import com.easemob.applib.model.AppModel;
import com.easemob.chatuidemo.domain.ChatUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat helper, made once at start (App.onCreate): its settings model, and the contact
 * map whose "item_new_friends" entry counts new invitations in its contact type.
 */
public class ChatAppContext extends ActivityTracker {
    private final Map<String, ChatUser> contactMap = new HashMap<String, ChatUser>();

    public ChatAppContext() {
        contactMap.put("item_new_friends", new ChatUser("item_new_friends"));
    }

    @Override
    protected AppModel createModel() {
        return new DemoHXSDKModel(appContext);
    }

    public Map<String, ChatUser> getContactMap() {
        return contactMap;
    }
}
