package com.rs.xmc.profile;

import android.util.Log;

import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Works like ProfileLoadCallback but also logs. On error it logs the code, shows a string resource
 * message through the fragment's context and then stops both refresh indicators. On success it
 * logs the response and passes the result to handlePostsResult.
 */
class ProfileLoadLogCallback implements ResponseCallback<ResultGetUserPostAndReply> {

    final ProfileFragment2 profileFragment;

    ProfileLoadLogCallback(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onError(int i) {
        Log.e("ProfileFragment", "----->onError: " + i);
        ToastUtils.showToast(profileFragment.context, profileFragment.context.getResources().getString(2131165498));
        profileFragment.listView.setRefreshing(false);
        profileFragment.gridView.setRefreshing(false);
    }

    @Override
    public void onSuccess(ResultGetUserPostAndReply resultGetUserPostAndReply) {
        Log.i("ProfileFragment", "----->onResponse");
        profileFragment.handlePostsResult(resultGetUserPostAndReply);
    }
}
