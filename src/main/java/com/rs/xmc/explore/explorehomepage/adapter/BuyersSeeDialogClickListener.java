/*
 * Builds and shows the buyer request dialog when a seller row's action button is tapped. The
 * dialog goes into the adapter's shared dialog field, where DialogCloseListener and
 * DialogSubmitListener reach it through this object to dismiss it or pass it on. The request
 * content, address and time come from the reply that BuyersSeeCallback captured.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;

import java.util.Date;

class BuyersSeeDialogClickListener implements View.OnClickListener {
    final BuyersSeeCallback outer;
    final BuyersSeeResult resp;

    BuyersSeeDialogClickListener(BuyersSeeCallback buyersSeeCallback, BuyersSeeResult buyersSeeResult) {
        this.outer = buyersSeeCallback;
        this.resp = buyersSeeResult;
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new dialog and overwrites the adapter's field, so the close and
        // submit listeners act on the dialog opened most recently.
        outer.adapter.dialog = new AlertDialog.Builder(outer.adapter.context).create();
        // show() must come before setContentView, because AlertDialog installs its own layout when
        // first shown and would replace content set earlier.
        outer.adapter.dialog.show();
        outer.adapter.dialog.getWindow().setContentView(R.layout.request_dialog);
        TextView contentText = (TextView) outer.adapter.dialog.getWindow().findViewById(R.id.fulfill_text);
        TextView addr = (TextView) outer.adapter.dialog.getWindow().findViewById(R.id.addr);
        TextView request_time = (TextView) outer.adapter.dialog.getWindow().findViewById(R.id.request_time);
        // A missing field leaves the layout's default text and shows a toast instead.
        if (resp.requestInfo.requestContent != null) {
            contentText.setText(resp.requestInfo.requestContent);
        } else {
            ToastUtils.showToast(outer.adapter.context, outer.adapter.context.getResources().getString(R.string.rs_no_info));
        }
        if (resp.requestInfo.requestAdderss != null) {
            addr.setText(resp.requestInfo.requestAdderss);
        } else {
            ToastUtils.showToast(outer.adapter.context, outer.adapter.context.getResources().getString(R.string.rs_no_address));
        }
        // requestServerTime is read as milliseconds since the epoch; 0 would give 1970-01-01 00:00
        // UTC, shown in the device's time zone.
        request_time.setText(TimeUtils.formatDate(new Date(resp.requestInfo.requestServerTime), "yyyy-MM-dd  HH:mm"));
        outer.adapter.dialog.getWindow().findViewById(R.id.close_image).setOnClickListener(new DialogCloseListener(this));
        // Only a request still in status 0 offers the confirm action, along with its divider.
        if (outer.requestStatus == 0) {
            outer.adapter.dialog.getWindow().findViewById(R.id.confirm_request).setVisibility(View.VISIBLE);
            outer.adapter.dialog.getWindow().findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            outer.adapter.dialog.getWindow().findViewById(R.id.confirm_request).setVisibility(View.GONE);
            outer.adapter.dialog.getWindow().findViewById(R.id.divider).setVisibility(View.GONE);
        }
        // The submit listener is attached even when the button is hidden, and a view set to GONE
        // receives no taps.
        outer.adapter.dialog.getWindow().findViewById(R.id.confirm_request).setOnClickListener(new DialogSubmitListener(this));
    }
}
