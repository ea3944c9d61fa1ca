/*
 * Confirms the payment-password dialog on OrderDetailsActivity and hands the typed password to
 * payWithBalance.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

class InputConfirmListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final EditText input;
    final AlertDialog dialog;

    InputConfirmListener(OrderDetailsActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Only an empty field is refused, and the dialog stays open for typing. A whitespace-only
        // password still reaches payWithBalance.
        if ("".equals(input.getText().toString())) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.please_input_payment_password));
        } else {
            dialog.dismiss();
            activity.payWithBalance(input.getText().toString());
        }
    }
}
