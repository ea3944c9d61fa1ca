/*
 * Dialog button listener whose click does nothing, so choosing that button leaves the post detail
 * activity unchanged.
 */
package com.rs.xmc.profile;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final PostDetailActivity1 postActivity;

    DialogCancelListener(PostDetailActivity1 activity) {
        postActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
