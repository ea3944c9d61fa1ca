/*
 * A dialog button listener bound to a ProfileFragment2; its click handler does nothing with the
 * dialog or the fragment.
 */
package com.rs.xmc.profile;

import android.content.DialogInterface;

class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileFragment2 fragment;

    ProfileDialogClickListener(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
