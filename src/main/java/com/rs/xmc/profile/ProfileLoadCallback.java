package com.rs.xmc.profile;

import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Callback for loading a user's posts on the profile. Success hands the whole result to
 * handlePostsResult. An error stops the refresh indicators on both the grid and the list before
 * showing a string resource message, so neither view stays in the refreshing state.
 */
class ProfileLoadCallback implements ResponseCallback<ResultGetUserPostAndReply> {

    final ProfileFragment2 profileFragment;

    ProfileLoadCallback(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onError(int i) {
        profileFragment.gridView.setRefreshing(false);
        profileFragment.listView.setRefreshing(false);
        ToastUtils.showToast(profileFragment.getActivity(), profileFragment.getString(2131165498));
    }

    @Override
    public void onSuccess(ResultGetUserPostAndReply resultGetUserPostAndReply) {
        profileFragment.handlePostsResult(resultGetUserPostAndReply);
    }
}
