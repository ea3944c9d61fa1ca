/*
 * Closes the request detail dialog when its cancel icon is tapped. It reaches the dialog through
 * the callback's adapter, whose dialog field was set when the detail dialog opened.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RequestDetailClickListener detailListener;

    DismissClickListener(RequestDetailClickListener requestDetailClickListener) {
        this.detailListener = requestDetailClickListener;
    }

    @Override
    public void onClick(View view) {
        detailListener.callback.adapter.dialog.dismiss();
    }
}
