/*
 * Opens the profile activity for a post's author when the avatar is tapped, passing the post's
 * user ID and the adapter's context to ActivityNavigator.
 */
package com.rs.xmc.share.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class ProfileClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostItemNew post;

    ProfileClickListener(PostAdapter adapter, PostItemNew postItemNew) {
        this.adapter = adapter;
        this.post = postItemNew;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openActivityWithUserId(this.adapter.context, ProFileActivity.class, this.post.userID);
    }
}
