/*
 * Handles a tap on the approve control of the request detail dialog. It forwards the callback's
 * ticketId, the adapter's current dialog, the position and the subPosition to the adapter's
 * dialogListener, and does nothing when no listener is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class ApproveClickListener implements View.OnClickListener {
    final RequestDetailClickListener detailListener;

    ApproveClickListener(RequestDetailClickListener requestDetailClickListener) {
        this.detailListener = requestDetailClickListener;
    }

    @Override
    public void onClick(View view) {
        if (detailListener.callback.adapter.dialogListener != null) {
            detailListener.callback.adapter.dialogListener.onApprove(detailListener.callback.ticketId,
                    detailListener.callback.adapter.dialog, detailListener.callback.position, detailListener.callback.subPosition);
        }
    }
}
