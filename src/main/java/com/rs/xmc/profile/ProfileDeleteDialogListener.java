package com.rs.xmc.profile;

import android.content.DialogInterface;

/**
 * Confirmation listener that stores a list position when it is created. On any dialog button click
 * it asks the profile fragment to delete the post at that position.
 */
class ProfileDeleteDialogListener implements DialogInterface.OnClickListener {

    final ProfileFragment2 profileFragment;
    final int position;

    ProfileDeleteDialogListener(ProfileFragment2 fragment, int itemPosition) {
        profileFragment = fragment;
        position = itemPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        profileFragment.deletePost(position);
    }
}
