/*
 * When the dialog's confirm button is tapped, passes the deal resource id, the open dialog and the
 * row position to the adapter's confirm listener. With no confirm listener set, the tap does
 * nothing and the dialog stays open.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class DialogSubmitListener implements View.OnClickListener {
    final BuyersSeeDialogClickListener outer;

    DialogSubmitListener(BuyersSeeDialogClickListener buyersSeeDialogClickListener) {
        this.outer = buyersSeeDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        if (outer.outer.adapter.confirmListener != null) {
            outer.outer.adapter.confirmListener.onSelect(outer.outer.resourceId, outer.outer.adapter.dialog, outer.outer.position);
        }
    }
}
