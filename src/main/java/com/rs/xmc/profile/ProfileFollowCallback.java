package com.rs.xmc.profile;

import com.rs.xmc.App;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Handles a response on the profile screen. On an "ok" status it shows a fixed message through the
 * application context and sets the fragment's attention state to 1. It also records 1 for this
 * callback's position in the static AppConstants.attentionStates map, so any code reading that map
 * by position sees the same state.
 */
class ProfileFollowCallback implements ResponseCallback<LikeResult> {

    final ProfileFragment2 profileFragment;
    final int position;

    ProfileFollowCallback(ProfileFragment2 fragment, int itemPosition) {
        profileFragment = fragment;
        position = itemPosition;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(App.getContext(), profileFragment.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(LikeResult likeResult) {
        if (likeResult.status.equals("ok")) {
            ToastUtils.showToast(App.getContext(), "\u5173\u6ce8\u6210\u529f");
            profileFragment.setAttentionState(1);
            AppConstants.attentionStates.put(position, 1);
        }
    }
}
