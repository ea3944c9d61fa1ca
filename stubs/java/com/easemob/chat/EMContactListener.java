package com.easemob.chat;

import java.util.List;

/**
 * Stand-in for the chat SDK's EMContactListener: contact additions, removals and invitations.
 */
public interface EMContactListener {
    void onContactAdded(List<String> usernames);

    void onContactDeleted(List<String> usernames);

    void onContactInvited(String username, String reason);

    void onContactAgreed(String username);

    void onContactRefused(String username);
}
