/*
 * Dialog button listener with an empty onClick, so pressing its button triggers no action beyond
 * the dialog's own handling.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final ExploreGoodsDetailsActivity activity;

    NoOpDialogListener(ExploreGoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
