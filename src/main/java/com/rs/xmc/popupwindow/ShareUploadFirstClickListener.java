/*
 * Forwards a click on the popup's first row to the owner's listener as onFirstAction; nothing
 * happens while that listener is null.
 */
package com.rs.xmc.popupwindow;

import android.view.View;

class ShareUploadFirstClickListener implements View.OnClickListener {
    final ShareUploadPopWindow owner;
    ShareUploadFirstClickListener(ShareUploadPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onFirstAction();
        }
    }
}
