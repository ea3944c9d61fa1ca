/*
 * Negative button of the delete-video dialog; clicking it leaves the video and thumbnail untouched
 * and does nothing else.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {
    final DeleteVideoClickListener parent;

    CancelClearListener(DeleteVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
