package com.rs.xmc.popupwindow;

import android.view.View;

/**
 * Forwards clicks on the second row to the owner's listener. It is skipped while the listener is
 * null.
 */
class ShareUploadSecondClickListener implements View.OnClickListener {
    final ShareUploadPopWindow owner;
    ShareUploadSecondClickListener(ShareUploadPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onSecondAction();
        }
    }
}
