/*
 * Handles one page of the friend list from the server. Each friend becomes a ChatUser keyed by the
 * decimal user id and is saved to the local contact store. Then, under the activity's lock, the
 * page joins the pending list, which a pull-down first empties; the paging state moves on before
 * the list is replaced on screen. A failed call shows a toast and falls back to local data.
 */
package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.UserUtils;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultFriendList;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.util.sort.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of friends from the server: the friends are stored as contacts, the paging moves on,
 * and the list shows the first page alone after a pull-down or the pages so far after a pull-up.
 */
class FriendListCallback implements ResponseCallback<ResultFriendList> {
    final MsgFriendsActivity activity;

    FriendListCallback(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultFriendList result) {
        // The refresh indicator stops first, on success and on failure alike.
        activity.contactList.onRefreshComplete();
        List<ChatUser> page = new ArrayList<ChatUser>();
        if (result != null && result.getData() != null) {
            UserDao userDao = new UserDao(activity);
            for (ResultFriendList.DataEntity friend : result.getData()) {
                ChatUser user = new ChatUser(String.valueOf(friend.getUser_id()));
                user.setNick(friend.getDisplay_name());
                user.setAvatar(friend.getImage_url());
                UserUtils.setUserAlias(friend.getDisplay_name(), user);
                userDao.saveContact(user);
                page.add(user);
            }
            // The cursor moves on only when the server sent data.
            activity.cursorId = result.getCursor_id();
        }
        // The pending list, paging offset and reload flag are shared with the activity, so they
        // change together under its lock.
        synchronized (activity) {
            if (activity.reloadFromStart) {
                // After a pull-down the earlier pages are dropped and the group hint shows again.
                activity.pendingContacts.clear();
                activity.showGroupHint = true;
            }
            activity.pendingContacts.addAll(page);
            // The whole list is re-sorted after each page, so the merged pages stay in order.
            Collections.sort(activity.pendingContacts, new PinyinComparator());
            // Counts the friends received so far: pages of 20 and then 15 give an offset of 35.
            activity.pageOffset += page.size();
            // Cleared so that the next page appends to this one.
            activity.reloadFromStart = false;
        }
        activity.replaceContactList();
    }

    @Override
    public void onError(int errorCode) {
        activity.contactList.onRefreshComplete();
        ToastUtils.showToast(activity, R.string.network_error);
        // On failure the list is refilled from local data.
        activity.refreshLocalData();
    }
}
