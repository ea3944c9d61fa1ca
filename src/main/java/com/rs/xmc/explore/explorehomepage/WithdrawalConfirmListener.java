/*
 * Confirm button handler for the withdrawal dialog. Empty input shows a toast and returns before
 * dismissing, so the dialog stays open. Otherwise the dialog closes. For type 0 the entered text
 * is submitted on the first channel to the selected account, and for type 1 on the second channel
 * to the default account, each with its own title resource. Any other type only closes the dialog.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.util.ToastUtils;

class WithdrawalConfirmListener implements View.OnClickListener {
    final WithdrawalsActivity activity;
    final EditText input;
    final AlertDialog dialog;
    final int type;

    WithdrawalConfirmListener(WithdrawalsActivity activity, EditText input, AlertDialog dialog, int type) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(input.getText().toString())) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.describe));
            return;
        }
        dialog.dismiss();
        if (type == 0) {
            WithdrawalsActivity.submitWithdrawalFor(activity, AppConstants.WITHDRAW_CHANNEL_FIRST, input.getText().toString(), activity.selectedAccount, R.string.has_to_weixin);
        } else if (type == 1) {
            WithdrawalsActivity.submitWithdrawalFor(activity, AppConstants.WITHDRAW_CHANNEL_SECOND, input.getText().toString(), AppConstants.DEFAULT_CHANNEL_ACCOUNT, R.string.has_to_my_mxb);
        }
    }
}
