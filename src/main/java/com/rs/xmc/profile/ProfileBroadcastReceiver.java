/*
 * Reacts to app-wide broadcasts on the profile screen by matching the intent action against
 * AppConstants in a fixed order. Each match updates ProfileFragment2's shared user, headerHolder,
 * postList or listAdapter. Avatar, background and follow-count changes apply only when the profile
 * belongs to the signed-in session user, while attention changes apply only when it belongs to
 * someone else. Post events either refresh the list or edit a single entry of postList.
 */
package com.rs.xmc.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultReply.Comment;
import com.rs.xmc.util.Logger;

import java.util.List;

class ProfileBroadcastReceiver extends BroadcastReceiver {

    final ProfileFragment2 profileFragment;

    ProfileBroadcastReceiver(ProfileFragment2 fragment) {
        super();
        profileFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(AppConstants.ACTION_AVATAR_CHANGED)) {
            if (Session.getInstance().isLoggedIn()) {
                // Only the header of the user's own profile takes the new avatar. updatePostImages
                // still runs on any profile while logged in, keyed by the session user's id and
                // image URL.
                if (profileFragment.user.getId() == Session.getInstance().getUser().getId()) {
                    profileFragment.user.setImageUrl(Session.getInstance().getUser().getImageUrl());
                    profileFragment.bindProfileHeader(profileFragment.headerHolder);
                }
                profileFragment.updatePostImages(Session.getInstance().getUser().getId(), Session.getInstance().getUser().getImageUrl());
            }
        } else if (intent.getAction().equals(AppConstants.ACTION_BACKGROUND_CHANGED)) {
            if (Session.getInstance().isLoggedIn() && profileFragment.user.getId() == Session.getInstance().getUser().getId()) {
                profileFragment.user.setImageBgUrl(Session.getInstance().getUser().getImageBgUrl());
                profileFragment.bindProfileHeader(profileFragment.headerHolder);
            }
        } else if (intent.getAction().equals(AppConstants.ACTION_FOLLOW_COUNT_CHANGED)) {
            if (Session.getInstance().getUser().getId() == profileFragment.user.getId()) {
                // The extra is read under the same key as its expected value. For example, an
                // intent that maps UNFOLLOW to UNFOLLOW decrements dupNumFollow and shows the
                // result, so 10 becomes 9.
                if (AppConstants.UNFOLLOW.equals(intent.getStringExtra(AppConstants.UNFOLLOW))) {
                    profileFragment.headerHolder.textView2.setText("" + --profileFragment.user.dupNumFollow);
                } else if (AppConstants.FOLLOW.equals(intent.getStringExtra(AppConstants.FOLLOW))) {
                    profileFragment.headerHolder.textView2.setText("" + ++profileFragment.user.dupNumFollow);
                }
            }
        } else if (intent.getAction().equals(AppConstants.ACTION_ATTENTION_CHANGED)) {
            // Only another user's profile takes the attention state: the unfollow extra passes 0
            // to setAttentionState and the follow extra passes 1.
            if (Session.getInstance().getUser().getId() != profileFragment.user.getId()) {
                if (AppConstants.UNFOLLOW.equals(intent.getStringExtra(AppConstants.UNFOLLOW))) {
                    profileFragment.setAttentionState(0);
                } else if (AppConstants.FOLLOW.equals(intent.getStringExtra(AppConstants.FOLLOW))) {
                    profileFragment.setAttentionState(1);
                }
            }
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_CHANGED)) {
            profileFragment.listAdapter.notifyDataSetChanged();
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_STATUS_CHANGED)) {
            profileFragment.listAdapter.notifyDataSetChanged();
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_DELETED)) {
            PostItemNew deletedPost = (PostItemNew)intent.getSerializableExtra("post");
            // indexOf compares with equals against a deserialized copy, so finding the post
            // depends on PostItemNew equality rather than on the same object.
            int index = profileFragment.postList.indexOf(deletedPost);
            profileFragment.removePostAt(index);
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_COMMENTED)) {
            // The "position" extra defaults to 0 and selects the postList entry to update. The
            // reply preview is rebuilt from "mList", skipping null content, user info or display
            // names, and only that one row is redrawn.
            int position = intent.getIntExtra("position", 0);
            List comments = (List)intent.getSerializableExtra("mList");
            PostItemNew post = (PostItemNew)profileFragment.postList.get(position);
            ++post.numUserReply;
            post.reply_data.clear();
            for (int i = 0; i < comments.size(); i++) {
                CommentItemNew commentItem = new CommentItemNew();
                if (((Comment)comments.get(i)).content != null) {
                    commentItem.content = ((Comment)comments.get(i)).content;
                }
                Comment.UserInfo userInfo = ((Comment)comments.get(i)).userinfo;
                if (userInfo != null && userInfo.displyname != null) {
                    commentItem.display_name = ((Comment)comments.get(i)).userinfo.displyname;
                }
                post.reply_data.add(commentItem);
            }

            profileFragment.listAdapter.notifyItemChanged(position);
        } else if (!intent.getAction().equals(AppConstants.ACTION_UNHANDLED) && intent.getAction().equals(AppConstants.ACTION_FRIEND_STATUS_CHANGED)) {
            // A missing "isFriendStatus" extra reaches setFriendState as -1.
            int friendStatus = intent.getIntExtra("isFriendStatus", -1);
            Logger.error("ProfileFragment", "----->update friend status: " + friendStatus);
            profileFragment.setFriendState(friendStatus);
        }
    }
}
