/*
 * Orders pairs of last-message time and conversation newest first, comparing only the times.
 */
package com.easemob.chatuidemo.activity;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Newest conversation first, by the time of its last message.
 */
class ConversationComparator implements Comparator<Pair<Long, EMConversation>> {
    final MsgFriendsActivity activity;

    ConversationComparator(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Pair<Long, EMConversation> first, Pair<Long, EMConversation> second) {
        // The operands are swapped for descending order: times 200 and 100 put 200 first.
        return second.first.compareTo(first.first);
    }
}
