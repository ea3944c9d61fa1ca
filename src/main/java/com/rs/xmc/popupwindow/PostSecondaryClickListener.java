/*
 * Forwards a click on downLayout to the owner's listener as onSecondaryAction, and does nothing
 * while no listener is set.
 */
package com.rs.xmc.popupwindow;

import android.view.View;

class PostSecondaryClickListener implements View.OnClickListener {
    final PostPopWindow owner;
    PostSecondaryClickListener(PostPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onSecondaryAction();
        }
    }
}
