/*
 * Handles the server's reply to PaymentManager.requestRecharge. It saves the returned chargeId and
 * orderId on the manager so requestPayStatus can report them, then serializes the charge data with
 * Gson and passes it to PaymentHelper.startPayment.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RechargeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.PaymentHelper;
import com.rs.xmc.util.ToastUtils;

class RechargeCallback implements ResponseCallback<RechargeResult> {
    final PaymentManager paymentManager;

    RechargeCallback(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    @Override
    public void onSuccess(RechargeResult result) {
        // A non-ok status stops here with no message; only a transport error reaches onError,
        // which shows the no-network toast.
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            paymentManager.chargeId = result.chargeId;
            paymentManager.orderId = result.orderId;
            Log.e("rechargeParams", paymentManager.chargeId + "-----" + paymentManager.orderId);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String chargeString = "";
            chargeString = gson.toJson(result.data);
            PaymentHelper.getInstance().startPayment(paymentManager.context, chargeString);
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(paymentManager.context, paymentManager.context.getResources().getString(R.string.no_network));
    }
}
