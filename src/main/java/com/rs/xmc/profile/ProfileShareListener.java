package com.rs.xmc.profile;

import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.view.ActionListener;

/**
 * On its action, calls KeyboardUtil.toggleSoftInput with the fragment's context and reply bar;
 * nothing else in the fragment changes.
 */
class ProfileShareListener implements ActionListener {

    final ProfileFragment2 profileFragment;

    ProfileShareListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onAction() {
        KeyboardUtil.toggleSoftInput(profileFragment.context, profileFragment.replyBar);
    }
}
