/*
 * Opens the request detail dialog for one seller row after BuyersSeeCallback2 has received a
 * successful result. It builds a new dialog and stores it on the row's adapter, so the dismiss,
 * approve and reject handlers can reach it later. It then fills content, address and time from the
 * result's requestInfo. When content or address is missing, that field is left unset and a toast
 * is shown instead.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;

import java.util.Date;

class RequestDetailClickListener implements View.OnClickListener {
    final BuyersSeeCallback2 callback;
    final BuyersSeeResult buyersSeeResult;

    RequestDetailClickListener(BuyersSeeCallback2 buyersSeeCallback2, BuyersSeeResult buyersSeeResult) {
        this.callback = buyersSeeCallback2;
        this.buyersSeeResult = buyersSeeResult;
    }

    @Override
    public void onClick(View view) {
        // Each tap creates a new dialog and overwrites the adapter's dialog field, so the handlers
        // act on the newest dialog.
        callback.adapter.dialog = new android.support.v7.app.AlertDialog.Builder(callback.adapter.context)
                .create();
        // Showing first lets the AlertDialog build its window; the custom layout set on that
        // window then replaces the default content, and the lookups below go through the same
        // window.
        callback.adapter.dialog.show();
        callback.adapter.dialog.getWindow().setContentView(R.layout.layout_user_request);
        TextView contentT = (TextView) callback.adapter.dialog.getWindow().findViewById(R.id.editText_content);
        TextView addressT = (TextView) callback.adapter.dialog.getWindow().findViewById(R.id.textView_address);
        TextView timeT = (TextView) callback.adapter.dialog.getWindow().findViewById(R.id.textView_uploadTime);
        if (buyersSeeResult.requestInfo.requestContent != null) {
            contentT.setText(buyersSeeResult.requestInfo.requestContent);
        } else {
            ToastUtils.showToast(callback.adapter.context, callback.adapter.context.getResources().getString(R.string.requestContentEmpty));
        }
        if (buyersSeeResult.requestInfo.requestAdderss != null) {
            addressT.setText(buyersSeeResult.requestInfo.requestAdderss);
        } else {
            ToastUtils.showToast(callback.adapter.context, callback.adapter.context.getResources().getString(R.string.loadDataFailSeller));
        }
        // requestServerTime is formatted with a two-space gap between the date and the time.
        timeT.setText(TimeUtils.formatDate(new Date(buyersSeeResult.requestInfo.requestServerTime), "yyyy-MM-dd  HH:mm"));
        callback.adapter.dialog.getWindow().findViewById(R.id.imageView_cancel).setOnClickListener(new DismissClickListener(this));
        // The decision buttons are only offered for view type 0
        if (callback.viewType == 0) {
            callback.adapter.dialog.getWindow().findViewById(R.id.lly_decision).setVisibility(View.VISIBLE);
            callback.adapter.dialog.getWindow().findViewById(R.id.textView_tip_3).setVisibility(View.VISIBLE);
        } else {
            callback.adapter.dialog.getWindow().findViewById(R.id.lly_decision).setVisibility(View.GONE);
            callback.adapter.dialog.getWindow().findViewById(R.id.textView_tip_3).setVisibility(View.GONE);
        }
        // The reject and approve handlers are attached even when their container is GONE; views
        // that are gone receive no taps.
        callback.adapter.dialog.getWindow().findViewById(R.id.text_reject).setOnClickListener(new RejectClickListener(this));
        callback.adapter.dialog.getWindow().findViewById(R.id.text_approve).setOnClickListener(new ApproveClickListener(this));
    }
}
