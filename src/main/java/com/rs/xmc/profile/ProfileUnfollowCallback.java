package com.rs.xmc.profile;

import com.rs.xmc.App;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Counterpart of ProfileFollowCallback. When the status is "ok" it shows a fixed message through
 * the application context, sets the fragment's attention state to 0 and stores 0 for its position
 * in AppConstants.attentionStates. The error toast uses the fragment's context instead, and any
 * non-"ok" status changes nothing.
 */
class ProfileUnfollowCallback implements ResponseCallback<UnLikeResult> {

    final ProfileFragment2 profileFragment;
    final int position;

    ProfileUnfollowCallback(ProfileFragment2 fragment, int itemPosition) {
        profileFragment = fragment;
        position = itemPosition;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(profileFragment.context, profileFragment.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(UnLikeResult unLikeResult) {
        if (unLikeResult.status.equals("ok")) {
            ToastUtils.showToast(App.getContext(), "\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
            profileFragment.setAttentionState(0);
            AppConstants.attentionStates.put(position, 0);
        }
    }
}
