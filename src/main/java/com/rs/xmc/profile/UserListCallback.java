/*
 * Receives the user list that loads a profile into ProfileFragment2 and sets up the screen from
 * it. The first user becomes the fragment's user, its attention flag is cached in
 * AppConstants.attentionStates, and the fragment switches between its own-profile and
 * other-profile layouts. Only then does it build the pager, load the posts and update the toolbar
 * avatar, in that order. A null or empty list changes nothing.
 */
package com.rs.xmc.profile;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.model.User;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class UserListCallback implements com.rs.xmc.callback.UserListCallback {
    final ProfileFragment2 fragment;
    final ProfileViewHolder viewHolder;

    UserListCallback(ProfileFragment2 fragment, ProfileViewHolder viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onError(int errorCode) {
        Log.e("ProfileFragment", "----->onFailure: " + errorCode);
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(List<User> users) {
        if (users != null && users.size() > 0) {
            fragment.user = users.get(0);
            AppConstants.attentionStates.put(fragment.user.getId(), fragment.user.isAttention);
            // true when the loaded profile belongs to the logged-in user
            fragment.hasUser = Session.getInstance().isLoggedIn() && Session.getInstance().getUser().getId() == fragment.user.getId();

            if (fragment.hasUser) {
                Session.getInstance().setUser(fragment.user);
                fragment.tabLayout.setVisibility(View.GONE);
                // The cast assumes the avatar frame's parent is a Toolbar; its margins are set to
                // zero for the own-profile layout.
                Toolbar.LayoutParams params = (Toolbar.LayoutParams) fragment.toolbarAvatarFrame.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                fragment.toolbarAvatarFrame.setLayoutParams(params);
                fragment.followingLayout.setVisibility(View.GONE);
            } else {
                fragment.tabLayout.setVisibility(View.VISIBLE);
                fragment.followingLayout.setVisibility(View.VISIBLE);
            }

            fragment.setupPager();
            fragment.loadPosts();
            fragment.updateToolbarAvatar(viewHolder);
        }
    }
}
