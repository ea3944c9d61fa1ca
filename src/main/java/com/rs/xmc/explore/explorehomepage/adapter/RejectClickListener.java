/*
 * Forwards a tap on the reject control of the request detail dialog to the adapter's
 * dialogListener. It passes the ticketId, the current dialog and the position; unlike approve, no
 * subPosition is sent.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
    final RequestDetailClickListener detailListener;

    RejectClickListener(RequestDetailClickListener requestDetailClickListener) {
        this.detailListener = requestDetailClickListener;
    }

    @Override
    public void onClick(View view) {
        if (detailListener.callback.adapter.dialogListener != null) {
            detailListener.callback.adapter.dialogListener.onReject(detailListener.callback.ticketId,
                    detailListener.callback.adapter.dialog, detailListener.callback.position);
        }
    }
}
