/*
 * Positive-button handler of the delete confirmation. It reports the stored row position and subId
 * to the ticket adapter's delete listener, and does nothing if none has been set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ConfirmDialogClickListener clickListener;

    ConfirmDeleteListener(ConfirmDialogClickListener confirmDialogClickListener) {
        this.clickListener = confirmDialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    	if(clickListener.adapter.listener != null){
    		clickListener.adapter.listener.onDelete(clickListener.position, clickListener.subId);
    	}
    }
}
