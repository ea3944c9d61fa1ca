/*
 * Finishes the payment flow after PaymentManager reports a status to the server, notifying the
 * parties that depend on a successful payment.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.rs.xmc.gsonbean.SelfPayStatusResult;
import com.rs.xmc.network.ResponseCallback;

class SelfPayStatusCallback implements ResponseCallback<SelfPayStatusResult> {
    final PaymentManager paymentManager;
    final int payStatus;

    SelfPayStatusCallback(PaymentManager paymentManager, int payStatus) {
        this.paymentManager = paymentManager;
        this.payStatus = payStatus;
    }

    @Override
    public void onSuccess(SelfPayStatusResult result) {
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            Log.i(PaymentManager.TAG, "----->SelfPayStatusRequest onResponse ok");
        }
        // The follow-ups depend only on the status that was reported, not on the server's answer,
        // so they also run when the reply is not ok. Status 0 does nothing further.
        if (payStatus == 1) {
            if (paymentManager.context instanceof OrderDetailsActivity) {
                // Order payments send a command message carrying the stored request index and the
                // PAID action string.
                com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(paymentManager.requestIndex, "com.rs.xmc.intent.action.PAID");
            }

            // Recharges set payPosition to -1 and so skip this list update.
            if (paymentManager.payStatusListener != null && paymentManager.payPosition != -1)
                paymentManager.payStatusListener.onPayStatus(paymentManager.payPosition);
            if (paymentManager.context instanceof RechargeActivity) {
                if (paymentManager.rechargeListener != null)
                    paymentManager.rechargeListener.onRechargeFinished();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        Log.e(PaymentManager.TAG, "errorCode----->" + errorCode);
    }
}
