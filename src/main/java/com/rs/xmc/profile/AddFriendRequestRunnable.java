/*
 * Sends a contact request with a localized request message to the EaseMob contact manager, for the
 * profile user held by the parent callback's fragment. It runs on the thread that
 * AddFriendCallback starts.
 */
package com.rs.xmc.profile;

import android.util.Log;

import com.easemob.chat.EMContactManager;
import com.rs.xmc.R;

class AddFriendRequestRunnable implements Runnable {
    final AddFriendCallback parent;

    AddFriendRequestRunnable(AddFriendCallback addFriendCallback) {
        this.parent = addFriendCallback;
    }

    @Override
    public void run() {
        try {
            Log.e("ProfileFragment", "----->save 我发送的好友请求，等待验证");
            String string = parent.fragment.context.getString(R.string.easemob_add_contact_message);
            // Any failure is printed and swallowed, so the caller is never told.
            EMContactManager.getInstance().addContact(String.valueOf(this.parent.fragment.user.getId()), string);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
