/*
 * Dismisses the adapter's current buyer request dialog when its close image is tapped, reaching
 * the dialog through the BuyersSeeDialogClickListener that created it.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final BuyersSeeDialogClickListener outer;

    DialogCloseListener(BuyersSeeDialogClickListener buyersSeeDialogClickListener) {
        this.outer = buyersSeeDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        outer.outer.adapter.dialog.dismiss();
    }
}
