/*
 * Compares friend requests by their created_timestamp alone, for sorting the request list.
 */
package com.easemob.chatuidemo.activity;

import com.rs.xmc.model.ListFriendRequestBean;

import java.util.Comparator;

/**
 * Newest request first.
 */
class FriendRequestComparator implements Comparator<ListFriendRequestBean> {
    final NewFriendsMsgActivity activity;

    FriendRequestComparator(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ListFriendRequestBean first, ListFriendRequestBean second) {
        // Comparing second to first reverses the order: stamps 5 and 9 put 9 ahead of 5.
        return Long.valueOf(second.created_timestamp).compareTo(first.created_timestamp);
    }
}
